/*
 * Runs the error-report command on the UI thread: it opens the selection dialog, asks where to
 * save the zip, writes the report on a background thread under a progress dialog, and then reports
 * the result. Any exception from the background write is kept in an AtomicReference and rethrown
 * once the progress dialog returns. That exception, and any other failure after the save location
 * is chosen, is logged instead of being passed to the caller. The result dialog's "show contents"
 * toggle is stored in the plugin's preference store, so the next report starts from the last
 * choice.
 */
package com.sellazo.ide.errorreporter.handlers;

import com.sellazo.ide.common.LogUtils;
import com.sellazo.ide.errorreporter.Activator;
import com.sellazo.ide.errorreporter.ErrorReport;
import com.sellazo.ide.errorreporter.ui.ErrorReporterDialog;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.atomic.AtomicReference;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.MessageDialogWithToggle;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.program.Program;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.handlers.HandlerUtil;

public class ErrorReporterHandler extends AbstractHandler {

    private static final String LAUNCH_ERROR_REPORT_PREFERENCE_KEY = "launch_error_report";

    @Override
    public Object execute(ExecutionEvent event) throws ExecutionException {

        // Throws ExecutionException when there is no active workbench window, so the dialogs below
        // always have a parent shell.
        IWorkbenchWindow window = HandlerUtil.getActiveWorkbenchWindowChecked(event);

        ErrorReporterDialog dialog = new ErrorReporterDialog(window.getShell());

        // If the dialog is cancelled, nothing is written and the method simply returns.
        if (dialog.open() == Window.OK) {

            final ErrorReport errorReport = dialog.getErrorReport();
            final FileDialog dlg = new FileDialog(window.getShell(), SWT.SAVE);
            // With overwrite set, the SWT dialog asks the user to confirm before an existing file
            // is replaced.
            dlg.setOverwrite(true);
            dlg.setFileName("error-report.zip");
            dlg.setFilterPath(System.getProperty("user.home"));
            dlg.setText("Select error report filename");

            // open() returns null when the user cancels the save dialog.
            if (dlg.open() != null) {
                try {
                    File path = new File(dlg.getFilterPath());
                    // Joins the chosen folder and file name, then makes the path canonical; an
                    // IOException here falls through to the logging catch below.
                    final File errorReportZip = new File(path, dlg.getFileName()).getCanonicalFile();

                    // Holds any exception thrown while the report is written in the background
                    final AtomicReference<Exception> excRef = new AtomicReference<>();

                    ProgressMonitorDialog pmdlg = new ProgressMonitorDialog(window.getShell());
                    // fork=true runs the runnable on a non-UI thread and cancelable=true allows
                    // cancelling; InvocationTargetException or InterruptedException from run() is
                    // also caught and logged below.
                    pmdlg.run(true, true, new IRunnableWithProgress() {

                        @Override
                        public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
                            // The total work comes from the report, so the progress bar tracks how
                            // many steps createErrorReportZip reports to the monitor.
                            monitor.beginTask("Creating error report", errorReport.getTotalWorkSteps());
                            try {
                                errorReport.createErrorReportZip(errorReportZip, monitor);
                            } catch (Exception e) {
                                // The exception is stored here instead of being thrown, so that
                                // monitor.done() below still runs.
                                excRef.set(e);
                            }
                            monitor.done();
                        }
                    });

                    // Rethrowing on the UI thread sends the failure to the logging catch and skips
                    // the success dialog.
                    if (excRef.get() != null) {
                        throw excRef.get();
                    }

                    IPreferenceStore preferenceStore = Activator.getDefault().getPreferenceStore();
                    boolean initialToggleState = preferenceStore
                            .getBoolean(LAUNCH_ERROR_REPORT_PREFERENCE_KEY);

                    // The last two arguments are null, so the dialog itself stores nothing; the
                    // toggle is written to the preference store explicitly afterwards.
                    MessageDialogWithToggle resdlg = MessageDialogWithToggle.openInformation(window.getShell(),
                            "Error report created", String.format("Created error report: %s", errorReportZip),
                            "Show contents?", initialToggleState, null, null);
                    preferenceStore.setValue(LAUNCH_ERROR_REPORT_PREFERENCE_KEY,
                            resdlg.getToggleState());
                    if (resdlg.getToggleState()) {
                        // Opens the zip with whatever program the operating system associates with
                        // it.
                        Program.launch(errorReportZip.toString());
                    }

                } catch (Exception e) {
                    LogUtils.logError("com.sellazo.ide.errorreporter", "Could not write error report.", e);
                }
            }

        }

        return null;
    }
}
