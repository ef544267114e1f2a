/*
 * Wraps an AutostepUI panel in a JFace dialog whose OK button is relabelled as the start button.
 * The panel writes the chosen step type and delay into plugin dialog settings, and callers read
 * both through this dialog once it has been opened.
 */
package com.sellazo.ide.debugger.dsf.ui.dialogs;

import com.sellazo.ide.debugger.dsf.service.CSpyRunControlService;
import com.sellazo.ide.debugger.dsf.ui.Activator;
import com.sellazo.ide.debugger.dsf.ui.internal.MessagesDsfUi;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

public class AutostepDialog extends Dialog
{
    /**
     * This is set in createDialogArea, so the getters below work only after the dialog area has
     * been created.
     */
    AutostepUI ui;

    public AutostepDialog(Shell parentShell)
    {
        super(parentShell);
    }

    @Override
    protected Control createDialogArea(Composite parent)
    {
        Composite area = (Composite) super.createDialogArea(parent);
        GridData gd = new GridData();
        area.setLayoutData(gd);
        ui = new AutostepUI(area);
        return ui;
    }

    @Override
    protected void configureShell(Shell newShell)
    {
        super.configureShell(newShell);
        newShell.setText("Autostep");
        // An empty image array gives the shell no icons instead of the images it would otherwise
        // inherit.
        newShell.setImages(new Image[0]);
    }

    @SuppressWarnings("restriction")
    @Override
    protected IDialogSettings getDialogBoundsSettings()
    {
        // Returning the plugin's settings lets JFace store and restore the dialog's size and
        // position between openings.
        return Activator.getDefault().getDialogSettings();
    }

    @Override
    protected Control createButtonBar(Composite parent)
    {
        Control result = super.createButtonBar(parent);
        // The OK button exists only after the superclass has built the button bar, so it can be
        // relabelled only at this point.
        getButton(Window.OK).setText(MessagesDsfUi.AutostepDialog_StartButtonLabel);
        return result;
    }

    public CSpyRunControlService.CSpyStepType getStepType()
    {
        return ui.getSelectedStepType();
    }

    public int getStepDelay()
    {
        return ui.getStepDelay();
    }
}
