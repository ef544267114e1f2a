/*
 * Runs inside the platform, so the SDK registry is built by the common plug-in's activator from
 * the test bundle's extensions. The tests then look providers up by target and version and check
 * caching and the debugging flag.
 */
package com.sellazo.ide.common.providers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;

import com.sellazo.ide.common.test.PlatformTestRunner;
import com.sellazo.ide.common.test.TestDebuggerProvider;
import com.sellazo.ide.common.test.TestSdkProvider;

/** The SDK registry as the common plug-in's activator sets it up from the test bundle's extensions. */
@RunWith(PlatformTestRunner.class)
public class SdkRegistryTest {

	@Test
	public void findsInitializedCachedProviderByTargetAndVersion() throws Exception {
		// The provider for arm 9.10 comes back already initialized.
		ISdkProvider provider = SdkRegistry.getInstance().getProvider("arm", "9.10");
		// the debugger provider replaces the provider of the SDK it extends
		assertEquals(TestDebuggerProvider.class, provider.getClass());
		assertTrue(((TestSdkProvider) provider).initialized);
		// A second lookup returns the same instance, so providers are cached rather than created
		// again.
		assertSame(provider, SdkRegistry.getInstance().getProvider("arm", "9.10"));
		assertTrue(SdkRegistry.isDebuggingEnabled("test.arm"));
		assertFalse(SdkRegistry.isDebuggingEnabled("test.arm.old"));
	}

	@Test
	public void matchesTargetIgnoringCaseAndVersionByPatternOrProvider() throws Exception {
		// Target ARM matches arm whatever the case. For arm, 8.1 is accepted and 7.0 refused.
		assertEquals(TestSdkProvider.class, SdkRegistry.getInstance().getProvider("ARM", "8.1").getClass());
		assertNull(SdkRegistry.getInstance().getProvider("arm", "7.0"));
		assertNull(SdkRegistry.getInstance().getProvider("mips", "9.10"));
		// For rx, 3.1 is accepted and 2.0 refused, which matches TestSdkProvider.isCompatible,
		// true only for versions starting with "3.".
		assertEquals(TestSdkProvider.class, SdkRegistry.getInstance().getProvider("rx", "3.1").getClass());
		assertNull(SdkRegistry.getInstance().getProvider("rx", "2.0"));
	}
}
