package com.sellazo.standin.cspyserver;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.sellazo.ide.debugger.cdp.proto.CDP.DebugCommand;
import com.sellazo.ide.debugger.cdp.proto.CDP.DebugCommand.MessageType;
import com.sellazo.ide.debugger.cdp.proto.CDP.PropertyTree;
import com.sellazo.standin.cspyserver.Program.Statement;
import com.sellazo.standin.cspyserver.Target.Frame;

/**
 * The server's dialogs, shown by the IDE's dialog service: the simulated program asks for one by
 * calling a function named after it, and the reply is what the call returns.
 * <ul>
 * <li>{@code message_box(caption, message, kind, icon)}: the button pressed (0 Ok, 1 Cancel, 2 Yes, 3 No);</li>
 * <li>{@code file_open(path, title, start_dir, filter)} and {@code file_save(path, title, start_dir, filter, file_name)}:
 * the chosen path goes into the char array {@code path} (printf's %s shows it); 0 Ok, 1 Cancel;</li>
 * <li>{@code progress_bar(title, body, max)} opens a progress bar, {@code progress_set(value)} and
 * {@code progress_text(body)} update it, {@code progress_close()} closes it and returns the bar's result;</li>
 * <li>{@code find_in_trace(text)}: the number of the program's instructions whose disassembly holds the text the
 * user searched for (case and whole word as chosen, within the chosen address range), -1 on Cancel;</li>
 * <li>{@code show_view(view_id)}: 0 when the IDE showed the view.</li>
 * </ul>
 * A declaration or assignment with such a call (int answer = message_box(...);) stores the result in the variable.
 */
class Dialogs {

	static final String SERVICE = "com.sellazo.debugger.dialog.service";
	/** The results of the protocol: Ok, Cancel, Yes, No. */
	static final int OK = 0, CANCEL = 1;
	private static final Pattern CALL = Pattern.compile(
			"(?:(?:unsigned int|unsigned|int|char)\\s+)?(?:([A-Za-z_]\\w*)\\s*=\\s*)?"
					+ "(message_box|file_open|file_save|progress_bar|progress_set|progress_text|progress_close|find_in_trace|show_view)"
					+ "\\s*\\((.*)\\)\\s*;?");

	private final CSpyServer server;
	private final Target target;
	private final Map<String, List<String>> sources = new HashMap<>();
	/** The replies that have arrived, by the id of the command they answer. */
	private final Map<Integer, PropertyTree> replies = new HashMap<>();
	private int nextId = 2000000;
	/** The id of the command that opened the progress bar, 0 when none is open. */
	private int progressBar;

	Dialogs(CSpyServer server, Target target) {
		this.server = server;
		this.target = target;
	}

	/** Takes the IDE's reply to a dialog command. */
	boolean handle(DebugCommand command) {
		synchronized (target) {
			if (command.hasReplyTo()) {
				replies.put((int) command.getReplyTo(), command.getPropertyTree());
				target.notifyAll();
			}
		}
		return true;
	}

	/** Shows the dialog that the frame's current statement asks for, and stores its result. */
	void execute(Frame frame) {
		Statement statement = frame.statement();
		Matcher call = CALL.matcher(code(statement));
		if (!call.matches()) {
			return;
		}
		try {
			List<String> arguments = Terminal.arguments(call.group(3));
			Object result = call(call.group(2), arguments, frame);
			if (call.group(1) != null && result instanceof Integer) {
				target.values.assign(call.group(1), String.valueOf(result), frame);
				target.terminal.values.put(call.group(1), result);
			}
		} catch (IOException | InterruptedException | Values.EvaluationException | RuntimeException e) {
			server.log("dialog failed: " + e);
		}
	}

