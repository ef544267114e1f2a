/*
 * Answers dialog requests from the C-SPY kernel by opening dialog classes registered under an
 * extension point and replying with a RESULT node. In non-interactive mode a request is only
 * logged and answered Cancel at once. Otherwise the work moves to the UI thread, which checks the
 * protocol version and message type, then walks the registered elements until one whose id matches
 * DIALOG_ID takes the command. currentDialog holds the one non-transient dialog being shown: later
 * commands with its id update it, transient dialogs open beside it, and other dialogs are refused
 * while it is set. A session listener closes that dialog when the session closes or disconnects.
 */
package com.sellazo.ide.common.dialogservice;

import com.sellazo.ide.common.LogUtils;
import com.sellazo.ide.common.ui.DoNotShowAgainManager;
import com.sellazo.ide.debugger.cdp.CDPException;
import com.sellazo.ide.debugger.cdp.cspy.CDPKernel;
import com.sellazo.ide.debugger.cdp.propertytree.PropertyTreeHolder;
import com.sellazo.ide.debugger.cdp.propertytree.PropertyTreeUtils;
import com.sellazo.ide.debugger.cdp.proto.CDP;
import com.sellazo.ide.debugger.cdp.services.ICDPCSpyService;
import com.sellazo.ide.debugger.kernel.ICSpyKernel;
import com.sellazo.ide.debugger.kernel.ICSpyServiceDescription;
import com.sellazo.ide.debugger.kernel.events.CSpyDebugEvent;
import com.sellazo.ide.debugger.kernel.events.PreSessionCloseEvent;
import com.sellazo.ide.debugger.kernel.events.SessionDisconnectedEvent;
import com.sellazo.ide.debugger.kernel.session.ICSpyDebugEventListener;

import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.MessageDialogWithToggle;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

/**
 * This class handles dialog service commands from the C-SPY kernel.
 */
public class CSpyDialogService implements ICDPCSpyService {
	private static final Logger logger = Logger
			.getLogger(CSpyDialogService.class);

	private final ICSpyServiceDescription description;
	private final CDPKernel kernel;
	/**
	 * Non-null only while a non-transient dialog's open() is running; both the shutdown listener
	 * and later commands read it on the UI thread.
	 */
	private ICSpyDialog currentDialog = null;
	/**
	 * compareAndSet lets only the first old-protocol command consider showing the warning, so it
	 * appears at most once per service instance.
	 */
	private final AtomicBoolean protocolWarningDisplayed = new AtomicBoolean(
			false);

	/**
	 * Extension point whose configuration elements supply the dialog classes; their id attribute
	 * is matched against DIALOG_ID.
	 */
	private final static String DIALOG_EXTENSION = "com.sellazo.ide.debugger.dialog";
	private final static String DIALOG_ID_ATTR = "id";

	public CSpyDialogService(ICSpyServiceDescription description,
			ICSpyKernel kernel) {
		this.description = description;
		this.kernel = (CDPKernel) kernel;
		this.currentDialog = null;

		kernel.getSession().addCSpyEventListener(new ICSpyDebugEventListener() {

			@Override
			public void handleEvent(CSpyDebugEvent event) {
				if (event instanceof PreSessionCloseEvent
						|| event instanceof SessionDisconnectedEvent) {
					Display d = getDisplay();
					// asyncExec on a disposed Display throws, so the close is skipped once the
					// workbench display is gone.
					if (d.isDisposed()) {
						return;
					}
					// Runs asynchronously on the UI thread.
					getDisplay().asyncExec(new Runnable() {
						@Override
						public void run() {
							if (currentDialog != null) {
								logger.debug("Closing active dialog on session shutdown.");
								// Closing makes the blocked open() return, so invokeDialog still
								// sends its reply and clears currentDialog.
								currentDialog.close();
							}
						}
					});
				}
			}
		});

	}

	@Override
	public ICSpyServiceDescription getDescription() {
		return description;
	}

