package com.sellazo.standin.cspyserver;

import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.protobuf.ByteString;
import com.sellazo.ide.debugger.cdp.proto.CDP.Disassemble;
import com.sellazo.ide.debugger.cdp.proto.CDP.DisassemblyText;
import com.sellazo.ide.debugger.cdp.proto.CDP.Location;
import com.sellazo.standin.cspyserver.Program.Function;
import com.sellazo.standin.cspyserver.Program.Statement;

/**
 * Disassembly of the simulated target's program: one instruction per statement, its mnemonic
 * made up from the statement's text; the first instruction of a function has the function's
 * name as a label line (the bare name) before it.
 */
class Disassembly {

	private static final Pattern ASSIGNMENT = Pattern
			.compile("(?:(?:unsigned int|unsigned|int|char)\\s+)?([A-Za-z_]\\w*)\\s*([-+*/]?)=\\s*(.*?);?");

	/** Answers DISASSEMBLE: the statements from the start location up to the end location (exclusive) or the number of lines. */
	static Disassemble disassemble(Disassemble request, Values values) {
		Disassemble.Builder reply = Disassemble.newBuilder(request);
		long to = request.hasEndLocation() ? request.getEndLocation().getAddress() : Long.MAX_VALUE;
		for (Statement statement : values.statements(request.getStartLocation().getAddress(), to,
				request.hasEndLocation() ? 0 : Math.max(1, request.getNumLines()))) {
			Function function = statement.function;
			long offset = statement.address - function.statements.get(0).address;
			String text = (offset == 0 ? function.name + "\n" : "")
					+ String.format("0x%08X: %s", statement.address, mnemonic(statement, values));
			reply.addDisassemblyText(DisassemblyText.newBuilder()
					.setLocation(Location.newBuilder().setAddress(statement.address).setZoneId(Session.MEMORY.getId()))
					.setDisasm(ByteString.copyFrom(text, StandardCharsets.UTF_8)).setFunction(function.name).setOffset(offset));
		}
		return reply.build();
	}

	/** @return an instruction for the statement: a call, a return, a loop test, a store or a no-op */
	static String mnemonic(Statement statement, Values values) {
		String text = statement.text.replaceAll("\\s*\\{$", "");
		Function called = values.program().called(statement);
		if (called != null) {
			return "BL      " + called.name;
		}
		if (text.startsWith("return")) {
			return "MOV     R0, " + text.substring("return".length()).replace(";", "").trim();
		}
		if (statement.isLoop) {
			return "CMP     " + text.replaceAll("^\\w+\\s*\\((.*)\\)$", "$1") + ", #0";
		}
		Matcher assignment = ASSIGNMENT.matcher(text);
		if (assignment.matches()) {
			String op = assignment.group(2);
			String mnemonic = op.isEmpty() ? "STR" : op.equals("+") ? "ADD" : op.equals("-") ? "SUB" : op.equals("*") ? "MUL" : "SDIV";
			return String.format("%-8s%s, [%s]", mnemonic, assignment.group(1), assignment.group(3));
		}
		return "NOP";
	}
}