	private Object call(String function, List<String> arguments, Frame frame)
			throws IOException, InterruptedException, Values.EvaluationException {
		PropertyTree reply;
		switch (function) {
		case "message_box":
			reply = show(ask("MESSAGE_BOX", "CAPTION", text(arguments, 0, frame), "MESSAGE", text(arguments, 1, frame),
					"KIND", number(arguments, 2, frame), "ICON", number(arguments, 3, frame)));
			return result(reply);
		case "file_open":
		case "file_save":
			PropertyTree.Builder file = ask(function.equals("file_open") ? "FILE_OPEN" : "FILE_SAVE",
					"TITLE", text(arguments, 1, frame), "START_DIR", text(arguments, 2, frame), "FILTER", text(arguments, 3, frame));
			if (function.equals("file_save")) {
				add(file, "FILENAME", text(arguments, 4, frame));
			}
			reply = show(file);
			if (result(reply) == OK) {
				target.terminal.values.put(arguments.get(0).trim(), value(reply, "RESULT_PATH"));
			}
			return result(reply);
		case "progress_bar":
			progressBar = send(ask("PROGRESS_BAR", "TITLE", text(arguments, 0, frame), "BODY", text(arguments, 1, frame),
					"MAX", number(arguments, 2, frame), "INDETERMINATE", "0", "CANCELLABLE", "1"));
			return OK;
		case "progress_set":
			return noBar() ? CANCEL : result(show(ask("PROGRESS_BAR", "ACTION", "SET_VALUE", "VALUE", number(arguments, 0, frame))));
		case "progress_text":
			return noBar() ? CANCEL : result(show(ask("PROGRESS_BAR", "ACTION", "SET_TEXT", "BODY", text(arguments, 0, frame))));
		case "progress_close":
			if (!noBar()) {
				send(ask("PROGRESS_BAR", "ACTION", "CLOSE"));
			}
			int opened = progressBar;
			progressBar = 0;
			// the bar's own command is answered when the bar has closed
			return opened == 0 ? CANCEL : result(await(opened));
		case "find_in_trace":
			return find(arguments, frame);
		default: // show_view
			return result(show(ask("SHOW_VIEW", "VIEW_ID", text(arguments, 0, frame))));
		}
	}

	/** @return whether no progress bar is open: none was opened, or the user cancelled it (its command has its reply) */
	private boolean noBar() {
		synchronized (target) {
			return progressBar == 0 || replies.containsKey(progressBar);
		}
	}

	/** Asks what to find among the program's instructions; @return how many match, -1 on Cancel */
	private int find(List<String> arguments, Frame frame) throws IOException, InterruptedException, Values.EvaluationException {
		List<Statement> statements = target.program.statements;
		long last = statements.isEmpty() ? Program.BASE_ADDRESS : statements.get(statements.size() - 1).address;
		PropertyTree reply = askFind(text(arguments, 0, frame), last, "Address", "Instruction");
		if (reply == null) {
			return -1;
		}
		Match match = matcher(reply);
		int found = 0;
		for (Statement statement : statements) {
			if (match.test(statement.address, String.format("0x%08X", statement.address), Disassembly.mnemonic(statement, target.values))) {
				found++;
			}
		}
		return found;
	}

	/** Shows the find-in-trace dialog for the columns; @return the reply, or null on Cancel */
	PropertyTree askFind(String text, long last, String... columns) throws IOException, InterruptedException {
		PropertyTree.Builder ask = ask("FIND_IN_TRACE", "findWhat", text, "textSearch", "1",
				"matchCase", "0", "matchWord", "0", "useRange", "0", "rangeStart", String.valueOf(Program.BASE_ADDRESS),
				"rangeEnd", String.valueOf(last), "searchColumn", "-1");
		ask.addChildren(list("searchHistory", text));
		ask.addChildren(list("columns", columns));
		PropertyTree reply = show(ask);
		return result(reply) == OK ? reply : null;
	}

	/** A row of a find: its address and its cells. */
	interface Match {
		boolean test(long address, String... cells);
	}

