package com.sellazo.standin.cspyserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.sellazo.standin.cspyserver.Program.Function;
import com.sellazo.standin.cspyserver.Program.Statement;

/**
 * The simulated target: the loaded program, its call stack (the program counter is the top
 * frame's statement), the breakpoints, and execution by statement.
 */
class Target {

	/** A frame of the call stack: a function and the statement it executes. */
	static class Frame {
		final Function function;
		int index;
		/** Whether the function that the current statement calls has returned. */
		boolean returned;
		/** Iterations left of the counted loops entered in this frame. */
		final Map<Statement, Integer> iterationsLeft = new HashMap<>();

		Frame(Function function) {
			this.function = function;
		}

		Statement statement() {
			return function.statements.get(index);
		}
	}

	static class Breakpoint {
		final int id;
		final String categoryId;
		final String ule;
		final String descriptor;
		final Statement statement;
		/** The address of the variable whose writes stop the run, or -1. */
		final long address;
		boolean enabled = true;

		Breakpoint(int id, String categoryId, String ule, String descriptor, Statement statement, long address) {
			this.id = id;
			this.categoryId = categoryId;
			this.ule = ule;
			this.descriptor = descriptor;
			this.statement = statement;
			this.address = address;
		}
	}

	/** A statement calling set_breakpoint(line) sets a code breakpoint on that line of the program's file. */
	private static final Pattern SET_BREAKPOINT = Pattern.compile("\\bset_breakpoint\\s*\\(\\s*(\\d+)\\s*\\)");

	/** Whether the program has set breakpoints that the session has not been told of. */
	boolean breakpointsSet;
	/** Set by a stop request; ends the current run. */
	volatile boolean stopRequested;
	/** The terminal I/O of the program's statements. */
	Terminal terminal;
	/** The dialogs that the program's statements ask the IDE for. */
	Dialogs dialogs;

	Program program;
	/** Top frame last; empty before the program has reached its first function. */
	final List<Frame> frames = new ArrayList<>();
	final Map<Integer, Breakpoint> breakpoints = new LinkedHashMap<>();
	final List<Breakpoint> recentlyHit = new ArrayList<>();
	long cycles;
	boolean exited;
	private int nextBreakpointId = 1;
	/** The memory, the variables' values and the registers. */
	final Values values = new Values(this);
	/** What the target executes, for the services that log or measure it. */
	final Trace trace = new Trace();

	void load(Program program) {
		this.program = program;
		reset();
	}

	void reset() {
		values.initialise();
		frames.clear();
		recentlyHit.clear();
		exited = false;
	}

	Statement pc() {
		return frames.isEmpty() ? null : frames.get(frames.size() - 1).statement();
	}

	/** Executes the current statement and moves to the next one, into a function it calls. */
	synchronized void step() {
		cycles++;
		recentlyHit.clear();
		if (frames.isEmpty()) {
			Function main = program.function("main");
			if (main == null) {
				exited = true;
			} else {
				frames.add(new Frame(main));
			}
			return;
		}
		Frame top = frames.get(frames.size() - 1);
		Function called = top.returned ? null : program.called(pc());
		if (called != null) {
			frames.add(new Frame(called));
			values.enter(top, frames.get(frames.size() - 1));
			return;
		}
		values.execute(top);
		trace.executed(this, top);
		top.returned = false;
		next();
	}

	/** Moves the top frame past the statement it has executed; returns from finished functions. */
	private void next() {
		Frame top = frames.get(frames.size() - 1);
		Statement done = top.statement();
		dialogs.execute(top);
		terminal.execute(program, done);
		Matcher set = SET_BREAKPOINT.matcher(done.text);
		if (set.find()) {
			String ule = "{" + program.file + "}." + set.group(1) + ".0";
			breakpointsSet |= addBreakpoint("STD_CODE2", ule, "_ \"STD_CODE2\" 1 \"" + ule + "\" 0 0 1 \"\" 0 \"\"") != null;
		}
		if (done.isLoop) {
			int left = top.iterationsLeft.getOrDefault(done, done.iterations);
			if (left != 0) {
				top.iterationsLeft.put(done, left - 1);
				top.index++;
			} else {
				top.iterationsLeft.remove(done);
				top.index = lastOfBody(top.function, done) + 1;
			}
		} else if (done.loop != null) {
			top.index = top.function.statements.indexOf(done.loop);
		} else {
			top.index++;
		}
		if (top.index >= top.function.statements.size()) {
			// the function returns: its caller is at the statement that called it
			frames.remove(frames.size() - 1);
			if (frames.isEmpty()) {
				exited = true;
				terminal.exit();
			} else {
				frames.get(frames.size() - 1).returned = true;
			}
		}
	}

	/** @return the index of the last statement of the loop's body */
	private static int lastOfBody(Function function, Statement loop) {
		for (int i = function.statements.indexOf(loop) + 1; i < function.statements.size(); i++) {
			if (function.statements.get(i).loop == loop) {
				return i;
			}
		}
		return function.statements.indexOf(loop);
	}

	/** Executes the current statement, and a function it calls up to its return. */
	void stepOver() {
		int depth = frames.size();
		step();
		runUntil(() -> frames.size() < depth || frames.size() == depth && !frames.get(depth - 1).returned);
	}

	/** Runs until the function of the current frame has returned to its caller. */
	void stepOut() {
		int depth = frames.size();
		runUntil(() -> frames.size() < depth);
	}

	/** Runs until the target reaches the statement (when given), a breakpoint, or the end. */
	void run(Statement until) {
		runUntil(() -> until != null && pc() == until);
	}

	/**
	 * Executes statements until the condition holds, an enabled breakpoint is reached, the
	 * program ends, or a stop is requested; the hit breakpoints are the recently hit ones.
	 */
	private void runUntil(BooleanSupplier done) {
		recentlyHit.clear();
		stopRequested = false;
		for (long i = 1; !exited && !stopRequested; i++) {
			synchronized (this) {
				if (!frames.isEmpty() && done.getAsBoolean()) {
					return;
				}
				values.written.clear();
				step();
				for (Breakpoint breakpoint : breakpoints.values()) {
					// a call that returns to the line is inside its code, past a breakpoint there
					if (breakpoint.enabled && (breakpoint.statement != null && breakpoint.statement == pc() && !returned()
							|| values.written.contains(breakpoint.address))) {
						recentlyHit.add(breakpoint);
					}
				}
				if (!recentlyHit.isEmpty() || done.getAsBoolean()) {
					return;
				}
			}
			if (i % 1000 == 0) {
				try {
					Thread.sleep(1);
				} catch (InterruptedException e) {
					return;
				}
			}
		}
	}

	private boolean returned() {
		return !frames.isEmpty() && frames.get(frames.size() - 1).returned;
	}

	/**
	 * @return the breakpoint at the location: code, or a variable whose writes it watches; null
	 *         when the loaded program has neither there
	 */
	Breakpoint addBreakpoint(String categoryId, String ule, String descriptor) {
		Statement statement = program == null || ule == null ? null : program.resolve(ule);
		long address = statement == null && ule != null ? values.address(ule.replaceAll("@\\d+$", "")) : -1;
		if (program != null && ule != null && statement == null && address < 0) {
			return null;
		}
		Breakpoint breakpoint = new Breakpoint(nextBreakpointId++, categoryId, ule, descriptor, statement, address);
		breakpoints.put(breakpoint.id, breakpoint);
		return breakpoint;
	}
}
