package com.sellazo.ide.debugger.kernel.descriptors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

import com.sellazo.ide.debugger.kernel.ICSpyBreakpoint.AccessType;

/** Breakpoint descriptor strings: writing, reading back, quoting and malformed input. */
public class DescriptorCodecTest {

	/** Reads the string back as the base descriptor, as the breakpoint service does to find the category. */
	private static void assertBase(String descriptor, String categoryId, boolean enabled) throws Exception {
		BpDescriptor base = new BpDescriptor(new DescriptorReader(descriptor));
		assertEquals(categoryId, base.getCategoryId());
		assertEquals(enabled, base.isEnabled());
	}

	@Test
	public void writesHeaderThenBaseFieldsThenTypeAttributes() throws Exception {
		LocOnlyDescriptor locOnly = new LocOnlyDescriptor("trace", "{main.c}.3.1");
		locOnly.setEnabled(false);
		assertEquals("_ \"trace\" 0 \"{main.c}.3.1\"", locOnly.getDescriptorString());

		assertEquals("_ \"code\" 1 \"main\" 0 0 1 \"\" 0 \"\"", new LocEtcDescriptor("code", "main").getDescriptorString());
	}

	@Test
	public void everyKindReadsBackWhatItWrote() throws Exception {
		LocOnlyDescriptor locOnly = new LocOnlyDescriptor("trace", "{main.c}.3.1");
		String s = locOnly.getDescriptorString();
		assertEquals("{main.c}.3.1", new LocOnlyDescriptor(new DescriptorReader(s)).getUle());
		assertBase(s, "trace", true);

		LocEtcDescriptor locEtc = new LocEtcDescriptor("code", "{main.c}.7.1");
		locEtc.setEnabled(false);
		locEtc.setThreadSpecific(true);
		locEtc.setThreadId(5000000000L);
		locEtc.setStopWhenTrue(false);
		locEtc.setCondition("i > 3");
		locEtc.setSkipCount(4);
		locEtc.setAction("log()");
		s = locEtc.getDescriptorString();
		LocEtcDescriptor locEtcRead = new LocEtcDescriptor(new DescriptorReader(s));
		assertEquals("{main.c}.7.1", locEtcRead.getUle());
		assertTrue(locEtcRead.isThreadSpecific());
		assertEquals(5000000000L, locEtcRead.getThreadId());
		assertFalse(locEtcRead.isStopWhenTrue());
		assertEquals("i > 3", locEtcRead.getCondition());
		assertEquals(4, locEtcRead.getSkipCount());
		assertEquals("log()", locEtcRead.getAction());
		assertEquals(s, locEtcRead.getDescriptorString());
		assertBase(s, "code", false);

		DataImmDescriptor dataImm = new DataImmDescriptor("imm", "0x20000000", AccessType.Write);
		dataImm.setAction("act");
		s = dataImm.getDescriptorString();
		DataImmDescriptor dataImmRead = new DataImmDescriptor(new DescriptorReader(s));
		assertEquals(AccessType.Write, dataImmRead.getAccess());
		assertEquals("act", dataImmRead.getAction());
		assertEquals(s, dataImmRead.getDescriptorString());
		assertBase(s, "imm", true);

		DataLocEtcDescriptor dataLocEtc = new DataLocEtcDescriptor("data", "counter", AccessType.ReadWrite);
		dataLocEtc.setCondition("counter == 2");
		s = dataLocEtc.getDescriptorString();
		DataLocEtcDescriptor dataLocEtcRead = new DataLocEtcDescriptor(new DescriptorReader(s));
		assertEquals(AccessType.ReadWrite, dataLocEtcRead.getAccess());
		assertEquals("counter == 2", dataLocEtcRead.getCondition());
		assertEquals(s, dataLocEtcRead.getDescriptorString());

		LogDescriptor log = new LogDescriptor("log", "{main.c}.9.1");
		log.setCondition("x");
		log.setTriggerWhenTrue(false);
		log.setMessage("x=%d");
		log.setMsgIsArgList(true);
		log.setThreadSpecific(true);
		log.setThreadId(7);
		s = log.getDescriptorString();
		LogDescriptor logRead = new LogDescriptor(new DescriptorReader(s));
		assertEquals("x", logRead.getCondition());
		assertFalse(logRead.isTriggerWhenTrue());
		assertEquals("x=%d", logRead.getMessage());
		assertTrue(logRead.isMsgIsArgList());
		assertTrue(logRead.isThreadSpecific());
		assertEquals(7, logRead.getThreadId());
		assertEquals(s, logRead.getDescriptorString());

		DataLogBreakpointDescriptor dataLog = new DataLogBreakpointDescriptor("datalog", "buffer", AccessType.Read);
		s = dataLog.getDescriptorString();
		DataLogBreakpointDescriptor dataLogRead = new DataLogBreakpointDescriptor(new DescriptorReader(s));
		assertEquals(AccessType.Read, dataLogRead.getAccess());
		assertEquals("buffer", dataLogRead.getUle());
		assertEquals(s, dataLogRead.getDescriptorString());
	}

	@Test(timeout = 10000)
	public void quotedStringsEscapeSpecialCharacters() throws Exception {
		DescriptorWriter writer = new DescriptorWriter();
		writer.write("say \"hi\"\n");
		writer.write("100%");
		writer.write("");
		assertEquals("_ \"say %\"hi%\"%n\" \"100%% \" \"\"", writer.toString());

		String all = "\u0007\b\f\n\r\t\u000B%\"end%";
		writer = new DescriptorWriter();
		writer.write(all);
		writer.write(42L);
		DescriptorReader reader = new DescriptorReader(writer.toString());
		assertTrue(reader.hasNext());
		assertEquals(all, reader.readString());
		assertEquals(42L, reader.readLong());
		assertFalse(reader.hasNext());

		// a guard char before a plain character, as in a message from the target, stays as it is
		reader = new DescriptorReader("_ \"x=%d\" 1");
		assertEquals("x=%d", reader.readString());
		assertEquals(1L, reader.readLong());
	}

	private static void assertMalformed(String descriptor, Class<? extends BpDescriptor> kind) {
		try {
			kind.getConstructor(DescriptorReader.class).newInstance(new DescriptorReader(descriptor));
			fail("read malformed descriptor " + descriptor);
		} catch (DescriptorFormatException e) {
			// expected: no header
		} catch (ReflectiveOperationException e) {
			if (!(e.getCause() instanceof DescriptorFormatException)) {
				throw new AssertionError(e);
			}
		}
	}

	@Test
	public void malformedDescriptorsFailWithFormatException() {
		String locOnly = new LocOnlyDescriptor("trace", "main").getDescriptorString();
		assertMalformed(locOnly.substring(1), LocOnlyDescriptor.class); // no header
		assertMalformed(locOnly, LocEtcDescriptor.class); // attributes missing
		assertMalformed("_ \"trace\" 1 \"main", LocOnlyDescriptor.class); // unterminated string
		assertMalformed("_ \"trace\" yes \"main\"", LocOnlyDescriptor.class); // not an integer
		assertMalformed("_ 1 \"trace\" \"main\"", LocOnlyDescriptor.class); // not a string
		assertMalformed("_\"trace\" 1 \"main\"", LocOnlyDescriptor.class); // no separator
	}
}
