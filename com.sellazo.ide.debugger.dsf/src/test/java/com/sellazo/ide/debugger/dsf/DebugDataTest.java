/*
 * Checks the data a suspended session gives through its DSF services: locals, expressions in every
 * offered format, registers and bit fields, memory bytes, disassembly and modules, each read and
 * written through DataSession. Each test launches its own project under a distinct name and steps
 * to a known point of demo.c, and the After method terminates whatever session s holds. A write is
 * checked through a second path where one exists, such as reading an expression after a memory
 * write or reading the memory after an expression write.
 */
package com.sellazo.ide.debugger.dsf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.debug.service.IDisassembly;
import org.eclipse.cdt.dsf.debug.service.IExpressions;
import org.eclipse.cdt.dsf.debug.service.IExpressions.IExpressionDMContext;
import org.eclipse.cdt.dsf.debug.service.IFormattedValues.FormattedValueDMData;
import org.eclipse.cdt.dsf.debug.service.IInstruction;
import org.eclipse.cdt.dsf.debug.service.IMemory;
import org.eclipse.cdt.dsf.debug.service.IMixedInstruction;
import org.eclipse.cdt.dsf.debug.service.IRegisters;
import org.eclipse.cdt.dsf.debug.service.IRegisters.IRegisterDMContext;
import org.eclipse.cdt.dsf.debug.service.IRunControl.StepType;
import org.eclipse.cdt.dsf.debug.service.IStack;
import org.eclipse.cdt.dsf.debug.service.IStack.IFrameDMContext;
import org.eclipse.cdt.dsf.debug.service.IStack.IVariableDMContext;
import org.eclipse.cdt.dsf.service.DsfServiceEventHandler;
import org.eclipse.cdt.utils.Addr32;
import org.eclipse.debug.core.model.MemoryByte;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

import com.sellazo.ide.common.test.PlatformTestRunner;
import com.sellazo.ide.debugger.dsf.service.CSpyModulesService;

/**
 * The data of a suspended session through the DSF services, against the debug-server stand-in
 * running demo.c: variables, expressions in each format, registers and bit fields, memory,
 * disassembly and modules; writes reach the target and a harmless mistake gives an error.
 */
@RunWith(PlatformTestRunner.class)
public class DebugDataTest {

	private static final String NATURAL = "NATURAL.Format";

	private DataSession s;

	/** After main's first two statements: x = 1, y = add(x, 2) = 3. */
	@Test
	public void variablesShowFrameValuesAndWritesReachTarget() throws Exception {
		IFrameDMContext frame = launch("vars", StepType.STEP_OVER, StepType.STEP_OVER);
		IExpressions expressions = s.service(IExpressions.class);
		IStack stack = s.service(IStack.class);
		List<String> shown = new ArrayList<>();
		// Names come from the frame's locals, and each name becomes an expression that supplies
		// its type and natural value, giving entries such as x:int=1.
		for (IVariableDMContext variable : s.<IVariableDMContext[]>execute(rm -> stack.getLocals(frame, rm))) {
			String name = s.<IStack.IVariableDMData>execute(rm -> stack.getVariableData(variable, rm)).getName();
			IExpressionDMContext expression = expressions.createExpression(frame, name);
			shown.add(name + ":" + s.<IExpressions.IExpressionDMData>execute(rm -> expressions.getExpressionData(expression, rm))
					.getTypeName() + "=" + s.value(expressions, expression, NATURAL));
		}
		assertEquals("[x:int=1, y:int=3]", shown.toString());

		IExpressionDMContext y = expressions.createExpression(frame, "y");
		s.run(rm -> expressions.writeExpression(y, "40", NATURAL, rm));
		s.waitForValue(expressions, y, "40");
		// the loop passes y to add: the argument of the new frame
		IFrameDMContext add = s.step(StepType.STEP_OVER, StepType.STEP_INTO);
		// Reading a in the new frame shows that the earlier write changed the program's state, not
		// only a shown value.
		assertEquals("40", s.value(expressions, expressions.createExpression(add, "a"), NATURAL));
	}

