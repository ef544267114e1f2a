package com.sellazo.ide.debugger.driver.armdriverlib;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * The method ids of the service's RPC calls. A call carries both the value and the name.
 * The values are chosen here (1 upwards, in declaration order); the model gives none.
 * <!-- end-user-doc -->
 * @see com.sellazo.ide.debugger.driver.armdriverlib.ArmDriverLibServicePackage#getArmDriverLibServiceMethod()
 * @model
 * @generated
 */
public enum ArmDriverLibServiceMethod implements Enumerator {
	/**
	 * The '<em><b>kRpcEntryPointVectorCatch_0</b></em>' literal object.
	 * @see #KRPC_ENTRY_POINT_VECTOR_CATCH_0_VALUE
	 * @generated
	 * @ordered
	 */
	KRPC_ENTRY_POINT_VECTOR_CATCH_0(1, "kRpcEntryPointVectorCatch_0", "kRpcEntryPointVectorCatch_0"),

	/**
	 * The '<em><b>kRpcEntryPointVectorCatchCtxM_0</b></em>' literal object.
	 * @see #KRPC_ENTRY_POINT_VECTOR_CATCH_CTX_M0_VALUE
	 * @generated
	 * @ordered
	 */
	KRPC_ENTRY_POINT_VECTOR_CATCH_CTX_M0(2, "kRpcEntryPointVectorCatchCtxM_0", "kRpcEntryPointVectorCatchCtxM_0"),

	/**
	 * The '<em><b>kRpcEntryPointString_0</b></em>' literal object.
	 * @see #KRPC_ENTRY_POINT_STRING_0_VALUE
	 * @generated
	 * @ordered
	 */
	KRPC_ENTRY_POINT_STRING_0(3, "kRpcEntryPointString_0", "kRpcEntryPointString_0");

	/**
	 * The '<em><b>kRpcEntryPointVectorCatch_0</b></em>' literal value.
	 * @see #KRPC_ENTRY_POINT_VECTOR_CATCH_0
	 * @generated
	 * @ordered
	 */
	public static final int KRPC_ENTRY_POINT_VECTOR_CATCH_0_VALUE = 1;

	/**
	 * The '<em><b>kRpcEntryPointVectorCatchCtxM_0</b></em>' literal value.
	 * @see #KRPC_ENTRY_POINT_VECTOR_CATCH_CTX_M0
	 * @generated
	 * @ordered
	 */
	public static final int KRPC_ENTRY_POINT_VECTOR_CATCH_CTX_M0_VALUE = 2;

	/**
	 * The '<em><b>kRpcEntryPointString_0</b></em>' literal value.
	 * @see #KRPC_ENTRY_POINT_STRING_0
	 * @generated
	 * @ordered
	 */
	public static final int KRPC_ENTRY_POINT_STRING_0_VALUE = 3;

	/**
	 * An array of all the '<em><b>ArmDriverLibServiceMethod</b></em>' enumerators.
	 * @generated
	 */
	private static final ArmDriverLibServiceMethod[] VALUES_ARRAY = new ArmDriverLibServiceMethod[] {
		KRPC_ENTRY_POINT_VECTOR_CATCH_0,
		KRPC_ENTRY_POINT_VECTOR_CATCH_CTX_M0,
		KRPC_ENTRY_POINT_STRING_0,
	};

	/**
	 * A public read-only list of all the '<em><b>ArmDriverLibServiceMethod</b></em>' enumerators.
	 * @generated
	 */
	public static final List<ArmDriverLibServiceMethod> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>ArmDriverLibServiceMethod</b></em>' literal with the specified literal value.
	 * @generated
	 */
	public static ArmDriverLibServiceMethod get(String literal) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ArmDriverLibServiceMethod result = VALUES_ARRAY[i];
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>ArmDriverLibServiceMethod</b></em>' literal with the specified name.
	 * @generated
	 */
	public static ArmDriverLibServiceMethod getByName(String name) {
		for (int i = 0; i < VALUES_ARRAY.length; ++i) {
			ArmDriverLibServiceMethod result = VALUES_ARRAY[i];
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>ArmDriverLibServiceMethod</b></em>' literal with the specified integer value.
	 * @generated
	 */
	public static ArmDriverLibServiceMethod get(int value) {
		switch (value) {
		case KRPC_ENTRY_POINT_VECTOR_CATCH_0_VALUE:
			return KRPC_ENTRY_POINT_VECTOR_CATCH_0;
		case KRPC_ENTRY_POINT_VECTOR_CATCH_CTX_M0_VALUE:
			return KRPC_ENTRY_POINT_VECTOR_CATCH_CTX_M0;
		case KRPC_ENTRY_POINT_STRING_0_VALUE:
			return KRPC_ENTRY_POINT_STRING_0;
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
	private ArmDriverLibServiceMethod(int value, String name, String literal) {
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

} //ArmDriverLibServiceMethod
