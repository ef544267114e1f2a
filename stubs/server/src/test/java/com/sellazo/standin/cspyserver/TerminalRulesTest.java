package com.sellazo.standin.cspyserver;

import static org.junit.Assert.assertEquals;

import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * The rules the terminal I/O and plugin loading of the debug-server stand-in rest on: C string
 * literals, call arguments, printf formats, plugin names from plugin files.
 */
public class TerminalRulesTest {

	@Test
	public void literalsArgumentsAndFormats() {
		assertEquals("a\tb\n\"c\"\u0001A", Terminal.unescape("a\\tb\\n\\\"c\\\"\\001\\x41"));
		assertEquals(List.of("\"x, (y)\"", "f(a, b)", "','"), Terminal.arguments("\"x, (y)\", f(a, b), ','"));
		Map<String, Object> values = Map.of("name", "Ada", "c", (int) 'Z', "n", -1);
		assertEquals("Ada Z|  7|0x0f|ffffffff|100%|?|Ada  |\n",
				Terminal.format(Terminal.arguments("\"%s %c|%3d|0x%02x|%x|100%%|%d|%-5s|\\n\", name, c, 7, 15, n, unknown, name"), values));
	}

	@Test
	public void pluginNamesFromTheirFiles() {
		assertEquals("ServiceCodeCoveragePlugin", Plugins.name("/i/plugins/ServiceCodeCoveragePlugin/libServiceCodeCoveragePlugin.so"));
		assertEquals("LibSupportService", Plugins.name("C:\\i\\plugins\\LibSupportService\\LibSupportService.dll".replace('\\', '/')));
		assertEquals("", Plugins.name("/i/plugins/lib.so"));
	}
}
