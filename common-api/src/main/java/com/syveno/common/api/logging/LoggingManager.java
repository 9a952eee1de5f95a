/*
 * Reads logging settings from a properties file or a Properties object and attaches rotating file
 * handlers, and optionally console handlers, to java.util.logging loggers. Each key starting with
 * "logger." names a logger (the rest of the key), and its value is that logger's log file base
 * name. The shared keys set the directory, level and console flag for all of those loggers. The
 * file overload loads the properties and delegates to the Properties overload, which extracts the
 * logger entries and passes both to the private worker.
 */
package com.syveno.common.api.logging;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.logging.ConsoleHandler;
import java.util.logging.FileHandler;
import java.util.logging.Formatter;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

public class LoggingManager {

	/**
	 * Creation happens under the class lock so only one instance is made, though the final read of
	 * the field is outside the lock.
	 */
	public static final LoggingManager getInstance() {
		synchronized (LoggingManager.class) {
			if (instance == null) {
				instance = new LoggingManager();
			}
		}
		return instance;
	}

	public static final Logger getLogger(Class<?> classToLog) {
		return Logger.getLogger(classToLog.getName());
	}

	public static final Logger getLogger(Package packageToLog) {
		return Logger.getLogger(packageToLog.getName());
	}

	/**
	 * Builds the key that configureLogging recognizes, e.g. class a.b.C gives "logger.a.b.C",
	 * whose value becomes the file base name.
	 */
	public static final String getLoggerPropertyName(Class<?> classToLog) {
		return LOGGER_PREFIX + classToLog.getName();
	}

	public static final String getLoggerPropertyName(Package packageToLog) {
		return LOGGER_PREFIX + packageToLog.getName();
	}

	/**
	 * Holds no "logger." entries, so passing this alone to configureLogging creates no handlers;
	 * callers add entries keyed by getLoggerPropertyName.
	 */
	public static final Properties getDefaultLoggingProperties(File logDir, Level logLevel) {
		Properties loggingProperties = new Properties();
		loggingProperties.put(LOG_DIR, logDir.getPath());
		loggingProperties.put(LOG_LEVEL, logLevel.getName());
		loggingProperties.put(LOG_CONSOLE, Boolean.toString(false));
		return loggingProperties;
	}

	private LoggingManager() {
	}

	/**
	 * The finally block closes the buffered wrapper, which also closes the underlying file stream.
	 */
	public void configureLogging(File loggingPropertiesFile) throws IOException {
		InputStream in = new FileInputStream(loggingPropertiesFile);
		try {
			in = new BufferedInputStream(in);
			Properties loggingProperties = new Properties();
			loggingProperties.load(in);
			configureLogging(loggingProperties);
		} finally {
			in.close();
		}
	}

	/**
	 * The prefix is stripped, so "logger.com.x" with value "app" configures logger "com.x" to
	 * write files named "app".
	 */
	public void configureLogging(Properties loggingProperties) {
		Set<String> propertyNames = loggingProperties.stringPropertyNames();
		Map<String, String> loggerProperties = new HashMap<String, String>();
		for (String propertyName : propertyNames) {
			String propertyValue = loggingProperties.getProperty(propertyName);
			if (propertyName.startsWith(LOGGER_PREFIX)) {
				String loggerPropertyName = propertyName.substring(LOGGER_PREFIX.length());
				loggerProperties.put(loggerPropertyName, propertyValue);
			}
		}
		configureLogging(loggingProperties, loggerProperties);
		loggerProperties.clear();
	}

	/**
	 * Handlers are added rather than replaced, so configuring the same logger twice doubles its
	 * output.
	 */
	private final void configureLogging(Properties handlerProperties, Map<String, String> loggerProperties) {
		String tempDirPath = System.getProperty("java.io.tmpdir");
		String defaultLoggerDirPath = tempDirPath + "/logs";
		// Without log.dir, files go to the JVM temp directory plus "/logs".
		String loggerDirPath = handlerProperties.getProperty(LOG_DIR, defaultLoggerDirPath);
		File loggerDir = new File(loggerDirPath);
		// The directory must exist before FileHandler opens files in it; a failure here surfaces
		// as the IOException below, rethrown unchecked.
		loggerDir.mkdirs();
		// Note that our default logger level is INFO.
		Level loggerLevel = Level.INFO;
		String loggerLevelValue = handlerProperties.getProperty(LOG_LEVEL, loggerLevel.getName());
		boolean consoleEnabled = false;
		String consoleEnabledValue = handlerProperties.getProperty(LOG_CONSOLE, String.valueOf(consoleEnabled));
		consoleEnabled = Boolean.parseBoolean(consoleEnabledValue);
		// An unrecognized level name is swallowed, leaving INFO in effect.
		try {
			// Note that this will throw an IllegalArgumentException if the
			// loggerLevelValue does not match an existing Level name.
			loggerLevel = Level.parse(loggerLevelValue);
		} catch (IllegalArgumentException e) {
		}
		Formatter formatter = new SimpleFormatter();
		for (Map.Entry<String, String> loggerEntry : loggerProperties.entrySet()) {
			String loggerName = loggerEntry.getKey();
			String loggerFileName = loggerEntry.getValue();
			Logger logger = Logger.getLogger(loggerName);
			logger.setLevel(loggerLevel);
			if (consoleEnabled) {
				ConsoleHandler consoleHandler = new ConsoleHandler();
				consoleHandler.setLevel(loggerLevel);
				logger.addHandler(consoleHandler);
			}
			try {
				// With %g and count 5, files rotate as name.0 to name.4, each capped at 204800
				// bytes, and append=false truncates existing files.
				String pattern = loggerDirPath + "/" + loggerFileName + ".%g";
				int limit = 200 * 1024;
				int count = 5;
				boolean append = false;
				FileHandler fileHandler = new FileHandler(pattern, limit, count, append);
				fileHandler.setFormatter(formatter);
				fileHandler.setLevel(loggerLevel);
				logger.addHandler(fileHandler);
			} catch (IOException e) {
				// Loggers configured earlier in the loop keep their handlers when this aborts the
				// rest.
				throw new UncheckedIOException(e);
			}
			String msg = "Logger setup for " + loggerName + " - level = " + loggerLevel.getName();
			// Written through the new handlers only when the level allows INFO, so at WARNING or
			// SEVERE it is dropped.
			logger.info(msg);
		}
	}

	/**
	 * Set lazily by getInstance.
	 */
	private static LoggingManager instance = null;

	public static final String LOGGER_PREFIX = "logger.";

	public static final String LOG_DIR = "log.dir";

	public static final String LOG_LEVEL = "log.level";

	public static final String LOG_CONSOLE = "log.console";

}
