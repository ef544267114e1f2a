package com.sellazo.ide.debugger.timeline.service;

import com.sellazo.ide.debugger.timeline.service.impl.DbuTimelineServicePackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;

/**
 * <!-- begin-user-doc --> The <b>Package</b> for the model. It contains
 * accessors for the meta objects to represent
 * <ul>
 * <li>each class,</li>
 * <li>each feature of each class,</li>
 * <li>each operation of each class,</li>
 * <li>each enum,</li>
 * <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * 
 * @see com.sellazo.ide.debugger.timeline.service.DbuTimelineServiceFactory
 * @model kind="package"
 * @generated
 */
public interface DbuTimelineServicePackage extends EPackage {
    /**
     * The package name. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * 
     * @generated
     */
    String eNAME = "com.sellazo.ide.debugger.timeline.service";

    /**
     * The package namespace URI. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @generated
     */
    String eNS_URI = "platform:/resource/com.sellazo.ide.debugger.timeline.service/model/dbutimelineservice.ecore";

    /**
     * The package namespace name. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @generated
     */
    String eNS_PREFIX = "dbutimelineservice";

    /**
     * The singleton instance of the package. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @generated
     */
    DbuTimelineServicePackage eINSTANCE = DbuTimelineServicePackageImpl
        .init();

    /**
     * The meta object id for the '
     * {@link com.sellazo.ide.debugger.timeline.service.impl.DbuTimelineServiceImpl
     * <em>Service</em>}' class. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @see com.sellazo.ide.debugger.timeline.service.impl.DbuTimelineServiceImpl
     * @see com.sellazo.ide.debugger.timeline.service.impl.DbuTimelineServicePackageImpl#getDbuTimelineService()
     * @generated
     */
    int DBU_TIMELINE_SERVICE = 0;

    /**
     * The feature id for the '<em><b>Session</b></em>' feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int DBU_TIMELINE_SERVICE__SESSION = 0;

    /**
     * The feature id for the '<em><b>Service Type Id</b></em>' feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int DBU_TIMELINE_SERVICE__SERVICE_TYPE_ID = 1;

    /**
     * The feature id for the '<em><b>Provider Id</b></em>' feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int DBU_TIMELINE_SERVICE__PROVIDER_ID = 2;

    /**
     * The feature id for the '<em><b>Rpc Service</b></em>' feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int DBU_TIMELINE_SERVICE__RPC_SERVICE = 3;

    /**
     * The feature id for the '<em><b>Type Name</b></em>' feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int DBU_TIMELINE_SERVICE__TYPE_NAME = 4;

    /**
     * The feature id for the '<em><b>Cspy Debug Event</b></em>' feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int DBU_TIMELINE_SERVICE__CSPY_DEBUG_EVENT = 5;

    /**
     * The feature id for the '<em><b>Load Plugin</b></em>' feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int DBU_TIMELINE_SERVICE__LOAD_PLUGIN = 6;

    /**
     * The feature id for the '<em><b>Callback Handler</b></em>' feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int DBU_TIMELINE_SERVICE__CALLBACK_HANDLER = 7;

    /**
     * The feature id for the '<em><b>Notification</b></em>' feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int DBU_TIMELINE_SERVICE__NOTIFICATION = 8;

    /**
     * The feature id for the '<em><b>Remote Object Reference Tracker</b></em>'
     * feature. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     * @ordered
     */
    int DBU_TIMELINE_SERVICE__REMOTE_OBJECT_REFERENCE_TRACKER = 9;

    /**
     * The number of structural features of the '<em>Service</em>' class.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     * @ordered
     */
    int DBU_TIMELINE_SERVICE_FEATURE_COUNT = 10;

    /**
     * The meta object id for the '
     * {@link com.sellazo.ide.debugger.timeline.service.impl.DbuTimelineDataAvailableNotificationImpl
     * <em>Data Available Notification</em>}' class. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @see com.sellazo.ide.debugger.timeline.service.impl.DbuTimelineDataAvailableNotificationImpl
     * @see com.sellazo.ide.debugger.timeline.service.impl.DbuTimelineServicePackageImpl#getDbuTimelineDataAvailableNotification()
     * @generated
     */
    int DBU_TIMELINE_DATA_AVAILABLE_NOTIFICATION = 1;

