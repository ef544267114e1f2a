/*
 * Checks that the registry creates the providers contributed to the Timeline view's extension
 * point and hands out the same collection on later calls. Provider, with no-op methods, is the
 * class this test bundle contributes, so exactly one provider of that type is expected.
 */
package com.sellazo.ide.debugger.timeline.view.data;

import static org.junit.Assert.*;

import java.util.Collection;

import org.junit.Test;
import org.junit.runner.RunWith;

import com.sellazo.ide.common.test.PlatformTestRunner;
import com.sellazo.ide.debugger.kernel.session.ICSpySession;

/** The Timeline view's providers, as contributed to its extension point (here by this test bundle). */
@RunWith(PlatformTestRunner.class)
public class TimelineDataSourceProviderRegistryTest {

	public static class Provider implements ITimelineDataSourceProvider {
		@Override
		public void setCSpySession(ICSpySession cspySession) {
		}

		@Override
		public void addListener(ITimelineDataSourceProviderListener listener) {
		}

		@Override
		public void removeListener(ITimelineDataSourceProviderListener listener) {
		}
	}

	@Test
	public void contributedProvidersAreCreatedOnceForAllViews() throws Exception {
		Collection<ITimelineDataSourceProvider> providers = TimelineDataSourceProviderRegistry.getDataProviders();

		assertEquals(1, providers.size());
		assertTrue(providers.iterator().next() instanceof Provider);
		// assertSame shows that the second call returns the cached collection instead of creating
		// the providers again.
		assertSame(providers, TimelineDataSourceProviderRegistry.getDataProviders());
	}
}
