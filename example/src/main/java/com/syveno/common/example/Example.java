/*
 * Sends logging for this package to the file "example" in a temporary folder. It then prints, for
 * each roll id after the first argument, the roll's widths in millimetres and inches, its sheet
 * sets, and its default and French short descriptions. Finally it asks CommonClientProvider for a
 * client for the driver named by the first argument on the loopback address, and prints either the
 * client or the failure message.
 */
package com.syveno.common.example;

import com.syveno.common.api.CommonUnit;
import com.syveno.common.api.logging.LoggingManager;
import com.syveno.common.api.standards.CommonStandardRollSize;
import com.syveno.common.client.api.CommonClientApi;
import com.syveno.common.client.api.CommonClientProvider;

import java.io.File;
import java.net.InetAddress;
import java.util.Locale;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Usage: Example driverName [rollId ...]. Prints each roll size, then asks the provider for a
 * client on the loopback address. Logs to example.0 in the folder "common-example" of the
 * temporary directory.
 */
public class Example {

	public static void main(String[] args) {
		File logDir = new File(System.getProperty("java.io.tmpdir"), "common-example");
		Properties loggingProperties = LoggingManager.getDefaultLoggingProperties(logDir, Level.INFO);
		// The key is built from the package, so every logger in this package writes to the
		// "example" file.
		loggingProperties.put(LoggingManager.getLoggerPropertyName(Example.class.getPackage()), "example");
		LoggingManager.getInstance().configureLogging(loggingProperties);
		Logger logger = LoggingManager.getLogger(Example.class);

		// At least one argument is needed; with none, this throws ArrayIndexOutOfBoundsException.
		String driverName = args[0];
		for (int i = 1; i < args.length; i++) {
			logger.info("Looking up roll size " + args[i]);
			CommonStandardRollSize rollSize = CommonStandardRollSize.lookupStandardSize(args[i]);
			// An unknown id gives null and is reported without stopping the loop.
			if (rollSize == null) {
				System.out.println(args[i] + ": no standard roll size");
				continue;
			}
			System.out.println(rollSize.getId() + ": " + rollSize.getRollWidth(CommonUnit.Millimeter) + " mm, "
					+ rollSize.getRollWidth(CommonUnit.Inch) + " inch");
			System.out.println("  portrait sheets " + rollSize.getPortraitSheetSizes() + ", landscape sheets "
					+ rollSize.getLandscapeSheetSizes());
			System.out.println("  " + rollSize.getShortDescription() + " / " + rollSize.getShortDescription(Locale.FRENCH));
		}

		logger.info("Asking for a client for driver " + driverName);
		try {
			CommonClientApi client = CommonClientProvider.createCommonClient(InetAddress.getLoopbackAddress(), driverName);
			System.out.println("client: " + client);
		} catch (Exception e) {
			System.out.println("no client: " + e.getMessage());
		}
	}
}
