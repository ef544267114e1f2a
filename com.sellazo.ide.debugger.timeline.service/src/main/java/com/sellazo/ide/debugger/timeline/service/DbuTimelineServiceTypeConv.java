/*
 * Converts the timeline service's model objects to and from CSpyRPC.Value messages, and supplies a
 * default instance for each wire type. A structured notification is packed as a Value whose nested
 * values list holds one entry per field in a fixed order. The matching unpack method reads those
 * same positions back by index, so pack and unpack must list the fields in the same order. Scalar
 * helpers map strings, 64-bit integers and booleans onto the string, int64 and bool slots. Channel
 * objects travel as an id only, and unpacking registers them with the service's remote-object
 * reference tracker.
 */
package com.sellazo.ide.debugger.timeline.service;

import com.sellazo.ide.debugger.cspyRPC.proto.CSpyRPC;
import com.sellazo.ide.debugger.rpc.runtime.ICustomTypeConverter;
import com.sellazo.ide.debugger.rpc.runtime.RemoteObjectReferenceTracker;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Type conversions for CSPYRPC DbuTimelineService
 */
public class DbuTimelineServiceTypeConv {

	private static final Map<String,ICustomTypeConverter<?>> customConverters = new HashMap<String,ICustomTypeConverter<?>>();
	
	/**
	 * Fills both the integer slot and the string slot of one Value from the same constant, so a
	 * receiver can match the constant on either its number or its name.
	 */
	public static CSpyRPC.Value makeValue(DbuTimelineServiceMethod value){
		return CSpyRPC.Value.newBuilder()
			.setIntValue(value.getValue())
			.setStringValue(value.getName())
			.build();
	}
	
	private static <T> ICustomTypeConverter<T> getCustomTypeConverter(Class<T> clazz,String name){
		return null;
	}
		

	/**
	 * Creates a fresh instance through the factory singleton and attaches the RuntimeService;
	 * callers pass the result as the dest that unpackValue_DbuTimelineDataAvailableNotification
	 * fills in place.
	 */
	public static com.sellazo.ide.debugger.timeline.service.DbuTimelineDataAvailableNotification getDefault_DbuTimelineDataAvailableNotification(RuntimeService srv){
		final com.sellazo.ide.debugger.timeline.service.DbuTimelineDataAvailableNotification obj = com.sellazo.ide.debugger.timeline.service.DbuTimelineServiceFactory.eINSTANCE.createDbuTimelineDataAvailableNotification();
		obj.setService(srv);
		return obj;
	}
	
