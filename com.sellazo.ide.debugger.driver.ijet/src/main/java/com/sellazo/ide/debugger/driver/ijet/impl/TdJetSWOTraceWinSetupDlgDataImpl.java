package com.sellazo.ide.debugger.driver.ijet.impl;

import com.sellazo.ide.debugger.driver.ijet.IjetDriverServicePackage;
import com.sellazo.ide.debugger.driver.ijet.TdJetSWOTraceWinSetupDlgData;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RuntimeServiceObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Td Jet SWO Trace Win Setup Dlg Data</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.sellazo.ide.debugger.driver.ijet.impl.TdJetSWOTraceWinSetupDlgDataImpl#isEventEXC
 * <em>Event EXC</em>}</li>
 * <li>{@link com.sellazo.ide.debugger.driver.ijet.impl.TdJetSWOTraceWinSetupDlgDataImpl#isItmLog
 * <em>Itm Log</em>}</li>
 * <li>{@link com.sellazo.ide.debugger.driver.ijet.impl.TdJetSWOTraceWinSetupDlgDataImpl#isPcSampling
 * <em>Pc Sampling</em>}</li>
 * <li>{@link com.sellazo.ide.debugger.driver.ijet.impl.TdJetSWOTraceWinSetupDlgDataImpl#isInterruptLog
 * <em>Interrupt Log</em>}</li>
 * <li>{@link com.sellazo.ide.debugger.driver.ijet.impl.TdJetSWOTraceWinSetupDlgDataImpl#isEventFOLD
 * <em>Event FOLD</em>}</li>
 * <li>{@link com.sellazo.ide.debugger.driver.ijet.impl.TdJetSWOTraceWinSetupDlgDataImpl#isEventSLEEP
 * <em>Event SLEEP</em>}</li>
 * <li>{@link com.sellazo.ide.debugger.driver.ijet.impl.TdJetSWOTraceWinSetupDlgDataImpl#isEventCPI
 * <em>Event CPI</em>}</li>
 * <li>{@link com.sellazo.ide.debugger.driver.ijet.impl.TdJetSWOTraceWinSetupDlgDataImpl#isEventLSU
 * <em>Event LSU</em>}</li>
 * </ul>
 */
