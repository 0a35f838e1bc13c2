/*
 * Runs a manual check of the time-sensitivity client against items read from the appitemdb store
 * under keys of the form "cmpp_" plus a numeric id. Each item that is found is judged through the
 * shared TimeSensitiveJudgeClient. The result is logged as null, as time-sensitive (any result
 * other than "nt") or as not time-sensitive. An id whose item is missing or has no ID goes to the
 * error log. The run time is printed at the end.
 */
package com.tortemex.thrift.timesensitive.client;

import com.tortemex.iRecommend.featureEngineering.dataStructure.itemf;
import com.tortemex.iRecommend.featureEngineering.databaseOperation.IKVOperationv3;

import java.io.FileNotFoundException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TimeSensitiveJudgeClientTest {
	private static Log LOG = LogFactory.getLog(TimeSensitiveJudgeClientTest.class);
	private static IKVOperationv3 op = new IKVOperationv3("appitemdb");
	public static void main(String[] args) throws UnsupportedEncodingException, FileNotFoundException {
		TimeSensitiveJudgeClient timeSensitiveJudgeClient = TimeSensitiveJudgeClient.getInstance();
		// Nothing ever fills this list, so every log line prints it as [].
		List<String> categoryList = new ArrayList<String>();
		long startMili = System.currentTimeMillis();
        for (int id = 7600000; id < 7800000; id++) {
            System.err.println(id);
    		// Reassigning id makes the body run once: after the increment id is 8497808, above the
    		// loop bound, so only the key cmpp_8497807 is queried.
    		id = 8497807;
            itemf item = op.queryItemF("cmpp_" + Integer.toString(id));
            
            if (item != null && item.getID() != null) {
            	String result = timeSensitiveJudgeClient.getTimeSensitiveLevel(item);
                if (result == null)//有两种情况可能返回 null，1.item为null；2.接口异常
                    LOG.info("null------->" + item.getPublishedTime() + "\t有效期：" + result + "\t" + item.getID() + "\t" + item.getTitle() + "\t" + item.getDocType()+ "\t" + categoryList + "\n");
                else if (!result.equals("nt"))
                    try {
                        LOG.info("具有时效性----------》" + item.getPublishedTime() + "\t有效期：" + result + "\t" + item.getID() + "\t" + item.getTitle() + "\t" + item.getDocType()+ "\t"+ categoryList + "\n");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                else
                    try {
                        LOG.info("不具有时效性----------》" + item.getPublishedTime() + "\t" + item.getID() + "\t" + "NT" + "\t" + item.getTitle() + "\t" + item.getDocType()+ "\t" + categoryList+ "\n");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
            } else
            	LOG.error("null=====>" + id);
        }
       
		// startMili was taken after getInstance, so the elapsed time leaves out the Spring context
		// start-up.
		long endMili = System.currentTimeMillis();
		System.out.println("结束 s" + endMili);
		System.out.println("总耗时为：" + (endMili - startMili) + "毫秒");

	}
}
