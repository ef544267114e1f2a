/*
 * Stand-in for CDT's DsfSourceLookupDirector (org.eclipse.cdt.dsf.debug.sourcelookup): the C source
 * lookup director of a debug session's launch.
 */
package org.eclipse.cdt.dsf.debug.sourcelookup;

import org.eclipse.cdt.debug.internal.core.sourcelookup.CSourceLookupDirector;
import org.eclipse.cdt.dsf.service.DsfSession;

public class DsfSourceLookupDirector extends CSourceLookupDirector {

	private final DsfSession session;

	public DsfSourceLookupDirector(DsfSession session) {
		this.session = session;
	}

	@Override
	public String toString() {
		return "DsfSourceLookupDirector [session " + session.getId() + "]";
	}
}