    /**
     * The feature id for the '<em><b>Service</b></em>' feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int DBU_TIMELINE_DATA_AVAILABLE_NOTIFICATION__SERVICE = 0;

    /**
     * The feature id for the '<em><b>Notification</b></em>' feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int DBU_TIMELINE_DATA_AVAILABLE_NOTIFICATION__NOTIFICATION = 1;

    /**
     * The feature id for the '<em><b>Channel Id</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int DBU_TIMELINE_DATA_AVAILABLE_NOTIFICATION__CHANNEL_ID = 2;

    /**
     * The feature id for the '<em><b>End Cycles</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int DBU_TIMELINE_DATA_AVAILABLE_NOTIFICATION__END_CYCLES = 3;

    /**
     * The feature id for the '<em><b>Start Cycles</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int DBU_TIMELINE_DATA_AVAILABLE_NOTIFICATION__START_CYCLES = 4;

    /**
     * The feature id for the '<em><b>Dummy</b></em>' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int DBU_TIMELINE_DATA_AVAILABLE_NOTIFICATION__DUMMY = 5;

    /**
     * The number of structural features of the '<em>Data Available
     * Notification</em>' class. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @generated
     * @ordered
     */
    int DBU_TIMELINE_DATA_AVAILABLE_NOTIFICATION_FEATURE_COUNT = 6;

    /**
     * The meta object id for the '
     * {@link com.sellazo.ide.debugger.timeline.service.impl.DbuTimelineCpuClockChangedNotificationImpl
     * <em>Cpu Clock Changed Notification</em>}' class.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see com.sellazo.ide.debugger.timeline.service.impl.DbuTimelineCpuClockChangedNotificationImpl
     * @see com.sellazo.ide.debugger.timeline.service.impl.DbuTimelineServicePackageImpl#getDbuTimelineCpuClockChangedNotification()
     * @generated
     */
    int DBU_TIMELINE_CPU_CLOCK_CHANGED_NOTIFICATION = 2;

    /**
     * The feature id for the '<em><b>Service</b></em>' feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int DBU_TIMELINE_CPU_CLOCK_CHANGED_NOTIFICATION__SERVICE = 0;

    /**
     * The feature id for the '<em><b>Notification</b></em>' feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int DBU_TIMELINE_CPU_CLOCK_CHANGED_NOTIFICATION__NOTIFICATION = 1;

    /**
     * The feature id for the '<em><b>Cycles Per Second</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int DBU_TIMELINE_CPU_CLOCK_CHANGED_NOTIFICATION__CYCLES_PER_SECOND = 2;

    /**
     * The number of structural features of the '<em>Cpu Clock Changed
     * Notification</em>' class. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     * @ordered
     */
    int DBU_TIMELINE_CPU_CLOCK_CHANGED_NOTIFICATION_FEATURE_COUNT = 3;

    /**
     * The meta object id for the '
     * {@link com.sellazo.ide.debugger.timeline.service.impl.DbuTimelineChannelAvailableNotificationImpl
     * <em>Channel Available Notification</em>}' class.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see com.sellazo.ide.debugger.timeline.service.impl.DbuTimelineChannelAvailableNotificationImpl
     * @see com.sellazo.ide.debugger.timeline.service.impl.DbuTimelineServicePackageImpl#getDbuTimelineChannelAvailableNotification()
     * @generated
     */
    int DBU_TIMELINE_CHANNEL_AVAILABLE_NOTIFICATION = 3;

    /**
     * The feature id for the '<em><b>Service</b></em>' feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int DBU_TIMELINE_CHANNEL_AVAILABLE_NOTIFICATION__SERVICE = 0;

    /**
     * The feature id for the '<em><b>Notification</b></em>' feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int DBU_TIMELINE_CHANNEL_AVAILABLE_NOTIFICATION__NOTIFICATION = 1;

    /**
     * The feature id for the '<em><b>Format Descriptor</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int DBU_TIMELINE_CHANNEL_AVAILABLE_NOTIFICATION__FORMAT_DESCRIPTOR = 2;

    /**
     * The feature id for the '<em><b>Id</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int DBU_TIMELINE_CHANNEL_AVAILABLE_NOTIFICATION__ID = 3;

    /**
     * The number of structural features of the '<em>Channel Available
     * Notification</em>' class. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @generated
     * @ordered
     */
    int DBU_TIMELINE_CHANNEL_AVAILABLE_NOTIFICATION_FEATURE_COUNT = 4;