	/**
	 * Packs the four fields as nested values in the order channelId (0), endCycles (1),
	 * startCycles (2), dummy (3). Each field is read reflectively by its feature name from the
	 * object's EClass, and the matching unpack method depends on this exact order.
	 */
	public static CSpyRPC.Value packValue_DbuTimelineDataAvailableNotification(com.sellazo.ide.debugger.timeline.service.DbuTimelineDataAvailableNotification x) {
		final CSpyRPC.Value.Builder builder = CSpyRPC.Value.newBuilder();
		final EStructuralFeature feature_channelId = x.eClass().getEStructuralFeature("channelId");
		final String value_channelId = (String)x.eGet(feature_channelId);
		// A null field still adds an empty Value, so later fields keep their positions; with a
		// null channelId, position 0 is empty and endCycles stays at position 1.
		if(value_channelId == null){
			builder.addValues( (CSpyRPC.Value.newBuilder()).build() );
		}else{
			builder.addValues( packValue_std_string(value_channelId) );
		}
		final EStructuralFeature feature_endCycles = x.eClass().getEStructuralFeature("endCycles");
		final Long value_endCycles = (Long)x.eGet(feature_endCycles);
		if(value_endCycles == null){
			builder.addValues( (CSpyRPC.Value.newBuilder()).build() );
		}else{
			// The unsigned 64-bit count is carried in a Java long and written to the int64 slot
			// with its bits unchanged.
			builder.addValues( packValue_uint64_t(value_endCycles) );
		}
		final EStructuralFeature feature_startCycles = x.eClass().getEStructuralFeature("startCycles");
		final Long value_startCycles = (Long)x.eGet(feature_startCycles);
		if(value_startCycles == null){
			builder.addValues( (CSpyRPC.Value.newBuilder()).build() );
		}else{
			builder.addValues( packValue_uint64_t(value_startCycles) );
		}
		final EStructuralFeature feature_dummy = x.eClass().getEStructuralFeature("dummy");
		final Boolean value_dummy = (Boolean)x.eGet(feature_dummy);
		if(value_dummy == null){
			builder.addValues( (CSpyRPC.Value.newBuilder()).build() );
		}else{
			builder.addValues( packValue_bool(value_dummy) );
		}
		return builder.build();
	}
	
	
	/**
	 * Reads nested values 0 to 3 in the same order that
	 * packValue_DbuTimelineDataAvailableNotification wrote them, moving i forward after each one,
	 * and writes each into dest through eSet. If the Value has fewer than four nested entries,
	 * getValues throws instead of leaving fields unset.
	 */
	public static com.sellazo.ide.debugger.timeline.service.DbuTimelineDataAvailableNotification unpackValue_DbuTimelineDataAvailableNotification(RuntimeService srv,CSpyRPC.Value value, EPackage epackage,com.sellazo.ide.debugger.timeline.service.DbuTimelineDataAvailableNotification dest) {
		int i=0;
		final EStructuralFeature feature_channelId = dest.eClass().getEStructuralFeature("channelId");
		// The default passed to a scalar unpacker only fills the parameter; the returned value
		// comes entirely from the nested Value.
		dest.eSet(feature_channelId, unpackValue_std_string(srv, value.getValues(i++),epackage,getDefault_std_string(srv)));
		final EStructuralFeature feature_endCycles = dest.eClass().getEStructuralFeature("endCycles");
		dest.eSet(feature_endCycles, unpackValue_uint64_t(srv, value.getValues(i++),epackage,getDefault_uint64_t(srv)));
		final EStructuralFeature feature_startCycles = dest.eClass().getEStructuralFeature("startCycles");
		dest.eSet(feature_startCycles, unpackValue_uint64_t(srv, value.getValues(i++),epackage,getDefault_uint64_t(srv)));
		final EStructuralFeature feature_dummy = dest.eClass().getEStructuralFeature("dummy");
		dest.eSet(feature_dummy, unpackValue_bool(srv, value.getValues(i++),epackage,getDefault_bool(srv)));
		return dest;
	}
	

	/**
	 * The default for a narrow string is the empty string rather than null.
	 */
	public static java.lang.String getDefault_std_string(RuntimeService srv){
		return "";
		
	}
	
	public static CSpyRPC.Value packValue_std_string(java.lang.String x) {
		return CSpyRPC.Value.newBuilder().setStringValue(x).build();
	}
	
	
	/**
	 * Ignores srv, epackage and dest, and returns the Value's string slot as it stands.
	 */
	public static java.lang.String unpackValue_std_string(RuntimeService srv,CSpyRPC.Value value, EPackage epackage,java.lang.String dest) {
		return value.getStringValue();
	}
	

	/**
	 * Zero is the default for a 64-bit unsigned field.
	 */
	public static long getDefault_uint64_t(RuntimeService srv){
		return 0;
		
	}
	
	/**
	 * Writes the long to the int64 slot without any range check or conversion.
	 */
	public static CSpyRPC.Value packValue_uint64_t(long x) {
		return CSpyRPC.Value.newBuilder().setInt64Value(x).build();
	}
	
	
	/**
	 * Reads the int64 slot back into a long; dest is not consulted.
	 */
	public static long unpackValue_uint64_t(RuntimeService srv,CSpyRPC.Value value, EPackage epackage,long dest) {
		return value.getInt64Value();
	}
	

