package com.sellazo.ide.debugger.kernel.ui.emf.kernel;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Stack Options Data</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.sellazo.ide.debugger.kernel.ui.emf.kernel.StackOptionsData#isEnableGraph <em>Enable Graph</em>}</li>
 *   <li>{@link com.sellazo.ide.debugger.kernel.ui.emf.kernel.StackOptionsData#getUsageThreshold <em>Usage Threshold</em>}</li>
 *   <li>{@link com.sellazo.ide.debugger.kernel.ui.emf.kernel.StackOptionsData#isWarnThresholdExceeded <em>Warn Threshold Exceeded</em>}</li>
 *   <li>{@link com.sellazo.ide.debugger.kernel.ui.emf.kernel.StackOptionsData#isWarnOutOfBounds <em>Warn Out Of Bounds</em>}</li>
 *   <li>{@link com.sellazo.ide.debugger.kernel.ui.emf.kernel.StackOptionsData#isSPNotValidUntil <em>SP Not Valid Until</em>}</li>
 *   <li>{@link com.sellazo.ide.debugger.kernel.ui.emf.kernel.StackOptionsData#getSPNotValidUntilSymbol <em>SP Not Valid Until Symbol</em>}</li>
 *   <li>{@link com.sellazo.ide.debugger.kernel.ui.emf.kernel.StackOptionsData#isLogOnly <em>Log Only</em>}</li>
 *   <li>{@link com.sellazo.ide.debugger.kernel.ui.emf.kernel.StackOptionsData#isLimitStackDisplay <em>Limit Stack Display</em>}</li>
 *   <li>{@link com.sellazo.ide.debugger.kernel.ui.emf.kernel.StackOptionsData#getLimitStackDisplayBytes <em>Limit Stack Display Bytes</em>}</li>
 * </ul>
 *
 * @see com.sellazo.ide.debugger.kernel.ui.emf.kernel.KernelPackage#getStackOptionsData()
 * @model
 * @generated
 */
public interface StackOptionsData extends EObject
{
	/**
	 * Returns the value of the '<em><b>Enable Graph</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Enable Graph</em>' attribute.
	 * @see #setEnableGraph(boolean)
	 * @see com.sellazo.ide.debugger.kernel.ui.emf.kernel.KernelPackage#getStackOptionsData_EnableGraph()
	 * @model
	 * @generated
	 */
	boolean isEnableGraph();

	/**
	 * Sets the value of the '{@link com.sellazo.ide.debugger.kernel.ui.emf.kernel.StackOptionsData#isEnableGraph <em>Enable Graph</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Enable Graph</em>' attribute.
	 * @see #isEnableGraph()
	 * @generated
	 */
	void setEnableGraph(boolean value);

	/**
	 * Returns the value of the '<em><b>Usage Threshold</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Usage Threshold</em>' attribute.
	 * @see #setUsageThreshold(int)
	 * @see com.sellazo.ide.debugger.kernel.ui.emf.kernel.KernelPackage#getStackOptionsData_UsageThreshold()
	 * @model
	 * @generated
	 */
	int getUsageThreshold();

	/**
	 * Sets the value of the '{@link com.sellazo.ide.debugger.kernel.ui.emf.kernel.StackOptionsData#getUsageThreshold <em>Usage Threshold</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Usage Threshold</em>' attribute.
	 * @see #getUsageThreshold()
	 * @generated
	 */
	void setUsageThreshold(int value);

	/**
	 * Returns the value of the '<em><b>Warn Threshold Exceeded</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Warn Threshold Exceeded</em>' attribute.
	 * @see #setWarnThresholdExceeded(boolean)
	 * @see com.sellazo.ide.debugger.kernel.ui.emf.kernel.KernelPackage#getStackOptionsData_WarnThresholdExceeded()
	 * @model
	 * @generated
	 */
	boolean isWarnThresholdExceeded();

	/**
	 * Sets the value of the '{@link com.sellazo.ide.debugger.kernel.ui.emf.kernel.StackOptionsData#isWarnThresholdExceeded <em>Warn Threshold Exceeded</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Warn Threshold Exceeded</em>' attribute.
	 * @see #isWarnThresholdExceeded()
	 * @generated
	 */
	void setWarnThresholdExceeded(boolean value);

	/**
	 * Returns the value of the '<em><b>Warn Out Of Bounds</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Warn Out Of Bounds</em>' attribute.
	 * @see #setWarnOutOfBounds(boolean)
	 * @see com.sellazo.ide.debugger.kernel.ui.emf.kernel.KernelPackage#getStackOptionsData_WarnOutOfBounds()
	 * @model
	 * @generated
	 */
	boolean isWarnOutOfBounds();

	/**
	 * Sets the value of the '{@link com.sellazo.ide.debugger.kernel.ui.emf.kernel.StackOptionsData#isWarnOutOfBounds <em>Warn Out Of Bounds</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Warn Out Of Bounds</em>' attribute.
	 * @see #isWarnOutOfBounds()
	 * @generated
	 */
	void setWarnOutOfBounds(boolean value);

	/**
	 * Returns the value of the '<em><b>SP Not Valid Until</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>SP Not Valid Until</em>' attribute.
	 * @see #setSPNotValidUntil(boolean)
	 * @see com.sellazo.ide.debugger.kernel.ui.emf.kernel.KernelPackage#getStackOptionsData_SPNotValidUntil()
	 * @model
	 * @generated
	 */
	boolean isSPNotValidUntil();

	/**
	 * Sets the value of the '{@link com.sellazo.ide.debugger.kernel.ui.emf.kernel.StackOptionsData#isSPNotValidUntil <em>SP Not Valid Until</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>SP Not Valid Until</em>' attribute.
	 * @see #isSPNotValidUntil()
	 * @generated
	 */
	void setSPNotValidUntil(boolean value);

	/**
	 * Returns the value of the '<em><b>SP Not Valid Until Symbol</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>SP Not Valid Until Symbol</em>' attribute.
	 * @see #setSPNotValidUntilSymbol(String)
	 * @see com.sellazo.ide.debugger.kernel.ui.emf.kernel.KernelPackage#getStackOptionsData_SPNotValidUntilSymbol()
	 * @model
	 * @generated
	 */
	String getSPNotValidUntilSymbol();

	/**
	 * Sets the value of the '{@link com.sellazo.ide.debugger.kernel.ui.emf.kernel.StackOptionsData#getSPNotValidUntilSymbol <em>SP Not Valid Until Symbol</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>SP Not Valid Until Symbol</em>' attribute.
	 * @see #getSPNotValidUntilSymbol()
	 * @generated
	 */
	void setSPNotValidUntilSymbol(String value);

	/**
	 * Returns the value of the '<em><b>Log Only</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Log Only</em>' attribute.
	 * @see #setLogOnly(boolean)
	 * @see com.sellazo.ide.debugger.kernel.ui.emf.kernel.KernelPackage#getStackOptionsData_LogOnly()
	 * @model
	 * @generated
	 */
	boolean isLogOnly();

	/**
	 * Sets the value of the '{@link com.sellazo.ide.debugger.kernel.ui.emf.kernel.StackOptionsData#isLogOnly <em>Log Only</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Log Only</em>' attribute.
	 * @see #isLogOnly()
	 * @generated
	 */
	void setLogOnly(boolean value);

	/**
	 * Returns the value of the '<em><b>Limit Stack Display</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Limit Stack Display</em>' attribute.
	 * @see #setLimitStackDisplay(boolean)
	 * @see com.sellazo.ide.debugger.kernel.ui.emf.kernel.KernelPackage#getStackOptionsData_LimitStackDisplay()
	 * @model
	 * @generated
	 */
	boolean isLimitStackDisplay();

	/**
	 * Sets the value of the '{@link com.sellazo.ide.debugger.kernel.ui.emf.kernel.StackOptionsData#isLimitStackDisplay <em>Limit Stack Display</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Limit Stack Display</em>' attribute.
	 * @see #isLimitStackDisplay()
	 * @generated
	 */
	void setLimitStackDisplay(boolean value);

	/**
	 * Returns the value of the '<em><b>Limit Stack Display Bytes</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Limit Stack Display Bytes</em>' attribute.
	 * @see #setLimitStackDisplayBytes(int)
	 * @see com.sellazo.ide.debugger.kernel.ui.emf.kernel.KernelPackage#getStackOptionsData_LimitStackDisplayBytes()
	 * @model
	 * @generated
	 */
	int getLimitStackDisplayBytes();

	/**
	 * Sets the value of the '{@link com.sellazo.ide.debugger.kernel.ui.emf.kernel.StackOptionsData#getLimitStackDisplayBytes <em>Limit Stack Display Bytes</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Limit Stack Display Bytes</em>' attribute.
	 * @see #getLimitStackDisplayBytes()
	 * @generated
	 */
	void setLimitStackDisplayBytes(int value);

} // StackOptionsData
