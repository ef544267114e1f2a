/*
 * Builds a panel holding a read-only combo for the step type and a spinner for the delay between
 * steps. restoreSettings runs first, reading both values from a section of the plugin dialog
 * settings or creating that section with defaults, because the widgets take their initial values
 * and their target section from it. Each listener copies a change into its field and writes it to
 * the section at once, so a choice persists even if the surrounding dialog is cancelled. The
 * getters return the fields, which track the latest widget edits.
 */
package com.sellazo.ide.debugger.dsf.ui.dialogs;

import com.sellazo.ide.debugger.dsf.service.CSpyRunControlService;
import com.sellazo.ide.debugger.dsf.ui.Activator;
import com.sellazo.ide.debugger.dsf.ui.internal.MessagesDsfUi;

import java.beans.Beans;

import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Spinner;

public class AutostepUI extends Composite
{
    private static final String SETTINGS_SECTION_NAME = "com.sellazo.ide.debugger.dsf.ui.AutostepUI";
    private static final String CURRENT_STEP_TYPE = "currentStepType";
    private static final String CURRENT_DELAY = "currentDelay";

    /**
     * The order of these five labels must match the order of the CSpyStepType constants, because
     * the combo is selected by ordinal and read back by index into values().
     */
    private static final String[] comboEntries = { MessagesDsfUi.AutostepUI_StepTypeLabel_StepInto,
            MessagesDsfUi.AutostepUI_StepTypeLabel_StepOver, MessagesDsfUi.AutostepUI_StepTypeLabel_NextStatement,
            MessagesDsfUi.AutostepUI_StepTypeLabel_StepIntoInstruction, MessagesDsfUi.AutostepUI_StepTypeLabel_StepOverInstruction };

    private CSpyRunControlService.CSpyStepType currentStepType;
    private int currentDelay;

    private IDialogSettings dialogSettings;
    private IDialogSettings section;

    private Combo stepTypeCombo = null;
    private Label delayLabel = null;
    private Spinner delaySpinner = null;

    public AutostepUI(Composite parent)
    {
        super(parent, SWT.NONE);
        initialize();
    }

    private void initialize()
    {

        restoreSettings();
        Composite layoutParent;
        // At design time the widgets are placed in a separate composite on the active shell, not
        // in this panel.
        if ( Beans.isDesignTime() )
        {
            layoutParent = new Composite(Display.getDefault().getActiveShell(), SWT.NONE);
        }
        else
        {
            layoutParent = this;
        }
        // The fixed size is only a starting value; the width and height hints of 210 by 130 are
        // what the parent's grid layout uses.
        this.setSize(new org.eclipse.swt.graphics.Point(190, 100));
        GridData ownData = new GridData();
        ownData.widthHint = 210;
        ownData.heightHint = 130;
        ownData.grabExcessHorizontalSpace = true;
        ownData.grabExcessVerticalSpace = true;
        this.setLayoutData(ownData);
        GridLayout gridLayout = new GridLayout();
        gridLayout.numColumns = 2;
        gridLayout.verticalSpacing = 5;
        layoutParent.setLayout(gridLayout);
        GridData gridData = new GridData();
        gridData.horizontalSpan = 2;
        gridData.horizontalAlignment = GridData.FILL;
        gridData.verticalAlignment = GridData.CENTER;
        gridData.grabExcessHorizontalSpace = true;
        Label stepLabel = new Label(layoutParent, SWT.NONE);
        stepLabel.setText(MessagesDsfUi.AutostepUI_StepComboLabel);
        stepLabel.setLayoutData(gridData);
        createStepTypeCombo(layoutParent);
        delayLabel = new Label(layoutParent, SWT.NONE);
        delayLabel.setText(MessagesDsfUi.AutostepUI_StepDelaySpinnerLabel);
        GridData delaySpinnerData = new GridData();
        delaySpinnerData.horizontalAlignment = GridData.FILL;
        delaySpinnerData.grabExcessHorizontalSpace = true;
        delaySpinnerData.verticalAlignment = GridData.CENTER;
        delaySpinner = new Spinner(layoutParent, SWT.BORDER);
        // The arguments are the selection, a minimum of 10, a maximum of 100000, no decimal
        // digits, a step of 1 and a page step of 100, so a page-up from 1000 gives 1100.
        delaySpinner.setValues(currentDelay, 10, 100000, 0, 1, 100);
        delaySpinner.setLayoutData(delaySpinnerData);
        delaySpinner.addModifyListener(new ModifyListener()
        {
            public void modifyText(ModifyEvent e)
            {
                currentDelay = delaySpinner.getSelection();
                // Every spinner edit is persisted right away, so the stored delay always matches
                // the last value shown.
                section.put(CURRENT_DELAY, currentDelay);
            }
        });
    }

    private void restoreSettings()
    {
        dialogSettings = Activator.getDefault().getDialogSettings();
        section = dialogSettings.getSection(SETTINGS_SECTION_NAME);
        if ( section != null )
        {
            // valueOf and getInt rely on both keys being present; the else branch writes both
            // whenever it creates the section.
            currentStepType = CSpyRunControlService.CSpyStepType.valueOf(section.get(CURRENT_STEP_TYPE));
            currentDelay = section.getInt(CURRENT_DELAY);
        }
        else
        {
            // A missing section means no earlier settings, so the defaults are used and stored at
            // once, keeping the keys available for the next read.
            section = dialogSettings.addNewSection(SETTINGS_SECTION_NAME);
            currentStepType = CSpyRunControlService.CSpyStepType.STEP_INTO_SOURCE;
            currentDelay = 1000;
            section.put(CURRENT_STEP_TYPE, currentStepType.toString());
            section.put(CURRENT_DELAY, currentDelay);
        }
    }

    private void createStepTypeCombo(Composite parent)
    {
        GridData gridData = new GridData();
        gridData.horizontalSpan = 2;
        gridData.horizontalAlignment = GridData.FILL;
        gridData.verticalAlignment = GridData.CENTER;
        gridData.grabExcessHorizontalSpace = true;
        stepTypeCombo = new Combo(parent, SWT.READ_ONLY);
        stepTypeCombo.setLayoutData(gridData);
        stepTypeCombo.setItems(comboEntries);
        // The stored step type is selected through its ordinal, which works only while
        // comboEntries keeps the enum's order.
        stepTypeCombo.select(currentStepType.ordinal());
        stepTypeCombo.addModifyListener(new ModifyListener()
        {
            public void modifyText(ModifyEvent e)
            {
                // The reverse mapping turns the combo index back into the enum constant at that
                // position.
                currentStepType = CSpyRunControlService.CSpyStepType.values()[stepTypeCombo.getSelectionIndex()];
                section.put(CURRENT_STEP_TYPE, currentStepType.toString());
            }
        });
    }

    public CSpyRunControlService.CSpyStepType getSelectedStepType()
    {
        return currentStepType;
    }

    public int getStepDelay()
    {
        return currentDelay;
    }

}
