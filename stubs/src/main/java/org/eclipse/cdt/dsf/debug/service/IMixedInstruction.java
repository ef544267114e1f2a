/*
 * Stand-in for CDT's IMixedInstruction (org.eclipse.cdt.dsf.debug.service): a source line with the
 * instructions generated for it.
 */
package org.eclipse.cdt.dsf.debug.service;

public interface IMixedInstruction {

	String getFileName();

	int getLineNumber();

	IInstruction[] getInstructions();
}
