/*
 * Client factory that makes a new ExampleClient on each call for the driver "demo" and returns
 * null for any other name. The client's text is built once from the address and driver name.
 */
package com.syveno.common.example;

import com.syveno.common.client.api.CommonClientApi;
import com.syveno.common.client.api.CommonClientFactoryApi;

import java.net.InetAddress;

/**
 * The example's own client factory: it gives a client for the driver "demo" only.
 */
public class ExampleClientFactory implements CommonClientFactoryApi {

	public String getClientName() {
		return "example";
	}

	public String getClientVersion() {
		return "1.0";
	}

	public CommonClientApi createCommonClient(InetAddress serverAddress, String driverName) {
		// Calling equals on the literal means a null driver name gives null instead of throwing.
		return "demo".equals(driverName) ? new ExampleClient(serverAddress, driverName) : null;
	}

	static class ExampleClient implements CommonClientApi {

		private final String description;

		ExampleClient(InetAddress serverAddress, String driverName) {
			// Built once here; toString returns it, and Example prints it.
			description = "example client for driver " + driverName + " at " + serverAddress;
		}

		@Override
		public String toString() {
			return description;
		}
	}
}
