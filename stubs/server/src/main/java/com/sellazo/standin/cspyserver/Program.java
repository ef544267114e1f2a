package com.sellazo.standin.cspyserver;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The program of the simulated target, read from the C source that the session loads as its
 * program file: its functions, and in each the statement lines, one instruction of 4 bytes each.
 */
class Program {

	static final long BASE_ADDRESS = 0x100;

	private static final Pattern FUNCTION = Pattern
			.compile("^\\s*(?:[A-Za-z_][\\w\\s\\*]*?[\\s\\*])?([A-Za-z_]\\w*)\\s*\\(([^;]*)\\)\\s*\\{?\\s*$");
	private static final Pattern KEYWORD = Pattern.compile("if|while|for|switch|return|sizeof");
	private static final Pattern LOOP = Pattern.compile("(while|for)\\b.*");
	/** A counted loop: for (...; name < N; ...) or the like, running N times. */
	private static final Pattern COUNTED = Pattern.compile("for\\s*\\([^;]*;[^;<]*<\\s*(\\d+)\\s*;.*");
	/** A declaration of one of the target's types: the type, then the name. */
	static final Pattern DECLARATION = Pattern.compile("(unsigned int|unsigned|int|char)\\s+([A-Za-z_]\\w*)");

	/** A parameter, local or file-scope variable: its name and its type name. */
	static class Variable {
		final String name;
		final String type;
		/** For a file-scope variable: the expression of its initial value. */
		String initialiser = "0";

		Variable(String declaration) {
			Matcher m = DECLARATION.matcher(declaration.trim());
			m.lookingAt();
			type = m.group(1).replaceAll("\\s+", " ");
			name = m.group(2);
		}
	}

	static class Function {
		final String name;
		final List<Statement> statements = new ArrayList<>();
		final List<Variable> parameters = new ArrayList<>();
		final List<Variable> locals = new ArrayList<>();

		Function(String name) {
			this.name = name;
		}
	}

	static class Statement {
		final Function function;
		final int line;
		final int column;
		final long address;
		final String text;
		/** For the last statement of a loop body: the loop's statement, executed again next. */
		Statement loop;
		/** Whether this is a loop statement, and how often its body runs: -1 for a loop that does not end. */
		boolean isLoop;
		int iterations = -1;

		Statement(Function function, int line, int column, long address, String text) {
			this.function = function;
			this.line = line;
			this.column = column;
			this.address = address;
			this.text = text;
		}
	}

	final String file;
	final List<Function> functions = new ArrayList<>();
	final List<Statement> statements = new ArrayList<>();
	/** The file-scope variables, kept at {@link Values#DATA} in this order, 4 bytes each. */
	final List<Variable> globals = new ArrayList<>();

	private Program(String file) {
		this.file = file;
	}

	static Program load(File source) throws IOException {
		Program program = new Program(source.getAbsolutePath());
		List<String> lines = Files.readAllLines(source.toPath());
		int depth = 0;
		Function function = null;
		// open loops: their statement and the brace depth they close at
		List<Statement> loops = new ArrayList<>();
		List<Integer> loopDepths = new ArrayList<>();
		for (int i = 0; i < lines.size(); i++) {
			String code = lines.get(i).replaceAll("\"([^\"\\\\]|\\\\.)*\"", "\"\"").replaceAll("//.*|/\\*.*?\\*/", "");
			Matcher header = FUNCTION.matcher(code);
			String global = code.trim().replaceFirst("^((static|volatile|const)\\s+)*", "");
			if (depth == 0 && !code.contains("(") && DECLARATION.matcher(global).lookingAt()) {
				Variable variable = new Variable(global);
				if (global.contains("=")) {
					variable.initialiser = global.substring(global.indexOf('=') + 1).replaceAll(";\\s*$", "");
				}
				program.globals.add(variable);
			} else if (depth == 0 && header.matches() && !KEYWORD.matcher(header.group(1)).matches()) {
				function = new Function(header.group(1));
				program.functions.add(function);
				for (String parameter : header.group(2).split(",")) {
					if (DECLARATION.matcher(parameter.trim()).lookingAt()) {
						function.parameters.add(new Variable(parameter));
					}
				}
			} else if (depth > 0 && function != null && !code.trim().replaceAll("[{}]", "").trim().isEmpty()) {
				long address = BASE_ADDRESS + 4L * program.statements.size();
				Statement statement = new Statement(function, i + 1, code.indexOf(code.trim()) + 1, address, code.trim());
				function.statements.add(statement);
				program.statements.add(statement);
				if (DECLARATION.matcher(statement.text).lookingAt()) {
					function.locals.add(new Variable(statement.text));
				}
				if (LOOP.matcher(statement.text).matches()) {
					Matcher counted = COUNTED.matcher(statement.text);
					statement.isLoop = true;
					statement.iterations = counted.matches() ? Integer.parseInt(counted.group(1))
							: statement.text.matches("while\\s*\\(\\s*0\\s*\\).*") ? 0 : -1;
					loops.add(statement);
					loopDepths.add(depth);
				}
			}
			for (char c : code.toCharArray()) {
				depth += c == '{' ? 1 : c == '}' ? -1 : 0;
				int last = loops.size() - 1;
				if (c == '}' && last >= 0 && depth == loopDepths.get(last)) {
					Statement end = program.statements.get(program.statements.size() - 1);
					if (end != loops.get(last)) {
						end.loop = loops.get(last);
					}
					loops.remove(last);
					loopDepths.remove(last);
				}
			}
		}
		program.functions.removeIf(f -> f.statements.isEmpty());
		return program;
	}

	Function function(String name) {
		for (Function function : functions) {
			if (function.name.equals(name)) {
				return function;
			}
		}
		return null;
	}

	Statement at(long address) {
		long index = (address - BASE_ADDRESS) / 4;
		return index >= 0 && index < statements.size() ? statements.get((int) index) : null;
	}

	/** @return the function that the statement calls, or null */
	Function called(Statement statement) {
		for (Function function : functions) {
			if (function != statement.function
					&& Pattern.compile("\\b" + function.name + "\\s*\\(").matcher(statement.text).find()) {
				return function;
			}
		}
		return null;
	}

	/** @return whether the path names the program's file: the same file, or its name when relative */
	private boolean sameFile(String path) {
		File named = new File(path);
		return named.isAbsolute() ? named.getAbsoluteFile().toPath().normalize().equals(new File(file).toPath().normalize())
				: named.getName().equals(new File(file).getName());
	}

	/** @return the location string (ULE) of the statement: {file}.line.column */
	String ule(Statement statement) {
		return "{" + file + "}." + statement.line + "." + statement.column;
	}

	/**
	 * @return the statement that a location string names: a function (its first statement), an
	 *         address (0x...) or {file}.line[.column] (the first statement on or after the
	 *         line), or null
	 */
	Statement resolve(String ule) {
		Function function = function(ule);
		if (function != null) {
			return function.statements.get(0);
		}
		if (ule.matches("0[xX][0-9a-fA-F]+")) {
			return at(Long.parseLong(ule.substring(2), 16));
		}
		Matcher location = Pattern.compile("\\{(.*)\\}\\.(\\d+)(\\..*)?").matcher(ule);
		if (location.matches() && sameFile(location.group(1))) {
			int line = Integer.parseInt(location.group(2));
			for (Statement statement : statements) {
				if (statement.line >= line) {
					return statement;
				}
			}
		}
		return null;
	}
}
