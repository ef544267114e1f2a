package com.sellazo.ide.common.dialogs.emf.dialogdata.impl;

import com.sellazo.ide.common.dialogs.emf.dialogdata.DialogDataFactory;
import com.sellazo.ide.common.dialogs.emf.dialogdata.DialogDataPackage;
import com.sellazo.ide.common.dialogs.emf.dialogdata.FindInTraceData;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Package</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class DialogDataPackageImpl extends EPackageImpl implements DialogDataPackage {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass findInTraceDataEClass = null;

	/**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
	 * package URI value.
	 * <p>Note: the correct way to create the package is via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see com.sellazo.ide.common.dialogs.emf.dialogdata.DialogDataPackage#eNS_URI
	 * @see #init()
	 * @generated
	 */
	private DialogDataPackageImpl() {
		super(eNS_URI, DialogDataFactory.eINSTANCE);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model, and for any others upon which it depends.
	 * 
	 * <p>This method is used to initialize {@link DialogDataPackage#eINSTANCE} when that field is accessed.
	 * Clients should not invoke it directly. Instead, they should simply access that field to obtain the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #eNS_URI
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 * @generated
	 */
	public static DialogDataPackage init() {
		if (isInited) return (DialogDataPackage)EPackage.Registry.INSTANCE.getEPackage(DialogDataPackage.eNS_URI);

		// Obtain or create and register package
		DialogDataPackageImpl theDialogDataPackage = (DialogDataPackageImpl)(EPackage.Registry.INSTANCE.get(eNS_URI) instanceof DialogDataPackageImpl ? EPackage.Registry.INSTANCE.get(eNS_URI) : new DialogDataPackageImpl());

		isInited = true;

		// Create package meta-data objects
		theDialogDataPackage.createPackageContents();

		// Initialize created meta-data
		theDialogDataPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theDialogDataPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put(DialogDataPackage.eNS_URI, theDialogDataPackage);
		return theDialogDataPackage;
	}


	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EClass getFindInTraceData() {
		return findInTraceDataEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getFindInTraceData_TextSearch() {
		return (EAttribute)findInTraceDataEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getFindInTraceData_SearchString() {
		return (EAttribute)findInTraceDataEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getFindInTraceData_SearchStrings() {
		return (EAttribute)findInTraceDataEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getFindInTraceData_MatchCase() {
		return (EAttribute)findInTraceDataEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getFindInTraceData_MatchWholeWord() {
		return (EAttribute)findInTraceDataEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getFindInTraceData_OnlySearchInOneColumn() {
		return (EAttribute)findInTraceDataEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getFindInTraceData_SearchColumn() {
		return (EAttribute)findInTraceDataEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getFindInTraceData_Columns() {
		return (EAttribute)findInTraceDataEClass.getEStructuralFeatures().get(11);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getFindInTraceData_RangeSearch() {
		return (EAttribute)findInTraceDataEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getFindInTraceData_RangeStart() {
		return (EAttribute)findInTraceDataEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getFindInTraceData_RangeEnd() {
		return (EAttribute)findInTraceDataEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EAttribute getFindInTraceData_FindButtonEnabled() {
		return (EAttribute)findInTraceDataEClass.getEStructuralFeatures().get(10);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public DialogDataFactory getDialogDataFactory() {
		return (DialogDataFactory)getEFactoryInstance();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no affect on any invocation but its first.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		findInTraceDataEClass = createEClass(FIND_IN_TRACE_DATA);
		createEAttribute(findInTraceDataEClass, FIND_IN_TRACE_DATA__TEXT_SEARCH);
		createEAttribute(findInTraceDataEClass, FIND_IN_TRACE_DATA__SEARCH_STRING);
		createEAttribute(findInTraceDataEClass, FIND_IN_TRACE_DATA__SEARCH_STRINGS);
		createEAttribute(findInTraceDataEClass, FIND_IN_TRACE_DATA__MATCH_CASE);
		createEAttribute(findInTraceDataEClass, FIND_IN_TRACE_DATA__MATCH_WHOLE_WORD);
		createEAttribute(findInTraceDataEClass, FIND_IN_TRACE_DATA__ONLY_SEARCH_IN_ONE_COLUMN);
		createEAttribute(findInTraceDataEClass, FIND_IN_TRACE_DATA__SEARCH_COLUMN);
		createEAttribute(findInTraceDataEClass, FIND_IN_TRACE_DATA__RANGE_SEARCH);
		createEAttribute(findInTraceDataEClass, FIND_IN_TRACE_DATA__RANGE_START);
		createEAttribute(findInTraceDataEClass, FIND_IN_TRACE_DATA__RANGE_END);
		createEAttribute(findInTraceDataEClass, FIND_IN_TRACE_DATA__FIND_BUTTON_ENABLED);
		createEAttribute(findInTraceDataEClass, FIND_IN_TRACE_DATA__COLUMNS);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Initialize classes, features, and operations; add parameters
		initEClass(findInTraceDataEClass, FindInTraceData.class, "FindInTraceData", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getFindInTraceData_TextSearch(), ecorePackage.getEBoolean(), "textSearch", null, 0, 1, FindInTraceData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFindInTraceData_SearchString(), ecorePackage.getEString(), "searchString", null, 0, 1, FindInTraceData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFindInTraceData_SearchStrings(), ecorePackage.getEString(), "searchStrings", null, 0, -1, FindInTraceData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFindInTraceData_MatchCase(), ecorePackage.getEBoolean(), "matchCase", null, 0, 1, FindInTraceData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFindInTraceData_MatchWholeWord(), ecorePackage.getEBoolean(), "matchWholeWord", null, 0, 1, FindInTraceData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFindInTraceData_OnlySearchInOneColumn(), ecorePackage.getEBoolean(), "onlySearchInOneColumn", null, 0, 1, FindInTraceData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFindInTraceData_SearchColumn(), ecorePackage.getEInt(), "searchColumn", null, 0, 1, FindInTraceData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFindInTraceData_RangeSearch(), ecorePackage.getEBoolean(), "rangeSearch", null, 0, 1, FindInTraceData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFindInTraceData_RangeStart(), ecorePackage.getELong(), "rangeStart", null, 0, 1, FindInTraceData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFindInTraceData_RangeEnd(), ecorePackage.getELong(), "rangeEnd", null, 0, 1, FindInTraceData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFindInTraceData_FindButtonEnabled(), ecorePackage.getEBoolean(), "findButtonEnabled", null, 0, 1, FindInTraceData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFindInTraceData_Columns(), ecorePackage.getEString(), "columns", null, 0, -1, FindInTraceData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Create resource
		createResource(eNS_URI);
	}

} //DialogDataPackageImpl
