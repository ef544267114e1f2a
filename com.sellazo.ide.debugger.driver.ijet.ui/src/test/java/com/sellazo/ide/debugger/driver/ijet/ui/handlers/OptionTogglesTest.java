package com.sellazo.ide.debugger.driver.ijet.ui.handlers;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Map;

import org.eclipse.core.commands.*;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.junit.Test;
import org.junit.runner.RunWith;

import com.sellazo.ide.common.test.PlatformTestRunner;

/**
 * The driver option commands as the workbench builds and runs them, with no armjet session: the
 * handler flips the toggle state the menu shows and the session sets from the driver.
 */
@RunWith(PlatformTestRunner.class)
public class OptionTogglesTest {

	private static IConfigurationElement[] of(String point) {
		// Only this plug-in's contributions are kept, so commands from other plug-ins are not
		// counted.
		return Arrays.stream(Platform.getExtensionRegistry().getConfigurationElementsFor(point))
				.filter(e -> e.getContributor().getName().equals("com.sellazo.ide.debugger.driver.ijet.ui")).toArray(IConfigurationElement[]::new);
	}

	@Test
	public void eachOptionFlipsItsState() throws Exception {
		int toggles = 0;
		for (IConfigurationElement e : of("org.eclipse.ui.commands")) {
			for (IConfigurationElement s : e.getChildren("state")) {
				// A new CommandManager per state gives each command a fresh start, holding only
				// the state added next.
				Command c = new CommandManager().getCommand(e.getAttribute("id"));
				c.addState(s.getAttribute("id"), (State) s.createExecutableExtension("class"));
				for (IConfigurationElement h : of("org.eclipse.ui.handlers")) {
					// Only handlers bound to this command id are run, once each.
					if (c.getId().equals(h.getAttribute("commandId"))) {
						((IHandler) h.createExecutableExtension("class")).execute(new ExecutionEvent(c, Map.of(), null, null));
						toggles++;
					}
				}
				// After its handlers have run, every stateful command must show a toggle state of
				// true.
				assertEquals(c.getId(), true, c.getState("org.eclipse.ui.commands.toggleState").getValue());
			}
		}
		// Exactly two handler runs are expected across all stateful commands.
		assertEquals(2, toggles);
	}
}
