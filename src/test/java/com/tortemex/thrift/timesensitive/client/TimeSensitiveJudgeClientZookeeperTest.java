package com.tortemex.thrift.timesensitive.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.apache.curator.test.TestingServer;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.server.TServer;
import org.apache.thrift.transport.TSocket;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.tortemex.iRecommend.featureEngineering.databaseOperation.IKVOperationv3;
import com.tortemex.thrift.timesensitive.TimeSensitiveJudgeService;
import com.tortemex.thrift.timesensitive.stub.TimeSensitiveJudgeServerStub;

import redis.clients.jedis.Jedis;

/** The client as spring-context-thrift-client.xml wires it, ZooKeeper on localhost:2181. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class TimeSensitiveJudgeClientZookeeperTest {

	private static final int PORT = 19090;
	private static TestingServer zookeeper;
	private static TServer stub;
	/**
	 * This is created when the class loads, before start runs, but it only reads from Redis inside
	 * the tests, after the items are stored.
	 */
	private static IKVOperationv3 op = new IKVOperationv3("testitemdb");

	@BeforeClass
	public static void start() throws Exception {
		// The fixed port 2181 is used because the client's wiring expects ZooKeeper there.
		zookeeper = new TestingServer(2181, true);
		try (Jedis jedis = new Jedis("localhost", 6379)) {
			// Only ID and the split fields are stored. Every other field of the parsed items stays
			// null.
			jedis.hset("testitemdb", "cmpp_1", "{\"ID\":\"cmpp_1\",\"splitTitle\":\"明天 有 雨\",\"splitContent\":\"气象台 预报\"}");
			jedis.hset("testitemdb", "cmpp_2", "{\"ID\":\"cmpp_2\",\"splitTitle\":\"明天的 故事\",\"splitContent\":\"小说 连载\"}");
		}
	}

	@AfterClass
	public static void stop() throws Exception {
		try (Jedis jedis = new Jedis("localhost", 6379)) {
			jedis.del("testitemdb");
		}
		if (stub != null) {
			stub.stop();
		}
		zookeeper.close();
	}

	@Test
	public void a_noServerRegisteredGivesNull() {
		// Nothing is registered yet under the service name, and the client is expected to return
		// null instead of throwing.
		assertNull(TimeSensitiveJudgeClient.getInstance().getTimeSensitiveLevel(op.queryItemF("cmpp_1")));
	}

	@Test
	public void b_registeredStandInJudgesStoredItems() throws Exception {
		stub = TimeSensitiveJudgeServerStub.start(PORT, "localhost:2181");
		TimeSensitiveJudgeClient client = TimeSensitiveJudgeClient.getInstance();
		assertEquals("1d", client.getTimeSensitiveLevel(op.queryItemF("cmpp_1")));
		assertEquals("nt", client.getTimeSensitiveLevel(op.queryItemF("cmpp_2")));
	}

	@Test
	public void c_givenClientIsCalled() throws Exception {
		try (TSocket socket = new TSocket("localhost", PORT)) {
			socket.open();
			TimeSensitiveJudgeService.Client service = new TimeSensitiveJudgeService.Client(new TBinaryProtocol(socket));
			// This overload takes a caller-supplied Thrift client instead of one found through
			// ZooKeeper.
			assertEquals("1d", TimeSensitiveJudgeClient.getInstance().getTimeSensitiveLevel(op.queryItemF("cmpp_1"), service));
		}
	}

	@Test
	public void d_concurrentFirstCallsShareOneClient() throws Exception {
		// Clearing the shared instance makes every worker race to create it.
		TimeSensitiveJudgeClient.INSTANCE = null;
		Set<TimeSensitiveJudgeClient> clients = ConcurrentHashMap.newKeySet();
		// The latch holds all 8 workers until countDown, so their first getInstance calls overlap
		// as much as possible.
		CountDownLatch go = new CountDownLatch(1);
		ExecutorService workers = Executors.newFixedThreadPool(8);
		for (int i = 0; i < 8; i++) {
			workers.execute(() -> {
				try {
					go.await();
				} catch (InterruptedException e) {
					return;
				}
				clients.add(TimeSensitiveJudgeClient.getInstance());
			});
		}
		go.countDown();
		workers.shutdown();
		workers.awaitTermination(60, TimeUnit.SECONDS);
		// One distinct object in the set means concurrent first calls all got the same client.
		assertEquals(1, clients.size());
	}
}
