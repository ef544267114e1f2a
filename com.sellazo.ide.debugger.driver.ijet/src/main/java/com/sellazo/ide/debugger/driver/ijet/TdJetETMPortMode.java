/*
 * Enumerates the ETM trace port modes as EMF enumerator constants with int codes 0 to 4. They can
 * be looked up by literal, name or code, and each lookup returns null on no match. Declaration
 * order is not code order, so ordinal() and VALUES positions differ from getValue().
 */
package com.sellazo.ide.debugger.driver.ijet;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum TdJetETMPortMode implements Enumerator {

	KTD_TRACE_PORT_NORM_FULL(0,
			"kTdTracePortNormFull",
			"kTdTracePortNormFull"),

	/**
	 * Declared second but carries code 3: KTD_TRACE_PORT_DEMULTIPLEX has ordinal 1 and getValue 3,
	 * and get(3) returns it.
	 */
	KTD_TRACE_PORT_DEMULTIPLEX(3,
			"kTdTracePortDemultiplex",
			"kTdTracePortDemultiplex"),

	KTD_TRACE_PORT_NORM_HALF(1,
			"kTdTracePortNormHalf",
			"kTdTracePortNormHalf"),

	KTD_TRACE_PORT_MULTIPLEX(2,
			"kTdTracePortMultiplex",
			"kTdTracePortMultiplex"),

	KTD_TRACE_PORT_DEMULTIPLEX_HALF(4,
			"kTdTracePortDemultiplexHalf",
			"kTdTracePortDemultiplexHalf");

	public final static int KTD_TRACE_PORT_NORM_FULL_VALUE = 0;
	public final static int KTD_TRACE_PORT_DEMULTIPLEX_VALUE = 3;
	public final static int KTD_TRACE_PORT_NORM_HALF_VALUE = 1;
	public final static int KTD_TRACE_PORT_MULTIPLEX_VALUE = 2;
	public final static int KTD_TRACE_PORT_DEMULTIPLEX_HALF_VALUE = 4;

	/**
	 * Follows declaration order, so VALUES lists the codes as 0, 3, 1, 2, 4.
	 */
	private static final TdJetETMPortMode[] VALUES_ARRAY = new TdJetETMPortMode[] {
			KTD_TRACE_PORT_NORM_FULL,
			KTD_TRACE_PORT_DEMULTIPLEX,
			KTD_TRACE_PORT_NORM_HALF,
			KTD_TRACE_PORT_MULTIPLEX,
			KTD_TRACE_PORT_DEMULTIPLEX_HALF
		};

	public static final List<TdJetETMPortMode> VALUES = Collections
			.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Matches on toString(), which is the literal; a null argument finds nothing and returns null.
	 */
	public static TdJetETMPortMode get(final String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			TdJetETMPortMode result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	public static TdJetETMPortMode getByName(final String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			TdJetETMPortMode result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Any code outside 0 to 4 returns null, so callers decoding a code must handle a missing mode.
	 */
	public static TdJetETMPortMode get(int value) {
		switch (value) {
			case KTD_TRACE_PORT_NORM_FULL_VALUE: return KTD_TRACE_PORT_NORM_FULL;
			case KTD_TRACE_PORT_DEMULTIPLEX_VALUE: return KTD_TRACE_PORT_DEMULTIPLEX;
			case KTD_TRACE_PORT_NORM_HALF_VALUE: return KTD_TRACE_PORT_NORM_HALF;
			case KTD_TRACE_PORT_MULTIPLEX_VALUE: return KTD_TRACE_PORT_MULTIPLEX;
			case KTD_TRACE_PORT_DEMULTIPLEX_HALF_VALUE: return KTD_TRACE_PORT_DEMULTIPLEX_HALF;
		}
		return null;
	}

	/**
	 * Code returned by getValue; this value, not ordinal(), is what get(int) maps back.
	 */
	private final int value;

	private final String name;

	private final String literal;

	private TdJetETMPortMode(int value, final String name,
			final String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	@Override
	public int getValue() {
		return value;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getLiteral() {
		return literal;
	}

	@Override
	public String toString() {
		return literal;
	}

}
