/*
 * Runs an in-process ZooKeeper, registers two servers through the register class, and checks that
 * the provider lists them and that its selector visits both.
 */
package cn.jaltalor.thrift.rpc.zookeeper;

import static org.junit.Assert.assertEquals;

import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.apache.curator.test.TestingServer;
import org.junit.Test;

public class ThriftServerAddressProviderZookeeperTest {

	@Test
	public void selectorTakesEachRegisteredServerInTurn() throws Exception {
		// TestingServer takes a free port, so the test does not clash with a ZooKeeper already on
		// 2181.
		try (TestingServer zookeeper = new TestingServer();
				ThriftServerAddressProviderZookeeper provider = new ThriftServerAddressProviderZookeeper(
						zookeeper.getConnectString(), "test.Service")) {
			ThriftServerAddressRegister register = new ThriftServerAddressRegisterZookeeper(zookeeper.getConnectString());
			register.register("test.Service", "9001", "127.0.0.1");
			register.register("test.Service", "9002", "127.0.0.1");
			Set<InetSocketAddress> both = new HashSet<>(Arrays.asList(new InetSocketAddress("127.0.0.1", 9001),
					new InetSocketAddress("127.0.0.1", 9002)));
			assertEquals(both, new HashSet<>(provider.findServerAddressList()));
			// Two consecutive selector calls on a list of two hit indexes n and n+1 mod 2, so they
			// return both addresses. Sets are compared because the order of children is not fixed.
			assertEquals(both, new HashSet<>(Arrays.asList(provider.selector(), provider.selector())));
		}
	}
}
