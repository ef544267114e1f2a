/*
 * Works out which kind of breakpoint a workbench selection can take, and toggles it. A selected
 * stack frame gets an address breakpoint at the frame's execution location. A text editor gets a
 * line breakpoint, or a disassembly breakpoint when it is a disassembly part. A C function or
 * method gets a function breakpoint, and a C variable gets a watchpoint. Each toggle first looks
 * for a matching breakpoint and removes it if found. Otherwise it creates one. Line, function and
 * watchpoint breakpoints created here have the default descriptor of the subclass's category
 * stored on them before they are added to the platform breakpoint manager.
 */
package com.sellazo.ide.debugger.dsf.ui.breakpoints;

import com.sellazo.cdt.project.utils.ToolchainUtilities;
import com.sellazo.ide.debugger.dsf.breakpoints.BreakpointCategoryRegistry;
import com.sellazo.ide.debugger.dsf.breakpoints.IUserBreakpointCategory;
import com.sellazo.ide.debugger.dsf.breakpoints.cdt.BreakpointUtils;
import com.sellazo.ide.debugger.dsf.breakpoints.cdt.CSpyCBreakpointExtension;
import com.sellazo.ide.debugger.dsf.service.CSpyDsfAddress;
import com.sellazo.ide.debugger.dsf.service.CSpyStackService;
import com.sellazo.ide.debugger.dsf.ui.internal.MessagesDsfUi;
import com.sellazo.ide.debugger.kernel.ICSpyContext;

import org.apache.log4j.Logger;
import org.eclipse.cdt.core.model.CModelException;
import org.eclipse.cdt.core.model.ICElement;
import org.eclipse.cdt.core.model.IDeclaration;
import org.eclipse.cdt.core.model.IFunction;
import org.eclipse.cdt.core.model.IFunctionDeclaration;
import org.eclipse.cdt.core.model.IMethod;
import org.eclipse.cdt.core.model.ISourceRange;
import org.eclipse.cdt.core.model.IVariable;
import org.eclipse.cdt.debug.core.CDIDebugModel;
import org.eclipse.cdt.debug.core.model.ICAddressBreakpoint;
import org.eclipse.cdt.debug.core.model.ICBreakpoint;
import org.eclipse.cdt.debug.core.model.ICBreakpointType;
import org.eclipse.cdt.debug.core.model.ICFunctionBreakpoint;
import org.eclipse.cdt.debug.core.model.ICLineBreakpoint;
import org.eclipse.cdt.debug.core.model.ICWatchpoint;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.debug.internal.ui.disassembly.provisional.DisassemblySelection;
import org.eclipse.cdt.dsf.debug.internal.ui.disassembly.provisional.IDisassemblyPart;
import org.eclipse.cdt.dsf.debug.internal.ui.disassembly.provisional.IDisassemblySelection;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.IBreakpointManager;
import org.eclipse.debug.core.model.IBreakpoint;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.text.ITextSelection;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.internal.UIPlugin;
import org.eclipse.ui.texteditor.ITextEditor;

/**
 * Base implementation of {@link IUserBreakpointTarget} that toggles CDT line, function and address breakpoints 
 * and watchpoints, and attaches the default descriptor of the target's breakpoint category to new breakpoints.
 * 
 * Implementations of this class must provide the category id and the editor.
 */
public abstract class AbstractUserBreakpointTarget<E extends IUserBreakpointEditor> implements IUserBreakpointTarget<E> {

	/**
	 * While this is false, getLabel returns null without reading the breakpoint's extension.
	 */
	private static boolean DISPLAY_EXT_IN_LABEL = false; 
	
	private static Logger logger = Logger.getLogger(CSpyCodeBreakpointsTarget.class);
	
	@Override
	public abstract String getCategoryId();

	/**
	 * The result is true when any one of the four checks accepts. A subclass that overrides one of
	 * them, for example to return false for watchpoints, therefore changes this result as well.
	 */
	@Override
	public boolean canToggleBreakpoints(IWorkbenchPart part, ISelection selection) {
		return canToggleLineBreakpoints(part, selection) || 
			   canToggleMethodBreakpoints(part, selection) ||
			   canToggleWatchpoints(part, selection) ||
			   canToggleAddressBreakpoint(part, selection);
	}

