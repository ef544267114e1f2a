package com.sellazo.ide.debugger.kernel.ui.emf.kernel;

import com.sellazo.ide.debugger.kernel.ui.emf.kernel.impl.KernelPackageImpl;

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
 * @see com.sellazo.ide.debugger.kernel.ui.emf.kernel.KernelFactory
 * @model kind="package"
 * @generated
 */
public interface KernelPackage extends EPackage
{
	/**
	 * The package name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNAME = "kernel"; //$NON-NLS-1$

	/**
	 * The package namespace URI.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_URI = "http://sellazo.com/kernel"; //$NON-NLS-1$

	/**
	 * The package namespace name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_PREFIX = "dk";//$NON-NLS-1$

	/**
	 * The singleton instance of the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	KernelPackage eINSTANCE = KernelPackageImpl.init();

	/**
	 * The meta object id for the '{@link com.sellazo.ide.debugger.kernel.ui.emf.kernel.LibSupportProperties LibSupportProperties <em>Lib Support Properties</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.sellazo.ide.debugger.kernel.ui.emf.kernel.LibSupportProperties
	 * @see com.sellazo.ide.debugger.kernel.ui.emf.kernel.impl.KernelPackageImpl#getLibSupportProperties()
	 * @generated
	 */
	int LIB_SUPPORT_PROPERTIES = 0;

	/**
	 * The feature id for the '<em><b>Redirect Stdout</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LIB_SUPPORT_PROPERTIES__REDIRECT_STDOUT = 0;

	/**
	 * The feature id for the '<em><b>Redirect Stdin</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LIB_SUPPORT_PROPERTIES__REDIRECT_STDIN = 1;

	/**
	 * The feature id for the '<em><b>Redirect Stderr</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LIB_SUPPORT_PROPERTIES__REDIRECT_STDERR = 2;

	/**
	 * The feature id for the '<em><b>Redirect Stderr To Stdout</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LIB_SUPPORT_PROPERTIES__REDIRECT_STDERR_TO_STDOUT = 3;

	/**
	 * The feature id for the '<em><b>Stdout File</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LIB_SUPPORT_PROPERTIES__STDOUT_FILE = 4;

	/**
	 * The feature id for the '<em><b>Stderr File</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LIB_SUPPORT_PROPERTIES__STDERR_FILE = 5;

	/**
	 * The feature id for the '<em><b>Stdin File</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LIB_SUPPORT_PROPERTIES__STDIN_FILE = 6;

	/**
	 * The feature id for the '<em><b>Echo Stdin In Log</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LIB_SUPPORT_PROPERTIES__ECHO_STDIN_IN_LOG = 7;

	/**
	 * The feature id for the '<em><b>Show Target Terminated Message</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LIB_SUPPORT_PROPERTIES__SHOW_TARGET_TERMINATED_MESSAGE = 8;

	/**
	 * The feature id for the '<em><b>Show Target Reset Message</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LIB_SUPPORT_PROPERTIES__SHOW_TARGET_RESET_MESSAGE = 9;

	/**
	 * The number of structural features of the '<em>Lib Support Properties</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int LIB_SUPPORT_PROPERTIES_FEATURE_COUNT = 10;

	/**
	 * The meta object id for the '{@link com.sellazo.ide.debugger.kernel.ui.emf.kernel.StackOptionsData StackOptionsData <em>Stack Options Data</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.sellazo.ide.debugger.kernel.ui.emf.kernel.StackOptionsData
	 * @see com.sellazo.ide.debugger.kernel.ui.emf.kernel.impl.KernelPackageImpl#getStackOptionsData()
	 * @generated
	 */
	int STACK_OPTIONS_DATA = 1;

