package com.sellazo.ide.debugger.kernel;

import com.sellazo.ide.debugger.kernel.dktypes.DkType;

/**
 * Each ICSpySymbol describes a program entity.
 */
public interface ICSpySymbol {

	/**
	 * Declared again so that implementers give a readable form.
	 */
	@Override
	String toString();

	String getTypeName();

	String getName();

	DkType getType();

	/**
	 * Implementations that override equals should also override hashCode.
	 */
	@Override
	boolean equals(Object obj);
}
