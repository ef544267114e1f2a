/*
 * Stand-in for CDT's ranged watchpoint (org.eclipse.cdt.debug.core.model.ICWatchpoint2).
 */
package org.eclipse.cdt.debug.core.model;

import java.math.BigInteger;

import org.eclipse.core.runtime.CoreException;

public interface ICWatchpoint2 extends ICWatchpoint {

	/** @return the number of bytes watched */
	BigInteger getRange() throws CoreException;
}
