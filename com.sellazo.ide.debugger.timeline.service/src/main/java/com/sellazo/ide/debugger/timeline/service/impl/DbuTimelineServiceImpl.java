package com.sellazo.ide.debugger.timeline.service.impl;

import com.sellazo.ide.debugger.cspyRPC.proto.CSpyRPC;
import com.sellazo.ide.debugger.kernel.session.CSpyException;
import com.sellazo.ide.debugger.kernel.session.ICSpySession;
import com.sellazo.ide.debugger.rpc.runtime.GenericRPCService;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RPCException;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RuntimeServiceImpl;
import com.sellazo.ide.debugger.timeline.service.DbuTimelineChannel;
import com.sellazo.ide.debugger.timeline.service.DbuTimelineChannelAvailableNotification;
import com.sellazo.ide.debugger.timeline.service.DbuTimelineChannelInfo;
import com.sellazo.ide.debugger.timeline.service.DbuTimelineChannelRemovedNotification;
import com.sellazo.ide.debugger.timeline.service.DbuTimelineCpuClockChangedNotification;
import com.sellazo.ide.debugger.timeline.service.DbuTimelineDataAvailableNotification;
import com.sellazo.ide.debugger.timeline.service.DbuTimelineEnablementChangedNotification;
import com.sellazo.ide.debugger.timeline.service.DbuTimelineService;
import com.sellazo.ide.debugger.timeline.service.DbuTimelineServiceCallbackHandler;
import com.sellazo.ide.debugger.timeline.service.DbuTimelineServiceFactory;
import com.sellazo.ide.debugger.timeline.service.DbuTimelineServiceMethod;
import com.sellazo.ide.debugger.timeline.service.DbuTimelineServicePackage;
import com.sellazo.ide.debugger.timeline.service.DbuTimelineServiceTypeConv;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Dbu Timeline Service</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class DbuTimelineServiceImpl extends RuntimeServiceImpl implements DbuTimelineService {
  protected DbuTimelineServiceImpl() {
    super();
  }

  @Override
  protected EClass eStaticClass() {
    return DbuTimelineServicePackage.Literals.DBU_TIMELINE_SERVICE;
  }

  @Override
  public void connect(ICSpySession session) throws CSpyException {
    setServiceTypeId("com.sellazo.ide.debugger.timeline.service");
    setProviderId("com.sellazo.ide.debugger.timeline.service");
    setTypeName("DbuTimelineService");
    setCallbackHandler(new DbuTimelineServiceCallbackHandler());
    super.connect(session);
  }

  @Override
  public DbuTimelineDataAvailableNotification createDbuTimelineDataAvailableNotification() {
    DbuTimelineDataAvailableNotification obj = DbuTimelineServiceFactory.eINSTANCE.createDbuTimelineDataAvailableNotification();
    obj.setService(this);
    return obj;
  }

  @Override
  public DbuTimelineCpuClockChangedNotification createDbuTimelineCpuClockChangedNotification() {
    DbuTimelineCpuClockChangedNotification obj = DbuTimelineServiceFactory.eINSTANCE.createDbuTimelineCpuClockChangedNotification();
    obj.setService(this);
    return obj;
  }

  @Override
  public DbuTimelineChannelAvailableNotification createDbuTimelineChannelAvailableNotification() {
    DbuTimelineChannelAvailableNotification obj = DbuTimelineServiceFactory.eINSTANCE.createDbuTimelineChannelAvailableNotification();
    obj.setService(this);
    return obj;
  }

  @Override
  public DbuTimelineChannelRemovedNotification createDbuTimelineChannelRemovedNotification() {
    DbuTimelineChannelRemovedNotification obj = DbuTimelineServiceFactory.eINSTANCE.createDbuTimelineChannelRemovedNotification();
    obj.setService(this);
    return obj;
  }

  @Override
  public DbuTimelineChannelInfo createDbuTimelineChannelInfo() {
    DbuTimelineChannelInfo obj = DbuTimelineServiceFactory.eINSTANCE.createDbuTimelineChannelInfo();
    obj.setService(this);
    return obj;
  }

  @Override
  public DbuTimelineEnablementChangedNotification createDbuTimelineEnablementChangedNotification() {
    DbuTimelineEnablementChangedNotification obj = DbuTimelineServiceFactory.eINSTANCE.createDbuTimelineEnablementChangedNotification();
    obj.setService(this);
    return obj;
  }

  @Override
  public long dbuGetCPUClock() throws RPCException {
    GenericRPCService rpcService = getRpcService();
    if (rpcService == null) {
      throw new RPCException("not connected to service in call to DbuGetCPUClock");
    }
    CSpyRPC.Value methodId = DbuTimelineServiceTypeConv.makeValue(DbuTimelineServiceMethod.getByName("kDbuGetCPUClock_0"));
    List<CSpyRPC.Value> parameters = new ArrayList<CSpyRPC.Value>();
    CSpyRPC.RPCInvokeMethod reply = rpcService.invokeStatic(methodId, parameters);
    long returnValue = DbuTimelineServiceTypeConv.unpackValue_uint64_t(this, reply.getReturnValue(), DbuTimelineServicePackage.eINSTANCE, DbuTimelineServiceTypeConv.getDefault_uint64_t(this));
    return returnValue;
  }

  @Override
  public void dbuGetTimelineChannelInfos(EList<DbuTimelineChannelInfo> infos) throws RPCException {
    GenericRPCService rpcService = getRpcService();
    if (rpcService == null) {
      throw new RPCException("not connected to service in call to DbuGetTimelineChannelInfos");
    }
    CSpyRPC.Value methodId = DbuTimelineServiceTypeConv.makeValue(DbuTimelineServiceMethod.getByName("kDbuGetTimelineChannelInfos_0"));
    List<CSpyRPC.Value> parameters = new ArrayList<CSpyRPC.Value>();
    parameters.add(DbuTimelineServiceTypeConv.packValue_std_vectorL_DbuTimelineChannelInfo_R_ptr(infos));
    CSpyRPC.RPCInvokeMethod reply = rpcService.invokeStatic(methodId, parameters);
    DbuTimelineServiceTypeConv.unpackValue_std_vectorL_DbuTimelineChannelInfo_R_ptr(this, reply.getArgs(0), DbuTimelineServicePackage.eINSTANCE, infos);
  }

  @Override
  public DbuTimelineChannel dbuGetTimelineChannel(String id) throws RPCException {
    GenericRPCService rpcService = getRpcService();
    if (rpcService == null) {
      throw new RPCException("not connected to service in call to DbuGetTimelineChannel");
    }
    CSpyRPC.Value methodId = DbuTimelineServiceTypeConv.makeValue(DbuTimelineServiceMethod.getByName("kDbuGetTimelineChannel_0"));
    List<CSpyRPC.Value> parameters = new ArrayList<CSpyRPC.Value>();
    parameters.add(DbuTimelineServiceTypeConv.packValue_std_string(id));
    CSpyRPC.RPCInvokeMethod reply = rpcService.invokeStatic(methodId, parameters);
    DbuTimelineChannel returnValue = DbuTimelineServiceTypeConv.unpackValue_DbuTimelineChannel_ptr(this, reply.getReturnValue(), DbuTimelineServicePackage.eINSTANCE, DbuTimelineServiceTypeConv.getDefault_DbuTimelineChannel_ptr(this));
    return returnValue;
  }

} //DbuTimelineServiceImpl
