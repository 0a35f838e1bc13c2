/*
 * Publishes a server as an ephemeral ZooKeeper node named ip:port under /serviceName. This is the
 * layout that ThriftServerAddressProviderZookeeper parses. The node lasts only as long as this
 * instance's Curator session.
 */
package cn.jaltalor.thrift.rpc.zookeeper;

import org.apache.curator.framework.CuratorFramework;
import org.apache.curator.framework.CuratorFrameworkFactory;
import org.apache.curator.retry.ExponentialBackoffRetry;
import org.apache.zookeeper.CreateMode;

/**
 * 在zookeeper上注册临时节点 /serviceName/ip:port，服务停止后节点随会话消失
 */
public class ThriftServerAddressRegisterZookeeper implements ThriftServerAddressRegister {

	private final CuratorFramework zkClient;

	public ThriftServerAddressRegisterZookeeper(String zkConnect) {
		zkClient = CuratorFrameworkFactory.newClient(zkConnect, new ExponentialBackoffRetry(1000, 3));
		zkClient.start();
	}

	@Override
	public void register(String serviceName, String servicePort, String serviceIp) {
		try {
			// The parent /serviceName is created if it is missing, so the first server of a
			// service needs no setup. Registering the same ip:port twice fails because the node
			// already exists, and that failure surfaces as the IllegalStateException below.
			zkClient.create().creatingParentsIfNeeded().withMode(CreateMode.EPHEMERAL)
					.forPath("/" + serviceName + "/" + serviceIp + ":" + servicePort);
		} catch (Exception e) {
			throw new IllegalStateException("register " + serviceName + " failed", e);
		}
	}
}
