/*
 * Holds one evaluated expression's text, value, type description and location, and derives its
 * child expressions from its DkType when it is constructed. Structures give field accesses, arrays
 * give indexed elements, pointers take the children of the dereferenced value from the evaluator,
 * and all other types get none. The getters return copies of the child arrays. assign hands both
 * expressions' text to the same evaluator and returns its result.
 */
package com.sellazo.ide.debugger.kernel;

import com.sellazo.ide.debugger.kernel.dktypes.DkArrayType;
import com.sellazo.ide.debugger.kernel.dktypes.DkPointerType;
import com.sellazo.ide.debugger.kernel.dktypes.DkStructureType;
import com.sellazo.ide.debugger.kernel.dktypes.DkType;
import com.sellazo.ide.debugger.kernel.session.CSpyException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ListIterator;

import org.apache.log4j.Logger;

/**
 * The value of an evaluated expression, with the sub-expressions of its
 * structure fields, array elements or referenced object.
 */
public class Value implements ICSpyValue {

	private static final Logger logger = Logger.getLogger(Value.class);

	public static final boolean createPointerExpressions = false;

	public final String expression;
	public final String value;
	public final String type;

	private final ICSpyLocation location;
	private final boolean isLValue;
	private final DkType dkType;

	private String[] subExpressions;
	private String[] subExpressionLabels;

	/**
	 * Needed by the constructor for pointer types and later by assign, so it must be non-null in
	 * those cases.
	 */
	private final ICSpyExpressionEvaluator exprEvaluator;

	@Override
	public DkType getDkType() {
		return dkType;
	}

	public Value(String expr, String val, String typeDescription,
			ICSpyLocation location, DkType dkType, ExpressionFormats format,
			boolean isLValue, ICSpyExpressionEvaluator exprEvaluator) {
		this.expression = expr;
		this.value = val;
		this.type = typeDescription;
		this.location = location;
		this.dkType = dkType;
		this.isLValue = isLValue;
		this.exprEvaluator = exprEvaluator;

		// With assertions off, a null dkType fails every instanceof test and lands in the final
		// branch with no children.
		assert dkType != null;

		// Copy the names of the structure fields (if this is a structure)
		if (dkType instanceof DkStructureType) {
			DkStructureType sType = (DkStructureType) dkType;
			String[] fieldNames = sType.getFieldNames();
			
			// Filter out any zero-length names. These seem to be only caused
			// by anonymous structures
			List<String> fieldNamesList = new ArrayList<String>(Arrays.asList(fieldNames));
			// The list is copied because Arrays.asList is fixed-size, and the iterator's remove
			// deletes entries without skipping elements or throwing
			// ConcurrentModificationException.
			for ( ListIterator<String> i = fieldNamesList.listIterator(); i.hasNext();)
			{
				final String f = i.next();
				if (f.length()==0)
				{
					logger.trace("Filtering zero-length field from: "+fieldNamesList);
					i.remove();
				}
			}
			
			
			// Labels are the bare field names and expressions prefix them with the parent. For
			// example, expr "s" with fields a and b gives labels {a, b} and expressions {s.a,
			// s.b}.
			subExpressions = new String[fieldNamesList.size()];
			subExpressionLabels = fieldNamesList.toArray(new String[0]);
			for (int i = 0; i < fieldNamesList.size(); i++)
				subExpressions[i] = expr + "." + fieldNamesList.get(i);
		}
		// Construct expression names for the array elements (if this is an
		// array)
		else if (dkType instanceof DkArrayType) {
			DkArrayType aType = (DkArrayType) dkType;
			// For example, 3 elements of "buf" give buf[0], buf[1] and buf[2], labelled [0] to
			// [2], while 0 elements give empty arrays.
			int numElems = aType.getNumberOfElements();

			subExpressions = new String[numElems];
			subExpressionLabels = new String[numElems];
			for (int i = 0; i < numElems; i++) {
				subExpressions[i] = expr + "[" + i + "]";
				subExpressionLabels[i] = "[" + i + "]";
			}
		}
		// Take the sub-expressions of the referenced object (if this is a
		// pointer)
		else if (dkType instanceof DkPointerType) {
			String[] sub = new String[0];
			String[] subLabels = new String[0];
			try {
				// Evaluated with a null context, so a pointer p to a structure gets children such
				// as "(*p).x". If evaluation fails, the children stay empty instead of the
				// constructor failing.
				Value referenced = exprEvaluator.evaluate("(*" + expr + ")",null, format);
				sub = referenced.getSubExpressions();
				subLabels = referenced.getSubExpressionLabels();
			} catch (CSpyException e) {
				logger.warn("Exception caught while constructing a DkValue: "
						+ e);
				e.printStackTrace();
			}

			subExpressions = sub;
			subExpressionLabels = subLabels;
		} else {
			subExpressions = new String[0];
			subExpressionLabels = new String[0];
		}
	}

	@Override
	public String[] getSubExpressions() {
		// A copy is returned so that callers cannot alter the stored child arrays.
		return Arrays.copyOf(subExpressions, subExpressions.length);
	}

	@Override
	public String[] getSubExpressionLabels() {
		return Arrays.copyOf(subExpressionLabels, subExpressionLabels.length);
	}

	@Override
	public ICSpyLocation getLocation() {
		return location;
	}

	@Override
	public int getTypeSize() {
		// Returns 0 for every value; no size is taken from dkType.
		return 0;
	}

	@Override
	public boolean isLValue() {
		return isLValue;
	}

	@Override
	public Value assign(ICSpyValue newValue) {
		// Null and non-Value arguments return null, because only a Value exposes the expression
		// text that the evaluator needs.
		if (newValue == null) {
			return null;
		} else if (!(newValue instanceof Value)) {
			return null;
		}

		Value n = (Value) newValue;

		try {
			// The assignment is made from expression text with a null context. A CSpyException is
			// logged, and the method then falls through to return null.
			return exprEvaluator.assign(expression, n.expression,null);
		} catch (CSpyException e) {
			logger.warn("Exception caught while evaluating expression "
					+ this.expression + ": " + e);
			e.printStackTrace();
		}

		return null;
	}

	@Override
	public String getExpression() {
		return this.expression;
	}

	@Override
	public String getValue() {
		return this.value;
	}

	@Override
	public String getType() {
		return this.type;
	}

	@Override
	public String toString() {
		// The location and lvalue flag are printed only for lvalues.
		if (isLValue)
			return String.format(
					"Value[expr=%s,value=%s,type=%s,location=%s,isLValue=%s]",
					expression, value, type, location, isLValue);
		else
			return String.format("Value[expr=%s,value=%s,type=%s]", expression,
					value, type);
	}
}