public class TdJetSWOTraceWinSetupDlgDataImpl extends RuntimeServiceObjectImpl
		implements TdJetSWOTraceWinSetupDlgData
{
	/**
	 * The default value of the '{@link #isEventEXC() <em>Event EXC</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #isEventEXC()
	 */
	protected static final boolean EVENT_EXC_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isEventEXC() <em>Event EXC</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #isEventEXC()
	 */
	protected boolean eventEXC = EVENT_EXC_EDEFAULT;

	/**
	 * The default value of the '{@link #isItmLog() <em>Itm Log</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #isItmLog()
	 */
	protected static final boolean ITM_LOG_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isItmLog() <em>Itm Log</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #isItmLog()
	 */
	protected boolean itmLog = ITM_LOG_EDEFAULT;

	/**
	 * The default value of the '{@link #isPcSampling() <em>Pc Sampling</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #isPcSampling()
	 */
	protected static final boolean PC_SAMPLING_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isPcSampling() <em>Pc Sampling</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #isPcSampling()
	 */
	protected boolean pcSampling = PC_SAMPLING_EDEFAULT;

	/**
	 * The default value of the '{@link #isInterruptLog() <em>Interrupt Log</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #isInterruptLog()
	 */
	protected static final boolean INTERRUPT_LOG_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isInterruptLog() <em>Interrupt Log</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #isInterruptLog()
	 */
	protected boolean interruptLog = INTERRUPT_LOG_EDEFAULT;

	/**
	 * The default value of the '{@link #isEventFOLD() <em>Event FOLD</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #isEventFOLD()
	 */
	protected static final boolean EVENT_FOLD_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isEventFOLD() <em>Event FOLD</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #isEventFOLD()
	 */
	protected boolean eventFOLD = EVENT_FOLD_EDEFAULT;

	/**
	 * The default value of the '{@link #isEventSLEEP() <em>Event SLEEP</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #isEventSLEEP()
	 */
	protected static final boolean EVENT_SLEEP_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isEventSLEEP() <em>Event SLEEP</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #isEventSLEEP()
	 */
	protected boolean eventSLEEP = EVENT_SLEEP_EDEFAULT;

	/**
	 * The default value of the '{@link #isEventCPI() <em>Event CPI</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #isEventCPI()
	 */
	protected static final boolean EVENT_CPI_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isEventCPI() <em>Event CPI</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #isEventCPI()
	 */
	protected boolean eventCPI = EVENT_CPI_EDEFAULT;

	/**
	 * The default value of the '{@link #isEventLSU() <em>Event LSU</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #isEventLSU()
	 */
	protected static final boolean EVENT_LSU_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isEventLSU() <em>Event LSU</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #isEventLSU()
	 */
	protected boolean eventLSU = EVENT_LSU_EDEFAULT;

	/**
	 * Instances are built only from this package or subclasses, since the constructor is
	 * protected; the eight flags start at their false defaults.
	 */
	protected TdJetSWOTraceWinSetupDlgDataImpl()
	{
		super();
	}

	@Override
	protected EClass eStaticClass()
	{
		// The feature IDs 2 to 9 used below must match the positions this class gives its
		// attributes in the package, after the two features held by the superclass.
		return IjetDriverServicePackage.Literals.TD_JET_SWO_TRACE_WIN_SETUP_DLG_DATA;
	}

	public boolean isEventEXC()
	{
		return eventEXC;
	}

	/**
	 * The notification is sent even when the new value equals the old one, so listeners may see a
	 * SET whose old and new values are the same.
	 */
	public void setEventEXC(boolean newEventEXC)
	{
		// The old value is captured before the assignment so the notification can report both
		// sides of the change.
		boolean oldEventEXC = eventEXC;
		eventEXC = newEventEXC;
		// Building the notification is skipped when nothing listens, so a plain set costs only the
		// assignment.
		if (eNotificationRequired())
			eNotify(
					new ENotificationImpl(this, Notification.SET,
							2,
							oldEventEXC, eventEXC));
	}

	public boolean isItmLog()
	{
		return itmLog;
	}

	public void setItmLog(boolean newItmLog)
	{
		boolean oldItmLog = itmLog;
		itmLog = newItmLog;
		if (eNotificationRequired())
			eNotify(
					new ENotificationImpl(this, Notification.SET,
							3,
							oldItmLog, itmLog));
	}

	public boolean isPcSampling()
	{
		return pcSampling;
	}

	public void setPcSampling(boolean newPcSampling)
	{
		boolean oldPcSampling = pcSampling;
		pcSampling = newPcSampling;
		if (eNotificationRequired())
			eNotify(
					new ENotificationImpl(this, Notification.SET,
							4,
							oldPcSampling, pcSampling));
	}

	public boolean isInterruptLog()
	{
		return interruptLog;
	}

	public void setInterruptLog(boolean newInterruptLog)
	{
		boolean oldInterruptLog = interruptLog;
		interruptLog = newInterruptLog;
		if (eNotificationRequired())
			eNotify(
					new ENotificationImpl(this, Notification.SET,
							5,
							oldInterruptLog, interruptLog));
	}

	public boolean isEventFOLD()
	{
		return eventFOLD;
	}

	public void setEventFOLD(boolean newEventFOLD)
	{
		boolean oldEventFOLD = eventFOLD;
		eventFOLD = newEventFOLD;
		if (eNotificationRequired())
			eNotify(
					new ENotificationImpl(this, Notification.SET,
							6,
							oldEventFOLD, eventFOLD));
	}

	public boolean isEventSLEEP()
	{
		return eventSLEEP;
	}

	public void setEventSLEEP(boolean newEventSLEEP)
	{
		boolean oldEventSLEEP = eventSLEEP;
		eventSLEEP = newEventSLEEP;
		if (eNotificationRequired())
			eNotify(
					new ENotificationImpl(this, Notification.SET,
							7,
							oldEventSLEEP, eventSLEEP));
	}

	public boolean isEventCPI()
	{
		return eventCPI;
	}

	public void setEventCPI(boolean newEventCPI)
	{
		boolean oldEventCPI = eventCPI;
		eventCPI = newEventCPI;
		if (eNotificationRequired())
			eNotify(
					new ENotificationImpl(this, Notification.SET,
							8,
							oldEventCPI, eventCPI));
	}

	public boolean isEventLSU()
	{
		return eventLSU;
	}

	public void setEventLSU(boolean newEventLSU)
	{
		boolean oldEventLSU = eventLSU;
		eventLSU = newEventLSU;
		if (eNotificationRequired())
			eNotify(
					new ENotificationImpl(this, Notification.SET,
							9,
							oldEventLSU, eventLSU));
	}

	/**
	 * Reflective read; the boolean result is autoboxed to Boolean, and IDs not listed here fall
	 * through to the superclass.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
			case IjetDriverServicePackage.TD_JET_SWO_TRACE_WIN_SETUP_DLG_DATA__EVENT_EXC:
				return isEventEXC();
			case IjetDriverServicePackage.TD_JET_SWO_TRACE_WIN_SETUP_DLG_DATA__ITM_LOG:
				return isItmLog();
			case IjetDriverServicePackage.TD_JET_SWO_TRACE_WIN_SETUP_DLG_DATA__PC_SAMPLING:
				return isPcSampling();
			case IjetDriverServicePackage.TD_JET_SWO_TRACE_WIN_SETUP_DLG_DATA__INTERRUPT_LOG:
				return isInterruptLog();
			case IjetDriverServicePackage.TD_JET_SWO_TRACE_WIN_SETUP_DLG_DATA__EVENT_FOLD:
				return isEventFOLD();
			case IjetDriverServicePackage.TD_JET_SWO_TRACE_WIN_SETUP_DLG_DATA__EVENT_SLEEP:
				return isEventSLEEP();
			case IjetDriverServicePackage.TD_JET_SWO_TRACE_WIN_SETUP_DLG_DATA__EVENT_CPI:
				return isEventCPI();
			case IjetDriverServicePackage.TD_JET_SWO_TRACE_WIN_SETUP_DLG_DATA__EVENT_LSU:
				return isEventLSU();
		}
		// IDs below 2 belong to the superclass and are resolved there.
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Reflective write; every case unboxes the value, so a null newValue throws
	 * NullPointerException and a non-Boolean throws ClassCastException.
	 */
	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
			case IjetDriverServicePackage.TD_JET_SWO_TRACE_WIN_SETUP_DLG_DATA__EVENT_EXC:
				setEventEXC((Boolean) newValue);
				return;
			case IjetDriverServicePackage.TD_JET_SWO_TRACE_WIN_SETUP_DLG_DATA__ITM_LOG:
				setItmLog((Boolean) newValue);
				return;
			case IjetDriverServicePackage.TD_JET_SWO_TRACE_WIN_SETUP_DLG_DATA__PC_SAMPLING:
				setPcSampling((Boolean) newValue);
				return;
			case IjetDriverServicePackage.TD_JET_SWO_TRACE_WIN_SETUP_DLG_DATA__INTERRUPT_LOG:
				setInterruptLog((Boolean) newValue);
				return;
			case IjetDriverServicePackage.TD_JET_SWO_TRACE_WIN_SETUP_DLG_DATA__EVENT_FOLD:
				setEventFOLD((Boolean) newValue);
				return;
			case IjetDriverServicePackage.TD_JET_SWO_TRACE_WIN_SETUP_DLG_DATA__EVENT_SLEEP:
				setEventSLEEP((Boolean) newValue);
				return;
			case IjetDriverServicePackage.TD_JET_SWO_TRACE_WIN_SETUP_DLG_DATA__EVENT_CPI:
				setEventCPI((Boolean) newValue);
				return;
			case IjetDriverServicePackage.TD_JET_SWO_TRACE_WIN_SETUP_DLG_DATA__EVENT_LSU:
				setEventLSU((Boolean) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Unsetting writes the default through the setter, so listeners receive a SET notification
	 * rather than an UNSET.
	 */
	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
			case IjetDriverServicePackage.TD_JET_SWO_TRACE_WIN_SETUP_DLG_DATA__EVENT_EXC:
				setEventEXC(EVENT_EXC_EDEFAULT);
				return;
			case IjetDriverServicePackage.TD_JET_SWO_TRACE_WIN_SETUP_DLG_DATA__ITM_LOG:
				setItmLog(ITM_LOG_EDEFAULT);
				return;
			case IjetDriverServicePackage.TD_JET_SWO_TRACE_WIN_SETUP_DLG_DATA__PC_SAMPLING:
				setPcSampling(PC_SAMPLING_EDEFAULT);
				return;
			case IjetDriverServicePackage.TD_JET_SWO_TRACE_WIN_SETUP_DLG_DATA__INTERRUPT_LOG:
				setInterruptLog(INTERRUPT_LOG_EDEFAULT);
				return;
			case IjetDriverServicePackage.TD_JET_SWO_TRACE_WIN_SETUP_DLG_DATA__EVENT_FOLD:
				setEventFOLD(EVENT_FOLD_EDEFAULT);
				return;
			case IjetDriverServicePackage.TD_JET_SWO_TRACE_WIN_SETUP_DLG_DATA__EVENT_SLEEP:
				setEventSLEEP(EVENT_SLEEP_EDEFAULT);
				return;
			case IjetDriverServicePackage.TD_JET_SWO_TRACE_WIN_SETUP_DLG_DATA__EVENT_CPI:
				setEventCPI(EVENT_CPI_EDEFAULT);
				return;
			case IjetDriverServicePackage.TD_JET_SWO_TRACE_WIN_SETUP_DLG_DATA__EVENT_LSU:
				setEventLSU(EVENT_LSU_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * A flag counts as set only when it differs from its default, so a flag explicitly set to
	 * false reports unset.
	 */
	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
			case IjetDriverServicePackage.TD_JET_SWO_TRACE_WIN_SETUP_DLG_DATA__EVENT_EXC:
				return eventEXC != EVENT_EXC_EDEFAULT;
			case IjetDriverServicePackage.TD_JET_SWO_TRACE_WIN_SETUP_DLG_DATA__ITM_LOG:
				return itmLog != ITM_LOG_EDEFAULT;
			case IjetDriverServicePackage.TD_JET_SWO_TRACE_WIN_SETUP_DLG_DATA__PC_SAMPLING:
				return pcSampling != PC_SAMPLING_EDEFAULT;
			case IjetDriverServicePackage.TD_JET_SWO_TRACE_WIN_SETUP_DLG_DATA__INTERRUPT_LOG:
				return interruptLog != INTERRUPT_LOG_EDEFAULT;
			case IjetDriverServicePackage.TD_JET_SWO_TRACE_WIN_SETUP_DLG_DATA__EVENT_FOLD:
				return eventFOLD != EVENT_FOLD_EDEFAULT;
			case IjetDriverServicePackage.TD_JET_SWO_TRACE_WIN_SETUP_DLG_DATA__EVENT_SLEEP:
				return eventSLEEP != EVENT_SLEEP_EDEFAULT;
			case IjetDriverServicePackage.TD_JET_SWO_TRACE_WIN_SETUP_DLG_DATA__EVENT_CPI:
				return eventCPI != EVENT_CPI_EDEFAULT;
			case IjetDriverServicePackage.TD_JET_SWO_TRACE_WIN_SETUP_DLG_DATA__EVENT_LSU:
				return eventLSU != EVENT_LSU_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * A proxy shows only the superclass text, because its attribute values are not meaningful
	 * until it is resolved.
	 */
	@Override
	public String toString()
	{
		if (eIsProxy())
			return super.toString();

		// The output lists every flag in the order declared, for example " (eventEXC: true,
		// itmLog: false, ...)".
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (eventEXC: "); //$NON-NLS-1$
		result.append(eventEXC);
		result.append(", itmLog: "); //$NON-NLS-1$
		result.append(itmLog);
		result.append(", pcSampling: "); //$NON-NLS-1$
		result.append(pcSampling);
		result.append(", interruptLog: "); //$NON-NLS-1$
		result.append(interruptLog);
		result.append(", eventFOLD: "); //$NON-NLS-1$
		result.append(eventFOLD);
		result.append(", eventSLEEP: "); //$NON-NLS-1$
		result.append(eventSLEEP);
		result.append(", eventCPI: "); //$NON-NLS-1$
		result.append(eventCPI);
		result.append(", eventLSU: "); //$NON-NLS-1$
		result.append(eventLSU);
		result.append(')');
		return result.toString();
	}

} // TdJetSWOTraceWinSetupDlgDataImpl
