package com.sellazo.standin.cspyserver;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import com.sellazo.ide.debugger.cdp.proto.CDP.PropertyTree;
import com.sellazo.standin.cspyserver.ListContent.Item;
import com.sellazo.standin.cspyserver.Program.Statement;
import com.sellazo.standin.cspyserver.Program.Variable;
import com.sellazo.standin.cspyserver.Target.Breakpoint;
import com.sellazo.standin.cspyserver.Target.Frame;
import com.sellazo.standin.cspyserver.Values.EvaluationException;
import com.sellazo.standin.cspyserver.Values.Result;

/**
 * The list windows of the simulated target: variables (locals, auto, statics), watched
 * expressions, disassembly, the stack, breakpoints, the session overview, symbolic memory and
 * the loaded image; the driver's logs and traces from the run ({@link RunWindows}); the other
 * driver windows have their columns and no rows, since the simulated target has no such data.
 */
class KernelWindows {

	private static final int PC_COLOR = 0xFFFF99, ADDED = 1, REMOVE = 1, REMOVE_ALL = 2;

	static List<ListContent> all(Target target) {
		List<ListContent> all = new ArrayList<>();
		all.add(new Variables(target, "Auto", "Auto", true));
		all.add(new Variables(target, "Locals", "Locals", false));
		all.add(new Statics(target));
		all.add(new Watch(target, "WATCH_1", "Watch 1"));
		Watch live = new Watch(target, "StaticWatch", "Live Watch");
		live.live = true;
		all.add(live);
		all.add(new QuickWatch(target));
		all.add(new Breakpoints(target));
		all.add(new Overview(target));
		all.add(new Disassembly(target));
		all.add(new Images(target));
		all.add(new Stack(target));
		all.add(new SymbolicMemory(target));
		String[][] empty = { { "DRIVER_CUSTOM_SFR", "Custom SFR", "Name", "Address", "Value" },
				{ "DRIVER_POWER_LOG_SETUP", "Power Log Setup", "Name", "Threshold", "Unit" },
				{ "DRIVER_INTERRUPT_FORCED", "Forced Interrupts", "Interrupt", "Vector" },
				{ "DRIVER_INTERRUPT_STATUS", "Interrupt Status", "Interrupt", "Status" } };
		all.addAll(RunWindows.all(target));
		for (String[] window : empty) {
			all.add(new Empty(window));
		}
		return all;
	}

	/** Columns and no rows. */
	static class Empty extends ListContent {
		Empty(String[] window) {
			super(window[0], window[1], false, java.util.Arrays.copyOfRange(window, 2, window.length));
		}

		@Override
		List<Item> items() {
			return List.of();
		}
	}

	/** The program's file-scope variables; their values can be edited. */
	static class Statics extends Variables {
		Statics(Target target) {
			super(target, "Statics", "Statics", false);
		}

		@Override
		List<Item> items() {
			List<Item> items = new ArrayList<>();
			for (Variable global : target.program == null ? List.<Variable>of() : target.program.globals) {
				items.add(expression(target, items.size() + 1, global.name));
			}
			return items;
		}
	}

	/** @return the row of an expression: expression, value, location, type, and a register's bit fields; the value is editable when it is an lvalue */
	static Item expression(Target target, long id, String expression) {
		try {
			Result result = target.values.evaluate(expression, target.values.frame(1));
			Item item = new Item(id, expression, target.values.format(result, 0),
					result.address >= 0 ? String.format("0x%04X", result.address) : result.register != null ? result.register : "",
					result.type);
			item.editable = result.isLvalue() ? 2 : 0;
			item.target = expression;
			for (String field : target.values.registers.fields(result.register)) { // a register's bit fields are its children
				item.add(expression(target, id * 100 + item.children.size() + 1, field));
			}
			return item;
		} catch (EvaluationException e) {
			Item item = new Item(id, expression, "<" + e.getMessage() + ">", "", "");
			item.target = expression;
			return item;
		}
	}

