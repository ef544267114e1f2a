package com.sellazo.standin.cspyserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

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
		boolean enabled = true;

		Breakpoint(int id, String categoryId, String ule, String descriptor, Statement statement) {
			this.id = id;
			this.categoryId = categoryId;
			this.ule = ule;
			this.descriptor = descriptor;
			this.statement = statement;
		}
	}

	/** Executing more statements than this in one run stops the target, as if suspended. */
	private static final int RUN_LIMIT = 100000;

	Program program;
	/** Top frame last; empty before the program has reached its first function. */
	final List<Frame> frames = new ArrayList<>();
	final Map<Integer, Breakpoint> breakpoints = new LinkedHashMap<>();
	final List<Breakpoint> recentlyHit = new ArrayList<>();
	long cycles;
	boolean exited;
	private int nextBreakpointId = 1;

	void load(Program program) {
		this.program = program;
		reset();
	}

	void reset() {
		frames.clear();
		recentlyHit.clear();
		exited = false;
	}

	Statement pc() {
		return frames.isEmpty() ? null : frames.get(frames.size() - 1).statement();
	}

	/** Executes the current statement and moves to the next: into a called function when asked. */
	void step(boolean into) {
		cycles++;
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
		Function called = program.called(top.statement());
		if (called != null && into) {
			frames.add(new Frame(called));
			return;
		}
		if (called != null) {
			int depth = frames.size();
			frames.add(new Frame(called));
			while (frames.size() > depth && !exited) {
				step(true);
			}
			return;
		}
		next();
	}

	private void next() {
		while (!frames.isEmpty()) {
			Frame top = frames.get(frames.size() - 1);
			if (++top.index < top.function.statements.size()) {
				return;
			}
			frames.remove(frames.size() - 1);
			if (frames.isEmpty()) {
				exited = true;
				return;
			}
		}
	}

	/** Runs until the function of the current frame has returned to its caller. */
	void stepOut() {
		int depth = frames.size();
		do {
			step(true);
		} while (frames.size() >= depth && !exited && !atBreakpoint());
	}

	/**
	 * Runs until the target reaches the statement, an enabled breakpoint, or the end of the
	 * program.
	 */
	void run(Statement until) {
		recentlyHit.clear();
		for (int i = 0; i < RUN_LIMIT && !exited; i++) {
			step(true);
			if (pc() != null && pc() == until) {
				return;
			}
			if (atBreakpoint()) {
				for (Breakpoint breakpoint : breakpoints.values()) {
					if (breakpoint.enabled && breakpoint.statement == pc()) {
						recentlyHit.add(breakpoint);
					}
				}
				return;
			}
		}
	}

	private boolean atBreakpoint() {
		for (Breakpoint breakpoint : breakpoints.values()) {
			if (breakpoint.enabled && breakpoint.statement != null && breakpoint.statement == pc()) {
				return true;
			}
		}
		return false;
	}

	Breakpoint addBreakpoint(String categoryId, String ule, String descriptor) {
		Statement statement = program == null || ule == null ? null : program.resolve(ule);
		Breakpoint breakpoint = new Breakpoint(nextBreakpointId++, categoryId, ule, descriptor, statement);
		breakpoints.put(breakpoint.id, breakpoint);
		return breakpoint;
	}
}
