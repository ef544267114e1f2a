package com.sellazo.ide.common.ui.status;

import com.sellazo.ide.common.LogUtils;
import com.sellazo.ide.common.providers.ISdkProvider;
import com.sellazo.ide.common.status.ICSpyStatusCode;
import com.sellazo.ide.common.status.ICSpyStatusDialogData;
import com.sellazo.ide.common.ui.Activator;
import com.sellazo.ide.common.ui.EwSetupPreferencePage;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.debug.core.IStatusHandler;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.statushandlers.StatusManager;

/**
 * Implements the IStatusHandler interface for C-SPY status codes.
 */
public class CSpyStatusHandler implements IStatusHandler {

    private static final Logger logger = Logger.getLogger(CSpyStatusHandler.class);


    /**
     * Handles a status by showing, blocking on or logging it, by displaying a
     * confirmation dialog, or by opening the Embedded Workbench setup page,
     * depending on the status code.
     */
    @Override
    public Object handleStatus(IStatus status, Object source)
                    throws CoreException {
        // The codes are a private protocol with callers; unknown codes are logged and report true.
        switch (status.getCode()) {
            case ICSpyStatusCode.ERR_SHOW:
                StatusManager.getManager().handle(status, StatusManager.SHOW);
                Activator.getDefault().getLog().log(status);
                return false;
            case ICSpyStatusCode.ERR_BLOCK:
                StatusManager.getManager().handle(status, StatusManager.BLOCK);
                Activator.getDefault().getLog().log(status);
                return false;
            case ICSpyStatusCode.ERR_LOG:
                StatusManager.getManager().handle(status, StatusManager.LOG);
                return false;
            case ICSpyStatusCode.ERR_DIALOG:
                // For ERR_DIALOG the source must carry dialog data; any other source is logged
                // and rejected.
                if (source instanceof ICSpyStatusDialogData) {
                    return openConfirmRunnableDialog(status, (ICSpyStatusDialogData) source);
                }
                // A null source would fail here at getClass() with a NullPointerException.
                LogUtils.logError("com.sellazo.ide.common.ui", "Invalid dialog data object type ("
                        + source.getClass().getSimpleName() + ") for status: " + status);
                return false;
            case ICSpyStatusCode.ERR_EW_PATH_UNDEFINED:

                // For ERR_EW_PATH_UNDEFINED the source must be an SDK provider so the setup page
                // can be opened for it.
                if (source instanceof ISdkProvider) {
                    EwSetupPreferencePage.showForProvider((ISdkProvider) source);
                    return true;
                }
                LogUtils.logError("com.sellazo.ide.common.ui", "Cannot set path to Embedded Workbench installation. The supplied source object is not an sdk provider ("
                        + source.getClass().getSimpleName() + ") for status: " + status);
                return false;

            default:
                StatusManager.getManager().handle(status, StatusManager.LOG);
                return true;
        }
    }

