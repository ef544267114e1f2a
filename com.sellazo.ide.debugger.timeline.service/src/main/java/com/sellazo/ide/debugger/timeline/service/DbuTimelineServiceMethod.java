package com.sellazo.ide.debugger.timeline.service;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Method identifiers for the service protocol; the int values, not the declaration order, identify
 * a method, so channel methods 3 to 8 come first even though 1 and 2 are lower.
 */
public enum DbuTimelineServiceMethod implements Enumerator {
    /**
     * The '<em><b>Channel Read Data 0</b></em>' literal object.
     */
    KDBU_TIMELINE_CHANNEL_READ_DATA_0(3, "kDbuTimelineChannel_ReadData_0", "kDbuTimelineChannel_ReadData_0"),
    /**
     * The '<em><b>Channel Enable 1</b></em>' literal object.
     */
    KDBU_TIMELINE_CHANNEL_ENABLE_1(4, "kDbuTimelineChannel_Enable_1", "kDbuTimelineChannel_Enable_1"),
    /**
     * The '<em><b>Channel Read Overflows 2</b></em>' literal object.
     */
    KDBU_TIMELINE_CHANNEL_READ_OVERFLOWS_2(5, "kDbuTimelineChannel_ReadOverflows_2", "kDbuTimelineChannel_ReadOverflows_2"),
    /**
     * The '<em><b>Channel Is Enabled 3</b></em>' literal object.
     */
    KDBU_TIMELINE_CHANNEL_IS_ENABLED_3(6, "kDbuTimelineChannel_IsEnabled_3", "kDbuTimelineChannel_IsEnabled_3"),
    /**
     * The '<em><b>Channel Get Channel Info 4</b></em>' literal object.
     */
    KDBU_TIMELINE_CHANNEL_GET_CHANNEL_INFO_4(7, "kDbuTimelineChannel_GetChannelInfo_4", "kDbuTimelineChannel_GetChannelInfo_4"),
    /**
     * The '<em><b>Channel Delete 0</b></em>' literal object.
     */
    KDBU_TIMELINE_CHANNEL_DELETE_0(8, "kDbuTimelineChannel_delete_0", "kDbuTimelineChannel_delete_0"),
    /**
     * The '<em><b>Get CPU Clock 0</b></em>' literal object.
     */
    KDBU_GET_CPU_CLOCK_0(1, "kDbuGetCPUClock_0", "kDbuGetCPUClock_0"),
    /**
     * The '<em><b>Get Timeline Channel Infos 0</b></em>' literal object.
     */
    KDBU_GET_TIMELINE_CHANNEL_INFOS_0(2, "kDbuGetTimelineChannelInfos_0", "kDbuGetTimelineChannelInfos_0"),
    /**
     * The '<em><b>Get Timeline Channel 0</b></em>' literal object.
     */
    KDBU_GET_TIMELINE_CHANNEL_0(9, "kDbuGetTimelineChannel_0", "kDbuGetTimelineChannel_0");
    /**
     * The '<em><b>Channel Read Data 0</b></em>' literal value.
     */
    public static final int KDBU_TIMELINE_CHANNEL_READ_DATA_0_VALUE = 3;
    /**
     * The '<em><b>Channel Enable 1</b></em>' literal value.
     */
    public static final int KDBU_TIMELINE_CHANNEL_ENABLE_1_VALUE = 4;
    /**
     * The '<em><b>Channel Read Overflows 2</b></em>' literal value.
     */
    public static final int KDBU_TIMELINE_CHANNEL_READ_OVERFLOWS_2_VALUE = 5;
    /**
     * The '<em><b>Channel Is Enabled 3</b></em>' literal value.
     */
    public static final int KDBU_TIMELINE_CHANNEL_IS_ENABLED_3_VALUE = 6;
    /**
     * The '<em><b>Channel Get Channel Info 4</b></em>' literal value .
     */
    public static final int KDBU_TIMELINE_CHANNEL_GET_CHANNEL_INFO_4_VALUE = 7;
    /**
     * The '<em><b>Channel Delete 0</b></em>' literal value.
     */
    public static final int KDBU_TIMELINE_CHANNEL_DELETE_0_VALUE = 8;
    /**
     * The '<em><b>Get CPU Clock 0</b></em>' literal value.
     */
    public static final int KDBU_GET_CPU_CLOCK_0_VALUE = 1;

    /**
     * The '<em><b>Get Timeline Channel Infos 0</b></em>' literal value.
     */
    public static final int KDBU_GET_TIMELINE_CHANNEL_INFOS_0_VALUE = 2;

    /**
     * The '<em><b>Get Timeline Channel 0</b></em>' literal value.
     */
    public static final int KDBU_GET_TIMELINE_CHANNEL_0_VALUE = 9;

