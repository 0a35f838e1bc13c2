/*
 * Stores one item's JSON in a Redis hash on localhost:6379, then reads it back through
 * IKVOperationv3. Each test also drops the hash afterwards.
 */
package com.tortemex.iRecommend.featureEngineering.databaseOperation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;

import com.tortemex.iRecommend.featureEngineering.dataStructure.itemf;

import redis.clients.jedis.Jedis;

public class IKVOperationv3Test {

	/**
	 * The fixture writes through its own connection, separate from the one IKVOperationv3 opens.
	 */
	private final Jedis jedis = new Jedis("localhost", 6379);

	/**
	 * The hash is deleted before the connection is closed, so a failed assertion still leaves no
	 * testitemdb behind.
	 */
	@After
	public void dropTable() {
		jedis.del("testitemdb");
		jedis.close();
	}

	@Test
	public void queryItemFParsesStoredJson() {
		jedis.hset("testitemdb", "cmpp_1", "{\"ID\":\"cmpp_1\",\"publishedTime\":\"2016-08-01 08:00:00\",\"title\":\"今天的新闻\","
				+ "\"splitTitle\":\"今天 的 新闻\",\"splitContent\":\"正文\",\"category\":\"财经\",\"source\":\"凤凰\","
				+ "\"docType\":\"doc\",\"features\":[\"财经\",\"c\",\"0.8\"]}");
		IKVOperationv3 op = new IKVOperationv3("testitemdb");
		itemf item = op.queryItemF("cmpp_1");
		assertEquals(Arrays.asList("cmpp_1", "2016-08-01 08:00:00", "今天的新闻", "今天 的 新闻", "正文", "财经", "凤凰", "doc"),
				Arrays.asList(item.getID(), item.getPublishedTime(), item.getTitle(), item.getSplitTitle(),
						item.getSplitContent(), item.getCategory(), item.getSource(), item.getDocType()));
		// features comes back as the flat list of strings, with no grouping into triples.
		assertEquals(Arrays.asList("财经", "c", "0.8"), item.getFeatures());
		// A field missing from an existing hash gives null, not an exception.
		assertNull(op.queryItemF("cmpp_2"));
	}
}
