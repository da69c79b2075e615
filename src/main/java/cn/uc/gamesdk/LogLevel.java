/*
 * A fixed set of three levels, declared from least to most verbose.
 */
package cn.uc.gamesdk;

/**
 * Log levels in rising verbosity: FileLogger writes warnings from WARN and debug text from DEBUG.
 */
public enum LogLevel {
	ERROR, WARN, DEBUG
}
