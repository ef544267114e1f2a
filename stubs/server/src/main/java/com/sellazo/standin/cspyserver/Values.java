package com.sellazo.standin.cspyserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.protobuf.ByteString;
import com.sellazo.ide.debugger.cdp.proto.CDP.AssignExpression;
import com.sellazo.ide.debugger.cdp.proto.CDP.DebugCommand;
import com.sellazo.ide.debugger.cdp.proto.CDP.EvaluateExpression;
import com.sellazo.ide.debugger.cdp.proto.CDP.Location;
import com.sellazo.ide.debugger.cdp.proto.CDP.ReadMemory;
import com.sellazo.ide.debugger.cdp.proto.CDP.Value;
import com.sellazo.ide.debugger.cdp.proto.CDP.WriteMemory;
import com.sellazo.standin.cspyserver.Program.Function;
import com.sellazo.standin.cspyserver.Program.Statement;
import com.sellazo.standin.cspyserver.Program.Variable;
import com.sellazo.standin.cspyserver.Target.Frame;

/**
 * The data of the simulated target: a memory of bytes (little endian), the variables of each
 * frame kept in that memory, the evaluation and assignment of C expressions (names, literals,
 * + - * / %, parentheses, &amp;name, registers), and the execution of the program's integer
 * statements (declarations with initialisers, assignments, calls with arguments, returns).
 */
class Values {

	/** The stack: frame i (0 = the outermost) holds its variables at {@link #FRAME_SIZE} bytes below frame i - 1. */
	static final long STACK_TOP = 0x8000, FRAME_SIZE = 0x40;
	/** The address of the program's file-scope variables, 4 bytes each. */
	static final long DATA = 0x4000;
	/** Tokens of expressions, and an assignment statement: name [op]= expression. */
	private static final Pattern NUMBER = Pattern.compile("(0[xX][0-9A-Fa-f]+|0[bB][01]+|\\d+)[uU]?\\b"),
			CHARACTER = Pattern.compile("'\\\\?.'"), REGISTER = Pattern.compile("#`[^`]+`"),
			NAME = Pattern.compile("[A-Za-z_]\\w*(\\.[A-Za-z_]\\w*)?"),
			ASSIGNMENT = Pattern.compile("([A-Za-z_]\\w*)\\s*([-+*/]?)=([^=].*)");
	/** The notification that the target's memory has changed (CSpyNotification). */
	static final int MEMORY_CHANGED = 3;

	/** An evaluated expression: its value, type, and the variable or register it names (an lvalue). */
	static class Result {
		final long value;
		final String type;
		/** The address of the variable, or -1. */
		final long address;
		/** The register or bit field, or null. */
		final String register;

		Result(long value, String type, long address, String register) {
			this.value = value;
			this.type = type;
			this.address = address;
			this.register = register;
		}

		boolean isLvalue() {
			return address >= 0 || register != null;
		}
	}

	/** An expression the evaluator cannot take: the message is the reply's failure reason. */
	static class EvaluationException extends Exception {
		private static final long serialVersionUID = 1L;

		EvaluationException(String message) {
			super(message);
		}
	}

	private final Target target;
	private final Map<Long, Byte> memory = new HashMap<>();
	/** The addresses written since the run's last step. */
	final Set<Long> written = new HashSet<>();
	final Registers registers;
	/** The value that the last function returned. */
	private long returned;

	Values(Target target) {
		this.target = target;
		this.registers = new Registers(target, this);
	}

	Program program() {
		return target.program;
	}

	// ---- memory

	long read(long address, int size) {
		long value = 0;
		for (int i = size - 1; i >= 0; i--) {
			value = value << 8 | memory.getOrDefault(address + i, (byte) 0) & 0xFF;
		}
		return value;
	}

	void write(long address, int size, long value) {
		written.add(address);
		for (int i = 0; i < size; i++) {
			memory.put(address + i, (byte) (value >> 8 * i));
		}
	}

	void readMemory(ReadMemory request, DebugCommand.Builder reply) {
		ReadMemory.Builder read = ReadMemory.newBuilder(request);
		int size = Math.max(1, request.getWordSize());
		for (int i = 0; i < request.getNumUnits(); i++) {
			read.addData(read(request.getLocation().getAddress() + (long) i * size, size));
		}
		reply.setReadMemory(read);
	}

	void writeMemory(WriteMemory request) {
		int size = Math.max(1, request.getWordSize());
		for (int i = 0; i < request.getDataCount(); i++) {
			write(request.getLocation().getAddress() + (long) i * size, size, request.getData(i));
		}
	}

	// ---- variables of the frames

