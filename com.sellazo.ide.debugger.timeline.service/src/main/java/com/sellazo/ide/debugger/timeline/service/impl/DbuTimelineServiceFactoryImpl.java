package com.sellazo.ide.debugger.timeline.service.impl;

import com.sellazo.ide.debugger.timeline.service.DbuTimelineChannel;
import com.sellazo.ide.debugger.timeline.service.DbuTimelineChannelAvailableNotification;
import com.sellazo.ide.debugger.timeline.service.DbuTimelineChannelInfo;
import com.sellazo.ide.debugger.timeline.service.DbuTimelineChannelRemovedNotification;
import com.sellazo.ide.debugger.timeline.service.DbuTimelineCpuClockChangedNotification;
import com.sellazo.ide.debugger.timeline.service.DbuTimelineDataAvailableNotification;
import com.sellazo.ide.debugger.timeline.service.DbuTimelineEnablementChangedNotification;
import com.sellazo.ide.debugger.timeline.service.DbuTimelineService;
import com.sellazo.ide.debugger.timeline.service.DbuTimelineServiceFactory;
import com.sellazo.ide.debugger.timeline.service.DbuTimelineServiceMethod;
import com.sellazo.ide.debugger.timeline.service.DbuTimelineServicePackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Factory</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class DbuTimelineServiceFactoryImpl extends EFactoryImpl implements DbuTimelineServiceFactory {
  /**
   * Creates the default factory implementation.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public static DbuTimelineServiceFactory init() {
    try {
      DbuTimelineServiceFactory theDbuTimelineServiceFactory = (DbuTimelineServiceFactory)EPackage.Registry.INSTANCE.getEFactory("platform:/resource/com.sellazo.ide.debugger.timeline.service/model/dbutimelineservice.ecore");
      if (theDbuTimelineServiceFactory != null) {
        return theDbuTimelineServiceFactory;
      }
    }
    catch (Exception exception) {
      EcorePlugin.INSTANCE.log(exception);
    }
    return new DbuTimelineServiceFactoryImpl();
  }

  /**
   * Creates an instance of the factory.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public DbuTimelineServiceFactoryImpl() {
    super();
  }

  @Override
  public EObject create(EClass eClass) {
    switch (eClass.getClassifierID()) {
      case DbuTimelineServicePackage.DBU_TIMELINE_SERVICE: return createDbuTimelineService();
      case DbuTimelineServicePackage.DBU_TIMELINE_DATA_AVAILABLE_NOTIFICATION: return createDbuTimelineDataAvailableNotification();
      case DbuTimelineServicePackage.DBU_TIMELINE_CPU_CLOCK_CHANGED_NOTIFICATION: return createDbuTimelineCpuClockChangedNotification();
      case DbuTimelineServicePackage.DBU_TIMELINE_CHANNEL_AVAILABLE_NOTIFICATION: return createDbuTimelineChannelAvailableNotification();
      case DbuTimelineServicePackage.DBU_TIMELINE_CHANNEL_REMOVED_NOTIFICATION: return createDbuTimelineChannelRemovedNotification();
      case DbuTimelineServicePackage.DBU_TIMELINE_CHANNEL_INFO: return createDbuTimelineChannelInfo();
      case DbuTimelineServicePackage.DBU_TIMELINE_CHANNEL: return createDbuTimelineChannel();
      case DbuTimelineServicePackage.DBU_TIMELINE_ENABLEMENT_CHANGED_NOTIFICATION: return createDbuTimelineEnablementChangedNotification();
      default:
        throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
    }
  }

  @Override
  public Object createFromString(EDataType eDataType, String initialValue) {
    switch (eDataType.getClassifierID()) {
      case DbuTimelineServicePackage.DBU_TIMELINE_SERVICE_METHOD:
        return createDbuTimelineServiceMethodFromString(eDataType, initialValue);
      default:
        throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
    }
  }

  @Override
  public String convertToString(EDataType eDataType, Object instanceValue) {
    switch (eDataType.getClassifierID()) {
      case DbuTimelineServicePackage.DBU_TIMELINE_SERVICE_METHOD:
        return convertDbuTimelineServiceMethodToString(eDataType, instanceValue);
      default:
        throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
    }
  }

  @Override
  public DbuTimelineService createDbuTimelineService() {
    DbuTimelineServiceImpl dbuTimelineService = new DbuTimelineServiceImpl();
    return dbuTimelineService;
  }

  @Override
  public DbuTimelineDataAvailableNotification createDbuTimelineDataAvailableNotification() {
    DbuTimelineDataAvailableNotificationImpl dbuTimelineDataAvailableNotification = new DbuTimelineDataAvailableNotificationImpl();
    return dbuTimelineDataAvailableNotification;
  }

  @Override
  public DbuTimelineCpuClockChangedNotification createDbuTimelineCpuClockChangedNotification() {
    DbuTimelineCpuClockChangedNotificationImpl dbuTimelineCpuClockChangedNotification = new DbuTimelineCpuClockChangedNotificationImpl();
    return dbuTimelineCpuClockChangedNotification;
  }

  @Override
  public DbuTimelineChannelAvailableNotification createDbuTimelineChannelAvailableNotification() {
    DbuTimelineChannelAvailableNotificationImpl dbuTimelineChannelAvailableNotification = new DbuTimelineChannelAvailableNotificationImpl();
    return dbuTimelineChannelAvailableNotification;
  }

  @Override
  public DbuTimelineChannelRemovedNotification createDbuTimelineChannelRemovedNotification() {
    DbuTimelineChannelRemovedNotificationImpl dbuTimelineChannelRemovedNotification = new DbuTimelineChannelRemovedNotificationImpl();
    return dbuTimelineChannelRemovedNotification;
  }

  @Override
  public DbuTimelineChannelInfo createDbuTimelineChannelInfo() {
    DbuTimelineChannelInfoImpl dbuTimelineChannelInfo = new DbuTimelineChannelInfoImpl();
    return dbuTimelineChannelInfo;
  }

  @Override
  public DbuTimelineChannel createDbuTimelineChannel() {
    DbuTimelineChannelImpl dbuTimelineChannel = new DbuTimelineChannelImpl();
    return dbuTimelineChannel;
  }

  @Override
  public DbuTimelineEnablementChangedNotification createDbuTimelineEnablementChangedNotification() {
    DbuTimelineEnablementChangedNotificationImpl dbuTimelineEnablementChangedNotification = new DbuTimelineEnablementChangedNotificationImpl();
    return dbuTimelineEnablementChangedNotification;
  }

  public DbuTimelineServiceMethod createDbuTimelineServiceMethodFromString(EDataType eDataType, String initialValue) {
    DbuTimelineServiceMethod result = DbuTimelineServiceMethod.get(initialValue);
    if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
    return result;
  }

  public String convertDbuTimelineServiceMethodToString(EDataType eDataType, Object instanceValue) {
    return instanceValue == null ? null : instanceValue.toString();
  }

  @Override
  public DbuTimelineServicePackage getDbuTimelineServicePackage() {
    return (DbuTimelineServicePackage)getEPackage();
  }

  /**
   * @deprecated
   */
  @Deprecated
  public static DbuTimelineServicePackage getPackage() {
    return DbuTimelineServicePackage.eINSTANCE;
  }

} //DbuTimelineServiceFactoryImpl
