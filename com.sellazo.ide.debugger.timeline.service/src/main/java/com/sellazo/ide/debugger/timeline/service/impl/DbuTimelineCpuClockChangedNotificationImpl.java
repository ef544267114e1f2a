/*
 * EMF model object carrying one long attribute, cyclesPerSecond, whose default is 0. The setter
 * stores the value and, when listeners require it, sends a SET notification with the old and new
 * values. The reflective eGet, eSet, eUnset and eIsSet route the cyclesPerSecond feature id to the
 * typed accessors and pass any other id to the superclass.
 */
package com.sellazo.ide.debugger.timeline.service.impl;

import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RuntimeServiceObjectImpl;
import com.sellazo.ide.debugger.timeline.service.DbuTimelineCpuClockChangedNotification;
import com.sellazo.ide.debugger.timeline.service.DbuTimelineServicePackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Dbu Timeline Cpu Clock Changed Notification</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.sellazo.ide.debugger.timeline.service.impl.DbuTimelineCpuClockChangedNotificationImpl#getCyclesPerSecond <em>Cycles Per Second</em>}</li>
 * </ul>
 */
public class DbuTimelineCpuClockChangedNotificationImpl extends RuntimeServiceObjectImpl implements DbuTimelineCpuClockChangedNotification {
	/**
	 * The default value of the '{@link #getCyclesPerSecond() <em>Cycles Per Second</em>}' attribute.
	 * @see #getCyclesPerSecond()
	 */
	protected static final long CYCLES_PER_SECOND_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getCyclesPerSecond() <em>Cycles Per Second</em>}' attribute.
	 * @see #getCyclesPerSecond()
	 */
	protected long cyclesPerSecond = CYCLES_PER_SECOND_EDEFAULT;

	protected DbuTimelineCpuClockChangedNotificationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DbuTimelineServicePackage.Literals.DBU_TIMELINE_CPU_CLOCK_CHANGED_NOTIFICATION;
	}

	public long getCyclesPerSecond() {
		return cyclesPerSecond;
	}

	/**
	 * The notification is sent even when the new value equals the old one.
	 */
	public void setCyclesPerSecond(long newCyclesPerSecond) {
		long oldCyclesPerSecond = cyclesPerSecond;
		cyclesPerSecond = newCyclesPerSecond;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DbuTimelineServicePackage.DBU_TIMELINE_CPU_CLOCK_CHANGED_NOTIFICATION__CYCLES_PER_SECOND, oldCyclesPerSecond, cyclesPerSecond));
	}

	// Feature ID 2: cyclesPerSecond
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DbuTimelineServicePackage.DBU_TIMELINE_CPU_CLOCK_CHANGED_NOTIFICATION__CYCLES_PER_SECOND:
				return getCyclesPerSecond();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DbuTimelineServicePackage.DBU_TIMELINE_CPU_CLOCK_CHANGED_NOTIFICATION__CYCLES_PER_SECOND:
				// The value is cast to Long and unboxed, so a null argument throws
				// NullPointerException and a non-Long one throws ClassCastException.
				setCyclesPerSecond((Long)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DbuTimelineServicePackage.DBU_TIMELINE_CPU_CLOCK_CHANGED_NOTIFICATION__CYCLES_PER_SECOND:
				// Unsetting is a plain set to 0, so it also emits a SET notification.
				setCyclesPerSecond(CYCLES_PER_SECOND_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DbuTimelineServicePackage.DBU_TIMELINE_CPU_CLOCK_CHANGED_NOTIFICATION__CYCLES_PER_SECOND:
				// Counting as set means differing from 0, so an explicitly stored 0 reports as
				// unset.
				return cyclesPerSecond != CYCLES_PER_SECOND_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// Proxies print only the superclass form, without the attribute.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (cyclesPerSecond: ");
		result.append(cyclesPerSecond);
		result.append(')');
		return result.toString();
	}

} //DbuTimelineCpuClockChangedNotificationImpl
