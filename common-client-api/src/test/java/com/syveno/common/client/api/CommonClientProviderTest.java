/*
 * Tests how CommonClientProvider chooses among the two factories declared here, keyed only on the
 * driver name. FirstFactory answers a few names with a client, a checked exception or a runtime
 * exception, and gives null otherwise. SecondFactory gives its client for any name but "nobody".
 * The tests expect that null, a ServerUnreachable failure and a runtime exception let the next
 * factory answer. They also expect RestartForHttps and the other checked exceptions to reach the
 * caller, and CommonClientNotFoundException when neither factory gives a client.
 */
package com.syveno.common.client.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.net.InetAddress;

import org.junit.jupiter.api.Test;

class CommonClientProviderTest {

	@Test
	void firstNonNullClientInLoaderOrderWins() throws Exception {
		assertSame(FirstFactory.CLIENT, create("first"));
		assertSame(SecondFactory.CLIENT, create("second"));
		// FirstFactory fails with ServerUnreachable, so SecondFactory's client is expected.
		assertSame(SecondFactory.CLIENT, create("unreachable"));
		// FirstFactory throws IllegalStateException, yet SecondFactory's client is still expected.
		assertSame(SecondFactory.CLIENT, create("broken"));
	}

	@Test
	void failuresReachTheCaller() {
		assertThrows(CommonVersionMismatchException.class, () -> create("mismatch"));
		assertThrows(CommonMultipleDriverInstancesException.class, () -> create("multiple"));
		assertThrows(CommonNoDriverInstanceFound.class, () -> create("no-instance"));
		// Unlike ServerUnreachable, RestartForHttps is not skipped and keeps its reason.
		CommonClientCreationException e = assertThrows(CommonClientCreationException.class, () -> create("https"));
		assertEquals(CommonClientCreationException.Reason.RestartForHttps, e.getReason());
		// Both factories return null for "nobody".
		assertThrows(CommonClientNotFoundException.class, () -> create("nobody"));
	}

	private static CommonClientApi create(String driverName) throws Exception {
		return CommonClientProvider.createCommonClient(InetAddress.getLoopbackAddress(), driverName);
	}

	/** Answers by driver name; returns null for a name it does not know. */
	public static class FirstFactory implements CommonClientFactoryApi {

		/**
		 * A single shared instance per factory lets assertSame tell which factory answered.
		 */
		static final CommonClientApi CLIENT = new CommonClientApi() {
		};

		public String getClientName() {
			return "first";
		}

		public String getClientVersion() {
			return "1";
		}

		public CommonClientApi createCommonClient(InetAddress serverAddress, String driverName)
				throws CommonVersionMismatchException, CommonClientCreationException,
				CommonMultipleDriverInstancesException, CommonNoDriverInstanceFound {
			// A switch on a null String throws NullPointerException.
			switch (driverName) {
			case "first":
				return CLIENT;
			case "unreachable":
				throw new CommonClientCreationException("down", CommonClientCreationException.Reason.ServerUnreachable);
			case "https":
				throw new CommonClientCreationException("https", CommonClientCreationException.Reason.RestartForHttps);
			case "mismatch":
				throw new CommonVersionMismatchException("mismatch");
			case "multiple":
				throw new CommonMultipleDriverInstancesException("multiple");
			case "no-instance":
				throw new CommonNoDriverInstanceFound("no instance");
			case "broken":
				throw new IllegalStateException("broken");
			default:
				// Returning null hands the name on to the next factory.
				return null;
			}
		}
	}

	/** Gives a client for every driver name but "nobody". */
	public static class SecondFactory implements CommonClientFactoryApi {

		static final CommonClientApi CLIENT = new CommonClientApi() {
		};

		public String getClientName() {
			return "second";
		}

		public String getClientVersion() {
			return "2";
		}

		public CommonClientApi createCommonClient(InetAddress serverAddress, String driverName) {
			return "nobody".equals(driverName) ? null : CLIENT;
		}
	}
}
