/*
 * Opens the source file of an element that carries a source location and puts the caret at the
 * element's start line and column. The view-site and no-argument overloads only find a workbench
 * page and pass it to the page overload, which does all the work. That overload builds a local
 * file URI from the element's absolute path and opens an editor on it. It then gets a text editor,
 * directly or through an adapter, reads the document from its TextFileDocumentProvider and turns
 * the one-based line and column into a document offset. Failures are logged, never thrown to the
 * caller.
 */
package com.sellazo.ide.common.ui;

import com.sellazo.ide.common.LogUtils;
import com.sellazo.ide.common.ui.internal.MessagesCommonUi;
import com.sellazo.ide.common.ui.model.IElementWithSourceLocation;

import java.net.URI;
import java.net.URISyntaxException;

import org.apache.log4j.Logger;
import org.eclipse.core.filesystem.EFS;
import org.eclipse.core.filesystem.IFileStore;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.URIUtil;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.editors.text.TextFileDocumentProvider;
import org.eclipse.ui.ide.IDE;
import org.eclipse.ui.texteditor.IDocumentProvider;
import org.eclipse.ui.texteditor.ITextEditor;

/**
 * Helper class for utility methods concerning opening C-SPY source editors.
 * 
 */
public class CSpyEditorUtils {

	private static Logger logger = Logger.getLogger(CSpyEditorUtils.class);
	
	public static void openAndPositionEditor(IViewSite site, IElementWithSourceLocation elem) {
		openAndPositionEditor(site.getPage(), elem);
	}
	
	public static void openAndPositionEditor(IWorkbenchPage page, IElementWithSourceLocation elem) {
		IPath path = new Path(elem.getFilename());
		// A relative path is rejected because the file URI built below needs an absolute location.
		if (!path.isAbsolute()) {
			logger.error("Element has non-absolute path " + elem.getFilename());
			return;
		}
		
		try {
			URI uri = URIUtil.fromString("file://" + (path.getDevice() != null ? "/" : "") + path);
			
			// Going through the local file system store means the file does not have to belong to
			// a workspace project.
			IFileStore fileStore = EFS.getLocalFileSystem().getStore(uri);
			IEditorPart editor = IDE.openEditorOnFileStore(page, fileStore);
			
			logger.trace("Opened editor " + editor);
			
			ITextEditor textEditor;
			if (editor instanceof ITextEditor) {
				textEditor = (ITextEditor)editor;
			}
			else {
				// The editor is not a text editor itself, ask it for its text editor
				textEditor = editor.getAdapter(ITextEditor.class);
			}

			if (textEditor != null) {
				IDocumentProvider docProvider = textEditor.getDocumentProvider();
				
				// Only a TextFileDocumentProvider can supply the document for the offset
				// calculation, so other providers end the attempt here.
				if (!(docProvider instanceof TextFileDocumentProvider)) {
					logger.error("Cannot browse element. The associated file is not text-based.");
					return;
				}
				
				TextFileDocumentProvider textProvider = (TextFileDocumentProvider)docProvider;
				IDocument doc = textProvider.getDocument(textEditor.getEditorInput());
				try {
					int lineOfs = doc.getLineOffset(elem.getStartLine() - 1);
					textEditor.selectAndReveal(lineOfs + elem.getStartColumn() - 1, 0);
				} catch (BadLocationException e) {
					logger.error(e);
				}
			}
			else {
				logger.error("The element's file " + elem.getFilename() + " is not associated to a text editor.");
			}
		} catch (PartInitException e) {
			LogUtils.logError("com.sellazo.ide.common.ui", 
					MessagesCommonUi.CSpyEditorUtils_CannotOpenEditor_ErrorText, e);
		} catch (URISyntaxException e) {
			LogUtils.logError("com.sellazo.ide.common.ui", "Failed to open editor on path: " + path, e);
		}
	}
	
	public static void openAndPositionEditor(IElementWithSourceLocation elem) {
		IWorkbenchPage activePage = PlatformUI.getWorkbench().
				getActiveWorkbenchWindow().getActivePage();
		// With no active page the call silently does nothing.
		if (activePage == null) {
			return;
		}
		
		openAndPositionEditor(activePage, elem);
	}
}
