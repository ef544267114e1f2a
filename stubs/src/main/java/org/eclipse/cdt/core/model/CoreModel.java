/*
 * Stand-in for CDT's C model entry point (org.eclipse.cdt.core.model.CoreModel): a C model over the
 * workspace, where every open project is a C project and its C/C++ and assembler sources and
 * headers are translation units, whose elements are the function definitions of their saved text.
 */
package org.eclipse.cdt.core.model;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class CoreModel {

	private static final CoreModel DEFAULT = new CoreModel();

	private static final Set<String> SOURCE_EXTENSIONS = Set.of("c", "h", "cpp", "cc", "cxx", "c++", "hpp", "hh", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$
			"hxx", "inc", "s", "asm"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

	/** A function definition's head: return type, name, parameters and the opening brace. */
	private static final Pattern FUNCTION = Pattern.compile("^[ \\t]*[A-Za-z_][\\w \\t*]*?\\b([A-Za-z_]\\w*)\\s*\\([^;{}()]*\\)\\s*\\{", //$NON-NLS-1$
			Pattern.MULTILINE);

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

		@Override
		public ICElement getElementAtOffset(int offset) throws CModelException {
			String text;
			try (InputStream in = file.getContents(true)) {
				text = new String(in.readAllBytes(), Charset.forName(file.getCharset()));
			} catch (CoreException e) {
				throw new CModelException(e.getStatus());
			} catch (IOException e) {
				throw new CModelException(new Status(IStatus.ERROR, "org.eclipse.cdt.core", e.getMessage(), e)); //$NON-NLS-1$
			}
			Matcher head = FUNCTION.matcher(text);
			while (head.find()) {
				int end = head.end();
				// Braces inside strings, character literals and comments are counted too, which
				// CDT's parser would skip, so such a function's length can be wrong.
				for (int depth = 1; depth > 0 && end < text.length(); end++) {
					depth += text.charAt(end) == '{' ? 1 : text.charAt(end) == '}' ? -1 : 0;
				}
				if (offset >= head.start() && offset <= end) {
					int line = 1 + (int) text.substring(0, head.start(1)).chars().filter(c -> c == '\n').count();
					return new Function(this, head.group(1), head.start(), end - head.start(), line);
				}
			}
			return null;
		}
	}

	private record Function(TranslationUnit getTranslationUnit, String getElementName, int getStartPos, int getLength,
			int getStartLine) implements IFunction, ISourceRange {
		@Override
		public IResource getUnderlyingResource() {
			return getTranslationUnit.file();
		}

		@Override
		public ISourceRange getSourceRange() {
			return this;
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
		// CDT decides this by the content types registered for C, C++ and assembly; here only
		// these fixed extensions count.
		if (extension == null || !SOURCE_EXTENSIONS.contains(extension.toLowerCase(Locale.ROOT))) {
			return null;
		}
		return new TranslationUnit(file);
	}
}
