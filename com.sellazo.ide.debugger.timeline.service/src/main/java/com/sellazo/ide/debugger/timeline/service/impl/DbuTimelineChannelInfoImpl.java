package com.sellazo.ide.debugger.timeline.service.impl;

import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RuntimeServiceObjectImpl;
import com.sellazo.ide.debugger.timeline.service.DbuTimelineChannelInfo;
import com.sellazo.ide.debugger.timeline.service.DbuTimelineServicePackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Dbu Timeline Channel Info</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.sellazo.ide.debugger.timeline.service.impl.DbuTimelineChannelInfoImpl#getFormatDescriptor <em>Format Descriptor</em>}</li>
 *   <li>{@link com.sellazo.ide.debugger.timeline.service.impl.DbuTimelineChannelInfoImpl#getId <em>Id</em>}</li>
 * </ul>
 *
 * @generated
 */
public class DbuTimelineChannelInfoImpl extends RuntimeServiceObjectImpl implements DbuTimelineChannelInfo {
  /**
   * The default value of the '{@link #getFormatDescriptor() <em>Format Descriptor</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getFormatDescriptor()
   * @generated
   * @ordered
   */
  protected static final String FORMAT_DESCRIPTOR_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getFormatDescriptor() <em>Format Descriptor</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getFormatDescriptor()
   * @generated
   * @ordered
   */
  protected String formatDescriptor = FORMAT_DESCRIPTOR_EDEFAULT;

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

  protected DbuTimelineChannelInfoImpl() {
    super();
  }

  @Override
  protected EClass eStaticClass() {
    return DbuTimelineServicePackage.Literals.DBU_TIMELINE_CHANNEL_INFO;
  }

  @Override
  public String getFormatDescriptor() {
    return formatDescriptor;
  }

  @Override
  public void setFormatDescriptor(String newFormatDescriptor) {
    String oldFormatDescriptor = formatDescriptor;
    formatDescriptor = newFormatDescriptor;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, DbuTimelineServicePackage.DBU_TIMELINE_CHANNEL_INFO__FORMAT_DESCRIPTOR, oldFormatDescriptor, formatDescriptor));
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
      eNotify(new ENotificationImpl(this, Notification.SET, DbuTimelineServicePackage.DBU_TIMELINE_CHANNEL_INFO__ID, oldId, id));
  }

  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType) {
    switch (featureID) {
      case DbuTimelineServicePackage.DBU_TIMELINE_CHANNEL_INFO__FORMAT_DESCRIPTOR:
        return getFormatDescriptor();
      case DbuTimelineServicePackage.DBU_TIMELINE_CHANNEL_INFO__ID:
        return getId();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @Override
  public void eSet(int featureID, Object newValue) {
    switch (featureID) {
      case DbuTimelineServicePackage.DBU_TIMELINE_CHANNEL_INFO__FORMAT_DESCRIPTOR:
        setFormatDescriptor((String)newValue);
        return;
      case DbuTimelineServicePackage.DBU_TIMELINE_CHANNEL_INFO__ID:
        setId((String)newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(int featureID) {
    switch (featureID) {
      case DbuTimelineServicePackage.DBU_TIMELINE_CHANNEL_INFO__FORMAT_DESCRIPTOR:
        setFormatDescriptor(FORMAT_DESCRIPTOR_EDEFAULT);
        return;
      case DbuTimelineServicePackage.DBU_TIMELINE_CHANNEL_INFO__ID:
        setId(ID_EDEFAULT);
        return;
    }
    super.eUnset(featureID);
  }

  @Override
  public boolean eIsSet(int featureID) {
    switch (featureID) {
      case DbuTimelineServicePackage.DBU_TIMELINE_CHANNEL_INFO__FORMAT_DESCRIPTOR:
        return FORMAT_DESCRIPTOR_EDEFAULT == null ? formatDescriptor != null : !FORMAT_DESCRIPTOR_EDEFAULT.equals(formatDescriptor);
      case DbuTimelineServicePackage.DBU_TIMELINE_CHANNEL_INFO__ID:
        return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
    }
    return super.eIsSet(featureID);
  }

  @Override
  public String toString() {
    if (eIsProxy()) return super.toString();

    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (formatDescriptor: ");
    result.append(formatDescriptor);
    result.append(", id: ");
    result.append(id);
    result.append(')');
    return result.toString();
  }

} //DbuTimelineChannelInfoImpl
