package com.sellazo.ide.common;

/**
 * Different host operating systems.
 * The current host is given by {@link OSUtils#getHostOS()}.
 */
public enum OS {
	/** Windows */
	Windows,
	/** Linux */
	Linux,
	/** Unknown or other. */
	Unknown
}