	/**
	 * @return the address of the variable that the expression names in the innermost frame that
	 *         has it, else of main's variable of that name (main's frame is the outermost), or -1
	 */
	long address(String expression) {
		for (int handle = 1; handle <= target.frames.size(); handle++) {
			try {
				Result result = evaluate(expression, frame(handle));
				if (result.address >= 0) {
					return result.address;
				}
			} catch (EvaluationException e) {
				// not a variable of this frame
			}
		}
		Function main = program() == null ? null : program().function("main");
		Result variable = main == null ? null : variable(expression.trim(), variables(main), STACK_TOP - FRAME_SIZE);
		return variable == null ? -1 : variable.address;
	}

	/** @return the variable of that name among the variables kept from the address on, or null */
	private Result variable(String name, List<Variable> variables, long base) {
		for (int i = 0; i < variables.size(); i++) {
			Variable variable = variables.get(i);
			if (variable.name.equals(name)) {
				long address = base + 4L * i;
				long value = read(address, size(variable.type));
				return new Result(variable.type.equals("int") ? (int) value : value, variable.type, address, null);
			}
		}
		return null;
	}

	/** Sets the program's file-scope variables to their initial values, as the program's startup does. */
	void initialise() {
		List<Variable> globals = program() == null ? List.of() : program().globals;
		for (int i = 0; i < globals.size(); i++) {
			Variable global = globals.get(i);
			long value;
			try {
				value = evaluate(global.initialiser, null).value;
			} catch (EvaluationException e) {
				value = 0; // an initialiser this target does not compute
			}
			write(DATA + 4L * i, size(global.type), convert(value, global.type));
		}
	}

	/** @return the frame that a context handle names (1 = the top frame), or null */
	Frame frame(int handle) {
		int index = target.frames.size() - (handle <= 0 ? 1 : handle);
		return index >= 0 && index < target.frames.size() ? target.frames.get(index) : null;
	}

	/** @return the address of the frame's parameters and locals (in this order, 4 bytes each) */
	long base(Frame frame) {
		return STACK_TOP - FRAME_SIZE * (target.frames.indexOf(frame) + 1);
	}

	private static List<Variable> variables(Function function) {
		List<Variable> all = new ArrayList<>(function.parameters);
		all.addAll(function.locals);
		return all;
	}

	static int size(String type) {
		return type.equals("char") ? 1 : 4;
	}

	/** @return the value converted to the type: 8 bits for char, 32 bits signed or unsigned */
	static long convert(long value, String type) {
		return type.equals("char") ? value & 0xFF : type.equals("int") ? (int) value : value & 0xFFFFFFFFL;
	}

	// ---- execution of the program's statements

	/** Passes the arguments of the call that the caller's statement makes to the new frame of the called function. */
	void enter(Frame caller, Frame called) {
		Matcher call = Pattern.compile("\\b" + called.function.name + "\\s*\\((.*)\\)").matcher(caller.statement().text);
		if (!call.find()) {
			return;
		}
		List<String> arguments = splitArguments(call.group(1));
		for (int i = 0; i < called.function.parameters.size() && i < arguments.size(); i++) {
			Variable parameter = called.function.parameters.get(i);
			try {
				long value = convert(evaluate(arguments.get(i), caller).value, parameter.type);
				write(base(called) + 4L * i, size(parameter.type), value);
				registers.set("R" + i, value);
			} catch (EvaluationException e) {
				// a program that would not compile: the parameter keeps what the memory holds
			}
		}
	}

	/**
	 * Executes the frame's current statement: a declaration with an initialiser or an assignment
	 * stores its value, a return keeps its value for the caller; a call in it gives the value the
	 * called function returned (when it has returned).
	 */
	void execute(Frame frame) {
		String text = frame.statement().text.replaceAll("[;{]\\s*$", "").trim();
		try {
			Matcher declaration = Program.DECLARATION.matcher(text);
			if (text.startsWith("return")) {
				returned = evaluate(text.substring("return".length()), frame).value;
				registers.set("R0", returned);
			} else if (declaration.lookingAt()) {
				if (text.substring(declaration.end()).trim().startsWith("=")) {
					assign(declaration.group(2), text.substring(text.indexOf('=', declaration.end()) + 1), frame);
				}
			} else {
				Matcher assignment = ASSIGNMENT.matcher(text);
				if (assignment.matches()) {
					String right = assignment.group(2).isEmpty() ? assignment.group(3)
							: assignment.group(1) + assignment.group(2) + "(" + assignment.group(3) + ")";
					assign(assignment.group(1), right, frame);
				}
			}
		} catch (EvaluationException e) {
			// a statement this target does not compute changes nothing
		}
	}

	// ---- evaluation and assignment

	/** Answers EVALUATE_EXPRESSION: the value in the requested format, or a failure naming the fault. */
	void evaluate(EvaluateExpression request, DebugCommand.Builder reply) {
		try {
			Result result = evaluate(request.getExpression(), frame(request.getContext().getHandle()));
			reply.setEvaluateExpression(EvaluateExpression.newBuilder(request)
					.setValue(value(request.getExpression(), result, request.getFormat())));
		} catch (EvaluationException e) {
			reply.setFailed(true).setFailureReason(e.getMessage()).setKernelResultCode(-1);
		}
	}