	/**
	 * True if the context contains a stack frame, see {@link BreakpointUtilsUI#getDMContextFromSelection}.
	 */
	private boolean canToggleAddressBreakpoint(IWorkbenchPart part,
			ISelection selection) {
		IDMContext context = BreakpointUtilsUI.getDMContextFromSelection(selection);
		// Only a stack frame context counts here. A missing context or any other kind of DM
		// context gives false.
		if(context != null && context instanceof CSpyStackService.FrameDMContext) 
			return true;
		
		return false;
	}

	@Override
	public void toggleBreakpoints(IWorkbenchPart part, ISelection selection) throws CoreException {
		// if we're in Debug mode and have a DMContext, we have a dedicated way of toggling stackframe
		// address breakpoints.
		IDMContext context = BreakpointUtilsUI.getDMContextFromSelection(selection);
		// A selected stack frame takes precedence over every editor-based check. Even inside a
		// text editor, the frame's address is toggled instead of a line.
		if(context != null && context instanceof CSpyStackService.FrameDMContext) {
			CSpyStackService.FrameDMContext sfCtx = (CSpyStackService.FrameDMContext) context;
			toggleStackFrameAddressBreakpoint(sfCtx);
			return;
		}
		
		// canToggleLineBreakpoints ignores the selection. So, in an accepted text editor,
		// selecting a function or a variable still toggles a line breakpoint. The C-element branch
		// is reached only from other parts.
		if(canToggleLineBreakpoints(part, selection))
			toggleLineBreakpoints(part, selection);
		else {
			// Perform CDT style breakpoint toggling 
			ICElement element = BreakpointUtilsUI.getCElementFromSelection(part, selection);
			// Functions and methods are cast to IFunctionDeclaration. If the method check refuses,
			// nothing happens. A null element, or any other element type, is likewise ignored
			// without a message.
			if(element instanceof IFunction || element instanceof IMethod) {
				// User may choose to not support Method breakpoints. 
				if(canToggleMethodBreakpoints(part, selection))
					toggleMethodBreakpoint((IFunctionDeclaration)element);
			}
			else if(element instanceof IVariable) {
				if(canToggleWatchpoints(part, selection))
					toggleWatchpoint(element);
			}
		}
	}
	

	/**
	 * Toggle address breakpoint at the address pointed to by the frame context.
	 * 
	 * @param frameDMContext
	 * @throws CoreException 
	 */
	private void toggleStackFrameAddressBreakpoint(CSpyStackService.FrameDMContext frameDMContext) throws CoreException {
		ICSpyContext context = frameDMContext.getContext();
		// The address to toggle is the frame context's current execution location.
		CSpyDsfAddress addr = new CSpyDsfAddress(context.getExecLocation());
		IBreakpointManager bpm = DebugPlugin.getDefault().getBreakpointManager();
		// Every platform breakpoint is scanned, but only address breakpoints are compared. The
		// first one whose address matches is removed, and the method returns, so at most one
		// breakpoint is removed per call.
		for(IBreakpoint bp : bpm.getBreakpoints()) {
			if(!(bp instanceof ICAddressBreakpoint))
				continue;
			
			ICAddressBreakpoint acbp = (ICAddressBreakpoint) bp;
			// The stored address string is read as two prefix characters followed by hex digits.
			// For example, "0x8000" parses to 32768. A string of any other shape makes parseLong
			// throw NumberFormatException.
			long bpAddr = Long.parseLong(acbp.getAddress().substring(2),16);
			
			if(bpAddr == addr.getLocation().getAddress()) {
				bpm.removeBreakpoint(bp, true);
				return;
			}
		}
		
		// When nothing matched, a new breakpoint is created on the workspace root. It is regular
		// and enabled, with an ignore count of 0 and an empty condition. Unlike the other toggles,
		// no category descriptor is stored on it.
		IResource resource = ResourcesPlugin.getWorkspace().getRoot();
		String condition = "";
		CDIDebugModel.createAddressBreakpoint(null, null, resource, ICBreakpointType.REGULAR, addr, true, 0, condition, true);
	}



