/*
 * Builds a DSF session around a `TestControl` whose debug session is a dynamic proxy answering
 * from a mutable map, so each test supplies only the session methods it needs. Real services are
 * then started on the session executor, pushed on a deque, and shut down in reverse order after
 * the test, before the executor itself shuts down. Every service call runs through `call` on the
 * executor, and `failure` turns a request that is expected to fail into its status.
 */
package com.sellazo.ide.debugger.dsf.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.Query;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.debug.service.IInstruction;
import org.eclipse.cdt.dsf.debug.service.IMixedInstruction;
import org.eclipse.cdt.dsf.debug.service.IStack.IFrameDMContext;
import org.eclipse.cdt.dsf.service.AbstractDsfService;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import com.sellazo.ide.common.test.PlatformTestRunner;
import com.sellazo.ide.debugger.dsf.DSFLaunch;
import com.sellazo.ide.debugger.dsf.TestLaunches;
import com.sellazo.ide.debugger.dsf.service.CSpyRunControlService.CSpyStepType;
import com.sellazo.ide.debugger.dsf.service.CSpyRunControlService.CSpyThreadDMContext;
import com.sellazo.ide.debugger.kernel.ICSpyContext;
import com.sellazo.ide.debugger.kernel.ICSpyLocation;
import com.sellazo.ide.debugger.kernel.ICSpySourceLocation;
import com.sellazo.ide.debugger.kernel.session.CSpyException;
import com.sellazo.ide.debugger.kernel.session.ICSpySession;

/**
 * Services of a DSF session whose debug session gives the answers each test sets.
 */
@RunWith(PlatformTestRunner.class)
public class SessionServicesTest {

	/**
	 * Receives the call's arguments and returns the result or throws; a checked exception the
	 * proxied method does not declare reaches the caller wrapped in an
	 * UndeclaredThrowableException.
	 */
	interface Answer {
		Object answer(Object[] args) throws Throwable;
	}

