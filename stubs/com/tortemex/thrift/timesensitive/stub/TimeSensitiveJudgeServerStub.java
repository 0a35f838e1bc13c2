/*
 * Stand-in for the time-sensitivity judge server, which is another program. A small rule judges:
 * "1d" when a word of the split title or split content is 今天, 今日, 昨天 or 明天, "nt" otherwise.
 * It serves TimeSensitiveJudgeService on the given port and registers itself in ZooKeeper
 * (localhost:2181) as a real server of this family does.
 */
package com.tortemex.thrift.timesensitive.stub;

import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.List;

import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.server.TServer;
import org.apache.thrift.server.TThreadPoolServer;
import org.apache.thrift.transport.TServerSocket;

import com.tortemex.thrift.timesensitive.TimeSensitiveJudgeService;

import cn.jaltalor.thrift.rpc.zookeeper.LocalNetworkIpResolve;
import cn.jaltalor.thrift.rpc.zookeeper.ThriftServerAddressRegisterZookeeper;

public class TimeSensitiveJudgeServerStub implements TimeSensitiveJudgeService.Iface {

	private static final List<String> DAY_WORDS = Arrays.asList("今天", "今日", "昨天", "明天");

	@Override
	public String getTimeSensitiveLevel(String publishedTime, String title, String splitTitle, String splitContent,
			String category, String source, String docType) {
		for (String text : new String[] { splitTitle, splitContent }) {
			if (text != null) {
				for (String word : text.split(" ")) {
					if (DAY_WORDS.contains(word)) {
						return "1d";
					}
				}
			}
		}
		return "nt";
	}

	/** Serves on port in a new thread and registers in the ZooKeeper at zkConnect. */
	public static TServer start(int port, String zkConnect) throws Exception {
		String ip = new LocalNetworkIpResolve().getServerIp();
		TServer server = new TThreadPoolServer(new TThreadPoolServer.Args(new TServerSocket(new InetSocketAddress(ip, port)))
				.processor(new TimeSensitiveJudgeService.Processor<>(new TimeSensitiveJudgeServerStub()))
				.protocolFactory(new TBinaryProtocol.Factory()));
		new Thread(server::serve).start();
		new ThriftServerAddressRegisterZookeeper(zkConnect).register(TimeSensitiveJudgeService.class.getName(),
				String.valueOf(port), ip);
		return server;
	}

	public static void main(String[] args) throws Exception {
		start(Integer.parseInt(args[0]), "localhost:2181");
		System.out.println("TimeSensitiveJudgeService stand-in on port " + args[0]);
	}
}
