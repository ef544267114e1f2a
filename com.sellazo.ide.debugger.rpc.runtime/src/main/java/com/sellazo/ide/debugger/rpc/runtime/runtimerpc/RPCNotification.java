package com.sellazo.ide.debugger.rpc.runtime.runtimerpc;

import org.eclipse.emf.ecore.EObject;

/**
 * Wraps a notification with the id of the corresponding request
 */
public interface RPCNotification extends EObject {
	/**
	 * RuntimeRPCPackage numbers these features Data 0, Blocking 1, Message 2, Id 3; keep them in
	 * step.
	 */
	public RuntimeServiceObject getData();

	public void setData(RuntimeServiceObject data);

	public boolean isBlocking();

	public void setBlocking(boolean blocking);

	public String getMessage();

	public void setMessage(String message);

	public long getId();

	public void setId(long id);

	public void reply(boolean response);
}
