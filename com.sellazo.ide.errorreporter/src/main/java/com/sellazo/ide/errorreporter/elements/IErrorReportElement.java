package com.sellazo.ide.errorreporter.elements;

import java.io.IOException;
import java.util.zip.ZipOutputStream;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;

/**
 * One contributor to an error report zip, which writes its own entries and reports its progress.
 */
public interface IErrorReportElement {
	
	/**
	 * @return The number of work units that addToErrorReport() is expected to report as completed.
	 */
	int getWorkSteps();

	/**
	 * Must leave the zip stream open because later elements keep writing to it.
	 */
	void addToErrorReport(ZipOutputStream zos,
			IProgressMonitor monitor) throws IOException, CoreException;

	String getLabel();	
}