    private IStatus openConfirmRunnableDialog(final IStatus status, final ICSpyStatusDialogData data) {
        // Without a workbench there is no display, so no dialog is shown and OK is returned as if
        // handled.
        if (!PlatformUI.isWorkbenchRunning()) {
            // Without a running workbench there is no display to show the dialog on.
            // It is up to the calling code to manage this situation.
            LogUtils.logError("com.sellazo.ide.common.ui", "Unable to display dialog for status " + status);
            return Status.OK_STATUS;
        }

        final Display display = PlatformUI.getWorkbench().getDisplay();
        // Released once the dialog closes, which ends the monitoring job's wait loop.
        final CountDownLatch dialogIsDone = new CountDownLatch(1);

        // This Runnable is used to open the termination dialog.
        // It is used in different ways depending on the thread on which openConfirmRunnableDialog is called:
        // -if called on the ui thread, it schedules a Job that monitors the ui thread and then opens the dialog directly.
        // -if called on a non-ui thread, then this thread will
        // 1) schedule an async execution on the ui thread (using Display.asyncExec()
        // 2) schedule a Job that monitors the ui thread until the execution from step 1) is complete
        final Runnable openDialogRunnable = new Runnable() {
            @Override
            public void run() {
                if (logger.isDebugEnabled()) {
                    logger.debug("Displaying status dialog for " + status + ", with data: " + data);
                }
                final Shell shell = display.getActiveShell();

                final List<ICSpyStatusDialogData.ButtonData> buttons = data.getButtons();
                // Button order matters: the dialog's return code is the index into this list.
                String[] buttonLabels = new String[buttons.size()];
                for (int i = 0; i < buttons.size(); i++) {
                    buttonLabels[i] = buttons.get(i).label;
                }

                // The last argument makes the second button the default, so data must supply at
                // least two buttons.
                MessageDialog dialog = new MessageDialog(
                    shell,
                    data.getTitle(),
                    null,
                    data.getText(),
                    MessageDialog.NONE,
                    buttonLabels,
                    1);

                dialog.setBlockOnOpen(true);
                final int returnCode = dialog.open();
                // Counted down before the chosen action runs, so monitoring stops even if that
                // action blocks or throws.
                dialogIsDone.countDown();

                // Closing the dialog without pressing a button returns -1, which falls to the
                // cancel branch.
                if (0 <= returnCode && returnCode < buttons.size()) {
                    final ICSpyStatusDialogData.ButtonData buttonData = buttons.get(returnCode);
                    logger.debug("User pressed button " + buttonData.label);
                    final Runnable toRun = buttonData.action;
                    if (toRun != null) {
                        toRun.run();
                    } else {
                        logger.debug("Null action for button " + buttonData.label);
                    }
                } else {
                    logger.debug("Status dialog canceled with return code: " + returnCode);
                }
            }
        };

        // Prepare the dialog to be monitored by a high-priority Job
        final Job monitorUiJob = new Job("Monitoring UI") {
            @Override
            protected IStatus run(IProgressMonitor monitor) {
                try {
                    if (logger.isDebugEnabled()) logger.debug("Monitoring UI thread to prevent deadlocks before the status dialog has completed");
                    // Checks the UI thread every 500 ms until the dialog is done.
                    while (!dialogIsDone.await(500, TimeUnit.MILLISECONDS)) {
                        final Thread displayThread = display.getThread();

                        final Thread.State state = displayThread.getState();
                        logger.isDebugEnabled();

                        // A UI thread that is waiting while the dialog is not yet done is taken as
                        // blocked, and is interrupted to free it.
                        if (state == Thread.State.WAITING || state == Thread.State.TIMED_WAITING) {
                            logger.error("Interrupting display thread");
                            if (logger.isDebugEnabled()) logger.debug("at " + Arrays.toString(displayThread.getStackTrace()));

                            displayThread.interrupt();
                        }
                    }
                    logger.debug("UI thread monitoring is now complete");
                } catch (InterruptedException e) {
                    logger.error("Interrupted while waiting for the termination dialog to be displayed", e);
                }

                return Status.OK_STATUS;
            }
        };

        // Interactive priority and system mode let the monitor start quickly without showing up in
        // the progress view.
        monitorUiJob.setPriority(Job.INTERACTIVE);
        monitorUiJob.setSystem(true);

        // On the UI thread the job is scheduled first, because the blocking dialog call returns
        // only after it closes.
        if (Display.getCurrent() != null) {
            monitorUiJob.schedule();
            openDialogRunnable.run();
        } else {
            logger.info("Scheduling termination dialog in the UI thread");
            // Off the UI thread the caller does not wait for the dialog, so OK is returned before
            // any button is chosen.
            display.asyncExec(openDialogRunnable); // schedule the message dialog to appear asynchronously
            monitorUiJob.schedule(); // a high-priority Job will monitor the UI thread and interrupt it if it should get blocked waiting for the Termination dialog.
        }

        return Status.OK_STATUS;
    }
}
