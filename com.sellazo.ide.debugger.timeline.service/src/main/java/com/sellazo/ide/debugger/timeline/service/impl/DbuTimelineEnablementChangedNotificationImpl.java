package com.sellazo.ide.debugger.timeline.service.impl;

import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RuntimeServiceObjectImpl;
import com.sellazo.ide.debugger.timeline.service.DbuTimelineEnablementChangedNotification;
import com.sellazo.ide.debugger.timeline.service.DbuTimelineServicePackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Dbu Timeline Enablement Changed Notification</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.sellazo.ide.debugger.timeline.service.impl.DbuTimelineEnablementChangedNotificationImpl#isEnabled <em>Enabled</em>}</li>
 *   <li>{@link com.sellazo.ide.debugger.timeline.service.impl.DbuTimelineEnablementChangedNotificationImpl#getChannelId <em>Channel Id</em>}</li>
 * </ul>
 *
 * @generated
 */
public class DbuTimelineEnablementChangedNotificationImpl extends RuntimeServiceObjectImpl implements DbuTimelineEnablementChangedNotification {
  /**
   * The default value of the '{@link #isEnabled() <em>Enabled</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #isEnabled()
   * @generated
   * @ordered
   */
  protected static final boolean ENABLED_EDEFAULT = false;

  /**
   * The cached value of the '{@link #isEnabled() <em>Enabled</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #isEnabled()
   * @generated
   * @ordered
   */
  protected boolean enabled = ENABLED_EDEFAULT;

  /**
   * The default value of the '{@link #getChannelId() <em>Channel Id</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getChannelId()
   * @generated
   * @ordered
   */
  protected static final String CHANNEL_ID_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getChannelId() <em>Channel Id</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getChannelId()
   * @generated
   * @ordered
   */
  protected String channelId = CHANNEL_ID_EDEFAULT;

  protected DbuTimelineEnablementChangedNotificationImpl() {
    super();
  }

  @Override
  protected EClass eStaticClass() {
    return DbuTimelineServicePackage.Literals.DBU_TIMELINE_ENABLEMENT_CHANGED_NOTIFICATION;
  }

  @Override
  public boolean isEnabled() {
    return enabled;
  }

  @Override
  public void setEnabled(boolean newEnabled) {
    boolean oldEnabled = enabled;
    enabled = newEnabled;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, DbuTimelineServicePackage.DBU_TIMELINE_ENABLEMENT_CHANGED_NOTIFICATION__ENABLED, oldEnabled, enabled));
  }

  @Override
  public String getChannelId() {
    return channelId;
  }

  @Override
  public void setChannelId(String newChannelId) {
    String oldChannelId = channelId;
    channelId = newChannelId;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, DbuTimelineServicePackage.DBU_TIMELINE_ENABLEMENT_CHANGED_NOTIFICATION__CHANNEL_ID, oldChannelId, channelId));
  }

  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType) {
    switch (featureID) {
      case DbuTimelineServicePackage.DBU_TIMELINE_ENABLEMENT_CHANGED_NOTIFICATION__ENABLED:
        return isEnabled();
      case DbuTimelineServicePackage.DBU_TIMELINE_ENABLEMENT_CHANGED_NOTIFICATION__CHANNEL_ID:
        return getChannelId();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @Override
  public void eSet(int featureID, Object newValue) {
    switch (featureID) {
      case DbuTimelineServicePackage.DBU_TIMELINE_ENABLEMENT_CHANGED_NOTIFICATION__ENABLED:
        setEnabled((Boolean)newValue);
        return;
      case DbuTimelineServicePackage.DBU_TIMELINE_ENABLEMENT_CHANGED_NOTIFICATION__CHANNEL_ID:
        setChannelId((String)newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(int featureID) {
    switch (featureID) {
      case DbuTimelineServicePackage.DBU_TIMELINE_ENABLEMENT_CHANGED_NOTIFICATION__ENABLED:
        setEnabled(ENABLED_EDEFAULT);
        return;
      case DbuTimelineServicePackage.DBU_TIMELINE_ENABLEMENT_CHANGED_NOTIFICATION__CHANNEL_ID:
        setChannelId(CHANNEL_ID_EDEFAULT);
        return;
    }
    super.eUnset(featureID);
  }

  @Override
  public boolean eIsSet(int featureID) {
    switch (featureID) {
      case DbuTimelineServicePackage.DBU_TIMELINE_ENABLEMENT_CHANGED_NOTIFICATION__ENABLED:
        return enabled != ENABLED_EDEFAULT;
      case DbuTimelineServicePackage.DBU_TIMELINE_ENABLEMENT_CHANGED_NOTIFICATION__CHANNEL_ID:
        return CHANNEL_ID_EDEFAULT == null ? channelId != null : !CHANNEL_ID_EDEFAULT.equals(channelId);
    }
    return super.eIsSet(featureID);
  }

  @Override
  public String toString() {
    if (eIsProxy()) return super.toString();

    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (enabled: ");
    result.append(enabled);
    result.append(", channelId: ");
    result.append(channelId);
    result.append(')');
    return result.toString();
  }

} //DbuTimelineEnablementChangedNotificationImpl