	/**
	 * False is the default for a boolean field.
	 */
	public static boolean getDefault_bool(RuntimeService srv){
		return false;
		
	}
	
	/**
	 * Packs a boolean into the bool slot of a fresh Value.
	 */
	public static CSpyRPC.Value packValue_bool(boolean x) {
		return CSpyRPC.Value.newBuilder().setBoolValue(x).build();
	}
	
	
	/**
	 * Returns the bool slot as it stands; dest is not consulted.
	 */
	public static boolean unpackValue_bool(RuntimeService srv,CSpyRPC.Value value, EPackage epackage,boolean dest) {
		return value.getBoolValue();
	}
	

	/**
	 * Builds an empty clock-change notification bound to srv, ready to be filled by the unpack
	 * method below.
	 */
	public static com.sellazo.ide.debugger.timeline.service.DbuTimelineCpuClockChangedNotification getDefault_DbuTimelineCpuClockChangedNotification(RuntimeService srv){
		final com.sellazo.ide.debugger.timeline.service.DbuTimelineCpuClockChangedNotification obj = com.sellazo.ide.debugger.timeline.service.DbuTimelineServiceFactory.eINSTANCE.createDbuTimelineCpuClockChangedNotification();
		obj.setService(srv);
		return obj;
	}
	
	/**
	 * Has a single field, cyclesPerSecond, at position 0, packed as a 64-bit integer or as an
	 * empty Value when null.
	 */
	public static CSpyRPC.Value packValue_DbuTimelineCpuClockChangedNotification(com.sellazo.ide.debugger.timeline.service.DbuTimelineCpuClockChangedNotification x) {
		final CSpyRPC.Value.Builder builder = CSpyRPC.Value.newBuilder();
		final EStructuralFeature feature_cyclesPerSecond = x.eClass().getEStructuralFeature("cyclesPerSecond");
		final Long value_cyclesPerSecond = (Long)x.eGet(feature_cyclesPerSecond);
		if(value_cyclesPerSecond == null){
			builder.addValues( (CSpyRPC.Value.newBuilder()).build() );
		}else{
			builder.addValues( packValue_uint64_t(value_cyclesPerSecond) );
		}
		return builder.build();
	}
	
	
	/**
	 * Reads position 0 only, so any extra nested entries in the Value are ignored.
	 */
	public static com.sellazo.ide.debugger.timeline.service.DbuTimelineCpuClockChangedNotification unpackValue_DbuTimelineCpuClockChangedNotification(RuntimeService srv,CSpyRPC.Value value, EPackage epackage,com.sellazo.ide.debugger.timeline.service.DbuTimelineCpuClockChangedNotification dest) {
		int i=0;
		final EStructuralFeature feature_cyclesPerSecond = dest.eClass().getEStructuralFeature("cyclesPerSecond");
		dest.eSet(feature_cyclesPerSecond, unpackValue_uint64_t(srv, value.getValues(i++),epackage,getDefault_uint64_t(srv)));
		return dest;
	}
	

	/**
	 * Creates a fresh channel-available notification bound to srv.
	 */
	public static com.sellazo.ide.debugger.timeline.service.DbuTimelineChannelAvailableNotification getDefault_DbuTimelineChannelAvailableNotification(RuntimeService srv){
		final com.sellazo.ide.debugger.timeline.service.DbuTimelineChannelAvailableNotification obj = com.sellazo.ide.debugger.timeline.service.DbuTimelineServiceFactory.eINSTANCE.createDbuTimelineChannelAvailableNotification();
		obj.setService(srv);
		return obj;
	}
	
