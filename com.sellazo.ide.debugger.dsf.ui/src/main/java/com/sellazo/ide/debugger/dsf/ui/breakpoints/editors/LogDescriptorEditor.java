/*
 * Extends the ULE-and-condition editor with a log message field and a check box that marks the
 * message as an argument list. createControl builds the parent's controls first and adds a message
 * group below them. initializeFrom fills the ULE through the parent, then parses the stored
 * descriptor string into a LogDescriptor and loads the message, syntax flag, condition radios and
 * size controls from it. applyChanges works the other way: it builds a new LogDescriptor from the
 * widgets and the breakpoint's condition and stores its string through the category handler.
 */
package com.sellazo.ide.debugger.dsf.ui.breakpoints.editors;

import com.sellazo.ide.debugger.dsf.breakpoints.BreakpointCategoryRegistry;
import com.sellazo.ide.debugger.dsf.breakpoints.IUserBreakpointCategory;
import com.sellazo.ide.debugger.dsf.ui.breakpoints.IUserBreakpointEditor;
import com.sellazo.ide.debugger.dsf.ui.internal.MessagesDsfUi;
import com.sellazo.ide.debugger.kernel.descriptors.DescriptorFormatException;
import com.sellazo.ide.debugger.kernel.descriptors.DescriptorReader;
import com.sellazo.ide.debugger.kernel.descriptors.LogDescriptor;
import com.sellazo.ide.utils.UleUtils;

import java.beans.Beans;

import org.eclipse.cdt.debug.core.model.ICBreakpoint;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class LogDescriptorEditor extends UleAndConditionEditor implements
		IUserBreakpointEditor {
	private Text messageText;
	private Button syntaxButton;
	private Composite parentControl;

	public LogDescriptorEditor(String categoryId, boolean supportsSize,
			boolean isStandalone, boolean supportsCondition) {
		super(categoryId, supportsSize, isStandalone, supportsCondition);
	}

	@Override
	public Composite createControl(Composite parent) throws CoreException {
		Composite root;
		// At design time a plain composite with a similar layout replaces the parent's controls,
		// so the message group can be shown on its own.
		if (Beans.isDesignTime()) {
			root = new Composite(parent, SWT.NONE);
			GridLayout gl_parentControl = new GridLayout(1, false);
			gl_parentControl.marginRight = 10;
			root.setLayout(gl_parentControl);
		} else {
			root = super.createControl(parent);
		}
		// This is separate from the base class's private field of the same name, which is not set
		// at design time.
		parentControl = root;

		Group grpMessage = new Group(parentControl, SWT.NONE);
		GridLayout gl_grpMessage = new GridLayout(1, false);
		grpMessage.setLayout(gl_grpMessage);
		grpMessage.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false,
				3, 1));
		grpMessage.setText(MessagesDsfUi.LogDescriptorEditor_MessageGroupLabel);

		Label lblExpression = new Label(grpMessage, SWT.NONE);
		lblExpression
				.setText(MessagesDsfUi.LogDescriptorEditor_MessageTextFieldLabel);

		messageText = new Text(grpMessage, SWT.BORDER);
		GridData gd_messageText = new GridData(SWT.FILL, SWT.CENTER, true,
				false, 1, 1);
		gd_messageText.widthHint = 405;
		messageText.setLayoutData(gd_messageText);

		syntaxButton = new Button(grpMessage, SWT.CHECK);
		syntaxButton
				.setText(MessagesDsfUi.LogDescriptorEditor_MessageSyntaxButtonLabel);
		GridData gd_syntaxButton = new GridData(SWT.LEFT, SWT.CENTER, false,
				false, 1, 1);
		gd_syntaxButton.widthHint = 259;
		syntaxButton.setLayoutData(gd_syntaxButton);

		return parentControl;
	}

	@Override
	public void initializeFrom(ICBreakpoint breakpoint) throws CoreException {
		super.initializeFrom(breakpoint);

		IUserBreakpointCategory handler = BreakpointCategoryRegistry
				.getDefault().getCategory(getCategoryId());
		// This repeats the base class's getCategoryHandler lookup with the same error message.
		if (handler == null) {
			throw new CoreException(
					new Status(
							IStatus.ERROR,
							"com.sellazo.ide.debugger.dsf.ui",
							"Unable to retrieve breakpoint descriptor. No handler available for category "
									+ getCategoryId()));
		}
		String descriptorString = handler.getDescriptor(breakpoint);
		LogDescriptor descriptor;
		try {
			// A malformed descriptor string surfaces as a CoreException that wraps the
			// DescriptorFormatException.
			descriptor = new LogDescriptor(new DescriptorReader(
					descriptorString));
		} catch (DescriptorFormatException e) {
			throw new CoreException(new Status(IStatus.ERROR,
					"com.sellazo.ide.debugger.dsf.ui",
					"Unable to read breakpoint attributes", e));
		}
		getMessageText().setText(descriptor.getMessage());
		getSyntaxButton().setSelection(descriptor.isMsgIsArgList());

		// One flag sets both radios: true selects trigger-when-true and false selects
		// trigger-on-change; these getters throw IllegalStateException when conditions are not
		// supported.
		getBtnConditionTrue().setSelection(descriptor.isTriggerWhenTrue());
		getBtnConditionChanged().setSelection(!descriptor.isTriggerWhenTrue());

		if (isSizeSupported()) {
			// The size is read back from the stored ULE: a size of 8 selects Manual, enables the
			// spinner and sets it to 8, while 0 or less selects Auto and disables the spinner.
			int size = UleUtils.getSizeFromUle(descriptor.getUle());
			getBtnAuto().setSelection(size <= 0);
			getBtnManual().setSelection(size > 0);
			getSizeSpinner().setEnabled(size > 0);
			if (size > 0) {
				getSizeSpinner().setSelection(size);
			}
		}
	}

	public Text getMessageText() {
		return messageText;
	}

	@Override
	public boolean applyChanges(ICBreakpoint breakpoint) throws CoreException {
		// Unlike the base class, this method stores the descriptor even when the ULE is empty and
		// returns true.
		String ule = getUleFromBreakpoint(breakpoint);
		LogDescriptor descriptor = new LogDescriptor(getCategoryId(), ule);
		descriptor.setMessage(getMessageText().getText());
		descriptor.setMsgIsArgList(getSyntaxButton().getSelection());
		descriptor.setTriggerWhenTrue(getBtnConditionTrue().getSelection());
		// The condition expression itself comes from the breakpoint; the editor only chooses when
		// it triggers.
		descriptor.setCondition(breakpoint.getCondition());
		storeDescriptor(breakpoint, descriptor);
		return true;
	}

	protected Button getSyntaxButton() {
		return syntaxButton;
	}

}
