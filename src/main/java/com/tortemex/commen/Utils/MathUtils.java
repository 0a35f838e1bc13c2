/*
 * Static helpers that pick the category with the largest share of a total and measure the spread
 * of a set of integers.
 */
package com.tortemex.commen.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class MathUtils {
	/**
	 * Returns [maxRatio, category]. Strict > keeps the first of tied categories in HashMap order,
	 * and an empty map gives [0.0, null]; e.g. {a=3, b=5} with 10 gives [0.5, b].
	 */
	public static List<Object> calCategoryRatio(
			HashMap<String, Integer> categoryMap, int articleSum) {
		String majorCategory = null;
		double maxRatio = 0;

		Iterator<String> it = categoryMap.keySet().iterator();
		while (it.hasNext()) {
			String category = it.next();
			int number = categoryMap.get(category);
			double ratio = number * 1.0 / articleSum;
			if (ratio > maxRatio) {
				maxRatio = ratio;
				majorCategory = category;
			}
		}
		List<Object> resultList = new ArrayList<>();
		resultList.add(maxRatio);
		resultList.add(majorCategory);
		return resultList;
	}

	public static double calVariance(HashSet<Integer> numberSet) {

		double mean = 0;
		double variance = 0;

		// 计算平均值
		int N = numberSet.size();
		int sum = 0;
		for (int number : numberSet) {
			sum += number;
		}
		mean = sum * 1.0 / N;

		// 计算方差
		double squareSum = 0;
		for (int number : numberSet) {
			squareSum += Math.pow((number - mean), 2);
		}
		// Square root of the mean squared deviation; an empty set gives NaN because N is zero.
		variance = Math.sqrt(squareSum / N);
		return variance;
	}
}
