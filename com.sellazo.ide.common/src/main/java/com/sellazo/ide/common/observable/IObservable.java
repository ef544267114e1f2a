package com.sellazo.ide.common.observable;

/**
 * An object which can register listeners. 
 *
 * @param <E> The type of the listener.
 * @param <P> The type of the parameter that should be passed to the listener.
 */
public interface IObservable<E extends IListener<P>, P> {

	/**Add a listener to be notified when {@link #notifyListeners(Object)} is called
	 * @param listener
	 */

	public void addListener(E listener);

	/**Remove a listener.
	 * @param listener - The listener to be removed
	 */

	public void removeListener(E listener);

	/**
	 * Notify all listeners
	 * @param signalParameter 
	 */
	public void notifyListeners(P signalParameter);
}
