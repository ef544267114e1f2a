package com.sellazo.standin.cspyserver;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import com.sellazo.ide.debugger.cdp.proto.CDP.PropertyTree;
import com.sellazo.standin.cspyserver.ListContent.Item;
import com.sellazo.standin.cspyserver.Program.Statement;
import com.sellazo.standin.cspyserver.Trace.Step;

/**
 * The list windows of the driver's logs and traces, computed from what the simulated target runs
 * (each executed statement, {@link Trace}):
 * <ul>
 * <li>Trace: each executed instruction (with its source line while "Show Source" is checked);</li>
 * <li>Extra Trace: the values the program writes, as data packets;</li>
 * <li>Function Trace: each call and return;</li>
 * <li>Data Log: each assignment (PC, the variable's address, the value), and its summary by variable;</li>
 * <li>Event Log: each call (PC of the callee's first instruction), and its summary by function;</li>
 * <li>Interrupt Log: the functions that main calls, entered and left, and its summary;</li>
 * <li>Power Log: the current every {@value Timeline#POWER_PERIOD} cycles (10 mA, 5 mA more per call level).</li>
 * </ul>
 * Times are cycles. A window keeps its last {@value #CAPACITY} rows. The trace windows' menu has the
 * trace commands (200 on/off, 201 clear, 202 source, 204 find, 205 save); a log's menu has Clear.
 * Find asks the server's find-in-trace dialog and shows the matching rows in the find window
 * (Find in Trace, Find in Extra Trace); Save asks for a file and writes the rows to it.
 */
class RunWindows {

	static final int CAPACITY = 10_000;
	static final int ENABLE = 200, CLEAR = 201, SOURCE = 202, FIND = 204, SAVE = 205;

	/** A window whose rows are added as the target runs. */
	class Log extends ListContent {
		final Deque<String[]> rows = new ArrayDeque<>();
		final boolean trace;
		boolean enabled = true, source;

		Log(String name, String title, boolean trace, String... columns) {
			super(name, title, false, columns);
			this.trace = trace;
		}

		void add(String... cells) {
			if (enabled) {
				if (rows.size() >= CAPACITY) {
					rows.removeFirst();
				}
				rows.add(cells);
			}
		}

		@Override
		List<Item> items() {
			List<Item> items = new ArrayList<>();
			for (String[] row : rows) {
				items.add(new Item(items.size(), row));
			}
			return items;
		}

		@Override
		List<Command> menu(Item selected) {
			if (!trace) {
				return List.of(new Command("Clear", CLEAR, !rows.isEmpty(), false));
			}
			return List.of(new Command("Enable", ENABLE, true, enabled), new Command("Clear", CLEAR, !rows.isEmpty(), false),
					new Command("Show Source", SOURCE, true, source), new Command("", 0, true, false),
					new Command("Find...", FIND, !rows.isEmpty(), false), new Command("Save...", SAVE, !rows.isEmpty(), false));
		}

		@Override
		boolean activate(int command, Item selected) {
			switch (command) {
			case ENABLE:
				enabled ^= true;
				return true;
			case CLEAR:
				rows.clear();
				return true;
			case SOURCE:
				source ^= true;
				return true;
			case FIND:
			case SAVE:
				// the dialog's reply arrives on the thread that reads the IDE's commands
				List<String[]> copy = new ArrayList<>(rows);
				new Thread(() -> ask(this, command, copy), "trace dialog").start();
				return false;
			default:
				return false;
			}
		}
	}

	/** A summary: one row per key, its count and the first and last time. */
	static class Summary extends ListContent {
		final Map<String, long[]> counts = new LinkedHashMap<>();

		Summary(String name, String title, String... columns) {
			super(name, title, false, columns);
		}

		/** Counts the key at the cycle; kind 0 or 1 picks the counter (e.g. reads, writes). */
		void count(String key, int kind, long cycle) {
			long[] count = counts.computeIfAbsent(key, k -> new long[] { 0, 0, cycle, cycle });
			count[kind]++;
			count[3] = cycle;
		}

		@Override
		List<Item> items() {
			List<Item> items = new ArrayList<>();
			counts.forEach((key, count) -> {
				String[] cells = new String[columns.length];
				cells[0] = key;
				for (int i = 1; i < cells.length; i++) {
					cells[i] = String.valueOf(columns.length == 3 ? count[i - 1] : count[i == 1 ? 0 : i]);
				}
				items.add(new Item(items.size(), cells));
			});
			return items;
		}
	}

	private final Target target;
	private final Log trace = new Log("Driver-Trace", "Trace", true, "Index", "Address", "Instruction");
	private final Log extra = new Log("Extra-Trace", "Extra Trace", true, "Index", "Data");
	private final Log functions = new Log("Function-Trace", "Function Trace", false, "Index", "Function", "Address");
	private final Log dataLog = new Log("DRIVER_DATA_LOG", "Data Log", false, "Time", "PC", "Address", "Value");
	private final Log eventLog = new Log("DRIVER_EVENT_LOG", "Event Log", false, "Time", "PC", "Event");
	private final Log interruptLog = new Log("DRIVER_INTERRUPT_LOG", "Interrupt Log", false, "Time", "Interrupt", "Status", "PC");
	private final Log powerLog = new Log("DRIVER_POWER_LOG", "Power Log", false, "Time", "PC", "Current");
	private final Log found = new Log("Find-In-Trace", "Find in Trace", false, "Index", "Address", "Instruction");
	private final Log foundExtra = new Log("Find-In-Trace-Extra", "Find in Extra Trace", false, "Index", "Data");
	private final Summary dataSum = new Summary("DRIVER_DATA_STAT", "Data Log Summary", "Address", "Reads", "Writes");
	private final Summary eventSum = new Summary("DRIVER_EVENT_STAT", "Event Log Summary", "Event", "Count");
	private final Summary interruptSum = new Summary("DRIVER_INTERRUPT_STAT", "Interrupt Log Summary", "Interrupt", "Count", "First", "Last");
	private long executed, packets, calls, sampled = -1;
	private final Map<String, Pattern> words = new java.util.HashMap<>();
	private int depth = 1;
	/** The function main called that runs now, or null. */
	private String interrupt;

