/*
 * Shows a modal message box whose icon and button set come from the integer properties ICON and
 * KIND, and whose caption and text come from CAPTION and MESSAGE. open turns the indices into Icon
 * and Kind, stores them in fields, and then the image, label and result mappers read those fields
 * to build the dialog. The pressed button's index is then mapped back to a Result through an array
 * kept parallel to the labels. The dialog reference is held only while open blocks, and close,
 * getDialog and the testable wrapper act on it during that window.
 */
package com.sellazo.ide.common.dialogs.messagebox;

import com.sellazo.ide.common.dialogs.AbstractCSpyDialog;
import com.sellazo.ide.common.dialogservice.ICSpyDialog;
import com.sellazo.ide.common.dialogservice.ITestableDialog;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Shell;

public class MessageBoxDialog extends AbstractCSpyDialog {

    public enum Kind {
        Ok, OkCancel, YesNo, YesNoCancel
    }

    public enum Icon {
        Info, Question, Exclaim, Stop
    }

    /**
     * Maps KIND values 0 to 3 onto Kind in declaration order. Any other value throws
     * IllegalArgumentException out of open before a dialog is built.
     */
    private Kind translateKind() {
        switch (getIntegerProperty("KIND")) {
            case 0:
                return Kind.Ok;
            case 1:
                return Kind.OkCancel;
            case 2:
                return Kind.YesNo;
            case 3:
                return Kind.YesNoCancel;
            default:
                throw new IllegalArgumentException("Unknown dialog kind index: " + getIntegerProperty("KIND"));
        }
    }

    /**
     * Maps ICON values 0 to 3 onto Icon in declaration order. Any other value throws
     * IllegalArgumentException out of open.
     */
    private Icon translateIcon() {
        switch (getIntegerProperty("ICON")) {
            case 0:
                return Icon.Info;
            case 1:
                return Icon.Question;
            case 2:
                return Icon.Exclaim;
            case 3:
                return Icon.Stop;
            default:
                throw new IllegalArgumentException("Unknown icon index: " + getIntegerProperty("ICON"));
        }
    }

    /**
     * Assigned in open just before the blocking call and cleared once it returns, so it is
     * non-null only while the box is showing.
     */
    private CSpyGenericMessageDialog messageDialog;
    /**
     * icon and kind are set at the start of each open, and the three mappers below read them, so
     * those mappers depend on open having run first.
     */
    private Icon icon;
    private Kind kind;

    private Icon getIcon() {
        return icon;
    }

    private Kind getKind() {
        return kind;
    }

    /**
     * Exclaim selects the warning image and Stop the error image. The throw after the switch is
     * there because Java does not treat an enum switch statement as exhaustive.
     */
    private int getDialogImageType() {
        switch (getIcon()) {
            case Info:
                return MessageDialog.INFORMATION;
            case Question:
                return MessageDialog.QUESTION;
            case Exclaim:
                return MessageDialog.WARNING;
            case Stop:
                return MessageDialog.ERROR;
        }
        throw new AssertionError("Unknown icon type: " + getIcon());
    }

    /**
     * Labels are listed in the same order as the getResultMap entries, so button index i yields
     * result i. For example, in YesNoCancel index 2 is Cancel in both arrays. Change both methods
     * together.
     */
    private String[] getDialogButtonLabels() {
        switch (getKind()) {
            case Ok:
                return new String[] {IDialogConstants.OK_LABEL};
            case OkCancel:
                return new String[] {IDialogConstants.OK_LABEL, IDialogConstants.CANCEL_LABEL};
            case YesNo:
                return new String[] {IDialogConstants.YES_LABEL, IDialogConstants.NO_LABEL};
            case YesNoCancel:
                return new String[] {IDialogConstants.YES_LABEL, IDialogConstants.NO_LABEL,
                        IDialogConstants.CANCEL_LABEL};
        }
        throw new AssertionError("Unknown dialog kind: " + getKind());
    }

    private ICSpyDialog.Result[] getResultMap() {
        switch (getKind()) {
            case Ok:
                return new ICSpyDialog.Result[] {ICSpyDialog.Result.Ok};
            case OkCancel:
                return new ICSpyDialog.Result[] {ICSpyDialog.Result.Ok, ICSpyDialog.Result.Cancel,};
            case YesNo:
                return new ICSpyDialog.Result[] {ICSpyDialog.Result.Yes, ICSpyDialog.Result.No};
            case YesNoCancel:
                return new ICSpyDialog.Result[] {ICSpyDialog.Result.Yes, ICSpyDialog.Result.No,
                        ICSpyDialog.Result.Cancel};
        }
        throw new AssertionError("Unknown dialog kind: " + getKind());
    }

    @Override
    public ICSpyDialog.Result open(Shell shell) {
        icon = translateIcon();
        kind = translateKind();

        String dialogTitle = getStringProperty("CAPTION");
        String dialogMessage = getStringProperty("MESSAGE");
        Image dialogTitleImage = null;
        // Index 0 makes the first button, Ok or Yes, the default.
        int defaultIndex = 0;

        messageDialog = new CSpyGenericMessageDialog(shell, dialogTitle, dialogTitleImage, dialogMessage,
            getDialogImageType(), getDialogButtonLabels(), defaultIndex);

        // open blocks until the box closes, and its return code indexes the result array built
        // from the same Kind as the labels.
        ICSpyDialog.Result result = getResultMap()[messageDialog.open()];
        messageDialog = null; // open has returned, drop the dialog reference.

        return result;
    }

    @Override
    public void close() {
        // Calling close before open, or after open has returned, does nothing.
        if (messageDialog != null) {
            messageDialog.close();
        }
    }

    /**
     * Returns null outside the blocking part of open.
     */
    public MessageDialog getDialog() {
        return messageDialog;
    }

    @Override
    public ITestableDialog getTestableDialog() {
        // The anonymous object reads the messageDialog field on each call, so it acts on whichever
        // dialog is showing at that moment. dismiss passes id straight to pressButton as a button
        // index.
        return new ITestableDialog() {

            @Override
            public void dismiss(int id) {
                messageDialog.pressButton(id);
            }

            @Override
            public void close() {
                messageDialog.close();
            }
        };
    }
}