	/** Assigns the text to the item's expression; @return whether it was assigned */
	static boolean assign(Target target, Item item, String text) {
		try {
			target.values.assign((String) item.target, text, target.values.frame(1));
			return true;
		} catch (EvaluationException e) {
			return false;
		}
	}

	/** The parameters and locals of the current function; for Auto, those the current or the previous statement use. */
	static class Variables extends ListContent {
		final Target target;
		final boolean auto;

		Variables(Target target, String name, String title, boolean auto) {
			super(name, title, true, "Expression", "Value", "Location", "Type");
			this.target = target;
			this.auto = auto;
		}

		@Override
		List<Item> items() {
			List<Item> items = new ArrayList<>();
			Frame top = target.values.frame(1);
			if (top == null) {
				return items;
			}
			List<Variable> variables = new ArrayList<>(top.function.parameters);
			variables.addAll(top.function.locals);
			String used = top.statement().text + " " + (top.index > 0 ? top.function.statements.get(top.index - 1).text : "");
			for (Variable variable : variables) {
				if (!auto || Pattern.compile("\\b" + variable.name + "\\b").matcher(used).find()) {
					items.add(expression(target, items.size() + 1, variable.name));
				}
			}
			return items;
		}

		@Override
		boolean setValue(Item item, int column, String text) {
			return column == 1 && assign(target, item, text);
		}
	}

	/** Expressions the user enters: the last row adds one; the context menu removes them. */
	static class Watch extends ListContent {
		final Target target;
		final List<String> expressions = new ArrayList<>();

		Watch(Target target, String name, String title) {
			super(name, title, true, "Expression", "Value", "Location", "Type");
			this.target = target;
		}

		@Override
		List<Item> items() {
			List<Item> items = new ArrayList<>();
			for (String expression : expressions) {
				Item item = expression(target, items.size() + 1, expression);
				item.editable |= 1;
				items.add(item);
			}
			Item add = new Item(items.size() + 1, "<click to add>", "", "", "");
			add.editable = 1;
			items.add(add);
			return items;
		}

		@Override
		String editableValue(Item item, int column) {
			return item.target == null ? "" : super.editableValue(item, column);
		}

		/** Column 0 sets the expression (an empty text keeps it), column 1 assigns the value. */
		@Override
		boolean setValue(Item item, int column, String text) {
			if (column == 1) {
				return item.target != null && assign(target, item, text);
			}
			if (column != 0 || text.trim().isEmpty()) {
				return false;
			}
			if (item.target == null) {
				expressions.add(text.trim());
			} else {
				expressions.set((int) item.id - ADDED, text.trim());
			}
			return true;
		}

		@Override
		List<Command> menu(Item selected) {
			return List.of(new Command("Remove", REMOVE, selected != null && selected.target != null, false),
					new Command("Remove All", REMOVE_ALL, !expressions.isEmpty(), false));
		}

		@Override
		boolean activate(int command, Item selected) {
			if (command == REMOVE && selected != null && selected.target != null) {
				expressions.remove((int) selected.id - ADDED);
				return true;
			}
			if (command == REMOVE_ALL) {
				expressions.clear();
				return true;
			}
			return false;
		}

		@Override
		List<String> state() {
			return expressions;
		}

		@Override
		void restore(List<String> state) {
			expressions.clear();
			expressions.addAll(state);
		}
	}

	/** One expression, evaluated on request (EVALUATE_NOW with EXPR). */
	static class QuickWatch extends ListContent {
		final Target target;
		String expression;

		QuickWatch(Target target) {
			super("QuickWatch", "Quick Watch", true, "Expression", "Value", "Location", "Type");
			this.target = target;
		}

		@Override
		List<Item> items() {
			return expression == null || expression.isEmpty() ? List.of() : List.of(expression(target, 1, expression));
		}

