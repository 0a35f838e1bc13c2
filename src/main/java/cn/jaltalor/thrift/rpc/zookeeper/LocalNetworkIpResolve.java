/*
 * Resolves this host's address once through InetAddress.getLocalHost, keeps it in serverIp and
 * lets lookup failures propagate; reset empties the field so the next call looks up again.
 */
package cn.jaltalor.thrift.rpc.zookeeper;

import java.net.InetAddress;

/**
 * 本机IP，解析一次后保留，reset 后重新解析
 */
public class LocalNetworkIpResolve implements ThriftServerIpResolve {

	private String serverIp;

	@Override
	public String getServerIp() throws Exception {
		if (serverIp == null) {
			serverIp = InetAddress.getLocalHost().getHostAddress();
		}
		return serverIp;
	}

	@Override
	public void reset() {
		serverIp = null;
	}
}
