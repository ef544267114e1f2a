/*
 * Holds seven optional child items of type TdlVectorItem, one per named slot, as an EMF model
 * object whose slots are containment references. Each public setter detaches the old child and
 * attaches the new one through EMF inverse calls. It then stores the field through the matching
 * basicSet method, which adds a SET notification to a shared chain, and dispatches that chain once
 * at the end. The reflective eGet, eSet, eUnset, eIsSet and eInverseRemove map a feature ID onto
 * these same accessors, so generic EMF code and typed callers share one path, and any other
 * feature ID goes to the superclass.
 */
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

  /**
   * Protected, so only subclasses or code in this package can create instances; all seven slots
   * start null, which eIsSet reports as unset.
   */
  protected TdlVectorCatchDlgDataImpl() {
    super();
  }

  @Override
  protected EClass eStaticClass() {
    // EMF resolves feature IDs and the reflective API through this metaclass literal, so it must
    // belong to the same package as the feature constants used in the switch blocks below.
    return ArmDriverLibServicePackage.Literals.TDL_VECTOR_CATCH_DLG_DATA;
  }

  @Override
  public TdlVectorItem getPrefetch() {
    // Returns the stored reference as is, possibly null; no proxy resolution is done here.
    return prefetch;
  }

  /**
   * Writes the field without touching the child's container link, so callers (setPrefetch,
   * eInverseRemove) must already have handled that side. If msgs is null the new notification
   * itself becomes the chain, otherwise it is appended; the caller must dispatch what is returned.
   * Example: msgs null, old item A, new item B gives a one-element chain describing A to B.
   */
  public NotificationChain basicSetPrefetch(TdlVectorItem newPrefetch, NotificationChain msgs) {
    TdlVectorItem oldPrefetch = prefetch;
    prefetch = newPrefetch;
    // False when no adapters listen or delivery is off, in which case no notification object is
    // allocated and msgs is returned unchanged.
    if (eNotificationRequired()) {
      ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ArmDriverLibServicePackage.TDL_VECTOR_CATCH_DLG_DATA__PREFETCH, oldPrefetch, newPrefetch);
      if (msgs == null) msgs = notification; else msgs.add(notification);
    }
    return msgs;
  }

  @Override
  public void setPrefetch(TdlVectorItem newPrefetch) {
    // Identity comparison, not equals: passing the instance already held skips both inverse calls
    // and only fires a touch notification whose old and new values are the same object.
    if (newPrefetch != prefetch) {
      NotificationChain msgs = null;
      // The old child is released first so its container pointer is cleared; the negative offset
      // EOPPOSITE_FEATURE_BASE minus the feature ID tells EMF this is a containment with no named
      // opposite feature.
      if (prefetch != null)
        msgs = ((InternalEObject)prefetch).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ArmDriverLibServicePackage.TDL_VECTOR_CATCH_DLG_DATA__PREFETCH, null, msgs);
      // Makes this object the new child's container; if the child sat in another container, EMF
      // detaches it from there and adds those notifications to the same msgs chain.
      if (newPrefetch != null)
        msgs = ((InternalEObject)newPrefetch).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ArmDriverLibServicePackage.TDL_VECTOR_CATCH_DLG_DATA__PREFETCH, null, msgs);
      // The field is written only after both inverse calls so every notification of the change
      // lands in one chain.
      msgs = basicSetPrefetch(newPrefetch, msgs);
      // Dispatching once at the end means listeners observe the object after all links are
      // consistent; msgs stays null when nobody listens.
      if (msgs != null) msgs.dispatch();
    }
    else if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, ArmDriverLibServicePackage.TDL_VECTOR_CATCH_DLG_DATA__PREFETCH, newPrefetch, newPrefetch));
  }

  @Override
  public TdlVectorItem getUndef() {
    return undef;
  }

  /**
   * Same contract as basicSetPrefetch, applied to the undef slot and its feature ID.
   */
  public NotificationChain basicSetUndef(TdlVectorItem newUndef, NotificationChain msgs) {
    TdlVectorItem oldUndef = undef;
    undef = newUndef;
    if (eNotificationRequired()) {
      ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ArmDriverLibServicePackage.TDL_VECTOR_CATCH_DLG_DATA__UNDEF, oldUndef, newUndef);
      if (msgs == null) msgs = notification; else msgs.add(notification);
    }
    return msgs;
  }

  @Override
  public void setUndef(TdlVectorItem newUndef) {
    // Same detach, attach, store and dispatch sequence as setPrefetch; passing null detaches the
    // current child and leaves the slot unset.
    if (newUndef != undef) {
      NotificationChain msgs = null;
      if (undef != null)
        msgs = ((InternalEObject)undef).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ArmDriverLibServicePackage.TDL_VECTOR_CATCH_DLG_DATA__UNDEF, null, msgs);
      if (newUndef != null)
        msgs = ((InternalEObject)newUndef).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ArmDriverLibServicePackage.TDL_VECTOR_CATCH_DLG_DATA__UNDEF, null, msgs);
      msgs = basicSetUndef(newUndef, msgs);
      if (msgs != null) msgs.dispatch();
    }
    else if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, ArmDriverLibServicePackage.TDL_VECTOR_CATCH_DLG_DATA__UNDEF, newUndef, newUndef));
  }

  @Override
  public TdlVectorItem getReset() {
    return reset;
  }

  /**
   * Same contract as basicSetPrefetch, for the reset slot.
   */
  public NotificationChain basicSetReset(TdlVectorItem newReset, NotificationChain msgs) {
    TdlVectorItem oldReset = reset;
    reset = newReset;
    if (eNotificationRequired()) {
      ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ArmDriverLibServicePackage.TDL_VECTOR_CATCH_DLG_DATA__RESET, oldReset, newReset);
      if (msgs == null) msgs = notification; else msgs.add(notification);
    }
    return msgs;
  }

  @Override
  public void setReset(TdlVectorItem newReset) {
    // Same sequence as setPrefetch; setting the held instance again only produces a touch
    // notification.
    if (newReset != reset) {
      NotificationChain msgs = null;
      if (reset != null)
        msgs = ((InternalEObject)reset).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ArmDriverLibServicePackage.TDL_VECTOR_CATCH_DLG_DATA__RESET, null, msgs);
      if (newReset != null)
        msgs = ((InternalEObject)newReset).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ArmDriverLibServicePackage.TDL_VECTOR_CATCH_DLG_DATA__RESET, null, msgs);
      msgs = basicSetReset(newReset, msgs);
      if (msgs != null) msgs.dispatch();
    }
    else if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, ArmDriverLibServicePackage.TDL_VECTOR_CATCH_DLG_DATA__RESET, newReset, newReset));
  }

  @Override
  public TdlVectorItem getIrq() {
    return irq;
  }

  /**
   * Same contract as basicSetPrefetch, for the irq slot.
   */
  public NotificationChain basicSetIrq(TdlVectorItem newIrq, NotificationChain msgs) {
    TdlVectorItem oldIrq = irq;
    irq = newIrq;
    if (eNotificationRequired()) {
      ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ArmDriverLibServicePackage.TDL_VECTOR_CATCH_DLG_DATA__IRQ, oldIrq, newIrq);
      if (msgs == null) msgs = notification; else msgs.add(notification);
    }
    return msgs;
  }

  @Override
  public void setIrq(TdlVectorItem newIrq) {
    // Same sequence as setPrefetch for irq; a non-null item already contained elsewhere is moved
    // here rather than shared.
    if (newIrq != irq) {
      NotificationChain msgs = null;
      if (irq != null)
        msgs = ((InternalEObject)irq).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ArmDriverLibServicePackage.TDL_VECTOR_CATCH_DLG_DATA__IRQ, null, msgs);
      if (newIrq != null)
        msgs = ((InternalEObject)newIrq).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ArmDriverLibServicePackage.TDL_VECTOR_CATCH_DLG_DATA__IRQ, null, msgs);
      msgs = basicSetIrq(newIrq, msgs);
      if (msgs != null) msgs.dispatch();
    }
    else if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, ArmDriverLibServicePackage.TDL_VECTOR_CATCH_DLG_DATA__IRQ, newIrq, newIrq));
  }

  @Override
  public TdlVectorItem getData() {
    return data;
  }

  /**
   * Same contract as basicSetPrefetch, for the data slot.
   */
  public NotificationChain basicSetData(TdlVectorItem newData, NotificationChain msgs) {
    TdlVectorItem oldData = data;
    data = newData;
    if (eNotificationRequired()) {
      ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ArmDriverLibServicePackage.TDL_VECTOR_CATCH_DLG_DATA__DATA, oldData, newData);
      if (msgs == null) msgs = notification; else msgs.add(notification);
    }
    return msgs;
  }

  @Override
  public void setData(TdlVectorItem newData) {
    // Same sequence as setPrefetch for the data slot.
    if (newData != data) {
      NotificationChain msgs = null;
      if (data != null)
        msgs = ((InternalEObject)data).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ArmDriverLibServicePackage.TDL_VECTOR_CATCH_DLG_DATA__DATA, null, msgs);
      if (newData != null)
        msgs = ((InternalEObject)newData).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ArmDriverLibServicePackage.TDL_VECTOR_CATCH_DLG_DATA__DATA, null, msgs);
      msgs = basicSetData(newData, msgs);
      if (msgs != null) msgs.dispatch();
    }
    else if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, ArmDriverLibServicePackage.TDL_VECTOR_CATCH_DLG_DATA__DATA, newData, newData));
  }

  @Override
  public TdlVectorItem getFiq() {
    return fiq;
  }

  /**
   * Same contract as basicSetPrefetch, for the fiq slot.
   */
  public NotificationChain basicSetFiq(TdlVectorItem newFiq, NotificationChain msgs) {
    TdlVectorItem oldFiq = fiq;
    fiq = newFiq;
    if (eNotificationRequired()) {
      ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ArmDriverLibServicePackage.TDL_VECTOR_CATCH_DLG_DATA__FIQ, oldFiq, newFiq);
      if (msgs == null) msgs = notification; else msgs.add(notification);
    }
    return msgs;
  }

  @Override
  public void setFiq(TdlVectorItem newFiq) {
    // Same sequence as setPrefetch for the fiq slot.
    if (newFiq != fiq) {
      NotificationChain msgs = null;
      if (fiq != null)
        msgs = ((InternalEObject)fiq).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ArmDriverLibServicePackage.TDL_VECTOR_CATCH_DLG_DATA__FIQ, null, msgs);
      if (newFiq != null)
        msgs = ((InternalEObject)newFiq).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ArmDriverLibServicePackage.TDL_VECTOR_CATCH_DLG_DATA__FIQ, null, msgs);
      msgs = basicSetFiq(newFiq, msgs);
      if (msgs != null) msgs.dispatch();
    }
    else if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, ArmDriverLibServicePackage.TDL_VECTOR_CATCH_DLG_DATA__FIQ, newFiq, newFiq));
  }

  @Override
  public TdlVectorItem getSwi() {
    return swi;
  }

  /**
   * Same contract as basicSetPrefetch, for the swi slot.
   */
  public NotificationChain basicSetSwi(TdlVectorItem newSwi, NotificationChain msgs) {
    TdlVectorItem oldSwi = swi;
    swi = newSwi;
    if (eNotificationRequired()) {
      ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ArmDriverLibServicePackage.TDL_VECTOR_CATCH_DLG_DATA__SWI, oldSwi, newSwi);
      if (msgs == null) msgs = notification; else msgs.add(notification);
    }
    return msgs;
  }

  @Override
  public void setSwi(TdlVectorItem newSwi) {
    // Same sequence as setPrefetch for the swi slot.
    if (newSwi != swi) {
      NotificationChain msgs = null;
      if (swi != null)
        msgs = ((InternalEObject)swi).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ArmDriverLibServicePackage.TDL_VECTOR_CATCH_DLG_DATA__SWI, null, msgs);
      if (newSwi != null)
        msgs = ((InternalEObject)newSwi).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ArmDriverLibServicePackage.TDL_VECTOR_CATCH_DLG_DATA__SWI, null, msgs);
      msgs = basicSetSwi(newSwi, msgs);
      if (msgs != null) msgs.dispatch();
    }
    else if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, ArmDriverLibServicePackage.TDL_VECTOR_CATCH_DLG_DATA__SWI, newSwi, newSwi));
  }

  // Feature IDs 2 to 8: prefetch, undef, reset, irq, data, fiq, swi.
  @Override
  public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
    // EMF calls this when a child leaves this container from the child's side, for example when
    // the undef item is added to another container, which arrives here with the UNDEF ID. Only the
    // basic setter runs, clearing the field and queuing SET from the old item to null, because
    // calling the public setter would call back into the departing child and loop.
    switch (featureID) {
      case ArmDriverLibServicePackage.TDL_VECTOR_CATCH_DLG_DATA__PREFETCH:
        return basicSetPrefetch(null, msgs);
      case ArmDriverLibServicePackage.TDL_VECTOR_CATCH_DLG_DATA__UNDEF:
        return basicSetUndef(null, msgs);
      case ArmDriverLibServicePackage.TDL_VECTOR_CATCH_DLG_DATA__RESET:
        return basicSetReset(null, msgs);
      case ArmDriverLibServicePackage.TDL_VECTOR_CATCH_DLG_DATA__IRQ:
        return basicSetIrq(null, msgs);
      case ArmDriverLibServicePackage.TDL_VECTOR_CATCH_DLG_DATA__DATA:
        return basicSetData(null, msgs);
      case ArmDriverLibServicePackage.TDL_VECTOR_CATCH_DLG_DATA__FIQ:
        return basicSetFiq(null, msgs);
      case ArmDriverLibServicePackage.TDL_VECTOR_CATCH_DLG_DATA__SWI:
        return basicSetSwi(null, msgs);
    }
    // IDs outside the seven slots belong to the superclass's features.
    return super.eInverseRemove(otherEnd, featureID, msgs);
  }

  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType) {
    // The resolve and coreType flags are not used for these slots; each case returns the field
    // through its getter, so eGet for the prefetch ID equals getPrefetch().
    switch (featureID) {
      case ArmDriverLibServicePackage.TDL_VECTOR_CATCH_DLG_DATA__PREFETCH:
        return getPrefetch();
      case ArmDriverLibServicePackage.TDL_VECTOR_CATCH_DLG_DATA__UNDEF:
        return getUndef();
      case ArmDriverLibServicePackage.TDL_VECTOR_CATCH_DLG_DATA__RESET:
        return getReset();
      case ArmDriverLibServicePackage.TDL_VECTOR_CATCH_DLG_DATA__IRQ:
        return getIrq();
      case ArmDriverLibServicePackage.TDL_VECTOR_CATCH_DLG_DATA__DATA:
        return getData();
      case ArmDriverLibServicePackage.TDL_VECTOR_CATCH_DLG_DATA__FIQ:
        return getFiq();
      case ArmDriverLibServicePackage.TDL_VECTOR_CATCH_DLG_DATA__SWI:
        return getSwi();
    }
    // Unknown IDs are left to the superclass, which decides how to report them.
    return super.eGet(featureID, resolve, coreType);
  }

  @Override
  public void eSet(int featureID, Object newValue) {
    // Each cast runs before the setter, so a value of another type throws ClassCastException and
    // leaves the slot and its links unchanged; null passes the cast and clears the slot.
    switch (featureID) {
      case ArmDriverLibServicePackage.TDL_VECTOR_CATCH_DLG_DATA__PREFETCH:
        // Going through the public setter keeps container links and notifications identical to a
        // typed call.
        setPrefetch((TdlVectorItem)newValue);
        return;
      case ArmDriverLibServicePackage.TDL_VECTOR_CATCH_DLG_DATA__UNDEF:
        setUndef((TdlVectorItem)newValue);
        return;
      case ArmDriverLibServicePackage.TDL_VECTOR_CATCH_DLG_DATA__RESET:
        setReset((TdlVectorItem)newValue);
        return;
      case ArmDriverLibServicePackage.TDL_VECTOR_CATCH_DLG_DATA__IRQ:
        setIrq((TdlVectorItem)newValue);
        return;
      case ArmDriverLibServicePackage.TDL_VECTOR_CATCH_DLG_DATA__DATA:
        setData((TdlVectorItem)newValue);
        return;
      case ArmDriverLibServicePackage.TDL_VECTOR_CATCH_DLG_DATA__FIQ:
        setFiq((TdlVectorItem)newValue);
        return;
      case ArmDriverLibServicePackage.TDL_VECTOR_CATCH_DLG_DATA__SWI:
        setSwi((TdlVectorItem)newValue);
        return;
    }
    // Features not handled here are set by the superclass.
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(int featureID) {
    // Unset means null for these slots, so eUnset followed by eIsSet on the same ID returns false.
    switch (featureID) {
      case ArmDriverLibServicePackage.TDL_VECTOR_CATCH_DLG_DATA__PREFETCH:
        // Using the setter rather than a direct field write detaches the child from this container
        // and notifies listeners.
        setPrefetch((TdlVectorItem)null);
        return;
      case ArmDriverLibServicePackage.TDL_VECTOR_CATCH_DLG_DATA__UNDEF:
        setUndef((TdlVectorItem)null);
        return;
      case ArmDriverLibServicePackage.TDL_VECTOR_CATCH_DLG_DATA__RESET:
        setReset((TdlVectorItem)null);
        return;
      case ArmDriverLibServicePackage.TDL_VECTOR_CATCH_DLG_DATA__IRQ:
        setIrq((TdlVectorItem)null);
        return;
      case ArmDriverLibServicePackage.TDL_VECTOR_CATCH_DLG_DATA__DATA:
        setData((TdlVectorItem)null);
        return;
      case ArmDriverLibServicePackage.TDL_VECTOR_CATCH_DLG_DATA__FIQ:
        setFiq((TdlVectorItem)null);
        return;
      case ArmDriverLibServicePackage.TDL_VECTOR_CATCH_DLG_DATA__SWI:
        setSwi((TdlVectorItem)null);
        return;
    }
    // Other IDs are unset by the superclass.
    super.eUnset(featureID);
  }

  @Override
  public boolean eIsSet(int featureID) {
    // Because null is the default, a slot counts as set only while it holds a child; reflective
    // EMF code checks this to decide whether a slot has a value.
    switch (featureID) {
      case ArmDriverLibServicePackage.TDL_VECTOR_CATCH_DLG_DATA__PREFETCH:
        return prefetch != null;
      case ArmDriverLibServicePackage.TDL_VECTOR_CATCH_DLG_DATA__UNDEF:
        return undef != null;
      case ArmDriverLibServicePackage.TDL_VECTOR_CATCH_DLG_DATA__RESET:
        return reset != null;
      case ArmDriverLibServicePackage.TDL_VECTOR_CATCH_DLG_DATA__IRQ:
        return irq != null;
      case ArmDriverLibServicePackage.TDL_VECTOR_CATCH_DLG_DATA__DATA:
        return data != null;
      case ArmDriverLibServicePackage.TDL_VECTOR_CATCH_DLG_DATA__FIQ:
        return fiq != null;
      case ArmDriverLibServicePackage.TDL_VECTOR_CATCH_DLG_DATA__SWI:
        return swi != null;
    }
    // IDs outside these seven are answered by the superclass.
    return super.eIsSet(featureID);
  }

} // TdlVectorCatchDlgDataImpl
