/*
 * Runs a modal progress dialog whose state is pushed in while it is open. open builds the dialog
 * from the initial properties and blocks. Meanwhile, updateProperties decodes an ACTION string
 * from each new property tree and either sets the bar's value, replaces its label, or closes it.
 * Closing an indeterminate bar is immediate. A determinate bar is first filled to its maximum and
 * closed half a second later on the UI thread.
 */
package com.sellazo.ide.common.dialogs.progressbar;

import com.sellazo.ide.common.dialogs.AbstractCSpyDialog;
import com.sellazo.ide.common.dialogservice.ICSpyDialog;
import com.sellazo.ide.debugger.cdp.propertytree.PropertyTreeHolder;
import com.sellazo.ide.debugger.cdp.proto.CDP;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.progress.UIJob;

public class ProgressBarDialog extends AbstractCSpyDialog {
    private final static Logger logger = Logger.getLogger(ProgressBarDialog.class);
    private ProgressBarDialogImpl dialog;

    /**
     * Constant names must match the ACTION strings exactly because Actions.valueOf is used. An
     * unrecognised string throws IllegalArgumentException.
     */
    enum Actions {
        SET_VALUE, SET_TEXT, CLOSE
    }

    @Override
    public ICSpyDialog.Result open(Shell shell) {
        dialog = new ProgressBarDialogImpl(shell, getProperties());
        // Blocks until the dialog closes, while later updates arrive through updateProperties;
        // Cancel if the user cancelled it.
        return dialog.open() == Window.CANCEL ? ICSpyDialog.Result.Cancel : ICSpyDialog.Result.Ok;
    }

    @Override
    public void close() {
        if (dialog != null) {
            if (dialog.isIndeterminate()) {
                dialog.close();
            }
            else {
                // Filling the bar to its maximum before the delayed close lets the user see it
                // complete.
                dialog.setValue(dialog.getMax());

                Job job = new UIJob("Closing progress bar") {
                    @Override
                    public IStatus runInUIThread(IProgressMonitor monitor) {
                        dialog.close();
                        return Status.OK_STATUS;
                    }
                };

                // Marking the job as a system job keeps it out of the Eclipse progress views.
                job.setSystem(true);
                // The close runs 500 ms later, inside a UIJob, so dialog.close executes on the UI
                // thread.
                job.schedule(500);
            }
        }
    }

    @Override
    public ICSpyDialog.Result updateProperties(CDP.PropertyTree bag) {
        PropertyTreeHolder helper = new PropertyTreeHolder(bag);
        Actions action;

        // Updates that arrive before open has created the dialog are answered with Ok and
        // otherwise ignored.
        if (dialog == null) {
            return ICSpyDialog.Result.Ok;
        }

        action = Actions.valueOf(helper.getStringProperty("ACTION"));
        switch (action) {
            case SET_VALUE:
                dialog.setValue(helper.getIntegerProperty("VALUE"));
                logger.debug("Progress bar label value to: " + dialog.getValue());
                return ICSpyDialog.Result.Ok;
            case SET_TEXT:
                dialog.setLabel(helper.getStringProperty("BODY"));
                logger.debug("Progress bar label set to: " + dialog.getLabel());
                return ICSpyDialog.Result.Ok;
            case CLOSE:
                // After close, CLOSE reaches the final return and yields null rather than a
                // Result.
                close();
                break;
        }
        return null;
    }

    @Override
    public String toString() {

        // Before open, there are no widgets to read the label or value from.
        if (dialog == null) {
            return "ProgressBarDialog [uninitialized]";
        }

        return String.format("ProgressBarDialog [text=%s, value=%d]", dialog.getLabel(), dialog.getValue());
    }

}
