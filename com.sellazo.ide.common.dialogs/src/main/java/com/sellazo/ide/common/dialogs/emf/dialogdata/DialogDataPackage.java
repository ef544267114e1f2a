package com.sellazo.ide.common.dialogs.emf.dialogdata;

import com.sellazo.ide.common.dialogs.emf.dialogdata.impl.DialogDataPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each operation of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * @see com.sellazo.ide.common.dialogs.emf.dialogdata.DialogDataFactory
 * @model kind="package"
 * @generated
 */
public interface DialogDataPackage extends EPackage {
	/**
	 * The package name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNAME = "dialogdata";

	/**
	 * The package namespace URI.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_URI = "http://sellazo.com/dd";

	/**
	 * The package namespace name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_PREFIX = "dd";

	/**
	 * The singleton instance of the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	DialogDataPackage eINSTANCE = DialogDataPackageImpl.init();

	/**
	 * The meta object id for the '{@link com.sellazo.ide.common.dialogs.emf.dialogdata.impl.FindInTraceDataImpl <em>Find In Trace Data</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.sellazo.ide.common.dialogs.emf.dialogdata.impl.FindInTraceDataImpl
	 * @see com.sellazo.ide.common.dialogs.emf.dialogdata.impl.DialogDataPackageImpl#getFindInTraceData()
	 * @generated
	 */
	int FIND_IN_TRACE_DATA = 0;

	/**
	 * The feature id for the '<em><b>Text Search</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FIND_IN_TRACE_DATA__TEXT_SEARCH = 0;

	/**
	 * The feature id for the '<em><b>Search String</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FIND_IN_TRACE_DATA__SEARCH_STRING = 1;

	/**
	 * The feature id for the '<em><b>Search Strings</b></em>' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FIND_IN_TRACE_DATA__SEARCH_STRINGS = 2;

	/**
	 * The feature id for the '<em><b>Match Case</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FIND_IN_TRACE_DATA__MATCH_CASE = 3;

	/**
	 * The feature id for the '<em><b>Match Whole Word</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FIND_IN_TRACE_DATA__MATCH_WHOLE_WORD = 4;

	/**
	 * The feature id for the '<em><b>Only Search In One Column</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FIND_IN_TRACE_DATA__ONLY_SEARCH_IN_ONE_COLUMN = 5;

	/**
	 * The feature id for the '<em><b>Search Column</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FIND_IN_TRACE_DATA__SEARCH_COLUMN = 6;

	/**
	 * The feature id for the '<em><b>Range Search</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FIND_IN_TRACE_DATA__RANGE_SEARCH = 7;

	/**
	 * The feature id for the '<em><b>Range Start</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FIND_IN_TRACE_DATA__RANGE_START = 8;

	/**
	 * The feature id for the '<em><b>Range End</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FIND_IN_TRACE_DATA__RANGE_END = 9;

	/**
	 * The feature id for the '<em><b>Find Button Enabled</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FIND_IN_TRACE_DATA__FIND_BUTTON_ENABLED = 10;

	/**
	 * The feature id for the '<em><b>Columns</b></em>' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FIND_IN_TRACE_DATA__COLUMNS = 11;

	/**
	 * The number of structural features of the '<em>Find In Trace Data</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int FIND_IN_TRACE_DATA_FEATURE_COUNT = 12;

	/**
	 * Returns the meta object for class '{@link com.sellazo.ide.common.dialogs.emf.dialogdata.FindInTraceData <em>Find In Trace Data</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Find In Trace Data</em>'.
	 * @see com.sellazo.ide.common.dialogs.emf.dialogdata.FindInTraceData
	 * @generated
	 */
	EClass getFindInTraceData();

	/**
	 * Returns the meta object for the attribute '{@link com.sellazo.ide.common.dialogs.emf.dialogdata.FindInTraceData#isTextSearch <em>Text Search</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Text Search</em>'.
	 * @see com.sellazo.ide.common.dialogs.emf.dialogdata.FindInTraceData#isTextSearch()
	 * @see #getFindInTraceData()
	 * @generated
	 */
	EAttribute getFindInTraceData_TextSearch();

