package com.sellazo.ide.debugger.dsf.ui.breakpoints.editors;

import com.sellazo.ide.debugger.kernel.ICSpyBreakpoint.AccessType;
import com.sellazo.ide.debugger.kernel.descriptors.DataLogBreakpointDescriptor;
import com.sellazo.ide.debugger.kernel.descriptors.DescriptorFormatException;
import com.sellazo.ide.debugger.kernel.descriptors.DescriptorReader;

import java.beans.Beans;

import org.eclipse.cdt.debug.core.model.ICBreakpoint;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * Editor for the Log-Data breakpoint type
 *
 */
public class DataLogDescriptorEditor extends DataLocEtcDescriptorEditor 
{
	
	/**
	 * Creates an editor for a data-Log breakpoint. Note that data-log 
	 * breakpoints do not support action expressions.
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
	public DataLogDescriptorEditor(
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
				actionExpressionSupported,
				accessSupported);
	}
	
	/**
	 * Create the editor controls
	 * @see DataLocEtcDescriptorEditor#createControl(Composite)
	 */
	@Override
	public Composite createControl(Composite comp) 
		throws CoreException 
		{
		Composite parentControl;
		// At design time a placeholder composite is used, so the Read/Write default below is
		// applied to it instead of to the inherited controls.
		if (Beans.isDesignTime())
		{
			parentControl = new Composite(comp, SWT.NONE);
			parentControl.setLayout(new GridLayout(1, false));
		}
		else
		{
			parentControl = super.createControl(comp);
		}
		
		// For this type Read/Write replaces the Write default set by the superclass. The guard is
		// needed because selectAccessType throws when access is off.
		if (isAccessSupported()) 
		{
			selectAccessType(AccessType.ReadWrite);
		}
		
		return parentControl;
	}
	
	/**
	 * Stores a data-log descriptor built from the location, the selected
	 * access and the enabled state of the breakpoint.
	 */
	@Override
	public boolean applyChanges(ICBreakpoint breakpoint) throws CoreException
	{
		// Only location, access and enabled state are stored. Action, condition and skip count are
		// not written for this type.
		String ule = getUleFromBreakpoint(breakpoint);
		if (ule.isEmpty()) return false;
		DataLogBreakpointDescriptor descriptor = new DataLogBreakpointDescriptor(getCategoryId(), ule, getAccessType());
		descriptor.setEnabled(breakpoint.isEnabled());
		storeDescriptor(breakpoint, descriptor);
		return true;
	}
	
	@Override
	public void initializeFrom(ICBreakpoint breakpoint) throws CoreException
	{
		// The inherited initializeFrom is skipped, so no LocEtcDescriptor parse runs and no
		// action, condition or size controls are filled in.
		initializeUle(breakpoint);
		String descriptorString = getDescriptor(breakpoint);
		try
		{
			DataLogBreakpointDescriptor descriptor = new DataLogBreakpointDescriptor(new DescriptorReader(descriptorString));
			if (isAccessSupported()) {
				AccessType access = descriptor.getAccess();
				getBtnRead().setSelection(access == AccessType.Read);
				getBtnWrite().setSelection(access == AccessType.Write);
				getBtnReadWrite().setSelection(access == AccessType.ReadWrite);
			}
			// Action controls, where they exist, are disabled because this type stores no action
			// expression.
			if (isActionSupported()) {
				getBtnConditionTrue().setEnabled(false);
				getBtnConditionChanged().setEnabled(false);
				getActionExpressionText().setEnabled(false);
			}
		}
		catch (DescriptorFormatException e) 
		{
			throw new CoreException(new Status(IStatus.ERROR, "com.sellazo.ide.debugger.dsf.ui", "Error while initializing breakpoint editor", e));
		} 
	}

}
