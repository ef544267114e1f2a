/*
 * Preference page with a single button, next to an explanatory label, that asks
 * DoNotShowAgainManager to show every dialog the user had suppressed. The controls are placed with
 * fixed pixel bounds, and init needs no workbench setup.
 */
package com.sellazo.ide.common.ui.preferences;

import com.sellazo.ide.common.ui.DoNotShowAgainManager;

import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

public class GeneralDialogPreferencePage extends PreferencePage implements IWorkbenchPreferencePage {

    public GeneralDialogPreferencePage() {
    }

    @Override
    public Control createContents(Composite parent) {
        // No layout is set on this composite, so each child below must be sized and placed with
        // setBounds or it will not appear.
        Composite container = new Composite(parent, SWT.NULL);

        Button btnShowAllDialogs = new Button(container, SWT.NONE);
        // The reset runs from mouseUp, the mouse button's release, so pressing and dragging off
        // the button still triggers it.
        btnShowAllDialogs.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseUp(MouseEvent e) {
                DoNotShowAgainManager.getDefault().showAllDialogs();
            }
        });
        // The label spans x=10 to 235 (10 + 225), so the button starting at x=241 sits to its
        // right with a 6-pixel gap.
        btnShowAllDialogs.setBounds(241, 5, 114, 25);
        btnShowAllDialogs.setText("Show all dialogs");

        Label resetDialogsLabel = new Label(container, SWT.NONE);
        resetDialogsLabel.setBounds(10, 10, 225, 30);
        resetDialogsLabel.setText("Reset all the \"Do not show again\" dialogs");

        return container;
    }

    @Override
    public void init(IWorkbench workbench) {
    }


}