	/**
	 * The feature id for the '<em><b>Enable Graph</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STACK_OPTIONS_DATA__ENABLE_GRAPH = 0;

	/**
	 * The feature id for the '<em><b>Usage Threshold</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STACK_OPTIONS_DATA__USAGE_THRESHOLD = 1;

	/**
	 * The feature id for the '<em><b>Warn Threshold Exceeded</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STACK_OPTIONS_DATA__WARN_THRESHOLD_EXCEEDED = 2;

	/**
	 * The feature id for the '<em><b>Warn Out Of Bounds</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STACK_OPTIONS_DATA__WARN_OUT_OF_BOUNDS = 3;

	/**
	 * The feature id for the '<em><b>SP Not Valid Until</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STACK_OPTIONS_DATA__SP_NOT_VALID_UNTIL = 4;

	/**
	 * The feature id for the '<em><b>SP Not Valid Until Symbol</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STACK_OPTIONS_DATA__SP_NOT_VALID_UNTIL_SYMBOL = 5;

	/**
	 * The feature id for the '<em><b>Log Only</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STACK_OPTIONS_DATA__LOG_ONLY = 6;

	/**
	 * The feature id for the '<em><b>Limit Stack Display</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STACK_OPTIONS_DATA__LIMIT_STACK_DISPLAY = 7;

	/**
	 * The feature id for the '<em><b>Limit Stack Display Bytes</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STACK_OPTIONS_DATA__LIMIT_STACK_DISPLAY_BYTES = 8;

	/**
	 * The number of structural features of the '<em>Stack Options Data</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int STACK_OPTIONS_DATA_FEATURE_COUNT = 9;


	/**
	 * Returns the meta object for class '{@link com.sellazo.ide.debugger.kernel.ui.emf.kernel.LibSupportProperties <em>Lib Support Properties</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Lib Support Properties</em>'.
	 * @see com.sellazo.ide.debugger.kernel.ui.emf.kernel.LibSupportProperties
	 * @generated
	 */
	EClass getLibSupportProperties();

	/**
	 * Returns the meta object for the attribute '{@link com.sellazo.ide.debugger.kernel.ui.emf.kernel.LibSupportProperties#isRedirectStdout <em>Redirect Stdout</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Redirect Stdout</em>'.
	 * @see com.sellazo.ide.debugger.kernel.ui.emf.kernel.LibSupportProperties#isRedirectStdout()
	 * @see #getLibSupportProperties()
	 * @generated
	 */
	EAttribute getLibSupportProperties_RedirectStdout();

	/**
	 * Returns the meta object for the attribute '{@link com.sellazo.ide.debugger.kernel.ui.emf.kernel.LibSupportProperties#isRedirectStdin <em>Redirect Stdin</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Redirect Stdin</em>'.
	 * @see com.sellazo.ide.debugger.kernel.ui.emf.kernel.LibSupportProperties#isRedirectStdin()
	 * @see #getLibSupportProperties()
	 * @generated
	 */
	EAttribute getLibSupportProperties_RedirectStdin();

	/**
	 * Returns the meta object for the attribute '{@link com.sellazo.ide.debugger.kernel.ui.emf.kernel.LibSupportProperties#isRedirectStderr <em>Redirect Stderr</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Redirect Stderr</em>'.
	 * @see com.sellazo.ide.debugger.kernel.ui.emf.kernel.LibSupportProperties#isRedirectStderr()
	 * @see #getLibSupportProperties()
	 * @generated
	 */
	EAttribute getLibSupportProperties_RedirectStderr();

	/**
	 * Returns the meta object for the attribute '{@link com.sellazo.ide.debugger.kernel.ui.emf.kernel.LibSupportProperties#isRedirectStderrToStdout <em>Redirect Stderr To Stdout</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Redirect Stderr To Stdout</em>'.
	 * @see com.sellazo.ide.debugger.kernel.ui.emf.kernel.LibSupportProperties#isRedirectStderrToStdout()
	 * @see #getLibSupportProperties()
	 * @generated
	 */
	EAttribute getLibSupportProperties_RedirectStderrToStdout();

	/**
	 * Returns the meta object for the attribute '{@link com.sellazo.ide.debugger.kernel.ui.emf.kernel.LibSupportProperties#getStdoutFile <em>Stdout File</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Stdout File</em>'.
	 * @see com.sellazo.ide.debugger.kernel.ui.emf.kernel.LibSupportProperties#getStdoutFile()
	 * @see #getLibSupportProperties()
	 * @generated
	 */
	EAttribute getLibSupportProperties_StdoutFile();

	/**
	 * Returns the meta object for the attribute '{@link com.sellazo.ide.debugger.kernel.ui.emf.kernel.LibSupportProperties#getStderrFile <em>Stderr File</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Stderr File</em>'.
	 * @see com.sellazo.ide.debugger.kernel.ui.emf.kernel.LibSupportProperties#getStderrFile()
	 * @see #getLibSupportProperties()
	 * @generated
	 */
	EAttribute getLibSupportProperties_StderrFile();

