/*
 * Stand-in for CDT's core plug-in class (org.eclipse.cdt.core.CCorePlugin): the index manager,
 * which hands out one index per open C project.
 */
package org.eclipse.cdt.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.eclipse.cdt.core.index.IIndex;
import org.eclipse.cdt.core.index.IIndexManager;
import org.eclipse.cdt.core.model.ICProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class CCorePlugin {

	public static final String PLUGIN_ID = "org.eclipse.cdt.core"; //$NON-NLS-1$

	private record ProjectIndex(String projectName) implements IIndex {
	}

	private static final IIndexManager INDEX_MANAGER = new IIndexManager() {
		private final Map<String, IIndex> indexes = new ConcurrentHashMap<>();

		@Override
		public IIndex getIndex(ICProject project) throws CoreException {
			if (project == null || !project.getProject().isOpen()) {
				throw new CoreException(new Status(IStatus.ERROR, PLUGIN_ID, "No open C project to index: " + project)); //$NON-NLS-1$
			}
			// forget the indexes of projects closed or deleted since
			indexes.keySet().removeIf(name -> !project.getProject().getWorkspace().getRoot().getProject(name).isOpen());
			return indexes.computeIfAbsent(project.getProject().getName(), ProjectIndex::new);
		}
	};

	/**
	 * Unlike CDT, where CCorePlugin is the bundle activator reached through getDefault(), this
	 * stub has no instance.
	 */
	private CCorePlugin() {
	}

	public static IIndexManager getIndexManager() {
		return INDEX_MANAGER;
	}
}
