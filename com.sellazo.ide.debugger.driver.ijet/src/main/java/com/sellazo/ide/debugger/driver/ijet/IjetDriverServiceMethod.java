/*
 * Enumerates the driver service's remote operations as EMF enumerator constants. Each constant
 * holds an int code, a name and a literal, and the name and literal are the same string here.
 * Codes run from 1 to 17 with 5 unused, so get(5) returns null. Three lookups map back to a
 * constant, by literal, by name and by int code, and each returns null when nothing matches.
 * Adding a constant means updating its _VALUE field, VALUES_ARRAY and the switch in get(int)
 * together.
 */
package com.sellazo.ide.debugger.driver.ijet;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

public enum IjetDriverServiceMethod implements Enumerator {

	/**
	 * The first constructor argument is the code and must equal the matching _VALUE constant
	 * below. get(int) switches on those constants, while getValue returns this argument.
	 */
	KTD_JET_INVOKE_SWO_CONFIG_DLG_0(1 /*_VALUE*/,
			"kTdJetInvokeSWOConfigDlg_0",
			"kTdJetInvokeSWOConfigDlg_0"),

	KTD_JET_INVOKE_SWO_TRACE_WIN_SETUP_DLG_0(2 /*_VALUE*/,
			"kTdJetInvokeSWOTraceWinSetupDlg_0",
			"kTdJetInvokeSWOTraceWinSetupDlg_0"),

	KTD_JET_SUPPORTS_ETM_0(3 /*_VALUE*/,
			"kTdJetSupportsETM_0",
			"kTdJetSupportsETM_0"),

	KTD_JET_SUPPORTS_SWO_0(4 /*_VALUE*/,
			"kTdJetSupportsSWO_0",
			"kTdJetSupportsSWO_0"),

	KTD_JET_INVOKE_ETM_TRACE_SETUP_DLG_0(6 /*_VALUE*/,
			"kTdJetInvokeETMTraceSetupDlg_0",
			"kTdJetInvokeETMTraceSetupDlg_0"),

	KTD_JET_BYPASS_MEMORY_CACHE_CHECKED_0(7 /*_VALUE*/,
			"kTdJetBypassMemoryCache_Checked_0",
			"kTdJetBypassMemoryCache_Checked_0"),

	KTD_JET_BYPASS_MEMORY_CACHE_ENABLED_0(8 /*_VALUE*/,
			"kTdJetBypassMemoryCache_Enabled_0",
			"kTdJetBypassMemoryCache_Enabled_0"),

	KTD_JET_BYPASS_MEMORY_CACHE_SET_CHECKED_0(9 /*_VALUE*/,
			"kTdJetBypassMemoryCache_SetChecked_0",
			"kTdJetBypassMemoryCache_SetChecked_0"),

	KTD_JET_DISABLE_INTERRUPTS_WHEN_STEPPING_CHECKED_0(10 /*_VALUE*/,
			"kTdJetDisableInterruptsWhenStepping_Checked_0",
			"kTdJetDisableInterruptsWhenStepping_Checked_0"),

	KTD_JET_DISABLE_INTERRUPTS_WHEN_STEPPING_ENABLED_0(11 /*_VALUE*/,
			"kTdJetDisableInterruptsWhenStepping_Enabled_0",
			"kTdJetDisableInterruptsWhenStepping_Enabled_0"),

	KTD_JET_DISABLE_INTERRUPTS_WHEN_STEPPING_SET_CHECKED_0(12 /*_VALUE*/,
			"kTdJetDisableInterruptsWhenStepping_SetChecked_0",
			"kTdJetDisableInterruptsWhenStepping_SetChecked_0"),

	KTD_JET_GET_ETM_STATUS_0(13 /*_VALUE*/,
			"kTdJetGetETMStatus_0",
			"kTdJetGetETMStatus_0"),

	KTD_JET_INVOKE_VECTOR_CATCH_0(14 /*_VALUE*/,
			"kTdJetInvokeVectorCatch_0",
			"kTdJetInvokeVectorCatch_0"),

	KTD_JET_APPLY_ETM_SETTINGS_0(15 /*_VALUE*/,
			"kTdJetApplyETMSettings_0",
			"kTdJetApplyETMSettings_0"),

