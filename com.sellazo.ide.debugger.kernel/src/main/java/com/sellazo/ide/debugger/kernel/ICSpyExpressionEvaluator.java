/*
 * Contract for evaluating an expression, or assigning a value to it, within a given context; the
 * FORMAT constants are the integer codes that ExpressionFormats converts to and from.
 */
package com.sellazo.ide.debugger.kernel;

import com.sellazo.ide.debugger.kernel.session.CSpyException;

/**
 *  Evaluates and assigns C-SPY expressions within a given context.
 */
public interface ICSpyExpressionEvaluator {

	Value evaluate(String aExpr, ICSpyContext aContext, ExpressionFormats aFormat) throws CSpyException;

	Value assign(String aExpr, String aValue, ICSpyContext aContext) throws CSpyException;
	
	static final int FORMAT_KDEFAULT = 0;
	static final int FORMAT_KBIN     = 1;
	static final int FORMAT_KOCT     = 2;
	static final int FORMAT_KDEC     = 3;
	static final int FORMAT_KHEX     = 4;
	static final int FORMAT_KCHAR    = 5;
	static final int FORMAT_KSTR     = 6;


}
