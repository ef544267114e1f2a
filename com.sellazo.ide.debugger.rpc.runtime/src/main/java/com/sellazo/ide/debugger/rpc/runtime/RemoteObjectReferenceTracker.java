package com.sellazo.ide.debugger.rpc.runtime;

import com.google.common.base.Function;
import com.google.common.collect.Collections2;
import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RemoteObject;

import java.lang.ref.WeakReference;
import java.util.Collection;

public class RemoteObjectReferenceTracker {
	
	//Multimap of weak references for remote objects, keyed by object id. Collected objects leave cleared references behind.
	Multimap<Long, WeakReference<RemoteObject>> objectMap = HashMultimap.create();
	
	/**
	 * Search for remote reference in java layer. May return null. Uses weak references.
	 * @param id identifier for java bean
	 * @return RemoteObject
	 */
	public <T extends RemoteObject> T lookupRemoteObject(Class<T> type, Long id) {
		Collection<WeakReference<RemoteObject>> references = objectMap.get(id);
		for(WeakReference<RemoteObject> ref : references) {
			RemoteObject remote = ref.get();
			// A cleared reference is skipped, since a live match may follow.
			if(remote == null) {
				continue;
			}
			// Matches objects of type or of its subtypes.
			if(type.isInstance(remote)) {
				return (T) remote;
			}
		}
		return null;
	}
	
	
	/**
	 * Search for remote reference in java layer. Uses weak references.
	 * 
	 * @param id identifier for java bean
	 * @return RemoteObject
	 */
	public Collection<RemoteObject> lookupRemoteObject(Long id) {
		// The returned view is live and may contain nulls for collected objects.
		return Collections2.transform(objectMap.get(id), new Function<WeakReference<RemoteObject>, RemoteObject>() {
			@Override
			public RemoteObject apply(WeakReference<RemoteObject> reference) {
				return reference.get();
			}
		});		
	}

	/**
	 * Save RemoteObject for further lookups. Uses weak references.
	 * @param obj RemoteObject for storing
	 */
	public void storeRemoteObject(RemoteObject obj) {
		// Entries are never removed here, so cleared references build up over time.
		objectMap.put(obj.getId(), new WeakReference<RemoteObject>(obj));
	}
	
	
}
