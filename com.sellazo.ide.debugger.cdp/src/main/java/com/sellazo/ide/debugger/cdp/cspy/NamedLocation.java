/*
 * Represents one named location from the debugger, with its name, alias, flags and locations, plus
 * child bitfield entries that the manager attaches. Reads and writes go through the kernel's
 * expression evaluator as text expressions. A read either uses the plain name within a given
 * context or uses the name wrapped in the "#`name`" form with no context.
 */
package com.sellazo.ide.debugger.cdp.cspy;

import com.sellazo.ide.debugger.cdp.proto.CDP;
import com.sellazo.ide.debugger.kernel.ExpressionFormats;
import com.sellazo.ide.debugger.kernel.ICSpyContext;
import com.sellazo.ide.debugger.kernel.ICSpyExpressionEvaluator;
import com.sellazo.ide.debugger.kernel.ICSpyLocation;
import com.sellazo.ide.debugger.kernel.ICSpyNamedLocation;
import com.sellazo.ide.debugger.kernel.ICSpyValue;
import com.sellazo.ide.debugger.kernel.session.CSpyException;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class NamedLocation implements ICSpyNamedLocation {

	private static Logger logger = Logger.getLogger(NamedLocation.class);

	private final CDP.NamedLocationInfo info;
	private final CDPKernel kernel;

	/**
	 * Built once in the constructor and used only by toString; getLocation and getRealLocation
	 * build new objects on each call.
	 */
	CDPLocation location;
	private final CDPLocation realLocation;

	ICSpyExpressionEvaluator eval;
	/**
	 * Filled by NamedLocationManager for names of the form parent.child; getBitFields returns this
	 * list itself, not a copy.
	 */
	List<ICSpyNamedLocation> bitfields = new ArrayList<ICSpyNamedLocation>();

	public NamedLocation(CDPKernel kernel, CDP.NamedLocationInfo info) {
		this.info = info;
		this.location = new CDPLocation(kernel, info.getLocation());
		this.realLocation = new CDPLocation(kernel, info.getRealLocation());
		this.eval = kernel.getExpressionEvaluator();
		this.kernel = kernel;
	}

	public void addBitfield(NamedLocation bitfield) {
		this.bitfields.add(bitfield);
	}

	public String getAlias() {
		return info.getAlias();
	}

	public String getName() {
		return info.getName();
	}

	public String getValue(ICSpyContext context, ExpressionFormats format)
			throws CSpyException {
		return eval.evaluate(getName(), context, format).getValue();
	}

	public String getValue(ExpressionFormats form) throws CSpyException {
		// Uses the wrapped form and no context, whereas the overload above evaluates the bare name
		// within the caller's context.
		return eval.evaluate(getRegisterExpression(), null, form).getValue();
	}

	private String getRegisterExpression() {
		return "#`" + getName() + "`";
	}

	public boolean write(String regValue) throws CSpyException {
		logger.trace(String.format("Writing value to register %s: %s",
				getName(), regValue));
		// A read-only location returns false without sending anything.
		if (info.getReadOnly())
			return false;

		// Success is decided by exact string equality between the text read back and regValue, so
		// a value that comes back written differently, for example in another base, yields false.
		ICSpyValue result = eval.assign(getRegisterExpression(), regValue, null);

		// assignment successful if target value evaluates to new value..

		return result.getValue().equals(regValue);
	}

	@Override
	public String toString() {
		return String
				.format("NamedLocation[name=%s,index=%s,loc=%s,realLoc=%s,r/o=%s,w/o=%s,base=%d]",
						info.getName(), info.getIndex(), location, realLocation, isReadOnly(),
						isWriteOnly(), getDefaultBase());
	}

	public List<ICSpyNamedLocation> getBitFields() {
		return this.bitfields;
	}

	public boolean isReadOnly() {
		return info.getReadOnly();
	}

	public boolean isWriteOnly() {
		return info.getWriteOnly();
	}

	public short getDefaultBase() {
		// Narrowed to short; toString prints it with %d.
		return (short) info.getDefaultBase(); 
	}

	public ICSpyLocation getLocation() {
		return new CDPLocation(kernel, info.getLocation());
	}

	public ICSpyLocation getRealLocation() {
		return new CDPLocation(kernel, info.getRealLocation());
	}

}
