/*
 * Checked exception for debugger-kernel failures that carries a CSpyErrorCode beside the message
 * and optional cause. Constructors without a code keep the Unavailable default, the int
 * constructor maps a raw number through CSpyErrorCode.fromInt, and toString appends the code.
 */
package com.sellazo.ide.debugger.kernel.session;

import com.sellazo.ide.debugger.kernel.CSpyErrorCode;

public class CSpyException extends Exception {
	/**
	 * Public and mutable; the message-only and message-plus-cause constructors leave it at
	 * Unavailable.
	 */
	public CSpyErrorCode errorCode = CSpyErrorCode.Unavailable;
	private static final long serialVersionUID = 1L;
	
	public CSpyException(String message) {
		super(message);
	}
	public CSpyException(String message, CSpyErrorCode errorCode) {
		super(message);
		this.errorCode = errorCode;
	}
	public CSpyException(String message, Throwable cause) {
		super(message, cause);
	}
	public CSpyException(String message, int errorCode) {
		super(message);
		this.errorCode = CSpyErrorCode.fromInt(errorCode);
	}
	public CSpyException(String message,
			Throwable exception, CSpyErrorCode errorCode) {
		super(message, exception);
		this.errorCode = errorCode;
	}

	@Override
	public String toString() {
		return String.format("%s (CSpy error code: %s)", super.toString(), errorCode);
	}
}
