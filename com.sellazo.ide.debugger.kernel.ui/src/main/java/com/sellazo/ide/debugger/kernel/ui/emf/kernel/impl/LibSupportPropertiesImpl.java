package com.sellazo.ide.debugger.kernel.ui.emf.kernel.impl;

import com.sellazo.ide.debugger.kernel.ui.emf.kernel.KernelPackage;
import com.sellazo.ide.debugger.kernel.ui.emf.kernel.LibSupportProperties;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Lib Support Properties</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.sellazo.ide.debugger.kernel.ui.emf.kernel.impl.LibSupportPropertiesImpl#isRedirectStdout <em>Redirect Stdout</em>}</li>
 *   <li>{@link com.sellazo.ide.debugger.kernel.ui.emf.kernel.impl.LibSupportPropertiesImpl#isRedirectStdin <em>Redirect Stdin</em>}</li>
 *   <li>{@link com.sellazo.ide.debugger.kernel.ui.emf.kernel.impl.LibSupportPropertiesImpl#isRedirectStderr <em>Redirect Stderr</em>}</li>
 *   <li>{@link com.sellazo.ide.debugger.kernel.ui.emf.kernel.impl.LibSupportPropertiesImpl#isRedirectStderrToStdout <em>Redirect Stderr To Stdout</em>}</li>
 *   <li>{@link com.sellazo.ide.debugger.kernel.ui.emf.kernel.impl.LibSupportPropertiesImpl#getStdoutFile <em>Stdout File</em>}</li>
 *   <li>{@link com.sellazo.ide.debugger.kernel.ui.emf.kernel.impl.LibSupportPropertiesImpl#getStderrFile <em>Stderr File</em>}</li>
 *   <li>{@link com.sellazo.ide.debugger.kernel.ui.emf.kernel.impl.LibSupportPropertiesImpl#getStdinFile <em>Stdin File</em>}</li>
 *   <li>{@link com.sellazo.ide.debugger.kernel.ui.emf.kernel.impl.LibSupportPropertiesImpl#isEchoStdinInLog <em>Echo Stdin In Log</em>}</li>
 *   <li>{@link com.sellazo.ide.debugger.kernel.ui.emf.kernel.impl.LibSupportPropertiesImpl#isShowTargetTerminatedMessage <em>Show Target Terminated Message</em>}</li>
 *   <li>{@link com.sellazo.ide.debugger.kernel.ui.emf.kernel.impl.LibSupportPropertiesImpl#isShowTargetResetMessage <em>Show Target Reset Message</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class LibSupportPropertiesImpl extends EObjectImpl implements LibSupportProperties {
	/**
	 * The default value of the '{@link #isRedirectStdout() <em>Redirect Stdout</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isRedirectStdout()
	 * @generated
	 * @ordered
	 */
	protected static final boolean REDIRECT_STDOUT_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isRedirectStdout() <em>Redirect Stdout</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isRedirectStdout()
	 * @generated
	 * @ordered
	 */
	protected boolean redirectStdout = REDIRECT_STDOUT_EDEFAULT;

	/**
	 * The default value of the '{@link #isRedirectStdin() <em>Redirect Stdin</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isRedirectStdin()
	 * @generated
	 * @ordered
	 */
	protected static final boolean REDIRECT_STDIN_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isRedirectStdin() <em>Redirect Stdin</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isRedirectStdin()
	 * @generated
	 * @ordered
	 */
	protected boolean redirectStdin = REDIRECT_STDIN_EDEFAULT;

	/**
	 * The default value of the '{@link #isRedirectStderr() <em>Redirect Stderr</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isRedirectStderr()
	 * @generated
	 * @ordered
	 */
	protected static final boolean REDIRECT_STDERR_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isRedirectStderr() <em>Redirect Stderr</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isRedirectStderr()
	 * @generated
	 * @ordered
	 */
	protected boolean redirectStderr = REDIRECT_STDERR_EDEFAULT;

	/**
	 * The default value of the '{@link #isRedirectStderrToStdout() <em>Redirect Stderr To Stdout</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isRedirectStderrToStdout()
	 * @generated
	 * @ordered
	 */
	protected static final boolean REDIRECT_STDERR_TO_STDOUT_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isRedirectStderrToStdout() <em>Redirect Stderr To Stdout</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isRedirectStderrToStdout()
	 * @generated
	 * @ordered
	 */
	protected boolean redirectStderrToStdout = REDIRECT_STDERR_TO_STDOUT_EDEFAULT;

	/**
	 * The default value of the '{@link #getStdoutFile() <em>Stdout File</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getStdoutFile()
	 * @generated
	 * @ordered
	 */
	protected static final String STDOUT_FILE_EDEFAULT = "stdout.txt"; //$NON-NLS-1$

	/**
	 * The cached value of the '{@link #getStdoutFile() <em>Stdout File</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getStdoutFile()
	 * @generated
	 * @ordered
	 */
	protected String stdoutFile = STDOUT_FILE_EDEFAULT;

	/**
	 * The default value of the '{@link #getStderrFile() <em>Stderr File</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getStderrFile()
	 * @generated
	 * @ordered
	 */
	protected static final String STDERR_FILE_EDEFAULT = "stderr.txt"; //$NON-NLS-1$

	/**
	 * The cached value of the '{@link #getStderrFile() <em>Stderr File</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getStderrFile()
	 * @generated
	 * @ordered
	 */
	protected String stderrFile = STDERR_FILE_EDEFAULT;

	/**
	 * The default value of the '{@link #getStdinFile() <em>Stdin File</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getStdinFile()
	 * @generated
	 * @ordered
	 */
	protected static final String STDIN_FILE_EDEFAULT = "stdin.txt"; //$NON-NLS-1$

	/**
	 * The cached value of the '{@link #getStdinFile() <em>Stdin File</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getStdinFile()
	 * @generated
	 * @ordered
	 */
	protected String stdinFile = STDIN_FILE_EDEFAULT;

	/**
	 * The default value of the '{@link #isEchoStdinInLog() <em>Echo Stdin In Log</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isEchoStdinInLog()
	 * @generated
	 * @ordered
	 */
	protected static final boolean ECHO_STDIN_IN_LOG_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isEchoStdinInLog() <em>Echo Stdin In Log</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isEchoStdinInLog()
	 * @generated
	 * @ordered
	 */
	protected boolean echoStdinInLog = ECHO_STDIN_IN_LOG_EDEFAULT;

	/**
	 * The default value of the '{@link #isShowTargetTerminatedMessage() <em>Show Target Terminated Message</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isShowTargetTerminatedMessage()
	 * @generated
	 * @ordered
	 */
	protected static final boolean SHOW_TARGET_TERMINATED_MESSAGE_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #isShowTargetTerminatedMessage() <em>Show Target Terminated Message</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isShowTargetTerminatedMessage()
	 * @generated
	 * @ordered
	 */
	protected boolean showTargetTerminatedMessage = SHOW_TARGET_TERMINATED_MESSAGE_EDEFAULT;

	/**
	 * The default value of the '{@link #isShowTargetResetMessage() <em>Show Target Reset Message</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isShowTargetResetMessage()
	 * @generated
	 * @ordered
	 */
	protected static final boolean SHOW_TARGET_RESET_MESSAGE_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #isShowTargetResetMessage() <em>Show Target Reset Message</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isShowTargetResetMessage()
	 * @generated
	 * @ordered
	 */
	protected boolean showTargetResetMessage = SHOW_TARGET_RESET_MESSAGE_EDEFAULT;

	protected LibSupportPropertiesImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return KernelPackage.Literals.LIB_SUPPORT_PROPERTIES;
	}

	@Override
	public boolean isRedirectStdout() {
		return redirectStdout;
	}

	@Override
	public void setRedirectStdout(boolean newRedirectStdout) {
		boolean oldRedirectStdout = redirectStdout;
		redirectStdout = newRedirectStdout;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldRedirectStdout, redirectStdout));
	}

	@Override
	public boolean isRedirectStdin() {
		return redirectStdin;
	}

	@Override
	public void setRedirectStdin(boolean newRedirectStdin) {
		boolean oldRedirectStdin = redirectStdin;
		redirectStdin = newRedirectStdin;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldRedirectStdin, redirectStdin));
	}

	@Override
	public boolean isRedirectStderr() {
		return redirectStderr;
	}

	@Override
	public void setRedirectStderr(boolean newRedirectStderr) {
		boolean oldRedirectStderr = redirectStderr;
		redirectStderr = newRedirectStderr;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldRedirectStderr, redirectStderr));
	}

	@Override
	public boolean isRedirectStderrToStdout() {
		return redirectStderrToStdout;
	}

	@Override
	public void setRedirectStderrToStdout(boolean newRedirectStderrToStdout) {
		boolean oldRedirectStderrToStdout = redirectStderrToStdout;
		redirectStderrToStdout = newRedirectStderrToStdout;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldRedirectStderrToStdout, redirectStderrToStdout));
	}

	@Override
	public String getStdoutFile() {
		return stdoutFile;
	}

	@Override
	public void setStdoutFile(String newStdoutFile) {
		String oldStdoutFile = stdoutFile;
		stdoutFile = newStdoutFile;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldStdoutFile, stdoutFile));
	}

	@Override
	public String getStderrFile() {
		return stderrFile;
	}

	@Override
	public void setStderrFile(String newStderrFile) {
		String oldStderrFile = stderrFile;
		stderrFile = newStderrFile;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldStderrFile, stderrFile));
	}

	@Override
	public String getStdinFile() {
		return stdinFile;
	}

	@Override
	public void setStdinFile(String newStdinFile) {
		String oldStdinFile = stdinFile;
		stdinFile = newStdinFile;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldStdinFile, stdinFile));
	}

	@Override
	public boolean isEchoStdinInLog() {
		return echoStdinInLog;
	}

	@Override
	public void setEchoStdinInLog(boolean newEchoStdinInLog) {
		boolean oldEchoStdinInLog = echoStdinInLog;
		echoStdinInLog = newEchoStdinInLog;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldEchoStdinInLog, echoStdinInLog));
	}

	@Override
	public boolean isShowTargetTerminatedMessage() {
		return showTargetTerminatedMessage;
	}

	@Override
	public void setShowTargetTerminatedMessage(boolean newShowTargetTerminatedMessage) {
		boolean oldShowTargetTerminatedMessage = showTargetTerminatedMessage;
		showTargetTerminatedMessage = newShowTargetTerminatedMessage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldShowTargetTerminatedMessage, showTargetTerminatedMessage));
	}

	@Override
	public boolean isShowTargetResetMessage() {
		return showTargetResetMessage;
	}

	@Override
	public void setShowTargetResetMessage(boolean newShowTargetResetMessage) {
		boolean oldShowTargetResetMessage = showTargetResetMessage;
		showTargetResetMessage = newShowTargetResetMessage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldShowTargetResetMessage, showTargetResetMessage));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return isRedirectStdout();
			case 1:
				return isRedirectStdin();
			case 2:
				return isRedirectStderr();
			case 3:
				return isRedirectStderrToStdout();
			case 4:
				return getStdoutFile();
			case 5:
				return getStderrFile();
			case 6:
				return getStdinFile();
			case 7:
				return isEchoStdinInLog();
			case 8:
				return isShowTargetTerminatedMessage();
			case 9:
				return isShowTargetResetMessage();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setRedirectStdout((Boolean)newValue);
				return;
			case 1:
				setRedirectStdin((Boolean)newValue);
				return;
			case 2:
				setRedirectStderr((Boolean)newValue);
				return;
			case 3:
				setRedirectStderrToStdout((Boolean)newValue);
				return;
			case 4:
				setStdoutFile((String)newValue);
				return;
			case 5:
				setStderrFile((String)newValue);
				return;
			case 6:
				setStdinFile((String)newValue);
				return;
			case 7:
				setEchoStdinInLog((Boolean)newValue);
				return;
			case 8:
				setShowTargetTerminatedMessage((Boolean)newValue);
				return;
			case 9:
				setShowTargetResetMessage((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setRedirectStdout(REDIRECT_STDOUT_EDEFAULT);
				return;
			case 1:
				setRedirectStdin(REDIRECT_STDIN_EDEFAULT);
				return;
			case 2:
				setRedirectStderr(REDIRECT_STDERR_EDEFAULT);
				return;
			case 3:
				setRedirectStderrToStdout(REDIRECT_STDERR_TO_STDOUT_EDEFAULT);
				return;
			case 4:
				setStdoutFile(STDOUT_FILE_EDEFAULT);
				return;
			case 5:
				setStderrFile(STDERR_FILE_EDEFAULT);
				return;
			case 6:
				setStdinFile(STDIN_FILE_EDEFAULT);
				return;
			case 7:
				setEchoStdinInLog(ECHO_STDIN_IN_LOG_EDEFAULT);
				return;
			case 8:
				setShowTargetTerminatedMessage(SHOW_TARGET_TERMINATED_MESSAGE_EDEFAULT);
				return;
			case 9:
				setShowTargetResetMessage(SHOW_TARGET_RESET_MESSAGE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return redirectStdout != REDIRECT_STDOUT_EDEFAULT;
			case 1:
				return redirectStdin != REDIRECT_STDIN_EDEFAULT;
			case 2:
				return redirectStderr != REDIRECT_STDERR_EDEFAULT;
			case 3:
				return redirectStderrToStdout != REDIRECT_STDERR_TO_STDOUT_EDEFAULT;
			case 4:
				return STDOUT_FILE_EDEFAULT == null ? stdoutFile != null : !STDOUT_FILE_EDEFAULT.equals(stdoutFile);
			case 5:
				return STDERR_FILE_EDEFAULT == null ? stderrFile != null : !STDERR_FILE_EDEFAULT.equals(stderrFile);
			case 6:
				return STDIN_FILE_EDEFAULT == null ? stdinFile != null : !STDIN_FILE_EDEFAULT.equals(stdinFile);
			case 7:
				return echoStdinInLog != ECHO_STDIN_IN_LOG_EDEFAULT;
			case 8:
				return showTargetTerminatedMessage != SHOW_TARGET_TERMINATED_MESSAGE_EDEFAULT;
			case 9:
				return showTargetResetMessage != SHOW_TARGET_RESET_MESSAGE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (redirectStdout: "); //$NON-NLS-1$
		result.append(redirectStdout);
		result.append(", redirectStdin: "); //$NON-NLS-1$
		result.append(redirectStdin);
		result.append(", redirectStderr: "); //$NON-NLS-1$
		result.append(redirectStderr);
		result.append(", redirectStderrToStdout: "); //$NON-NLS-1$
		result.append(redirectStderrToStdout);
		result.append(", stdoutFile: "); //$NON-NLS-1$
		result.append(stdoutFile);
		result.append(", stderrFile: "); //$NON-NLS-1$
		result.append(stderrFile);
		result.append(", stdinFile: "); //$NON-NLS-1$
		result.append(stdinFile);
		result.append(", echoStdinInLog: "); //$NON-NLS-1$
		result.append(echoStdinInLog);
		result.append(", showTargetTerminatedMessage: "); //$NON-NLS-1$
		result.append(showTargetTerminatedMessage);
		result.append(", showTargetResetMessage: "); //$NON-NLS-1$
		result.append(showTargetResetMessage);
		result.append(')');
		return result.toString();
	}

} //LibSupportPropertiesImpl