	/**
	 * Returns the meta object for the attribute '{@link com.sellazo.ide.debugger.kernel.ui.emf.kernel.LibSupportProperties#getStdinFile <em>Stdin File</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Stdin File</em>'.
	 * @see com.sellazo.ide.debugger.kernel.ui.emf.kernel.LibSupportProperties#getStdinFile()
	 * @see #getLibSupportProperties()
	 * @generated
	 */
	EAttribute getLibSupportProperties_StdinFile();

	/**
	 * Returns the meta object for the attribute '{@link com.sellazo.ide.debugger.kernel.ui.emf.kernel.LibSupportProperties#isEchoStdinInLog <em>Echo Stdin In Log</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Echo Stdin In Log</em>'.
	 * @see com.sellazo.ide.debugger.kernel.ui.emf.kernel.LibSupportProperties#isEchoStdinInLog()
	 * @see #getLibSupportProperties()
	 * @generated
	 */
	EAttribute getLibSupportProperties_EchoStdinInLog();

	/**
	 * Returns the meta object for the attribute '{@link com.sellazo.ide.debugger.kernel.ui.emf.kernel.LibSupportProperties#isShowTargetTerminatedMessage <em>Show Target Terminated Message</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Show Target Terminated Message</em>'.
	 * @see com.sellazo.ide.debugger.kernel.ui.emf.kernel.LibSupportProperties#isShowTargetTerminatedMessage()
	 * @see #getLibSupportProperties()
	 * @generated
	 */
	EAttribute getLibSupportProperties_ShowTargetTerminatedMessage();

	/**
	 * Returns the meta object for the attribute '{@link com.sellazo.ide.debugger.kernel.ui.emf.kernel.LibSupportProperties#isShowTargetResetMessage <em>Show Target Reset Message</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Show Target Reset Message</em>'.
	 * @see com.sellazo.ide.debugger.kernel.ui.emf.kernel.LibSupportProperties#isShowTargetResetMessage()
	 * @see #getLibSupportProperties()
	 * @generated
	 */
	EAttribute getLibSupportProperties_ShowTargetResetMessage();

	/**
	 * Returns the meta object for class '{@link com.sellazo.ide.debugger.kernel.ui.emf.kernel.StackOptionsData <em>Stack Options Data</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Stack Options Data</em>'.
	 * @see com.sellazo.ide.debugger.kernel.ui.emf.kernel.StackOptionsData
	 * @generated
	 */
	EClass getStackOptionsData();

	/**
	 * Returns the meta object for the attribute '{@link com.sellazo.ide.debugger.kernel.ui.emf.kernel.StackOptionsData#isEnableGraph <em>Enable Graph</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Enable Graph</em>'.
	 * @see com.sellazo.ide.debugger.kernel.ui.emf.kernel.StackOptionsData#isEnableGraph()
	 * @see #getStackOptionsData()
	 * @generated
	 */
	EAttribute getStackOptionsData_EnableGraph();

	/**
	 * Returns the meta object for the attribute '{@link com.sellazo.ide.debugger.kernel.ui.emf.kernel.StackOptionsData#getUsageThreshold <em>Usage Threshold</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Usage Threshold</em>'.
	 * @see com.sellazo.ide.debugger.kernel.ui.emf.kernel.StackOptionsData#getUsageThreshold()
	 * @see #getStackOptionsData()
	 * @generated
	 */
	EAttribute getStackOptionsData_UsageThreshold();

	/**
	 * Returns the meta object for the attribute '{@link com.sellazo.ide.debugger.kernel.ui.emf.kernel.StackOptionsData#isWarnThresholdExceeded <em>Warn Threshold Exceeded</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Warn Threshold Exceeded</em>'.
	 * @see com.sellazo.ide.debugger.kernel.ui.emf.kernel.StackOptionsData#isWarnThresholdExceeded()
	 * @see #getStackOptionsData()
	 * @generated
	 */
	EAttribute getStackOptionsData_WarnThresholdExceeded();