		@Override
		PropertyTree custom(String command, PropertyTree tree) {
			if ("EVALUATE_NOW".equals(command)) {
				expression = Dialogs.value(tree, "EXPR");
			}
			return tree;
		}

		@Override
		boolean customChanges(String command) {
			return "EVALUATE_NOW".equals(command);
		}

		@Override
		boolean setValue(Item item, int column, String text) {
			return column == 1 && assign(target, item, text);
		}
	}

	/** The breakpoints: checked when enabled (the checkmark toggles it), with their address, function and location. */
	static class Breakpoints extends ListContent {
		final Target target;

		Breakpoints(Target target) {
			super("PHYSBPWIN", "Breakpoint Usage", true, "Breakpoint", "Location", "State");
			this.target = target;
			checkmarks = true;
		}

		@Override
		List<Item> items() {
			List<Item> items = new ArrayList<>();
			for (Breakpoint breakpoint : target.breakpoints.values()) {
				Statement at = breakpoint.statement;
				Item item = new Item(16L * breakpoint.id, "Breakpoint #" + breakpoint.id,
						at == null ? String.valueOf(breakpoint.ule) : new java.io.File(target.program.file).getName() + ":" + at.line,
						(breakpoint.enabled ? "Enabled" : "Disabled") + (target.recentlyHit.contains(breakpoint) ? ", hit" : ""));
				item.checked = breakpoint.enabled;
				item.target = breakpoint;
				if (at != null) {
					item.add(new Item(item.id + 1, "Address", String.format("0x%08X", at.address), ""));
					item.add(new Item(item.id + 2, "Function", at.function.name, ""));
					item.add(new Item(item.id + 3, "Statement", at.text, ""));
				}
				item.add(new Item(item.id + 4, "Category", String.valueOf(breakpoint.categoryId), ""));
				items.add(item);
			}
			return items;
		}

		@Override
		boolean toggle(Item item) {
			if (item.target instanceof Breakpoint) {
				((Breakpoint) item.target).enabled ^= true;
				return true;
			}
			return false;
		}
	}

	/** The session: target state, program and breakpoints, as groups. */
	static class Overview extends ListContent {
		final Target target;

		Overview(Target target) {
			super("DRIVER_STATE", "Session Overview", true, "Item", "Value");
			this.target = target;
		}

		@Override
		List<Item> items() {
			Statement pc = target.pc();
			Item state = new Item(100, "Target", target.exited ? "Exited" : pc == null ? "Not started" : "Stopped in " + pc.function.name);
			state.add(new Item(101, "PC", pc == null ? "" : String.format("0x%08X", pc.address)));
			state.add(new Item(102, "Call depth", String.valueOf(target.frames.size())));
			state.add(new Item(103, "Cycles", String.valueOf(target.cycles)));
			Item program = new Item(200, "Program", target.program == null ? "None" : target.program.file);
			if (target.program != null) {
				program.add(new Item(201, "Functions", String.valueOf(target.program.functions.size())));
				program.add(new Item(202, "Instructions", String.valueOf(target.program.statements.size())));
			}
			Item breakpoints = new Item(300, "Breakpoints", String.valueOf(target.breakpoints.size()));
			for (Breakpoint breakpoint : target.breakpoints.values()) {
				breakpoints.add(new Item(300 + breakpoint.id, "#" + breakpoint.id,
						breakpoint.statement == null ? String.valueOf(breakpoint.ule) : "line " + breakpoint.statement.line));
			}
			return List.of(state, program, breakpoints);
		}
	}

	/** The program's instructions, a label row before each function; the PC's row is marked and scrolled to. */
	static class Disassembly extends ListContent {
		final Target target;
		boolean labels = true, source = true;

		Disassembly(Target target) {
			super("Disassembly", "Disassembly", false, "", "Address", "Instruction", "Source");
			this.target = target;
			widths = new int[] { 30, 100, 200, 250 };
			grid = false;
		}

