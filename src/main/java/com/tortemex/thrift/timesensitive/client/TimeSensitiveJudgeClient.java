/*
 * Wraps a remote service that judges how time-sensitive a news item is. Its one shared instance
 * builds a Spring context from the classpath file spring-context-thrift-client.xml and takes the
 * TimeSensitiveJudgeService bean as its service stub. Each lookup sends seven fields of an item to
 * the service: published time, title, split title, split content, category, source and doc type.
 * It returns the level string, or null when the call fails.
 */
package com.tortemex.thrift.timesensitive.client;

import com.tortemex.iRecommend.featureEngineering.dataStructure.itemf;
import com.tortemex.thrift.timesensitive.TimeSensitiveJudgeService;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.thrift.TException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * 获取新闻有效期客户端
 */
public class TimeSensitiveJudgeClient {

	private static Log LOG = LogFactory.getLog(TimeSensitiveJudgeClient.class);
	/**
	 * Set by getInstance on its first call and returned on every later call.
	 */
	static TimeSensitiveJudgeClient INSTANCE = null;
	ApplicationContext applicationContext = null;
	TimeSensitiveJudgeService.Iface server = null;

	public ApplicationContext getApplicationContext() {
		return applicationContext;
	}

	public void setApplicationContext(ApplicationContext applicationContext) {
		this.applicationContext = applicationContext;
	}

	public TimeSensitiveJudgeService.Iface getServer() {
		return server;
	}

	/**
	 * Replaces the stub that the one-argument getTimeSensitiveLevel uses; the Spring context stays
	 * as it was.
	 */
	public void setServer(TimeSensitiveJudgeService.Iface server) {
		this.server = server;
	}

	private TimeSensitiveJudgeClient() {
		// 引入spring-context
		applicationContext = new ClassPathXmlApplicationContext("classpath:spring-context-thrift-client.xml");
		// The bean is cast to the service interface, so a bean of another type fails here with a
		// ClassCastException.
		server = (TimeSensitiveJudgeService.Iface) applicationContext.getBean("TimeSensitiveJudgeService");
	}

	/**
	 * Creates the instance on first call, so the first caller pays for starting the Spring
	 * context; synchronized, so concurrent first callers share that one instance.
	 */
	public static synchronized TimeSensitiveJudgeClient getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new TimeSensitiveJudgeClient();
		}
		return INSTANCE;
	}

	/**
	 * 使用spring中配置的服务获取有效期，任何异常时返回null
	 * 
	 * @param item
	 * @return
	 */
	public String getTimeSensitiveLevel(itemf item) {
		String result = null;
		try {
			try {
				result = server.getTimeSensitiveLevel(item.getPublishedTime(), item.getTitle(), item.getSplitTitle(),
						item.getSplitContent(), item.getCategory(), item.getSource(), item.getDocType());
			} catch (TException e) {
				LOG.error(e);
				e.printStackTrace();
			}
		} finally {
			// Returning from finally discards any exception still in flight, unchecked ones too,
			// so the method returns null instead of throwing, for example when item is null.
			return result;
		}
	}

	/**
	 * 使用传入的服务获取有效期，任何异常时返回null
	 * 
	 * @param item
	 * @param judgeService
	 * @return
	 */
	public String getTimeSensitiveLevel(itemf item, TimeSensitiveJudgeService.Iface judgeService) {
		String result = null;
		try {
			try {
				// The contract is the same as the one-argument form, but the call goes to the
				// given service instead of the stored stub.
				result = judgeService.getTimeSensitiveLevel(item.getPublishedTime(), item.getTitle(),
						item.getSplitTitle(), item.getSplitContent(), item.getCategory(), item.getSource(),
						item.getDocType());
			} catch (TException e) {
				LOG.error(e);
				e.printStackTrace();
			}
		} finally {
			return result;
		}
	}
}
