/*
 * Reads news items from one Redis hash, where the hash name is the table and each field holds an
 * item's JSON, and turns them into itemf with Gson.
 */
package com.tortemex.iRecommend.featureEngineering.databaseOperation;

import com.google.gson.Gson;
import com.tortemex.iRecommend.featureEngineering.dataStructure.itemf;

import redis.clients.jedis.Jedis;

/**
 * 物品库的一张表：Redis (localhost:6379) 中的一个 hash，值为 item 的 json
 */
public class IKVOperationv3 {
	private static Gson gson = new Gson();
	private String tableName;
	/**
	 * Each instance opens its own connection at construction and uses it for every query.
	 */
	private Jedis jedis = new Jedis("localhost", 6379);

	public IKVOperationv3(String tableName) {
		this.tableName = tableName;
	}

	/**
	 * 读取 key 对应的 item，key 不存在时返回 null
	 */
	public itemf queryItemF(String key) {
		String json = jedis.hget(tableName, key);
		// hget gives null when the hash or its field does not exist, and that null passes through
		// instead of reaching Gson.
		return json == null ? null : gson.fromJson(json, itemf.class);
	}
}