	@Override
	public boolean canToggleWatchpoints(IWorkbenchPart part, ISelection selection) {
		// When the part's resource is not the workspace root, it must pass the toolchain resource
		// check. The workspace root itself skips that check. After that, the selected C element
		// must be a variable.
		IResource resource = BreakpointUtilsUI.getResource(part);
		if(!resource.equals(ResourcesPlugin.getWorkspace().getRoot())) {
			// only show toggle watchpoint commands for source and project resources
			if(!ToolchainUtilities.isIARResource(resource)) {
				return false;
			}
		}

		ICElement element = BreakpointUtilsUI.getCElementFromSelection(part, selection);
		if(element != null && element instanceof IVariable) {
			return true;
		}
		return false;
	}
	
	@Override
	public boolean canToggleMethodBreakpoints(IWorkbenchPart part, ISelection selection) {
		// The resource rule is the same as for watchpoints. After it, the selected element must be
		// a function or a method.
		IResource resource = BreakpointUtilsUI.getResource(part);
		if(!resource.equals(ResourcesPlugin.getWorkspace().getRoot())) {
			// only show toggle method breakpoint commands for source and project resources
			if(!ToolchainUtilities.isIARResource(resource)) {
				return false;
			}
		}

		ICElement element = BreakpointUtilsUI.getCElementFromSelection(part, selection);
		if(element != null && (element instanceof IFunction || element instanceof IMethod)) {
			return true;
		}
		return false;
	}
	
	@Override
	public boolean canToggleLineBreakpoints(IWorkbenchPart part, ISelection selection) {
		// If we have focus on an ITextEditor only
		if(!(part instanceof ITextEditor))
			return false;

		// Check that the editor has in fact activated a source view
		IResource resource = BreakpointUtilsUI.getResource(part);
		// Only the part type and its resource decide this. The selection plays no part.
		return ToolchainUtilities.isIARResource(resource);
	}
	
	private void addDefaultDescriptor(ICBreakpoint source) throws CoreException {
		String categoryId = this.getCategoryId();
		// The category is looked up by this target's id. When no category is registered, a
		// CoreException is thrown and the toggle stops before the breakpoint reaches the manager.
		// Otherwise, the category derives a descriptor from the breakpoint and stores it back onto
		// the same breakpoint.
		IUserBreakpointCategory handler = BreakpointCategoryRegistry.getDefault().getCategory(categoryId);
		if(handler == null) {
			throw new CoreException(new Status(IStatus.ERROR, "com.sellazo.ide.debugger.dsf.ui", "No handler defined for breakpoint category '"+categoryId+"'"));
		}
		String descriptor = handler.getDescriptor(source);
		
		handler.storeDescriptor(descriptor, source);
	}

	@Override
	public final void toggleLineBreakpoints(IWorkbenchPart part, ISelection selection) throws CoreException {
		logger.trace("Setting line breakpoint on "+selection+", part "+part+", using category "+getCategoryId());

		if(!(part instanceof ITextEditor)) {
			logger.trace("Cannot set breakpoint, line breakpoints can only be set on ITextEditor instances");
			return;
		}
		// This check comes after the ITextEditor check, so a disassembly part is handled here only
		// if it is also a text editor.
		if(part instanceof IDisassemblyPart) {
			toggleLineBreakpointsDisassembly(part, selection);
			return;
		}

		ITextEditor textEditor = (ITextEditor)part;
		IEditorInput input = textEditor.getEditorInput();
		IResource resource = BreakpointUtilsUI.getResource(textEditor);
		String sourceHandle = BreakpointUtilsUI.getSourceHandle(input);

		if(textEditor == null || input == null ||resource == null || sourceHandle == null)
			throw new CoreException(new Status(IStatus.ERROR, "com.sellazo.ide.debugger.dsf.ui", "Unable to set breakpoint on "+part+"; "+selection));
		int lineNumber = ((ITextSelection)selection).getStartLine() + 1;
		boolean enabled = true; 
		int ignoreCount = 0;							// ignore count
		String condition = "";						// breakpoint condition, not used
		boolean useExistingMarkers = false;
		// If a line breakpoint already exists for this source handle, resource and line, it is
		// removed and nothing is created. A second call on the same line therefore undoes the
		// first.
		ICLineBreakpoint existing = CDIDebugModel.lineBreakpointExists(sourceHandle, resource, lineNumber);
		if(existing!=null) {
			// remove it
			DebugPlugin.getDefault().getBreakpointManager().removeBreakpoint(existing, true);
			return;
		}

		ICBreakpoint bp = CDIDebugModel.createLineBreakpoint(sourceHandle, resource, 
				ICBreakpointType.REGULAR, lineNumber, enabled, ignoreCount, condition, useExistingMarkers);

		// The descriptor is stored before the breakpoint is added to the manager, so the
		// breakpoint is registered with its descriptor already in place.
		addDefaultDescriptor(bp);
		
		DebugPlugin.getDefault().getBreakpointManager().addBreakpoint(bp);
		
		logger.info("Created CDT breakpoint "+bp);
	}
	
