package com.sellazo.ide.common.observable;

/**
 * Interface for the listener.
 *
 * @param <T> the type of what is being listened for in the listener notification call
 */
public interface IListener<T> {

	/**
	 * Called when the listener is notified.
	 */
	public void handleEvent(T t);
}