	/** Answers ASSIGN_EXPRESSION: the new value of the left side, in the default format. */
	void assign(AssignExpression request, DebugCommand.Builder reply) {
		try {
			Result result = assign(request.getLeft(), request.getRight(), frame(request.getContext().getHandle()));
			reply.setAssignExpression(AssignExpression.newBuilder(request).setValue(value(request.getLeft(), result, 0)));
		} catch (EvaluationException e) {
			reply.setFailed(true).setFailureReason(e.getMessage()).setKernelResultCode(-1);
		}
	}

	Result assign(String left, String right, Frame frame) throws EvaluationException {
		Result lvalue = evaluate(left, frame);
		if (!lvalue.isLvalue()) {
			throw new EvaluationException("Not an lvalue: " + left.trim());
		}
		long value = convert(evaluate(right, frame).value, lvalue.type);
		if (lvalue.register != null) {
			registers.write(lvalue.register, value);
		} else {
			write(lvalue.address, size(lvalue.type), value);
		}
		if (lvalue.register == null) {
			registers.setFlags(lvalue.type.equals("int") ? (int) value : value);
		}
		return evaluate(left, frame);
	}

	private Value.Builder value(String expression, Result result, int format) {
		Value.Builder value = Value.newBuilder().setExpression(expression).setTypeName(result.type).setFormat(format)
				.setIsLvalue(result.isLvalue())
				.setValue(ByteString.copyFrom(format(result, format), StandardCharsets.UTF_8));
		if (result.address >= 0) {
			value.setLocation(Location.newBuilder().setAddress(result.address).setZoneId(Session.MEMORY.getId()));
		}
		return value;
	}

	/**
	 * @return the value's text in a format of the protocol: 0 natural (decimal, a register in its
	 *         default base, a char with its character), 1 binary, 2 octal, 3 decimal, 4 hex, 5 char, 6 string
	 */
	String format(Result result, int format) {
		long value = result.value;
		int digits = 2 * size(result.type);
		if (format == 0 && result.register != null && registers.defaultBase(result.register) == 16) {
			format = 4;
		}
		long low = value & 0xFF;
		String character = low >= 32 && low < 127 ? "'" + (char) low + "'" : "'\\x" + Long.toHexString(low) + "'";
		switch (format) {
		case 1:
			return "0b" + Long.toBinaryString(value & 0xFFFFFFFFL);
		case 2:
			return "0" + Long.toOctalString(value & 0xFFFFFFFFL);
		case 4:
			return String.format("0x%0" + digits + "X", value & 0xFFFFFFFFL);
		case 5:
			return character;
		default:
			return result.type.equals("char") && format != 3 ? value + " " + character : Long.toString(value);
		}
	}

	/** @return the value of an expression in the frame (the top frame when null) */
	Result evaluate(String expression, Frame frame) throws EvaluationException {
		Parser parser = new Parser(expression, frame == null ? frame(1) : frame);
		Result result = parser.expression();
		parser.skipSpace();
		if (parser.at < expression.length()) {
			throw new EvaluationException("Syntax error at '" + expression.substring(parser.at) + "'");
		}
		return result;
	}

