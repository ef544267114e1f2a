/*
 * Stand-in for CDT's AbstractDMEvent (org.eclipse.cdt.dsf.datamodel): base of data-model events,
 * holding the context the event is about.
 */
package org.eclipse.cdt.dsf.datamodel;

public abstract class AbstractDMEvent<V extends IDMContext> implements IDMEvent<V> {

	private final V context;

	public AbstractDMEvent(V context) {
		this.context = context;
	}

	@Override
	public V getDMContext() {
		return context;
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "(" + context + ")";
	}
}
