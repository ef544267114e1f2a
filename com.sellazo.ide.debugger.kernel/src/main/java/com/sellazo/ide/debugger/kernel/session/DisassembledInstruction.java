package com.sellazo.ide.debugger.kernel.session;

import com.sellazo.ide.common.LogUtils;
import com.sellazo.ide.debugger.kernel.ICSpyLocation;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ListIterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** An instruction text and address. This class represents both an actual instruction containing
 * address and disasm, and for label lines containing only text. */
public class DisassembledInstruction {
	/**
	 * Matches lines such as "  0x1000: mov r0, r1"; group 1 is the hex address, group 2 the
	 * instruction text.
	 */
	private static final Pattern disasmLinePattern = Pattern.compile(" *(0x\\w+): (.*)");
	private final BigInteger address;
	private final String disasm;
	private final String label;
	private final ICSpyLocation loc;
	
	/**
	 * Exactly one of text and disasm is normally non-null; both non-null throws.
	 */
	private DisassembledInstruction(ICSpyLocation loc, String text, String disasm) throws CSpyException {
		if (disasm != null && text != null) {
			throw new CSpyException("DisassembledInstruction cannot contain both disasm and label");
		} else {
			this.loc = loc;
			this.label = text;
			// The address always comes from loc, never from the parsed text, so every entry of one
			// call has the same address.
			this.address = BigInteger.valueOf(loc.getAddress());
			this.disasm = disasm;
		}
	}

	public BigInteger getAddress() {
		return address;
	}

	public ICSpyLocation getLocation() {
		return loc;
	}

	public String getDisasm() {
		return disasm;
	}

	public String getLabel() {
		return label;
	}

	public boolean isLabel() {
		if (label != null) {
			return true;
		} else {
			return false;
		}
	}
	
	@Override
	public String toString() {
		// The format %xd prints the address in hex followed by a literal "d".
		return String.format("[address=%xd, label=%s, disasm=%s]", address, label, disasm);
	}
	
	/** Convert textual disasm containing address, instructions and labels, into list of DisassembledInstruction objects.
	 Each label line becomes its own DisassembledInstruction object. A trailing line that is not an instruction
	 is appended to the last DisassembledInstruction in the list. */
	public static List<DisassembledInstruction> breakLinesIntoInstructions(ICSpyLocation loc, String text) throws CSpyException {
		List<DisassembledInstruction> list = new ArrayList<DisassembledInstruction>();
		// An empty text yields one empty line, which is then logged and dropped as below.
		List<String> lines = Arrays.asList(text.split("\n"));
		ListIterator<String> i = lines.listIterator();
		while (i.hasNext()) {
			String line = i.next();
			String label = null;
			String disasm = null;
			Matcher m = disasmLinePattern.matcher(line);
			if (m.matches()) {
				// Long.decode accepts the 0x prefix; a value over the long range throws
				// NumberFormatException, not CSpyException.
				long textualAddress = Long.decode(m.group(1));
				if (textualAddress != loc.getAddress()) {
					throw new CSpyException("The location specified for the instructions does not match the disassembly text location");
				}
				disasm = m.group(2);
			} else {
				// A non-matching line becomes its own label entry unless it is the last line.
				label = line;
				if (!i.hasNext()) {
					// A trailing non-instruction line with nothing before it cannot be merged, so
					// it is logged and skipped.
					if (list.isEmpty()) {
						LogUtils.logError("com.sellazo.ide.debugger.kernel", "Disassembly format error, ignoring line " + line);
						continue;
					} else {
						// The last entry is replaced by a copy whose disasm has this line appended
						// after a newline; if that entry was a label, its disasm is null and
						// becomes "null\n" plus the line.
						DisassembledInstruction lastInstruction = list.get(list.size() - 1);
						list.remove(list.size() - 1);
						disasm = lastInstruction.getDisasm() + "\n" + line;
						label = lastInstruction.getLabel();
					}
				}
			}
			
			list.add(new DisassembledInstruction(loc, label, disasm));
		}
		return list;
	}
}
