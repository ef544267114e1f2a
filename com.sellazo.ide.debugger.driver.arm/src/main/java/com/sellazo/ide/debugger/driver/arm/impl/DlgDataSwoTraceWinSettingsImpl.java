/*
 * Holds eight boolean flags as EMF model features, each defaulting to false. Each flag can be read
 * and written through a typed is/set accessor, or reflectively through eGet, eSet, eUnset and
 * eIsSet using integer feature ids from ArmDriverServicePackage. eGet, eSet and eUnset all route
 * through the typed accessors, so a change made either way runs the same setter and raises the
 * same SET notification. Feature ids not handled here are passed on to RuntimeServiceObjectImpl.
 * toString lists every flag unless the object is a proxy.
 */
package com.sellazo.ide.debugger.driver.arm.impl;

import com.sellazo.ide.debugger.driver.arm.ArmDriverServicePackage;
import com.sellazo.ide.debugger.driver.arm.DlgDataSwoTraceWinSettings;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RuntimeServiceObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * Each flag is stored in a plain field next to its static default, and the reflective methods
 * below switch on the feature id to reach it.
 */
public class DlgDataSwoTraceWinSettingsImpl extends RuntimeServiceObjectImpl implements DlgDataSwoTraceWinSettings {

	/**
	 * All eight defaults are false, and eIsSet and eUnset compare against these constants;
	 * changing one here changes what counts as "set" and what unset restores.
	 */
	protected static final boolean EVENT_EXC_EDEFAULT = false;
	protected boolean eventEXC = EVENT_EXC_EDEFAULT;
	protected static final boolean PC_SAMPLING_EDEFAULT = false;
	protected boolean pcSampling = PC_SAMPLING_EDEFAULT;
	protected static final boolean TIME_STAMPS_EDEFAULT = false;
	protected boolean timeStamps = TIME_STAMPS_EDEFAULT;
	protected static final boolean INTERRUPT_LOG_EDEFAULT = false;
	protected boolean interruptLog = INTERRUPT_LOG_EDEFAULT;
	protected static final boolean EVENT_FOLD_EDEFAULT = false;
	protected boolean eventFOLD = EVENT_FOLD_EDEFAULT;
	protected static final boolean EVENT_SLEEP_EDEFAULT = false;
	protected boolean eventSLEEP = EVENT_SLEEP_EDEFAULT;
	protected static final boolean EVENT_CPI_EDEFAULT = false;
	protected boolean eventCPI = EVENT_CPI_EDEFAULT;
	protected static final boolean EVENT_LSU_EDEFAULT = false;
	protected boolean eventLSU = EVENT_LSU_EDEFAULT;

	/**
	 * The constructor is protected, so only subclasses or classes in this package can create
	 * instances.
	 */
	protected DlgDataSwoTraceWinSettingsImpl() {
		super();
	}

	/**
	 * Returns the EClass literal for this type from the package, which is the metadata EMF uses to
	 * interpret the feature ids handled below.
	 */
	protected EClass eStaticClass() {
		return ArmDriverServicePackage.Literals.DLG_DATA_SWO_TRACE_WIN_SETTINGS;
	}

	public boolean isEventEXC() {
		return eventEXC;
	}

	/**
	 * The old value is captured before the field is overwritten so the notification can carry both
	 * values; there is no equality check, so setting the same value again still notifies.
	 */
	public void setEventEXC(boolean newEventEXC) {
		boolean oldEventEXC = eventEXC;
		eventEXC = newEventEXC;
		// eNotificationRequired guards eNotify so that no ENotificationImpl is allocated when
		// nothing is listening.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ArmDriverServicePackage.DLG_DATA_SWO_TRACE_WIN_SETTINGS__EVENT_EXC, oldEventEXC, eventEXC));
	}

	public boolean isPcSampling() {
		return pcSampling;
	}

