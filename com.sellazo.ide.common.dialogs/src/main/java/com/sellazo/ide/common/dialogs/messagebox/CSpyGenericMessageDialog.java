package com.sellazo.ide.common.dialogs.messagebox;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Shell;

/**
 * A message box whose buttons can also be pressed from code, and whose result is always the index
 * of one of its buttons.
 */
public class CSpyGenericMessageDialog extends MessageDialog {

    /**
     * The order of dialogButtonLabels fixes each button's index; defaultIndex picks the button
     * that takes Enter.
     */
    public CSpyGenericMessageDialog(Shell parentShell, String dialogTitle, Image dialogTitleImage,
            String dialogMessage, int dialogImageType, String[] dialogButtonLabels, int defaultIndex) {
        super(parentShell, dialogTitle, dialogTitleImage, dialogMessage, dialogImageType,
                dialogButtonLabels, defaultIndex);
    }

    /**
     * With three buttons, Esc gives 2 and a press on the second gives 1.
     */
    @Override
    public int open() {
        return toButtonIndex(super.open(), getButtonLabels().length);
    }

    /**
     * Esc or the close box give -1; that counts as the last button, which is the box's cancel-like
     * answer (Ok for an Ok-only box, Cancel, or No for a Yes/No box).
     */
    static int toButtonIndex(int returnCode, int buttonCount) {
        return returnCode < 0 ? buttonCount - 1 : returnCode;
    }

    /**
     * Presses the button with the given index, as a click would.
     */
    public void pressButton(int buttonId) {
        buttonPressed(buttonId);
    }
}