	/**
	 * Returns the meta object for the attribute '{@link com.sellazo.ide.debugger.kernel.ui.emf.kernel.StackOptionsData#isWarnOutOfBounds <em>Warn Out Of Bounds</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Warn Out Of Bounds</em>'.
	 * @see com.sellazo.ide.debugger.kernel.ui.emf.kernel.StackOptionsData#isWarnOutOfBounds()
	 * @see #getStackOptionsData()
	 * @generated
	 */
	EAttribute getStackOptionsData_WarnOutOfBounds();

	/**
	 * Returns the meta object for the attribute '{@link com.sellazo.ide.debugger.kernel.ui.emf.kernel.StackOptionsData#isSPNotValidUntil <em>SP Not Valid Until</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>SP Not Valid Until</em>'.
	 * @see com.sellazo.ide.debugger.kernel.ui.emf.kernel.StackOptionsData#isSPNotValidUntil()
	 * @see #getStackOptionsData()
	 * @generated
	 */
	EAttribute getStackOptionsData_SPNotValidUntil();

	/**
	 * Returns the meta object for the attribute '{@link com.sellazo.ide.debugger.kernel.ui.emf.kernel.StackOptionsData#getSPNotValidUntilSymbol <em>SP Not Valid Until Symbol</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>SP Not Valid Until Symbol</em>'.
	 * @see com.sellazo.ide.debugger.kernel.ui.emf.kernel.StackOptionsData#getSPNotValidUntilSymbol()
	 * @see #getStackOptionsData()
	 * @generated
	 */
	EAttribute getStackOptionsData_SPNotValidUntilSymbol();

	/**
	 * Returns the meta object for the attribute '{@link com.sellazo.ide.debugger.kernel.ui.emf.kernel.StackOptionsData#isLogOnly <em>Log Only</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Log Only</em>'.
	 * @see com.sellazo.ide.debugger.kernel.ui.emf.kernel.StackOptionsData#isLogOnly()
	 * @see #getStackOptionsData()
	 * @generated
	 */
	EAttribute getStackOptionsData_LogOnly();

	/**
	 * Returns the meta object for the attribute '{@link com.sellazo.ide.debugger.kernel.ui.emf.kernel.StackOptionsData#isLimitStackDisplay <em>Limit Stack Display</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Limit Stack Display</em>'.
	 * @see com.sellazo.ide.debugger.kernel.ui.emf.kernel.StackOptionsData#isLimitStackDisplay()
	 * @see #getStackOptionsData()
	 * @generated
	 */
	EAttribute getStackOptionsData_LimitStackDisplay();

	/**
	 * Returns the meta object for the attribute '{@link com.sellazo.ide.debugger.kernel.ui.emf.kernel.StackOptionsData#getLimitStackDisplayBytes <em>Limit Stack Display Bytes</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Limit Stack Display Bytes</em>'.
	 * @see com.sellazo.ide.debugger.kernel.ui.emf.kernel.StackOptionsData#getLimitStackDisplayBytes()
	 * @see #getStackOptionsData()
	 * @generated
	 */
	EAttribute getStackOptionsData_LimitStackDisplayBytes();

	/**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	KernelFactory getKernelFactory();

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
	interface Literals
	{
		/**
		 * The meta object literal for the '{@link com.sellazo.ide.debugger.kernel.ui.emf.kernel.LibSupportProperties <em>Lib Support Properties</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.sellazo.ide.debugger.kernel.ui.emf.kernel.LibSupportProperties
		 * @see com.sellazo.ide.debugger.kernel.ui.emf.kernel.impl.KernelPackageImpl#getLibSupportProperties()
		 * @generated
		 */
		EClass LIB_SUPPORT_PROPERTIES = eINSTANCE.getLibSupportProperties();

