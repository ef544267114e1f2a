/*
 * Dialog that builds an ErrorReport from the user's choices while it is open. Two checkboxes, both
 * checked at first, control the log-file elements and the configuration element: unchecking
 * removes every element of the matching types, and checking adds new instances. A button opens a
 * list of workspace projects and replaces the report's projects with the ones picked. Because the
 * report changes as each control is used, the caller only has to read getErrorReport() after OK.
 */
package com.sellazo.ide.errorreporter.ui;

import com.sellazo.ide.errorreporter.ErrorReport;
import com.sellazo.ide.errorreporter.elements.ConfigurationErrorReportElement;
import com.sellazo.ide.errorreporter.elements.EclipseLogErrorReportElement;
import com.sellazo.ide.errorreporter.elements.IARPluginsLogErrorReportElement;
import com.sellazo.ide.errorreporter.elements.IErrorReportElement;
import com.sellazo.ide.errorreporter.elements.ProjectErrorReportElement;

import java.util.Iterator;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.dialogs.ListSelectionDialog;
import org.eclipse.wb.swt.ResourceManager;

public class ErrorReporterDialog extends TitleAreaDialog {

    private final Logger logger = Logger.getLogger("com.sellazo.ide.errorreporter");
    /**
     * Created together with the dialog and changed by the selection listeners below; the handler
     * reads it once the dialog closes with OK.
     */
    private final ErrorReport errorReport = new ErrorReport();
    private Button btnLogFiles;
    private Button btnSoftwareConfiguration;

    /**
     * Create the dialog.
     */
    public ErrorReporterDialog(Shell parentShell) {
        super(parentShell);
    }

    public ErrorReport getErrorReport() {
        return errorReport;
    }

    @Override
    protected Control createDialogArea(Composite parent) {

        setTitleImage(ResourceManager.getPluginImage("org.eclipse.debug.ui", "/icons/full/wizban/debug_wiz.png"));
        getShell().setText("Create IAR Embedded Workbench error report");
        setTitle("Select what to include in report");

        Composite area = (Composite) super.createDialogArea(parent);
        Composite container = new Composite(area, SWT.NONE);

        container.setLayout(new GridLayout(1, false));

        GridData containerLayoutData = new GridData(GridData.FILL_BOTH);
        // Fixed height hint of 124 pixels for the checkbox and button column.
        containerLayoutData.heightHint = 124;
        containerLayoutData.grabExcessHorizontalSpace = false;

        container.setLayoutData(containerLayoutData);

        btnLogFiles = new Button(container, SWT.CHECK);
        btnLogFiles.setSelection(true);
        btnLogFiles.addSelectionListener(new SelectionAdapter() {

            @Override
            public void widgetSelected(SelectionEvent evt) {
                // When the listener runs, getSelection() already gives the new checked state, so
                // false means the box was just unchecked.
                if (!btnLogFiles.getSelection()) {
                    // Uses the iterator's remove so elements can be dropped while looping without
                    // a ConcurrentModificationException.
                    Iterator<IErrorReportElement> it = errorReport.getElements().iterator();
                    while (it.hasNext()) {
                        IErrorReportElement e = it.next();
                        if (e instanceof EclipseLogErrorReportElement ||
                                e instanceof IARPluginsLogErrorReportElement) {
                            logger.trace("Removing error report element " + e);
                            it.remove();
                        }
                    }
                } else {
                    // Checking the box again adds new element instances rather than restoring the
                    // ones removed earlier.
                    errorReport.addElement(new EclipseLogErrorReportElement());
                    errorReport.addElement(new IARPluginsLogErrorReportElement());
                }
            }
        });
        btnLogFiles.setToolTipText("Include the Eclipse .log file and IAR-plugins.log.\n");
        btnLogFiles.setText("Log files");

        // The box was checked just above, so this branch always runs and makes the initial report
        // match the initial checkbox state.
        if (btnLogFiles.getSelection()) {
            errorReport.addElement(new EclipseLogErrorReportElement());
            errorReport.addElement(new IARPluginsLogErrorReportElement());
        }

        btnSoftwareConfiguration = new Button(container, SWT.CHECK);
        btnSoftwareConfiguration.setSelection(true);
        btnSoftwareConfiguration
                .setToolTipText(
                        "Include the information about your hardware and which software you have installed.");
        btnSoftwareConfiguration.addSelectionListener(new SelectionAdapter() {

            @Override
            public void widgetSelected(SelectionEvent evt) {
                // Same remove-on-uncheck, add-on-check pattern as the log-file checkbox, here for
                // configuration elements only.
                if (!btnSoftwareConfiguration.getSelection()) {
                    Iterator<IErrorReportElement> it = errorReport.getElements().iterator();
                    while (it.hasNext()) {
                        IErrorReportElement e = it.next();
                        if (e instanceof ConfigurationErrorReportElement) {
                            logger.trace("Removing error report element " + e);
                            it.remove();
                        }
                    }
                } else {
                    errorReport.addElement(new ConfigurationErrorReportElement());
                }
            }
        });
        btnSoftwareConfiguration.setText("Hardware/software configuration");

        // Always true at this point, so the configuration element is in the report from the start.
        if (btnSoftwareConfiguration.getSelection()) {
            errorReport.addElement(new ConfigurationErrorReportElement());
        }

        Button btnSelectProjects = new Button(container, SWT.NONE);
        btnSelectProjects.setToolTipText("Select projects from your workspace to include in the report");
        btnSelectProjects.addSelectionListener(new SelectionAdapter() {

            @Override
            public void widgetSelected(SelectionEvent e) {
                ListSelectionDialog dlg = new ListSelectionDialog(getShell(),
                        ResourcesPlugin.getWorkspace().getRoot(),
                        new SelectProjectContentProvider(),
                        new SelectProjectLabelProvider(),
                        "Select projects to include in the error report");

                // Preselects the projects already in the report, so opening the picker again shows
                // the earlier choice.
                dlg.setInitialSelections(errorReport.getProjects().toArray());

                dlg.setTitle("Select projects");
                // On cancel the report's projects are left unchanged.
                if (dlg.open() == OK) {
                    // Clearing first makes the new selection replace the old one; picking no
                    // projects leaves the report without any.
                    errorReport.clearProjects();
                    for (Object obj : dlg.getResult()) {
                        // The cast holds because the list is filled from the workspace root's
                        // projects by SelectProjectContentProvider.
                        errorReport.addElement(new ProjectErrorReportElement((IProject) obj));
                    }
                }
            }
        });
        btnSelectProjects.setText("Select projects to include...");

        return area;
    }

    @Override
    protected void createButtonsForButtonBar(Composite parent) {
        // OK is the default button, so pressing Enter confirms the current selection.
        createButton(parent, OK, IDialogConstants.OK_LABEL, true);
        createButton(parent, CANCEL, IDialogConstants.CANCEL_LABEL, false);
    }

    @Override
    protected Point getInitialSize() {
        // Fixed starting size of 450 by 300 pixels.
        return new Point(450, 300);
    }

    public Button getBtnLogFiles() {
        return btnLogFiles;
    }

    public Button getBtnSoftwareConfiguration() {
        return btnSoftwareConfiguration;
    }
}
