/*
 * Work moves in three hops: displaySource or a suspend event hands it to the session's DSF
 * executor, the IStack service gives the frame's file and line there, and showSource moves to the
 * SWT display thread to open the editor. The adapter owns the services tracker and its listener
 * registration from construction until dispose. Each failed step ends quietly: no service, no
 * thread, no file name or no source element shows nothing.
 */
package com.sellazo.ide.debugger.dsf.ui.sourcelookup;

import com.sellazo.ide.common.LogUtils;
import com.sellazo.ide.debugger.dsf.ui.Activator;

import java.util.concurrent.RejectedExecutionException;

import org.apache.log4j.Logger;
import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.DsfRunnable;
import org.eclipse.cdt.dsf.datamodel.DMContexts;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.debug.service.IRunControl;
import org.eclipse.cdt.dsf.debug.service.IRunControl.IContainerDMContext;
import org.eclipse.cdt.dsf.debug.service.IRunControl.IExecutionDMContext;
import org.eclipse.cdt.dsf.debug.service.IStack;
import org.eclipse.cdt.dsf.debug.service.IStack.IFrameDMContext;
import org.eclipse.cdt.dsf.debug.service.IStack.IFrameDMData;
import org.eclipse.cdt.dsf.debug.ui.viewmodel.SteppingController;
import org.eclipse.cdt.dsf.service.DsfServiceEventHandler;
import org.eclipse.cdt.dsf.service.DsfServicesTracker;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.cdt.dsf.ui.viewmodel.datamodel.IDMVMContext;
import org.eclipse.core.filesystem.EFS;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.Adapters;
import org.eclipse.debug.core.sourcelookup.ISourceLookupDirector;
import org.eclipse.debug.core.sourcelookup.containers.LocalFileStorage;
import org.eclipse.debug.ui.sourcelookup.ISourceDisplay;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IRegion;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IDE;
import org.eclipse.ui.texteditor.ITextEditor;

/**
 * Shows the source of a debug session's stack frames: the frame's file, looked up through the
 * launch's source lookup director, opens in an editor with the frame's line selected. The Debug
 * view asks for the selected frame; on every suspend the top frame of the program's first thread
 * is shown, unless the stepping controller has already sent the next queued step.
 */
public class CSpySourceDisplayAdapter implements ISourceDisplay {

	private static final Logger logger = Logger.getLogger(CSpySourceDisplayAdapter.class);

	private final DsfSession session;
	private final ISourceLookupDirector sourceLookupDirector;
	private final SteppingController steppingController;
	private final DsfServicesTracker tracker;

	public CSpySourceDisplayAdapter(DsfSession session, ISourceLookupDirector sourceLookupDirector,
			SteppingController steppingController) {
		this.session = session;
		this.sourceLookupDirector = sourceLookupDirector;
		this.steppingController = steppingController;
		// The tracker is bound to this session's id, so IRunControl and IStack are always this
		// session's services.
		this.tracker = new DsfServicesTracker(Activator.getDefault().getBundleContext(), session.getId());
		// This registration is what makes eventDispatched receive suspend events; dispose must be
		// called to undo it and to release the tracker.
		session.addServiceEventListener(this, null);
	}

	public void dispose() {
		// The listener is removed first, so no later suspend event starts a lookup with the
		// disposed tracker.
		session.removeServiceEventListener(this);
		tracker.dispose();
	}

	@Override
	public void displaySource(Object element, final IWorkbenchPage page, boolean forceSourceLookup) {
		// Only view-model elements carry a data-model context; selecting a thread or process has
		// no frame ancestor and returns early.
		IDMContext dmc = element instanceof IDMVMContext ? ((IDMVMContext) element).getDMContext() : null;
		final IFrameDMContext frame = DMContexts.getAncestorOfType(dmc, IFrameDMContext.class);
		if (frame == null) {
			return;
		}
		try {
			// DSF services may only be called on the session executor, while displaySource is
			// called by the Debug view.
			session.getExecutor().execute(new DsfRunnable() {
				@Override
				public void run() {
					showFrame(frame, page);
				}
			});
		} catch (RejectedExecutionException e) {
			// the session is over
		}
	}

