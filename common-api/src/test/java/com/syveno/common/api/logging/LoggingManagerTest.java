/*
 * Tests that a logger named by a "logger.<name>" key gets the configured level and writes to a
 * file named after the key's value, in the log directory. Configuration is tried both from
 * Properties and from a stored properties file, with all output going into a JUnit temporary
 * folder.
 */
package com.syveno.common.api.logging;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LoggingManagerTest {

	@TempDir
	File logDir;

	@Test
	void loggerKeysWriteToTheirFilesAtTheLevel() throws IOException {
		Properties properties = LoggingManager.getDefaultLoggingProperties(logDir, Level.FINE);
		// The value "props" is the file name; read() expects the output in "props.0".
		properties.put("logger.test.logging.props", "props");
		LoggingManager.getInstance().configureLogging(properties);
		Logger logger = Logger.getLogger("test.logging.props");
		logger.fine("fine message");
		assertEquals(Level.FINE, logger.getLevel());
		String log = read(logger, "props");
		assertTrue(log.contains("Logger setup for test.logging.props - level = FINE"), log);
		assertTrue(log.contains("fine message"), log);
	}

	@Test
	void propertiesFileWithUnknownLevelFallsBackToInfo() throws IOException {
		File file = new File(logDir, "logging.properties");
		Properties properties = new Properties();
		properties.put(LoggingManager.LOG_DIR, logDir.getPath());
		// "LOUD" is not a level name, so the test expects INFO in its place and expects the FINE
		// message below to be filtered out.
		properties.put(LoggingManager.LOG_LEVEL, "LOUD");
		properties.put("logger.test.logging.file", "file");
		try (OutputStream out = new FileOutputStream(file)) {
			properties.store(out, null);
		}
		LoggingManager.getInstance().configureLogging(file);
		Logger logger = Logger.getLogger("test.logging.file");
		logger.fine("hidden message");
		assertEquals(Level.INFO, logger.getLevel());
		String log = read(logger, "file");
		assertTrue(log.contains("level = INFO"), log);
		assertFalse(log.contains("hidden message"), log);
	}

	private String read(Logger logger, String fileName) throws IOException {
		for (Handler handler : logger.getHandlers()) {
			// Closing the handlers first makes sure their output is written out before the file is
			// read.
			handler.close();
		}
		return new String(Files.readAllBytes(new File(logDir, fileName + ".0").toPath()), StandardCharsets.UTF_8);
	}
}
