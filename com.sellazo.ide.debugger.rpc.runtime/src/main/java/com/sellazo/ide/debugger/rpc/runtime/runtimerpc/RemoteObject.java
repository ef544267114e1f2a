package com.sellazo.ide.debugger.rpc.runtime.runtimerpc;

/**
 * A remote object represents an object in the remote process. A remote object
 * is not necessarily used. An object might also be a static service or type.
 */
public interface RemoteObject extends RuntimeServiceObject {
	/**
	 * A 64 bit id that is unique inside the session. It might be used as
	 * identifier in the remote process.
	 */
	public long getId();

	/**
	 * Id is feature 2 + 0 = 2, numbered after the two inherited RuntimeServiceObject features.
	 */
	public void setId(long id);

	/**
	 * Indicates if this is actually backed up by an object in the remote
	 * process. Else it might be a service
	 */
	public boolean isAllocated();

	/**
	 * Allocated is feature 2 + 1 = 3, which makes REMOTE_OBJECT_FEATURE_COUNT 4.
	 */
	public void setAllocated(boolean allocated);

	/**
	 * Indicates that the object in the remote process might be deleted.
	 * @throws RPCException 
	 */
	public void delete() throws RPCException;
}