	/**
	 * Packs formatDescriptor as a wide string at position 0 and id as a narrow string at position
	 * 1.
	 */
	public static CSpyRPC.Value packValue_DbuTimelineChannelAvailableNotification(com.sellazo.ide.debugger.timeline.service.DbuTimelineChannelAvailableNotification x) {
		final CSpyRPC.Value.Builder builder = CSpyRPC.Value.newBuilder();
		final EStructuralFeature feature_formatDescriptor = x.eClass().getEStructuralFeature("formatDescriptor");
		final String value_formatDescriptor = (String)x.eGet(feature_formatDescriptor);
		if(value_formatDescriptor == null){
			builder.addValues( (CSpyRPC.Value.newBuilder()).build() );
		}else{
			builder.addValues( packValue_std_wstring(value_formatDescriptor) );
		}
		final EStructuralFeature feature_id = x.eClass().getEStructuralFeature("id");
		final String value_id = (String)x.eGet(feature_id);
		if(value_id == null){
			builder.addValues( (CSpyRPC.Value.newBuilder()).build() );
		}else{
			builder.addValues( packValue_std_string(value_id) );
		}
		return builder.build();
	}
	
	
	/**
	 * Reads formatDescriptor from position 0 and id from position 1, matching the pack order
	 * above.
	 */
	public static com.sellazo.ide.debugger.timeline.service.DbuTimelineChannelAvailableNotification unpackValue_DbuTimelineChannelAvailableNotification(RuntimeService srv,CSpyRPC.Value value, EPackage epackage,com.sellazo.ide.debugger.timeline.service.DbuTimelineChannelAvailableNotification dest) {
		int i=0;
		final EStructuralFeature feature_formatDescriptor = dest.eClass().getEStructuralFeature("formatDescriptor");
		dest.eSet(feature_formatDescriptor, unpackValue_std_wstring(srv, value.getValues(i++),epackage,getDefault_std_wstring(srv)));
		final EStructuralFeature feature_id = dest.eClass().getEStructuralFeature("id");
		dest.eSet(feature_id, unpackValue_std_string(srv, value.getValues(i++),epackage,getDefault_std_string(srv)));
		return dest;
	}
	

	/**
	 * Wide strings default to the empty string, the same as narrow strings.
	 */
	public static java.lang.String getDefault_std_wstring(RuntimeService srv){
		return "";
		
	}
	
	/**
	 * A wide string uses the same string slot as std_string, so on the wire the two differ only in
	 * the name of the helper.
	 */
	public static CSpyRPC.Value packValue_std_wstring(java.lang.String x) {
		return CSpyRPC.Value.newBuilder().setStringValue(x).build();
	}
	
	
	/**
	 * Returns the string slot as it stands; dest is not consulted.
	 */
	public static java.lang.String unpackValue_std_wstring(RuntimeService srv,CSpyRPC.Value value, EPackage epackage,java.lang.String dest) {
		return value.getStringValue();
	}
	

	/**
	 * Creates a fresh channel-removed notification bound to srv.
	 */
	public static com.sellazo.ide.debugger.timeline.service.DbuTimelineChannelRemovedNotification getDefault_DbuTimelineChannelRemovedNotification(RuntimeService srv){
		final com.sellazo.ide.debugger.timeline.service.DbuTimelineChannelRemovedNotification obj = com.sellazo.ide.debugger.timeline.service.DbuTimelineServiceFactory.eINSTANCE.createDbuTimelineChannelRemovedNotification();
		obj.setService(srv);
		return obj;
	}
	
