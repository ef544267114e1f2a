package com.sellazo.ide.debugger.kernel;

import com.sellazo.ide.debugger.kernel.dktypes.DkType;

/**
 * The value of an evaluated expression.
 */
public interface ICSpyValue {

	/**
	 * Each entry is an expression that can be evaluated again, for example "s.x" or "a[0]".
	 */
	String[] getSubExpressions();

	/**
	 * Labels match getSubExpressions index by index.
	 */
	String[] getSubExpressionLabels();

	/**
	 * May return null if the field does not have a location (which is desc by the
	 * L-valued-ness).
	 */
	ICSpyLocation getLocation();

	/**
	 * The implementation in Value always returns 0.
	 */
	int getTypeSize();

	/**
	 * Is this a L-value? Meaning, can you change the underlying value?
	 */
	boolean isLValue();

	/**
	 * Returns the resulting value, or null where the assignment cannot be made.
	 */
	ICSpyValue assign(ICSpyValue newValue);

	String getExpression();

	String getValue();

	String getType();


	DkType getDkType();
}
