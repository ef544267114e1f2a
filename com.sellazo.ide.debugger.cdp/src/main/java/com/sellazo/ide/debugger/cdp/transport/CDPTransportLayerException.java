/*
 * CDPException subtype for transport layer failures, such as reading or writing after close or an
 * interrupted wait.
 */
package com.sellazo.ide.debugger.cdp.transport;

import com.sellazo.ide.debugger.cdp.CDPException;

public class CDPTransportLayerException  extends CDPException
{
	private static final long serialVersionUID = -6482222195844061474L;

	public CDPTransportLayerException(String message) 
	{
		super(message);
	}

	public CDPTransportLayerException(String message, Throwable cause) 
	{
		super(message, cause);
	}
}
