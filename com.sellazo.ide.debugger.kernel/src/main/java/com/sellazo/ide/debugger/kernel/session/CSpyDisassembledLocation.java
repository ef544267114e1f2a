package com.sellazo.ide.debugger.kernel.session;

import com.sellazo.ide.debugger.kernel.ICSpyLocation;

import java.util.List;

/** Instances of this class represent a location in the target referenced by an ICSpyLocation, together with
 the instructions disassembled from this location. */
public class CSpyDisassembledLocation {
	/**
	 * Every instruction built from this location shares this same location and address.
	 */
	final ICSpyLocation location;
	final List<DisassembledInstruction> instructions;
	final String function;
	final long offset;
	
	/**
	 * Throws CSpyException if any instruction line in the text names an address other than that of
	 * loc.
	 */
	public CSpyDisassembledLocation(ICSpyLocation loc, String disasm, String function, long offset) throws CSpyException {
		this.location = loc;
		this.instructions = DisassembledInstruction.breakLinesIntoInstructions(loc, disasm);
		this.function = function;
		this.offset = offset;
	}
	
	@Override
	public String toString() {
		return String.format("CSpyDisassembledLocation [location=%s, function=%s, offset=%s, lines=%d, text=%s]", 
				location, function, offset, instructions.size(), instructions);
	}

	public List<DisassembledInstruction> getInstructions() {
		return instructions;
	}
	
	public ICSpyLocation getLocation() {
		return location;
	}
	
	public String getFunction() {
		return function;
	}
	
	public long getOffset() {
		return offset;
	}
}
