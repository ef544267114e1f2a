package com.sellazo.ide.debugger.timeline.service.impl;

import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RuntimeServiceObjectImpl;
import com.sellazo.ide.debugger.timeline.service.DbuTimelineDataAvailableNotification;
import com.sellazo.ide.debugger.timeline.service.DbuTimelineServicePackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Dbu Timeline Data Available Notification</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.sellazo.ide.debugger.timeline.service.impl.DbuTimelineDataAvailableNotificationImpl#getChannelId <em>Channel Id</em>}</li>
 *   <li>{@link com.sellazo.ide.debugger.timeline.service.impl.DbuTimelineDataAvailableNotificationImpl#getEndCycles <em>End Cycles</em>}</li>
 *   <li>{@link com.sellazo.ide.debugger.timeline.service.impl.DbuTimelineDataAvailableNotificationImpl#getStartCycles <em>Start Cycles</em>}</li>
 *   <li>{@link com.sellazo.ide.debugger.timeline.service.impl.DbuTimelineDataAvailableNotificationImpl#isDummy <em>Dummy</em>}</li>
 * </ul>
 */
public class DbuTimelineDataAvailableNotificationImpl extends RuntimeServiceObjectImpl implements DbuTimelineDataAvailableNotification {
	/**
	 * The default value of the '{@link #getChannelId() <em>Channel Id</em>}' attribute.
	 * @see #getChannelId()
	 */
	protected static final String CHANNEL_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getChannelId() <em>Channel Id</em>}' attribute.
	 * @see #getChannelId()
	 */
	protected String channelId = CHANNEL_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getEndCycles() <em>End Cycles</em>}' attribute.
	 * @see #getEndCycles()
	 */
	protected static final long END_CYCLES_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getEndCycles() <em>End Cycles</em>}' attribute.
	 * @see #getEndCycles()
	 */
	protected long endCycles = END_CYCLES_EDEFAULT;

	/**
	 * The default value of the '{@link #getStartCycles() <em>Start Cycles</em>}' attribute.
	 * @see #getStartCycles()
	 */
	protected static final long START_CYCLES_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getStartCycles() <em>Start Cycles</em>}' attribute.
	 * @see #getStartCycles()
	 */
	protected long startCycles = START_CYCLES_EDEFAULT;

	/**
	 * The default value of the '{@link #isDummy() <em>Dummy</em>}' attribute.
	 * @see #isDummy()
	 */
	protected static final boolean DUMMY_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isDummy() <em>Dummy</em>}' attribute.
	 * @see #isDummy()
	 */
	protected boolean dummy = DUMMY_EDEFAULT;

	protected DbuTimelineDataAvailableNotificationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DbuTimelineServicePackage.Literals.DBU_TIMELINE_DATA_AVAILABLE_NOTIFICATION;
	}

	public String getChannelId() {
		return channelId;
	}

	/**
	 * Feature ids 2 to 5 in the setters must stay in step with the switch statements below. A
	 * listener that receives a mismatched id would read the wrong attribute.
	 */
	public void setChannelId(String newChannelId) {
		String oldChannelId = channelId;
		channelId = newChannelId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DbuTimelineServicePackage.DBU_TIMELINE_DATA_AVAILABLE_NOTIFICATION__CHANNEL_ID, oldChannelId, channelId));
	}

	public long getEndCycles() {
		return endCycles;
	}

	public void setEndCycles(long newEndCycles) {
		long oldEndCycles = endCycles;
		endCycles = newEndCycles;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DbuTimelineServicePackage.DBU_TIMELINE_DATA_AVAILABLE_NOTIFICATION__END_CYCLES, oldEndCycles, endCycles));
	}

	public long getStartCycles() {
		return startCycles;
	}

	public void setStartCycles(long newStartCycles) {
		long oldStartCycles = startCycles;
		startCycles = newStartCycles;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DbuTimelineServicePackage.DBU_TIMELINE_DATA_AVAILABLE_NOTIFICATION__START_CYCLES, oldStartCycles, startCycles));
	}

	public boolean isDummy() {
		return dummy;
	}

	public void setDummy(boolean newDummy) {
		boolean oldDummy = dummy;
		dummy = newDummy;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DbuTimelineServicePackage.DBU_TIMELINE_DATA_AVAILABLE_NOTIFICATION__DUMMY, oldDummy, dummy));
	}

	// Feature IDs: 2 channelId, 3 endCycles, 4 startCycles, 5 dummy
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DbuTimelineServicePackage.DBU_TIMELINE_DATA_AVAILABLE_NOTIFICATION__CHANNEL_ID:
				return getChannelId();
			case DbuTimelineServicePackage.DBU_TIMELINE_DATA_AVAILABLE_NOTIFICATION__END_CYCLES:
				return getEndCycles();
			case DbuTimelineServicePackage.DBU_TIMELINE_DATA_AVAILABLE_NOTIFICATION__START_CYCLES:
				return getStartCycles();
			case DbuTimelineServicePackage.DBU_TIMELINE_DATA_AVAILABLE_NOTIFICATION__DUMMY:
				return isDummy();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DbuTimelineServicePackage.DBU_TIMELINE_DATA_AVAILABLE_NOTIFICATION__CHANNEL_ID:
				// The numeric and boolean casts below unbox, so passing null for them throws
				// NullPointerException. Passing null for channelId is allowed.
				setChannelId((String)newValue);
				return;
			case DbuTimelineServicePackage.DBU_TIMELINE_DATA_AVAILABLE_NOTIFICATION__END_CYCLES:
				setEndCycles((Long)newValue);
				return;
			case DbuTimelineServicePackage.DBU_TIMELINE_DATA_AVAILABLE_NOTIFICATION__START_CYCLES:
				setStartCycles((Long)newValue);
				return;
			case DbuTimelineServicePackage.DBU_TIMELINE_DATA_AVAILABLE_NOTIFICATION__DUMMY:
				setDummy((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DbuTimelineServicePackage.DBU_TIMELINE_DATA_AVAILABLE_NOTIFICATION__CHANNEL_ID:
				setChannelId(CHANNEL_ID_EDEFAULT);
				return;
			case DbuTimelineServicePackage.DBU_TIMELINE_DATA_AVAILABLE_NOTIFICATION__END_CYCLES:
				setEndCycles(END_CYCLES_EDEFAULT);
				return;
			case DbuTimelineServicePackage.DBU_TIMELINE_DATA_AVAILABLE_NOTIFICATION__START_CYCLES:
				setStartCycles(START_CYCLES_EDEFAULT);
				return;
			case DbuTimelineServicePackage.DBU_TIMELINE_DATA_AVAILABLE_NOTIFICATION__DUMMY:
				setDummy(DUMMY_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DbuTimelineServicePackage.DBU_TIMELINE_DATA_AVAILABLE_NOTIFICATION__CHANNEL_ID:
				// channelId defaults to null, so any non-null id, including an empty one, counts
				// as set. For the primitive attributes, a value equal to its default (0 or false)
				// counts as unset.
				return CHANNEL_ID_EDEFAULT == null ? channelId != null : !CHANNEL_ID_EDEFAULT.equals(channelId);
			case DbuTimelineServicePackage.DBU_TIMELINE_DATA_AVAILABLE_NOTIFICATION__END_CYCLES:
				return endCycles != END_CYCLES_EDEFAULT;
			case DbuTimelineServicePackage.DBU_TIMELINE_DATA_AVAILABLE_NOTIFICATION__START_CYCLES:
				return startCycles != START_CYCLES_EDEFAULT;
			case DbuTimelineServicePackage.DBU_TIMELINE_DATA_AVAILABLE_NOTIFICATION__DUMMY:
				return dummy != DUMMY_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (channelId: ");
		result.append(channelId);
		result.append(", endCycles: ");
		result.append(endCycles);
		result.append(", startCycles: ");
		result.append(startCycles);
		result.append(", dummy: ");
		result.append(dummy);
		result.append(')');
		return result.toString();
	}

} //DbuTimelineDataAvailableNotificationImpl