    /**
     * The meta object id for the '
     * {@link com.sellazo.ide.debugger.timeline.service.impl.DbuTimelineChannelRemovedNotificationImpl
     * <em>Channel Removed Notification</em>}' class.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see com.sellazo.ide.debugger.timeline.service.impl.DbuTimelineChannelRemovedNotificationImpl
     * @see com.sellazo.ide.debugger.timeline.service.impl.DbuTimelineServicePackageImpl#getDbuTimelineChannelRemovedNotification()
     * @generated
     */
    int DBU_TIMELINE_CHANNEL_REMOVED_NOTIFICATION = 4;

    /**
     * The feature id for the '<em><b>Service</b></em>' feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int DBU_TIMELINE_CHANNEL_REMOVED_NOTIFICATION__SERVICE = 0;

    /**
     * The feature id for the '<em><b>Notification</b></em>' feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int DBU_TIMELINE_CHANNEL_REMOVED_NOTIFICATION__NOTIFICATION = 1;

    /**
     * The feature id for the '<em><b>Id</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int DBU_TIMELINE_CHANNEL_REMOVED_NOTIFICATION__ID = 2;

    /**
     * The number of structural features of the '<em>Channel Removed
     * Notification</em>' class. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @generated
     * @ordered
     */
    int DBU_TIMELINE_CHANNEL_REMOVED_NOTIFICATION_FEATURE_COUNT = 3;

    /**
     * The meta object id for the '
     * {@link com.sellazo.ide.debugger.timeline.service.impl.DbuTimelineChannelInfoImpl
     * <em>Channel Info</em>}' class. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @see com.sellazo.ide.debugger.timeline.service.impl.DbuTimelineChannelInfoImpl
     * @see com.sellazo.ide.debugger.timeline.service.impl.DbuTimelineServicePackageImpl#getDbuTimelineChannelInfo()
     * @generated
     */
    int DBU_TIMELINE_CHANNEL_INFO = 5;

    /**
     * The feature id for the '<em><b>Service</b></em>' feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int DBU_TIMELINE_CHANNEL_INFO__SERVICE = 0;

    /**
     * The feature id for the '<em><b>Notification</b></em>' feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int DBU_TIMELINE_CHANNEL_INFO__NOTIFICATION = 1;

    /**
     * The feature id for the '<em><b>Format Descriptor</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int DBU_TIMELINE_CHANNEL_INFO__FORMAT_DESCRIPTOR = 2;

    /**
     * The feature id for the '<em><b>Id</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int DBU_TIMELINE_CHANNEL_INFO__ID = 3;

    /**
     * The number of structural features of the '<em>Channel Info</em>'
     * class. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     * @ordered
     */
    int DBU_TIMELINE_CHANNEL_INFO_FEATURE_COUNT = 4;

    /**
     * The meta object id for the '
     * {@link com.sellazo.ide.debugger.timeline.service.impl.DbuTimelineChannelImpl
     * <em>Channel</em>}' class. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @see com.sellazo.ide.debugger.timeline.service.impl.DbuTimelineChannelImpl
     * @see com.sellazo.ide.debugger.timeline.service.impl.DbuTimelineServicePackageImpl#getDbuTimelineChannel()
     * @generated
     */
    int DBU_TIMELINE_CHANNEL = 6;

    /**
     * The feature id for the '<em><b>Service</b></em>' feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int DBU_TIMELINE_CHANNEL__SERVICE = 0;

    /**
     * The feature id for the '<em><b>Notification</b></em>' feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int DBU_TIMELINE_CHANNEL__NOTIFICATION = 1;

    /**
     * The feature id for the '<em><b>Id</b></em>' feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int DBU_TIMELINE_CHANNEL__ID = 2;

    /**
     * The feature id for the '<em><b>Allocated</b></em>' feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int DBU_TIMELINE_CHANNEL__ALLOCATED = 3;

    /**
     * The number of structural features of the '<em>Channel</em>' class.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     * @ordered
     */
    int DBU_TIMELINE_CHANNEL_FEATURE_COUNT = 4;

