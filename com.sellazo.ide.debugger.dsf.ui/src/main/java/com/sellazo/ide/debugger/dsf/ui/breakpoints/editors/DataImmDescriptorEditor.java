package com.sellazo.ide.debugger.dsf.ui.breakpoints.editors;

import com.sellazo.ide.common.LogUtils;
import com.sellazo.ide.debugger.dsf.breakpoints.BreakpointCategoryRegistry;
import com.sellazo.ide.debugger.dsf.breakpoints.IUserBreakpointCategory;
import com.sellazo.ide.debugger.dsf.ui.internal.MessagesDsfUi;
import com.sellazo.ide.debugger.kernel.ICSpyBreakpoint.AccessType;
import com.sellazo.ide.debugger.kernel.descriptors.DataImmDescriptor;
import com.sellazo.ide.debugger.kernel.descriptors.DescriptorFormatException;
import com.sellazo.ide.debugger.kernel.descriptors.DescriptorReader;

import org.eclipse.cdt.debug.core.model.ICBreakpoint;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Composite;

/**
 * An editor for the Data-Imm breakpoint type
 */
public class DataImmDescriptorEditor extends DataLocEtcDescriptorEditor
{
	/**
	 * This constructor will create an editor whose controls for
	 * specifying the length of the written location can be manually
	 * enabled.
	 * @param categoryId
	 * @param enableLength true if length controls are to be injected
	 * @param isStandalone the controls for stopping when true vs. stopping
	 * when changed will only be displayed for standalone breakpoints.
	 */
	public DataImmDescriptorEditor(
		String categoryId, 
		boolean enableLength,
		boolean isStandalone) 
	{
		// Condition, action expression and access controls are always enabled for this type. Only
		// the size controls and standalone handling vary.
		super(categoryId, enableLength, isStandalone, true, true, true);
	}
	

	/**
	 * Create the editor controls
	 * @see DataLocEtcDescriptorEditor#createControl(Composite)
	 */
	@Override
	public Composite createControl(Composite comp) 
		throws CoreException 
		{
		Composite parentControl = super.createControl(comp);
		
		// Defaults for a data write breakpoint specified by IMM
		getBtnWrite().setSelection(true);
		// Read/Write is disabled because this type stores only Read or Write, as getAccessType
		// shows.
		getBtnReadWrite().setEnabled(false);
		
		return parentControl;
		
	}
	
	@Override
	public void initializeFrom(ICBreakpoint breakpoint) throws CoreException
	{
		// Only the location is initialized here, not the inherited initializeFrom. The descriptor
		// is parsed as a DataImmDescriptor, not a LocEtc or DataLocEtc descriptor.
		initializeUle(breakpoint);
		IUserBreakpointCategory handler = BreakpointCategoryRegistry.getDefault().getCategory(getCategoryId());
		if (handler == null) {
			throw new CoreException(new Status(
				IStatus.ERROR, 
				"com.sellazo.ide.debugger.dsf.ui", 
				"Cannot initialize editor. No handler found for category " + getCategoryId()));
		}
         
		String descString = handler.getDescriptor(breakpoint);
		try {
			DescriptorReader reader = new DescriptorReader(descString);
			DataImmDescriptor descriptor = new DataImmDescriptor(reader);
			
			// Access
			AccessType access = descriptor.getAccess();
			getBtnRead().setSelection(access == AccessType.Read);
			// A stored ReadWrite access is shown as Write, since Read/Write cannot be selected for
			// this type.
			getBtnWrite().setSelection(access == AccessType.Write || access == AccessType.ReadWrite);
			getBtnReadWrite().setSelection(false);
			// Action
			getBtnConditionTrue().setEnabled(false);
			// Stop-on-true and stop-on-changed do not apply to this type and are only disabled.
			// Their selection state is left as it is.
			getBtnConditionChanged().setEnabled(false);
			getActionExpressionText().setText(descriptor.getAction());
		}
		catch (DescriptorFormatException e) {
			throw new CoreException(new Status(IStatus.ERROR, "com.sellazo.ide.debugger.dsf.ui", "Error while initializing breakpoint editor", e));
		}
	}
    
	/**
	 * Utility function that returns the access type selected by the user.
	 * The only valid values for this breakpoint type are Read and Write. ReadWrite is not supported. Any combination of
	 * selections other than plain read or plain Write returns write access.
	 * @return access type set through user interaction with controls
	 */
	@Override
	public AccessType getAccessType()
	{
		// Read takes priority. When neither button is selected, a warning is logged and Write is
		// returned instead of throwing.
		if (getBtnRead().getSelection()) return AccessType.Read;
		if (getBtnWrite().getSelection()) return AccessType.Write;
		LogUtils.logWarning("com.sellazo.ide.debugger.dsf.ui", "Only read and write access types are supported for "
			+ getCategoryId() 
			+" breakpoints. Defaulting to Write.");
		return AccessType.Write;
	}
	
	@Override
	public boolean applyChanges(ICBreakpoint breakpoint) throws CoreException
	{
		String ule = getUleFromBreakpoint(breakpoint);
		// An empty location aborts the apply and returns false, and no descriptor is stored.
		if (ule.isEmpty()) return false;
		DataImmDescriptor descriptor = new DataImmDescriptor(getCategoryId(), ule, getAccessType());
		descriptor.setAction(getActionExpressionText().getText());
		storeDescriptor(breakpoint, descriptor);
		
		// Warn the user that Data Immediate breakpoints do not support conditions or skip counts and that
		// those settings to have no effect.
		String condition = breakpoint.getCondition();
		int ignoreCount = breakpoint.getIgnoreCount();
		// The condition and ignore count still come from the CDT breakpoint, but this descriptor
		// has no place for them, so the user is only warned. The stored descriptor is unaffected.
		if ((condition != null && !condition.isEmpty()) || ignoreCount > 0) {
			MessageDialog.openWarning(
					getParentControl().getShell(), 
					MessagesDsfUi.DataImmDescriptorEditor_ConditionNotSupportedDialogTitle,
					MessagesDsfUi.DataImmDescriptorEditor_ConditionNotSupportedDialogText);
         }
		
		return true;
	}
}