	private Display getDisplay() {
		return PlatformUI.getWorkbench().getDisplay();
	}

	@Override
	public void handleServiceCommand(final CDPKernel kernel,
			final CDP.DebugCommand cmd) {

		if (!kernel.getInteractiveMode()) {
			// No UI.
			PropertyTreeHolder tree = new PropertyTreeHolder(
					cmd.getPropertyTree());
			String dialogId = tree.getStringProperty("DIALOG_ID");
			String action = tree.getStringProperty("ACTION");
			String body = tree.getStringProperty("BODY");

			// Only progress bar text is logged in full, for example DIALOG_ID PROGRESS_BAR, ACTION
			// UPDATE and BODY "Erasing" logs "Erasing"; a CLOSE or an empty body falls to the
			// generic message.
			if (dialogId.equals("PROGRESS_BAR") && !action.equals("CLOSE")
					&& body.length() > 0) {
				// Log progress bar messages.
				logger.debug("Progress bar dialog message: " + body);
			} else {
				logger.debug(String.format(
						"Dialog (%s) request (%s) in non-interactive mod.",
						dialogId, action));
			}

			replyTo(kernel, cmd, ICSpyDialog.Result.Cancel);
			return;
		}

		// Dialogs must run on the UI thread, and asyncExec returns at once so the calling kernel
		// thread is not held while a modal dialog waits for the user.
		getDisplay().asyncExec(new Runnable() {
			@Override
			public void run() {
				handleServiceCommandUI(kernel, cmd);
			}
		});

	}

	/**
	 * Copies the command and appends a RESULT child holding the enum ordinal (Ok 0, Cancel 1, Yes
	 * 2, No 3). The receiver and sender ids are passed back as they came, and a send failure is
	 * only logged.
	 */
	private void replyTo(CDPKernel kernel, CDP.DebugCommand cmd,
			ICSpyDialog.Result result) {
		CDP.DebugCommand reply = CDP.DebugCommand
				.newBuilder()
				.mergeFrom(cmd)
				.setPropertyTree(
						CDP.PropertyTree
								.newBuilder()
								.mergeFrom(cmd.getPropertyTree())
								.addChildren(
										PropertyTreeUtils.node("RESULT",
												result.ordinal()).build())).build();
		try {
			kernel.sendServiceReply(reply, cmd.getReceiverId(),
					cmd.getSenderId());
		} catch (CDPException e) {
			logger.error(e);
		}
	}

	protected boolean invokeDialog(String id, CDP.DebugCommand cmd,
			CDP.PropertyTree tree, IConfigurationElement element) {
		String elemId = element.getAttribute(CSpyDialogService.DIALOG_ID_ATTR);
		// A false return lets the caller move on to the next registered element.
		if (!elemId.equals(id)) {
			return false;
		}

		// A repeated command for the open dialog's id, such as a progress update, goes to
		// updateProperties, and a reply is sent only if that returns a result.
		if (currentDialog != null && id.equals(currentDialog.getId())) {
			// Update current running dialog.
			ICSpyDialog.Result result = currentDialog.updateProperties(tree);
			if (result != null) {
				replyTo(kernel, cmd, result);
			}
			return true;
		}

		ICSpyDialog dialog;
		try {
			// A new dialog instance is created for every request that is not an update.
			dialog = (ICSpyDialog) element.createExecutableExtension("class");
		} catch (CoreException e) {
			LogUtils.logError("com.sellazo.ide.common.dialogservice",
					"Failed to create dialog class", e);
			// Abort dialog processing.
			return false;
		}

		// Transient dialogs are never stored in currentDialog, so they do not block later dialogs;
		// they are opened and answered like any other.
		if (currentDialog != null && dialog.isTransient()) {
			// Show transient dialog without closing the current one.
			dialog.setProperties(tree);
			dialog.setId(id);
			ICSpyDialog.Result result = dialog.open(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell());
			// The reply carries the properties the dialog holds after closing, not the ones it
			// received.
			replyTo(kernel, CDP.DebugCommand.newBuilder().mergeFrom(cmd).setPropertyTree(dialog.getProperties()).build(), result);
			dialog.postReply();
			return true;
		}

		if (currentDialog != null) {
			// Non-transient dialog when there is currently a dialog open is an
			// error.
			LogUtils.logError("com.sellazo.ide.common.dialogservice",
					"Ignoring dialog command while dialog is already open");
			// Returning false makes handleServiceCommandUI keep searching and, if nothing else
			// matches, reply Cancel.
			return false;
		}

		CDP.PropertyTree bag = CDP.PropertyTree.newBuilder().mergeFrom(tree).build();
		dialog.setProperties(bag);
		dialog.setId(id);
		// Set before open() because open() blocks until the dialog closes, and commands that
		// arrive in the meantime must find it here to be treated as updates.
		currentDialog = dialog;
		try {
			ICSpyDialog.Result result = dialog.open(PlatformUI.getWorkbench()
					.getActiveWorkbenchWindow().getShell());
			CDP.DebugCommand reply = CDP.DebugCommand.newBuilder().mergeFrom(cmd)
					.setPropertyTree(dialog.getProperties()).build();

			replyTo(kernel, reply, result);

			dialog.postReply();
		} finally {
			// Cleared in finally so that an exception from open() or the reply does not leave
			// later non-transient dialogs refused.
			currentDialog = null;
		}
		return true;
	}

