/*
 * Holds eight optional TdlVectorCtxMItem references as an EMF model object, one per field, and
 * gives each a getter, a public setter and a basicSet method. Each setter detaches the old item
 * and attaches the new one through the items' inverse calls, then writes the field with basicSet
 * and sends all gathered notifications in one dispatch. The reflective methods eGet, eSet, eUnset,
 * eIsSet and eInverseRemove map the package's feature ids onto those same accessors, so generic
 * EMF code and typed callers change the same fields. Ids this class does not handle go to
 * RuntimeServiceObjectImpl.
 */
package com.sellazo.ide.debugger.driver.armdriverlib.impl;

import com.sellazo.ide.debugger.driver.armdriverlib.ArmDriverLibServicePackage;
import com.sellazo.ide.debugger.driver.armdriverlib.TdlVectorCatchCtxMDlgData;
import com.sellazo.ide.debugger.driver.armdriverlib.TdlVectorCtxMItem;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RuntimeServiceObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class TdlVectorCatchCtxMDlgDataImpl extends RuntimeServiceObjectImpl implements TdlVectorCatchCtxMDlgData {
    /**
     * Each field is one slot, and null means the slot is empty, which is also what eIsSet reports
     * as unset. In this class a field is written only by its basicSet method, so every change
     * passes through the notification logic.
     */
    protected TdlVectorCtxMItem    statErr;
    protected TdlVectorCtxMItem    nocpErr;
    protected TdlVectorCtxMItem    intErr;
    protected TdlVectorCtxMItem    mmErr;
    protected TdlVectorCtxMItem    coreReset;
    protected TdlVectorCtxMItem    hardErr;
    protected TdlVectorCtxMItem    chkErr;
    protected TdlVectorCtxMItem    busErr;
    

	/**
	 * Protected, so only subclasses and same-package code can create instances; all eight slots
	 * start as null.
	 */
	protected TdlVectorCatchCtxMDlgDataImpl() {
		super();
	}

	/**
	 * Returns the metaclass literal whose feature ids the switches below use; an id that matches
	 * no case here falls through to the superclass.
	 */
	@Override
	protected EClass eStaticClass() {
		return ArmDriverLibServicePackage.Literals.TDL_VECTOR_CATCH_CTX_MDLG_DATA;
	}

	/**
	 * Returns the field as stored, with no proxy resolution, so eGet gives the same value whatever
	 * its resolve flag says.
	 */
	public TdlVectorCtxMItem getStatErr() {
		return statErr;
	}

	/**
	 * Writes the field without touching either item's inverse side and, when listeners are
	 * present, adds one SET notification carrying the old and new values to msgs. With listeners
	 * and a null msgs, the result is a chain holding just that notification; with no listeners,
	 * msgs comes back unchanged, possibly null. The caller must dispatch the returned chain, and
	 * eInverseRemove relies on this to clear the slot without calling back into the item.
	 */
	public NotificationChain basicSetStatErr(TdlVectorCtxMItem newStatErr, NotificationChain msgs) {
		NotificationChain result = msgs;
		// The old value is captured before the write so the notification can report what was
		// replaced.
		TdlVectorCtxMItem oldStatErr = statErr;
		statErr = newStatErr;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ArmDriverLibServicePackage.TDL_VECTOR_CATCH_CTX_MDLG_DATA__STAT_ERR, oldStatErr, newStatErr);
			// With no incoming chain the notification itself becomes the chain; otherwise it is
			// appended so that a single dispatch sends everything.
			if (result == null) result = notification;
			else result.add(notification);
		}
		return result;
	}

	/**
	 * A change runs in a fixed order: the old item is told through eInverseRemove that it no
	 * longer sits in this feature, the new item through eInverseAdd that it now does, and only
	 * then is the field written. The negative id, EOPPOSITE_FEATURE_BASE minus the feature id,
	 * tells the item which feature of this object holds it, as EMF does when the item's side has
	 * no opposite feature.
	 */
	public void setStatErr(TdlVectorCtxMItem newStatErr) {
		// This is a reference comparison, so an equal but distinct item still counts as a change
		// and goes through detach and attach.
		if (newStatErr != statErr) {
			NotificationChain msgs = null;
			// Skipped when the slot was empty, so a first assignment only attaches the new item.
			if (statErr != null)
				msgs = ((InternalEObject)statErr).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ArmDriverLibServicePackage.TDL_VECTOR_CATCH_CTX_MDLG_DATA__STAT_ERR, null, msgs);
			// Skipped for null, so setStatErr(null) only detaches the old item and clears the
			// slot.
			if (newStatErr != null)
				msgs = ((InternalEObject)newStatErr).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ArmDriverLibServicePackage.TDL_VECTOR_CATCH_CTX_MDLG_DATA__STAT_ERR, null, msgs);
			// basicSet runs after both inverse calls, so its notification joins the same chain
			// behind theirs and listeners see the field already updated.
			msgs = basicSetStatErr(newStatErr, msgs);
			// msgs is still null when neither the inverse calls nor basicSet produced a
			// notification, and then nothing is dispatched.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ArmDriverLibServicePackage.TDL_VECTOR_CATCH_CTX_MDLG_DATA__STAT_ERR, newStatErr, newStatErr));
	}		

	public TdlVectorCtxMItem getNocpErr() {
		return nocpErr;
	}

	public NotificationChain basicSetNocpErr(TdlVectorCtxMItem newNocpErr, NotificationChain msgs) {
		NotificationChain result = msgs;
		TdlVectorCtxMItem oldNocpErr = nocpErr;
		nocpErr = newNocpErr;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ArmDriverLibServicePackage.TDL_VECTOR_CATCH_CTX_MDLG_DATA__NOCP_ERR, oldNocpErr, newNocpErr);
			if (result == null) result = notification;
			else result.add(notification);
		}
		return result;
	}

	/**
	 * Same detach, attach, write and dispatch order as setStatErr. The feature id given to both
	 * inverse calls must be NOCP_ERR's, or the item would record the wrong slot.
	 */
	public void setNocpErr(TdlVectorCtxMItem newNocpErr) {
		if (newNocpErr != nocpErr) {
			NotificationChain msgs = null;
			if (nocpErr != null)
				msgs = ((InternalEObject)nocpErr).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ArmDriverLibServicePackage.TDL_VECTOR_CATCH_CTX_MDLG_DATA__NOCP_ERR, null, msgs);
			if (newNocpErr != null)
				msgs = ((InternalEObject)newNocpErr).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ArmDriverLibServicePackage.TDL_VECTOR_CATCH_CTX_MDLG_DATA__NOCP_ERR, null, msgs);
			msgs = basicSetNocpErr(newNocpErr, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ArmDriverLibServicePackage.TDL_VECTOR_CATCH_CTX_MDLG_DATA__NOCP_ERR, newNocpErr, newNocpErr));
	}		

	public TdlVectorCtxMItem getIntErr() {
		return intErr;
	}

	public NotificationChain basicSetIntErr(TdlVectorCtxMItem newIntErr, NotificationChain msgs) {
		NotificationChain result = msgs;
		TdlVectorCtxMItem oldIntErr = intErr;
		intErr = newIntErr;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ArmDriverLibServicePackage.TDL_VECTOR_CATCH_CTX_MDLG_DATA__INT_ERR, oldIntErr, newIntErr);
			if (result == null) result = notification;
			else result.add(notification);
		}
		return result;
	}

	/**
	 * Follows the setStatErr pattern for intErr. Setting null on an already empty slot takes the
	 * else branch and only emits a touch notification when listeners exist.
	 */
	public void setIntErr(TdlVectorCtxMItem newIntErr) {
		if (newIntErr != intErr) {
			NotificationChain msgs = null;
			if (intErr != null)
				msgs = ((InternalEObject)intErr).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ArmDriverLibServicePackage.TDL_VECTOR_CATCH_CTX_MDLG_DATA__INT_ERR, null, msgs);
			if (newIntErr != null)
				msgs = ((InternalEObject)newIntErr).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ArmDriverLibServicePackage.TDL_VECTOR_CATCH_CTX_MDLG_DATA__INT_ERR, null, msgs);
			msgs = basicSetIntErr(newIntErr, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ArmDriverLibServicePackage.TDL_VECTOR_CATCH_CTX_MDLG_DATA__INT_ERR, newIntErr, newIntErr));
	}		

	public TdlVectorCtxMItem getMmErr() {
		return mmErr;
	}

	public NotificationChain basicSetMmErr(TdlVectorCtxMItem newMmErr, NotificationChain msgs) {
		NotificationChain result = msgs;
		TdlVectorCtxMItem oldMmErr = mmErr;
		mmErr = newMmErr;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ArmDriverLibServicePackage.TDL_VECTOR_CATCH_CTX_MDLG_DATA__MM_ERR, oldMmErr, newMmErr);
			if (result == null) result = notification;
			else result.add(notification);
		}
		return result;
	}

	/**
	 * Follows the setStatErr pattern for mmErr; the old item's detach notifications, if any, are
	 * dispatched together with the new SET in one batch.
	 */
	public void setMmErr(TdlVectorCtxMItem newMmErr) {
		if (newMmErr != mmErr) {
			NotificationChain msgs = null;
			if (mmErr != null)
				msgs = ((InternalEObject)mmErr).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ArmDriverLibServicePackage.TDL_VECTOR_CATCH_CTX_MDLG_DATA__MM_ERR, null, msgs);
			if (newMmErr != null)
				msgs = ((InternalEObject)newMmErr).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ArmDriverLibServicePackage.TDL_VECTOR_CATCH_CTX_MDLG_DATA__MM_ERR, null, msgs);
			msgs = basicSetMmErr(newMmErr, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ArmDriverLibServicePackage.TDL_VECTOR_CATCH_CTX_MDLG_DATA__MM_ERR, newMmErr, newMmErr));
	}		

	public TdlVectorCtxMItem getCoreReset() {
		return coreReset;
	}

	public NotificationChain basicSetCoreReset(TdlVectorCtxMItem newCoreReset, NotificationChain msgs) {
		NotificationChain result = msgs;
		TdlVectorCtxMItem oldCoreReset = coreReset;
		coreReset = newCoreReset;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ArmDriverLibServicePackage.TDL_VECTOR_CATCH_CTX_MDLG_DATA__CORE_RESET, oldCoreReset, newCoreReset);
			if (result == null) result = notification;
			else result.add(notification);
		}
		return result;
	}

	/**
	 * Follows the setStatErr pattern for coreReset, using the CORE_RESET id in both inverse calls
	 * and in the notification.
	 */
	public void setCoreReset(TdlVectorCtxMItem newCoreReset) {
		if (newCoreReset != coreReset) {
			NotificationChain msgs = null;
			if (coreReset != null)
				msgs = ((InternalEObject)coreReset).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ArmDriverLibServicePackage.TDL_VECTOR_CATCH_CTX_MDLG_DATA__CORE_RESET, null, msgs);
			if (newCoreReset != null)
				msgs = ((InternalEObject)newCoreReset).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ArmDriverLibServicePackage.TDL_VECTOR_CATCH_CTX_MDLG_DATA__CORE_RESET, null, msgs);
			msgs = basicSetCoreReset(newCoreReset, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ArmDriverLibServicePackage.TDL_VECTOR_CATCH_CTX_MDLG_DATA__CORE_RESET, newCoreReset, newCoreReset));
	}		

	public TdlVectorCtxMItem getHardErr() {
		return hardErr;
	}

	public NotificationChain basicSetHardErr(TdlVectorCtxMItem newHardErr, NotificationChain msgs) {
		NotificationChain result = msgs;
		TdlVectorCtxMItem oldHardErr = hardErr;
		hardErr = newHardErr;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ArmDriverLibServicePackage.TDL_VECTOR_CATCH_CTX_MDLG_DATA__HARD_ERR, oldHardErr, newHardErr);
			if (result == null) result = notification;
			else result.add(notification);
		}
		return result;
	}

	/**
	 * Follows the setStatErr pattern for hardErr; replacing item A with item B produces A's
	 * detach, then B's attach, then one SET from A to B.
	 */
	public void setHardErr(TdlVectorCtxMItem newHardErr) {
		if (newHardErr != hardErr) {
			NotificationChain msgs = null;
			if (hardErr != null)
				msgs = ((InternalEObject)hardErr).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ArmDriverLibServicePackage.TDL_VECTOR_CATCH_CTX_MDLG_DATA__HARD_ERR, null, msgs);
			if (newHardErr != null)
				msgs = ((InternalEObject)newHardErr).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ArmDriverLibServicePackage.TDL_VECTOR_CATCH_CTX_MDLG_DATA__HARD_ERR, null, msgs);
			msgs = basicSetHardErr(newHardErr, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ArmDriverLibServicePackage.TDL_VECTOR_CATCH_CTX_MDLG_DATA__HARD_ERR, newHardErr, newHardErr));
	}		

	public TdlVectorCtxMItem getChkErr() {
		return chkErr;
	}

	public NotificationChain basicSetChkErr(TdlVectorCtxMItem newChkErr, NotificationChain msgs) {
		NotificationChain result = msgs;
		TdlVectorCtxMItem oldChkErr = chkErr;
		chkErr = newChkErr;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ArmDriverLibServicePackage.TDL_VECTOR_CATCH_CTX_MDLG_DATA__CHK_ERR, oldChkErr, newChkErr);
			if (result == null) result = notification;
			else result.add(notification);
		}
		return result;
	}

	/**
	 * Follows the setStatErr pattern for chkErr, using the CHK_ERR id throughout.
	 */
	public void setChkErr(TdlVectorCtxMItem newChkErr) {
		if (newChkErr != chkErr) {
			NotificationChain msgs = null;
			if (chkErr != null)
				msgs = ((InternalEObject)chkErr).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ArmDriverLibServicePackage.TDL_VECTOR_CATCH_CTX_MDLG_DATA__CHK_ERR, null, msgs);
			if (newChkErr != null)
				msgs = ((InternalEObject)newChkErr).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ArmDriverLibServicePackage.TDL_VECTOR_CATCH_CTX_MDLG_DATA__CHK_ERR, null, msgs);
			msgs = basicSetChkErr(newChkErr, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ArmDriverLibServicePackage.TDL_VECTOR_CATCH_CTX_MDLG_DATA__CHK_ERR, newChkErr, newChkErr));
	}		

	public TdlVectorCtxMItem getBusErr() {
		return busErr;
	}

	public NotificationChain basicSetBusErr(TdlVectorCtxMItem newBusErr, NotificationChain msgs) {
		NotificationChain result = msgs;
		TdlVectorCtxMItem oldBusErr = busErr;
		busErr = newBusErr;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ArmDriverLibServicePackage.TDL_VECTOR_CATCH_CTX_MDLG_DATA__BUS_ERR, oldBusErr, newBusErr);
			if (result == null) result = notification;
			else result.add(notification);
		}
		return result;
	}

	/**
	 * Follows the setStatErr pattern for busErr, using the BUS_ERR id throughout.
	 */
	public void setBusErr(TdlVectorCtxMItem newBusErr) {
		if (newBusErr != busErr) {
			NotificationChain msgs = null;
			if (busErr != null)
				msgs = ((InternalEObject)busErr).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ArmDriverLibServicePackage.TDL_VECTOR_CATCH_CTX_MDLG_DATA__BUS_ERR, null, msgs);
			if (newBusErr != null)
				msgs = ((InternalEObject)newBusErr).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ArmDriverLibServicePackage.TDL_VECTOR_CATCH_CTX_MDLG_DATA__BUS_ERR, null, msgs);
			msgs = basicSetBusErr(newBusErr, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ArmDriverLibServicePackage.TDL_VECTOR_CATCH_CTX_MDLG_DATA__BUS_ERR, newBusErr, newBusErr));
	}		


	/**
	 * Called from the item's side when it detaches from this object. Each case clears the matching
	 * slot through basicSet and not through the setter, because the item has already handled its
	 * own side and the setter would call back into it. The returned chain goes back to the caller
	 * for dispatch, and ids for other features go to the superclass.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ArmDriverLibServicePackage.TDL_VECTOR_CATCH_CTX_MDLG_DATA__STAT_ERR:
				return basicSetStatErr(null, msgs);
			case ArmDriverLibServicePackage.TDL_VECTOR_CATCH_CTX_MDLG_DATA__NOCP_ERR:
				return basicSetNocpErr(null, msgs);
			case ArmDriverLibServicePackage.TDL_VECTOR_CATCH_CTX_MDLG_DATA__INT_ERR:
				return basicSetIntErr(null, msgs);
			case ArmDriverLibServicePackage.TDL_VECTOR_CATCH_CTX_MDLG_DATA__MM_ERR:
				return basicSetMmErr(null, msgs);
			case ArmDriverLibServicePackage.TDL_VECTOR_CATCH_CTX_MDLG_DATA__CORE_RESET:
				return basicSetCoreReset(null, msgs);
			case ArmDriverLibServicePackage.TDL_VECTOR_CATCH_CTX_MDLG_DATA__HARD_ERR:
				return basicSetHardErr(null, msgs);
			case ArmDriverLibServicePackage.TDL_VECTOR_CATCH_CTX_MDLG_DATA__CHK_ERR:
				return basicSetChkErr(null, msgs);
			case ArmDriverLibServicePackage.TDL_VECTOR_CATCH_CTX_MDLG_DATA__BUS_ERR:
				return basicSetBusErr(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * Reflective read keyed by feature id; resolve and coreType make no difference for these eight
	 * slots because the getters return the fields as stored. For example, eGet with the CORE_RESET
	 * id returns the same object as getCoreReset().
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ArmDriverLibServicePackage.TDL_VECTOR_CATCH_CTX_MDLG_DATA__STAT_ERR:
				return getStatErr();
			case ArmDriverLibServicePackage.TDL_VECTOR_CATCH_CTX_MDLG_DATA__NOCP_ERR:
				return getNocpErr();
			case ArmDriverLibServicePackage.TDL_VECTOR_CATCH_CTX_MDLG_DATA__INT_ERR:
				return getIntErr();
			case ArmDriverLibServicePackage.TDL_VECTOR_CATCH_CTX_MDLG_DATA__MM_ERR:
				return getMmErr();
			case ArmDriverLibServicePackage.TDL_VECTOR_CATCH_CTX_MDLG_DATA__CORE_RESET:
				return getCoreReset();
			case ArmDriverLibServicePackage.TDL_VECTOR_CATCH_CTX_MDLG_DATA__HARD_ERR:
				return getHardErr();
			case ArmDriverLibServicePackage.TDL_VECTOR_CATCH_CTX_MDLG_DATA__CHK_ERR:
				return getChkErr();
			case ArmDriverLibServicePackage.TDL_VECTOR_CATCH_CTX_MDLG_DATA__BUS_ERR:
				return getBusErr();
		}
		// Ids not handled above, such as features inherited from the superclass, are read there.
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Reflective write through the typed setters, so inverse bookkeeping and notifications match a
	 * direct call. The cast throws ClassCastException if newValue is not a TdlVectorCtxMItem; null
	 * passes the cast and empties the slot.
	 */
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ArmDriverLibServicePackage.TDL_VECTOR_CATCH_CTX_MDLG_DATA__STAT_ERR:
				setStatErr((TdlVectorCtxMItem)newValue);
				// Each handled case returns at once so the superclass never sees an id this class
				// already applied.
				return;
			case ArmDriverLibServicePackage.TDL_VECTOR_CATCH_CTX_MDLG_DATA__NOCP_ERR:
				setNocpErr((TdlVectorCtxMItem)newValue);
				return;
			case ArmDriverLibServicePackage.TDL_VECTOR_CATCH_CTX_MDLG_DATA__INT_ERR:
				setIntErr((TdlVectorCtxMItem)newValue);
				return;
			case ArmDriverLibServicePackage.TDL_VECTOR_CATCH_CTX_MDLG_DATA__MM_ERR:
				setMmErr((TdlVectorCtxMItem)newValue);
				return;
			case ArmDriverLibServicePackage.TDL_VECTOR_CATCH_CTX_MDLG_DATA__CORE_RESET:
				setCoreReset((TdlVectorCtxMItem)newValue);
				return;
			case ArmDriverLibServicePackage.TDL_VECTOR_CATCH_CTX_MDLG_DATA__HARD_ERR:
				setHardErr((TdlVectorCtxMItem)newValue);
				return;
			case ArmDriverLibServicePackage.TDL_VECTOR_CATCH_CTX_MDLG_DATA__CHK_ERR:
				setChkErr((TdlVectorCtxMItem)newValue);
				return;
			case ArmDriverLibServicePackage.TDL_VECTOR_CATCH_CTX_MDLG_DATA__BUS_ERR:
				setBusErr((TdlVectorCtxMItem)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Unsetting stores null through the setter, which detaches the current item, so afterwards
	 * eIsSet reports false for that id. Unsetting a slot that is already empty still emits a touch
	 * SET when listeners exist.
	 */
	public void eUnset(int featureID) {
		switch (featureID) {
			case ArmDriverLibServicePackage.TDL_VECTOR_CATCH_CTX_MDLG_DATA__STAT_ERR:
				setStatErr((TdlVectorCtxMItem)null);
				return;
			case ArmDriverLibServicePackage.TDL_VECTOR_CATCH_CTX_MDLG_DATA__NOCP_ERR:
				setNocpErr((TdlVectorCtxMItem)null);
				return;
			case ArmDriverLibServicePackage.TDL_VECTOR_CATCH_CTX_MDLG_DATA__INT_ERR:
				setIntErr((TdlVectorCtxMItem)null);
				return;
			case ArmDriverLibServicePackage.TDL_VECTOR_CATCH_CTX_MDLG_DATA__MM_ERR:
				setMmErr((TdlVectorCtxMItem)null);
				return;
			case ArmDriverLibServicePackage.TDL_VECTOR_CATCH_CTX_MDLG_DATA__CORE_RESET:
				setCoreReset((TdlVectorCtxMItem)null);
				return;
			case ArmDriverLibServicePackage.TDL_VECTOR_CATCH_CTX_MDLG_DATA__HARD_ERR:
				setHardErr((TdlVectorCtxMItem)null);
				return;
			case ArmDriverLibServicePackage.TDL_VECTOR_CATCH_CTX_MDLG_DATA__CHK_ERR:
				setChkErr((TdlVectorCtxMItem)null);
				return;
			case ArmDriverLibServicePackage.TDL_VECTOR_CATCH_CTX_MDLG_DATA__BUS_ERR:
				setBusErr((TdlVectorCtxMItem)null);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * A slot counts as set exactly when its field is non-null, with no separate flag, so eSet with
	 * null and eUnset leave it in the same state.
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ArmDriverLibServicePackage.TDL_VECTOR_CATCH_CTX_MDLG_DATA__STAT_ERR:
				return statErr != null;
			case ArmDriverLibServicePackage.TDL_VECTOR_CATCH_CTX_MDLG_DATA__NOCP_ERR:
				return nocpErr != null;
			case ArmDriverLibServicePackage.TDL_VECTOR_CATCH_CTX_MDLG_DATA__INT_ERR:
				return intErr != null;
			case ArmDriverLibServicePackage.TDL_VECTOR_CATCH_CTX_MDLG_DATA__MM_ERR:
				return mmErr != null;
			case ArmDriverLibServicePackage.TDL_VECTOR_CATCH_CTX_MDLG_DATA__CORE_RESET:
				return coreReset != null;
			case ArmDriverLibServicePackage.TDL_VECTOR_CATCH_CTX_MDLG_DATA__HARD_ERR:
				return hardErr != null;
			case ArmDriverLibServicePackage.TDL_VECTOR_CATCH_CTX_MDLG_DATA__CHK_ERR:
				return chkErr != null;
			case ArmDriverLibServicePackage.TDL_VECTOR_CATCH_CTX_MDLG_DATA__BUS_ERR:
				return busErr != null;
		}
		// Ids not handled above are answered by the superclass.
		return super.eIsSet(featureID);
	}
        
}
