package com.sellazo.ide.common.observable;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Thread-safe observable keeping its listeners in a copy-on-write set.
 *
 * @param <E> The type of the listener, see {@link IListener#handleEvent(Object)}.
 * @param <P> The type of the parameter that the listeners are notified with.
 */
public class Observable<E extends IListener<P>, P> implements IObservable<E, P> {

	/**
	 * Duplicate adds are ignored. Notification iterates a snapshot in insertion order, so
	 * listeners may add or remove listeners inside handleEvent.
	 */
	private final Collection<E> listeners = new CopyOnWriteArraySet<E>();

	@Override
	public final void addListener(E listener) {
		listeners.add(listener);		
	}

	@Override
	public final void removeListener(E listener) {
			listeners.remove(listener);
		
	}

	@Override
	public final void notifyListeners(P signalParameter) {
		// An exception thrown by one listener stops the remaining listeners from being notified.
		for(E listener : listeners) {
			listener.handleEvent(signalParameter);
		}
	}
}