	@Test
	public void expressionsInEachFormatAssignAndReportErrors() throws Exception {
		IFrameDMContext frame = launch("exprs", StepType.STEP_OVER, StepType.STEP_OVER);
		IExpressions expressions = s.service(IExpressions.class);
		IExpressionDMContext sum = expressions.createExpression(frame, "y * 4 + x");
		List<String> values = new ArrayList<>();
		// Each format the service offers for the expression. With y = 3 and x = 1, the value is 3
		// * 4 + 1 = 13, shown as 0b1101, 0x0000000D, 015 and 13.
		for (String format : s.<String[]>execute(rm -> expressions.getAvailableFormats(sum, rm))) {
			values.add(format + "=" + s.value(expressions, sum, format));
		}
		assertEquals("[BINARY.Format=0b1101, NATURAL.Format=13, HEX.Format=0x0000000D, OCTAL.Format=015, DECIMAL.Format=13]",
				values.toString());

		IExpressionDMContext x = expressions.createExpression(frame, "x");
		// The written text is evaluated as an expression: with y = 3, y - 10 gives -7.
		s.run(rm -> expressions.writeExpression(x, "y - 10", NATURAL, rm));
		s.waitForValue(expressions, x, "-7");

		// The context for an incomplete expression can be created, but reading its value must fail
		// with a message that mentions evaluating.
		IExpressionDMContext invalid = expressions.createExpression(frame, "y +");
		String error = s.<FormattedValueDMData>failure(rm -> expressions.getFormattedExpressionValue(
				expressions.getFormattedValueContext(invalid, NATURAL), rm)).getMessage();
		assertTrue(error, error.contains("evaluate"));
	}

	@Test
	public void registersGroupsBitFieldsAndWrites() throws Exception {
		// A step over and then a step into stop at the first line of add.
		IFrameDMContext frame = launch("regs", StepType.STEP_OVER, StepType.STEP_INTO);
		IRegisters registers = s.service(IRegisters.class);
		List<String> shown = new ArrayList<>();
		// For each group, its name followed by its registers with their natural values.
		for (IRegisters.IRegisterGroupDMContext group : s.<IRegisters.IRegisterGroupDMContext[]>execute(
				rm -> registers.getRegisterGroups(frame, rm))) {
			shown.add(s.<IRegisters.IRegisterGroupDMData>execute(rm -> registers.getRegisterGroupData(group, rm)).getName());
			for (IRegisterDMContext register : s.<IRegisterDMContext[]>execute(rm -> registers.getRegisters(group, rm))) {
				shown.add(s.name(registers, register) + "=" + s.value(registers, register, NATURAL));
			}
		}
		// add(x, 2) gets 1 and 2 in R0 and R1; its frame is below main's
		assertEquals("[Core, R0=1, R1=2, R2=0, R3=0, SP=0x00007F80, PC=0x00000100, Status, CPSR=0x00000000]",
				shown.toString());

		IRegisterDMContext r1 = s.find(registers, frame, "R1");
		// R1 is read straight after the write, with no retry, so the new value must be there as
		// soon as the write completes.
		s.run(rm -> registers.writeRegister(r1, "42", NATURAL, rm));
		assertEquals("42", s.value(registers, r1, NATURAL));
		IRegisterDMContext cpsr = s.find(registers, frame, "CPSR");
		// CPSR has four bit fields; writing 1 to the third turns CPSR from 0 into 0x20000000.
		IRegisters.IBitFieldDMContext[] fields = s.execute(rm -> registers.getBitFields(cpsr, rm));
		assertEquals(4, fields.length);
		s.run(rm -> registers.writeBitField(fields[2], "1", NATURAL, rm));
		assertEquals("1", s.value(registers, fields[2], NATURAL));
		assertEquals("0x20000000", s.value(registers, cpsr, NATURAL));

		// Text that is not a number must fail the write and leave R1 at 42.
		s.failure(rm -> registers.writeRegister(r1, "12z", NATURAL, new RequestMonitor(s.launch.getExecutor(), rm)));
		assertEquals("42", s.value(registers, r1, NATURAL));
	}

	/** A listener of the session's memory-changed events. */
	public static class MemoryChanges {
		/**
		 * Incremented by the handler once for each memory-changed event of the session.
		 */
		public int count;

		/**
		 * Once the listener is added, the session calls this method for each dispatched event of
		 * this type.
		 */
		@DsfServiceEventHandler
		public void changed(IMemory.IMemoryChangedEvent event) {
			count++;
		}
	}