    /**
     * The meta object id for the '
     * {@link com.sellazo.ide.debugger.timeline.service.impl.DbuTimelineEnablementChangedNotificationImpl
     * <em>Enablement Changed Notification</em>}' class.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see com.sellazo.ide.debugger.timeline.service.impl.DbuTimelineEnablementChangedNotificationImpl
     * @see com.sellazo.ide.debugger.timeline.service.impl.DbuTimelineServicePackageImpl#getDbuTimelineEnablementChangedNotification()
     * @generated
     */
    int DBU_TIMELINE_ENABLEMENT_CHANGED_NOTIFICATION = 7;

    /**
     * The feature id for the '<em><b>Service</b></em>' feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int DBU_TIMELINE_ENABLEMENT_CHANGED_NOTIFICATION__SERVICE = 0;

    /**
     * The feature id for the '<em><b>Notification</b></em>' feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int DBU_TIMELINE_ENABLEMENT_CHANGED_NOTIFICATION__NOTIFICATION = 1;

    /**
     * The feature id for the '<em><b>Enabled</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int DBU_TIMELINE_ENABLEMENT_CHANGED_NOTIFICATION__ENABLED = 2;

    /**
     * The feature id for the '<em><b>Channel Id</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int DBU_TIMELINE_ENABLEMENT_CHANGED_NOTIFICATION__CHANNEL_ID = 3;

    /**
     * The number of structural features of the '<em>Enablement Changed
     * Notification</em>' class. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @generated
     * @ordered
     */
    int DBU_TIMELINE_ENABLEMENT_CHANGED_NOTIFICATION_FEATURE_COUNT = 4;

    /**
     * The meta object id for the '{@link com.sellazo.ide.debugger.timeline.service.DbuTimelineServiceMethod <em>Service Method</em>}' enum.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.sellazo.ide.debugger.timeline.service.DbuTimelineServiceMethod
     * @see com.sellazo.ide.debugger.timeline.service.impl.DbuTimelineServicePackageImpl#getDbuTimelineServiceMethod()
     * @generated
     */
    int DBU_TIMELINE_SERVICE_METHOD = 8;

    /**
     * Returns the meta object for class '{@link com.sellazo.ide.debugger.timeline.service.DbuTimelineService <em>Service</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>Service</em>'.
     * @see com.sellazo.ide.debugger.timeline.service.DbuTimelineService
     * @generated
     */
    EClass getDbuTimelineService();

    /**
     * Returns the meta object for class '{@link com.sellazo.ide.debugger.timeline.service.DbuTimelineDataAvailableNotification <em>Data Available Notification</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>Data Available Notification</em>'.
     * @see com.sellazo.ide.debugger.timeline.service.DbuTimelineDataAvailableNotification
     * @generated
     */
    EClass getDbuTimelineDataAvailableNotification();

    /**
     * Returns the meta object for the attribute '{@link com.sellazo.ide.debugger.timeline.service.DbuTimelineDataAvailableNotification#getChannelId <em>Channel Id</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Channel Id</em>'.
     * @see com.sellazo.ide.debugger.timeline.service.DbuTimelineDataAvailableNotification#getChannelId()
     * @see #getDbuTimelineDataAvailableNotification()
     * @generated
     */
    EAttribute getDbuTimelineDataAvailableNotification_ChannelId();

    /**
     * Returns the meta object for the attribute '{@link com.sellazo.ide.debugger.timeline.service.DbuTimelineDataAvailableNotification#getEndCycles <em>End Cycles</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>End Cycles</em>'.
     * @see com.sellazo.ide.debugger.timeline.service.DbuTimelineDataAvailableNotification#getEndCycles()
     * @see #getDbuTimelineDataAvailableNotification()
     * @generated
     */
    EAttribute getDbuTimelineDataAvailableNotification_EndCycles();

    /**
     * Returns the meta object for the attribute '{@link com.sellazo.ide.debugger.timeline.service.DbuTimelineDataAvailableNotification#getStartCycles <em>Start Cycles</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Start Cycles</em>'.
     * @see com.sellazo.ide.debugger.timeline.service.DbuTimelineDataAvailableNotification#getStartCycles()
     * @see #getDbuTimelineDataAvailableNotification()
     * @generated
     */
    EAttribute getDbuTimelineDataAvailableNotification_StartCycles();