	private static List<String> splitArguments(String text) {
		List<String> arguments = new ArrayList<>();
		int depth = 0, start = 0;
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			depth += c == '(' ? 1 : c == ')' ? -1 : 0;
			if (c == ',' && depth == 0) {
				arguments.add(text.substring(start, i));
				start = i + 1;
			}
		}
		if (!text.trim().isEmpty()) {
			arguments.add(text.substring(start));
		}
		return arguments;
	}

	/** Recursive descent over: sum = product {(+|-) product}; product = unary {(*|/|%) unary}; unary = -unary | &amp;name | (sum) | literal | name | call. */
	private class Parser {
		final String text;
		final Frame frame;
		int at;

		Parser(String text, Frame frame) {
			this.text = text;
			this.frame = frame;
		}

		void skipSpace() {
			while (at < text.length() && Character.isWhitespace(text.charAt(at))) {
				at++;
			}
		}

		boolean take(char c) {
			skipSpace();
			if (at < text.length() && text.charAt(at) == c) {
				at++;
				return true;
			}
			return false;
		}

		Result expression() throws EvaluationException {
			Result left = product();
			for (;;) {
				if (take('+')) {
					left = arithmetic(left, '+', product());
				} else if (take('-')) {
					left = arithmetic(left, '-', product());
				} else {
					return left;
				}
			}
		}

		Result product() throws EvaluationException {
			Result left = unary();
			for (;;) {
				char op = at < text.length() ? peek() : 0;
				if (op == '*' || op == '/' || op == '%') {
					at++;
					left = arithmetic(left, op, unary());
				} else {
					return left;
				}
			}
		}

		char peek() {
			skipSpace();
			return at < text.length() ? text.charAt(at) : 0;
		}

		Result unary() throws EvaluationException {
			if (take('-')) {
				Result operand = unary();
				return new Result(convert(-operand.value, operand.type), operand.type, -1, null);
			}
			if (take('+')) {
				return rvalue(unary());
			}
			if (take('&')) {
				Result operand = unary();
				if (operand.address < 0) {
					throw new EvaluationException("Cannot take the address of this expression");
				}
				return new Result(operand.address, "unsigned int", -1, null);
			}
			if (take('(')) {
				Result inner = expression();
				if (!take(')')) {
					throw new EvaluationException("Missing ')'");
				}
				return rvalue(inner);
			}
			String token;
			if ((token = match(NUMBER)) != null) {
				return number(token);
			}
			if ((token = match(CHARACTER)) != null) {
				char c = token.length() == 4 ? token.charAt(2) == 'n' ? '\n' : token.charAt(2) : token.charAt(1);
				return new Result(c, "char", -1, null);
			}
			if ((token = match(REGISTER)) != null) {
				return register(token.substring(2, token.length() - 1));
			}
			if ((token = match(NAME)) != null) {
				return take('(') ? call(token) : name(token);
			}
			throw new EvaluationException(at < text.length() ? "Syntax error at '" + text.substring(at) + "'" : "Expression expected");
		}

		/** @return the text that the pattern matches at the current position (and moves past it), or null */
		String match(Pattern pattern) {
			skipSpace();
			Matcher m = pattern.matcher(text).region(at, text.length());
			if (!m.lookingAt()) {
				return null;
			}
			at = m.end();
			return m.group();
		}

		Result number(String literal) {
			boolean unsigned = literal.matches(".*[uU]");
			String digits = literal.replaceAll("[uU]$", "");
			long value = digits.matches("0[xX].*") ? Long.parseLong(digits.substring(2), 16)
					: digits.matches("0[bB].*") ? Long.parseLong(digits.substring(2), 2)
					: digits.length() > 1 && digits.startsWith("0") ? Long.parseLong(digits, 8) : Long.parseLong(digits);
			String type = unsigned || value > Integer.MAX_VALUE ? "unsigned int" : "int";
			return new Result(convert(value, type), type, -1, null);
		}

		Result name(String name) throws EvaluationException {
			if (frame != null && !name.contains(".")) {
				Result local = variable(name, variables(frame.function), base(frame));
				if (local != null) {
					return local;
				}
			}
			Result global = program() == null ? null : variable(name, program().globals, DATA);
			if (global != null) {
				return global;
			}
			if (registers.has(name)) {
				return register(name);
			}
			throw new EvaluationException("Unknown symbol: " + name);
		}

		Result register(String name) throws EvaluationException {
			if (!registers.has(name)) {
				throw new EvaluationException("Unknown register: " + name);
			}
			return new Result(registers.read(name), "unsigned int", -1, name);
		}

		/** A call of the program's function in the statement being executed: the value it has returned. */
		Result call(String name) throws EvaluationException {
			int depth = 1;
			while (at < text.length() && depth > 0) {
				char c = text.charAt(at++);
				depth += c == '(' ? 1 : c == ')' ? -1 : 0;
			}
			if (frame == null || target.program.function(name) == null || !frame.returned
					|| !frame.statement().text.contains(name)) {
				throw new EvaluationException("Cannot call " + name + " here");
			}
			return new Result((int) returned, "int", -1, null);
		}

		Result rvalue(Result result) {
			return new Result(result.value, result.type, -1, null);
		}

		Result arithmetic(Result left, char op, Result right) throws EvaluationException {
			String type = left.type.startsWith("unsigned") || right.type.startsWith("unsigned") ? "unsigned int" : "int";
			long a = type.equals("int") ? (int) left.value : left.value, b = type.equals("int") ? (int) right.value : right.value;
			if ((op == '/' || op == '%') && b == 0) {
				throw new EvaluationException("Division by zero");
			}
			long value = op == '+' ? a + b : op == '-' ? a - b : op == '*' ? a * b : op == '/' ? a / b : a % b;
			return new Result(convert(value, type), type, -1, null);
		}
	}

	/** @return the statements of the program from the address on: up to the end address (exclusive) or count statements */
	List<Statement> statements(long from, long to, int count) {
		List<Statement> statements = new ArrayList<>();
		if (target.program != null) {
			for (Statement statement : target.program.statements) {
				if (statement.address >= from && (count > 0 ? statements.size() < count : statement.address < to)) {
					statements.add(statement);
				}
			}
		}
		return statements;
	}
}