		/**
		 * The meta object literal for the '<em><b>Redirect Stdout</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LIB_SUPPORT_PROPERTIES__REDIRECT_STDOUT = eINSTANCE.getLibSupportProperties_RedirectStdout();

		/**
		 * The meta object literal for the '<em><b>Redirect Stdin</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LIB_SUPPORT_PROPERTIES__REDIRECT_STDIN = eINSTANCE.getLibSupportProperties_RedirectStdin();

		/**
		 * The meta object literal for the '<em><b>Redirect Stderr</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LIB_SUPPORT_PROPERTIES__REDIRECT_STDERR = eINSTANCE.getLibSupportProperties_RedirectStderr();

		/**
		 * The meta object literal for the '<em><b>Redirect Stderr To Stdout</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LIB_SUPPORT_PROPERTIES__REDIRECT_STDERR_TO_STDOUT = eINSTANCE.getLibSupportProperties_RedirectStderrToStdout();

		/**
		 * The meta object literal for the '<em><b>Stdout File</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LIB_SUPPORT_PROPERTIES__STDOUT_FILE = eINSTANCE.getLibSupportProperties_StdoutFile();

		/**
		 * The meta object literal for the '<em><b>Stderr File</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LIB_SUPPORT_PROPERTIES__STDERR_FILE = eINSTANCE.getLibSupportProperties_StderrFile();

		/**
		 * The meta object literal for the '<em><b>Stdin File</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LIB_SUPPORT_PROPERTIES__STDIN_FILE = eINSTANCE.getLibSupportProperties_StdinFile();

		/**
		 * The meta object literal for the '<em><b>Echo Stdin In Log</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LIB_SUPPORT_PROPERTIES__ECHO_STDIN_IN_LOG = eINSTANCE.getLibSupportProperties_EchoStdinInLog();

		/**
		 * The meta object literal for the '<em><b>Show Target Terminated Message</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LIB_SUPPORT_PROPERTIES__SHOW_TARGET_TERMINATED_MESSAGE = eINSTANCE.getLibSupportProperties_ShowTargetTerminatedMessage();

		/**
		 * The meta object literal for the '<em><b>Show Target Reset Message</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute LIB_SUPPORT_PROPERTIES__SHOW_TARGET_RESET_MESSAGE = eINSTANCE.getLibSupportProperties_ShowTargetResetMessage();

		/**
		 * The meta object literal for the '{@link com.sellazo.ide.debugger.kernel.ui.emf.kernel.StackOptionsData <em>Stack Options Data</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.sellazo.ide.debugger.kernel.ui.emf.kernel.StackOptionsData
		 * @see com.sellazo.ide.debugger.kernel.ui.emf.kernel.impl.KernelPackageImpl#getStackOptionsData()
		 * @generated
		 */
		EClass STACK_OPTIONS_DATA = eINSTANCE.getStackOptionsData();

		/**
		 * The meta object literal for the '<em><b>Enable Graph</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute STACK_OPTIONS_DATA__ENABLE_GRAPH = eINSTANCE.getStackOptionsData_EnableGraph();

		/**
		 * The meta object literal for the '<em><b>Usage Threshold</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute STACK_OPTIONS_DATA__USAGE_THRESHOLD = eINSTANCE.getStackOptionsData_UsageThreshold();

		/**
		 * The meta object literal for the '<em><b>Warn Threshold Exceeded</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute STACK_OPTIONS_DATA__WARN_THRESHOLD_EXCEEDED = eINSTANCE.getStackOptionsData_WarnThresholdExceeded();

		/**
		 * The meta object literal for the '<em><b>Warn Out Of Bounds</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute STACK_OPTIONS_DATA__WARN_OUT_OF_BOUNDS = eINSTANCE.getStackOptionsData_WarnOutOfBounds();

		/**
		 * The meta object literal for the '<em><b>SP Not Valid Until</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute STACK_OPTIONS_DATA__SP_NOT_VALID_UNTIL = eINSTANCE.getStackOptionsData_SPNotValidUntil();

		/**
		 * The meta object literal for the '<em><b>SP Not Valid Until Symbol</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute STACK_OPTIONS_DATA__SP_NOT_VALID_UNTIL_SYMBOL = eINSTANCE.getStackOptionsData_SPNotValidUntilSymbol();

		/**
		 * The meta object literal for the '<em><b>Log Only</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute STACK_OPTIONS_DATA__LOG_ONLY = eINSTANCE.getStackOptionsData_LogOnly();

		/**
		 * The meta object literal for the '<em><b>Limit Stack Display</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute STACK_OPTIONS_DATA__LIMIT_STACK_DISPLAY = eINSTANCE.getStackOptionsData_LimitStackDisplay();

		/**
		 * The meta object literal for the '<em><b>Limit Stack Display Bytes</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute STACK_OPTIONS_DATA__LIMIT_STACK_DISPLAY_BYTES = eINSTANCE.getStackOptionsData_LimitStackDisplayBytes();

	}

} //KernelPackage
