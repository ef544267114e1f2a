/*
 * Stand-in for CDT's C source lookup participant: looks up a source file name (a String) in the
 * director's source containers; an absolute path of an existing file is resolved to the workspace
 * files at that location, or to the file on disk when no workspace file is there.
 */
package org.eclipse.cdt.debug.internal.core.sourcelookup;

import java.io.File;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.sourcelookup.AbstractSourceLookupParticipant;
import org.eclipse.debug.core.sourcelookup.containers.LocalFileStorage;

public class CSourceLookupParticipant extends AbstractSourceLookupParticipant {

	@Override
	public String getSourceName(Object object) throws CoreException {
		return object instanceof String ? (String) object : null;
	}

	@Override
	public Object[] findSourceElements(Object object) throws CoreException {
		String name = getSourceName(object);
		if (name != null) {
			File file = new File(name);
			if (file.isAbsolute() && file.isFile()) {
				IFile[] files = ResourcesPlugin.getWorkspace().getRoot().findFilesForLocationURI(file.toURI());
				if (files.length > 0) {
					return isFindDuplicates() ? files : new Object[] { files[0] };
				}
				return new Object[] { new LocalFileStorage(file) };
			}
		}
		return super.findSourceElements(object);
	}
}