	@DsfServiceEventHandler
	public void eventDispatched(IRunControl.ISuspendedDMEvent event) {
		IRunControl runControl = tracker.getService(IRunControl.class);
		final IStack stack = tracker.getService(IStack.class);
		IContainerDMContext program = DMContexts.getAncestorOfType(event.getDMContext(), IContainerDMContext.class);
		// While the stepping controller is stepping, no frame is shown for this suspend.
		if (steppingController.isStepping() || runControl == null || stack == null || program == null) {
			return;
		}
		runControl.getExecutionContexts(program,
				new DataRequestMonitor<IExecutionDMContext[]>(session.getExecutor(), null) {
					@Override
					protected void handleSuccess() {
						// A program with no threads has no frame to show.
						if (getData().length == 0) {
							return;
						}
						// The first thread is used even if the suspend event came from another
						// thread of the program.
						stack.getTopFrame(getData()[0], new DataRequestMonitor<IFrameDMContext>(session.getExecutor(), null) {
							@Override
							protected void handleSuccess() {
								// No page is given here, so showSource falls back to the active
								// window's active page.
								showFrame(getData(), null);
							}
						});
					}
				});
	}

	private void showFrame(IFrameDMContext frame, final IWorkbenchPage page) {
		// The service is looked up again because this runs later on the executor and may run after
		// the service is gone.
		IStack stack = tracker.getService(IStack.class);
		if (stack == null) {
			return;
		}
		stack.getFrameData(frame, new DataRequestMonitor<IFrameDMData>(session.getExecutor(), null) {
			@Override
			protected void handleSuccess() {
				String file = getData().getFile();
				// A null or empty file name skips the director; a name it cannot resolve also
				// gives null and is only logged at debug level.
				Object sourceElement = file == null || file.isEmpty() ? null : sourceLookupDirector.getSourceElement(file);
				if (sourceElement != null) {
					showSource(sourceElement, getData().getLine(), page);
				} else {
					logger.debug("No source found for frame " + getData().getFunction() + " in " + file); //$NON-NLS-1$ //$NON-NLS-2$
				}
			}
		});
	}

	/**
	 * Opens a source element (a workspace file or a file on disk) in an editor of the page, or of
	 * the active page if null, and selects the line. Called on the session's executor.
	 *
	 * @param line the one-based line
	 */
	protected void showSource(final Object sourceElement, final int line, final IWorkbenchPage page) {
		// Without a running workbench there is no display to open an editor on.
		if (!PlatformUI.isWorkbenchRunning()) {
			return;
		}
		// Editors must be opened on the display thread; asyncExec lets the executor go on without
		// waiting for the UI.
		PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {
			@Override
			public void run() {
				IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
				// A page from displaySource wins; otherwise the active window's active page is
				// used, and with no active window nothing opens.
				IWorkbenchPage target = page != null ? page : window != null ? window.getActivePage() : null;
				if (target != null) {
					openEditor(target, sourceElement, line);
				}
			}
		});
	}

	private static void openEditor(IWorkbenchPage page, Object sourceElement, int line) {
		try {
			IEditorPart editor;
			if (sourceElement instanceof IFile) {
				// Passing false opens or brings up the editor without activating it.
				editor = IDE.openEditor(page, (IFile) sourceElement, false);
			} else if (sourceElement instanceof LocalFileStorage) {
				// A file outside the workspace is opened through the local file system's store for
				// its URI.
				editor = IDE.openEditorOnFileStore(page,
						EFS.getLocalFileSystem().getStore(((LocalFileStorage) sourceElement).getFile().toURI()));
			} else {
				// Any other kind of source element is not shown.
				return;
			}
			// Adapting also finds a text editor behind an editor part that is not itself an
			// ITextEditor.
			ITextEditor textEditor = Adapters.adapt(editor, ITextEditor.class);
			if (textEditor != null && line > 0) {
				IRegion region = textEditor.getDocumentProvider().getDocument(textEditor.getEditorInput())
						.getLineInformation(line - 1);
				// Selects the whole text of that line and scrolls it into view.
				textEditor.selectAndReveal(region.getOffset(), region.getLength());
			}
		} catch (PartInitException | BadLocationException e) {
			// A line past the end of the document raises BadLocationException and is logged here
			// together with failures to open the editor.
			LogUtils.logError(Activator.PLUGIN_ID, "Cannot show the source of " + sourceElement, e); //$NON-NLS-1$
		}
	}
}
