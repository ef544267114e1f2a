package com.sellazo.ide.common.dialogs.emf.dialogdata;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Find In Trace Data</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.sellazo.ide.common.dialogs.emf.dialogdata.FindInTraceData#isTextSearch <em>Text Search</em>}</li>
 *   <li>{@link com.sellazo.ide.common.dialogs.emf.dialogdata.FindInTraceData#getSearchString <em>Search String</em>}</li>
 *   <li>{@link com.sellazo.ide.common.dialogs.emf.dialogdata.FindInTraceData#getSearchStrings <em>Search Strings</em>}</li>
 *   <li>{@link com.sellazo.ide.common.dialogs.emf.dialogdata.FindInTraceData#isMatchCase <em>Match Case</em>}</li>
 *   <li>{@link com.sellazo.ide.common.dialogs.emf.dialogdata.FindInTraceData#isMatchWholeWord <em>Match Whole Word</em>}</li>
 *   <li>{@link com.sellazo.ide.common.dialogs.emf.dialogdata.FindInTraceData#isOnlySearchInOneColumn <em>Only Search In One Column</em>}</li>
 *   <li>{@link com.sellazo.ide.common.dialogs.emf.dialogdata.FindInTraceData#getSearchColumn <em>Search Column</em>}</li>
 *   <li>{@link com.sellazo.ide.common.dialogs.emf.dialogdata.FindInTraceData#getColumns <em>Columns</em>}</li>
 *   <li>{@link com.sellazo.ide.common.dialogs.emf.dialogdata.FindInTraceData#isRangeSearch <em>Range Search</em>}</li>
 *   <li>{@link com.sellazo.ide.common.dialogs.emf.dialogdata.FindInTraceData#getRangeStart <em>Range Start</em>}</li>
 *   <li>{@link com.sellazo.ide.common.dialogs.emf.dialogdata.FindInTraceData#getRangeEnd <em>Range End</em>}</li>
 *   <li>{@link com.sellazo.ide.common.dialogs.emf.dialogdata.FindInTraceData#isFindButtonEnabled <em>Find Button Enabled</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.sellazo.ide.common.dialogs.emf.dialogdata.DialogDataPackage#getFindInTraceData()
 * @model
 * @generated
 */
public interface FindInTraceData extends EObject {
	/**
	 * Returns the value of the '<em><b>Text Search</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Text Search</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Text Search</em>' attribute.
	 * @see #setTextSearch(boolean)
	 * @see com.sellazo.ide.common.dialogs.emf.dialogdata.DialogDataPackage#getFindInTraceData_TextSearch()
	 * @model
	 * @generated
	 */
	boolean isTextSearch();

	/**
	 * Sets the value of the '{@link com.sellazo.ide.common.dialogs.emf.dialogdata.FindInTraceData#isTextSearch <em>Text Search</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Text Search</em>' attribute.
	 * @see #isTextSearch()
	 * @generated
	 */
	void setTextSearch(boolean value);

	/**
	 * Returns the value of the '<em><b>Search String</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Search String</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Search String</em>' attribute.
	 * @see #setSearchString(String)
	 * @see com.sellazo.ide.common.dialogs.emf.dialogdata.DialogDataPackage#getFindInTraceData_SearchString()
	 * @model
	 * @generated
	 */
	String getSearchString();

	/**
	 * Sets the value of the '{@link com.sellazo.ide.common.dialogs.emf.dialogdata.FindInTraceData#getSearchString <em>Search String</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Search String</em>' attribute.
	 * @see #getSearchString()
	 * @generated
	 */
	void setSearchString(String value);

	/**
	 * Returns the value of the '<em><b>Search Strings</b></em>' attribute list.
	 * The list contents are of type {@link java.lang.String}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Search Strings</em>' attribute list isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Search Strings</em>' attribute list.
	 * @see com.sellazo.ide.common.dialogs.emf.dialogdata.DialogDataPackage#getFindInTraceData_SearchStrings()
	 * @model
	 * @generated
	 */
	EList<String> getSearchStrings();

	/**
	 * Returns the value of the '<em><b>Match Case</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Match Case</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Match Case</em>' attribute.
	 * @see #setMatchCase(boolean)
	 * @see com.sellazo.ide.common.dialogs.emf.dialogdata.DialogDataPackage#getFindInTraceData_MatchCase()
	 * @model
	 * @generated
	 */
	boolean isMatchCase();

	/**
	 * Sets the value of the '{@link com.sellazo.ide.common.dialogs.emf.dialogdata.FindInTraceData#isMatchCase <em>Match Case</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Match Case</em>' attribute.
	 * @see #isMatchCase()
	 * @generated
	 */
	void setMatchCase(boolean value);

	/**
	 * Returns the value of the '<em><b>Match Whole Word</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Match Whole Word</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Match Whole Word</em>' attribute.
	 * @see #setMatchWholeWord(boolean)
	 * @see com.sellazo.ide.common.dialogs.emf.dialogdata.DialogDataPackage#getFindInTraceData_MatchWholeWord()
	 * @model
	 * @generated
	 */
	boolean isMatchWholeWord();

	/**
	 * Sets the value of the '{@link com.sellazo.ide.common.dialogs.emf.dialogdata.FindInTraceData#isMatchWholeWord <em>Match Whole Word</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Match Whole Word</em>' attribute.
	 * @see #isMatchWholeWord()
	 * @generated
	 */
	void setMatchWholeWord(boolean value);

	/**
	 * Returns the value of the '<em><b>Only Search In One Column</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Only Search In One Column</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Only Search In One Column</em>' attribute.
	 * @see #setOnlySearchInOneColumn(boolean)
	 * @see com.sellazo.ide.common.dialogs.emf.dialogdata.DialogDataPackage#getFindInTraceData_OnlySearchInOneColumn()
	 * @model
	 * @generated
	 */
	boolean isOnlySearchInOneColumn();

	/**
	 * Sets the value of the '{@link com.sellazo.ide.common.dialogs.emf.dialogdata.FindInTraceData#isOnlySearchInOneColumn <em>Only Search In One Column</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Only Search In One Column</em>' attribute.
	 * @see #isOnlySearchInOneColumn()
	 * @generated
	 */
	void setOnlySearchInOneColumn(boolean value);

	/**
	 * Returns the value of the '<em><b>Search Column</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Search Column</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Search Column</em>' attribute.
	 * @see #setSearchColumn(int)
	 * @see com.sellazo.ide.common.dialogs.emf.dialogdata.DialogDataPackage#getFindInTraceData_SearchColumn()
	 * @model
	 * @generated
	 */
	int getSearchColumn();

	/**
	 * Sets the value of the '{@link com.sellazo.ide.common.dialogs.emf.dialogdata.FindInTraceData#getSearchColumn <em>Search Column</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Search Column</em>' attribute.
	 * @see #getSearchColumn()
	 * @generated
	 */
	void setSearchColumn(int value);

	/**
	 * Returns the value of the '<em><b>Columns</b></em>' attribute list.
	 * The list contents are of type {@link java.lang.String}.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Columns</em>' attribute list isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Columns</em>' attribute list.
	 * @see com.sellazo.ide.common.dialogs.emf.dialogdata.DialogDataPackage#getFindInTraceData_Columns()
	 * @model
	 * @generated
	 */
	EList<String> getColumns();

	/**
	 * Returns the value of the '<em><b>Range Search</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Range Search</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Range Search</em>' attribute.
	 * @see #setRangeSearch(boolean)
	 * @see com.sellazo.ide.common.dialogs.emf.dialogdata.DialogDataPackage#getFindInTraceData_RangeSearch()
	 * @model
	 * @generated
	 */
	boolean isRangeSearch();

	/**
	 * Sets the value of the '{@link com.sellazo.ide.common.dialogs.emf.dialogdata.FindInTraceData#isRangeSearch <em>Range Search</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Range Search</em>' attribute.
	 * @see #isRangeSearch()
	 * @generated
	 */
	void setRangeSearch(boolean value);

	/**
	 * Returns the value of the '<em><b>Range Start</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Range Start</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Range Start</em>' attribute.
	 * @see #setRangeStart(long)
	 * @see com.sellazo.ide.common.dialogs.emf.dialogdata.DialogDataPackage#getFindInTraceData_RangeStart()
	 * @model
	 * @generated
	 */
	long getRangeStart();

	/**
	 * Sets the value of the '{@link com.sellazo.ide.common.dialogs.emf.dialogdata.FindInTraceData#getRangeStart <em>Range Start</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Range Start</em>' attribute.
	 * @see #getRangeStart()
	 * @generated
	 */
	void setRangeStart(long value);

	/**
	 * Returns the value of the '<em><b>Range End</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Range End</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Range End</em>' attribute.
	 * @see #setRangeEnd(long)
	 * @see com.sellazo.ide.common.dialogs.emf.dialogdata.DialogDataPackage#getFindInTraceData_RangeEnd()
	 * @model
	 * @generated
	 */
	long getRangeEnd();

	/**
	 * Sets the value of the '{@link com.sellazo.ide.common.dialogs.emf.dialogdata.FindInTraceData#getRangeEnd <em>Range End</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Range End</em>' attribute.
	 * @see #getRangeEnd()
	 * @generated
	 */
	void setRangeEnd(long value);

	/**
	 * Returns the value of the '<em><b>Find Button Enabled</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <p>
	 * If the meaning of the '<em>Find Button Enabled</em>' attribute isn't clear,
	 * there really should be more of a description here...
	 * </p>
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Find Button Enabled</em>' attribute.
	 * @see #setFindButtonEnabled(boolean)
	 * @see com.sellazo.ide.common.dialogs.emf.dialogdata.DialogDataPackage#getFindInTraceData_FindButtonEnabled()
	 * @model
	 * @generated
	 */
	boolean isFindButtonEnabled();

	/**
	 * Sets the value of the '{@link com.sellazo.ide.common.dialogs.emf.dialogdata.FindInTraceData#isFindButtonEnabled <em>Find Button Enabled</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Find Button Enabled</em>' attribute.
	 * @see #isFindButtonEnabled()
	 * @generated
	 */
	void setFindButtonEnabled(boolean value);

} // FindInTraceData