	/**
	 * The only field, id, goes to position 0.
	 */
	public static CSpyRPC.Value packValue_DbuTimelineChannelRemovedNotification(com.sellazo.ide.debugger.timeline.service.DbuTimelineChannelRemovedNotification x) {
		final CSpyRPC.Value.Builder builder = CSpyRPC.Value.newBuilder();
		final EStructuralFeature feature_id = x.eClass().getEStructuralFeature("id");
		final String value_id = (String)x.eGet(feature_id);
		if(value_id == null){
			builder.addValues( (CSpyRPC.Value.newBuilder()).build() );
		}else{
			builder.addValues( packValue_std_string(value_id) );
		}
		return builder.build();
	}
	
	
	/**
	 * Reads id from position 0 into dest.
	 */
	public static com.sellazo.ide.debugger.timeline.service.DbuTimelineChannelRemovedNotification unpackValue_DbuTimelineChannelRemovedNotification(RuntimeService srv,CSpyRPC.Value value, EPackage epackage,com.sellazo.ide.debugger.timeline.service.DbuTimelineChannelRemovedNotification dest) {
		int i=0;
		final EStructuralFeature feature_id = dest.eClass().getEStructuralFeature("id");
		dest.eSet(feature_id, unpackValue_std_string(srv, value.getValues(i++),epackage,getDefault_std_string(srv)));
		return dest;
	}
	

	/**
	 * Creates a fresh channel info bound to srv. The list unpackers below call this once for each
	 * element.
	 */
	public static com.sellazo.ide.debugger.timeline.service.DbuTimelineChannelInfo getDefault_DbuTimelineChannelInfo(RuntimeService srv){
		final com.sellazo.ide.debugger.timeline.service.DbuTimelineChannelInfo obj = com.sellazo.ide.debugger.timeline.service.DbuTimelineServiceFactory.eINSTANCE.createDbuTimelineChannelInfo();
		obj.setService(srv);
		return obj;
	}
	
	/**
	 * Uses the same layout as the channel-available notification: formatDescriptor at position 0
	 * and id at position 1.
	 */
	public static CSpyRPC.Value packValue_DbuTimelineChannelInfo(com.sellazo.ide.debugger.timeline.service.DbuTimelineChannelInfo x) {
		final CSpyRPC.Value.Builder builder = CSpyRPC.Value.newBuilder();
		final EStructuralFeature feature_formatDescriptor = x.eClass().getEStructuralFeature("formatDescriptor");
		final String value_formatDescriptor = (String)x.eGet(feature_formatDescriptor);
		if(value_formatDescriptor == null){
			builder.addValues( (CSpyRPC.Value.newBuilder()).build() );
		}else{
			builder.addValues( packValue_std_wstring(value_formatDescriptor) );
		}
		final EStructuralFeature feature_id = x.eClass().getEStructuralFeature("id");
		final String value_id = (String)x.eGet(feature_id);
		if(value_id == null){
			builder.addValues( (CSpyRPC.Value.newBuilder()).build() );
		}else{
			builder.addValues( packValue_std_string(value_id) );
		}
		return builder.build();
	}
	
	
	/**
	 * Reads positions 0 and 1 back into dest in the same order used by
	 * packValue_DbuTimelineChannelInfo.
	 */
	public static com.sellazo.ide.debugger.timeline.service.DbuTimelineChannelInfo unpackValue_DbuTimelineChannelInfo(RuntimeService srv,CSpyRPC.Value value, EPackage epackage,com.sellazo.ide.debugger.timeline.service.DbuTimelineChannelInfo dest) {
		int i=0;
		final EStructuralFeature feature_formatDescriptor = dest.eClass().getEStructuralFeature("formatDescriptor");
		dest.eSet(feature_formatDescriptor, unpackValue_std_wstring(srv, value.getValues(i++),epackage,getDefault_std_wstring(srv)));
		final EStructuralFeature feature_id = dest.eClass().getEStructuralFeature("id");
		dest.eSet(feature_id, unpackValue_std_string(srv, value.getValues(i++),epackage,getDefault_std_string(srv)));
		return dest;
	}
	

	/**
	 * Returns a new mutable list, so the unpacker below can clear it and append to it.
	 */
	public static java.util.List<com.sellazo.ide.debugger.timeline.service.DbuTimelineChannelInfo> getDefault_std_vectorL_DbuTimelineChannelInfo_R(RuntimeService srv){
		return new ArrayList<com.sellazo.ide.debugger.timeline.service.DbuTimelineChannelInfo>();
		
	}
	
