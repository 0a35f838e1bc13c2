/*
 * Checks MathUtils category ratios and the spread of a set of integers.
 */
package com.tortemex.commen.Utils;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import org.junit.Test;

public class MathUtilsTest {

	@Test
	public void calCategoryRatioGivesMajorCategoryAndItsRatio() {
		HashMap<String, Integer> categoryMap = new HashMap<>();
		categoryMap.put("体育", 1);
		categoryMap.put("财经", 3);
		// With 3 of 4 items in 财经, the result is the list [ratio, category] = [0.75, "财经"].
		assertEquals(Arrays.asList(0.75, "财经"), MathUtils.calCategoryRatio(categoryMap, 4));
		assertEquals(Arrays.asList(0.0, null), MathUtils.calCategoryRatio(new HashMap<>(), 4));
	}

	@Test
	public void calVarianceIsPopulationStandardDeviation() {
		// For {1, 3} the mean is 2, so both squared deviations are 1. Population variance and
		// standard deviation are then both 1, while sample forms would give 2 or √2.
		assertEquals(1.0, MathUtils.calVariance(new HashSet<>(Arrays.asList(1, 3))), 1e-9);
	}
}
