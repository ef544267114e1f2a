package com.sellazo.ide.debugger.dsf.service;

/**
 * Thrown when the data of a DSF context cannot be read from the debug session.
 */
public class InvalidDataException extends Exception {

	/**
	 * Fixed serial version; the class declares no fields of its own.
	 */
	private static final long serialVersionUID = 1L;

	public InvalidDataException() {
		super();
	}
}