	/**
	 * Implements equals and hashCode by identity and toString by the simple type name; any other
	 * method is looked up only by name, so overloads share one answer. Methods without an answer
	 * return null, which throws a NullPointerException for a primitive return type. The map is
	 * read on every call, so answers put after the proxy is made still take effect.
	 */
	static <T> T fake(Class<T> type, Map<String, Answer> answers) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> {
			switch (method.getName()) {
			case "equals": return proxy == args[0];
			case "hashCode": return System.identityHashCode(proxy);
			case "toString": return type.getSimpleName();
			default: return answers.containsKey(method.getName()) ? answers.get(method.getName()).answer(args) : null;
			}
		}));
	}

	/**
	 * Gives the services a fake debug session and a program context built on it, instead of a real
	 * connection.
	 */
	static class TestControl extends CSpyCommandControlService {
		final Map<String, Answer> answers = new HashMap<>();
		/**
		 * Declared after `answers`, so the map exists when the proxy captures it.
		 */
		final ICSpySession session = fake(ICSpySession.class, answers);
		final CSpyDsfProgramDMContext program;

		TestControl(DSFLaunch launch) throws Exception {
			super(launch);
			program = new CSpyDsfProgramDMContext(launch.getSession(), "demo.out", session);
		}

		@Override
		public ICSpySession getCSpySession() {
			return session;
		}

		@Override
		public CSpyDsfProgramDMContext getProgramDMContext() {
			return program;
		}

		/**
		 * Makes the protected `setStarted` callable from the tests.
		 */
		void start() {
			setStarted();
		}
	}

	private DSFLaunch launch;
	private TestControl control;
	/**
	 * Used as a stack, so `endSession` shuts down the last started service first.
	 */
	private final Deque<AbstractDsfService> started = new ArrayDeque<>();

	@Before
	public void startSession() throws Exception {
		// `System.nanoTime` makes the project name unique per test, since TestLaunches creates a
		// new project for each configuration.
		launch = new DSFLaunch(TestLaunches.configuration("services" + System.nanoTime()), "debug") {
			@Override
			public String getProgramName() {
				return "demo.out";
			}
		};
		// Started first, so the control service is shut down last.
		control = start(new TestControl(launch));
	}

	@After
	public void endSession() throws Exception {
		while (!started.isEmpty()) {
			AbstractDsfService service = started.pop();
			call(rm -> service.shutdown(rm));
		}
		launch.getExecutor().shutdown();
	}

	private <S extends AbstractDsfService> S start(S service) throws Exception {
		// Pushed only after `initialize` succeeds; a service whose initialize fails is not shut
		// down afterwards.
		call(rm -> service.initialize(rm));
		started.push(service);
		return service;
	}

	private <V> V call(Consumer<DataRequestMonitor<V>> work) throws Exception {
		Query<V> query = new Query<V>() {
			@Override
			protected void execute(DataRequestMonitor<V> rm) {
				work.accept(rm);
			}
		};
		launch.getExecutor().execute(query);
		return query.get(30, TimeUnit.SECONDS);
	}

	/**
	 * Returns the status of the CoreException that failed the request, and throws an
	 * AssertionError if the request succeeded.
	 */
	private <V> IStatus failure(Consumer<DataRequestMonitor<V>> work) throws Exception {
		try {
			call(work);
		} catch (ExecutionException e) {
			return ((CoreException) e.getCause()).getStatus();
		}
		throw new AssertionError("succeeded");
	}

	private CSpyThreadDMContext defaultThread(CSpyRunControlService runControl) {
		// An inner-class instance of the run control service, with the fake program context as its
		// parent.
		return runControl.new CSpyDefaultThreadDMContext(new IDMContext[] { control.program });
	}

	@Test
	public void failedStepFailsItsRequestAndLeavesTheThreadResumable() throws Exception {
		CSpyException fault = new CSpyException("cannot step");
		control.answers.put("step", args -> {
			throw fault;
		});
		CSpyRunControlService runControl = start(new CSpyRunControlService(launch));
		CSpyThreadDMContext thread = defaultThread(runControl);
		IStatus status = failure(rm -> {
			// Marks the control started in the same executor task, just before the step is
			// requested.
			control.start();
			runControl.step(thread, CSpyStepType.STEP_INTO_SOURCE, rm);
		});
		// The status carries the very exception the session threw.
		assertSame(fault, status.getException());
		assertTrue(this.<Boolean>call(rm -> runControl.canResume(thread, rm)));
	}

	@Test
	public void disassemblesTheRequestedLinesFromASourceLineAndFailsWhereNoCodeIs() throws Exception {
		CSpyDisassemblyService disassembly = start(new CSpyDisassemblyService(launch.getSession()));
		ICSpyLocation code = fake(ICSpyLocation.class, Map.of());
		ICSpySourceLocation line = fake(ICSpySourceLocation.class, Map.of("getLocations", args -> new ICSpyLocation[] { code }));
		List<Object> counts = new ArrayList<>();
		// Only "main.c" resolves to a source line, whose one code location comes from `line`
		// above; "none.c" resolves to null, so it has no code.
		control.answers.put("createSourceLocation", args -> "main.c".equals(args[0]) ? line : null);
		// Records the second argument of each `disassembleRange` call and answers an empty list,
		// because adding to an ArrayList returns true.
		control.answers.put("disassembleRange", args -> counts.add(args[1]) ? List.of() : null);
		this.<IInstruction[]>call(rm -> disassembly.getInstructions(control.program, "main.c", 10, 3, rm));
		assertEquals(List.of(3), counts);
		this.<IInstruction[]>failure(rm -> disassembly.getInstructions(control.program, "none.c", 10, 3, rm));
		this.<IMixedInstruction[]>failure(rm -> disassembly.getMixedInstructions(control.program, "none.c", 10, 3, rm));
	}

	@Test
	public void framesFromBeyondTheStackDepthAreNone() throws Exception {
		CSpyRunControlService runControl = start(new CSpyRunControlService(launch));
		CSpyStackService stack = start(new CSpyStackService(launch.getSession()));
		ICSpyContext frame = fake(ICSpyContext.class, Map.of());
		control.answers.put("getTargetContext", args -> frame);
		// The fake stack holds the target frame and two callers; asking for frames from index 3
		// with an end index of -1 must give an empty array.
		control.answers.put("getCallers", args -> new ICSpyContext[] { frame, frame });
		CSpyThreadDMContext thread = defaultThread(runControl);
		assertEquals(0, this.<IFrameDMContext[]>call(rm -> stack.getFrames(thread, 3, -1, rm)).length);
	}
}
