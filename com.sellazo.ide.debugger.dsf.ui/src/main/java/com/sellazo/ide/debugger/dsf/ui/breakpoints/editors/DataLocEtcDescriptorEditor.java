package com.sellazo.ide.debugger.dsf.ui.breakpoints.editors;

import com.sellazo.ide.debugger.dsf.ui.internal.MessagesDsfUi;
import com.sellazo.ide.debugger.kernel.ICSpyBreakpoint.AccessType;
import com.sellazo.ide.debugger.kernel.descriptors.DataLocEtcDescriptor;
import com.sellazo.ide.debugger.kernel.descriptors.DescriptorFormatException;
import com.sellazo.ide.debugger.kernel.descriptors.DescriptorReader;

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

/**
 * Editor for the Data-Loc-Etc descriptor construct.
 *
 */
public class DataLocEtcDescriptorEditor extends LocEtcDescriptorEditor 
{
	private Button btnRead;
	private Button btnWrite;
	private Button btnReadWrite;
	/**
	 * When this is false, the three access buttons are never created, and every access accessor
	 * throws IllegalStateException.
	 */
	private final boolean accessSupported; 

	/**
	 * Creates an editor for a data-Loc-Etc breakpoint
	 * @param categoryId id for the behavior this editor supports
	 * @param sizeSupported set to exclude or enable editor controls
	 * @param standaloneBreakpoint set to true if this breakpoint is
	 * one whose location might vary over the course of the breakpoint's
	 * management. E.g. data breakpoints
	 * @param conditionSupported set to enable or exclude controls and    
	 * functions that support breakpoint conditions
	 * @param actionExpressionSupported set to enable or disable
	 * controls and functions that support breakpoint action expressions
	 * @param accessSupported enables or excludes the Access section
	 * in the breakpoint editor
	 */
	public DataLocEtcDescriptorEditor(
		String categoryId, 
		boolean sizeSupported,
		boolean standaloneBreakpoint,
		boolean conditionSupported,
		boolean actionExpressionSupported,
		boolean accessSupported) 
	{
		super(categoryId, 
				sizeSupported, 
				standaloneBreakpoint, 
				conditionSupported,
				actionExpressionSupported);
		this.accessSupported = accessSupported;
	}

	/**
	 * Create the editor controls
	 * @see LocEtcDescriptorEditor#createControl(Composite)
	 */
	@Override
	public Composite createControl(Composite comp) 
		throws CoreException 
		{
		Composite parentControl;
		
		// At design time a bare one-column composite stands in for the superclass controls, so the
		// access group can be laid out on its own.
		if (Beans.isDesignTime())
		{
			// Bean is being viewed in editor
			parentControl = new Composite(comp, SWT.NONE);
			parentControl.setLayout(new GridLayout(1, false));
		} 
		else
		{
			parentControl = super.createControl(comp);
		}
		
		if (isAccessSupported()) 
		{
			// Access
			Group grpAccess = new Group(parentControl, SWT.NONE);
			grpAccess.setText(MessagesDsfUi.DataLocEtcDescriptorEditor_AccessGroupLabel);
			GridLayout gl_grpAccess = new GridLayout(2, false);
			grpAccess.setLayout(gl_grpAccess);
			// The group spans 3 columns, matching the parent grid set up by the superclass.
			GridData gd_grpAccess = new GridData(SWT.FILL, SWT.FILL, true, false, 3, 1);
			gd_grpAccess.widthHint = 430;
			grpAccess.setLayoutData(gd_grpAccess);
			
			btnRead = new Button(grpAccess, SWT.RADIO);
			btnRead.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
			btnRead.setText(MessagesDsfUi.DataLocEtcDescriptorEditor_AccessReadRadioButtonLabel);
			
			btnWrite = new Button(grpAccess, SWT.RADIO);
			btnWrite.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
			btnWrite.setText(MessagesDsfUi.DataLocEtcDescriptorEditor_AccessWriteRadioButtonLabel);
			
			btnReadWrite = new Button(grpAccess, SWT.RADIO);
			btnReadWrite.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
			btnReadWrite.setText(MessagesDsfUi.DataLocEtcDescriptorEditor_AccessReadWriteRadioButtonLabel);
			
			// Set default selection to write only
			selectAccessType(AccessType.Write);
		}
		
		return parentControl;
	}

