/*
 * Stand-in for CDT's IDisassemblyPart (org.eclipse.cdt.dsf.debug.internal.ui.disassembly.provisional):
 * a workbench part showing disassembly, one instruction or source line per text line. The code
 * tells it apart from plain text editors when toggling breakpoints and wraps its text selections
 * in a DisassemblySelection.
 */
package org.eclipse.cdt.dsf.debug.internal.ui.disassembly.provisional;

import org.eclipse.cdt.core.IAddress;
import org.eclipse.jface.text.ITextViewer;
import org.eclipse.ui.IWorkbenchPart;

public interface IDisassemblyPart extends IWorkbenchPart {

	/**
	 * @return the viewer showing the disassembly
	 */
	ITextViewer getTextViewer();

	/**
	 * @param line a zero-based line of the disassembly text
	 * @return the address of the instruction shown on that line, or null when it shows none
	 */
	IAddress getAddressOfLine(int line);
}