    /**
     * An array of all the '<em><b>DBU Timeline Service Method</b></em>' enumerators.
     */
    private static final DbuTimelineServiceMethod[] VALUES_ARRAY = new DbuTimelineServiceMethod[]{
            KDBU_TIMELINE_CHANNEL_READ_DATA_0, KDBU_TIMELINE_CHANNEL_ENABLE_1, KDBU_TIMELINE_CHANNEL_READ_OVERFLOWS_2,
            KDBU_TIMELINE_CHANNEL_IS_ENABLED_3, KDBU_TIMELINE_CHANNEL_GET_CHANNEL_INFO_4, KDBU_TIMELINE_CHANNEL_DELETE_0,
            KDBU_GET_CPU_CLOCK_0, KDBU_GET_TIMELINE_CHANNEL_INFOS_0, KDBU_GET_TIMELINE_CHANNEL_0
    };

    /**
     * A public read-only list of all the '<em><b>DBU Timeline Service Method</b></em>' enumerators.
     */
    public static final List<DbuTimelineServiceMethod> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Returns the '<em><b>DBU Timeline Service Method</b></em>' literal with the specified literal value.
     */
    public static DbuTimelineServiceMethod get(String literal) {
        // A linear scan is enough for nine entries; matching uses toString, which returns the
        // literal.
        for (int i = 0; i < VALUES_ARRAY.length; i++) {
            DbuTimelineServiceMethod result = VALUES_ARRAY[i];
            if (result.toString().equals(literal)) {
                return result;
            }
        }
        // An unknown literal gives null rather than an exception, so callers must check.
        return null;
    }

    /**
     * Returns the '<em><b>DBU Timeline Service Method</b></em>' literal with the specified name.
     */
    public static DbuTimelineServiceMethod getByName(String name) {
        // Name and literal are the same strings for every entry, so this gives the same result as
        // get(String).
        for (int i = 0; i < VALUES_ARRAY.length; i++) {
            DbuTimelineServiceMethod result = VALUES_ARRAY[i];
            if (result.getName().equals(name)) {
                return result;
            }
        }
        // An unknown name gives null as well.
        return null;
    }

    /**
     * Returns the '<em><b>DBU Timeline Service Method</b></em>' literal with the specified integer value.
     */
    public static DbuTimelineServiceMethod get(int value) {
        // Cases use the _VALUE constants, which must stay equal to the values passed to the
        // constructors or lookups will miss; for example 9 maps to KDBU_GET_TIMELINE_CHANNEL_0.
        switch (value) {
            case KDBU_TIMELINE_CHANNEL_READ_DATA_0_VALUE:
                return KDBU_TIMELINE_CHANNEL_READ_DATA_0;
            case KDBU_TIMELINE_CHANNEL_ENABLE_1_VALUE:
                return KDBU_TIMELINE_CHANNEL_ENABLE_1;
            case KDBU_TIMELINE_CHANNEL_READ_OVERFLOWS_2_VALUE:
                return KDBU_TIMELINE_CHANNEL_READ_OVERFLOWS_2;
            case KDBU_TIMELINE_CHANNEL_IS_ENABLED_3_VALUE:
                return KDBU_TIMELINE_CHANNEL_IS_ENABLED_3;
            case KDBU_TIMELINE_CHANNEL_GET_CHANNEL_INFO_4_VALUE:
                return KDBU_TIMELINE_CHANNEL_GET_CHANNEL_INFO_4;
            case KDBU_TIMELINE_CHANNEL_DELETE_0_VALUE:
                return KDBU_TIMELINE_CHANNEL_DELETE_0;
            case KDBU_GET_CPU_CLOCK_0_VALUE:
                return KDBU_GET_CPU_CLOCK_0;
            case KDBU_GET_TIMELINE_CHANNEL_INFOS_0_VALUE:
                return KDBU_GET_TIMELINE_CHANNEL_INFOS_0;
            case KDBU_GET_TIMELINE_CHANNEL_0_VALUE:
                return KDBU_GET_TIMELINE_CHANNEL_0;
        }
        // Values outside 1 to 9 have no method and give null.
        return null;
    }

    /**
     * The literal value.
     */
    private final int value;

    /**
     * The name.
     */
    private final String name;

    /**
     * The literal.
     */
    private final String literal;

    /**
     * Only this class can construct instances.
     */
    private DbuTimelineServiceMethod(int value, String name, String literal) {
        this.value = value;
        this.name = name;
        this.literal = literal;
    }

    /**
     * Returns the literal value of the enumerator, which is its int value.
     */
    public int getValue() {
        return value;
    }

    /**
     * Returns the name of the enumerator.
     */
    public String getName() {
        return name;
    }

    /**
     * Returns the literal value of the enumerator, which is its string representation.
     */
    public String getLiteral() {
        return literal;
    }

    /**
     * Returns the literal value of the enumerator, which is its string representation.
     */
    public String toString() {
        // Returns the literal rather than the constant name, which is what get(String) compares
        // against.
        return literal;
    }
}