	@Test
	public void memoryShowsVariablesBytesAndWritesThem() throws Exception {
		IFrameDMContext frame = launch("mem", StepType.STEP_OVER, StepType.STEP_OVER);
		IExpressions expressions = s.service(IExpressions.class);
		IMemory memory = s.service(IMemory.class);
		MemoryChanges changes = new MemoryChanges();
		// Added before any write, so every memory-changed event of the test is counted; the null
		// filter lets all events through.
		s.launch.getSession().addServiceEventListener(changes, null);
		// The address of x is read as the hex value of &x and parsed after its 0x prefix is
		// dropped.
		Addr32 x = new Addr32(Long.parseLong(s.value(expressions, expressions.createExpression(frame, "&x"), "HEX.Format").substring(2), 16));
		// Eight one-byte words starting at x cover x and then y: 1 0 0 0 for x = 1 and 3 0 0 0 for
		// y = 3.
		assertEquals("1 0 0 0 3 0 0 0", DataSession.text(s.execute(rm -> memory.getMemory(s.program(), x, 0, 1, 8, rm))));

		// Writing 0x34 0x12 four bytes past x turns y into 0x1234, which the expression reads as
		// 4660.
		s.run(rm -> memory.setMemory(s.program(), x, 4, 1, 2, new byte[] { 0x34, 0x12 }, rm));
		s.waitForValue(expressions, expressions.createExpression(frame, "y"), "4660");
		// 258 is 0x102, so x's first two bytes become 2 1, while y's bytes stay 34 12.
		s.run(rm -> expressions.writeExpression(expressions.createExpression(frame, "x"), "258", NATURAL, rm));
		s.waitForValue(expressions, expressions.createExpression(frame, "x"), "258");
		assertEquals("2 1 0 0 34 12 0 0", DataSession.text(s.<MemoryByte[]>execute(rm -> memory.getMemory(s.program(), x, 0, 1, 8, rm))));
		// Two or more memory-changed events must have arrived across the two writes; the exact
		// count is not fixed.
		assertTrue(String.valueOf(changes.count), changes.count >= 2);
	}

	@Test
	public void disassemblyByAddressRangeAndMixedWithSource() throws Exception {
		launch("disasm");
		IDisassembly disassembly = s.service(IDisassembly.class);
		// The 16 bytes from 0x100 to 0x110 hold two instructions of add followed by two of main,
		// at offsets 0 and 4 within each function.
		BigInteger from = BigInteger.valueOf(0x100), to = BigInteger.valueOf(0x110);
		List<String> lines = new ArrayList<>();
		for (IInstruction instruction : s.<IInstruction[]>execute(rm -> disassembly.getInstructions(s.program(), from, to, rm))) {
			// Runs of whitespace in the instruction text are collapsed to single spaces, so the
			// expected strings do not depend on column layout.
			lines.add(instruction.getFuntionName() + "+" + instruction.getOffset() + " " + instruction.getInstruction().replaceAll("\\s+", " "));
		}
		assertEquals("[add+0 add STR sum, [a + b], add+4 MOV R0, sum, main+0 main STR x, [1], main+4 BL add]", lines.toString());
		List<String> mixed = new ArrayList<>();
		// Mixed lines pair each source line with its instructions: four lines of demo.c, each with
		// one instruction.
		for (IMixedInstruction line : s.<IMixedInstruction[]>execute(rm -> disassembly.getMixedInstructions(s.program(), from, to, rm))) {
			mixed.add(new File(line.getFileName()).getName() + ":" + line.getLineNumber() + "/" + line.getInstructions().length);
		}
		assertEquals("[demo.c:4/1, demo.c:5/1, demo.c:10/1, demo.c:11/1]", mixed.toString());
	}

	@Test
	public void modulesShowTheLoadedProgram() throws Exception {
		// With no steps, launch only waits for the first suspended state before the modules are
		// read.
		launch("mods");
		CSpyModulesService modules = s.service(CSpyModulesService.class);
		// Exactly one module is expected; its data must name demo.c and report its symbols as
		// loaded.
		CSpyModulesService.ModuleDMContext[] loaded = s.execute(rm -> modules.getModules(s.program(), rm));
		assertEquals(1, loaded.length);
		CSpyModulesService.ModuleDMData data = s.execute(rm -> modules.getModuleData(loaded[0], rm));
		assertTrue(data.getName(), data.getName().endsWith("demo.c") && data.isSymbolsLoaded());
	}

	private IFrameDMContext launch(String name, StepType... steps) throws Exception {
		// s is set before stepping, so the After method can still terminate a launch whose steps
		// failed.
		s = new DataSession(name);
		return s.step(steps);
	}

	@After
	public void terminate() throws Exception {
		// s stays null when a test failed before it launched.
		if (s != null) {
			s.terminate();
		}
	}
}