	private RunWindows(Target target) {
		this.target = target;
		target.trace.addListener(this::executed);
	}

	static List<ListContent> all(Target target) {
		RunWindows run = new RunWindows(target);
		return List.of(run.trace, run.extra, run.found, run.foundExtra, run.functions, run.dataLog, run.eventLog, run.interruptLog, run.powerLog, run.dataSum,
				run.eventSum, run.interruptSum);
	}

	private void executed(Step step) {
		Statement statement = step.statement;
		String pc = String.format("0x%08X", statement.address), time = String.valueOf(step.cycle);
		String text = Disassembly.mnemonic(statement, target.values);
		trace.add(String.valueOf(executed++), pc, trace.source ? text + "    ; " + statement.line + ": " + statement.text : text);
		if (step.depth > depth) {
			functions.add(String.valueOf(calls++), "Enter " + statement.function.name, pc);
			eventLog.add(time, pc, "Call " + statement.function.name);
			eventSum.count(statement.function.name, 0, step.cycle);
			if (step.depth == 2) {
				interrupt = statement.function.name;
				interruptLog.add(time, interrupt, "Enter", pc);
				interruptSum.count(interrupt, 0, step.cycle);
			}
		} else if (step.depth < depth) {
			functions.add(String.valueOf(calls++), "Return to " + statement.function.name, pc);
			if (step.depth == 1 && interrupt != null) {
				interruptLog.add(time, interrupt, "Leave", pc);
				interrupt = null;
			}
		}
		depth = step.depth;
		for (Program.Variable variable : variables(statement)) {
			if (words.computeIfAbsent(variable.name, name -> Pattern.compile("\\b" + name + "\\b")).matcher(rightSide(statement.text)).find()) {
				dataSum.count(variable.name, 0, step.cycle);
			}
		}
		if (step.variable != null) {
			String address = address(step.variable);
			dataLog.add(time, pc, address, String.valueOf(step.value));
			dataSum.count(step.variable, 1, step.cycle);
			extra.add(String.valueOf(packets++), step.variable + " = " + step.value);
		}
		if (step.cycle / Timeline.POWER_PERIOD != sampled) {
			sampled = step.cycle / Timeline.POWER_PERIOD;
			powerLog.add(time, pc, (10 + 5 * (step.depth - 1)) + " mA");
		}
	}

	/**
	 * Find: asks what to find, fills the find window with the matching rows and shows it. Save: asks
	 * for a file and writes the rows to it, one a line.
	 */
	private void ask(Log log, int command, List<String[]> rows) {
		try {
			if (command == FIND) {
				Log results = log == trace ? found : foundExtra;
				String[] columns = java.util.Arrays.copyOfRange(log.columns, 1, log.columns.length);
				PropertyTree reply = target.dialogs.askFind("", Program.BASE_ADDRESS + 4L * target.program.statements.size(), columns);
				if (reply == null) {
					return;
				}
				Dialogs.Match match = Dialogs.matcher(reply);
				synchronized (target) {
					results.rows.clear();
					for (String[] row : rows) {
						String[] cells = java.util.Arrays.copyOfRange(row, 1, row.length);
						if (match.test(log == trace ? Long.decode(row[1]) : 0, cells)) {
							results.add(row);
						}
					}
				}
				results.changed.run();
				target.dialogs.show(Dialogs.ask("SHOW_VIEW", "VIEW_ID", "com.sellazo.ide.debugger.listwindow.ui." + results.name + ".view"));
			} else {
				PropertyTree reply = target.dialogs.show(Dialogs.ask("FILE_SAVE", "TITLE", "Save " + log.title, "START_DIR",
						new java.io.File(target.program.file).getParent(), "FILTER", "Text files|*.txt|All files|*", "FILENAME",
						log.name + ".txt"));
				if (Dialogs.result(reply) == Dialogs.OK) {
					List<String> lines = new ArrayList<>();
					rows.forEach(row -> lines.add(String.join("\t", row)));
					java.nio.file.Files.write(java.nio.file.Path.of(Dialogs.value(reply, "RESULT_PATH")), lines);
				}
			}
		} catch (IOException | InterruptedException | RuntimeException e) {
			// the window stays as it was
		}
	}

	private static List<Program.Variable> variables(Statement statement) {
		List<Program.Variable> variables = new ArrayList<>(statement.function.parameters);
		variables.addAll(statement.function.locals);
		return variables;
	}

	/** @return the text of the statement that reads variables: after the = of an assignment, else all */
	private static String rightSide(String text) {
		int assign = text.replaceAll("[=!<>]=", "__").indexOf('=');
		return assign < 0 ? text : text.substring(assign + 1);
	}

	/** @return the address of the variable in the current frame, "0x...", or "" */
	private String address(String variable) {
		try {
			Values.Result result = target.values.evaluate(variable, target.values.frame(1));
			return result.address >= 0 ? String.format("0x%04X", result.address) : "";
		} catch (Values.EvaluationException e) {
			return "";
		}
	}
}
