/*
 * Checks that a runtime service item provider takes its texts and icon from the edit plug-in: the
 * label joins the type label and the type name, and the property descriptor at index 4 gives the
 * Type Name label and description.
 */
package com.sellazo.ide.debugger.rpc.runtime.runtimerpc.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.junit.Test;
import org.junit.runner.RunWith;

import com.sellazo.ide.common.test.PlatformTestRunner;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeService;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RuntimeServiceImpl;

/** Property-sheet texts and icon of a runtime service, from the edit plug-in. */
@RunWith(PlatformTestRunner.class)
public class RuntimeServiceItemProviderTest {

	@Test
	public void textsAndIconComeFromThePlugin() {
		// An empty anonymous subclass of RuntimeServiceImpl provides the instance under test.
		RuntimeService service = new RuntimeServiceImpl() {};
		service.setTypeName("Trace");
		RuntimeServiceItemProvider provider = new RuntimeServiceItemProvider(new ComposedAdapterFactory());

		// Index 4 is the Type Name descriptor in the provider's list.
		IItemPropertyDescriptor typeName = provider.getPropertyDescriptors(service).get(4);

		assertEquals("Runtime Service Trace", provider.getText(service));
		assertEquals("Type Name", typeName.getDisplayName(service));
		assertEquals("The Type Name of the Runtime Service", typeName.getDescription(service));
		assertTrue(provider.getImage(service).toString().endsWith("/icons/full/obj16/RuntimeService.gif"));
	}
}
