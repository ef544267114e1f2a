package com.sellazo.standin.cspyserver;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.google.protobuf.ExtensionRegistry;
import com.sellazo.ide.debugger.cdp.proto.CDP.DebugCommand;
import com.sellazo.ide.debugger.cspyRPC.proto.CSpyRPC;
import com.sellazo.ide.debugger.cspyRPC.proto.CSpyRPC.InvokeMethod;
import com.sellazo.standin.cspyserver.Program.Function;
import com.sellazo.standin.cspyserver.Program.Statement;
import com.sellazo.standin.cspyserver.Trace.Step;

/**
 * The code coverage provider of the server plugin ServiceCodeCoveragePlugin (calls by method name
 * on {@value #PROVIDER}): while enabled it collects the statements the simulated target executes.
 * The meta data is the loaded program's functions and statements (step points); a refresh takes
 * the collected coverage into it, and the XML data is that meta data with the coverage in percent:
 * <pre>
 * &lt;cpMetaDataInfo&gt;&lt;program name coverage&gt;&lt;function name coverage&gt;&lt;stepPoint name coverage file line column/&gt;
 * </pre>
 */
class Coverage {

	static final String PROVIDER = "com.sellazo.provider.codecoverage";
	private static final ExtensionRegistry EXTENSIONS = ExtensionRegistry.newInstance();
	static {
		CSpyRPC.registerAllExtensions(EXTENSIONS);
	}

	private final CSpyServer server;
	private final Target target;
	private final List<String[]> services;
	private boolean enabled;
	private final Set<Statement> executed = new HashSet<>();
	/** The program of the meta data, null before it is initialized; the coverage of the last refresh. */
	private Program program;
	private Set<Statement> covered = new HashSet<>();

	/** @param services the session's services, which hold this provider's once its plugin is loaded */
	Coverage(CSpyServer server, Target target, Trace trace, List<String[]> services) {
		this.server = server;
		this.target = target;
		this.services = services;
		trace.addListener(this::executed);
	}

	private synchronized void executed(Step step) {
		if (enabled) {
			executed.add(step.statement);
		}
	}

	/** @return whether the provider's plugin is loaded: else its calls are not answered here */
	boolean isLoaded() {
		return services.stream().anyMatch(service -> service[1].equals(PROVIDER));
	}

	/** Answers a call of the provider. */
	synchronized boolean handle(DebugCommand command) throws IOException {
		if (command.hasReplyTo()) {
			return true;
		}
		InvokeMethod call = DebugCommand.parseFrom(command.toByteString(), EXTENSIONS).getExtension(CSpyRPC.rpcInvokeExt);
		InvokeMethod.Builder result = InvokeMethod.newBuilder(call);
		DebugCommand.Builder reply = DebugCommand.newBuilder().setReplyTo(command.getId()).setReceiverId(command.getSenderId())
				.setSenderId(PROVIDER);
		switch (call.getMethodName()) {
		case "Enable":
			enabled = call.getParameterCount() > 0 && call.getParameter(0).getBooleanValue();
			result.setBooleanResult(enabled);
			break;
		case "IsEnabled":
			result.setBooleanResult(enabled);
			break;
		case "HasMetaDataSupport":
			result.setBooleanResult(true);
			break;
		case "ClearCachedData":
			executed.clear();
			covered = new HashSet<>();
			break;
		case "InitializeMetaData":
		case "ReinitMetaData":
			program = target.program;
			covered = new HashSet<>();
			result.setBooleanResult(program != null);
			break;
		case "RefreshMetaData":
			if (program != target.program) {
				program = target.program;
				executed.retainAll(program == null ? Set.of() : program.statements);
			}
			covered = new HashSet<>(executed);
			break;
		case "GetXMLData":
			result.setStringResult(xml());
			break;
		default:
			reply.setFailed(true).setFailureReason("No code coverage method " + call.getMethodName()).setKernelResultCode(-1);
		}
		server.send(reply.setExtension(CSpyRPC.rpcInvokeExt, result.build()).build());
		return true;
	}

	/** @return the meta data with its coverage; an empty root before a program is loaded */
	String xml() {
		StringBuilder xml = new StringBuilder("<cpMetaDataInfo>");
		if (program != null) {
			StringBuilder functions = new StringBuilder();
			int all = 0, hit = 0;
			for (Function function : program.functions) {
				StringBuilder steps = new StringBuilder();
				int hitHere = 0;
				for (Statement statement : function.statements) {
					boolean isCovered = covered.contains(statement);
					hitHere += isCovered ? 1 : 0;
					steps.append("<stepPoint name=\"").append(escape(name(statement))).append("\" coverage=\"").append(isCovered ? 100 : 0)
							.append("\" file=\"").append(escape(program.file)).append("\" line=\"").append(statement.line)
							.append("\" column=\"").append(statement.column).append("\"/>");
				}
				functions.append("<function name=\"").append(escape(function.name)).append("\" coverage=\"")
						.append(percent(hitHere, function.statements.size())).append("\">").append(steps).append("</function>");
				all += function.statements.size();
				hit += hitHere;
			}
			xml.append("<program name=\"").append(escape(new File(program.file).getName())).append("\" coverage=\"")
					.append(percent(hit, all)).append("\">").append(functions).append("</program>");
		}
		return xml.append("</cpMetaDataInfo>").toString();
	}

	/** @return "file.c:line.column" */
	private String name(Statement statement) {
		return new File(program.file).getName() + ":" + statement.line + "." + statement.column;
	}

	/** @return the percentage, rounded down: 100 only when all are covered */
	private static int percent(int hit, int all) {
		return all == 0 ? 0 : 100 * hit / all;
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
