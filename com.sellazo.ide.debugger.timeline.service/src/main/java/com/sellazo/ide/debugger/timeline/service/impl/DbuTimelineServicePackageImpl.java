/*
 * Builds the Ecore metamodel for a debugger timeline service on first use, then registers it. The
 * model holds one service class, one remote channel class, several notification and info classes,
 * and an enum of method literals. init() drives the sequence: it finds or constructs the package
 * object and loads the runtime RPC package it depends on. It then runs createPackageContents() to
 * make empty classes and attributes, and initializePackageContents() to fill in names, supertypes,
 * types and operations, before freezing and registering the package. The typed getters return
 * classes held in fields and find attributes by their position in each class's feature list, so
 * they work only after the contents are created.
 */
package com.sellazo.ide.debugger.timeline.service.impl;

import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeRPCPackage;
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

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * Package metadata object whose classifier fields stay null until createPackageContents() runs;
 * its attribute getters depend on the order in which that method creates attributes.
 */
public class DbuTimelineServicePackageImpl extends EPackageImpl implements
        DbuTimelineServicePackage {
  
  /**
   * Service classifier; it gets its supertype and operations in initializePackageContents() and
   * has no attributes of its own.
   */
  private EClass dbuTimelineServiceEClass = null;
  
  /**
   * Classifiers for the notification, info and channel types; createPackageContents() assigns each
   * one once, and the matching getter reads it.
   */
  private EClass dbuTimelineDataAvailableNotificationEClass = null;
  private EClass dbuTimelineCpuClockChangedNotificationEClass = null;
  private EClass dbuTimelineChannelAvailableNotificationEClass = null;
  private EClass dbuTimelineChannelRemovedNotificationEClass = null;
  private EClass dbuTimelineChannelInfoEClass = null;
  private EClass dbuTimelineChannelEClass = null;
  private EClass dbuTimelineEnablementChangedNotificationEClass = null;

  /**
   * Enum classifier; createPackageContents() creates it empty, and initializePackageContents()
   * adds its literals.
   */
  private EEnum dbuTimelineServiceMethodEEnum = null;
  
  /**
   * Private so that instances come only from init(); it passes the namespace URI and the factory
   * singleton to EPackageImpl, which keeps that factory as the package's EFactory instance.
   */
  private DbuTimelineServicePackageImpl() {
    super("platform:/resource/com.sellazo.ide.debugger.timeline.service/model/dbutimelineservice.ecore", DbuTimelineServiceFactory.eINSTANCE);
  }
  
  /**
   * Static guard shared by every call to init(); once it is set, init() only looks the package up
   * in the global registry.
   */
  private static boolean isInited = false;

  public static DbuTimelineServicePackage init() {
    // Path for repeat calls: the registry lookup by namespace URI returns the package that the
    // first call registered at its end.
    if (isInited) return (DbuTimelineServicePackage)EPackage.Registry.INSTANCE.getEPackage("platform:/resource/com.sellazo.ide.debugger.timeline.service/model/dbutimelineservice.ecore");

    // Reuses a package already registered under this URI if it is this implementation, otherwise
    // constructs a new one; any other object stored under the URI is replaced by the put at the
    // end.
    DbuTimelineServicePackageImpl theDbuTimelineServicePackage = (DbuTimelineServicePackageImpl)(
        EPackage.Registry.INSTANCE.get("platform:/resource/com.sellazo.ide.debugger.timeline.service/model/dbutimelineservice.ecore") instanceof DbuTimelineServicePackageImpl ? 
            EPackage.Registry.INSTANCE.get("platform:/resource/com.sellazo.ide.debugger.timeline.service/model/dbutimelineservice.ecore")
          :
            new DbuTimelineServicePackageImpl());

    // Set before the contents are built, so a nested call to init() during setup takes the early
    // return instead of building a second package.
    isInited = true;

    // Touching the RuntimeRPC package's instance makes it initialize and register itself;
    // initializePackageContents() needs that, because it fetches the package from the registry for
    // supertypes, parameter types and exceptions.
    RuntimeRPCPackage.eINSTANCE.eClass();
    // Creation must come before initialization, because the second step reads the classes and
    // attributes made by the first, through the fields and getters.
    theDbuTimelineServicePackage.createPackageContents();
    theDbuTimelineServicePackage.initializePackageContents();
    // Freezes the fully built package so the model it publishes is complete before any registry
    // lookup can return it.
    theDbuTimelineServicePackage.freeze();
    // Registering under the namespace URI lets the early path of later init() calls, and any other
    // registry user, find this same instance.
    EPackage.Registry.INSTANCE.put("platform:/resource/com.sellazo.ide.debugger.timeline.service/model/dbutimelineservice.ecore", 
        theDbuTimelineServicePackage);
    
    return theDbuTimelineServicePackage;
  }
  
  @Override
  public EClass getDbuTimelineService() {
    return dbuTimelineServiceEClass;
  }
  

  @Override
  public EClass getDbuTimelineDataAvailableNotification() {
    return dbuTimelineDataAvailableNotificationEClass;
  }

  @Override
  public EAttribute getDbuTimelineDataAvailableNotification_ChannelId() {
    // Features are found by index in the class's feature list, which follows the order of the
    // createEAttribute calls in createPackageContents(): channelId is 0, endCycles 1, startCycles
    // 2 and dummy 3. Reordering those calls without changing these indexes would return the wrong
    // attribute or fail the cast.
    return (EAttribute)dbuTimelineDataAvailableNotificationEClass.getEStructuralFeatures().get(0);
  }

  @Override
  public EAttribute getDbuTimelineDataAvailableNotification_EndCycles() {
    return (EAttribute)dbuTimelineDataAvailableNotificationEClass.getEStructuralFeatures().get(1);
  }

  @Override
  public EAttribute getDbuTimelineDataAvailableNotification_StartCycles() {
    return (EAttribute)dbuTimelineDataAvailableNotificationEClass.getEStructuralFeatures().get(2);
  }

  @Override
  public EAttribute getDbuTimelineDataAvailableNotification_Dummy() {
    return (EAttribute)dbuTimelineDataAvailableNotificationEClass.getEStructuralFeatures().get(3);
  }

  @Override
  public EClass getDbuTimelineCpuClockChangedNotification() {
    return dbuTimelineCpuClockChangedNotificationEClass;
  }
  
  @Override
  public EAttribute getDbuTimelineCpuClockChangedNotification_CyclesPerSecond() {
    // cyclesPerSecond is the only attribute created for this class, so it sits at index 0.
    return (EAttribute)dbuTimelineCpuClockChangedNotificationEClass.getEStructuralFeatures().get(0);
  }
  
  @Override
  public EClass getDbuTimelineChannelAvailableNotification() {
    return dbuTimelineChannelAvailableNotificationEClass;
  }

  @Override
  public EAttribute getDbuTimelineChannelAvailableNotification_FormatDescriptor() {
    // formatDescriptor is created before id, which gives indexes 0 and 1; the channel info class
    // uses the same layout.
    return (EAttribute)dbuTimelineChannelAvailableNotificationEClass.getEStructuralFeatures().get(0);
  }

  @Override
  public EAttribute getDbuTimelineChannelAvailableNotification_Id() {
    return (EAttribute)dbuTimelineChannelAvailableNotificationEClass.getEStructuralFeatures().get(1);
  }
  
  @Override
  public EClass getDbuTimelineChannelRemovedNotification() {
    return dbuTimelineChannelRemovedNotificationEClass;
  }

  @Override
  public EAttribute getDbuTimelineChannelRemovedNotification_Id() {
    // id is the only attribute of the removed notification, hence index 0.
    return (EAttribute)dbuTimelineChannelRemovedNotificationEClass.getEStructuralFeatures().get(0);
  }

  @Override
  public EClass getDbuTimelineChannelInfo() {
    return dbuTimelineChannelInfoEClass;
  }

  @Override
  public EAttribute getDbuTimelineChannelInfo_FormatDescriptor() {
    // Same layout as the channel-available notification: formatDescriptor at 0, id at 1.
    return (EAttribute)dbuTimelineChannelInfoEClass.getEStructuralFeatures().get(0);
  }

  @Override
  public EAttribute getDbuTimelineChannelInfo_Id() {
    return (EAttribute)dbuTimelineChannelInfoEClass.getEStructuralFeatures().get(1);
  }

  @Override
  public EClass getDbuTimelineChannel() {
    // The channel class has operations only and no attributes, so no feature getters exist for it.
    return dbuTimelineChannelEClass;
  }
  
  @Override
  public EClass getDbuTimelineEnablementChangedNotification() {
    return dbuTimelineEnablementChangedNotificationEClass;
  }

  @Override
  public EAttribute getDbuTimelineEnablementChangedNotification_Enabled() {
    // enabled is created before channelId, so enabled is at index 0 and channelId at 1.
    return (EAttribute)dbuTimelineEnablementChangedNotificationEClass.getEStructuralFeatures().get(0);
  }

  @Override
  public EAttribute getDbuTimelineEnablementChangedNotification_ChannelId() {
    return (EAttribute)dbuTimelineEnablementChangedNotificationEClass.getEStructuralFeatures().get(1);
  }
  
  @Override
  public EEnum getDbuTimelineServiceMethod() {
    return dbuTimelineServiceMethodEEnum;
  }
  
  
  @Override
  public DbuTimelineServiceFactory getDbuTimelineServiceFactory() {
    // Casts the factory given to the constructor; the cast holds as long as that factory stays the
    // package's EFactory instance.
    return (DbuTimelineServiceFactory)getEFactoryInstance();
  }

  /**
   * Per-instance guard so createPackageContents() does its work once per package object.
   */
  private boolean isCreated = false;

  public void createPackageContents() {
    // Repeat calls return at once, so classes and attributes are never created twice and the
    // indexes used by the getters stay stable.
    if (isCreated) return;
    isCreated = true;

    // Classifier and feature ids as laid out in the model
    dbuTimelineServiceEClass = createEClass(DBU_TIMELINE_SERVICE);
    
    // Creation order sets the feature indexes: channelId, endCycles, startCycles and dummy become
    // 0 through 3, as the getters expect.
    dbuTimelineDataAvailableNotificationEClass = createEClass(DBU_TIMELINE_DATA_AVAILABLE_NOTIFICATION);
    createEAttribute(dbuTimelineDataAvailableNotificationEClass, DBU_TIMELINE_DATA_AVAILABLE_NOTIFICATION__CHANNEL_ID);
    createEAttribute(dbuTimelineDataAvailableNotificationEClass, DBU_TIMELINE_DATA_AVAILABLE_NOTIFICATION__END_CYCLES);
    createEAttribute(dbuTimelineDataAvailableNotificationEClass, DBU_TIMELINE_DATA_AVAILABLE_NOTIFICATION__START_CYCLES);
    createEAttribute(dbuTimelineDataAvailableNotificationEClass, DBU_TIMELINE_DATA_AVAILABLE_NOTIFICATION__DUMMY);

    // A single long attribute follows, at index 0.
    dbuTimelineCpuClockChangedNotificationEClass = createEClass(DBU_TIMELINE_CPU_CLOCK_CHANGED_NOTIFICATION);
    createEAttribute(dbuTimelineCpuClockChangedNotificationEClass, DBU_TIMELINE_CPU_CLOCK_CHANGED_NOTIFICATION__CYCLES_PER_SECOND);
    
    // formatDescriptor is added before id to match the getters' indexes 0 and 1.
    dbuTimelineChannelAvailableNotificationEClass = createEClass(DBU_TIMELINE_CHANNEL_AVAILABLE_NOTIFICATION);
    createEAttribute(dbuTimelineChannelAvailableNotificationEClass, DBU_TIMELINE_CHANNEL_AVAILABLE_NOTIFICATION__FORMAT_DESCRIPTOR);
    createEAttribute(dbuTimelineChannelAvailableNotificationEClass, DBU_TIMELINE_CHANNEL_AVAILABLE_NOTIFICATION__ID);
    
    // One attribute, id, at index 0.
    dbuTimelineChannelRemovedNotificationEClass = createEClass(DBU_TIMELINE_CHANNEL_REMOVED_NOTIFICATION);
    createEAttribute(dbuTimelineChannelRemovedNotificationEClass, DBU_TIMELINE_CHANNEL_REMOVED_NOTIFICATION__ID);
    
    // Same two-attribute order as the channel-available notification, so both getter pairs use 0
    // and 1.
    dbuTimelineChannelInfoEClass = createEClass(DBU_TIMELINE_CHANNEL_INFO);
    createEAttribute(dbuTimelineChannelInfoEClass, DBU_TIMELINE_CHANNEL_INFO__FORMAT_DESCRIPTOR);
    createEAttribute(dbuTimelineChannelInfoEClass, DBU_TIMELINE_CHANNEL_INFO__ID);
    
    // The channel later receives operations only, so no attributes are created for it here.
    dbuTimelineChannelEClass = createEClass(DBU_TIMELINE_CHANNEL);

    // enabled first, then channelId, matching getter indexes 0 and 1.
    dbuTimelineEnablementChangedNotificationEClass = createEClass(DBU_TIMELINE_ENABLEMENT_CHANGED_NOTIFICATION);
    createEAttribute(dbuTimelineEnablementChangedNotificationEClass, DBU_TIMELINE_ENABLEMENT_CHANGED_NOTIFICATION__ENABLED);
    createEAttribute(dbuTimelineEnablementChangedNotificationEClass, DBU_TIMELINE_ENABLEMENT_CHANGED_NOTIFICATION__CHANNEL_ID);

    // Creates only the enum shell; its literals need the Java enum and are added during
    // initialization.
    dbuTimelineServiceMethodEEnum = createEEnum(DBU_TIMELINE_SERVICE_METHOD);
  }

  /**
   * Per-instance guard so initializePackageContents() runs once per package object.
   */
  private boolean isInitialized = false;

  /**
   * Fills in the shells made by createPackageContents(): package name and namespace, supertypes,
   * class and attribute details, operations with parameters and exceptions, enum literals, and a
   * resource that holds the package. It must run after creation, since it reads the classifier
   * fields and the index-based attribute getters.
   */
  public void initializePackageContents() {
    // Repeat calls return at once, so supertypes, operations and literals are not added a second
    // time.
    if (isInitialized) return;
    isInitialized = true;

    setName("com.sellazo.ide.debugger.timeline.service");
    setNsPrefix("dbutimelineservice");
    setNsURI("platform:/resource/com.sellazo.ide.debugger.timeline.service/model/dbutimelineservice.ecore");

    // Depends on the RuntimeRPC package already being registered, which init() ensures by touching
    // its instance first; the registry returns null for an unregistered URI.
    RuntimeRPCPackage theRuntimeRPCPackage = (RuntimeRPCPackage)EPackage.Registry.INSTANCE.getEPackage("http://sellazo.com/runtimerpc");
    
    // Supertypes are set before initEClass: the service extends RuntimeService, the channel
    // extends RemoteObject, and each notification and the channel info extend
    // RuntimeServiceObject.
    dbuTimelineServiceEClass.getESuperTypes().add(theRuntimeRPCPackage.getRuntimeService());
    dbuTimelineDataAvailableNotificationEClass.getESuperTypes().add(theRuntimeRPCPackage.getRuntimeServiceObject());
    dbuTimelineCpuClockChangedNotificationEClass.getESuperTypes().add(theRuntimeRPCPackage.getRuntimeServiceObject());
    dbuTimelineChannelAvailableNotificationEClass.getESuperTypes().add(theRuntimeRPCPackage.getRuntimeServiceObject());
    dbuTimelineChannelRemovedNotificationEClass.getESuperTypes().add(theRuntimeRPCPackage.getRuntimeServiceObject());
    dbuTimelineChannelInfoEClass.getESuperTypes().add(theRuntimeRPCPackage.getRuntimeServiceObject());
    dbuTimelineChannelEClass.getESuperTypes().add(theRuntimeRPCPackage.getRemoteObject());
    dbuTimelineEnablementChangedNotificationEClass.getESuperTypes().add(theRuntimeRPCPackage.getRuntimeServiceObject());

    // Marks the class as neither abstract nor an interface, and binds it to the DbuTimelineService
    // Java interface.
    initEClass(dbuTimelineServiceEClass, DbuTimelineService.class, "DbuTimelineService", false, false, true);
    // A null return type makes the operation void; connect takes one ICSpySession and declares
    // CSpyException, where the later operations declare RPCException.
    EOperation op = addEOperation(dbuTimelineServiceEClass, null, "connect", 0, 1, true, true);
    addEParameter(op, theRuntimeRPCPackage.getICSpySession(), "session", 0, 1, true, true);
    addEException(op, theRuntimeRPCPackage.getCSpyException());
    
    // Each create operation's return type is one of this package's notification or info classes;
    // none of them declares an exception.
    addEOperation(dbuTimelineServiceEClass, getDbuTimelineDataAvailableNotification(), "createDbuTimelineDataAvailableNotification", 0, 1, true, true);
    addEOperation(dbuTimelineServiceEClass, getDbuTimelineCpuClockChangedNotification(), "createDbuTimelineCpuClockChangedNotification", 0, 1, true, true);
    addEOperation(dbuTimelineServiceEClass, getDbuTimelineChannelAvailableNotification(), "createDbuTimelineChannelAvailableNotification", 0, 1, true, true);
    addEOperation(dbuTimelineServiceEClass, getDbuTimelineChannelRemovedNotification(), "createDbuTimelineChannelRemovedNotification", 0, 1, true, true);
    addEOperation(dbuTimelineServiceEClass, getDbuTimelineChannelInfo(), "createDbuTimelineChannelInfo", 0, 1, true, true);
    addEOperation(dbuTimelineServiceEClass, getDbuTimelineEnablementChangedNotification(), "createDbuTimelineEnablementChangedNotification", 0, 1, true, true);
    
    // Returns an Ecore long and, like the other dbu operations, declares the RPC package's
    // RPCException.
    op = addEOperation(dbuTimelineServiceEClass, ecorePackage.getELong(), "dbuGetCPUClock", 0, 1, true, true);
    addEException(op, theRuntimeRPCPackage.getRPCException());
    // A void operation whose infos parameter has upper bound -1, which makes the parameter
    // many-valued: it takes a list of channel infos, not a single one.
    op = addEOperation(dbuTimelineServiceEClass, null, "dbuGetTimelineChannelInfos", 0, 1, true, true);
    addEParameter(op, getDbuTimelineChannelInfo(), "infos", 0, -1, true, true);
    addEException(op, theRuntimeRPCPackage.getRPCException());
    // Takes a string id and is typed to return the remote channel class.
    op = addEOperation(dbuTimelineServiceEClass, getDbuTimelineChannel(), "dbuGetTimelineChannel", 0, 1, true, true);
    addEParameter(op, ecorePackage.getEString(), "id", 0, 1, true, true);
    addEException(op, theRuntimeRPCPackage.getRPCException());
    
    // Each attribute below is single-valued (bounds 0 and 1) with no default literal; its type
    // comes from the Ecore data types: string for channelId, long for both cycle counts, boolean
    // for dummy.
    initEClass(dbuTimelineDataAvailableNotificationEClass, DbuTimelineDataAvailableNotification.class,
        "DbuTimelineDataAvailableNotification", false, false, true);
    initEAttribute(getDbuTimelineDataAvailableNotification_ChannelId(), ecorePackage.getEString(), "channelId", null, 0, 1, DbuTimelineDataAvailableNotification.class, false, false, true, false, false, true,
        false, true);
    initEAttribute(getDbuTimelineDataAvailableNotification_EndCycles(), ecorePackage.getELong(), "endCycles", null, 0, 1, DbuTimelineDataAvailableNotification.class, false, false, true, false, false, true, false,
        true);
    initEAttribute(getDbuTimelineDataAvailableNotification_StartCycles(), ecorePackage.getELong(), "startCycles", null, 0, 1, DbuTimelineDataAvailableNotification.class, false, false, true, false, false, true,
        false, true);
    initEAttribute(getDbuTimelineDataAvailableNotification_Dummy(), ecorePackage.getEBoolean(), "dummy", null, 0, 1, DbuTimelineDataAvailableNotification.class, false, false, true, false, false, true,
        false, true);
    
    // One long attribute, set up with the same bounds and flags as the data-available attributes.
    initEClass(dbuTimelineCpuClockChangedNotificationEClass, DbuTimelineCpuClockChangedNotification.class,
        "DbuTimelineCpuClockChangedNotification", false, false, true);
    initEAttribute(getDbuTimelineCpuClockChangedNotification_CyclesPerSecond(), ecorePackage.getELong(), "cyclesPerSecond", null, 0, 1, DbuTimelineCpuClockChangedNotification.class, false, false, true, false, false, true,
        false, true);
    
    // Both attributes of this notification are strings.
    initEClass(dbuTimelineChannelAvailableNotificationEClass, DbuTimelineChannelAvailableNotification.class,
        "DbuTimelineChannelAvailableNotification", false, false, true);
    initEAttribute(getDbuTimelineChannelAvailableNotification_FormatDescriptor(), ecorePackage.getEString(), "formatDescriptor", null, 0, 1, DbuTimelineChannelAvailableNotification.class, false, false, true, false, false, true,
        false, true);
    initEAttribute(getDbuTimelineChannelAvailableNotification_Id(), ecorePackage.getEString(), "id", null, 0, 1, DbuTimelineChannelAvailableNotification.class, false, false, true, false, false, true,
        false, true);
    
    // The removed notification carries only its string id.
    initEClass(dbuTimelineChannelRemovedNotificationEClass, DbuTimelineChannelRemovedNotification.class,
        "DbuTimelineChannelRemovedNotification", false, false, true);
    initEAttribute(getDbuTimelineChannelRemovedNotification_Id(), ecorePackage.getEString(), "id", null, 0, 1, DbuTimelineChannelRemovedNotification.class, false, false, true, false, false, true,
        false, true);
    
    // Same two string attributes as the channel-available notification, bound to the
    // DbuTimelineChannelInfo interface.
    initEClass(dbuTimelineChannelInfoEClass, DbuTimelineChannelInfo.class, "DbuTimelineChannelInfo", false, false, true);
    initEAttribute(getDbuTimelineChannelInfo_FormatDescriptor(), ecorePackage.getEString(), "formatDescriptor", null, 0, 1, DbuTimelineChannelInfo.class, false, false, true, false, false, true, false,
        true);
    initEAttribute(getDbuTimelineChannelInfo_Id(), ecorePackage.getEString(), "id", null, 0, 1, DbuTimelineChannelInfo.class, false, false, true, false, false, true, false, true);
    
    // readData and readOverflows share one parameter shape, a StringBuilder result followed by
    // start and end cycles; enable takes a boolean, isEnabled and getChannelInfo return values,
    // and delete takes nothing. All of these declare RPCException.
    initEClass(dbuTimelineChannelEClass, DbuTimelineChannel.class, "DbuTimelineChannel", false, false, true);
    op = addEOperation(dbuTimelineChannelEClass, null, "readData", 0, 1, true, true);
    addEParameter(op, theRuntimeRPCPackage.getStringBuilder(), "result", 0, 1, true, true);
    addEParameter(op, ecorePackage.getELong(), "startCycles", 0, 1, true, true);
    addEParameter(op, ecorePackage.getELong(), "endCycles", 0, 1, true, true);
    addEException(op, theRuntimeRPCPackage.getRPCException());
    op = addEOperation(dbuTimelineChannelEClass, null, "enable", 0, 1, true, true);
    addEParameter(op, ecorePackage.getEBoolean(), "enabled", 0, 1, true, true);
    addEException(op, theRuntimeRPCPackage.getRPCException());
    op = addEOperation(dbuTimelineChannelEClass, null, "readOverflows", 0, 1, true, true);
    addEParameter(op, theRuntimeRPCPackage.getStringBuilder(), "result", 0, 1, true, true);
    addEParameter(op, ecorePackage.getELong(), "startCycles", 0, 1, true, true);
    addEParameter(op, ecorePackage.getELong(), "endCycles", 0, 1, true, true);
    addEException(op, theRuntimeRPCPackage.getRPCException());
    op = addEOperation(dbuTimelineChannelEClass, ecorePackage.getEBoolean(), "isEnabled", 0, 1, true, true);
    addEException(op, theRuntimeRPCPackage.getRPCException());
    op = addEOperation(dbuTimelineChannelEClass, getDbuTimelineChannelInfo(), "getChannelInfo", 0, 1, true, true);
    addEException(op, theRuntimeRPCPackage.getRPCException());
    op = addEOperation(dbuTimelineChannelEClass, null, "delete", 0, 1, true, true);
    addEException(op, theRuntimeRPCPackage.getRPCException());
    
    
    // Binds the enablement notification to its Java interface, with a boolean enabled and a string
    // channelId.
    initEClass(dbuTimelineEnablementChangedNotificationEClass, DbuTimelineEnablementChangedNotification.class,
        "DbuTimelineEnablementChangedNotification", false, false, true);
    initEAttribute(getDbuTimelineEnablementChangedNotification_Enabled(), ecorePackage.getEBoolean(), "enabled", null, 0, 1, DbuTimelineEnablementChangedNotification.class, false, false, true, false, false, true,
        false, true);
    initEAttribute(getDbuTimelineEnablementChangedNotification_ChannelId(), ecorePackage.getEString(), "channelId", null, 0, 1, DbuTimelineEnablementChangedNotification.class, false, false, true, false, false, true,
        false, true);
    
    
    // Binds the enum classifier to the DbuTimelineServiceMethod Java enum before any literal is
    // added.
    initEEnum(dbuTimelineServiceMethodEEnum, DbuTimelineServiceMethod.class, "DbuTimelineServiceMethod");
    
    // Each literal is taken from the Java enum and appended in this order, which becomes the order
    // of the enum's literal list.
    addEEnumLiteral(dbuTimelineServiceMethodEEnum, DbuTimelineServiceMethod.KDBU_TIMELINE_CHANNEL_READ_DATA_0);
    addEEnumLiteral(dbuTimelineServiceMethodEEnum, DbuTimelineServiceMethod.KDBU_TIMELINE_CHANNEL_ENABLE_1);
    addEEnumLiteral(dbuTimelineServiceMethodEEnum, DbuTimelineServiceMethod.KDBU_TIMELINE_CHANNEL_READ_OVERFLOWS_2);
    addEEnumLiteral(dbuTimelineServiceMethodEEnum, DbuTimelineServiceMethod.KDBU_TIMELINE_CHANNEL_IS_ENABLED_3);
    addEEnumLiteral(dbuTimelineServiceMethodEEnum, DbuTimelineServiceMethod.KDBU_TIMELINE_CHANNEL_GET_CHANNEL_INFO_4);
    addEEnumLiteral(dbuTimelineServiceMethodEEnum, DbuTimelineServiceMethod.KDBU_TIMELINE_CHANNEL_DELETE_0);
    addEEnumLiteral(dbuTimelineServiceMethodEEnum, DbuTimelineServiceMethod.KDBU_GET_CPU_CLOCK_0);
    addEEnumLiteral(dbuTimelineServiceMethodEEnum, DbuTimelineServiceMethod.KDBU_GET_TIMELINE_CHANNEL_INFOS_0);
    addEEnumLiteral(dbuTimelineServiceMethodEEnum, DbuTimelineServiceMethod.KDBU_GET_TIMELINE_CHANNEL_0);
    
    // Create resource
    createResource("platform:/resource/com.sellazo.ide.debugger.timeline.service/model/dbutimelineservice.ecore");
  }

}
