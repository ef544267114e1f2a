package com.sellazo.ide.debugger.dsf.ui.breakpoints;

import com.sellazo.ide.debugger.dsf.ui.Activator;
import com.sellazo.ide.debugger.dsf.ui.internal.MessagesDsfUi;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.cdt.core.IAddress;
import org.eclipse.cdt.core.model.CModelException;
import org.eclipse.cdt.core.model.CoreModel;
import org.eclipse.cdt.core.model.ICElement;
import org.eclipse.cdt.core.model.ITranslationUnit;
import org.eclipse.cdt.debug.core.CDIDebugModel;
import org.eclipse.cdt.debug.core.model.ICAddressBreakpoint;
import org.eclipse.cdt.debug.core.model.ICBreakpointType;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.debug.internal.ui.disassembly.provisional.IDisassemblyPart;
import org.eclipse.cdt.dsf.debug.internal.ui.disassembly.provisional.IDisassemblySelection;
import org.eclipse.cdt.dsf.ui.viewmodel.datamodel.IDMVMContext;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Adapters;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.URIUtil;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.model.IBreakpoint;
import org.eclipse.jface.text.ITextSelection;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IURIEditorInput;
import org.eclipse.ui.IWorkbenchPart;

/**
 * Selection and editor helpers of the breakpoint targets.
 */
public class BreakpointUtilsUI {

	/**
	 * @return the data-model context of the first selected element (a debug view element), or
	 *         null
	 */
	public static IDMContext getDMContextFromSelection(ISelection selection) {
		Object element = firstElement(selection);
		// Debug view elements carry their context directly. Other elements are adapted, and a
		// non-structured selection gives null.
		if (element instanceof IDMVMContext) {
			return ((IDMVMContext) element).getDMContext();
		}
		return Adapters.adapt(element, IDMContext.class);
	}

	/**
	 * @return the C element selected in a view (e.g. a function or a variable of an outline), or
	 *         the element of a C source editor's text at the selection (e.g. the function it is in),
	 *         or null
	 */
	public static ICElement getCElementFromSelection(IWorkbenchPart part, ISelection selection) {
		// In a text editor the selection is only an offset, so the element comes from the
		// translation unit at that offset.
		if (selection instanceof ITextSelection && part instanceof IEditorPart) {
			ICElement unit = CoreModel.getDefault().create(Adapters.adapt(((IEditorPart) part).getEditorInput(), IFile.class));
			try {
				// An input that is no workspace translation unit, or a model error, gives null
				// with no fallback to the structured path.
				return unit instanceof ITranslationUnit ? ((ITranslationUnit) unit).getElementAtOffset(((ITextSelection) selection).getOffset()) : null;
			} catch (CModelException e) {
				return null;
			}
		}
		return Adapters.adapt(firstElement(selection), ICElement.class);
	}

	/**
	 * @return the resource an editor part shows, else the workspace root
	 */
	public static IResource getResource(IWorkbenchPart part) {
		IResource resource = null;
		if (part instanceof IEditorPart) {
			resource = Adapters.adapt(((IEditorPart) part).getEditorInput(), IResource.class);
		}
		// Non-editor parts and inputs with no resource fall back to the workspace root, so a
		// non-null resource is always returned.
		return resource != null ? resource : ResourcesPlugin.getWorkspace().getRoot();
	}

	/**
	 * @return the file system path of the file an editor input shows, or null
	 */
	public static String getSourceHandle(IEditorInput input) {
		IFile file = Adapters.adapt(input, IFile.class);
		// Linked or virtual files can have no local location; they go on to the URI check.
		if (file != null && file.getLocation() != null) {
			return file.getLocation().toOSString();
		}
		// Only file: URIs map to a local path, and any other scheme gives null.
		if (input instanceof IURIEditorInput && "file".equals(((IURIEditorInput) input).getURI().getScheme())) { //$NON-NLS-1$
			return URIUtil.toFile(((IURIEditorInput) input).getURI()).getPath();
		}
		return null;
	}

	/**
	 * @return the address breakpoints at the instruction a disassembly line shows
	 */
	public static IBreakpoint[] getBreakpointsAtLine(IDisassemblyPart part, int line) {
		IAddress address = part.getAddressOfLine(line);
		List<IBreakpoint> result = new ArrayList<IBreakpoint>();
		// A line with no instruction address yields an empty array, never null.
		if (address == null) {
			return new IBreakpoint[0];
		}
		for (IBreakpoint bp : DebugPlugin.getDefault().getBreakpointManager().getBreakpoints()) {
			try {
				// Addresses are compared as numbers, not text, so "0x00001000" matches "0x1000".
				if (bp instanceof ICAddressBreakpoint
						&& value(((ICAddressBreakpoint) bp).getAddress()).equals(value(address.toHexAddressString()))) {
					result.add(bp);
				}
			} catch (CoreException e) {
				// the breakpoint's marker is gone
			}
		}
		return result.toArray(new IBreakpoint[result.size()]);
	}

	/**
	 * Adds an address breakpoint at the instruction on the first line of a disassembly selection.
	 */
	public static void insertBreakpoint(IDisassemblySelection selection) throws CoreException {
		IAddress address = selection.getStartAddress();
		if (address == null) {
			throw new CoreException(new Status(IStatus.ERROR, Activator.PLUGIN_ID,
					String.format(MessagesDsfUi.BreakpointUtilsUI_0, selection.getStartLine() + 1)));
		}
		// The breakpoint is placed on the workspace root with no module or source handle. It is
		// enabled, with skip count 0 and an empty condition, and is registered with the breakpoint
		// manager.
		CDIDebugModel.createAddressBreakpoint(null, null, ResourcesPlugin.getWorkspace().getRoot(),
				ICBreakpointType.REGULAR, address, true, 0, "", true); //$NON-NLS-1$
	}

	private static Object firstElement(ISelection selection) {
		// Only structured selections have elements; text and null selections give null.
		return selection instanceof IStructuredSelection ? ((IStructuredSelection) selection).getFirstElement() : null;
	}

	/**
	 * The first two characters are assumed to be the "0x" prefix and are dropped: "0x1F" gives 31.
	 */
	private static BigInteger value(String hexAddress) {
		return new BigInteger(hexAddress.substring(2), 16);
	}
}