    /**
     * Returns the meta object for the attribute '{@link com.sellazo.ide.debugger.timeline.service.DbuTimelineDataAvailableNotification#isDummy <em>Dummy</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Dummy</em>'.
     * @see com.sellazo.ide.debugger.timeline.service.DbuTimelineDataAvailableNotification#isDummy()
     * @see #getDbuTimelineDataAvailableNotification()
     * @generated
     */
    EAttribute getDbuTimelineDataAvailableNotification_Dummy();

    /**
     * Returns the meta object for class '{@link com.sellazo.ide.debugger.timeline.service.DbuTimelineCpuClockChangedNotification <em>Cpu Clock Changed Notification</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>Cpu Clock Changed Notification</em>'.
     * @see com.sellazo.ide.debugger.timeline.service.DbuTimelineCpuClockChangedNotification
     * @generated
     */
    EClass getDbuTimelineCpuClockChangedNotification();

    /**
     * Returns the meta object for the attribute '{@link com.sellazo.ide.debugger.timeline.service.DbuTimelineCpuClockChangedNotification#getCyclesPerSecond <em>Cycles Per Second</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Cycles Per Second</em>'.
     * @see com.sellazo.ide.debugger.timeline.service.DbuTimelineCpuClockChangedNotification#getCyclesPerSecond()
     * @see #getDbuTimelineCpuClockChangedNotification()
     * @generated
     */
    EAttribute getDbuTimelineCpuClockChangedNotification_CyclesPerSecond();

    /**
     * Returns the meta object for class '{@link com.sellazo.ide.debugger.timeline.service.DbuTimelineChannelAvailableNotification <em>Channel Available Notification</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>Channel Available Notification</em>'.
     * @see com.sellazo.ide.debugger.timeline.service.DbuTimelineChannelAvailableNotification
     * @generated
     */
    EClass getDbuTimelineChannelAvailableNotification();

    /**
     * Returns the meta object for the attribute '{@link com.sellazo.ide.debugger.timeline.service.DbuTimelineChannelAvailableNotification#getFormatDescriptor <em>Format Descriptor</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Format Descriptor</em>'.
     * @see com.sellazo.ide.debugger.timeline.service.DbuTimelineChannelAvailableNotification#getFormatDescriptor()
     * @see #getDbuTimelineChannelAvailableNotification()
     * @generated
     */
    EAttribute getDbuTimelineChannelAvailableNotification_FormatDescriptor();

    /**
     * Returns the meta object for the attribute '{@link com.sellazo.ide.debugger.timeline.service.DbuTimelineChannelAvailableNotification#getId <em>Id</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Id</em>'.
     * @see com.sellazo.ide.debugger.timeline.service.DbuTimelineChannelAvailableNotification#getId()
     * @see #getDbuTimelineChannelAvailableNotification()
     * @generated
     */
    EAttribute getDbuTimelineChannelAvailableNotification_Id();

    /**
     * Returns the meta object for class '{@link com.sellazo.ide.debugger.timeline.service.DbuTimelineChannelRemovedNotification <em>Channel Removed Notification</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>Channel Removed Notification</em>'.
     * @see com.sellazo.ide.debugger.timeline.service.DbuTimelineChannelRemovedNotification
     * @generated
     */
    EClass getDbuTimelineChannelRemovedNotification();

    /**
     * Returns the meta object for the attribute '{@link com.sellazo.ide.debugger.timeline.service.DbuTimelineChannelRemovedNotification#getId <em>Id</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Id</em>'.
     * @see com.sellazo.ide.debugger.timeline.service.DbuTimelineChannelRemovedNotification#getId()
     * @see #getDbuTimelineChannelRemovedNotification()
     * @generated
     */
    EAttribute getDbuTimelineChannelRemovedNotification_Id();

    /**
     * Returns the meta object for class '{@link com.sellazo.ide.debugger.timeline.service.DbuTimelineChannelInfo <em>Channel Info</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>Channel Info</em>'.
     * @see com.sellazo.ide.debugger.timeline.service.DbuTimelineChannelInfo
     * @generated
     */
    EClass getDbuTimelineChannelInfo();

