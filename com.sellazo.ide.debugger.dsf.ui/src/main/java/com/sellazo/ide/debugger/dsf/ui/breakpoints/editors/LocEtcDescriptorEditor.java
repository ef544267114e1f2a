package com.sellazo.ide.debugger.dsf.ui.breakpoints.editors;

import com.sellazo.ide.debugger.dsf.ui.breakpoints.IUserBreakpointEditor;
import com.sellazo.ide.debugger.dsf.ui.internal.MessagesDsfUi;
import com.sellazo.ide.debugger.kernel.descriptors.DescriptorFormatException;
import com.sellazo.ide.debugger.kernel.descriptors.DescriptorReader;
import com.sellazo.ide.debugger.kernel.descriptors.LocEtcDescriptor;
import com.sellazo.ide.utils.UleUtils;

import java.beans.Beans;

import org.eclipse.cdt.debug.core.model.ICBreakpoint;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * An editor for a {@link LocEtcDescriptor}. An optional extension is supported for an action expression
 * panel.
 * <p>
 * The action expression panel is displayed if <code>actionSupported</code> is set true in the
 * constructor.
 */
public class LocEtcDescriptorEditor extends UleAndConditionEditor implements IUserBreakpointEditor
{

	private Text actionExpressionText;
	/**
	 * When this is false, actionExpressionText is never created, and getActionExpressionText
	 * throws.
	 */
	private final boolean actionSupported;
	
	/**
	 * Creates an editor for an Loc-Etc breakpoint
	 * @param categoryId unique id of the breakpoint category
	 * @param sizeSupported indicates whether or not size controls are displayed
	 * @param standaloneBreakpoint set to true if this breakpoint is
	 * one whose location might vary over the course of the breakpoint's
	 * management. E.g. data breakpoints
	 * @param conditionSupported set to exclude or enable editor controls
	 * and functions supporting breakpoint conditions
	 * @param actionExpressionSupported enables or excludes the Action section
	 * in the breakpoint editor
	 */
	public LocEtcDescriptorEditor(
		String categoryId, 
		boolean sizeSupported,
		boolean standaloneBreakpoint,
		boolean conditionSupported,
		boolean actionExpressionSupported) 
	{
		super(categoryId, sizeSupported, standaloneBreakpoint, conditionSupported);
		this.actionSupported = actionExpressionSupported;
	}
	
	/**
	 * Create the editor controls
	 */
	@Override
	public Composite createControl(Composite comp) 
		throws CoreException 
		{
		Composite parentControl;
		
		if (Beans.isDesignTime())
		{
			parentControl = new Composite(comp, SWT.NONE);
			parentControl.setLayout(new GridLayout(1, false));
		} 
		else
		{
			parentControl = super.createControl(comp);
		}
		
		if (isActionSupported())
		{
			Group grpAction = new Group(parentControl, SWT.NONE);
			grpAction.setLayout(new GridLayout(1, false));
			GridData gd_grpAction = new GridData(SWT.FILL, SWT.FILL, true, false, 3, 1);
			gd_grpAction.widthHint = 430;
			grpAction.setLayoutData(gd_grpAction);
			grpAction.setText(MessagesDsfUi.LocEtcDescriptorEditor_ActionGroupLabel);
			Label lblExpression = new Label(grpAction, SWT.NONE);
			lblExpression.setText(MessagesDsfUi.LocEtcDescriptorEditor_ActionExpressionTextFieldLabel);
			actionExpressionText = new Text(grpAction, SWT.BORDER);
			GridData gd_actionExpressionText = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
			gd_actionExpressionText.widthHint = 424;
			actionExpressionText.setLayoutData(gd_actionExpressionText);
		}
		
		return parentControl;
	}
	
	@Override
	public void initializeFrom(ICBreakpoint breakpoint) throws CoreException
	{
		super.initializeFrom(breakpoint);
		
		String descriptorString = getDescriptor(breakpoint);
		LocEtcDescriptor descriptor;
		try 
		{
			descriptor = new LocEtcDescriptor(new DescriptorReader(descriptorString));
		} 
		catch (DescriptorFormatException e) 
		{
			throw new CoreException(new Status(IStatus.ERROR, "com.sellazo.ide.debugger.dsf.ui", 
				"Unable to read breakpoint attributes", e));
		}
		if (isActionSupported()) {
			getActionExpressionText().setText(descriptor.getAction());
			// The stop-when-true choice is restored where the condition buttons exist: with action
			// and condition support, in an editor that is not standalone.
			if (!isStandalone() && isConditionSupported()) {
				getBtnConditionTrue().setSelection(descriptor.isStopWhenTrue());
				getBtnConditionChanged().setSelection(!descriptor.isStopWhenTrue());
			}
		}
		if (isSizeSupported()) 
		{
			// Size controls are seeded from the stored location's size, not from the location text
			// field.
			initializeSizeControls(descriptor.getUle());
		}
	}
	
	/**
	 * Initializes editor controls regarding length of the breakpoint location.
	 * @param ule the Unified Location Expression to use to show how the
	 * length is expressed for fixed-length or variable length locations.
	 */
	protected void initializeSizeControls(String ule)
	{
		int size = UleUtils.getSizeFromUle(ule);
		// A size of zero or less means automatic size. A positive size selects manual mode and is
		// added to the displayed location.
		getBtnAuto().setSelection(size <= 0);
		getBtnManual().setSelection(size > 0);
		getSizeSpinner().setEnabled(size > 0);
		if (size > 0)
		{
			getSizeSpinner().setSelection(size);
			getTextUle().setText(UleUtils.addSize(getTextUle().getText(), size));
		}
	}
	
	@Override
	public boolean applyChanges(ICBreakpoint breakpoint) throws CoreException
	{
		String ule = getUleFromBreakpoint(breakpoint);
		// The text field is updated with the location before the emptiness check, so it shows the
		// value even when the apply is rejected.
		getTextUle().setText(ule);
		if (ule.isEmpty()) return false;
		LocEtcDescriptor descriptor = new LocEtcDescriptor(getCategoryId(), ule);
		// The action is read only when action support is on; the stop-when-true call below assumes
		// the condition controls exist.
		if (isActionSupported()) {
			descriptor.setAction(getActionExpressionText().getText());
		}
		descriptor.setStopWhenTrue(getBtnConditionTrue().getSelection());
		descriptor.setEnabled(breakpoint.isEnabled());
		descriptor.setSkipCount(breakpoint.getIgnoreCount());
		descriptor.setCondition(breakpoint.getCondition());
		storeDescriptor(breakpoint, descriptor);
		return true;
	}
	
	/**
	 * @return the actionExpressionText
	 */
	protected Text getActionExpressionText() {
		// Subclasses call this unconditionally. With action support off it throws
		// IllegalStateException instead of returning null.
		if (!isActionSupported()) {
			throw new IllegalStateException("Action controls are disabled");
		}
		return actionExpressionText;
	}
	
	/**
	 * @return true if the action expression panel is supported.
	 */
	public boolean isActionSupported()
	{
		return actionSupported;
	}

}
