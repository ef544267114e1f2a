package com.sellazo.ide.common;

import java.io.IOException;

/**
 * A component of an SDK installation (a folder, a library, a program) is missing.
 */
public class MissingComponentException extends IOException {

	private static final long serialVersionUID = 1L;

	/**
	 * As an IOException it passes through any method that declares only IOException.
	 */
	public MissingComponentException(String message) {
		super(message);
	}

	public MissingComponentException(String message, Throwable cause) {
		super(message, cause);
	}
}
