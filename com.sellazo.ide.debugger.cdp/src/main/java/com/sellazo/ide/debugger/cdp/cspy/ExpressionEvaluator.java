/*
 * Sends evaluate and assign requests to the debugger through the kernel and turns the protocol
 * values in the replies into Value objects. Each request includes a context field only when a
 * context is given. A value's type is resolved through the kernel's type factory, so its type name
 * must already be registered. A reply without a value is reported as CSpyException.
 */
package com.sellazo.ide.debugger.cdp.cspy;

import com.sellazo.ide.debugger.cdp.proto.CDP;
import com.sellazo.ide.debugger.kernel.ExpressionFormats;
import com.sellazo.ide.debugger.kernel.ICSpyContext;
import com.sellazo.ide.debugger.kernel.ICSpyExpressionEvaluator;
import com.sellazo.ide.debugger.kernel.ICSpyLocation;
import com.sellazo.ide.debugger.kernel.Value;
import com.sellazo.ide.debugger.kernel.dktypes.DkType;
import com.sellazo.ide.debugger.kernel.session.CSpyException;

import org.apache.log4j.Logger;

public class ExpressionEvaluator implements ICSpyExpressionEvaluator {

	private static final Logger logger = Logger
			.getLogger(ExpressionEvaluator.class);
	private final CDPKernel kernel;

	public ExpressionEvaluator(CDPKernel kernel) {
		this.kernel = kernel;
	}

	/**
	 * The location is optional and becomes null when absent, the format integer maps back to
	 * ExpressionFormats, and the value bytes are decoded as UTF-8 text.
	 */
	public Value convertCDPValue(CDP.Value value) {
		ICSpyLocation loc;

		if (value.hasLocation()) {
			loc = new CDPLocation(kernel, value.getLocation());
		} else {
			loc = null;
		}
		// Runs before the hasValue check, so an unregistered type name throws
		// IllegalStateException even for a message that has no value.
		DkType ctype = kernel.getTypeFactory().getRegisteredType(
				value.getTypeName());
		ExpressionFormats fmt = ExpressionFormats
				.convertDkFormatToFormat((int) value.getFormat());
		String expr = value.getExpression();

		// A message without a value yields null rather than a Value.
		if (!value.hasValue()) {
			return null;
		}

		String valstr = value.getValue().toStringUtf8();
		String descr = value.getTypeName();
		boolean isLValue = value.getIsLvalue();

		return new Value(expr, valstr, descr, loc, ctype, fmt, isLValue,
				kernel.getExpressionEvaluator());
	}


	@Override
	public Value assign(String lValue, String rValue, ICSpyContext context) throws CSpyException {

		CDP.DebugCommand reply;
		// A non-null context must be a CDPContext, or the cast throws ClassCastException.
		if (context != null) {
			reply = kernel.send(CDP.DebugCommand.newBuilder()
				.setMessageType(CDP.DebugCommand.MessageType.ASSIGN_EXPRESSION)
				.setAssignExpression(CDP.AssignExpression
					.newBuilder()
					.setLeft(lValue)
					.setRight(rValue)
					.setContext(((CDPContext) context).getCDPContext())
				)
			);

		}
		else {
			reply = kernel.send(CDP.DebugCommand.newBuilder()
					.setMessageType(CDP.DebugCommand.MessageType.ASSIGN_EXPRESSION)
					.setAssignExpression(CDP.AssignExpression
						.newBuilder()
						.setLeft(lValue)
						.setRight(rValue)
					)
				);
		}

		// Only the value in the reply's assign part is read.
		if(reply.getAssignExpression().hasValue())
		{
			return convertCDPValue(reply.getAssignExpression().getValue());
		}

		throw new CSpyException("no value received from debugger");
	}

	@Override
	public Value evaluate(String string, ICSpyContext context,
			ExpressionFormats format) throws CSpyException
	{

		// Casting null is allowed in Java, so a null context reaches the branch below unchanged.
		CDPContext ctx = (CDPContext) context;
		// The format enum is mapped to the protocol's integer code before sending.
		int fmt = ExpressionFormats.convertFormatToDkFormat(format);

		CDP.DebugCommand reply;
		if (context == null) {
			reply = kernel.send(CDP.DebugCommand.newBuilder()
					.setMessageType(CDP.DebugCommand.MessageType.EVALUATE_EXPRESSION)
					.setEvaluateExpression(CDP.EvaluateExpression
							.newBuilder()
							.setExpression(string)
							.setFormat(fmt)
							)
				);
		} else {
			reply = kernel.send(CDP.DebugCommand.newBuilder()
					.setMessageType(CDP.DebugCommand.MessageType.EVALUATE_EXPRESSION)
					.setEvaluateExpression(CDP.EvaluateExpression
							.newBuilder()
							.setExpression(string)
							.setContext(ctx.getCDPContext())
							.setFormat(fmt)
							)
				);
		}

		if (reply.getEvaluateExpression().hasValue()) {
			Value value = convertCDPValue(reply.getEvaluateExpression().getValue());

			logger.debug(String.format("evaluate(%s) -> %s", string, value));
			return value;
		}

		throw new CSpyException("no value received from debugger");
		
	}

}