    /**
     * Returns the meta object for the attribute '{@link com.sellazo.ide.debugger.timeline.service.DbuTimelineChannelInfo#getFormatDescriptor <em>Format Descriptor</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Format Descriptor</em>'.
     * @see com.sellazo.ide.debugger.timeline.service.DbuTimelineChannelInfo#getFormatDescriptor()
     * @see #getDbuTimelineChannelInfo()
     * @generated
     */
    EAttribute getDbuTimelineChannelInfo_FormatDescriptor();

    /**
     * Returns the meta object for the attribute '{@link com.sellazo.ide.debugger.timeline.service.DbuTimelineChannelInfo#getId <em>Id</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Id</em>'.
     * @see com.sellazo.ide.debugger.timeline.service.DbuTimelineChannelInfo#getId()
     * @see #getDbuTimelineChannelInfo()
     * @generated
     */
    EAttribute getDbuTimelineChannelInfo_Id();

    /**
     * Returns the meta object for class '{@link com.sellazo.ide.debugger.timeline.service.DbuTimelineChannel <em>Channel</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>Channel</em>'.
     * @see com.sellazo.ide.debugger.timeline.service.DbuTimelineChannel
     * @generated
     */
    EClass getDbuTimelineChannel();

    /**
     * Returns the meta object for class '{@link com.sellazo.ide.debugger.timeline.service.DbuTimelineEnablementChangedNotification <em>Enablement Changed Notification</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>Enablement Changed Notification</em>'.
     * @see com.sellazo.ide.debugger.timeline.service.DbuTimelineEnablementChangedNotification
     * @generated
     */
    EClass getDbuTimelineEnablementChangedNotification();

    /**
     * Returns the meta object for the attribute '{@link com.sellazo.ide.debugger.timeline.service.DbuTimelineEnablementChangedNotification#isEnabled <em>Enabled</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Enabled</em>'.
     * @see com.sellazo.ide.debugger.timeline.service.DbuTimelineEnablementChangedNotification#isEnabled()
     * @see #getDbuTimelineEnablementChangedNotification()
     * @generated
     */
    EAttribute getDbuTimelineEnablementChangedNotification_Enabled();

    /**
     * Returns the meta object for the attribute '{@link com.sellazo.ide.debugger.timeline.service.DbuTimelineEnablementChangedNotification#getChannelId <em>Channel Id</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Channel Id</em>'.
     * @see com.sellazo.ide.debugger.timeline.service.DbuTimelineEnablementChangedNotification#getChannelId()
     * @see #getDbuTimelineEnablementChangedNotification()
     * @generated
     */
    EAttribute getDbuTimelineEnablementChangedNotification_ChannelId();

    /**
     * Returns the meta object for enum '{@link com.sellazo.ide.debugger.timeline.service.DbuTimelineServiceMethod <em>Service Method</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for enum '<em>Service Method</em>'.
     * @see com.sellazo.ide.debugger.timeline.service.DbuTimelineServiceMethod
     * @generated
     */
    EEnum getDbuTimelineServiceMethod();

    /**
     * Returns the factory that creates the instances of the model.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the factory that creates the instances of the model.
     * @generated
     */
    DbuTimelineServiceFactory getDbuTimelineServiceFactory();

    /**
     * <!-- begin-user-doc -->
     * Defines literals for the meta objects that represent
     * <ul>
     * <li>each class,</li>
     * <li>each feature of each class,</li>
     * <li>each operation of each class,</li>
     * <li>each enum,</li>
     * <li>and each data type</li>
     * </ul>
     * <!-- end-user-doc -->
     * @generated
     */
    interface Literals {
        /**
         * The meta object literal for the '
         * {@link com.sellazo.ide.debugger.timeline.service.impl.DbuTimelineServiceImpl
         * <em>Service</em>}' class. <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * 
         * @see com.sellazo.ide.debugger.timeline.service.impl.DbuTimelineServiceImpl
         * @see com.sellazo.ide.debugger.timeline.service.impl.DbuTimelineServicePackageImpl#getDbuTimelineService()
         * @generated
         */
        EClass DBU_TIMELINE_SERVICE = eINSTANCE
            .getDbuTimelineService();