	/**
	 * Toggle operation for line breakpoints on the disassembly editor
	 */
	private static void toggleLineBreakpointsDisassembly(IWorkbenchPart part, ISelection selection) throws CoreException {

	    // This is checked only when assertions are enabled. Otherwise the casts below are what
	    // fail on other types.
	    assert (part instanceof IDisassemblyPart) && (selection instanceof ITextSelection);

	    Object candidate = selection;
	    // A plain text selection is wrapped together with the part, so that it can be read as a
	    // disassembly selection.
	    if (!(candidate instanceof IDisassemblySelection)) {
		// the selection is not a disassembly selection
		candidate = new DisassemblySelection((ITextSelection) candidate, (IDisassemblyPart) part);	
	    }

	    IDisassemblySelection disassemblySelection = (IDisassemblySelection)candidate;
	    int line = disassemblySelection.getStartLine();
	    // When breakpoints exist on the line, all of them are deleted. A line holding two
	    // breakpoints loses both. Only a line with none gets a new breakpoint inserted.
	    IBreakpoint[] bp = BreakpointUtilsUI.getBreakpointsAtLine((IDisassemblyPart)part, line);
	    if (bp == null || bp.length == 0) {
		BreakpointUtilsUI.insertBreakpoint(disassemblySelection);		
	    }	    
	    else {	    	
	    	for(int i=0;i<bp.length;i++)
	    		bp[i].delete();
	    }
	    
	}
	
	@Override
	final public void toggleMethodBreakpoints(IWorkbenchPart part, ISelection selection) throws CoreException {
		logger.trace("Toggle method breakpoint on "+selection+" using category "+getCategoryId());

		ICElement cElement = BreakpointUtilsUI.getCElementFromSelection(part, selection);
		// Anything that is not a declaration, including a null element, is logged and left alone.
		if(!(cElement instanceof IDeclaration)) {
			logger.error("The selection does not contain an IDeclaration");
			return;
		}

		// Perform CDT style breakpoint toggling 
		toggleMethodBreakpoint((IDeclaration)cElement);
	}

	/**
	 * Toggle a breakpoint on a function/method.
	 */
	private void toggleMethodBreakpoint(IDeclaration cElement)
			throws CoreException, CModelException {
		// An existing function breakpoint is matched by three things: the source handle, the
		// underlying resource and the element name.
		String sourceHandle = BreakpointUtils.getSourceHandle(cElement);
		IResource resource = cElement.getUnderlyingResource();
		String name = cElement.getElementName();
		ICFunctionBreakpoint breakpoint = CDIDebugModel.functionBreakpointExists(sourceHandle, resource, name);
		if(breakpoint!=null) {
			// remove it
			DebugPlugin.getDefault().getBreakpointManager().removeBreakpoint(breakpoint, true);
			return;
		}

		// create it
		int charStart = -1, charEnd = -1, lineNumber = -1; 
		// Only the start line of the source range reaches the new breakpoint. Without a range, the
		// line number stays -1.
		ISourceRange sourceRange = cElement.getSourceRange();
		if(sourceRange != null) {
			charStart = sourceRange.getStartPos();
			charEnd = charStart + sourceRange.getLength();

			if(charEnd <= 0) charStart = charEnd = -1;

			lineNumber = sourceRange.getStartLine();
		}
		boolean enabled = true; 
		int ignoreCount = 0;							// ignore count
		String condition = "";						// breakpoint condition, not used
		boolean useExistingMarkers = false;
		// The character range is passed as -1, -1. The breakpoint is identified by the function
		// name and placed at the declaration's start line.
		ICFunctionBreakpoint bp = CDIDebugModel.createFunctionBreakpoint(sourceHandle, 
				resource, ICBreakpointType.REGULAR, name, 
				-1, -1, lineNumber, 
				enabled, ignoreCount, condition, useExistingMarkers);
		addDefaultDescriptor(bp);
		
		DebugPlugin.getDefault().getBreakpointManager().addBreakpoint(bp);
	}

