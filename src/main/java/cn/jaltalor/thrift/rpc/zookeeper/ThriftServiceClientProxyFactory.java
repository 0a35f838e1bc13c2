/*
 * Builds a Spring bean implementing the Thrift-generated service$Iface. The bean routes every call
 * to a fresh service$Client on a server taken from the provider's selector. No connection outlives
 * a call.
 */
package cn.jaltalor.thrift.rpc.zookeeper;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;

import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TSocket;
import org.apache.thrift.transport.TTransportException;
import org.springframework.beans.factory.FactoryBean;

/**
 * 生成 service$Iface 的代理：每次调用选择一个服务地址，用独立的连接调用 service$Client
 */
public class ThriftServiceClientProxyFactory implements FactoryBean<Object> {

	private final ThriftServerAddressProvider serverAddressProvider;

	public ThriftServiceClientProxyFactory(ThriftServerAddressProvider serverAddressProvider) {
		this.serverAddressProvider = serverAddressProvider;
	}

	@Override
	public Object getObject() throws Exception {
		String service = serverAddressProvider.getService();
		ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
		// The provider's service name must be the binary name of a Thrift-generated class, because
		// its nested Iface and Client are loaded as service$Iface and service$Client.
		Class<?> iface = classLoader.loadClass(service + "$Iface");
		Constructor<?> client = classLoader.loadClass(service + "$Client").getConstructor(TProtocol.class);
		// Proxy also sends toString, equals and hashCode through this handler, so those calls
		// select a server and open a socket too.
		return Proxy.newProxyInstance(classLoader, new Class<?>[] { iface }, (proxy, method, args) -> {
			InetSocketAddress address = serverAddressProvider.selector();
			if (address == null) {
				// An empty server list makes selector return null, which becomes a
				// TTransportException thrown from the proxied call.
				throw new TTransportException("no server of " + service);
			}
			TSocket socket = new TSocket(address.getHostString(), address.getPort());
			try {
				socket.open();
				return method.invoke(client.newInstance(new TBinaryProtocol(socket)), args);
			} catch (InvocationTargetException e) {
				// Unwrapping the reflection wrapper lets callers catch the Client's own TException
				// or runtime exception.
				throw e.getTargetException();
			} finally {
				// This runs on success and on failure alike, so each call opens and closes exactly
				// one socket.
				socket.close();
			}
		});
	}

	@Override
	public Class<?> getObjectType() {
		return null;
	}
}
