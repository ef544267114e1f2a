/*
 * Runs a session with a default CDPKernel against the stub installation and loads a small C
 * program from a temp file. It then adds the coverage plugin, polls until the service appears,
 * enables coverage and runs to a stop. It checks the exact coverage XML for each function and step
 * point. After coverage is disabled and the cached data cleared, a refresh reports 0 for the
 * program.
 */
package com.sellazo.ide.debugger.service.codecoverage.cdp;

import static org.junit.Assert.*;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.*;

import org.junit.Test;
import org.junit.runner.RunWith;

import com.sellazo.ide.common.test.PlatformTestRunner;
import com.sellazo.ide.debugger.cdp.cspy.CDPKernel;
import com.sellazo.ide.debugger.kernel.CSpySession;
import com.sellazo.ide.debugger.kernel.config.CSpyConfiguration;
import com.sellazo.ide.debugger.kernel.events.TargetStoppedEvent;
import com.sellazo.ide.debugger.kernel.sdk.IDebuggerSdkProvider;
import com.sellazo.ide.debugger.service.codecoverage.ICodeCoverageService;

/** The code coverage of a session with the debug-server stand-in: the statements its program ran while enabled. */
@RunWith(PlatformTestRunner.class)
public class CodeCoverageProviderTest {

	private static final String PROGRAM = "int twice(int v)\n{\n    int r = v * 2;\n    return r;\n}\n\n"
			+ "int unused(int v)\n{\n    return v;\n}\n\n"
			+ "int main(void)\n{\n    int x = 3;\n    x = twice(x);\n    return x;\n}\n";

	@Test(timeout = 60000)
	public void coverageOfTheRunFunctionsAndStatements() throws Exception {
		File installation = new File("../stubs/installation").getCanonicalFile();
		// File getters return the installation, boolean ones true, and all others null.
		var sdk = (IDebuggerSdkProvider) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IDebuggerSdkProvider.class }, (p, m, a) -> m.getReturnType() == File.class ? installation : m.getReturnType() == boolean.class ? true : null);
		var session = new CSpySession(sdk, new CSpyConfiguration("Simulator", "chip", "sim", List.of(), List.of()), new CDPKernel(),
				new File("target"), "p", null);
		session.open();
		BlockingQueue<Object> stops = new LinkedBlockingQueue<>();
		// Stop events are queued so the test can wait for the run to end.
		session.addCSpyEventListener(e -> { if (e instanceof TargetStoppedEvent) stops.add(e); });
		File program = File.createTempFile("cover", ".c");
		Files.writeString(program.toPath(), PROGRAM);
		session.loadModule(program);
		session.addPlugin("ServiceCodeCoveragePlugin");
		ICodeCoverageService service = null;
		// Up to 100 tries with a 100 ms sleep after each, about 10 seconds, because the service
		// may not exist right after addPlugin.
		for (int i = 0; i < 100 && service == null; i++, Thread.sleep(100)) {
			service = (ICodeCoverageService) session.getService(ICodeCoverageService.CSPY_SERVICE_ID, null);
		}
		assertTrue(service.hasMetaDataSupport());
		service.initializeMetaData();
		assertFalse(service.isEnabled());
		assertTrue(service.enable(true));
		session.run();
		// Null here means no stop within 30 seconds.
		assertNotNull(stops.poll(30, TimeUnit.SECONDS));
		service.refreshMetaData();
		String name = program.getName(), path = program.getPath();
		// 5 of the 6 step points ran, 5/6 = 83.3, so the program shows 83; twice and main are 100
		// and unused is 0.
		assertEquals("<cpMetaDataInfo><program name=\"" + name + "\" coverage=\"83\">"
				+ "<function name=\"twice\" coverage=\"100\">"
				+ "<stepPoint name=\"" + name + ":3.5\" coverage=\"100\" file=\"" + path + "\" line=\"3\" column=\"5\"/>"
				+ "<stepPoint name=\"" + name + ":4.5\" coverage=\"100\" file=\"" + path + "\" line=\"4\" column=\"5\"/></function>"
				+ "<function name=\"unused\" coverage=\"0\">"
				+ "<stepPoint name=\"" + name + ":9.5\" coverage=\"0\" file=\"" + path + "\" line=\"9\" column=\"5\"/></function>"
				+ "<function name=\"main\" coverage=\"100\">"
				+ "<stepPoint name=\"" + name + ":14.5\" coverage=\"100\" file=\"" + path + "\" line=\"14\" column=\"5\"/>"
				+ "<stepPoint name=\"" + name + ":15.5\" coverage=\"100\" file=\"" + path + "\" line=\"15\" column=\"5\"/>"
				+ "<stepPoint name=\"" + name + ":16.5\" coverage=\"100\" file=\"" + path + "\" line=\"16\" column=\"5\"/></function>"
				+ "</program></cpMetaDataInfo>", service.getXMLData());

		assertFalse(service.enable(false));
		// Once the cached hits are cleared with coverage off, the refresh has nothing covered.
		service.clearCachedData();
		service.refreshMetaData();
		// The XML is the failure message, so a mismatch shows the whole output.
		assertTrue(service.getXMLData(), service.getXMLData().contains("<program name=\"" + name + "\" coverage=\"0\">"));
		session.close();
	}
}