	@Override
	final public void toggleWatchpoints(IWorkbenchPart part, ISelection selection) throws CoreException {
		logger.trace("Toggle watchpoint on "+selection+" using category "+getCategoryId());

		// Perform CDT style breakpoint toggling 
		ICElement cElement = BreakpointUtilsUI.getCElementFromSelection(part, selection);
		// A selection that is not a variable is reported to the user by toggleWatchpoint, not
		// here.
		toggleWatchpoint(cElement);
	}

	/** Toggle a watchpoint */
	private void toggleWatchpoint(ICElement cElement) throws CoreException {
		// A null element, or any other non-variable, opens a warning dialog on the active shell
		// and logs an error. No watchpoint is created.
		if(!(cElement instanceof IVariable)) {
			ErrorDialog.openError(
					UIPlugin.getDefault().getWorkbench().getDisplay().getActiveShell(), 
					MessagesDsfUi.AbstractUserBreakpointTarget_FailedWatchpointDialogTitle, 
					MessagesDsfUi.AbstractUserBreakpointTarget_FailedWatchpointDialogContent, 
					new Status(IStatus.WARNING, "com.sellazo.ide.debugger.dsf.ui", "Failed to set watchpoint"));
			logger.error("The selection does not contain an IVariable");
			return;
		}

		IVariable variable = (IVariable)cElement;
		// An existing watchpoint is matched by three things: the source handle, the resource and
		// the variable name, which also serves as the watch expression.
		String sourceHandle = BreakpointUtils.getSourceHandle(variable);
		IResource resource = cElement.getUnderlyingResource();
		String expression = variable.getElementName();
								
		ICWatchpoint watchpoint = CDIDebugModel.watchpointExists(sourceHandle, resource, expression);
		if(watchpoint != null) {
			// remove it
			DebugPlugin.getDefault().getBreakpointManager().removeBreakpoint(watchpoint, true);
			return;
		}

		// create it
		boolean writeAccess = true;
		boolean readAccess = true;
		boolean enabled = true;
		int ignoreCount = 0;
		String condition = "";
		boolean useExistingMarkers = false;
		// New watchpoints trigger on both read and write access and start enabled, with no
		// condition and an ignore count of 0.
		ICWatchpoint bp = CDIDebugModel.createWatchpoint(sourceHandle, resource, 
				writeAccess, readAccess, expression,
				enabled, ignoreCount, condition, useExistingMarkers);
		addDefaultDescriptor(bp);
		
		DebugPlugin.getDefault().getBreakpointManager().addBreakpoint(bp);
	}

	@Override
	public String getName() {
		// The name is the category id followed by a fixed suffix. compareTo orders targets by this
		// string.
		return getCategoryId() + " Breakpoint (C-SPY)";
	}
	
	
	@Override
	public String getDescription() {
		return "A C-SPY breakpoint having the "+getCategoryId()+" category";
	}

	@Override
	public String getLabel(ICBreakpoint breakpoint) {
		// The label is null whenever the flag is false. It is also null when the breakpoint's
		// extension cannot be read.
		if(!DISPLAY_EXT_IN_LABEL)
			return null;

		CSpyCBreakpointExtension ext;
		try {
			ext = BreakpointUtils.getCSpyExtension(breakpoint);
		} catch (CoreException e) {
			return null;
		}

		return ext.toString();
	}
	
	@Override
	public Image getEnabledImage() {
		// default to the super breakpoint image
		return null;
	}
	
	@Override
	public Image getDisabledImage() {
		// default to the super breakpoint image
		return null;
	}

	@Override
	public abstract E getEditor(boolean retype);
	
	@Override
	public boolean canCreateBreakpointFromScratch() {
		return false;
	}

	@Override
	public ICBreakpoint createBreakpointFromScratch(E editor, boolean register) throws CoreException {
		throw new CoreException(new Status(IStatus.ERROR, "com.sellazo.ide.debugger.dsf.ui", "Assertion failed", 
				new AssertionError("canCreateBreakpointFromScratch() returned true, but createBreakpointFromScratch() is not implemented")
		));
	}
	

	@Override
	public int compareTo(IUserBreakpointTarget<E> o) {
		// Two targets whose names are equal compare as 0. A TreeSet therefore keeps only one of
		// them.
		return this.getName().compareTo(o.getName());
	}

}
