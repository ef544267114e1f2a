/*
 * Stand-in for CDT's DisassemblySelection (org.eclipse.cdt.dsf.debug.internal.ui.disassembly.provisional):
 * wraps a text selection of a disassembly part; the text members answer as the wrapped selection,
 * the start address is the part's address of the selection's first line.
 */
package org.eclipse.cdt.dsf.debug.internal.ui.disassembly.provisional;

import org.eclipse.cdt.core.IAddress;
import org.eclipse.jface.text.ITextSelection;

public class DisassemblySelection implements IDisassemblySelection {

	private final ITextSelection selection;
	private final IAddress startAddress;

	public DisassemblySelection(ITextSelection selection, IDisassemblyPart part) {
		this.selection = selection;
		this.startAddress = part == null || selection.getStartLine() < 0 ? null
				: part.getAddressOfLine(selection.getStartLine());
	}

	@Override
	public IAddress getStartAddress() {
		return startAddress;
	}

	@Override
	public int getOffset() {
		return selection.getOffset();
	}

	@Override
	public int getLength() {
		return selection.getLength();
	}

	@Override
	public int getStartLine() {
		return selection.getStartLine();
	}

	@Override
	public int getEndLine() {
		return selection.getEndLine();
	}

	@Override
	public String getText() {
		return selection.getText();
	}

	@Override
	public boolean isEmpty() {
		return selection.isEmpty();
	}

	@Override
	public String toString() {
		return "DisassemblySelection [line " + getStartLine() + ", address " + startAddress + "]";
	}
}