	/**
	 * Checks the radio button corresponding to the access type.
	 */
	public void selectAccessType(AccessType access)
	{
		// The radio buttons exist only when access is supported. Without this check the calls
		// below would fail on null buttons.
		if (!isAccessSupported()) {
			throw new IllegalStateException("Access controls are disabled");
		}
		btnRead.setSelection(access == AccessType.Read);
		btnWrite.setSelection(access == AccessType.Write);
		btnReadWrite.setSelection(access == AccessType.ReadWrite);
	}
	
	@Override
	public boolean applyChanges(ICBreakpoint breakpoint) throws CoreException
	{
		String ule = getUleFromBreakpoint(breakpoint);
		if (ule.isEmpty()) return false;
		DataLocEtcDescriptor descriptor = new DataLocEtcDescriptor(getCategoryId(), ule, getAccessType());
		descriptor.setAction(getActionExpressionText().getText());
		// A standalone breakpoint always stops when true, and the condition radio buttons are
		// ignored.
		if (isStandalone()) {
			descriptor.setStopWhenTrue(true);
		} else {
			descriptor.setStopWhenTrue(getBtnConditionTrue().getSelection());
		}
		
		// Enabled state, skip count and condition are copied from the CDT breakpoint, so the
		// descriptor stays consistent with the CDT attributes.
		descriptor.setEnabled(breakpoint.isEnabled());
		descriptor.setSkipCount(breakpoint.getIgnoreCount());
		descriptor.setCondition(breakpoint.getCondition());
		
		// This throws IllegalStateException via getAccessType when access is unsupported, or when
		// no radio button is selected.
		storeDescriptor(breakpoint, descriptor);
		return true;
	}
	
	
	/**
	 * Returns the access selected by the user.
	 * @return the currently selected access type
	 */
	public AccessType getAccessType()
	{
		if (!isAccessSupported()) {
			throw new IllegalStateException("Access controls are disabled");
		}
		// Buttons are checked in order Read, Write, Read/Write. The first selected one wins, and
		// none selected is an error, not a default.
		if (getBtnRead().getSelection()) return AccessType.Read;
		if (getBtnWrite().getSelection()) return AccessType.Write;
		if (getBtnReadWrite().getSelection()) return AccessType.ReadWrite;
		throw new IllegalStateException("No access button selected");
	}
	
	/**
	 * @return the btnRead
	 */
	public Button getBtnRead() {
		if (!isAccessSupported()) {
			throw new IllegalStateException("Access controls are disabled");
		}
		return btnRead;
	}
	
	/**
	 * @return the btnWrite
	 */
	public Button getBtnWrite() {
		if (!isAccessSupported()) {
			throw new IllegalStateException("Access controls are disabled");
		}
		return btnWrite;
	}

	/**
	 * @return the btnReadWrite
	 */
	public Button getBtnReadWrite() {
		if (!isAccessSupported()) {
			throw new IllegalStateException("Access controls are disabled");
		}
		return btnReadWrite;
	}

	@Override
	public void initializeFrom(ICBreakpoint breakpoint) throws CoreException
	{
		// The superclass parses the same descriptor string as a LocEtcDescriptor first. That
		// string must therefore satisfy both parsers.
		super.initializeFrom(breakpoint);
		
		String descriptorString = getDescriptor(breakpoint);
		try
		{
			// Access is applied unconditionally, so this throws if access is unsupported.
			DataLocEtcDescriptor descriptor = new DataLocEtcDescriptor(new DescriptorReader(descriptorString));
			AccessType access = descriptor.getAccess();
			getBtnRead().setSelection(access == AccessType.Read);
			getBtnWrite().setSelection(access == AccessType.Write);
			getBtnReadWrite().setSelection(access == AccessType.ReadWrite);
		}
		catch (DescriptorFormatException e) 
		{
			throw new CoreException(new Status(IStatus.ERROR, "com.sellazo.ide.debugger.dsf.ui", "Error while initializing breakpoint editor", e));
		} 
	}
	
	/**
	 * @return true if this editor implementation supports access controls.
	 * May be overridden by subclasses.
	 */
	public boolean isAccessSupported() 
	{
		return accessSupported;
	}


}