	/**
	 * Adds one nested Value per element in list order, so list index k becomes nested index k. A
	 * null element becomes an empty Value. The list itself must not be null, because the for-each
	 * loop would throw.
	 */
	public static CSpyRPC.Value packValue_std_vectorL_DbuTimelineChannelInfo_R(java.util.List<com.sellazo.ide.debugger.timeline.service.DbuTimelineChannelInfo> x) {
		final CSpyRPC.Value.Builder builder = CSpyRPC.Value.newBuilder();
		for(final DbuTimelineChannelInfo elem : x){
			if(elem == null){
				builder.addValues( (CSpyRPC.Value.newBuilder()).build() );
			}else{
				builder.addValues( packValue_DbuTimelineChannelInfo(elem) );
			}
		}
		return builder.build();
	}
	
	
	/**
	 * Clears dest first so the result holds exactly the received entries: a dest holding 3 old
	 * items, given a Value with 2 entries, ends with 2. Each entry is unpacked into its own fresh
	 * default instance, so no two elements share one object.
	 */
	public static java.util.List<com.sellazo.ide.debugger.timeline.service.DbuTimelineChannelInfo> unpackValue_std_vectorL_DbuTimelineChannelInfo_R(RuntimeService srv,CSpyRPC.Value value, EPackage epackage,java.util.List<com.sellazo.ide.debugger.timeline.service.DbuTimelineChannelInfo> dest) {
		dest.clear();
		for(final CSpyRPC.Value elem : value.getValuesList()){
			dest.add( unpackValue_DbuTimelineChannelInfo(srv,elem,epackage,getDefault_DbuTimelineChannelInfo(srv)) );
		}
		return dest;
	}
	

	/**
	 * Gives the _ptr form of the list the same empty default as the plain form.
	 */
	public static java.util.List<com.sellazo.ide.debugger.timeline.service.DbuTimelineChannelInfo> getDefault_std_vectorL_DbuTimelineChannelInfo_R_ptr(RuntimeService srv){
		return new ArrayList<com.sellazo.ide.debugger.timeline.service.DbuTimelineChannelInfo>();
		
	}
	
	/**
	 * Packs the list exactly as packValue_std_vectorL_DbuTimelineChannelInfo_R does, one nested
	 * Value per element.
	 */
	public static CSpyRPC.Value packValue_std_vectorL_DbuTimelineChannelInfo_R_ptr(java.util.List<com.sellazo.ide.debugger.timeline.service.DbuTimelineChannelInfo> x) {
		final CSpyRPC.Value.Builder builder = CSpyRPC.Value.newBuilder();
		for(final DbuTimelineChannelInfo elem : x){
			if(elem == null){
				builder.addValues( (CSpyRPC.Value.newBuilder()).build() );
			}else{
				builder.addValues( packValue_DbuTimelineChannelInfo(elem) );
			}
		}
		return builder.build();
	}
	
	
	/**
	 * Behaves like the plain list unpacker: it clears dest, then appends one freshly unpacked
	 * element per nested Value.
	 */
	public static java.util.List<com.sellazo.ide.debugger.timeline.service.DbuTimelineChannelInfo> unpackValue_std_vectorL_DbuTimelineChannelInfo_R_ptr(RuntimeService srv,CSpyRPC.Value value, EPackage epackage,java.util.List<com.sellazo.ide.debugger.timeline.service.DbuTimelineChannelInfo> dest) {
		dest.clear();
		for(final CSpyRPC.Value elem : value.getValuesList()){
			dest.add( unpackValue_DbuTimelineChannelInfo(srv,elem,epackage,getDefault_DbuTimelineChannelInfo(srv)) );
		}
		return dest;
	}
	

