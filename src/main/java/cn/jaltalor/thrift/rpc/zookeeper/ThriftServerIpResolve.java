/*
 * Returns a server IP, which may throw, offers reset, and nests a callback taking an IP string.
 */
package cn.jaltalor.thrift.rpc.zookeeper;

/** 获取服务IP */
public interface ThriftServerIpResolve {
	public interface IpRestCalllBack {
		public void rest(String serverIp);
	}

	public String getServerIp() throws Exception;

	public void reset();
}
