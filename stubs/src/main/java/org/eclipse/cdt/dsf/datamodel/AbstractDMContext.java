/*
 * Stand-in for CDT's AbstractDMContext (org.eclipse.cdt.dsf.datamodel): base of data-model
 * contexts. Two contexts are base-equal when they are of the same class, in the same session and
 * have equal parents. Adapters come from the session's model adapters, else from the platform's
 * adapter manager.
 */
package org.eclipse.cdt.dsf.datamodel;

import java.util.Arrays;

import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.core.runtime.Platform;

public abstract class AbstractDMContext implements IDMContext {

	private final String sessionId;
	private final IDMContext[] parents;

	public AbstractDMContext(String sessionId, IDMContext[] parents) {
		this.sessionId = sessionId;
		this.parents = parents == null ? new IDMContext[0] : parents.clone();
	}

	@Override
	public String getSessionId() {
		return sessionId;
	}

	@Override
	public IDMContext[] getParents() {
		return parents.clone();
	}

	protected boolean baseEquals(Object other) {
		if (other == this) {
			return true;
		}
		if (other == null || other.getClass() != getClass()) {
			return false;
		}
		AbstractDMContext context = (AbstractDMContext) other;
		return sessionId.equals(context.sessionId) && Arrays.equals(parents, context.parents);
	}

	protected int baseHashCode() {
		return sessionId.hashCode() * 31 + Arrays.hashCode(parents);
	}

	@Override
	public boolean equals(Object obj) {
		return baseEquals(obj);
	}

	@Override
	public int hashCode() {
		return baseHashCode();
	}

	@Override
	public <T> T getAdapter(Class<T> adapterType) {
		DsfSession session = DsfSession.getSession(sessionId);
		if (session != null) {
			Object adapter = session.getModelAdapter(adapterType);
			if (adapterType.isInstance(adapter)) {
				return adapterType.cast(adapter);
			}
		}
		return Platform.getAdapterManager().getAdapter(this, adapterType);
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "(session " + sessionId + ")";
	}
}
