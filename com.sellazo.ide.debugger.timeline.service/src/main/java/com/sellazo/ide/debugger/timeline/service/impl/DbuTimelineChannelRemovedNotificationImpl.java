package com.sellazo.ide.debugger.timeline.service.impl;

import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RuntimeServiceObjectImpl;
import com.sellazo.ide.debugger.timeline.service.DbuTimelineChannelRemovedNotification;
import com.sellazo.ide.debugger.timeline.service.DbuTimelineServicePackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Dbu Timeline Channel Removed Notification</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.sellazo.ide.debugger.timeline.service.impl.DbuTimelineChannelRemovedNotificationImpl#getId <em>Id</em>}</li>
 * </ul>
 *
 * @generated
 */
public class DbuTimelineChannelRemovedNotificationImpl extends RuntimeServiceObjectImpl implements DbuTimelineChannelRemovedNotification {
  /**
   * The default value of the '{@link #getId() <em>Id</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getId()
   * @generated
   * @ordered
   */
  protected static final String ID_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getId() <em>Id</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getId()
   * @generated
   * @ordered
   */
  protected String id = ID_EDEFAULT;

  protected DbuTimelineChannelRemovedNotificationImpl() {
    super();
  }

  @Override
  protected EClass eStaticClass() {
    return DbuTimelineServicePackage.Literals.DBU_TIMELINE_CHANNEL_REMOVED_NOTIFICATION;
  }

  @Override
  public String getId() {
    return id;
  }

  @Override
  public void setId(String newId) {
    String oldId = id;
    id = newId;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, DbuTimelineServicePackage.DBU_TIMELINE_CHANNEL_REMOVED_NOTIFICATION__ID, oldId, id));
  }

  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType) {
    switch (featureID) {
      case DbuTimelineServicePackage.DBU_TIMELINE_CHANNEL_REMOVED_NOTIFICATION__ID:
        return getId();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @Override
  public void eSet(int featureID, Object newValue) {
    switch (featureID) {
      case DbuTimelineServicePackage.DBU_TIMELINE_CHANNEL_REMOVED_NOTIFICATION__ID:
        setId((String)newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(int featureID) {
    switch (featureID) {
      case DbuTimelineServicePackage.DBU_TIMELINE_CHANNEL_REMOVED_NOTIFICATION__ID:
        setId(ID_EDEFAULT);
        return;
    }
    super.eUnset(featureID);
  }

  @Override
  public boolean eIsSet(int featureID) {
    switch (featureID) {
      case DbuTimelineServicePackage.DBU_TIMELINE_CHANNEL_REMOVED_NOTIFICATION__ID:
        return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
    }
    return super.eIsSet(featureID);
  }

  @Override
  public String toString() {
    if (eIsProxy()) return super.toString();

    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (id: ");
    result.append(id);
    result.append(')');
    return result.toString();
  }

} //DbuTimelineChannelRemovedNotificationImpl
