/*
 * Stand-in for CDT's C model entry point (org.eclipse.cdt.core.model.CoreModel): a C model over the
 * workspace, where every open project is a C project and its C/C++ and assembler sources and
 * headers are translation units.
 */
package org.eclipse.cdt.core.model;

import java.util.Locale;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;

public class CoreModel {

	private static final CoreModel DEFAULT = new CoreModel();

	private static final Set<String> SOURCE_EXTENSIONS = Set.of("c", "h", "cpp", "cc", "cxx", "c++", "hpp", "hh", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$
			"hxx", "inc", "s", "asm"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

	private record CProject(IProject getProject) implements ICProject {
		@Override
		public String getElementName() {
			return getProject.getName();
		}

		@Override
		public IResource getUnderlyingResource() {
			return getProject;
		}
	}

	private record TranslationUnit(IFile file) implements ITranslationUnit {
		@Override
		public String getElementName() {
			return file.getName();
		}

		@Override
		public IResource getUnderlyingResource() {
			return file;
		}

		@Override
		public IPath getLocation() {
			return file.getLocation();
		}
	}

	private record CModel(IWorkspaceRoot root) implements ICModel {
		@Override
		public String getElementName() {
			return ""; //$NON-NLS-1$
		}

		@Override
		public IResource getUnderlyingResource() {
			return root;
		}

		@Override
		public ICProject getCProject(String name) {
			return new CProject(root.getProject(name));
		}
	}

	public static CoreModel getDefault() {
		return DEFAULT;
	}

	public ICModel getCModel() {
		return new CModel(ResourcesPlugin.getWorkspace().getRoot());
	}

	/**
	 * @return the translation unit for a source or header file of an open project, else null
	 */
	public ICElement create(IFile file) {
		if (file == null || !file.getProject().isOpen()) {
			return null;
		}
		String extension = file.getFileExtension();
		if (extension == null || !SOURCE_EXTENSIONS.contains(extension.toLowerCase(Locale.ROOT))) {
			return null;
		}
		return new TranslationUnit(file);
	}
}