	/**
	 * Creates a channel object bound to srv; unpacking then sets its id and allocation flag.
	 */
	public static com.sellazo.ide.debugger.timeline.service.DbuTimelineChannel getDefault_DbuTimelineChannel(RuntimeService srv){
		final com.sellazo.ide.debugger.timeline.service.DbuTimelineChannel obj = com.sellazo.ide.debugger.timeline.service.DbuTimelineServiceFactory.eINSTANCE.createDbuTimelineChannel();
		obj.setService(srv);
		return obj;
	}
	
	/**
	 * Sends a channel as its id alone in the int64 slot; no other channel state goes over the
	 * wire.
	 */
	public static CSpyRPC.Value packValue_DbuTimelineChannel(com.sellazo.ide.debugger.timeline.service.DbuTimelineChannel x) {
		return CSpyRPC.Value.newBuilder().setInt64Value(x.getId()).build();
	}
	
	
	/**
	 * Takes the id from the int64 slot and the allocated flag from the bool slot of the same
	 * Value. The id is set before the check because the check reads it back from dest.
	 */
	public static com.sellazo.ide.debugger.timeline.service.DbuTimelineChannel unpackValue_DbuTimelineChannel(RuntimeService srv,CSpyRPC.Value value, EPackage epackage,com.sellazo.ide.debugger.timeline.service.DbuTimelineChannel dest) {
		dest.setId(value.getInt64Value());
		dest.setAllocated(value.getBoolValue());
		// An id of 0 means there is no remote object: the method returns null without registering
		// it, although dest has already been changed.
		if(dest.getId()==0L){
			return null; // not found
		}
		// A channel with a nonzero id is stored in the service's reference tracker before it is
		// returned.
		final RemoteObjectReferenceTracker tracker = srv.getRemoteObjectReferenceTracker();
		tracker.storeRemoteObject(dest);
		return dest;
	}
	

	/**
	 * A StringBuilder is used so the string can be filled in place by the unpacker as an
	 * out-parameter.
	 */
	public static java.lang.StringBuilder getDefault_std_string_ptr(RuntimeService srv){
		return new StringBuilder();
		
	}
	
	/**
	 * Sends the builder's current contents as a plain string.
	 */
	public static CSpyRPC.Value packValue_std_string_ptr(java.lang.StringBuilder x) {
		return CSpyRPC.Value.newBuilder().setStringValue(x.toString()).build();
	}
	
	
	/**
	 * Fills the caller's builder in place and returns that same builder.
	 */
	public static java.lang.StringBuilder unpackValue_std_string_ptr(RuntimeService srv,CSpyRPC.Value value, EPackage epackage,java.lang.StringBuilder dest) {
		// Empties the builder before appending, so the result equals the received text: a builder
		// holding "abc" that receives "xy" ends as "xy", not "abcxy".
		dest.setLength(0);
		dest.append(value.getStringValue());
		return dest;
	}
	

	/**
	 * An unsigned long long maps to a Java long with a default of zero, the same as uint64_t.
	 */
	public static long getDefault_unsigned_long_long(RuntimeService srv){
		return 0;
		
	}
	
	/**
	 * Uses the same int64 slot as packValue_uint64_t, with the bits unchanged.
	 */
	public static CSpyRPC.Value packValue_unsigned_long_long(long x) {
		return CSpyRPC.Value.newBuilder().setInt64Value(x).build();
	}
	
	
	/**
	 * Returns the int64 slot as it stands; dest is not consulted.
	 */
	public static long unpackValue_unsigned_long_long(RuntimeService srv,CSpyRPC.Value value, EPackage epackage,long dest) {
		return value.getInt64Value();
	}
	

	/**
	 * The pointer form of a channel gets the same kind of default object as the plain form.
	 */
	public static com.sellazo.ide.debugger.timeline.service.DbuTimelineChannel getDefault_DbuTimelineChannel_ptr(RuntimeService srv){
		final com.sellazo.ide.debugger.timeline.service.DbuTimelineChannel obj = com.sellazo.ide.debugger.timeline.service.DbuTimelineServiceFactory.eINSTANCE.createDbuTimelineChannel();
		obj.setService(srv);
		return obj;
	}
	
