/*
 * Lists a service's servers by reading the children of /service in ZooKeeper through a Curator
 * client, and rotates through them with a shared counter. Each call reads the list again, so
 * servers that register or vanish show up on the next call. The constructor starts the client and
 * close stops it, so no lookup may follow close.
 */
package cn.jaltalor.thrift.rpc.zookeeper;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.curator.framework.CuratorFramework;
import org.apache.curator.framework.CuratorFrameworkFactory;
import org.apache.curator.retry.ExponentialBackoffRetry;
import org.apache.zookeeper.KeeperException;

/**
 * 从zookeeper的 /service 节点下发现服务地址，子节点名为 ip:port
 */
public class ThriftServerAddressProviderZookeeper implements ThriftServerAddressProvider {

	private final String service;
	private final CuratorFramework zkClient;
	private final AtomicInteger next = new AtomicInteger();

	public ThriftServerAddressProviderZookeeper(String zkConnect, String service) {
		this.service = service;
		// Curator retries a failed operation up to 3 times, with an exponentially growing sleep
		// that starts at 1000 ms.
		zkClient = CuratorFrameworkFactory.newClient(zkConnect, new ExponentialBackoffRetry(1000, 3));
		zkClient.start();
	}

	@Override
	public String getService() {
		return service;
	}

	@Override
	public List<InetSocketAddress> findServerAddressList() {
		List<InetSocketAddress> addresses = new ArrayList<>();
		try {
			for (String child : zkClient.getChildren().forPath("/" + service)) {
				int colon = child.lastIndexOf(':');
				addresses.add(new InetSocketAddress(child.substring(0, colon), Integer.parseInt(child.substring(colon + 1))));
			}
		} catch (KeeperException.NoNodeException e) {
			// 尚无服务注册
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		return addresses;
	}

	/**
	 * 轮流选择服务地址，无服务时返回 null
	 */
	@Override
	public InetSocketAddress selector() {
		List<InetSocketAddress> addresses = findServerAddressList();
		if (addresses.isEmpty()) {
			return null;
		}
		// floorMod keeps the index non-negative after the counter wraps past Integer.MAX_VALUE.
		// For example, a counter of 5 over 2 addresses picks index 1. The order follows whatever
		// order ZooKeeper returns the children in.
		return addresses.get(Math.floorMod(next.getAndIncrement(), addresses.size()));
	}

	@Override
	public void close() {
		zkClient.close();
	}
}
