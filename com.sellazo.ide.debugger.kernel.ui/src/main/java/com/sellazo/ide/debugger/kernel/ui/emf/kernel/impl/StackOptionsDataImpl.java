package com.sellazo.ide.debugger.kernel.ui.emf.kernel.impl;

import com.sellazo.ide.debugger.kernel.ui.emf.kernel.KernelPackage;
import com.sellazo.ide.debugger.kernel.ui.emf.kernel.StackOptionsData;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Stack Options Data</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.sellazo.ide.debugger.kernel.ui.emf.kernel.impl.StackOptionsDataImpl#isEnableGraph <em>Enable Graph</em>}</li>
 *   <li>{@link com.sellazo.ide.debugger.kernel.ui.emf.kernel.impl.StackOptionsDataImpl#getUsageThreshold <em>Usage Threshold</em>}</li>
 *   <li>{@link com.sellazo.ide.debugger.kernel.ui.emf.kernel.impl.StackOptionsDataImpl#isWarnThresholdExceeded <em>Warn Threshold Exceeded</em>}</li>
 *   <li>{@link com.sellazo.ide.debugger.kernel.ui.emf.kernel.impl.StackOptionsDataImpl#isWarnOutOfBounds <em>Warn Out Of Bounds</em>}</li>
 *   <li>{@link com.sellazo.ide.debugger.kernel.ui.emf.kernel.impl.StackOptionsDataImpl#isSPNotValidUntil <em>SP Not Valid Until</em>}</li>
 *   <li>{@link com.sellazo.ide.debugger.kernel.ui.emf.kernel.impl.StackOptionsDataImpl#getSPNotValidUntilSymbol <em>SP Not Valid Until Symbol</em>}</li>
 *   <li>{@link com.sellazo.ide.debugger.kernel.ui.emf.kernel.impl.StackOptionsDataImpl#isLogOnly <em>Log Only</em>}</li>
 *   <li>{@link com.sellazo.ide.debugger.kernel.ui.emf.kernel.impl.StackOptionsDataImpl#isLimitStackDisplay <em>Limit Stack Display</em>}</li>
 *   <li>{@link com.sellazo.ide.debugger.kernel.ui.emf.kernel.impl.StackOptionsDataImpl#getLimitStackDisplayBytes <em>Limit Stack Display Bytes</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class StackOptionsDataImpl extends EObjectImpl implements StackOptionsData {
	/**
	 * The default value of the '{@link #isEnableGraph() <em>Enable Graph</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isEnableGraph()
	 * @generated
	 * @ordered
	 */
	protected static final boolean ENABLE_GRAPH_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isEnableGraph() <em>Enable Graph</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isEnableGraph()
	 * @generated
	 * @ordered
	 */
	protected boolean enableGraph = ENABLE_GRAPH_EDEFAULT;

	/**
	 * The default value of the '{@link #getUsageThreshold() <em>Usage Threshold</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUsageThreshold()
	 * @generated
	 * @ordered
	 */
	protected static final int USAGE_THRESHOLD_EDEFAULT = 90;

	/**
	 * The cached value of the '{@link #getUsageThreshold() <em>Usage Threshold</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUsageThreshold()
	 * @generated
	 * @ordered
	 */
	protected int usageThreshold = USAGE_THRESHOLD_EDEFAULT;

	/**
	 * The default value of the '{@link #isWarnThresholdExceeded() <em>Warn Threshold Exceeded</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isWarnThresholdExceeded()
	 * @generated
	 * @ordered
	 */
	protected static final boolean WARN_THRESHOLD_EXCEEDED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isWarnThresholdExceeded() <em>Warn Threshold Exceeded</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isWarnThresholdExceeded()
	 * @generated
	 * @ordered
	 */
	protected boolean warnThresholdExceeded = WARN_THRESHOLD_EXCEEDED_EDEFAULT;

	/**
	 * The default value of the '{@link #isWarnOutOfBounds() <em>Warn Out Of Bounds</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isWarnOutOfBounds()
	 * @generated
	 * @ordered
	 */
	protected static final boolean WARN_OUT_OF_BOUNDS_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isWarnOutOfBounds() <em>Warn Out Of Bounds</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isWarnOutOfBounds()
	 * @generated
	 * @ordered
	 */
	protected boolean warnOutOfBounds = WARN_OUT_OF_BOUNDS_EDEFAULT;

	/**
	 * The default value of the '{@link #isSPNotValidUntil() <em>SP Not Valid Until</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSPNotValidUntil()
	 * @generated
	 * @ordered
	 */
	protected static final boolean SP_NOT_VALID_UNTIL_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isSPNotValidUntil() <em>SP Not Valid Until</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSPNotValidUntil()
	 * @generated
	 * @ordered
	 */
	protected boolean spNotValidUntil = SP_NOT_VALID_UNTIL_EDEFAULT;

	/**
	 * The default value of the '{@link #getSPNotValidUntilSymbol() <em>SP Not Valid Until Symbol</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSPNotValidUntilSymbol()
	 * @generated
	 * @ordered
	 */
	protected static final String SP_NOT_VALID_UNTIL_SYMBOL_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSPNotValidUntilSymbol() <em>SP Not Valid Until Symbol</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSPNotValidUntilSymbol()
	 * @generated
	 * @ordered
	 */
	protected String spNotValidUntilSymbol = SP_NOT_VALID_UNTIL_SYMBOL_EDEFAULT;

	/**
	 * The default value of the '{@link #isLogOnly() <em>Log Only</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isLogOnly()
	 * @generated
	 * @ordered
	 */
	protected static final boolean LOG_ONLY_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isLogOnly() <em>Log Only</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isLogOnly()
	 * @generated
	 * @ordered
	 */
	protected boolean logOnly = LOG_ONLY_EDEFAULT;

	/**
	 * The default value of the '{@link #isLimitStackDisplay() <em>Limit Stack Display</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isLimitStackDisplay()
	 * @generated
	 * @ordered
	 */
	protected static final boolean LIMIT_STACK_DISPLAY_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isLimitStackDisplay() <em>Limit Stack Display</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isLimitStackDisplay()
	 * @generated
	 * @ordered
	 */
	protected boolean limitStackDisplay = LIMIT_STACK_DISPLAY_EDEFAULT;

	/**
	 * The default value of the '{@link #getLimitStackDisplayBytes() <em>Limit Stack Display Bytes</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLimitStackDisplayBytes()
	 * @generated
	 * @ordered
	 */
	protected static final int LIMIT_STACK_DISPLAY_BYTES_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getLimitStackDisplayBytes() <em>Limit Stack Display Bytes</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLimitStackDisplayBytes()
	 * @generated
	 * @ordered
	 */
	protected int limitStackDisplayBytes = LIMIT_STACK_DISPLAY_BYTES_EDEFAULT;

	protected StackOptionsDataImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return KernelPackage.Literals.STACK_OPTIONS_DATA;
	}

	@Override
	public boolean isEnableGraph() {
		return enableGraph;
	}

	@Override
	public void setEnableGraph(boolean newEnableGraph) {
		boolean oldEnableGraph = enableGraph;
		enableGraph = newEnableGraph;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldEnableGraph, enableGraph));
	}

	@Override
	public int getUsageThreshold() {
		return usageThreshold;
	}

	@Override
	public void setUsageThreshold(int newUsageThreshold) {
		int oldUsageThreshold = usageThreshold;
		usageThreshold = newUsageThreshold;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldUsageThreshold, usageThreshold));
	}

	@Override
	public boolean isWarnThresholdExceeded() {
		return warnThresholdExceeded;
	}

	@Override
	public void setWarnThresholdExceeded(boolean newWarnThresholdExceeded) {
		boolean oldWarnThresholdExceeded = warnThresholdExceeded;
		warnThresholdExceeded = newWarnThresholdExceeded;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldWarnThresholdExceeded, warnThresholdExceeded));
	}

	@Override
	public boolean isWarnOutOfBounds() {
		return warnOutOfBounds;
	}

	@Override
	public void setWarnOutOfBounds(boolean newWarnOutOfBounds) {
		boolean oldWarnOutOfBounds = warnOutOfBounds;
		warnOutOfBounds = newWarnOutOfBounds;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldWarnOutOfBounds, warnOutOfBounds));
	}

	@Override
	public boolean isSPNotValidUntil() {
		return spNotValidUntil;
	}

	@Override
	public void setSPNotValidUntil(boolean newSPNotValidUntil) {
		boolean oldSPNotValidUntil = spNotValidUntil;
		spNotValidUntil = newSPNotValidUntil;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldSPNotValidUntil, spNotValidUntil));
	}

	@Override
	public String getSPNotValidUntilSymbol() {
		return spNotValidUntilSymbol;
	}

	@Override
	public void setSPNotValidUntilSymbol(String newSPNotValidUntilSymbol) {
		String oldSPNotValidUntilSymbol = spNotValidUntilSymbol;
		spNotValidUntilSymbol = newSPNotValidUntilSymbol;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldSPNotValidUntilSymbol, spNotValidUntilSymbol));
	}

	@Override
	public boolean isLogOnly() {
		return logOnly;
	}

	@Override
	public void setLogOnly(boolean newLogOnly) {
		boolean oldLogOnly = logOnly;
		logOnly = newLogOnly;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldLogOnly, logOnly));
	}

	@Override
	public boolean isLimitStackDisplay() {
		return limitStackDisplay;
	}

	@Override
	public void setLimitStackDisplay(boolean newLimitStackDisplay) {
		boolean oldLimitStackDisplay = limitStackDisplay;
		limitStackDisplay = newLimitStackDisplay;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldLimitStackDisplay, limitStackDisplay));
	}

	@Override
	public int getLimitStackDisplayBytes() {
		return limitStackDisplayBytes;
	}

	@Override
	public void setLimitStackDisplayBytes(int newLimitStackDisplayBytes) {
		int oldLimitStackDisplayBytes = limitStackDisplayBytes;
		limitStackDisplayBytes = newLimitStackDisplayBytes;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldLimitStackDisplayBytes, limitStackDisplayBytes));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return isEnableGraph();
			case 1:
				return getUsageThreshold();
			case 2:
				return isWarnThresholdExceeded();
			case 3:
				return isWarnOutOfBounds();
			case 4:
				return isSPNotValidUntil();
			case 5:
				return getSPNotValidUntilSymbol();
			case 6:
				return isLogOnly();
			case 7:
				return isLimitStackDisplay();
			case 8:
				return getLimitStackDisplayBytes();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setEnableGraph((Boolean)newValue);
				return;
			case 1:
				setUsageThreshold((Integer)newValue);
				return;
			case 2:
				setWarnThresholdExceeded((Boolean)newValue);
				return;
			case 3:
				setWarnOutOfBounds((Boolean)newValue);
				return;
			case 4:
				setSPNotValidUntil((Boolean)newValue);
				return;
			case 5:
				setSPNotValidUntilSymbol((String)newValue);
				return;
			case 6:
				setLogOnly((Boolean)newValue);
				return;
			case 7:
				setLimitStackDisplay((Boolean)newValue);
				return;
			case 8:
				setLimitStackDisplayBytes((Integer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setEnableGraph(ENABLE_GRAPH_EDEFAULT);
				return;
			case 1:
				setUsageThreshold(USAGE_THRESHOLD_EDEFAULT);
				return;
			case 2:
				setWarnThresholdExceeded(WARN_THRESHOLD_EXCEEDED_EDEFAULT);
				return;
			case 3:
				setWarnOutOfBounds(WARN_OUT_OF_BOUNDS_EDEFAULT);
				return;
			case 4:
				setSPNotValidUntil(SP_NOT_VALID_UNTIL_EDEFAULT);
				return;
			case 5:
				setSPNotValidUntilSymbol(SP_NOT_VALID_UNTIL_SYMBOL_EDEFAULT);
				return;
			case 6:
				setLogOnly(LOG_ONLY_EDEFAULT);
				return;
			case 7:
				setLimitStackDisplay(LIMIT_STACK_DISPLAY_EDEFAULT);
				return;
			case 8:
				setLimitStackDisplayBytes(LIMIT_STACK_DISPLAY_BYTES_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return enableGraph != ENABLE_GRAPH_EDEFAULT;
			case 1:
				return usageThreshold != USAGE_THRESHOLD_EDEFAULT;
			case 2:
				return warnThresholdExceeded != WARN_THRESHOLD_EXCEEDED_EDEFAULT;
			case 3:
				return warnOutOfBounds != WARN_OUT_OF_BOUNDS_EDEFAULT;
			case 4:
				return spNotValidUntil != SP_NOT_VALID_UNTIL_EDEFAULT;
			case 5:
				return SP_NOT_VALID_UNTIL_SYMBOL_EDEFAULT == null ? spNotValidUntilSymbol != null : !SP_NOT_VALID_UNTIL_SYMBOL_EDEFAULT.equals(spNotValidUntilSymbol);
			case 6:
				return logOnly != LOG_ONLY_EDEFAULT;
			case 7:
				return limitStackDisplay != LIMIT_STACK_DISPLAY_EDEFAULT;
			case 8:
				return limitStackDisplayBytes != LIMIT_STACK_DISPLAY_BYTES_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (EnableGraph: "); //$NON-NLS-1$
		result.append(enableGraph);
		result.append(", UsageThreshold: "); //$NON-NLS-1$
		result.append(usageThreshold);
		result.append(", WarnThresholdExceeded: "); //$NON-NLS-1$
		result.append(warnThresholdExceeded);
		result.append(", WarnOutOfBounds: "); //$NON-NLS-1$
		result.append(warnOutOfBounds);
		result.append(", SPNotValidUntil: "); //$NON-NLS-1$
		result.append(spNotValidUntil);
		result.append(", SPNotValidUntilSymbol: "); //$NON-NLS-1$
		result.append(spNotValidUntilSymbol);
		result.append(", LogOnly: "); //$NON-NLS-1$
		result.append(logOnly);
		result.append(", LimitStackDisplay: "); //$NON-NLS-1$
		result.append(limitStackDisplay);
		result.append(", LimitStackDisplayBytes: "); //$NON-NLS-1$
		result.append(limitStackDisplayBytes);
		result.append(')');
		return result.toString();
	}

} //StackOptionsDataImpl
