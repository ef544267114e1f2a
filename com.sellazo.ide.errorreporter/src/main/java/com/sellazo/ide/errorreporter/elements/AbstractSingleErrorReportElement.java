/*
 * Base for elements that add exactly one zip entry. addToErrorReport opens an entry named by
 * getZipFileEntryName, lets the subclass write text into it, and reports one unit of work.
 * Equality and hashing use the entry name, so ErrorReport.addElement treats two elements with the
 * same entry name as duplicates.
 */
package com.sellazo.ide.errorreporter.elements;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.eclipse.core.runtime.IProgressMonitor;

abstract class AbstractSingleErrorReportElement implements IErrorReportElement {
		
	public abstract String getZipFileEntryName();
	
	public abstract void writeElement(Writer writer) throws IOException;
	
	@Override
	public void addToErrorReport(ZipOutputStream zos, IProgressMonitor monitor) throws IOException {
		zos.putNextEntry(new ZipEntry(getZipFileEntryName()));
		// The writer is left open, since closing it would end the zip. Subclasses must flush it so
		// their text reaches this entry before the next putNextEntry. OutputStreamWriter uses the
		// platform default charset.
		writeElement(new OutputStreamWriter(zos));
		monitor.worked(1);
	}

	@Override
	public String toString() {
		return String.format("ErrorReportElement[%s]", getZipFileEntryName());
	}
	
	@Override
	public boolean equals(Object obj) {
		if(obj == null) {
			return false;
		}
		
		if(obj == this) {
			return true;
		}
		
		// This compares across subclasses: a FileErrorReportElement for a file named "Eclipse.log"
		// equals an EclipseLogErrorReportElement.
		if(obj instanceof AbstractSingleErrorReportElement) {
			AbstractSingleErrorReportElement element = (AbstractSingleErrorReportElement) obj;			
			return element.getZipFileEntryName().equals(this.getZipFileEntryName());				
		}
		
		return false;
	}
	
	@Override
	public int hashCode() {
		return getZipFileEntryName().hashCode();
	}
	
	
}
