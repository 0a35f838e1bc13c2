/*
 * Declares a public class that has no fields or methods.
 */
package com.tortemex.iRecommend.featureEngineering.databaseOperation;

public class JedisOpration {
}
