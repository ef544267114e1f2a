/*
 * Stand-in for CDT's IDisassemblySelection (org.eclipse.cdt.dsf.debug.internal.ui.disassembly.provisional):
 * a text selection in a disassembly part that also knows the instruction address it starts at.
 */
package org.eclipse.cdt.dsf.debug.internal.ui.disassembly.provisional;

import org.eclipse.cdt.core.IAddress;
import org.eclipse.jface.text.ITextSelection;

public interface IDisassemblySelection extends ITextSelection {

	/**
	 * @return the address of the instruction on the selection's first line, or null
	 */
	IAddress getStartAddress();
}
