/*
 * Judges items 7600000 to 7799999 from the appitemdb store for time sensitivity and spreads the
 * service calls over a pool of worker threads. The main thread looks up each item by the key
 * "cmpp_" plus its id and queues a task for every item that has an ID. Each task logs the item's
 * level, with its category, as null, time-sensitive or not time-sensitive ("nt"). The main thread
 * then waits until all tasks are done and prints the run time. categoryExtr turns an item's
 * feature list into its set of categories.
 */
package com.tortemex.thrift.timesensitive.client;

import com.tortemex.iRecommend.featureEngineering.dataStructure.itemf;
import com.tortemex.iRecommend.featureEngineering.databaseOperation.IKVOperationv3;

import java.io.FileNotFoundException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.log4j.PropertyConfigurator;

public class TimeSensitiveJudgeClient_multiThread {
	private static Log LOG = LogFactory.getLog(TimeSensitiveJudgeClient_multiThread.class);
	private static IKVOperationv3 op = new IKVOperationv3("appitemdb");

	static TimeSensitiveJudgeClient_multiThread INSTANCE = null;

	public static TimeSensitiveJudgeClient_multiThread getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new TimeSensitiveJudgeClient_multiThread();
		}
		return INSTANCE;
	}
	
	public static void main(String[] args) throws UnsupportedEncodingException, FileNotFoundException {
		PropertyConfigurator.configure("./conf/log4j.properties");
		long startMili = System.currentTimeMillis();
		// Fifty workers run the judge calls; extra tasks wait in the pool's unbounded queue, so
		// the loop never blocks when it submits.
		ExecutorService executorService = Executors.newFixedThreadPool(50);
		
        for (int id = 7600000; id < 7800000; id++) {
        	System.err.println(id);
            // Item lookups stay on the main thread, one at a time; only the judge call and its
            // logging run in the pool.
            itemf item = op.queryItemF("cmpp_" + Integer.toString(id));
            if (item != null && item.getID() != null) {
            	Runnable runnable = new Runnable() {
					@Override
					public void run() {
						// getInstance is synchronized, so all workers share one client and its
						// single service stub.
						TimeSensitiveJudgeClient timeSensitiveJudgeClient = TimeSensitiveJudgeClient.getInstance();

						String result = timeSensitiveJudgeClient.getTimeSensitiveLevel(item);
                        if (result == null)//有两种情况可能返回 null，1.item为null；2.接口异常
                            LOG.info("null------->" + item.getPublishedTime() + "\t有效期：" + result + "\t" + item.getID()
											+ "\t" + item.getTitle() + "\t" + item.getDocType() + "\t"
											+ item.getCategory() + "\n");
                        else if (!result.equals("nt"))
                            try {
                                LOG.info("具有时效性----------》" + item.getPublishedTime() + "\t有效期：" + result + "\t"
													+ item.getID() + "\t" + item.getTitle() + "\t" + item.getDocType()
													+ "\t" + item.getCategory() + "\n");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        else
                            try {
                                LOG.info("不具有时效性----------》" + item.getPublishedTime() + "\t" + item.getID()
											+ "\t" + "NT" + "\t" + item.getTitle() + "\t" + item.getDocType() + "\t"
											+ item.getCategory() + "\n");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                    
					}
				};
				executorService.execute(runnable);
            } else
            	LOG.error("null=====>" + id);
        }
		// shutdown lets the queued tasks finish, and the loop below checks once a second until the
		// last one has run.
		executorService.shutdown();
		while (!executorService.isTerminated()){
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
        
		long endMili = System.currentTimeMillis();
		System.out.println("结束 s" + endMili);
		System.out.println("总耗时为：" + (endMili - startMili) + "毫秒");
		System.exit(0);
	}
	
	public static HashSet< String> categoryExtr(itemf item) {
        HashSet<String> categories = new HashSet<>();
        ArrayList<String> featureList = item.getFeatures();
        // Features are read as (class, label, weight) triples. The bound q < size - 2 skips a
        // trailing group of one or two entries: with a size of 8, q takes 0 and 3, and entries 6
        // and 7 are ignored. An empty list yields an empty set.
        for (int q = 0; q < featureList.size() - 2; q = q + 3) {
            String clazz = featureList.get(q);
            String label = featureList.get(q + 1);
            String weight = featureList.get(q + 2);

            // A weight that is not a number makes parseDouble throw NumberFormatException out of
            // this method.
            double w = Double.parseDouble(weight);
            w = java.lang.Math.abs(w);

            // For example, the triples (财经1, c, -0.7) and (体育, c, 0.3) give {财经}: |-0.7| passes
            // and is renamed, while 0.3 is below 0.5.
            if ("c".equals(label) && w >= 0.5) {
                if (clazz.equals("财经1"))
                    clazz = "财经";
                categories.add(clazz);
            } else if ("c".equals(label) && w >= 0.5) {
            }
        }
        // The result is never null; when nothing matches, a new empty set is returned.
        if (categories != null && !categories.isEmpty()) {
            return categories;
        } else {
            return new HashSet< >();
        }
    }
}
