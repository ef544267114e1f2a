/*
 * Checked exception for the runtime RPC layer that either wraps a DebugCommandFailedException or
 * CDPException as its cause, or holds only a message.
 */
package com.sellazo.ide.debugger.rpc.runtime.runtimerpc;

import com.sellazo.ide.debugger.cdp.CDPException;
import com.sellazo.ide.debugger.cdp.DebugCommandFailedException;

/**
 * RPC exception based on DebugCommandFailedException.
 * 
 */
public class RPCException extends Exception {
	private static final long serialVersionUID = 1L;

	public RPCException(DebugCommandFailedException e) {
		super(e);
	}

	public RPCException(CDPException e) {
		super(e);
	}

	/**
	 * No cause is attached here, so getCause() returns null.
	 */
	public RPCException(String message) {
		super(message);
	}
}
