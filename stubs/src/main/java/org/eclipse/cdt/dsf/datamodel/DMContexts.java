/*
 * Stand-in for CDT's DMContexts (org.eclipse.cdt.dsf.datamodel): searches a context's ancestry.
 */
package org.eclipse.cdt.dsf.datamodel;

public class DMContexts {

	private DMContexts() {
	}

	/**
	 * @return the context itself or its nearest ancestor (depth first through the parents) that
	 *         is an instance of the given type, or null
	 */
	public static <V> V getAncestorOfType(IDMContext ctx, Class<V> ancestorType) {
		if (ctx == null) {
			return null;
		}
		if (ancestorType.isInstance(ctx)) {
			return ancestorType.cast(ctx);
		}
		for (IDMContext parent : ctx.getParents()) {
			V found = getAncestorOfType(parent, ancestorType);
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