        /**
         * The meta object literal for the '
         * {@link com.sellazo.ide.debugger.timeline.service.impl.DbuTimelineDataAvailableNotificationImpl
         * <em>Data Available Notification</em>}' class.
         * <!-- begin-user-doc --> <!-- end-user-doc -->
         * 
         * @see com.sellazo.ide.debugger.timeline.service.impl.DbuTimelineDataAvailableNotificationImpl
         * @see com.sellazo.ide.debugger.timeline.service.impl.DbuTimelineServicePackageImpl#getDbuTimelineDataAvailableNotification()
         * @generated
         */
        EClass DBU_TIMELINE_DATA_AVAILABLE_NOTIFICATION = eINSTANCE
            .getDbuTimelineDataAvailableNotification();

        /**
         * The meta object literal for the '<em><b>Channel Id</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute DBU_TIMELINE_DATA_AVAILABLE_NOTIFICATION__CHANNEL_ID = eINSTANCE
            .getDbuTimelineDataAvailableNotification_ChannelId();

        /**
         * The meta object literal for the '<em><b>End Cycles</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute DBU_TIMELINE_DATA_AVAILABLE_NOTIFICATION__END_CYCLES = eINSTANCE
            .getDbuTimelineDataAvailableNotification_EndCycles();

        /**
         * The meta object literal for the '<em><b>Start Cycles</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute DBU_TIMELINE_DATA_AVAILABLE_NOTIFICATION__START_CYCLES = eINSTANCE
            .getDbuTimelineDataAvailableNotification_StartCycles();

        /**
         * The meta object literal for the '<em><b>Dummy</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute DBU_TIMELINE_DATA_AVAILABLE_NOTIFICATION__DUMMY = eINSTANCE
            .getDbuTimelineDataAvailableNotification_Dummy();

        /**
         * The meta object literal for the '
         * {@link com.sellazo.ide.debugger.timeline.service.impl.DbuTimelineCpuClockChangedNotificationImpl
         * <em>Cpu Clock Changed Notification</em>}' class.
         * <!-- begin-user-doc --> <!-- end-user-doc -->
         * 
         * @see com.sellazo.ide.debugger.timeline.service.impl.DbuTimelineCpuClockChangedNotificationImpl
         * @see com.sellazo.ide.debugger.timeline.service.impl.DbuTimelineServicePackageImpl#getDbuTimelineCpuClockChangedNotification()
         * @generated
         */
        EClass DBU_TIMELINE_CPU_CLOCK_CHANGED_NOTIFICATION = eINSTANCE
            .getDbuTimelineCpuClockChangedNotification();

        /**
         * The meta object literal for the '<em><b>Cycles Per Second</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute DBU_TIMELINE_CPU_CLOCK_CHANGED_NOTIFICATION__CYCLES_PER_SECOND = eINSTANCE
            .getDbuTimelineCpuClockChangedNotification_CyclesPerSecond();

        /**
         * The meta object literal for the '
         * {@link com.sellazo.ide.debugger.timeline.service.impl.DbuTimelineChannelAvailableNotificationImpl
         * <em>Channel Available Notification</em>}' class.
         * <!-- begin-user-doc --> <!-- end-user-doc -->
         * 
         * @see com.sellazo.ide.debugger.timeline.service.impl.DbuTimelineChannelAvailableNotificationImpl
         * @see com.sellazo.ide.debugger.timeline.service.impl.DbuTimelineServicePackageImpl#getDbuTimelineChannelAvailableNotification()
         * @generated
         */
        EClass DBU_TIMELINE_CHANNEL_AVAILABLE_NOTIFICATION = eINSTANCE
            .getDbuTimelineChannelAvailableNotification();

        /**
         * The meta object literal for the '<em><b>Format Descriptor</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute DBU_TIMELINE_CHANNEL_AVAILABLE_NOTIFICATION__FORMAT_DESCRIPTOR = eINSTANCE
            .getDbuTimelineChannelAvailableNotification_FormatDescriptor();

        /**
         * The meta object literal for the '<em><b>Id</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute DBU_TIMELINE_CHANNEL_AVAILABLE_NOTIFICATION__ID = eINSTANCE
            .getDbuTimelineChannelAvailableNotification_Id();

        /**
         * The meta object literal for the '
         * {@link com.sellazo.ide.debugger.timeline.service.impl.DbuTimelineChannelRemovedNotificationImpl
         * <em>Channel Removed Notification</em>}' class.
         * <!-- begin-user-doc --> <!-- end-user-doc -->
         * 
         * @see com.sellazo.ide.debugger.timeline.service.impl.DbuTimelineChannelRemovedNotificationImpl
         * @see com.sellazo.ide.debugger.timeline.service.impl.DbuTimelineServicePackageImpl#getDbuTimelineChannelRemovedNotification()
         * @generated
         */
        EClass DBU_TIMELINE_CHANNEL_REMOVED_NOTIFICATION = eINSTANCE
            .getDbuTimelineChannelRemovedNotification();

