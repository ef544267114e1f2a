/*
 * Builds configurations from fixed leading arguments and a list of option tokens. It checks how
 * tokens are split into options and internal options, how values are found, and how options are
 * set, replaced and removed. It also covers lists stored as one XML option, copying, and extra
 * options.
 */
package com.sellazo.ide.debugger.kernel.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The driver option model: parsing, internal options and list options. */
public class CSpyConfigurationTest {

	private static CSpyConfiguration configuration(String... options) {
		return new CSpyConfiguration("Simulator", "chip", "sim", Arrays.asList(options));
	}

	@Test
	public void parsesOptionsInOrderAndKeepsInternalOnesApart() {
		// Tokens starting with ** go to the internal list without the prefix, and the value token
		// after one goes with it ("boardFile", "x.board"). All other tokens stay in the options
		// list in their given order.
		CSpyConfiguration config = configuration("--drv", "-p", "chip.ddf", "-d=sim", "**attachToTarget=",
				"**boardFile", "x.board", "--flag", "-e=");
		assertEquals(Arrays.asList("--drv", "-p", "chip.ddf", "-d=sim", "--flag", "-e="), config.getOptions());
		assertEquals(Arrays.asList("attachToTarget=", "boardFile", "x.board"), config.getInternalOptions());

		// A value is either the next token (-p chip.ddf) or the text after = (-d=sim). A name with
		// nothing after it, or with an empty =, gives "", while an absent name gives null.
		assertEquals("chip.ddf", config.getOption("-p"));
		assertEquals("sim", config.getOption("-d"));
		assertEquals("", config.getOption("--flag"));
		assertEquals("", config.getOption("-e"));
		assertNull(config.getOption("--missing"));
		assertEquals("", config.getInternalOption(CSpyConfiguration.INTERNAL_OPT_ATTACH_TO_TARGET));
		assertEquals("x.board", config.getInternalOption(CSpyConfiguration.INTERNAL_OPT_BOARD_FILE));
		assertNull(config.getInternalOption(CSpyConfiguration.INTERNAL_OPT_USE_SETUP_MACROS));
	}

	@Test
	public void setOptionReplacesInPlaceAndRejectsReservedOrInvalidNames() {
		CSpyConfiguration config = configuration("-p", "chip.ddf", "--flag");
		// setOption returns true when it replaced an existing option in place and false when it
		// appended one. Its last argument picks "--speed=1000" (true) over two separate tokens
		// (false), as the list below shows.
		assertTrue(config.setOption("-p", "other.ddf", false));
		assertFalse(config.setOption("--speed", "1000", true));
		assertFalse(config.setOption("--verify", false));
		// An internal option set without a value is stored as "name=", and being new it returns
		// false.
		assertFalse(config.setInternalOption(CSpyConfiguration.INTERNAL_OPT_USE_SETUP_MACROS));
		assertEquals(Arrays.asList("-p", "other.ddf", "--flag", "--speed=1000", "--verify"), config.getOptions());
		assertEquals(Arrays.asList("useSetupMacros="), config.getInternalOptions());

		config.removeOption("--flag");
		config.removeInternalOption(CSpyConfiguration.INTERNAL_OPT_USE_SETUP_MACROS);
		assertEquals(Arrays.asList("-p", "other.ddf", "--speed=1000", "--verify"), config.getOptions());
		assertTrue(config.getInternalOptions().isEmpty());

		// Each of these names is rejected by throwing AssertionError, which the loop catches as
		// the sign of rejection: the ** prefix, an embedded space, and a name not starting with -.
		for (String name : new String[] { "**hidden", "-two words", "plain" }) {
			boolean rejected = false;
			try {
				config.setOption(name, "x", false);
			} catch (AssertionError e) {
				rejected = true;
			}
			assertTrue("accepted option name " + name, rejected);
		}
	}

	@Test
	public void listOptionsAreStoredAsOneXmlSerializedOption() {
		// Includes a path with a space, XML special characters and an empty string to show each
		// survives the round trip unchanged.
		List<String> macros = Arrays.asList("setup.mac", "dir with space/b.mac", "<&>\"'", "");
		CSpyConfiguration config = configuration("-p", "chip.ddf");
		config.setInternalOptionList(CSpyConfiguration.INTERNAL_OPT_SETUP_MACROS_LIST, macros);
		assertEquals(macros, config.getInternalOptionList(CSpyConfiguration.INTERNAL_OPT_SETUP_MACROS_LIST));
		assertNull(config.getInternalOptionList("otherList"));

		List<String> internal = config.getInternalOptions();
		assertEquals(1, internal.size());
		// The whole list is one internal option whose value is an XML document kept on a single
		// line.
		assertTrue(internal.get(0).startsWith(CSpyConfiguration.INTERNAL_OPT_SETUP_MACROS_LIST + "=<?xml"));
		assertFalse(internal.get(0).contains("\n"));

		CSpyConfiguration copy = config.copy();
		assertEquals(macros, copy.getInternalOptionList(CSpyConfiguration.INTERNAL_OPT_SETUP_MACROS_LIST));
		assertEquals(config.getOptions(), copy.getOptions());
	}

	@Test
	public void extraOptionsJoinTheOptionsOnlyWhenUsed() {
		CSpyConfiguration config = configuration("-p", "chip.ddf");
		// Extra options are stored apart and are appended after the regular options only once
		// setUsingExtraOptions(true) is called.
		config.setExtraOptions(Arrays.asList("--extra", "1"));
		assertEquals(Arrays.asList("-p", "chip.ddf"), config.getAllOptions());
		config.setUsingExtraOptions(true);
		assertEquals(Arrays.asList("-p", "chip.ddf", "--extra", "1"), config.getAllOptions());
	}
}
