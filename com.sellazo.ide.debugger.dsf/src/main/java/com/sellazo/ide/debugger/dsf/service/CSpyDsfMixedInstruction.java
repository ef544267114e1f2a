/*
 * Holds one source file and line together with the instructions generated for it, as built by the
 * disassembly service's grouping step.
 */
package com.sellazo.ide.debugger.dsf.service;

import java.util.Arrays;

import org.eclipse.cdt.dsf.debug.service.IInstruction;
import org.eclipse.cdt.dsf.debug.service.IMixedInstruction;

public class CSpyDsfMixedInstruction implements IMixedInstruction {
	private final String filename;
	private final int lineNumber;
	private final CSpyDsfInstruction[] instructions;

	public CSpyDsfMixedInstruction(String filename, int lineNumber,
			CSpyDsfInstruction[] instructions) {
		this.filename = filename;
		this.lineNumber = lineNumber;
		// copy so that changes to the caller's array do not affect this object
		this.instructions = Arrays.copyOf(instructions, instructions.length);
	}

	@Override
	public String getFileName() {
		return filename;
	}

	/**
	 * Returns a fresh copy on every call, so callers cannot change the stored array.
	 */
	@Override
	public IInstruction[] getInstructions() {
		return Arrays.copyOf(instructions, instructions.length);
	}

	@Override
	public int getLineNumber() {
		return lineNumber;
	}
}
