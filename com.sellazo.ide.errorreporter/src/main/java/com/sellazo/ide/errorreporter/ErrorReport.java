/*
 * Collects error report elements in insertion order, skipping any that equal one already held, and
 * writes them all into one zip file. Callers add elements, may sum their work steps to size a
 * progress monitor, and then call createErrorReportZip. That method replaces any existing file,
 * opens a ZipOutputStream and has each element write its own entries in turn. Project elements can
 * be listed or removed together.
 */
package com.sellazo.ide.errorreporter;

import com.sellazo.ide.common.LogUtils;
import com.sellazo.ide.errorreporter.elements.IErrorReportElement;
import com.sellazo.ide.errorreporter.elements.ProjectErrorReportElement;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.zip.ZipOutputStream;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;

public class ErrorReport {	
	
	private static final Logger logger = Logger.getLogger(ErrorReport.class);
	
	/**
	 * Duplicates are judged by the elements' equals. Single-entry elements compare by zip entry
	 * name and project elements by project name.
	 */
	private final Collection<IErrorReportElement> reportElements = new ArrayList<IErrorReportElement>();
	
	boolean includeEclipseLog;
	boolean includeIARpluginsLog;
	
	public ErrorReport() {
	}
	
	public void addElement(IErrorReportElement element) {
		// contains relies on equals. For example, adding two EclipseLogErrorReportElement
		// instances keeps only the first, because both use the entry name "Eclipse.log".
		if (!reportElements.contains(element)) {
			logger.trace("Adding error report element "+element);
			reportElements.add(element);
		}
	}

	public int getNumElements() {
		return reportElements.size();
	}

	public Collection<IErrorReportElement> getElements() {
		// Returns the field itself, so a caller that changes this collection changes the report.
		return reportElements;
	}

	/**
	 * @return a collection of all {@link IProject} reportElements in the error report.
	 */
	public Collection<IProject> getProjects() {
		Collection<IProject> projects = new ArrayList<IProject>();
		
		for (IErrorReportElement elem : reportElements) {
			if(elem instanceof ProjectErrorReportElement) {
				ProjectErrorReportElement projectErrorReportElement = (ProjectErrorReportElement) elem;
				projects.add(projectErrorReportElement.getProject());
			}
		}		
		return projects;
	}

	public void clearProjects() {
		// Matches are gathered first and removed afterwards, because removing during the for-each
		// would throw ConcurrentModificationException.
		Collection<IErrorReportElement> deleteList = new ArrayList<IErrorReportElement>();		
		for(IErrorReportElement elem : reportElements) {
			if(elem instanceof ProjectErrorReportElement) {
				deleteList.add(elem);
			}
		}
		reportElements.removeAll(deleteList);
	}
	
	/**
	 * Example: a configuration element (1), an Eclipse log element (1) and a project with 10
	 * resources (10) give 12.
	 */
	public int getTotalWorkSteps() {
		int steps = 0;
		for (IErrorReportElement elem : reportElements) {
			steps += elem.getWorkSteps();
		}
		return steps;
	}

	public void createErrorReportZip(final File zipfile, IProgressMonitor monitor) throws IOException, CoreException {

		final IProgressMonitor progress;
		if(monitor == null) 
			progress = new NullProgressMonitor();
		else 
			progress = monitor;
	
		// A failed delete is only logged; FileOutputStream then truncates and overwrites the file.
		if(zipfile.exists()) {			
		    if (!zipfile.delete())
		      LogUtils.logError("com.sellazo.ide.errorreporter", String.format("Could not delete existing %s",zipfile));
		}
		FileOutputStream fos = new FileOutputStream(zipfile);
		try {
		    final ZipOutputStream zos = new ZipOutputStream(fos);
		    try {
		    	// Elements write in insertion order. An exception from any element ends the loop
		    	// and propagates, but both finally blocks still close the streams.
		    	for (IErrorReportElement elem : reportElements) {
		    		progress.subTask(String.format("Adding %s to error report", elem.getLabel()));
		    		elem.addToErrorReport(zos, progress);
		    	}
		    } finally {
		    	zos.close();
		    }
		} finally {
			fos.close();
		}
	}

	@Override
	public String toString() {
		return "Error report: "+reportElements.toString();
	}
}
