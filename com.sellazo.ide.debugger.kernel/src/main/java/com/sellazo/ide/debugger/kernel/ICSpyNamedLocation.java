package com.sellazo.ide.debugger.kernel;

import com.sellazo.ide.debugger.kernel.session.CSpyException;

import java.util.List;

/**
 * The interface that objects that are manipulated by symbolic name have to
 * support.
 *
 */
public interface ICSpyNamedLocation {

	/**
	 * The symbolic name used with ICSpyKernel.getLocationByName.
	 */
	String getName();

	/**
	 * Return the alias of this variable.
	 */
	String getAlias();

	/**
	 * Formats the value in fmt, evaluated in the given context.
	 */
	String getValue(ICSpyContext context, ExpressionFormats fmt) throws CSpyException;

	String getValue(ExpressionFormats fmt) throws CSpyException;

	boolean write(String value) throws CSpyException;

	List<ICSpyNamedLocation> getBitFields();

	boolean isReadOnly();

	boolean isWriteOnly();

	/**
	 * The number base in which the value is shown by default.
	 */
	short getDefaultBase();

	/**
	 * Return a location object or null if this NamedLocation does not represent
	 * something in memory.
	 */
	ICSpyLocation getLocation();

    /**
     * Unlike getLocation, it is not documented as possibly returning null.
     */
    ICSpyLocation getRealLocation();


}