	public void setPcSampling(boolean newPcSampling) {
		boolean oldPcSampling = pcSampling;
		pcSampling = newPcSampling;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ArmDriverServicePackage.DLG_DATA_SWO_TRACE_WIN_SETTINGS__PC_SAMPLING, oldPcSampling, pcSampling));
	}

	public boolean isTimeStamps() {
		return timeStamps;
	}

	public void setTimeStamps(boolean newTimeStamps) {
		boolean oldTimeStamps = timeStamps;
		timeStamps = newTimeStamps;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ArmDriverServicePackage.DLG_DATA_SWO_TRACE_WIN_SETTINGS__TIME_STAMPS, oldTimeStamps, timeStamps));
	}

	public boolean isInterruptLog() {
		return interruptLog;
	}

	public void setInterruptLog(boolean newInterruptLog) {
		boolean oldInterruptLog = interruptLog;
		interruptLog = newInterruptLog;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ArmDriverServicePackage.DLG_DATA_SWO_TRACE_WIN_SETTINGS__INTERRUPT_LOG, oldInterruptLog, interruptLog));
	}

	public boolean isEventFOLD() {
		return eventFOLD;
	}

	public void setEventFOLD(boolean newEventFOLD) {
		boolean oldEventFOLD = eventFOLD;
		eventFOLD = newEventFOLD;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ArmDriverServicePackage.DLG_DATA_SWO_TRACE_WIN_SETTINGS__EVENT_FOLD, oldEventFOLD, eventFOLD));
	}

	public boolean isEventSLEEP() {
		return eventSLEEP;
	}

	public void setEventSLEEP(boolean newEventSLEEP) {
		boolean oldEventSLEEP = eventSLEEP;
		eventSLEEP = newEventSLEEP;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ArmDriverServicePackage.DLG_DATA_SWO_TRACE_WIN_SETTINGS__EVENT_SLEEP, oldEventSLEEP, eventSLEEP));
	}

	public boolean isEventCPI() {
		return eventCPI;
	}

	public void setEventCPI(boolean newEventCPI) {
		boolean oldEventCPI = eventCPI;
		eventCPI = newEventCPI;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ArmDriverServicePackage.DLG_DATA_SWO_TRACE_WIN_SETTINGS__EVENT_CPI, oldEventCPI, eventCPI));
	}

	public boolean isEventLSU() {
		return eventLSU;
	}

	public void setEventLSU(boolean newEventLSU) {
		boolean oldEventLSU = eventLSU;
		eventLSU = newEventLSU;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ArmDriverServicePackage.DLG_DATA_SWO_TRACE_WIN_SETTINGS__EVENT_LSU, oldEventLSU, eventLSU));
	}

	/**
	 * Each flag is returned as a boxed Boolean through its getter, and resolve and coreType are
	 * ignored for these features; an unknown id goes to the superclass.
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case ArmDriverServicePackage.DLG_DATA_SWO_TRACE_WIN_SETTINGS__EVENT_EXC:
			return isEventEXC();
		case ArmDriverServicePackage.DLG_DATA_SWO_TRACE_WIN_SETTINGS__PC_SAMPLING:
			return isPcSampling();
		case ArmDriverServicePackage.DLG_DATA_SWO_TRACE_WIN_SETTINGS__TIME_STAMPS:
			return isTimeStamps();
		case ArmDriverServicePackage.DLG_DATA_SWO_TRACE_WIN_SETTINGS__INTERRUPT_LOG:
			return isInterruptLog();
		case ArmDriverServicePackage.DLG_DATA_SWO_TRACE_WIN_SETTINGS__EVENT_FOLD:
			return isEventFOLD();
		case ArmDriverServicePackage.DLG_DATA_SWO_TRACE_WIN_SETTINGS__EVENT_SLEEP:
			return isEventSLEEP();
		case ArmDriverServicePackage.DLG_DATA_SWO_TRACE_WIN_SETTINGS__EVENT_CPI:
			return isEventCPI();
		case ArmDriverServicePackage.DLG_DATA_SWO_TRACE_WIN_SETTINGS__EVENT_LSU:
			return isEventLSU();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * newValue is cast to Boolean and unboxed, so null throws NullPointerException and any other
	 * type throws ClassCastException before the field changes; on success the typed setter runs
	 * and notifies as usual.
	 */
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case ArmDriverServicePackage.DLG_DATA_SWO_TRACE_WIN_SETTINGS__EVENT_EXC:
			setEventEXC(((Boolean) newValue).booleanValue());
			return;
		case ArmDriverServicePackage.DLG_DATA_SWO_TRACE_WIN_SETTINGS__PC_SAMPLING:
			setPcSampling(((Boolean) newValue).booleanValue());
			return;
		case ArmDriverServicePackage.DLG_DATA_SWO_TRACE_WIN_SETTINGS__TIME_STAMPS:
			setTimeStamps(((Boolean) newValue).booleanValue());
			return;
		case ArmDriverServicePackage.DLG_DATA_SWO_TRACE_WIN_SETTINGS__INTERRUPT_LOG:
			setInterruptLog(((Boolean) newValue).booleanValue());
			return;
		case ArmDriverServicePackage.DLG_DATA_SWO_TRACE_WIN_SETTINGS__EVENT_FOLD:
			setEventFOLD(((Boolean) newValue).booleanValue());
			return;
		case ArmDriverServicePackage.DLG_DATA_SWO_TRACE_WIN_SETTINGS__EVENT_SLEEP:
			setEventSLEEP(((Boolean) newValue).booleanValue());
			return;
		case ArmDriverServicePackage.DLG_DATA_SWO_TRACE_WIN_SETTINGS__EVENT_CPI:
			setEventCPI(((Boolean) newValue).booleanValue());
			return;
		case ArmDriverServicePackage.DLG_DATA_SWO_TRACE_WIN_SETTINGS__EVENT_LSU:
			setEventLSU(((Boolean) newValue).booleanValue());
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Unsetting calls the setter with the false default, so listeners receive an ordinary SET
	 * notification with the old value and false.
	 */
	public void eUnset(int featureID) {
		switch (featureID) {
		case ArmDriverServicePackage.DLG_DATA_SWO_TRACE_WIN_SETTINGS__EVENT_EXC:
			setEventEXC(EVENT_EXC_EDEFAULT);
			return;
		case ArmDriverServicePackage.DLG_DATA_SWO_TRACE_WIN_SETTINGS__PC_SAMPLING:
			setPcSampling(PC_SAMPLING_EDEFAULT);
			return;
		case ArmDriverServicePackage.DLG_DATA_SWO_TRACE_WIN_SETTINGS__TIME_STAMPS:
			setTimeStamps(TIME_STAMPS_EDEFAULT);
			return;
		case ArmDriverServicePackage.DLG_DATA_SWO_TRACE_WIN_SETTINGS__INTERRUPT_LOG:
			setInterruptLog(INTERRUPT_LOG_EDEFAULT);
			return;
		case ArmDriverServicePackage.DLG_DATA_SWO_TRACE_WIN_SETTINGS__EVENT_FOLD:
			setEventFOLD(EVENT_FOLD_EDEFAULT);
			return;
		case ArmDriverServicePackage.DLG_DATA_SWO_TRACE_WIN_SETTINGS__EVENT_SLEEP:
			setEventSLEEP(EVENT_SLEEP_EDEFAULT);
			return;
		case ArmDriverServicePackage.DLG_DATA_SWO_TRACE_WIN_SETTINGS__EVENT_CPI:
			setEventCPI(EVENT_CPI_EDEFAULT);
			return;
		case ArmDriverServicePackage.DLG_DATA_SWO_TRACE_WIN_SETTINGS__EVENT_LSU:
			setEventLSU(EVENT_LSU_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * A flag is reported as set only when it differs from its default, so a flag explicitly set to
	 * false reads as unset: after setPcSampling(false), eIsSet returns false.
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case ArmDriverServicePackage.DLG_DATA_SWO_TRACE_WIN_SETTINGS__EVENT_EXC:
			return eventEXC != EVENT_EXC_EDEFAULT;
		case ArmDriverServicePackage.DLG_DATA_SWO_TRACE_WIN_SETTINGS__PC_SAMPLING:
			return pcSampling != PC_SAMPLING_EDEFAULT;
		case ArmDriverServicePackage.DLG_DATA_SWO_TRACE_WIN_SETTINGS__TIME_STAMPS:
			return timeStamps != TIME_STAMPS_EDEFAULT;
		case ArmDriverServicePackage.DLG_DATA_SWO_TRACE_WIN_SETTINGS__INTERRUPT_LOG:
			return interruptLog != INTERRUPT_LOG_EDEFAULT;
		case ArmDriverServicePackage.DLG_DATA_SWO_TRACE_WIN_SETTINGS__EVENT_FOLD:
			return eventFOLD != EVENT_FOLD_EDEFAULT;
		case ArmDriverServicePackage.DLG_DATA_SWO_TRACE_WIN_SETTINGS__EVENT_SLEEP:
			return eventSLEEP != EVENT_SLEEP_EDEFAULT;
		case ArmDriverServicePackage.DLG_DATA_SWO_TRACE_WIN_SETTINGS__EVENT_CPI:
			return eventCPI != EVENT_CPI_EDEFAULT;
		case ArmDriverServicePackage.DLG_DATA_SWO_TRACE_WIN_SETTINGS__EVENT_LSU:
			return eventLSU != EVENT_LSU_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * The fields are appended in declaration order, for example "... (eventEXC: true, pcSampling:
	 * false, ...)", after the superclass's own text.
	 */
	public String toString() {
		// A proxy returns only the superclass text, without the flag values.
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (eventEXC: ");
		result.append(eventEXC);
		result.append(", pcSampling: ");
		result.append(pcSampling);
		result.append(", timeStamps: ");
		result.append(timeStamps);
		result.append(", interruptLog: ");
		result.append(interruptLog);
		result.append(", eventFOLD: ");
		result.append(eventFOLD);
		result.append(", eventSLEEP: ");
		result.append(eventSLEEP);
		result.append(", eventCPI: ");
		result.append(eventCPI);
		result.append(", eventLSU: ");
		result.append(eventLSU);
		result.append(')');
		return result.toString();
	}
}
