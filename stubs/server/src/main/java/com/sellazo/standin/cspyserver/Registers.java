package com.sellazo.standin.cspyserver;

import java.util.LinkedHashMap;
import java.util.Map;

import com.sellazo.ide.debugger.cdp.proto.CDP.NamedLocationInfo;
import com.sellazo.ide.debugger.cdp.proto.CDP.QueryNamedLocations;
import com.sellazo.ide.debugger.cdp.proto.CDP.RegisterGrouping;

/**
 * The registers of the simulated target, the named locations of the protocol: R0-R3 (arguments
 * of a call, R0 the value returned), SP (the top frame's variables) and PC (the current
 * statement), read-only, and the status register CPSR with its bit fields N, Z, C and V (N and Z
 * follow the last value stored). A bit field is named REGISTER.FIELD.
 */
class Registers {

	/** Register, group, default base; a bit field: register.field, bit number, width. */
	private static final String[][] REGISTERS = { { "R0", "Core", "10" }, { "R1", "Core", "10" }, { "R2", "Core", "10" },
			{ "R3", "Core", "10" }, { "SP", "Core", "16" }, { "PC", "Core", "16" }, { "CPSR", "Status", "16" } };
	private static final String[][] BIT_FIELDS = { { "CPSR.N", "31", "1" }, { "CPSR.Z", "30", "1" },
			{ "CPSR.C", "29", "1" }, { "CPSR.V", "28", "1" } };

	private final Target target;
	private final Values values;
	private final Map<String, Long> stored = new LinkedHashMap<>();

	Registers(Target target, Values values) {
		this.target = target;
		this.values = values;
		for (String[] register : REGISTERS) {
			stored.put(register[0], 0L);
		}
	}

	/** Answers QUERY_NAMED_LOCATIONS: every register and bit field (index -1), or the one of the index. */
	QueryNamedLocations query(QueryNamedLocations request) {
		QueryNamedLocations.Builder reply = QueryNamedLocations.newBuilder().setIndex(request.getIndex());
		int index = 0;
		for (String[] register : REGISTERS) {
			if (request.getIndex() < 0 || request.getIndex() == index) {
				reply.addNamedLocation(NamedLocationInfo.newBuilder().setName(register[0]).setIndex(index)
						.setReadOnly(register[0].equals("SP") || register[0].equals("PC"))
						.setDefaultBase(Integer.parseInt(register[2])));
				reply.addGrouping(RegisterGrouping.newBuilder().setIndex(index).setGroupName(register[1]));
			}
			index++;
		}
		for (String[] field : BIT_FIELDS) {
			if (request.getIndex() < 0 || request.getIndex() == index) {
				reply.addNamedLocation(NamedLocationInfo.newBuilder().setName(field[0]).setIndex(index).setDefaultBase(10));
			}
			index++;
		}
		return reply.build();
	}

	boolean has(String name) {
		return stored.containsKey(name) || field(name) != null;
	}

	int defaultBase(String name) {
		for (String[] register : REGISTERS) {
			if (register[0].equals(name)) {
				return Integer.parseInt(register[2]);
			}
		}
		return 10;
	}

	private static String[] field(String name) {
		for (String[] field : BIT_FIELDS) {
			if (field[0].equals(name)) {
				return field;
			}
		}
		return null;
	}

	/** @return the names of the register's bit fields (none for a bit field, a non-register or null) */
	java.util.List<String> fields(String register) {
		java.util.List<String> fields = new java.util.ArrayList<>();
		for (String[] field : BIT_FIELDS) {
			if (field[0].startsWith(register + ".")) {
				fields.add(field[0]);
			}
		}
		return fields;
	}

	long read(String name) {
		String[] field = field(name);
		if (field != null) {
			int bit = Integer.parseInt(field[1]), width = Integer.parseInt(field[2]);
			return read(name.substring(0, name.indexOf('.'))) >> bit & (1L << width) - 1;
		}
		if (name.equals("PC")) {
			return target.pc() == null ? 0 : target.pc().address;
		}
		if (name.equals("SP")) {
			return target.frames.isEmpty() ? Values.STACK_TOP : values.base(target.frames.get(target.frames.size() - 1));
		}
		return stored.get(name);
	}

	/** Writes a register or a bit field (the value's low bits); SP and PC are read-only. */
	void write(String name, long value) throws Values.EvaluationException {
		String[] field = field(name);
		if (field != null) {
			String register = name.substring(0, name.indexOf('.'));
			int bit = Integer.parseInt(field[1]);
			long mask = ((1L << Integer.parseInt(field[2])) - 1) << bit;
			set(register, read(register) & ~mask | value << bit & mask);
		} else if (name.equals("SP") || name.equals("PC")) {
			// Unlike an ARM core, whose SP and PC a debugger can write, this stub refuses both.
			throw new Values.EvaluationException(name + " is read-only");
		} else {
			set(name, value);
		}
	}

	void set(String name, long value) {
		stored.put(name, value & 0xFFFFFFFFL);
	}

	/** Sets N and Z of CPSR from a value that the program or the user has stored. */
	void setFlags(long value) {
		// N and Z follow any stored value here, while on an ARM core only flag-setting
		// instructions change them; C and V are never derived.
		long flags = (value < 0 ? 1L << 31 : 0) | (value == 0 ? 1L << 30 : 0);
		set("CPSR", read("CPSR") & ~(3L << 30) | flags);
	}
}
