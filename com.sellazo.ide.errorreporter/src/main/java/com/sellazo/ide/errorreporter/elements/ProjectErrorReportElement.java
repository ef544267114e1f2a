/*
 * Adds one project's build log and every local file of the project to the zip, each as its own
 * entry. The build log path comes from the project's CDT build console preference, with a file in
 * the CDT UI plugin state location as the default. Project files go under "<project
 * name>/<project-relative path>". A failure on one file is logged and skipped, and the rest of the
 * walk goes on. Equality and hashing use the project name.
 */
package com.sellazo.ide.errorreporter.elements;

import com.sellazo.ide.common.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.log4j.Logger;
import org.eclipse.cdt.ui.CUIPlugin;
import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceProxy;
import org.eclipse.core.resources.IResourceProxyVisitor;
import org.eclipse.core.resources.IResourceVisitor;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.preferences.InstanceScope;

public class ProjectErrorReportElement implements IErrorReportElement {
	
	private static final Logger logger = Logger.getLogger(ProjectErrorReportElement.class);
	
	private final IProject project;

	public ProjectErrorReportElement(IProject project) {
		this.project = project;
	}
	
	
	/**
	 * Add a file to an existing zip output stream.
	 * 
	 * @param zos
	 *            The zip output stream.
	 * @param file
	 *            The file to add.
	 * @param entryname
	 *            The entry name in the zip stream.
	 */
	private void addFileToZip(ZipOutputStream zos, File file, String entryname) throws IOException {
		// Bytes are copied raw in 4096-byte chunks rather than as text lines, so binary files keep
		// their exact content. The entry stays open until the next putNextEntry or until the zip
		// is closed.
		zos.putNextEntry(new ZipEntry(entryname));
		final InputStream is = new FileInputStream(file);
		try {
			byte[] buf = new byte[4096];
			int n;
			while ((n = is.read(buf)) != -1)
				zos.write(buf, 0, n);
		} finally {
			is.close();
		}
	}

	public void addToErrorReport(final ZipOutputStream zos,
			final IProgressMonitor monitor) throws IOException, CoreException {
		
		File logFile = null;
		
		
		try 
		{
			// The preference key is logLocation under node
			// "org.eclipse.cdt.ui.prj-<name>/buildConsole". For a project "demo", the default is
			// "<CDT UI state location>/demo.build.log". Any exception here leaves logFile null.
			IPath locationPath = new Path(InstanceScope.INSTANCE.getNode("org.eclipse.cdt.ui.prj-"+project.getName())
							.node("buildConsole").get("logLocation", 
							CUIPlugin.getDefault().getStateLocation().append(project.getName() + ".build.log").toString()
								));
			logFile = locationPath.toFile();
		}
		catch(Exception e) 
		{
			logger.error("Failed to get project build log: "+e);
		}

		// Add build log file
		if (logFile != null && logFile.exists()) {
			// The log goes at the zip root under its bare file name, not under the project folder,
			// and no work unit is reported for it.
			addFileToZip(zos, logFile, logFile.getName());
		}
		else
		{
			// logFile may be null here when the path lookup failed.
			logger.warn("Cannot include build log in error report, file does not exist: "+logFile);
		}

		// Include project directory in zip file
		project.accept(new IResourceVisitor() {
			public boolean visit(IResource resource) throws CoreException {
				// Resources with no local location make getLocation return null; they are
				// skipped, but their members are still visited.
				IPath location = resource.getLocation();
				if (location == null) {
					return true;
				}
				File file = new File(location.toOSString());
				// Directories get no entry of their own. Returning true still descends into them,
				// so their files are visited.
				if (file.isDirectory()) {
					return true;
				}
				try {
					monitor.subTask(String.format("Adding %s to error report.", file));
					// Example: resource src/main.c in project "demo" becomes the entry
					// "demo/src/main.c".
					addFileToZip(zos, file, String.format("%s/%s", project.getName(), resource.getProjectRelativePath()));
					monitor.worked(1);
				} catch (Exception e) {
					LogUtils.logWarning("com.sellazo.ide.errorreporter",String.format("Failed to include resource in error report zip (%s): %s", resource,e.getMessage()));
				}
				return true;
			}
		});
	}

	@Override
	public String toString() {
		return String.format("ErrorReportElement[project: %s]", project.getName());
	}


	@Override
	public int hashCode() {
		return project.getName().hashCode();
	}


	@Override
	public boolean equals(Object obj) {
		// Compares by project name only, so two IProject handles with the same name are equal.
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		ProjectErrorReportElement other = (ProjectErrorReportElement) obj;
		if (project == null) {
			if (other.project != null)
				return false;
		} else if (!project.getName().equals(other.project.getName()))
			return false;
		return true;
	}

	public IProject getProject() {
		return project;
	}

	public int getWorkSteps() {
		// The counter is an AtomicInteger so the anonymous visitor can update it through a final
		// reference. The count covers every resource visited, the project and folders included.
		final AtomicInteger steps = new AtomicInteger(0);
		try {
			project.accept(new IResourceProxyVisitor() {
				public boolean visit(IResourceProxy proxy) throws CoreException {
					steps.getAndIncrement();
					return true;
				}
			}, IContainer.NONE);
		} catch (CoreException e) {
			// ignore
		}
		return steps.get();
	}

	public String getLabel() {
		return String.format("project \"%s\"", project.getName());
	}
}
