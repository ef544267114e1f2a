package com.sellazo.standin.cspyserver;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.sellazo.standin.cspyserver.Program.Statement;
import com.sellazo.standin.cspyserver.Target.Frame;

/**
 * What the simulated target runs, statement by statement: each executed statement with the cycle
 * at which it completed, the depth of the call stack and the value it assigned, for the services
 * that log or measure the run (timeline, code coverage).
 */
class Trace {

	/** The left side of an assignment or of an initialized declaration. */
	private static final Pattern ASSIGNED = Pattern
			.compile("(?:(?:unsigned int|unsigned|int|char)\\s+)?([A-Za-z_]\\w*)\\s*(?:[-+*/%&|^]|<<|>>)?=(?!=).*");

	/** One executed statement. */
	static class Step {
		final long cycle;
		final Statement statement;
		/** 1 for main, 2 for a function main calls, and so on. */
		final int depth;
		/** The variable the statement assigned and its new value, or null. */
		final String variable;
		final long value;

		Step(long cycle, Statement statement, int depth, String variable, long value) {
			this.cycle = cycle;
			this.statement = statement;
			this.depth = depth;
			this.variable = variable;
			this.value = value;
		}
	}

	private final List<Consumer<Step>> listeners = new CopyOnWriteArrayList<>();

	void addListener(Consumer<Step> listener) {
		listeners.add(listener);
	}

	/** Called by the target when the frame's current statement has been executed. */
	void executed(Target target, Frame frame) {
		if (listeners.isEmpty()) {
			return;
		}
		Statement statement = frame.statement();
		String variable = null;
		long value = 0;
		Matcher assigned = ASSIGNED.matcher(statement.text.trim());
		if (assigned.matches()) {
			try {
				value = target.values.evaluate(assigned.group(1), frame).value;
				variable = assigned.group(1);
			} catch (Values.EvaluationException e) {
				// a value this target does not compute is not logged
			}
		}
		Step step = new Step(target.cycles, statement, target.frames.size(), variable, value);
		for (Consumer<Step> listener : listeners) {
			listener.accept(step);
		}
	}
}