	protected void handleServiceCommandUI(CDPKernel kernel, CDP.DebugCommand cmd) {
		// Servers below protocol version 5 get an immediate Ok without any dialog, after the
		// one-time warning.
		if (kernel.getVersionInfo().getCdpVersion() < 5) {
			if (protocolWarningDisplayed.compareAndSet(false, true)) {
				boolean shouldDisplayWarning = DoNotShowAgainManager
						.getDefault().shouldDisplay(
								"cspyProtocolTooOldWarning");
				if (shouldDisplayWarning) {
					MessageDialogWithToggle
							.open(MessageDialog.WARNING,
									PlatformUI.getWorkbench()
											.getActiveWorkbenchWindow()
											.getShell(),
									"C-SPY protocol version too old",
									"The current C-SPY Server protocol version is too old to support dialogs (progress bars, message boxes, etc.). You need at least version 5, corresponding to IAR Embedded Workbench for ARM 6.30.",
									"Do not show again", false,
									DoNotShowAgainManager.getDefault()
											.getPreferenceStore(),
									"cspyProtocolTooOldWarning",
									MessageDialog.NONE);
				}
			}

			replyTo(kernel, cmd, ICSpyDialog.Result.Ok);
			return;
		}

		// Only INVOKE_DIALOG messages open dialogs; any other type is answered Cancel.
		if (cmd.getMessageType() != CDP.DebugCommand.MessageType.INVOKE_DIALOG) {
			replyTo(kernel, cmd, ICSpyDialog.Result.Cancel);
			return;
		}

		CDP.PropertyTree tree = cmd.getPropertyTree();
		String dialogId = PropertyTreeUtils.getValue(tree, "DIALOG_ID");
		try {
			// Elements are tried in registry order, and the first that returns true ends the
			// search.
			for (IConfigurationElement element : Platform
					.getExtensionRegistry().getConfigurationElementsFor(
							CSpyDialogService.DIALOG_EXTENSION)) {
				if (invokeDialog(dialogId, cmd, tree, element)) {
					return;
				}
			}

			logger.debug("No dialog implementation found for " + cmd);
			replyTo(kernel, cmd, ICSpyDialog.Result.Cancel);
		} catch (Exception e) {
			logger.error(
					"Exception thrown during invokeDialog(). Sending Result.Cancel to avoid deadlock.",
					e);
			replyTo(kernel, cmd, ICSpyDialog.Result.Cancel);
		}
	}
}
