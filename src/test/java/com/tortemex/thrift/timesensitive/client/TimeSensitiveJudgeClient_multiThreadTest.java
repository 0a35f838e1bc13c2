/*
 * Checks which category labels categoryExtr picks from an item's flat (label, type, weight)
 * features.
 */
package com.tortemex.thrift.timesensitive.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

import com.google.gson.Gson;
import com.tortemex.iRecommend.featureEngineering.dataStructure.itemf;

public class TimeSensitiveJudgeClient_multiThreadTest {

	/**
	 * The item has only ID and features, and every other field stays null.
	 */
	private static itemf item(String features) {
		return new Gson().fromJson("{\"ID\":\"cmpp_1\",\"features\":" + features + "}", itemf.class);
	}

	@Test
	public void categoryExtrKeepsStrongCategoryLabels() {
		itemf item = item("[\"体育\",\"c\",\"0.5\",\"财经1\",\"c\",\"-0.6\",\"财经\",\"c\",\"0.9\","
				+ "\"娱乐\",\"c\",\"0.49\",\"足球\",\"sc\",\"0.9\"]");
		// From these triples, only 体育 at 0.5 and 财经 at 0.9 are expected. 娱乐 at 0.49, 财经1 at -0.6
		// and the sc-typed 足球 are expected to be left out.
		assertEquals(new HashSet<>(Arrays.asList("体育", "财经")), TimeSensitiveJudgeClient_multiThread.categoryExtr(item));
	}

	@Test
	public void categoryExtrWithoutMatchIsEmpty() {
		// An item whose only triple is sc-typed gives an empty set rather than null.
		assertTrue(TimeSensitiveJudgeClient_multiThread.categoryExtr(item("[\"足球\",\"sc\",\"0.9\"]")).isEmpty());
	}
}
