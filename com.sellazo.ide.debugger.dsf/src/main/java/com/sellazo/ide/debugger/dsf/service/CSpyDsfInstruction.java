/*
 * Adapts one disassembled C-SPY instruction, together with the labels that precede it, to the DSF
 * instruction interface; the function name and offset are supplied by the caller.
 */
package com.sellazo.ide.debugger.dsf.service;

import com.sellazo.ide.debugger.kernel.session.DisassembledInstruction;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.cdt.dsf.debug.service.IInstruction;

public class CSpyDsfInstruction implements IInstruction {
	private final DisassembledInstruction instr;
	private final List<DisassembledInstruction> labels;
	private final String functionName;
	private final long offset;
	/**
	 * The labels joined by a colon and a newline: labels L1 and L2 give L1, a colon, a newline and
	 * L2, and no labels give an empty string.
	 */
	private String labelString;

	public CSpyDsfInstruction(DisassembledInstruction instr,
			List<DisassembledInstruction> labels, String function, long offset) {
		if (labels == null) {
			labels = new ArrayList<DisassembledInstruction>();
		}
		labelString = labels.isEmpty() ? "" : labels.get(0).getLabel();
		if (labels.size() > 1) {
			for (Iterator<DisassembledInstruction> it = labels
					.listIterator(1); it.hasNext();) {
				DisassembledInstruction l = it.next();
				labelString += ":\n" + l.getLabel();
			}
		}
		this.instr = instr;
		// A null labels list is replaced by an empty one; the given list is wrapped, not copied.
		this.labels = Collections.unmodifiableList(labels);
		functionName = function;
		this.offset = offset;
	}

	public CSpyDsfAddress getCSpyAddress() {
		return new CSpyDsfAddress(instr.getLocation());
	}

	@Override
	public BigInteger getAdress() {
		return instr.getAddress();
	}

	@Override
	public String getFuntionName() {
		return functionName;
	}

	/**
	 * Any labels come on their own lines before the disassembly text, which is then indented by
	 * two spaces.
	 */
	@Override
	public String getInstruction() {
		return (labelString.isEmpty() ? "" : labelString + "\n  ")
				+ instr.getDisasm();
	}

	@Override
	public long getOffset() {
		return offset;
	}

	/**
	 * Opcode and arguments are not split out; the whole text is returned by getInstruction.
	 */
	@Override
	public String getOpcode() {
		return "";
	}

	@Override
	public String getArgs() {
		return "";
	}

	@Override
	public String toString() {
		return String.format(
				"CSpyDsfInstruction[addr=%x, disasm=%s, function=%s, offset=%d]",
				getAdress().longValue(), getInstruction(), getFuntionName(),
				getOffset());
	}

	protected List<DisassembledInstruction> getLabels() {
		return labels;
	}

}