        /**
         * The meta object literal for the '<em><b>Id</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute DBU_TIMELINE_CHANNEL_REMOVED_NOTIFICATION__ID = eINSTANCE
            .getDbuTimelineChannelRemovedNotification_Id();

        /**
         * The meta object literal for the '
         * {@link com.sellazo.ide.debugger.timeline.service.impl.DbuTimelineChannelInfoImpl
         * <em>Channel Info</em>}' class. <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * 
         * @see com.sellazo.ide.debugger.timeline.service.impl.DbuTimelineChannelInfoImpl
         * @see com.sellazo.ide.debugger.timeline.service.impl.DbuTimelineServicePackageImpl#getDbuTimelineChannelInfo()
         * @generated
         */
        EClass DBU_TIMELINE_CHANNEL_INFO = eINSTANCE
            .getDbuTimelineChannelInfo();

        /**
         * The meta object literal for the '<em><b>Format Descriptor</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute DBU_TIMELINE_CHANNEL_INFO__FORMAT_DESCRIPTOR = eINSTANCE
            .getDbuTimelineChannelInfo_FormatDescriptor();

        /**
         * The meta object literal for the '<em><b>Id</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute DBU_TIMELINE_CHANNEL_INFO__ID = eINSTANCE
            .getDbuTimelineChannelInfo_Id();

        /**
         * The meta object literal for the '
         * {@link com.sellazo.ide.debugger.timeline.service.impl.DbuTimelineChannelImpl
         * <em>Channel</em>}' class. <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * 
         * @see com.sellazo.ide.debugger.timeline.service.impl.DbuTimelineChannelImpl
         * @see com.sellazo.ide.debugger.timeline.service.impl.DbuTimelineServicePackageImpl#getDbuTimelineChannel()
         * @generated
         */
        EClass DBU_TIMELINE_CHANNEL = eINSTANCE
            .getDbuTimelineChannel();

        /**
         * The meta object literal for the '
         * {@link com.sellazo.ide.debugger.timeline.service.impl.DbuTimelineEnablementChangedNotificationImpl
         * <em>Enablement Changed Notification</em>}' class.
         * <!-- begin-user-doc --> <!-- end-user-doc -->
         * 
         * @see com.sellazo.ide.debugger.timeline.service.impl.DbuTimelineEnablementChangedNotificationImpl
         * @see com.sellazo.ide.debugger.timeline.service.impl.DbuTimelineServicePackageImpl#getDbuTimelineEnablementChangedNotification()
         * @generated
         */
        EClass DBU_TIMELINE_ENABLEMENT_CHANGED_NOTIFICATION = eINSTANCE
            .getDbuTimelineEnablementChangedNotification();

        /**
         * The meta object literal for the '<em><b>Enabled</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute DBU_TIMELINE_ENABLEMENT_CHANGED_NOTIFICATION__ENABLED = eINSTANCE
            .getDbuTimelineEnablementChangedNotification_Enabled();

        /**
         * The meta object literal for the '<em><b>Channel Id</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute DBU_TIMELINE_ENABLEMENT_CHANGED_NOTIFICATION__CHANNEL_ID = eINSTANCE
            .getDbuTimelineEnablementChangedNotification_ChannelId();

        /**
         * The meta object literal for the '{@link com.sellazo.ide.debugger.timeline.service.DbuTimelineServiceMethod <em>Service Method</em>}' enum.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @see com.sellazo.ide.debugger.timeline.service.DbuTimelineServiceMethod
         * @see com.sellazo.ide.debugger.timeline.service.impl.DbuTimelineServicePackageImpl#getDbuTimelineServiceMethod()
         * @generated
         */
        EEnum DBU_TIMELINE_SERVICE_METHOD = eINSTANCE
            .getDbuTimelineServiceMethod();

    }

} // DbuTimelineServicePackage