		@Override
		List<Item> items() {
			List<Item> items = new ArrayList<>();
			if (target.program == null) {
				return items;
			}
			Statement pc = target.pc();
			for (int k = 0; k < target.program.statements.size(); k++) {
				Statement statement = target.program.statements.get(k);
				if (labels && statement == statement.function.statements.get(0)) {
					items.add(new Item(2L * k, "", "", statement.function.name + ":", ""));
				}
				String mark = statement == pc ? "=>" : "";
				for (Breakpoint breakpoint : target.breakpoints.values()) {
					if (breakpoint.statement == statement) {
						mark = breakpoint.enabled ? mark + "*" : mark + "o";
					}
				}
				Item item = new Item(2L * k + 1, mark, String.format("0x%08X", statement.address),
						com.sellazo.standin.cspyserver.Disassembly.mnemonic(statement, target.values),
						source ? statement.line + ": " + statement.text : "");
				item.target = statement;
				if (statement == pc) {
					item.bold = true;
					item.background = PC_COLOR;
				}
				items.add(item);
			}
			return items;
		}

		@Override
		long focus(List<Item> items) {
			Statement pc = target.pc();
			return pc == null ? -1 : 2L * target.program.statements.indexOf(pc) + 1;
		}

		@Override
		String tooltip(Item item, int column) {
			if (!(item.target instanceof Statement)) {
				return item.cells[2];
			}
			Statement statement = (Statement) item.target;
			return statement.function.name + "+" + (statement.address - statement.function.statements.get(0).address);
		}

		@Override
		List<Command> menu(Item selected) {
			return List.of(new Command("Show Labels", 1, true, labels), new Command("Show Source", 2, true, source));
		}

		@Override
		boolean activate(int command, Item selected) {
			if (command == 1) {
				labels ^= true;
			} else if (command == 2) {
				source ^= true;
			}
			return command == 1 || command == 2;
		}
	}

	/** The loaded program. */
	static class Images extends ListContent {
		final Target target;

		Images(Target target) {
			super("IMAGES_WINDOW", "Images", false, "Name", "Path", "Start", "End");
			this.target = target;
		}

		@Override
		List<Item> items() {
			if (target.program == null) {
				return List.of();
			}
			long end = Program.BASE_ADDRESS + 4L * target.program.statements.size() - 1;
			return List.of(new Item(1, new java.io.File(target.program.file).getName(), target.program.file,
					String.format("0x%08X", Program.BASE_ADDRESS), String.format("0x%08X", end)));
		}
	}

	/** The stack: the words of the frames' variables, innermost frame first; the bar shows the used and the most used part. */
	static class Stack extends ListContent {
		static final long SIZE = 0x400;
		final Target target;
		long maxUsed;

		Stack(Target target) {
			super("STACK_1", "Stack", false, "Location", "Data", "Frame");
			this.target = target;
			// the most used: the deepest call of the run
			target.trace.addListener(step -> maxUsed = Math.max(maxUsed, Values.FRAME_SIZE * step.depth));
		}

		@Override
		List<Item> items() {
			List<Item> items = new ArrayList<>();
			maxUsed = Math.max(maxUsed, used());
			for (int i = target.frames.size() - 1; i >= 0; i--) {
				Frame frame = target.frames.get(i);
				List<Variable> variables = new ArrayList<>(frame.function.parameters);
				variables.addAll(frame.function.locals);
				long base = target.values.base(frame);
				for (int k = 0; k < variables.size(); k++) {
					long address = base + 4L * k;
					Item item = new Item(address, String.format("0x%04X", address),
							String.format("0x%08X", target.values.read(address, 4)), frame.function.name + ": " + variables.get(k).name);
					item.bold = i == target.frames.size() - 1;
					items.add(item);
				}
			}
			return items;
		}

		long used() {
			return Values.FRAME_SIZE * target.frames.size();
		}

