package cn.jaltalor.thrift.rpc.zookeeper;

/**
 * 服务地址注册
 *
 */
public interface ThriftServerAddressRegister {
	
	/**
	 * 注册本机服务地址
	 * @param serviceName 服务句柄 ,如 mobileNumberService.Iface-dev
	 */
	void register(String serviceName, String servicePort, String serviceIp);
}
