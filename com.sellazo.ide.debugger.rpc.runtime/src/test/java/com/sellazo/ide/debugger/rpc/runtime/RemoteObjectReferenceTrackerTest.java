/*
 * Tests typed lookup in RemoteObjectReferenceTracker by id and class. objectMap is swapped for an
 * insertion-ordered multimap, so one id can hold a cleared weak reference ahead of a live one.
 */
package com.sellazo.ide.debugger.rpc.runtime;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.lang.ref.WeakReference;

import org.junit.Test;

import com.google.common.collect.LinkedHashMultimap;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RemoteObject;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeRPCFactory;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RemoteObjectImpl;

/** Remote objects looked up again by type and id. */
public class RemoteObjectReferenceTrackerTest {

	/**
	 * A subtype of RemoteObjectImpl, so that lookups by class can tell it from a plain remote
	 * object.
	 */
	static class Channel extends RemoteObjectImpl {
		Channel(long id) {
			setId(id);
		}
	}

	@Test
	public void typedLookupFindsLiveObjectOfTypeOrSubtype() {
		RemoteObjectReferenceTracker tracker = new RemoteObjectReferenceTracker();
		tracker.objectMap = LinkedHashMultimap.create(); // cleared reference first
		tracker.storeRemoteObject(new Channel(7));
		// Clearing the weak references has the same effect as the garbage collector dropping the
		// object.
		tracker.objectMap.get(7L).forEach(WeakReference::clear); // as if collected
		Channel live = new Channel(7);
		tracker.storeRemoteObject(live);
		RemoteObject plain = RuntimeRPCFactory.eINSTANCE.createRemoteObject();
		plain.setId(8);
		tracker.storeRemoteObject(plain);

		assertSame(live, tracker.lookupRemoteObject(RemoteObject.class, 7L));
		// Id 8 holds only a plain RemoteObject, which is not a Channel, so the typed lookup yields
		// null.
		assertNull(tracker.lookupRemoteObject(Channel.class, 8L));
	}
}