		@Override
		PropertyTree custom(String command, PropertyTree tree) {
			PropertyTree.Builder reply = PropertyTree.newBuilder().setName("ROOT").setValue("NONE");
			switch (String.valueOf(command)) {
			case "GET_STACKS":
				reply.addChildren(PropertyTree.newBuilder().setName("stacks").setValue("LIST")
						.addChildren(PropertyTree.newBuilder().setName("0").setValue("CSTACK")));
				break;
			case "GET_STACK":
				reply.addChildren(PropertyTree.newBuilder().setName("stack").setValue("CSTACK"));
				break;
			case "GET_BAR_INFO":
				maxUsed = Math.max(maxUsed, used());
				reply.addChildren(PropertyTree.newBuilder().setName("curr").setValue(String.valueOf((double) used() / SIZE)));
				reply.addChildren(PropertyTree.newBuilder().setName("max").setValue(String.valueOf((double) maxUsed / SIZE)));
				reply.addChildren(PropertyTree.newBuilder().setName("tooltip")
						.setValue("CSTACK: " + used() + " of " + SIZE + " bytes used, at most " + maxUsed));
				break;
			default:
				return tree;
			}
			return reply.build();
		}
	}

	/** 64 words of memory from an address, with the variables they hold. */
	static class SymbolicMemory extends ListContent {
		static final int ROWS = 64;
		final Target target;
		long start = Values.STACK_TOP - 4L * ROWS;

		SymbolicMemory(Target target) {
			super("SymbolicMemory", "Symbolic Memory", false, "Location", "Data", "Variable");
			this.target = target;
		}

		@Override
		List<Item> items() {
			List<Item> items = new ArrayList<>();
			for (int i = 0; i < ROWS; i++) {
				long address = start + 4L * i;
				Item item = new Item(address, String.format("0x%08X", address), String.format("0x%08X", target.values.read(address, 4)),
						symbol(address));
				item.editable = 2;
				items.add(item);
			}
			return items;
		}

		/** Writes the word that the Data cell shows; a text that is no number is rejected. */
		@Override
		boolean setValue(Item item, int column, String text) {
			try {
				target.values.write(item.id, 4, Long.decode(text.trim()));
				return true;
			} catch (NumberFormatException e) {
				return false;
			}
		}

		/** @return the variable at the address: function.name of a frame's variable, else "" */
		String symbol(long address) {
			for (Frame frame : target.frames) {
				List<Variable> variables = new ArrayList<>(frame.function.parameters);
				variables.addAll(frame.function.locals);
				long base = target.values.base(frame);
				if (address >= base && address < base + 4L * variables.size()) {
					return frame.function.name + "." + variables.get((int) (address - base) / 4).name;
				}
			}
			return "";
		}

		@Override
		PropertyTree custom(String command, PropertyTree tree) {
			switch (String.valueOf(command)) {
			case "NAVIGATE":
				try {
					Result result = target.values.evaluate(Dialogs.value(tree, "EXPR"), target.values.frame(1));
					start = (result.address >= 0 ? result.address : result.value) & ~3L;
				} catch (EvaluationException e) {
					// the address stays
				}
				break;
			case "NEXT_SYM":
			case "PREV_SYM":
				boolean next = command.equals("NEXT_SYM");
				for (int i = 1; i < 4096; i++) {
					long address = start + (next ? 4L * i : -4L * i);
					if (!symbol(address).isEmpty()) {
						start = address;
						break;
					}
				}
				break;
			case "GET_ZONE":
				return PropertyTree.newBuilder().setName("ROOT").setValue("NONE")
						.addChildren(PropertyTree.newBuilder().setName("ZONE").setValue(Session.MEMORY.getName())).build();
			default:
				break;
			}
			return tree;
		}

		@Override
		boolean customChanges(String command) {
			return "NAVIGATE".equals(command) || "NEXT_SYM".equals(command) || "PREV_SYM".equals(command);
		}
	}

	private KernelWindows() {
	}
}