	KTD_JET_INVOKE_ETM_TRACE_SAVE_0(16 /*_VALUE*/,
			"kTdJetInvokeETMTraceSave_0",
			"kTdJetInvokeETMTraceSave_0"),

	KTD_JET_INVOKE_SWO_TRACE_SAVE_0(17 /*_VALUE*/,
			"kTdJetInvokeSWOTraceSave_0",
			"kTdJetInvokeSWOTraceSave_0");

	/**
	 * These are the codes get(int) switches on. They differ from ordinal(): for example,
	 * KTD_JET_GET_ETM_STATUS_0 has ordinal 11 but value 13, so code that needs the operation code
	 * must use getValue.
	 */
	public final static int KTD_JET_INVOKE_SWO_CONFIG_DLG_0_VALUE = 1;
	public final static int KTD_JET_INVOKE_SWO_TRACE_WIN_SETUP_DLG_0_VALUE = 2;
	public final static int KTD_JET_SUPPORTS_ETM_0_VALUE = 3;
	public final static int KTD_JET_SUPPORTS_SWO_0_VALUE = 4;
	public final static int KTD_JET_INVOKE_ETM_TRACE_SETUP_DLG_0_VALUE = 6;
	public final static int KTD_JET_BYPASS_MEMORY_CACHE_CHECKED_0_VALUE = 7;
	public final static int KTD_JET_BYPASS_MEMORY_CACHE_ENABLED_0_VALUE = 8;
	public final static int KTD_JET_BYPASS_MEMORY_CACHE_SET_CHECKED_0_VALUE = 9;
	public final static int KTD_JET_DISABLE_INTERRUPTS_WHEN_STEPPING_CHECKED_0_VALUE = 10;
	public final static int KTD_JET_DISABLE_INTERRUPTS_WHEN_STEPPING_ENABLED_0_VALUE = 11;
	public final static int KTD_JET_DISABLE_INTERRUPTS_WHEN_STEPPING_SET_CHECKED_0_VALUE = 12;
	public final static int KTD_JET_GET_ETM_STATUS_0_VALUE = 13;
	public final static int KTD_JET_INVOKE_VECTOR_CATCH_0_VALUE = 14;
	public final static int KTD_JET_APPLY_ETM_SETTINGS_0_VALUE = 15;
	public final static int KTD_JET_INVOKE_ETM_TRACE_SAVE_0_VALUE = 16;
	public final static int KTD_JET_INVOKE_SWO_TRACE_SAVE_0_VALUE = 17;

	/**
	 * Lists the constants in declaration order. The string lookups scan it linearly, so a constant
	 * left out of it can never be found by literal or name.
	 */
	private static final IjetDriverServiceMethod[] VALUES_ARRAY = new IjetDriverServiceMethod[] {
			KTD_JET_INVOKE_SWO_CONFIG_DLG_0,
			KTD_JET_INVOKE_SWO_TRACE_WIN_SETUP_DLG_0,
			KTD_JET_SUPPORTS_ETM_0,
			KTD_JET_SUPPORTS_SWO_0,
			KTD_JET_INVOKE_ETM_TRACE_SETUP_DLG_0,
			KTD_JET_BYPASS_MEMORY_CACHE_CHECKED_0,
			KTD_JET_BYPASS_MEMORY_CACHE_ENABLED_0,
			KTD_JET_BYPASS_MEMORY_CACHE_SET_CHECKED_0,
			KTD_JET_DISABLE_INTERRUPTS_WHEN_STEPPING_CHECKED_0,
			KTD_JET_DISABLE_INTERRUPTS_WHEN_STEPPING_ENABLED_0,
			KTD_JET_DISABLE_INTERRUPTS_WHEN_STEPPING_SET_CHECKED_0,
			KTD_JET_GET_ETM_STATUS_0,
			KTD_JET_INVOKE_VECTOR_CATCH_0,
			KTD_JET_APPLY_ETM_SETTINGS_0,
			KTD_JET_INVOKE_ETM_TRACE_SAVE_0,
			KTD_JET_INVOKE_SWO_TRACE_SAVE_0
		};

