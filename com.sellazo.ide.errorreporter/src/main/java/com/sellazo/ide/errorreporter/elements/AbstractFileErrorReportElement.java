/*
 * Base for elements whose content is a text file on disk. Subclasses supply the file, and
 * writeElement copies it line by line into the writer that addToErrorReport opens on the zip
 * entry. getWorkspace gives the workspace root folder, for files kept under it.
 */
package com.sellazo.ide.errorreporter.elements;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.Writer;

import org.eclipse.core.resources.ResourcesPlugin;

public abstract class AbstractFileErrorReportElement extends AbstractSingleErrorReportElement {
	
	protected abstract File getFile();

	protected File getWorkspace() {
		return new File(ResourcesPlugin.getWorkspace().getRoot().getLocation().toOSString());
	}

	@Override
	public void writeElement(Writer writer) throws IOException {
		BufferedWriter bwriter = new BufferedWriter(writer);	
		File file = getFile();
		// A missing file throws FileNotFoundException, which propagates out of
		// createErrorReportZip and stops the remaining elements.
		if (!file.exists()) {
			throw new FileNotFoundException(file.toString());
		}
		String line;
		final BufferedReader reader = new BufferedReader(new FileReader(file));
		try {
			// readLine drops line endings and newLine writes the platform separator, so a file's
			// line breaks may change in the copy.
			while((line = reader.readLine()) != null) {
				bwriter.write(line);
				bwriter.newLine();
			}
			// Flushing is required because the writer is never closed; closing it would close the
			// whole zip stream.
			bwriter.flush();
		} finally {
			reader.close();
		}
	}


}
