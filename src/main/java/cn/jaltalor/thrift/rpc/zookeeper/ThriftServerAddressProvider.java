package cn.jaltalor.thrift.rpc.zookeeper;

import java.io.Closeable;
import java.net.InetSocketAddress;
import java.util.List;

/**
 * 服务地址发现
 *
 */
public interface ThriftServerAddressProvider extends Closeable{
	
	/**
	 * 对外提供服务 的对象标识
	 * @return
	 */
	String getService();
	
	/**
	 * 查找服务地址列表
	 * @return
	 */
	List<InetSocketAddress> findServerAddressList();
	
	/**
	 * 选择服务地址
	 * @return
	 */
	InetSocketAddress selector();
}