	/**
	 * Like the plain form, the pointer form sends only the channel id.
	 */
	public static CSpyRPC.Value packValue_DbuTimelineChannel_ptr(com.sellazo.ide.debugger.timeline.service.DbuTimelineChannel x) {
		return CSpyRPC.Value.newBuilder().setInt64Value(x.getId()).build();
	}
	
	
	/**
	 * Matches unpackValue_DbuTimelineChannel: an id of 0 returns null, and any other id is
	 * registered with the reference tracker.
	 */
	public static com.sellazo.ide.debugger.timeline.service.DbuTimelineChannel unpackValue_DbuTimelineChannel_ptr(RuntimeService srv,CSpyRPC.Value value, EPackage epackage,com.sellazo.ide.debugger.timeline.service.DbuTimelineChannel dest) {
		dest.setId(value.getInt64Value());
		dest.setAllocated(value.getBoolValue());
		if(dest.getId()==0L){
			return null; // not found
		}
		final RemoteObjectReferenceTracker tracker = srv.getRemoteObjectReferenceTracker();
		tracker.storeRemoteObject(dest);
		return dest;
	}
	

	/**
	 * Creates a fresh enablement-changed notification bound to srv.
	 */
	public static com.sellazo.ide.debugger.timeline.service.DbuTimelineEnablementChangedNotification getDefault_DbuTimelineEnablementChangedNotification(RuntimeService srv){
		final com.sellazo.ide.debugger.timeline.service.DbuTimelineEnablementChangedNotification obj = com.sellazo.ide.debugger.timeline.service.DbuTimelineServiceFactory.eINSTANCE.createDbuTimelineEnablementChangedNotification();
		obj.setService(srv);
		return obj;
	}
	
	/**
	 * Packs enabled at position 0 and channelId at position 1; a null field is replaced by an
	 * empty Value so the positions hold.
	 */
	public static CSpyRPC.Value packValue_DbuTimelineEnablementChangedNotification(com.sellazo.ide.debugger.timeline.service.DbuTimelineEnablementChangedNotification x) {
		final CSpyRPC.Value.Builder builder = CSpyRPC.Value.newBuilder();
		final EStructuralFeature feature_enabled = x.eClass().getEStructuralFeature("enabled");
		final Boolean value_enabled = (Boolean)x.eGet(feature_enabled);
		if(value_enabled == null){
			builder.addValues( (CSpyRPC.Value.newBuilder()).build() );
		}else{
			builder.addValues( packValue_bool(value_enabled) );
		}
		final EStructuralFeature feature_channelId = x.eClass().getEStructuralFeature("channelId");
		final String value_channelId = (String)x.eGet(feature_channelId);
		if(value_channelId == null){
			builder.addValues( (CSpyRPC.Value.newBuilder()).build() );
		}else{
			builder.addValues( packValue_std_string(value_channelId) );
		}
		return builder.build();
	}
	
	
	/**
	 * Reads enabled from position 0 and channelId from position 1, matching the pack order above.
	 */
	public static com.sellazo.ide.debugger.timeline.service.DbuTimelineEnablementChangedNotification unpackValue_DbuTimelineEnablementChangedNotification(RuntimeService srv,CSpyRPC.Value value, EPackage epackage,com.sellazo.ide.debugger.timeline.service.DbuTimelineEnablementChangedNotification dest) {
		int i=0;
		final EStructuralFeature feature_enabled = dest.eClass().getEStructuralFeature("enabled");
		dest.eSet(feature_enabled, unpackValue_bool(srv, value.getValues(i++),epackage,getDefault_bool(srv)));
		final EStructuralFeature feature_channelId = dest.eClass().getEStructuralFeature("channelId");
		dest.eSet(feature_channelId, unpackValue_std_string(srv, value.getValues(i++),epackage,getDefault_std_string(srv)));
		return dest;
	}

}
