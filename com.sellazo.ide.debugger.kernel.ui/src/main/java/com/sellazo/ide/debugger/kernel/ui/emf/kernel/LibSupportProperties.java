package com.sellazo.ide.debugger.kernel.ui.emf.kernel;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Lib Support Properties</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.sellazo.ide.debugger.kernel.ui.emf.kernel.LibSupportProperties#isRedirectStdout <em>Redirect Stdout</em>}</li>
 *   <li>{@link com.sellazo.ide.debugger.kernel.ui.emf.kernel.LibSupportProperties#isRedirectStdin <em>Redirect Stdin</em>}</li>
 *   <li>{@link com.sellazo.ide.debugger.kernel.ui.emf.kernel.LibSupportProperties#isRedirectStderr <em>Redirect Stderr</em>}</li>
 *   <li>{@link com.sellazo.ide.debugger.kernel.ui.emf.kernel.LibSupportProperties#isRedirectStderrToStdout <em>Redirect Stderr To Stdout</em>}</li>
 *   <li>{@link com.sellazo.ide.debugger.kernel.ui.emf.kernel.LibSupportProperties#getStdoutFile <em>Stdout File</em>}</li>
 *   <li>{@link com.sellazo.ide.debugger.kernel.ui.emf.kernel.LibSupportProperties#getStderrFile <em>Stderr File</em>}</li>
 *   <li>{@link com.sellazo.ide.debugger.kernel.ui.emf.kernel.LibSupportProperties#getStdinFile <em>Stdin File</em>}</li>
 *   <li>{@link com.sellazo.ide.debugger.kernel.ui.emf.kernel.LibSupportProperties#isEchoStdinInLog <em>Echo Stdin In Log</em>}</li>
 *   <li>{@link com.sellazo.ide.debugger.kernel.ui.emf.kernel.LibSupportProperties#isShowTargetTerminatedMessage <em>Show Target Terminated Message</em>}</li>
 *   <li>{@link com.sellazo.ide.debugger.kernel.ui.emf.kernel.LibSupportProperties#isShowTargetResetMessage <em>Show Target Reset Message</em>}</li>
 * </ul>
 *
 * @see com.sellazo.ide.debugger.kernel.ui.emf.kernel.KernelPackage#getLibSupportProperties()
 * @model
 * @generated
 */
public interface LibSupportProperties extends EObject
{
	/**
	 * Returns the value of the '<em><b>Redirect Stdout</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Redirect Stdout</em>' attribute.
	 * @see #setRedirectStdout(boolean)
	 * @see com.sellazo.ide.debugger.kernel.ui.emf.kernel.KernelPackage#getLibSupportProperties_RedirectStdout()
	 * @model
	 * @generated
	 */
	boolean isRedirectStdout();

	/**
	 * Sets the value of the '{@link com.sellazo.ide.debugger.kernel.ui.emf.kernel.LibSupportProperties#isRedirectStdout <em>Redirect Stdout</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Redirect Stdout</em>' attribute.
	 * @see #isRedirectStdout()
	 * @generated
	 */
	void setRedirectStdout(boolean value);

	/**
	 * Returns the value of the '<em><b>Redirect Stdin</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Redirect Stdin</em>' attribute.
	 * @see #setRedirectStdin(boolean)
	 * @see com.sellazo.ide.debugger.kernel.ui.emf.kernel.KernelPackage#getLibSupportProperties_RedirectStdin()
	 * @model
	 * @generated
	 */
	boolean isRedirectStdin();

	/**
	 * Sets the value of the '{@link com.sellazo.ide.debugger.kernel.ui.emf.kernel.LibSupportProperties#isRedirectStdin <em>Redirect Stdin</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Redirect Stdin</em>' attribute.
	 * @see #isRedirectStdin()
	 * @generated
	 */
	void setRedirectStdin(boolean value);

	/**
	 * Returns the value of the '<em><b>Redirect Stderr</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Redirect Stderr</em>' attribute.
	 * @see #setRedirectStderr(boolean)
	 * @see com.sellazo.ide.debugger.kernel.ui.emf.kernel.KernelPackage#getLibSupportProperties_RedirectStderr()
	 * @model
	 * @generated
	 */
	boolean isRedirectStderr();

	/**
	 * Sets the value of the '{@link com.sellazo.ide.debugger.kernel.ui.emf.kernel.LibSupportProperties#isRedirectStderr <em>Redirect Stderr</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Redirect Stderr</em>' attribute.
	 * @see #isRedirectStderr()
	 * @generated
	 */
	void setRedirectStderr(boolean value);

	/**
	 * Returns the value of the '<em><b>Redirect Stderr To Stdout</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Redirect Stderr To Stdout</em>' attribute.
	 * @see #setRedirectStderrToStdout(boolean)
	 * @see com.sellazo.ide.debugger.kernel.ui.emf.kernel.KernelPackage#getLibSupportProperties_RedirectStderrToStdout()
	 * @model
	 * @generated
	 */
	boolean isRedirectStderrToStdout();

	/**
	 * Sets the value of the '{@link com.sellazo.ide.debugger.kernel.ui.emf.kernel.LibSupportProperties#isRedirectStderrToStdout <em>Redirect Stderr To Stdout</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Redirect Stderr To Stdout</em>' attribute.
	 * @see #isRedirectStderrToStdout()
	 * @generated
	 */
	void setRedirectStderrToStdout(boolean value);

	/**
	 * Returns the value of the '<em><b>Stdout File</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Stdout File</em>' attribute.
	 * @see #setStdoutFile(String)
	 * @see com.sellazo.ide.debugger.kernel.ui.emf.kernel.KernelPackage#getLibSupportProperties_StdoutFile()
	 * @model
	 * @generated
	 */
	String getStdoutFile();

	/**
	 * Sets the value of the '{@link com.sellazo.ide.debugger.kernel.ui.emf.kernel.LibSupportProperties#getStdoutFile <em>Stdout File</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Stdout File</em>' attribute.
	 * @see #getStdoutFile()
	 * @generated
	 */
	void setStdoutFile(String value);

	/**
	 * Returns the value of the '<em><b>Stderr File</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Stderr File</em>' attribute.
	 * @see #setStderrFile(String)
	 * @see com.sellazo.ide.debugger.kernel.ui.emf.kernel.KernelPackage#getLibSupportProperties_StderrFile()
	 * @model
	 * @generated
	 */
	String getStderrFile();

	/**
	 * Sets the value of the '{@link com.sellazo.ide.debugger.kernel.ui.emf.kernel.LibSupportProperties#getStderrFile <em>Stderr File</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Stderr File</em>' attribute.
	 * @see #getStderrFile()
	 * @generated
	 */
	void setStderrFile(String value);

	/**
	 * Returns the value of the '<em><b>Stdin File</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Stdin File</em>' attribute.
	 * @see #setStdinFile(String)
	 * @see com.sellazo.ide.debugger.kernel.ui.emf.kernel.KernelPackage#getLibSupportProperties_StdinFile()
	 * @model
	 * @generated
	 */
	String getStdinFile();

	/**
	 * Sets the value of the '{@link com.sellazo.ide.debugger.kernel.ui.emf.kernel.LibSupportProperties#getStdinFile <em>Stdin File</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Stdin File</em>' attribute.
	 * @see #getStdinFile()
	 * @generated
	 */
	void setStdinFile(String value);

	/**
	 * Returns the value of the '<em><b>Echo Stdin In Log</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Echo Stdin In Log</em>' attribute.
	 * @see #setEchoStdinInLog(boolean)
	 * @see com.sellazo.ide.debugger.kernel.ui.emf.kernel.KernelPackage#getLibSupportProperties_EchoStdinInLog()
	 * @model
	 * @generated
	 */
	boolean isEchoStdinInLog();

	/**
	 * Sets the value of the '{@link com.sellazo.ide.debugger.kernel.ui.emf.kernel.LibSupportProperties#isEchoStdinInLog <em>Echo Stdin In Log</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Echo Stdin In Log</em>' attribute.
	 * @see #isEchoStdinInLog()
	 * @generated
	 */
	void setEchoStdinInLog(boolean value);

	/**
	 * Returns the value of the '<em><b>Show Target Terminated Message</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Show Target Terminated Message</em>' attribute.
	 * @see #setShowTargetTerminatedMessage(boolean)
	 * @see com.sellazo.ide.debugger.kernel.ui.emf.kernel.KernelPackage#getLibSupportProperties_ShowTargetTerminatedMessage()
	 * @model
	 * @generated
	 */
	boolean isShowTargetTerminatedMessage();

	/**
	 * Sets the value of the '{@link com.sellazo.ide.debugger.kernel.ui.emf.kernel.LibSupportProperties#isShowTargetTerminatedMessage <em>Show Target Terminated Message</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Show Target Terminated Message</em>' attribute.
	 * @see #isShowTargetTerminatedMessage()
	 * @generated
	 */
	void setShowTargetTerminatedMessage(boolean value);

	/**
	 * Returns the value of the '<em><b>Show Target Reset Message</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Show Target Reset Message</em>' attribute.
	 * @see #setShowTargetResetMessage(boolean)
	 * @see com.sellazo.ide.debugger.kernel.ui.emf.kernel.KernelPackage#getLibSupportProperties_ShowTargetResetMessage()
	 * @model
	 * @generated
	 */
	boolean isShowTargetResetMessage();

	/**
	 * Sets the value of the '{@link com.sellazo.ide.debugger.kernel.ui.emf.kernel.LibSupportProperties#isShowTargetResetMessage <em>Show Target Reset Message</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Show Target Reset Message</em>' attribute.
	 * @see #isShowTargetResetMessage()
	 * @generated
	 */
	void setShowTargetResetMessage(boolean value);

} // LibSupportProperties
