package com.sellazo.ide.debugger.dsf.ui.breakpoints.cdt;

import com.sellazo.cdt.project.utils.ToolchainUtilities;
import com.sellazo.ide.common.LogUtils;
import com.sellazo.ide.debugger.dsf.breakpoints.cdt.BreakpointUtils;
import com.sellazo.ide.debugger.dsf.breakpoints.cdt.CSpyCBreakpointExtension;
import com.sellazo.ide.debugger.dsf.ui.breakpoints.BreakpointTargetRegistry;
import com.sellazo.ide.debugger.dsf.ui.breakpoints.IUserBreakpointEditor;
import com.sellazo.ide.debugger.dsf.ui.breakpoints.IUserBreakpointTarget;
import com.sellazo.ide.debugger.dsf.ui.internal.MessagesDsfUi;

import org.apache.log4j.Logger;
import org.eclipse.cdt.debug.core.model.ICBreakpoint;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.IWorkbenchPropertyPage;
import org.eclipse.ui.dialogs.PropertyPage;

/**
 * This class represents a breakpoint property page that is accessed from the
 * "Breakpoint Properties..." context menu item. 
 * <p>
 * This page will first check to see if the breakpoint is visible to our 
 * workbench.
 * <p>
 * If the breakpoint *is* visible to workbench, this page will find the 
 * appropriate editor, display that editor and initialize it.
 */
public class CSpyCDTBreakpointPropertyPage extends PropertyPage implements IWorkbenchPropertyPage {
	private static Logger logger = Logger.getLogger(CSpyCDTBreakpointPropertyPage.class);
	private IUserBreakpointEditor editor;
	
	public CSpyCDTBreakpointPropertyPage() throws CoreException
	{
		logger.info("Breakpoint property page created");
	}

	/*
	 * (non-Javadoc)
	 * @see PreferencePage#createContents(Composite)
	 */
	@Override
	protected Control createContents(Composite parent) {
		
		try 
		{
			noDefaultAndApplyButton();
			
			ICBreakpoint cdtBreakpoint = getCDTBreakpoint();
			
			// Explicitly test to see if breakpoint is visible to workbench.
			// Rather than determine the breakpoint scheme, just see if the 
			// marker has a resource and if there is, see if it is the 
			// workspace root or an IAR resource.
			IMarker marker = cdtBreakpoint.getMarker();
			IResource bpResource = marker.getResource();
			if (bpResource != null
				&& bpResource!=ResourcesPlugin.getWorkspace().getRoot()
				&& !ToolchainUtilities.isIARResource(bpResource))
			{
				// A breakpoint on a resource outside the workspace root and outside IAR projects
				// gets an empty page, with no editor, so performOk leaves it unchanged.
				return parent;
			}
			
			// A breakpoint that has never stored a category falls back to the default category for
			// its CDT type.
			CSpyCBreakpointExtension ext = BreakpointUtils.getCSpyExtension(cdtBreakpoint);
			String categoryId;
			if (!ext.hasCategoryId())
			{
				categoryId = BreakpointUtils.getDefaultCategoryId(cdtBreakpoint);
			}
			else
			{
				categoryId = ext.getCategoryId();
			}
			// This cast is unchecked. The registry is expected to hand out targets whose editors
			// implement IUserBreakpointEditor.
			IUserBreakpointTarget<IUserBreakpointEditor> target = 
				(IUserBreakpointTarget<IUserBreakpointEditor>) 
				BreakpointTargetRegistry.getDefault()
				.getTargetForCategory(categoryId);
			
			if (target == null)
			{
				String errorMessage = 
					MessagesDsfUi.CSpyCDTBreakpointPropertyPage_MissingTargetClassErrorText + categoryId;
				displayErrorMessage(errorMessage);
				// Returning null leaves the page without contents. The editor field stays null, so
				// performOk returns true and writes nothing.
				return null;
			}
			
			// The editor is kept so that performOk can apply the user's changes to the same
			// breakpoint later.
			editor = target.getEditor(false);
			editor.createControl(parent);
			editor.initializeFrom(cdtBreakpoint);
			return parent;
		} 
		catch (CoreException e) 
		{
			displayErrorMessage(e.getStatus());
			return null;
		}
	}
	
	private void displayErrorMessage(String errorMessage)
	{
		Status status = new Status(IStatus.ERROR, "com.sellazo.ide.debugger.dsf.ui", errorMessage);
		displayErrorMessage(status);
		LogUtils.logError("com.sellazo.ide.debugger.dsf.ui", errorMessage);
	}
	
	/**
	 * Display an error dialog to the user.
	 * @param status
	 */
	private void displayErrorMessage(IStatus status)
	{	
		ErrorDialog.openError(
			getShell(),
			MessagesDsfUi.CSpyCDTBreakpointPropertyPage_ErrorDialogTitle,
			MessagesDsfUi.CSpyCDTBreakpointPropertyPage_ErrorDialogText,
			status);
		// The status is shown in a dialog and also logged, so an error appears in both places.
		LogUtils.handleStatus(status, this);
	}
	
	/**
	 * Get the ICBreakpoint adapter for this property page
	 * @return the breakpoint for this page
	 */
	@SuppressWarnings("javadoc")
	public ICBreakpoint getCDTBreakpoint()
	{
		// This is null if the selected element cannot adapt to ICBreakpoint. createContents would
		// then fail on the marker lookup.
		return getElement().getAdapter(ICBreakpoint.class);
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.preference.PreferencePage#performOk()
	 */
	@Override
	public boolean performOk()
	{
		try
		{
			// The editor is null when the page showed nothing or failed to build, and closing the
			// dialog must still succeed then.
			if (editor == null)
				return true;
			return editor.applyChanges(getCDTBreakpoint());
		} catch (CoreException e)
		{
			LogUtils.handleStatus(e.getStatus(), this);
			return false;
		}
	}
	
}