	/**
	 * Returns the meta object for the attribute '{@link com.sellazo.ide.common.dialogs.emf.dialogdata.FindInTraceData#getSearchString <em>Search String</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Search String</em>'.
	 * @see com.sellazo.ide.common.dialogs.emf.dialogdata.FindInTraceData#getSearchString()
	 * @see #getFindInTraceData()
	 * @generated
	 */
	EAttribute getFindInTraceData_SearchString();

	/**
	 * Returns the meta object for the attribute list '{@link com.sellazo.ide.common.dialogs.emf.dialogdata.FindInTraceData#getSearchStrings <em>Search Strings</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute list '<em>Search Strings</em>'.
	 * @see com.sellazo.ide.common.dialogs.emf.dialogdata.FindInTraceData#getSearchStrings()
	 * @see #getFindInTraceData()
	 * @generated
	 */
	EAttribute getFindInTraceData_SearchStrings();

	/**
	 * Returns the meta object for the attribute '{@link com.sellazo.ide.common.dialogs.emf.dialogdata.FindInTraceData#isMatchCase <em>Match Case</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Match Case</em>'.
	 * @see com.sellazo.ide.common.dialogs.emf.dialogdata.FindInTraceData#isMatchCase()
	 * @see #getFindInTraceData()
	 * @generated
	 */
	EAttribute getFindInTraceData_MatchCase();

	/**
	 * Returns the meta object for the attribute '{@link com.sellazo.ide.common.dialogs.emf.dialogdata.FindInTraceData#isMatchWholeWord <em>Match Whole Word</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Match Whole Word</em>'.
	 * @see com.sellazo.ide.common.dialogs.emf.dialogdata.FindInTraceData#isMatchWholeWord()
	 * @see #getFindInTraceData()
	 * @generated
	 */
	EAttribute getFindInTraceData_MatchWholeWord();

	/**
	 * Returns the meta object for the attribute '{@link com.sellazo.ide.common.dialogs.emf.dialogdata.FindInTraceData#isOnlySearchInOneColumn <em>Only Search In One Column</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Only Search In One Column</em>'.
	 * @see com.sellazo.ide.common.dialogs.emf.dialogdata.FindInTraceData#isOnlySearchInOneColumn()
	 * @see #getFindInTraceData()
	 * @generated
	 */
	EAttribute getFindInTraceData_OnlySearchInOneColumn();

	/**
	 * Returns the meta object for the attribute '{@link com.sellazo.ide.common.dialogs.emf.dialogdata.FindInTraceData#getSearchColumn <em>Search Column</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Search Column</em>'.
	 * @see com.sellazo.ide.common.dialogs.emf.dialogdata.FindInTraceData#getSearchColumn()
	 * @see #getFindInTraceData()
	 * @generated
	 */
	EAttribute getFindInTraceData_SearchColumn();

	/**
	 * Returns the meta object for the attribute list '{@link com.sellazo.ide.common.dialogs.emf.dialogdata.FindInTraceData#getColumns <em>Columns</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute list '<em>Columns</em>'.
	 * @see com.sellazo.ide.common.dialogs.emf.dialogdata.FindInTraceData#getColumns()
	 * @see #getFindInTraceData()
	 * @generated
	 */
	EAttribute getFindInTraceData_Columns();

	/**
	 * Returns the meta object for the attribute '{@link com.sellazo.ide.common.dialogs.emf.dialogdata.FindInTraceData#isRangeSearch <em>Range Search</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Range Search</em>'.
	 * @see com.sellazo.ide.common.dialogs.emf.dialogdata.FindInTraceData#isRangeSearch()
	 * @see #getFindInTraceData()
	 * @generated
	 */
	EAttribute getFindInTraceData_RangeSearch();

	/**
	 * Returns the meta object for the attribute '{@link com.sellazo.ide.common.dialogs.emf.dialogdata.FindInTraceData#getRangeStart <em>Range Start</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Range Start</em>'.
	 * @see com.sellazo.ide.common.dialogs.emf.dialogdata.FindInTraceData#getRangeStart()
	 * @see #getFindInTraceData()
	 * @generated
	 */
	EAttribute getFindInTraceData_RangeStart();

	/**
	 * Returns the meta object for the attribute '{@link com.sellazo.ide.common.dialogs.emf.dialogdata.FindInTraceData#getRangeEnd <em>Range End</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Range End</em>'.
	 * @see com.sellazo.ide.common.dialogs.emf.dialogdata.FindInTraceData#getRangeEnd()
	 * @see #getFindInTraceData()
	 * @generated
	 */
	EAttribute getFindInTraceData_RangeEnd();

