/*
 * Stand-in for CDT's C source lookup director
 * (org.eclipse.cdt.debug.internal.core.sourcelookup.CSourceLookupDirector): a platform source
 * lookup director whose participant resolves C source file names, also absolute paths, to
 * workspace files or files on disk. It is the source locator declared for C/C++ application launch
 * configurations.
 */
package org.eclipse.cdt.debug.internal.core.sourcelookup;

import org.eclipse.debug.core.sourcelookup.AbstractSourceLookupDirector;
import org.eclipse.debug.core.sourcelookup.ISourceLookupParticipant;

public class CSourceLookupDirector extends AbstractSourceLookupDirector {

	@Override
	public void initializeParticipants() {
		addParticipants(new ISourceLookupParticipant[] { new CSourceLookupParticipant() });
	}
}