	/**
	 * @return the test of a row at an address against the find dialog's reply: its text in the
	 *         chosen column (all when -1), case and whole word as chosen, the address within the
	 *         chosen range
	 */
	static Match matcher(PropertyTree reply) {
		String what = value(reply, "findWhat");
		boolean matchCase = "1".equals(value(reply, "matchCase"));
		String word = "1".equals(value(reply, "matchWord")) ? "\\b" : "";
		Pattern pattern = Pattern.compile(word + Pattern.quote(what) + word, matchCase ? 0 : Pattern.CASE_INSENSITIVE);
		boolean range = "1".equals(value(reply, "useRange"));
		long from = range ? Long.decode(value(reply, "rangeStart")) : 0, to = range ? Long.decode(value(reply, "rangeEnd")) : Long.MAX_VALUE;
		int column = Integer.parseInt(value(reply, "searchColumn"));
		return (address, cells) -> address >= from && address <= to
				&& pattern.matcher(column >= 0 && column < cells.length ? cells[column] : String.join(" ", cells)).find();
	}

	/** @return a dialog command's property tree: DIALOG_ID and the given name/value pairs */
	static PropertyTree.Builder ask(String dialog, String... properties) {
		PropertyTree.Builder tree = PropertyTree.newBuilder().setName("ROOT").setValue("NONE");
		add(tree, "DIALOG_ID", dialog);
		for (int i = 0; i + 1 < properties.length; i += 2) {
			add(tree, properties[i], properties[i + 1]);
		}
		return tree;
	}

	private static void add(PropertyTree.Builder tree, String name, String value) {
		tree.addChildren(PropertyTree.newBuilder().setName(name).setValue(value));
	}

	private static PropertyTree.Builder list(String name, String... values) {
		PropertyTree.Builder list = PropertyTree.newBuilder().setName(name).setValue("LIST");
		for (int i = 0; i < values.length; i++) {
			add(list, String.valueOf(i), values[i]);
		}
		return list;
	}

	/** Sends the dialog command and awaits the IDE's reply. */
	PropertyTree show(PropertyTree.Builder tree) throws IOException, InterruptedException {
		return await(send(tree));
	}

	private int send(PropertyTree.Builder tree) throws IOException {
		int id;
		synchronized (target) {
			id = nextId++;
		}
		server.send(DebugCommand.newBuilder().setMessageType(MessageType.INVOKE_DIALOG).setId(id).setReceiverId(SERVICE)
				.setSenderId(SERVICE).setPropertyTree(tree).build());
		return id;
	}

	/** Waits for the reply to the command; the target's monitor is free meanwhile, so other commands are answered. */
	private PropertyTree await(int id) throws InterruptedException {
		synchronized (target) {
			while (!replies.containsKey(id)) {
				target.wait();
			}
			return replies.remove(id);
		}
	}

	/** @return the RESULT of a reply: 0 Ok, 1 Cancel, 2 Yes, 3 No */
	static int result(PropertyTree reply) {
		String result = value(reply, "RESULT");
		return result == null ? CANCEL : Integer.parseInt(result);
	}

	/** @return the value of the first node of that name, depth first, or null */
	static String value(PropertyTree tree, String name) {
		if (tree.getName().equals(name)) {
			return tree.getValue();
		}
		for (PropertyTree child : tree.getChildrenList()) {
			String value = value(child, name);
			if (value != null) {
				return value;
			}
		}
		return null;
	}

	/** @return the argument's text: a string literal, or the value of an expression */
	private String text(List<String> arguments, int i, Frame frame) throws Values.EvaluationException {
		if (i >= arguments.size()) {
			return "";
		}
		Object value = Terminal.value(arguments.get(i), target.terminal.values);
		return value instanceof String ? (String) value : number(arguments, i, frame);
	}

	private String number(List<String> arguments, int i, Frame frame) throws Values.EvaluationException {
		return i >= arguments.size() ? "0" : String.valueOf(target.values.evaluate(arguments.get(i), frame).value);
	}

	/** @return the statement as written in the source, string literals included */
	private String code(Statement statement) {
		List<String> lines = sources.computeIfAbsent(target.program.file, file -> {
			try {
				return Files.readAllLines(Path.of(file));
			} catch (IOException e) {
				return new ArrayList<>();
			}
		});
		String line = statement.line <= lines.size() ? lines.get(statement.line - 1) : statement.text;
		return line.substring(Math.min(line.length(), statement.column - 1)).trim();
	}
}
