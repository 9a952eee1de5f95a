package com.syveno.common.client.api;

import java.net.InetAddress;

/**
 * A factory for CommonClientApi instances, found at run time through ServiceLoader; the provider
 * asks each in turn until one returns a non-null client.
 */
public interface CommonClientFactoryApi {
	
	/**
	 * 
	 * Return the name of the client.
	 */
	
	public String getClientName();
	
	/**
	 * 
	 * Return the version of the client.
	 */
	public String getClientVersion();
	
	/**
	 * 
	 * Create a client talking to the given server address.
	 * @param serverAddress is the address of the server
	 * @param driverName is the name of a possible driver to instance the client for
	 * @return an instance of CommonClientApi
	 * @throws CommonClientCreationException if something goes wrong
	 */
	public CommonClientApi createCommonClient(InetAddress serverAddress, String driverName)
		throws CommonVersionMismatchException, CommonClientCreationException, CommonMultipleDriverInstancesException, CommonNoDriverInstanceFound;

}
