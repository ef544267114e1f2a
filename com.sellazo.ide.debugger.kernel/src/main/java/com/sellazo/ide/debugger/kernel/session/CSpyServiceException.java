/*
 * CSpyException for service failures; its error code stays at Unavailable.
 */
package com.sellazo.ide.debugger.kernel.session;

public class CSpyServiceException extends CSpyException {
	private static final long serialVersionUID = 1L;
	
	public CSpyServiceException(String msg) {
		super(msg);
	}
}