	/**
	 * Read-only view over VALUES_ARRAY; writes through it throw UnsupportedOperationException.
	 */
	public static final List<IjetDriverServiceMethod> VALUES = Collections
			.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Compares against toString(), which returns the literal, so get("kTdJetGetETMStatus_0")
	 * yields KTD_JET_GET_ETM_STATUS_0. A null literal matches nothing and gives null.
	 */
	public static IjetDriverServiceMethod get(final String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			IjetDriverServiceMethod result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Matches on getName(). Since the name and literal of every constant here are identical, this
	 * returns the same result as get(String).
	 */
	public static IjetDriverServiceMethod getByName(final String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			IjetDriverServiceMethod result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Unknown codes, including 0, 5 and anything above 17, fall through the switch to null.
	 */
	public static IjetDriverServiceMethod get(int value) {
		switch (value) {
			case KTD_JET_INVOKE_SWO_CONFIG_DLG_0_VALUE: return KTD_JET_INVOKE_SWO_CONFIG_DLG_0;
			case KTD_JET_INVOKE_SWO_TRACE_WIN_SETUP_DLG_0_VALUE: return KTD_JET_INVOKE_SWO_TRACE_WIN_SETUP_DLG_0;
			case KTD_JET_SUPPORTS_ETM_0_VALUE: return KTD_JET_SUPPORTS_ETM_0;
			case KTD_JET_SUPPORTS_SWO_0_VALUE: return KTD_JET_SUPPORTS_SWO_0;
			case KTD_JET_INVOKE_ETM_TRACE_SETUP_DLG_0_VALUE: return KTD_JET_INVOKE_ETM_TRACE_SETUP_DLG_0;
			case KTD_JET_BYPASS_MEMORY_CACHE_CHECKED_0_VALUE: return KTD_JET_BYPASS_MEMORY_CACHE_CHECKED_0;
			case KTD_JET_BYPASS_MEMORY_CACHE_ENABLED_0_VALUE: return KTD_JET_BYPASS_MEMORY_CACHE_ENABLED_0;
			case KTD_JET_BYPASS_MEMORY_CACHE_SET_CHECKED_0_VALUE: return KTD_JET_BYPASS_MEMORY_CACHE_SET_CHECKED_0;
			case KTD_JET_DISABLE_INTERRUPTS_WHEN_STEPPING_CHECKED_0_VALUE: return KTD_JET_DISABLE_INTERRUPTS_WHEN_STEPPING_CHECKED_0;
			case KTD_JET_DISABLE_INTERRUPTS_WHEN_STEPPING_ENABLED_0_VALUE: return KTD_JET_DISABLE_INTERRUPTS_WHEN_STEPPING_ENABLED_0;
			case KTD_JET_DISABLE_INTERRUPTS_WHEN_STEPPING_SET_CHECKED_0_VALUE: return KTD_JET_DISABLE_INTERRUPTS_WHEN_STEPPING_SET_CHECKED_0;
			case KTD_JET_GET_ETM_STATUS_0_VALUE: return KTD_JET_GET_ETM_STATUS_0;
			case KTD_JET_INVOKE_VECTOR_CATCH_0_VALUE: return KTD_JET_INVOKE_VECTOR_CATCH_0;
			case KTD_JET_APPLY_ETM_SETTINGS_0_VALUE: return KTD_JET_APPLY_ETM_SETTINGS_0;
			case KTD_JET_INVOKE_ETM_TRACE_SAVE_0_VALUE: return KTD_JET_INVOKE_ETM_TRACE_SAVE_0;
			case KTD_JET_INVOKE_SWO_TRACE_SAVE_0_VALUE: return KTD_JET_INVOKE_SWO_TRACE_SAVE_0;
		}
		return null;
	}

	/**
	 * Numeric code returned by getValue; fixed at construction.
	 */
	private final int value;

	private final String name;

	private final String literal;

	/**
	 * Stores the three values unchanged; enum constructors run once per constant during class
	 * initialisation.
	 */
	private IjetDriverServiceMethod(int value, final String name,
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

	/**
	 * Returns the literal, which get(String) relies on for matching.
	 */
	@Override
	public String toString() {
		return literal;
	}

}
