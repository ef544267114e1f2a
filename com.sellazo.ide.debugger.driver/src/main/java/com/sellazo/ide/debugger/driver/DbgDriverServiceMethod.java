package com.sellazo.ide.debugger.driver;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * The method ids of the service's RPC calls. A call carries both the value and the name.
 * The values are chosen here (1 upwards, in declaration order); the model gives none.
 * <!-- end-user-doc -->
 * @see com.sellazo.ide.debugger.driver.DbgDriverServicePackage#getDbgDriverServiceMethod()
 * @model
 * @generated
 */
public enum DbgDriverServiceMethod implements Enumerator {
    /**
     * The '<em><b>kDbuCyclesAndTime_DbuCyclesToMicroSec_0</b></em>' literal object.
     * @see #KDBU_CYCLES_AND_TIME_DBU_CYCLES_TO_MICRO_SEC_0_VALUE
     * @generated
     * @ordered
     */
    KDBU_CYCLES_AND_TIME_DBU_CYCLES_TO_MICRO_SEC_0(1, "kDbuCyclesAndTime_DbuCyclesToMicroSec_0", "kDbuCyclesAndTime_DbuCyclesToMicroSec_0"),

    /**
     * The '<em><b>kDbuCyclesAndTime_DbuCyclesToMilliSec_0</b></em>' literal object.
     * @see #KDBU_CYCLES_AND_TIME_DBU_CYCLES_TO_MILLI_SEC_0_VALUE
     * @generated
     * @ordered
     */
    KDBU_CYCLES_AND_TIME_DBU_CYCLES_TO_MILLI_SEC_0(2, "kDbuCyclesAndTime_DbuCyclesToMilliSec_0", "kDbuCyclesAndTime_DbuCyclesToMilliSec_0"),

    /**
     * The '<em><b>kDbuCyclesAndTime_DbuCyclesToNanoSec_0</b></em>' literal object.
     * @see #KDBU_CYCLES_AND_TIME_DBU_CYCLES_TO_NANO_SEC_0_VALUE
     * @generated
     * @ordered
     */
    KDBU_CYCLES_AND_TIME_DBU_CYCLES_TO_NANO_SEC_0(3, "kDbuCyclesAndTime_DbuCyclesToNanoSec_0", "kDbuCyclesAndTime_DbuCyclesToNanoSec_0");

    /**
     * The '<em><b>kDbuCyclesAndTime_DbuCyclesToMicroSec_0</b></em>' literal value.
     * @see #KDBU_CYCLES_AND_TIME_DBU_CYCLES_TO_MICRO_SEC_0
     * @generated
     * @ordered
     */
    public static final int KDBU_CYCLES_AND_TIME_DBU_CYCLES_TO_MICRO_SEC_0_VALUE = 1;

    /**
     * The '<em><b>kDbuCyclesAndTime_DbuCyclesToMilliSec_0</b></em>' literal value.
     * @see #KDBU_CYCLES_AND_TIME_DBU_CYCLES_TO_MILLI_SEC_0
     * @generated
     * @ordered
     */
    public static final int KDBU_CYCLES_AND_TIME_DBU_CYCLES_TO_MILLI_SEC_0_VALUE = 2;

    /**
     * The '<em><b>kDbuCyclesAndTime_DbuCyclesToNanoSec_0</b></em>' literal value.
     * @see #KDBU_CYCLES_AND_TIME_DBU_CYCLES_TO_NANO_SEC_0
     * @generated
     * @ordered
     */
    public static final int KDBU_CYCLES_AND_TIME_DBU_CYCLES_TO_NANO_SEC_0_VALUE = 3;

    /**
     * An array of all the '<em><b>DbgDriverServiceMethod</b></em>' enumerators.
     * @generated
     */
    private static final DbgDriverServiceMethod[] VALUES_ARRAY = new DbgDriverServiceMethod[] {
        KDBU_CYCLES_AND_TIME_DBU_CYCLES_TO_MICRO_SEC_0,
        KDBU_CYCLES_AND_TIME_DBU_CYCLES_TO_MILLI_SEC_0,
        KDBU_CYCLES_AND_TIME_DBU_CYCLES_TO_NANO_SEC_0,
    };

    /**
     * A public read-only list of all the '<em><b>DbgDriverServiceMethod</b></em>' enumerators.
     * @generated
     */
    public static final List<DbgDriverServiceMethod> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Returns the '<em><b>DbgDriverServiceMethod</b></em>' literal with the specified literal value.
     * @generated
     */
    public static DbgDriverServiceMethod get(String literal) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            DbgDriverServiceMethod result = VALUES_ARRAY[i];
            if (result.toString().equals(literal)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>DbgDriverServiceMethod</b></em>' literal with the specified name.
     * @generated
     */
    public static DbgDriverServiceMethod getByName(String name) {
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            DbgDriverServiceMethod result = VALUES_ARRAY[i];
            if (result.getName().equals(name)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>DbgDriverServiceMethod</b></em>' literal with the specified integer value.
     * @generated
     */
    public static DbgDriverServiceMethod get(int value) {
        switch (value) {
        case KDBU_CYCLES_AND_TIME_DBU_CYCLES_TO_MICRO_SEC_0_VALUE:
            return KDBU_CYCLES_AND_TIME_DBU_CYCLES_TO_MICRO_SEC_0;
        case KDBU_CYCLES_AND_TIME_DBU_CYCLES_TO_MILLI_SEC_0_VALUE:
            return KDBU_CYCLES_AND_TIME_DBU_CYCLES_TO_MILLI_SEC_0;
        case KDBU_CYCLES_AND_TIME_DBU_CYCLES_TO_NANO_SEC_0_VALUE:
            return KDBU_CYCLES_AND_TIME_DBU_CYCLES_TO_NANO_SEC_0;
        }
        return null;
    }

    /** @generated */
    private final int value;

    /** @generated */
    private final String name;

    /** @generated */
    private final String literal;

    /**
     * Only this class can construct instances.
     * @generated
     */
    private DbgDriverServiceMethod(int value, String name, String literal) {
        this.value = value;
        this.name = name;
        this.literal = literal;
    }

    /** @generated */
    public int getValue() {
        return value;
    }

    /** @generated */
    public String getName() {
        return name;
    }

    /** @generated */
    public String getLiteral() {
        return literal;
    }

    /**
     * Returns the literal value of the enumerator, which is its string representation.
     * @generated
     */
    @Override
    public String toString() {
        return literal;
    }

} //DbgDriverServiceMethod
