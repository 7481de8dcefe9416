package com.telderix.core.util;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;

/**
 * Utility class for sending messages to the console.
 *
 * It's almost the same as just calling getLogger().info() or similar methods,
 * but it uses Bukkit's built-in ChatColors to make the logging clearer.
 *
 */
public enum LogHelper {
	/**
	 * Enum singleton; the static helpers all log through INSTANCE and its threshold.
	 */
	INSTANCE;

	/**
	 * A higher number means more severe; the number, not declaration order, drives filtering.
	 */
	public enum LogLevel {
		DEBUG(0, ChatColor.GREEN),
		INFO(1, ChatColor.WHITE),
		WARN(2, ChatColor.YELLOW),
		ERROR(3, ChatColor.RED);

		private final ChatColor color;
		private final int level;

		LogLevel(int level, ChatColor color) {
			this.color = color;
			this.level = level;
		}

		public ChatColor getColor() {
			return this.color;
		}

		public int getLevel() {
			return this.level;
		}

		public boolean shouldLog(LogLevel loggingLevel) {
			// Called on a message's level with the threshold: WARN(2) passes an INFO(1) threshold,
			// DEBUG(0) does not.
			return this.level >= loggingLevel.level;
		}
	}

	/**
	 * The default threshold hides DEBUG messages.
	 */
	private LogLevel logLevel = LogLevel.INFO;

	public void setLogLevel(LogLevel level) {
		logLevel = level;
		// Logged at ERROR so the change shows under every threshold.
		LogHelper.error(this.getClass(), "Set Log Level: " + level.name());
	}

	public void setLogLevel(String level) {
		if (level != null) {
			// Case-insensitive match on level names; null or unknown names leave the level
			// unchanged.
			for (LogLevel logLevel : LogLevel.values()) {
				if (level.toLowerCase().equals(logLevel.name().toLowerCase())) {
					setLogLevel(logLevel);
				}
			}
		}
	}

	public LogLevel getLogLevel() {
		return logLevel;
	}

	/**
	 * Logs a message to the console at the specified level.
	 *
	 * @param level
	 *            Level to log the message at
	 * @param className
	 *            Class to display in the message
	 * @param message
	 *            Message to display
	 */
	public void log(LogLevel level, String className, String message) {
		if (level.shouldLog(logLevel)) {
			String lvl = "[" + level.getColor() + level.name() + ChatColor.RESET + "]";
			String clss = "[" + className + "]";
			// Level name and message are coloured; the class name stays plain.
			String msg = "[" + level.getColor() + message + ChatColor.RESET + "]";

			// Sent through the console sender so the ChatColor codes render as colours.
			Bukkit.getServer().getConsoleSender().sendMessage(lvl + " " + clss + " " + msg);
		}
	}

	/**
	 * Logs a message to the console at the debug level.
	 *
	 * @param clazz
	 *            The class to display in the message
	 * @param message
	 *            The message to display
	 */
	public static void debug(Class<?> clazz, String message) {
		// Class overloads show only the simple name, without the package.
		debug(clazz.getSimpleName(), message);
	}

	/**
	 * Logs a message to the console at the debug level.
	 *
	 * @param clazz
	 *            The class to display in the message
	 * @param ex
	 *            The exception that caused the error
	 */
	public static void debug(Class<?> clazz, Exception ex) {
		// This and the other Exception overloads log only getMessage(), which may be null; no
		// stack trace is printed.
		debug(clazz.getSimpleName(), ex.getMessage());
	}

	public static void debug(String className, String message) {
		INSTANCE.log(LogLevel.DEBUG, className, message);
	}

	/**
	 * Logs a message to the console at the info level.
	 *
	 * @param clazz
	 *            The class to display in the message
	 * @param message
	 *            The message to display
	 */
	public static void info(Class<?> clazz, String message) {
		info(clazz.getSimpleName(), message);
	}

	/**
	 * Logs a message to the console at the info level.
	 *
	 * @param clazz
	 *            The class to display in the message
	 * @param ex
	 *            The exception that caused the error
	 */
	public static void info(Class<?> clazz, Exception ex) {
		info(clazz.getSimpleName(), ex.getMessage());
	}

	public static void info(String className, String message) {
		INSTANCE.log(LogLevel.INFO, className, message);
	}

	/**
	 * Logs a message to the console at the warning level.
	 *
	 * @param clazz
	 *            The class to display in the message
	 * @param message
	 *            The message to display
	 */
	public static void warn(Class<?> clazz, String message) {
		warn(clazz.getSimpleName(), message);
	}

	/**
	 * Logs a message to the console at the warning level.
	 *
	 * @param clazz
	 *            The class to display in the message
	 * @param ex
	 *            The exception that caused the error
	 */
	public static void warn(Class<?> clazz, Exception ex) {
		warn(clazz.getSimpleName(), ex.getMessage());
	}

	public static void warn(String className, String message) {
		INSTANCE.log(LogLevel.WARN, className, message);
	}

	/**
	 * Logs a message to the console at the error level.
	 *
	 * @param clazz
	 *            The class to display in the message
	 * @param message
	 *            The message to display
	 */
	public static void error(Class<?> clazz, String message) {
		error(clazz.getSimpleName(), message);
	}

	/**
	 * Logs a message to the console at the error level.
	 *
	 * @param clazz
	 *            The class to display in the message
	 * @param ex
	 *            The exception that caused the error
	 */
	public static void error(Class<?> clazz, Exception ex) {
		error(clazz.getSimpleName(), ex.getMessage());
	}

	public static void error(String className, String message) {
		INSTANCE.log(LogLevel.ERROR, className, message);
	}

}
