/*
 * Stand-in for CDT's IInstruction (org.eclipse.cdt.dsf.debug.service): one disassembled
 * instruction (the method names are spelled as this code overrides them).
 */
package org.eclipse.cdt.dsf.debug.service;

import java.math.BigInteger;

public interface IInstruction {

	BigInteger getAdress();

	String getFuntionName();

	/** @return the offset of the instruction from the start of its function */
	long getOffset();

	String getInstruction();

	String getOpcode();

	String getArgs();
}