	/**
	 * Returns the meta object for the attribute '{@link com.sellazo.ide.common.dialogs.emf.dialogdata.FindInTraceData#isFindButtonEnabled <em>Find Button Enabled</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Find Button Enabled</em>'.
	 * @see com.sellazo.ide.common.dialogs.emf.dialogdata.FindInTraceData#isFindButtonEnabled()
	 * @see #getFindInTraceData()
	 * @generated
	 */
	EAttribute getFindInTraceData_FindButtonEnabled();

	/**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	DialogDataFactory getDialogDataFactory();

	/**
	 * <!-- begin-user-doc -->
	 * Defines literals for the meta objects that represent
	 * <ul>
	 *   <li>each class,</li>
	 *   <li>each feature of each class,</li>
	 *   <li>each operation of each class,</li>
	 *   <li>each enum,</li>
	 *   <li>and each data type</li>
	 * </ul>
	 * <!-- end-user-doc -->
	 * @generated
	 */
	interface Literals {
		/**
		 * The meta object literal for the '{@link com.sellazo.ide.common.dialogs.emf.dialogdata.impl.FindInTraceDataImpl <em>Find In Trace Data</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.sellazo.ide.common.dialogs.emf.dialogdata.impl.FindInTraceDataImpl
		 * @see com.sellazo.ide.common.dialogs.emf.dialogdata.impl.DialogDataPackageImpl#getFindInTraceData()
		 * @generated
		 */
		EClass FIND_IN_TRACE_DATA = eINSTANCE.getFindInTraceData();

		/**
		 * The meta object literal for the '<em><b>Text Search</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute FIND_IN_TRACE_DATA__TEXT_SEARCH = eINSTANCE.getFindInTraceData_TextSearch();

		/**
		 * The meta object literal for the '<em><b>Search String</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute FIND_IN_TRACE_DATA__SEARCH_STRING = eINSTANCE.getFindInTraceData_SearchString();

		/**
		 * The meta object literal for the '<em><b>Search Strings</b></em>' attribute list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute FIND_IN_TRACE_DATA__SEARCH_STRINGS = eINSTANCE.getFindInTraceData_SearchStrings();

		/**
		 * The meta object literal for the '<em><b>Match Case</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute FIND_IN_TRACE_DATA__MATCH_CASE = eINSTANCE.getFindInTraceData_MatchCase();

		/**
		 * The meta object literal for the '<em><b>Match Whole Word</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute FIND_IN_TRACE_DATA__MATCH_WHOLE_WORD = eINSTANCE.getFindInTraceData_MatchWholeWord();

		/**
		 * The meta object literal for the '<em><b>Only Search In One Column</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute FIND_IN_TRACE_DATA__ONLY_SEARCH_IN_ONE_COLUMN = eINSTANCE.getFindInTraceData_OnlySearchInOneColumn();

		/**
		 * The meta object literal for the '<em><b>Search Column</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute FIND_IN_TRACE_DATA__SEARCH_COLUMN = eINSTANCE.getFindInTraceData_SearchColumn();

		/**
		 * The meta object literal for the '<em><b>Columns</b></em>' attribute list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute FIND_IN_TRACE_DATA__COLUMNS = eINSTANCE.getFindInTraceData_Columns();

		/**
		 * The meta object literal for the '<em><b>Range Search</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute FIND_IN_TRACE_DATA__RANGE_SEARCH = eINSTANCE.getFindInTraceData_RangeSearch();

		/**
		 * The meta object literal for the '<em><b>Range Start</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute FIND_IN_TRACE_DATA__RANGE_START = eINSTANCE.getFindInTraceData_RangeStart();

		/**
		 * The meta object literal for the '<em><b>Range End</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute FIND_IN_TRACE_DATA__RANGE_END = eINSTANCE.getFindInTraceData_RangeEnd();

		/**
		 * The meta object literal for the '<em><b>Find Button Enabled</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute FIND_IN_TRACE_DATA__FIND_BUTTON_ENABLED = eINSTANCE.getFindInTraceData_FindButtonEnabled();

	}

} //DialogDataPackage
