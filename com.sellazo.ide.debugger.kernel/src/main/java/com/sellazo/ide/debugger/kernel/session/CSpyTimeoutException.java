/*
 * CSpyException subclass for timeouts; catch it before CSpyException.
 */
package com.sellazo.ide.debugger.kernel.session;

public class CSpyTimeoutException extends CSpyException {
	private static final long serialVersionUID = 1L;
	
	public CSpyTimeoutException(String msg) {
		super(msg);
	}
}
