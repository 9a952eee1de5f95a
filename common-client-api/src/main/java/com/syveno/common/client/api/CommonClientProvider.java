/*
 * Finds backend client implementations through the Java ServiceLoader and asks each one in turn to
 * build a client for a server address and driver name. A lazily created singleton holds the
 * factories found on first use, in the order the ServiceLoader yields them. createCommonClient
 * walks that list and returns the first non-null client. A version mismatch, a driver-instance
 * problem or a request to restart for HTTPS stops the search at once. Any other failure is logged,
 * and the next factory is tried.
 */
package com.syveno.common.client.api;

import java.net.InetAddress;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.ServiceLoader;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class CommonClientProvider {
	
	/**
	 * @param serverAddress is the address of the server
	 * @param driverName is the name of possible driver to instance the client for
	 * @return an instance of CommonClientApi
	 * @throws CommonClientNotFoundException if no client can be found
	 * @throws CommonClientCreationException if a client must be restarted for HTTPS
	 */

	public static final CommonClientApi createCommonClient(InetAddress serverAddress, String driverName)
			throws CommonClientNotFoundException,
			CommonVersionMismatchException, CommonMultipleDriverInstancesException, CommonNoDriverInstanceFound, CommonClientCreationException {
		CommonClientApi client = null;
		CommonClientProvider commonClientProvider = getInstance();
		String errorMsg = "Failed to create the backend client - ";
		// A factory that returns null without throwing is passed over silently, and the loop
		// continues with the next factory.
		for (CommonClientFactoryApi commonClientFactory : commonClientProvider.commonClientFactories) {
			try {
				client = commonClientFactory.createCommonClient(serverAddress, driverName);
			} catch (CommonVersionMismatchException versionMismatchException) {
				String clientName = commonClientFactory.getClientName();
				String msg = errorMsg + clientName + " - " + versionMismatchException.getMessage();
				logger.warn(msg);
				msg = errorMsg + clientName + " - breaking the backend client API creation loop";
				logger.warn(msg);
				// Rethrowing here skips every remaining factory, so a mismatch from an early
				// factory hides any later factory that could have succeeded.
				throw versionMismatchException;
			} catch (CommonMultipleDriverInstancesException multipleDriverInstancesException) {
				String clientName = commonClientFactory.getClientName();
				String msg = errorMsg + clientName + " - " + multipleDriverInstancesException.getMessage();
				logger.warn(msg);
				msg = errorMsg + clientName + " - breaking the backend client API creation loop";
				logger.warn(msg);
				throw multipleDriverInstancesException;
			} catch (CommonNoDriverInstanceFound noDriverInstanceFoundException) {
				String clientName = commonClientFactory.getClientName();
				String msg = errorMsg + clientName + " - " + noDriverInstanceFoundException.getMessage();
				logger.warn(msg);
				msg = errorMsg + clientName + " - breaking the backend client API creation loop";
				logger.warn(msg);
				throw noDriverInstanceFoundException;
			} catch (CommonClientCreationException e) {
				String clientName = commonClientFactory.getClientName();
				String msg = errorMsg + clientName + " - backend client version checking exception: " + e.getReason();
				logger.warn(msg);
				// Only the RestartForHttps reason propagates. Creation failures with any other
				// reason are logged and the search goes on.
				if (e.getReason() == CommonClientCreationException.Reason.RestartForHttps) {
					throw e;
				}
			} catch (Throwable t) {
				// This catch also takes runtime exceptions and Errors from a factory. Only the
				// message is logged, without the stack trace.
				String clientName = commonClientFactory.getClientName();
				String msg = errorMsg + clientName + " - " + t.getMessage();
				logger.warn(msg);
			}
			if (null != client) {
				break;
			}
		}
		// Reached when no factory is on the class path, so the list is empty, or when every
		// factory failed or returned null.
		if (null == client) {
			String msg = errorMsg + "No backend client could be found in the class path";
			throw new CommonClientNotFoundException(msg);
		}
		return client;
	}

	
	/* --- Constructor --- */

	private CommonClientProvider(List<CommonClientFactoryApi> commonClientFactories) {
		// The provider keeps the only reference to the LinkedList built by
		// createCommonClientFactories, so the unmodifiable view fixes the factory set for the
		// singleton's lifetime.
		this.commonClientFactories = Collections.unmodifiableList(commonClientFactories);
	}

	
	/* --- Instance Handling --- */

	private static final CommonClientProvider getInstance() {
		// The class lock makes concurrent first callers share a single ServiceLoader scan. Once
		// set, instance is never replaced.
		synchronized (CommonClientProvider.class) {
			if (null == instance) {
				instance = createInstance();
			}
		}
		return instance;
	}

	private static final CommonClientProvider createInstance() {
		logger.info("================================================================");
		logger.info("");
		logger.info("Common client provider - starting boot sequence");
		logger.info("");
		logger.info(new Date());
		logger.info("");
		logger.info("================================================================");
		List<CommonClientFactoryApi> commonClientFactories = createCommonClientFactories();
		// Assigning instance here duplicates the assignment done by getInstance with the same
		// object.
		instance = new CommonClientProvider(commonClientFactories);
		return instance;
	}

	private static final List<CommonClientFactoryApi> createCommonClientFactories() {
		List<CommonClientFactoryApi> commonClientFactories = new LinkedList<CommonClientFactoryApi>();
		logger.debug("Creating the backend client factories available in the class path");
		ServiceLoader<CommonClientFactoryApi> factoryLoader = ServiceLoader.load(CommonClientFactoryApi.class);
		// Iterating the loader instantiates each provider. getClientVersion is called on each one
		// during boot only for logging.
		for (CommonClientFactoryApi commonClientFactory : factoryLoader) {
			commonClientFactories.add(commonClientFactory);
			String clientVersion = commonClientFactory.getClientVersion();
			logger.info("Creating an backend client factory - client version: " + clientVersion);
		}
		return commonClientFactories;
	}
	
	
	/* --- Instance and Logging --- */

	private static CommonClientProvider instance = null;
	private static final Logger logger = LogManager.getLogger(CommonClientProvider.class);
	
	
	/* --- Instance Members --- */

	private final List<CommonClientFactoryApi> commonClientFactories;

}
