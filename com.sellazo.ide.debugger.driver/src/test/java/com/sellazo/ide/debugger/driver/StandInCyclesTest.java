/*
 * Opens a simulator session from ../stubs/installation and checks the three cycle conversions of
 * DbgDriverService for 1500 cycles: 1500.0 µs, 1.5 ms and 1,500,000 ns. That is one cycle per
 * microsecond.
 */
package com.sellazo.ide.debugger.driver;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

import com.sellazo.ide.common.test.PlatformTestRunner;
import com.sellazo.ide.debugger.cdp.cspy.CDPKernel;
import com.sellazo.ide.debugger.kernel.CSpySession;
import com.sellazo.ide.debugger.kernel.config.CSpyConfiguration;
import com.sellazo.ide.debugger.kernel.sdk.IDebuggerSdkProvider;

/** The cycle conversions of the debug-server stand-in, whose simulated target runs at 1 MHz. */
@RunWith(PlatformTestRunner.class)
public class StandInCyclesTest {

	@Test(timeout = 60000)
	public void cyclesBecomeTimeAtTheTargetsClock() throws Exception {
		File installation = new File("../stubs/installation").getCanonicalFile();
		var sdk = (IDebuggerSdkProvider) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IDebuggerSdkProvider.class },
				(p, m, a) -> m.getReturnType() == File.class ? installation : m.getReturnType() == boolean.class ? true : null);
		CSpySession session = new CSpySession(sdk, new CSpyConfiguration("Simulator", "arm", "sim", List.of(), List.of()), new CDPKernel(),
				new File("target"), "p", null);
		session.open();
		// The finally block closes the session even when an assertion fails.
		try {
			DbgDriverService service = DbgDriverServiceFactory.eINSTANCE.createDbgDriverService();
			service.connect(session);

			assertEquals(1500.0, service.dbuCyclesToMicroSec(1500), 0);
			assertEquals(1.5, service.dbuCyclesToMilliSec(1500), 0);
			assertEquals(1_500_000L, service.dbuCyclesToNanoSec(1500));
		} finally {
			session.close();
		}
	}
}
