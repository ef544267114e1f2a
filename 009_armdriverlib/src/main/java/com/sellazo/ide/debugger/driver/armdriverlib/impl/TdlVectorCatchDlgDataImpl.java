package com.sellazo.ide.debugger.driver.armdriverlib.impl;

import com.sellazo.ide.debugger.driver.armdriverlib.ArmDriverLibServicePackage;
import com.sellazo.ide.debugger.driver.armdriverlib.TdlVectorCatchDlgData;
import com.sellazo.ide.debugger.driver.armdriverlib.TdlVectorItem;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RuntimeServiceObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>TDL Vector Catch Dlg Data</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.sellazo.ide.debugger.driver.armdriverlib.impl.TdlVectorCatchDlgDataImpl#getPrefetch <em>Prefetch</em>}</li>
 *   <li>{@link com.sellazo.ide.debugger.driver.armdriverlib.impl.TdlVectorCatchDlgDataImpl#getUndef <em>Undef</em>}</li>
 *   <li>{@link com.sellazo.ide.debugger.driver.armdriverlib.impl.TdlVectorCatchDlgDataImpl#getReset <em>Reset</em>}</li>
 *   <li>{@link com.sellazo.ide.debugger.driver.armdriverlib.impl.TdlVectorCatchDlgDataImpl#getIrq <em>Irq</em>}</li>
 *   <li>{@link com.sellazo.ide.debugger.driver.armdriverlib.impl.TdlVectorCatchDlgDataImpl#getData <em>Data</em>}</li>
 *   <li>{@link com.sellazo.ide.debugger.driver.armdriverlib.impl.TdlVectorCatchDlgDataImpl#getFiq <em>Fiq</em>}</li>
 *   <li>{@link com.sellazo.ide.debugger.driver.armdriverlib.impl.TdlVectorCatchDlgDataImpl#getSwi <em>Swi</em>}</li>
 * </ul>
 */
public class TdlVectorCatchDlgDataImpl extends RuntimeServiceObjectImpl implements TdlVectorCatchDlgData {
  /**
   * The cached value of the '{@link #getPrefetch() <em>Prefetch</em>}' containment reference.
   * @see #getPrefetch()
   */
  protected TdlVectorItem prefetch;

  /**
   * The cached value of the '{@link #getUndef() <em>Undef</em>}' containment reference.
   * @see #getUndef()
   */
  protected TdlVectorItem undef;

  /**
   * The cached value of the '{@link #getReset() <em>Reset</em>}' containment reference.
   * @see #getReset()
   */
  protected TdlVectorItem reset;

  /**
   * The cached value of the '{@link #getIrq() <em>Irq</em>}' containment reference.
   * @see #getIrq()
   */
  protected TdlVectorItem irq;

  /**
   * The cached value of the '{@link #getData() <em>Data</em>}' containment reference.
   * @see #getData()
   */
  protected TdlVectorItem data;

  /**
   * The cached value of the '{@link #getFiq() <em>Fiq</em>}' containment reference.
   * @see #getFiq()
   */
  protected TdlVectorItem fiq;

  /**
   * The cached value of the '{@link #getSwi() <em>Swi</em>}' containment reference.
   * @see #getSwi()
   */
  protected TdlVectorItem swi;

  protected TdlVectorCatchDlgDataImpl() {
    super();
  }

  @Override
  protected EClass eStaticClass() {
    // Reflective lookups rely on this class literal, whose feature IDs 2 to 8 must match the
    // switch cases below.
    return ArmDriverLibServicePackage.Literals.TDL_VECTOR_CATCH_DLG_DATA;
  }

  @Override
  public TdlVectorItem getPrefetch() {
    return prefetch;
  }

  /**
   * Stores the new item without touching the inverse side and returns the pending notifications
   * undispatched. Callers must dispatch the result; eInverseRemove relies on this when it clears
   * the field from the other end.
   */
  public NotificationChain basicSetPrefetch(TdlVectorItem newPrefetch, NotificationChain msgs) {
    TdlVectorItem oldPrefetch = prefetch;
    prefetch = newPrefetch;
    if (eNotificationRequired()) {
      // Notification.SET carries both the old and the new value, so listeners see which item was
      // replaced. Feature ID 2 must match the prefetch case in eGet, eSet, eUnset, eIsSet and
      // eInverseRemove.
      ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 2, oldPrefetch, newPrefetch);
      // Notifications are batched into the caller's chain when there is one, so a containment swap
      // is dispatched once, after both sides are updated; with no chain this notification starts a
      // new one.
      if (msgs == null) msgs = notification; else msgs.add(notification);
    }
    return msgs;
  }

  @Override
  public void setPrefetch(TdlVectorItem newPrefetch) {
    // Identity comparison: assigning the same item again skips the inverse bookkeeping entirely
    // and only emits a touch notification below.
    if (newPrefetch != prefetch) {
      NotificationChain msgs = null;
      // The old item must be detached before the new one is attached, so it no longer names this
      // object as its container once the field is replaced.
      if (prefetch != null)
        msgs = ((InternalEObject)prefetch).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 2, null, msgs);
      // A null argument skips eInverseAdd, which simply clears the containment and leaves the
      // field null.
      if (newPrefetch != null)
        msgs = ((InternalEObject)newPrefetch).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 2, null, msgs);
      msgs = basicSetPrefetch(newPrefetch, msgs);
      // A single dispatch delivers every queued notification, from the old item, the new item and
      // this object, in order.
      if (msgs != null) msgs.dispatch();
    }
    else if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 2, newPrefetch, newPrefetch));
  }

  @Override
  public TdlVectorItem getUndef() {
    return undef;
  }

  public NotificationChain basicSetUndef(TdlVectorItem newUndef, NotificationChain msgs) {
    TdlVectorItem oldUndef = undef;
    undef = newUndef;
    if (eNotificationRequired()) {
      ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 3, oldUndef, newUndef);
      if (msgs == null) msgs = notification; else msgs.add(notification);
    }
    return msgs;
  }

  @Override
  public void setUndef(TdlVectorItem newUndef) {
    // Same ordering as setPrefetch: detach the old item, attach the new one, store it, then
    // dispatch once. Feature ID 3 is used throughout.
    if (newUndef != undef) {
      NotificationChain msgs = null;
      if (undef != null)
        msgs = ((InternalEObject)undef).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 3, null, msgs);
      if (newUndef != null)
        msgs = ((InternalEObject)newUndef).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 3, null, msgs);
      msgs = basicSetUndef(newUndef, msgs);
      if (msgs != null) msgs.dispatch();
    }
    else if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 3, newUndef, newUndef));
  }

  @Override
  public TdlVectorItem getReset() {
    return reset;
  }

  public NotificationChain basicSetReset(TdlVectorItem newReset, NotificationChain msgs) {
    TdlVectorItem oldReset = reset;
    reset = newReset;
    if (eNotificationRequired()) {
      ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 4, oldReset, newReset);
      if (msgs == null) msgs = notification; else msgs.add(notification);
    }
    return msgs;
  }

  @Override
  public void setReset(TdlVectorItem newReset) {
    // Same pattern with feature ID 4; the ID must match the reset case in the reflective switches.
    if (newReset != reset) {
      NotificationChain msgs = null;
      if (reset != null)
        msgs = ((InternalEObject)reset).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
      if (newReset != null)
        msgs = ((InternalEObject)newReset).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
      msgs = basicSetReset(newReset, msgs);
      if (msgs != null) msgs.dispatch();
    }
    else if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 4, newReset, newReset));
  }

  @Override
  public TdlVectorItem getIrq() {
    return irq;
  }

  public NotificationChain basicSetIrq(TdlVectorItem newIrq, NotificationChain msgs) {
    TdlVectorItem oldIrq = irq;
    irq = newIrq;
    if (eNotificationRequired()) {
      ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 5, oldIrq, newIrq);
      if (msgs == null) msgs = notification; else msgs.add(notification);
    }
    return msgs;
  }

  @Override
  public void setIrq(TdlVectorItem newIrq) {
    // Same pattern with feature ID 5.
    if (newIrq != irq) {
      NotificationChain msgs = null;
      if (irq != null)
        msgs = ((InternalEObject)irq).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
      if (newIrq != null)
        msgs = ((InternalEObject)newIrq).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
      msgs = basicSetIrq(newIrq, msgs);
      if (msgs != null) msgs.dispatch();
    }
    else if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 5, newIrq, newIrq));
  }

  @Override
  public TdlVectorItem getData() {
    return data;
  }

  public NotificationChain basicSetData(TdlVectorItem newData, NotificationChain msgs) {
    TdlVectorItem oldData = data;
    data = newData;
    if (eNotificationRequired()) {
      ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 6, oldData, newData);
      if (msgs == null) msgs = notification; else msgs.add(notification);
    }
    return msgs;
  }

  @Override
  public void setData(TdlVectorItem newData) {
    // Same pattern with feature ID 6. The name data belongs to this containment feature, not to
    // any stored payload of this object.
    if (newData != data) {
      NotificationChain msgs = null;
      if (data != null)
        msgs = ((InternalEObject)data).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 6, null, msgs);
      if (newData != null)
        msgs = ((InternalEObject)newData).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 6, null, msgs);
      msgs = basicSetData(newData, msgs);
      if (msgs != null) msgs.dispatch();
    }
    else if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 6, newData, newData));
  }

  @Override
  public TdlVectorItem getFiq() {
    return fiq;
  }

  public NotificationChain basicSetFiq(TdlVectorItem newFiq, NotificationChain msgs) {
    TdlVectorItem oldFiq = fiq;
    fiq = newFiq;
    if (eNotificationRequired()) {
      ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 7, oldFiq, newFiq);
      if (msgs == null) msgs = notification; else msgs.add(notification);
    }
    return msgs;
  }

  @Override
  public void setFiq(TdlVectorItem newFiq) {
    // Same pattern with feature ID 7.
    if (newFiq != fiq) {
      NotificationChain msgs = null;
      if (fiq != null)
        msgs = ((InternalEObject)fiq).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 7, null, msgs);
      if (newFiq != null)
        msgs = ((InternalEObject)newFiq).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 7, null, msgs);
      msgs = basicSetFiq(newFiq, msgs);
      if (msgs != null) msgs.dispatch();
    }
    else if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 7, newFiq, newFiq));
  }

  @Override
  public TdlVectorItem getSwi() {
    return swi;
  }

  public NotificationChain basicSetSwi(TdlVectorItem newSwi, NotificationChain msgs) {
    TdlVectorItem oldSwi = swi;
    swi = newSwi;
    if (eNotificationRequired()) {
      ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 8, oldSwi, newSwi);
      if (msgs == null) msgs = notification; else msgs.add(notification);
    }
    return msgs;
  }

  @Override
  public void setSwi(TdlVectorItem newSwi) {
    // Same pattern with feature ID 8, the highest ID handled here; lower and higher IDs fall
    // through to the superclass.
    if (newSwi != swi) {
      NotificationChain msgs = null;
      if (swi != null)
        msgs = ((InternalEObject)swi).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 8, null, msgs);
      if (newSwi != null)
        msgs = ((InternalEObject)newSwi).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 8, null, msgs);
      msgs = basicSetSwi(newSwi, msgs);
      if (msgs != null) msgs.dispatch();
    }
    else if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 8, newSwi, newSwi));
  }

  // Feature IDs 2 to 8: prefetch, undef, reset, irq, data, fiq, swi.
  @Override
  public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
    // Called when a contained item is moved elsewhere; the field is cleared through basicSet so no
    // second inverse call goes back to the item.
    switch (featureID) {
      case 2:
        return basicSetPrefetch(null, msgs);
      case 3:
        return basicSetUndef(null, msgs);
      case 4:
        return basicSetReset(null, msgs);
      case 5:
        return basicSetIrq(null, msgs);
      case 6:
        return basicSetData(null, msgs);
      case 7:
        return basicSetFiq(null, msgs);
      case 8:
        return basicSetSwi(null, msgs);
    }
    // IDs outside 2 to 8 belong to the superclass, so new features must not reuse those IDs.
    return super.eInverseRemove(otherEnd, featureID, msgs);
  }

  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType) {
    // The resolve flag is ignored because containment values are held directly and never need
    // proxy resolution here.
    switch (featureID) {
      case 2:
        return getPrefetch();
      case 3:
        return getUndef();
      case 4:
        return getReset();
      case 5:
        return getIrq();
      case 6:
        return getData();
      case 7:
        return getFiq();
      case 8:
        return getSwi();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @Override
  public void eSet(int featureID, Object newValue) {
    // The cast fails with ClassCastException for a value that is not a TdlVectorItem; null is
    // accepted and clears the feature.
    switch (featureID) {
      case 2:
        setPrefetch((TdlVectorItem)newValue);
        return;
      case 3:
        setUndef((TdlVectorItem)newValue);
        return;
      case 4:
        setReset((TdlVectorItem)newValue);
        return;
      case 5:
        setIrq((TdlVectorItem)newValue);
        return;
      case 6:
        setData((TdlVectorItem)newValue);
        return;
      case 7:
        setFiq((TdlVectorItem)newValue);
        return;
      case 8:
        setSwi((TdlVectorItem)newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(int featureID) {
    // Unsetting is the same as setting null, so containment is released and a SET notification is
    // sent rather than UNSET.
    switch (featureID) {
      case 2:
        setPrefetch((TdlVectorItem)null);
        return;
      case 3:
        setUndef((TdlVectorItem)null);
        return;
      case 4:
        setReset((TdlVectorItem)null);
        return;
      case 5:
        setIrq((TdlVectorItem)null);
        return;
      case 6:
        setData((TdlVectorItem)null);
        return;
      case 7:
        setFiq((TdlVectorItem)null);
        return;
      case 8:
        setSwi((TdlVectorItem)null);
        return;
    }
    super.eUnset(featureID);
  }

  @Override
  public boolean eIsSet(int featureID) {
    // A feature counts as set exactly when its item is non-null, which is consistent with eUnset
    // storing null.
    switch (featureID) {
      case 2:
        return prefetch != null;
      case 3:
        return undef != null;
      case 4:
        return reset != null;
      case 5:
        return irq != null;
      case 6:
        return data != null;
      case 7:
        return fiq != null;
      case 8:
        return swi != null;
    }
    return super.eIsSet(featureID);
  }

} // TdlVectorCatchDlgDataImpl
