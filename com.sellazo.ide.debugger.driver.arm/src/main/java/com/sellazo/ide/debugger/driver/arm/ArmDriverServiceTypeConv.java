/*
 * Converts ARM driver service objects to and from the RPC Value protobuf message, using one trio
 * of static helpers per wire type. For each type, getDefault_ builds an empty starting value: a
 * factory-created object bound to the RuntimeService, a new ArrayList, 0, false or "". packValue_
 * turns a Java value into a Value, and unpackValue_ fills or replaces a destination from a Value.
 * Handle types travel as one int64 id and are registered with the service's
 * RemoteObjectReferenceTracker when unpacked; record types travel as an ordered list of nested
 * Values, one per EMF feature, read back by position; list types nest one Value per element.
 * Record and list helpers call the scalar and element helpers, so each record's pack method must
 * write fields in exactly the order its unpack method reads them.
 */
package com.sellazo.ide.debugger.driver.arm;

import com.sellazo.ide.debugger.cspyRPC.proto.CSpyRPC.Value;
import com.sellazo.ide.debugger.rpc.runtime.ICustomTypeConverter;
import com.sellazo.ide.debugger.rpc.runtime.RemoteObjectReferenceTracker;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Has only static members, so it is never instantiated for its behaviour; callers choose a helper
 * by the type suffix in its name. Every _ptr helper here gives the same result as its plain
 * counterpart. The pairs CmdVect and std_vectorL_TdUserCommand_ptr_R, FeatureClientStatusVect and
 * std_vectorL_FeatureClientStatus_R, DcString and std_string, and uint32_t and int also share one
 * encoding each, so output from one helper of a pair can be read by the other.
 */
public class ArmDriverServiceTypeConv {

	/**
	 * Packs a method descriptor into one Value that carries both its integer code in intValue and
	 * its name in stringValue. No nested values are added and every other Value field keeps its
	 * protobuf default, so a receiver reading int64Value or boolValue from this message gets 0 or
	 * false.
	 */
	public static Value makeValue(ArmDriverServiceMethod arg) {
		return Value.newBuilder().setIntValue(arg.getValue()).setStringValue(arg.getName()).build();		
	}
	
	/**
	 * Returns null whatever class and declared type are passed, so every caller gets no converter
	 * back. The type parameter only shapes the static return type; nothing is looked up, created
	 * or cached.
	 */
	@SuppressWarnings({ "javadoc", "unused" })
	private static<T> ICustomTypeConverter<T> getCustomTypeConverter(Class<T> clazz, String declaredType) {
		return null;
	}
	
	/**
	 * Static map from a string key to a converter of any element type. It is created empty when
	 * the class loads and one instance is shared by every user of the class in the JVM.
	 */
	private static final Map<String, ICustomTypeConverter<?>> customConverters
		= new HashMap<String, ICustomTypeConverter<?>>();
	
	// Generate handlers to type TdUserCmdSwoConfig
	public static TdUserCmdSwoConfig getDefault_TdUserCmdSwoConfig(RuntimeService srv) {
		// Creates a new object through the ArmDriverServiceFactory singleton and binds it to srv
		// with setService before returning it. The result is the usual dest argument for
		// unpackValue_TdUserCmdSwoConfig, which then overwrites its id and allocated flag and may
		// pass it to srv's tracker.
		TdUserCmdSwoConfig obj = ArmDriverServiceFactory.eINSTANCE.createTdUserCmdSwoConfig();
		obj.setService(srv);
		return obj;
	}

	/**
	 * Sends only the object's 64-bit id in int64Value. The allocated flag is not written, so a
	 * Value built here and unpacked again yields allocated false. An object whose id is 0 comes
	 * back from the matching unpack helper as null, not as an object.
	 */
	public static Value packValue_TdUserCmdSwoConfig(TdUserCmdSwoConfig x) {
		return Value.newBuilder().setInt64Value(x.getId()).build();
	}
	
	/**
	 * Decodes a handle. The int64 id and the bool allocated flag are both read from the same Value
	 * into dest. Id 0 means no object, and any other id registers dest with the service's
	 * RemoteObjectReferenceTracker. For example, int64Value 42 with boolValue true leaves dest
	 * holding id 42 and allocated true, and dest itself is both stored and returned, so the
	 * tracker and the caller hold the same instance.
	 */
	public static TdUserCmdSwoConfig unpackValue_TdUserCmdSwoConfig(RuntimeService srv, Value value, EPackage epackage, TdUserCmdSwoConfig dest) {
		dest.setId(value.getInt64Value());
		dest.setAllocated(value.getBoolValue());
		// This check runs after both setters, so even when null is returned dest has already been
		// changed to id 0 and the received allocated flag. Callers that reuse dest must not assume
		// it kept its old state.
		if(dest.getId()==0) return null;
		// Registration happens only for nonzero ids, so the tracker is never given an object for
		// the empty id 0 case.
		RemoteObjectReferenceTracker tracker = srv.getRemoteObjectReferenceTracker();
		tracker.storeRemoteObject(dest);
		return dest;	
	}
	
	
	
	// Generate handlers to type TdUserCommand_CmdVect
	public static java.util.List<TdUserCommand> getDefault_TdUserCommand_CmdVect(RuntimeService srv) {
		// Returns a new empty mutable ArrayList on every call. A caller that passes it as dest to
		// unpackValue_TdUserCommand_CmdVect gets it cleared and refilled without affecting any
		// other list.
		return new ArrayList<TdUserCommand>();
	}
	/**
	 * Nests one Value per element in list order and leaves the outer Value's own scalar fields
	 * unset. A null element becomes an empty Value rather than being skipped, which keeps
	 * positions aligned, and an empty list yields a Value with no nested entries. x itself must
	 * not be null, since it is iterated directly.
	 */
	public static Value packValue_TdUserCommand_CmdVect(java.util.List<TdUserCommand> x) {
		Value.Builder builder = Value.newBuilder();
		for(TdUserCommand elem :  x) {
			// An empty Value has int64Value 0, which is exactly the case
			// unpackValue_TdUserCommand_ptr maps back to null. A null entry therefore round-trips
			// to a null entry at the same index.
			if(elem == null) builder.addValues(Value.newBuilder().build());
			else builder.addValues(packValue_TdUserCommand_ptr(elem));
		}
		return builder.build();
	}
	/**
	 * Clears dest first so entries from an earlier call do not survive. Each nested Value is then
	 * decoded into a fresh default object from getDefault_TdUserCommand_ptr. For example, nested
	 * ids [5, 0, 7] produce three entries: an object with id 5, null, and an object with id 7. The
	 * size always equals the number of nested Values, and the list instance passed in is the one
	 * returned.
	 */
	public static java.util.List<TdUserCommand> unpackValue_TdUserCommand_CmdVect(RuntimeService srv, Value value, EPackage epackage, java.util.List<TdUserCommand> dest) {
		dest.clear();
		for(Value elem : value.getValuesList()) {
			// A new default object per element is required because the element helper stores its
			// dest in the tracker and returns it. If one object were reused, every nonzero entry
			// would be the same instance, holding whichever id was decoded last.
			TdUserCommand val = unpackValue_TdUserCommand_ptr(srv, elem, epackage, ArmDriverServiceTypeConv.getDefault_TdUserCommand_ptr(srv));
			// Null results from id 0 are added as well, so indices in dest match indices in the
			// incoming Value.
			dest.add(val);
		}
		return dest;
	}

	
	// Generate handlers to type TdUserCommand
	public static TdUserCommand getDefault_TdUserCommand(RuntimeService srv) {
		// Builds the same kind of factory object as getDefault_TdUserCommand_ptr and binds it to
		// srv; this is the dest a caller passes to unpackValue_TdUserCommand.
		TdUserCommand obj = ArmDriverServiceFactory.eINSTANCE.createTdUserCommand();
		obj.setService(srv);
		return obj;
	}

	/**
	 * Same id-only encoding as the other handle packers. The allocated flag is left unset, and an
	 * id of 0 is sent as-is rather than rejected.
	 */
	public static Value packValue_TdUserCommand(TdUserCommand x) {
		return Value.newBuilder().setInt64Value(x.getId()).build();
	}
	
	/**
	 * Follows the same id-0 rule as unpackValue_TdUserCmdSwoConfig. Id and allocated are written
	 * into dest first, null is returned for id 0, and any other id causes dest to be stored in the
	 * tracker and returned.
	 */
	public static TdUserCommand unpackValue_TdUserCommand(RuntimeService srv, Value value, EPackage epackage, TdUserCommand dest) {
		dest.setId(value.getInt64Value());
		dest.setAllocated(value.getBoolValue());
		if(dest.getId()==0) return null;
		RemoteObjectReferenceTracker tracker = srv.getRemoteObjectReferenceTracker();
		tracker.storeRemoteObject(dest);
		return dest;	
	}
	
	
	
	// Generate handlers to type TdUserCommand*
	public static TdUserCommand getDefault_TdUserCommand_ptr(RuntimeService srv) {
		// Gives the same result as getDefault_TdUserCommand. Both TdUserCommand list unpackers
		// call this variant once per element, so each list entry starts as its own new object.
		TdUserCommand obj = ArmDriverServiceFactory.eINSTANCE.createTdUserCommand();
		obj.setService(srv);
		return obj;
	}

	/**
	 * Used by both TdUserCommand list packers for every non-null element. Each element therefore
	 * contributes exactly its id and nothing else.
	 */
	public static Value packValue_TdUserCommand_ptr(TdUserCommand x) {
		return Value.newBuilder().setInt64Value(x.getId()).build();
	}
	
	/**
	 * Element decoder for both TdUserCommand lists. Returning null for id 0 is what lets a null
	 * list entry survive a pack and unpack round trip.
	 */
	public static TdUserCommand unpackValue_TdUserCommand_ptr(RuntimeService srv, Value value, EPackage epackage, TdUserCommand dest) {
		dest.setId(value.getInt64Value());
		dest.setAllocated(value.getBoolValue());
		if(dest.getId()==0) return null;
		RemoteObjectReferenceTracker tracker = srv.getRemoteObjectReferenceTracker();
		tracker.storeRemoteObject(dest);
		return dest;	
	}
	
	
	
	// Generate handlers to type DcString
	public static String getDefault_DcString(RuntimeService srv) {
		// The empty string is also what unpackValue_DcString yields for a nested Value whose
		// string field was never set. A default and a missing value therefore look the same after
		// decoding.
		return "";
	}
	
	/**
	 * Puts x into stringValue only. The record packers check for null before calling here, because
	 * the generated protobuf setter rejects a null String with a NullPointerException.
	 */
	public static Value packValue_DcString(String x) {
		return Value.newBuilder().setStringValue(x).build();
	}
	
	/**
	 * Returns the Value's string field and ignores dest, because a Java String cannot be filled in
	 * place. An empty Value, as written for a null field, reads back as "" rather than null.
	 */
	public static String unpackValue_DcString(RuntimeService srv, Value value, EPackage epackage, String dest) {
		return value.getStringValue();	
	}

	
	
	// Generate handlers to type std_string
	public static String getDefault_std_string(RuntimeService srv) {
		// Same default as getDefault_DcString; the two string types share one encoding throughout.
		return "";
	}
	
	/**
	 * Same encoding as packValue_DcString, so a null argument is rejected in the same way by the
	 * protobuf setter.
	 */
	public static Value packValue_std_string(String x) {
		return Value.newBuilder().setStringValue(x).build();
	}
	
	/**
	 * Same decoding as unpackValue_DcString: dest is ignored, and an unset field gives "".
	 */
	public static String unpackValue_std_string(RuntimeService srv, Value value, EPackage epackage, String dest) {
		return value.getStringValue();	
	}

	
	
	// Generate handlers to type bool
	public static boolean getDefault_bool(RuntimeService srv) {
		// False is also what an empty nested Value decodes to, so an unset Boolean feature and an
		// explicit false cannot be told apart after unpacking.
		return false;
	}
	
	/**
	 * Stores x in boolValue. Record packers unbox Boolean features into this boolean parameter
	 * only after checking for null, since unboxing null throws.
	 */
	public static Value packValue_bool(boolean x) {
		return Value.newBuilder().setBoolValue(x).build();
	}
	
	/**
	 * Ignores dest and returns boolValue. A Value packed from a null Boolean (an empty Value)
	 * reads back as false.
	 */
	public static boolean unpackValue_bool(RuntimeService srv, Value value, EPackage epackage, boolean dest) {
		return value.getBoolValue();	
	}

	
	
	// Generate handlers to type std_vectorL_TdUserCommand_ptr_R
	public static java.util.List<TdUserCommand> getDefault_std_vectorL_TdUserCommand_ptr_R(RuntimeService srv) {
		// Returns a new empty ArrayList per call, with the same role as
		// getDefault_TdUserCommand_CmdVect.
		return new ArrayList<TdUserCommand>();
	}
	/**
	 * Produces exactly what packValue_TdUserCommand_CmdVect produces for the same list. Null
	 * elements become empty Values and other elements become id-only Values, in list order.
	 */
	public static Value packValue_std_vectorL_TdUserCommand_ptr_R(java.util.List<TdUserCommand> x) {
		Value.Builder builder = Value.newBuilder();
		for(TdUserCommand elem :  x) {
			if(elem == null) builder.addValues(Value.newBuilder().build());
			else builder.addValues(packValue_TdUserCommand_ptr(elem));
		}
		return builder.build();
	}
	/**
	 * Decodes exactly as unpackValue_TdUserCommand_CmdVect does: dest is cleared, each nested
	 * Value gets a fresh default object, and an id of 0 yields a null entry. For example, nested
	 * ids [3, 3] yield two distinct objects that both carry id 3, and both are stored in the
	 * tracker.
	 */
	public static java.util.List<TdUserCommand> unpackValue_std_vectorL_TdUserCommand_ptr_R(RuntimeService srv, Value value, EPackage epackage, java.util.List<TdUserCommand> dest) {
		dest.clear();
		for(Value elem : value.getValuesList()) {
			TdUserCommand val = unpackValue_TdUserCommand_ptr(srv, elem, epackage, ArmDriverServiceTypeConv.getDefault_TdUserCommand_ptr(srv));
			dest.add(val);
		}
		return dest;
	}

	
	// Generate handlers to type DlgDataSwoConfig
	public static DlgDataSwoConfig getDefault_DlgDataSwoConfig(RuntimeService srv) {
		// Creates a DlgDataSwoConfig through the factory singleton and binds it to srv. Unlike
		// handle types, the record unpacker fills every feature of this object directly rather
		// than relying on an id.
		DlgDataSwoConfig obj = ArmDriverServiceFactory.eINSTANCE.createDlgDataSwoConfig();
		obj.setService(srv);
		return obj;
	}

	/**
	 * Builds a record Value by reading each feature reflectively through
	 * eClass().getEStructuralFeature and eGet, appending one nested Value per feature in a fixed
	 * order that unpackValue_DlgDataSwoConfig reads back by index. Strings go through
	 * packValue_DcString, integers through packValue_uint32_t, booleans through packValue_bool,
	 * and the three status lists through packValue_FeatureClientStatusVect. Reordering, adding or
	 * removing a block here without the same change in the unpack method shifts every later field.
	 */
	public static Value packValue_DlgDataSwoConfig(DlgDataSwoConfig x) {
		Value.Builder builder = Value.newBuilder();
		// itmLogFile occupies nested index 0, so it is the first entry the unpacker reads.
		EStructuralFeature feature_itmLogFile = x.eClass().getEStructuralFeature("itmLogFile");
		String value_itmLogFile = (String)x.eGet(feature_itmLogFile);
		// An empty Value is written for a null string so that index 1 still holds
		// pcSamplingRateIndex. On unpack that empty entry becomes the empty string.
		if(value_itmLogFile == null) builder.addValues(Value.newBuilder().build());
		else builder.addValues(packValue_DcString(value_itmLogFile));
		EStructuralFeature feature_pcSamplingRateIndex = x.eClass().getEStructuralFeature("pcSamplingRateIndex");
		// eGet returns Object, and the cast yields a boxed Integer. It is checked for null before
		// being passed to the int parameter of packValue_uint32_t, because unboxing null would
		// throw NullPointerException.
		Integer value_pcSamplingRateIndex = (Integer)x.eGet(feature_pcSamplingRateIndex);
		if(value_pcSamplingRateIndex == null) builder.addValues(Value.newBuilder().build());
		else builder.addValues(packValue_uint32_t(value_pcSamplingRateIndex));
		EStructuralFeature feature_featureClientStatusDataLog = x.eClass().getEStructuralFeature("featureClientStatusDataLog");
		// The eGet result is cast without a check to a list of FeatureClientStatus. A null list is
		// written as an empty Value, which has no nested entries and therefore unpacks to an empty
		// list.
		java.util.List<FeatureClientStatus> value_featureClientStatusDataLog = (java.util.List<FeatureClientStatus>)x.eGet(feature_featureClientStatusDataLog);
		if(value_featureClientStatusDataLog == null) builder.addValues(Value.newBuilder().build());
		else builder.addValues(packValue_FeatureClientStatusVect(value_featureClientStatusDataLog));
		EStructuralFeature feature_swoClockWantedDefault = x.eClass().getEStructuralFeature("swoClockWantedDefault");
		Integer value_swoClockWantedDefault = (Integer)x.eGet(feature_swoClockWantedDefault);
		if(value_swoClockWantedDefault == null) builder.addValues(Value.newBuilder().build());
		else builder.addValues(packValue_uint32_t(value_swoClockWantedDefault));
		EStructuralFeature feature_timestampsPrescalerIndex = x.eClass().getEStructuralFeature("timestampsPrescalerIndex");
		Integer value_timestampsPrescalerIndex = (Integer)x.eGet(feature_timestampsPrescalerIndex);
		if(value_timestampsPrescalerIndex == null) builder.addValues(Value.newBuilder().build());
		else builder.addValues(packValue_uint32_t(value_timestampsPrescalerIndex));
		EStructuralFeature feature_timestampsPrescaler = x.eClass().getEStructuralFeature("timestampsPrescaler");
		Integer value_timestampsPrescaler = (Integer)x.eGet(feature_timestampsPrescaler);
		if(value_timestampsPrescaler == null) builder.addValues(Value.newBuilder().build());
		else builder.addValues(packValue_uint32_t(value_timestampsPrescaler));
		EStructuralFeature feature_swoClockMinDiv = x.eClass().getEStructuralFeature("swoClockMinDiv");
		Integer value_swoClockMinDiv = (Integer)x.eGet(feature_swoClockMinDiv);
		if(value_swoClockMinDiv == null) builder.addValues(Value.newBuilder().build());
		else builder.addValues(packValue_uint32_t(value_swoClockMinDiv));
		EStructuralFeature feature_itmPortsTermIO = x.eClass().getEStructuralFeature("itmPortsTermIO");
		Integer value_itmPortsTermIO = (Integer)x.eGet(feature_itmPortsTermIO);
		if(value_itmPortsTermIO == null) builder.addValues(Value.newBuilder().build());
		else builder.addValues(packValue_uint32_t(value_itmPortsTermIO));
		// cpuClock sits at nested index 8, counting from 0. For example, a value of 72000000 is
		// stored as intValue 72000000 and comes back unchanged through unpackValue_uint32_t.
		EStructuralFeature feature_cpuClock = x.eClass().getEStructuralFeature("cpuClock");
		Integer value_cpuClock = (Integer)x.eGet(feature_cpuClock);
		if(value_cpuClock == null) builder.addValues(Value.newBuilder().build());
		else builder.addValues(packValue_uint32_t(value_cpuClock));
		// Boolean features such as this one are unboxed into packValue_bool only after the null
		// check; a null here packs as empty and reads back as false.
		EStructuralFeature feature_swoClockAutoSelectDefault = x.eClass().getEStructuralFeature("swoClockAutoSelectDefault");
		Boolean value_swoClockAutoSelectDefault = (Boolean)x.eGet(feature_swoClockAutoSelectDefault);
		if(value_swoClockAutoSelectDefault == null) builder.addValues(Value.newBuilder().build());
		else builder.addValues(packValue_bool(value_swoClockAutoSelectDefault));
		EStructuralFeature feature_itmPortsEnabled = x.eClass().getEStructuralFeature("itmPortsEnabled");
		Integer value_itmPortsEnabled = (Integer)x.eGet(feature_itmPortsEnabled);
		if(value_itmPortsEnabled == null) builder.addValues(Value.newBuilder().build());
		else builder.addValues(packValue_uint32_t(value_itmPortsEnabled));
		EStructuralFeature feature_cpuClockDefault = x.eClass().getEStructuralFeature("cpuClockDefault");
		Integer value_cpuClockDefault = (Integer)x.eGet(feature_cpuClockDefault);
		if(value_cpuClockDefault == null) builder.addValues(Value.newBuilder().build());
		else builder.addValues(packValue_uint32_t(value_cpuClockDefault));
		EStructuralFeature feature_dataLogMode = x.eClass().getEStructuralFeature("dataLogMode");
		Integer value_dataLogMode = (Integer)x.eGet(feature_dataLogMode);
		if(value_dataLogMode == null) builder.addValues(Value.newBuilder().build());
		else builder.addValues(packValue_uint32_t(value_dataLogMode));
		// The second of three status lists, written at index 13 as a nested list of three-entry
		// records.
		EStructuralFeature feature_featureClientStatusInterruptLog = x.eClass().getEStructuralFeature("featureClientStatusInterruptLog");
		java.util.List<FeatureClientStatus> value_featureClientStatusInterruptLog = (java.util.List<FeatureClientStatus>)x.eGet(feature_featureClientStatusInterruptLog);
		if(value_featureClientStatusInterruptLog == null) builder.addValues(Value.newBuilder().build());
		else builder.addValues(packValue_FeatureClientStatusVect(value_featureClientStatusInterruptLog));
		EStructuralFeature feature_itmPortsLogFile = x.eClass().getEStructuralFeature("itmPortsLogFile");
		Integer value_itmPortsLogFile = (Integer)x.eGet(feature_itmPortsLogFile);
		if(value_itmPortsLogFile == null) builder.addValues(Value.newBuilder().build());
		else builder.addValues(packValue_uint32_t(value_itmPortsLogFile));
		// contextHelpTag is packed like itmLogFile, so a null value and "" both arrive at the
		// receiver as an empty string field.
		EStructuralFeature feature_contextHelpTag = x.eClass().getEStructuralFeature("contextHelpTag");
		String value_contextHelpTag = (String)x.eGet(feature_contextHelpTag);
		if(value_contextHelpTag == null) builder.addValues(Value.newBuilder().build());
		else builder.addValues(packValue_DcString(value_contextHelpTag));
		// isValid is at index 16. A null Boolean packs as an empty Value and reads back as false,
		// not null.
		EStructuralFeature feature_isValid = x.eClass().getEStructuralFeature("isValid");
		Boolean value_isValid = (Boolean)x.eGet(feature_isValid);
		if(value_isValid == null) builder.addValues(Value.newBuilder().build());
		else builder.addValues(packValue_bool(value_isValid));
		EStructuralFeature feature_pcSamplingPOSTCNT = x.eClass().getEStructuralFeature("pcSamplingPOSTCNT");
		Integer value_pcSamplingPOSTCNT = (Integer)x.eGet(feature_pcSamplingPOSTCNT);
		if(value_pcSamplingPOSTCNT == null) builder.addValues(Value.newBuilder().build());
		else builder.addValues(packValue_uint32_t(value_pcSamplingPOSTCNT));
		// The third status list, at index 18. Each of its elements expands into its own isEnabled,
		// description and id entries inside this one slot.
		EStructuralFeature feature_featureClientStatusPcSampling = x.eClass().getEStructuralFeature("featureClientStatusPcSampling");
		java.util.List<FeatureClientStatus> value_featureClientStatusPcSampling = (java.util.List<FeatureClientStatus>)x.eGet(feature_featureClientStatusPcSampling);
		if(value_featureClientStatusPcSampling == null) builder.addValues(Value.newBuilder().build());
		else builder.addValues(packValue_FeatureClientStatusVect(value_featureClientStatusPcSampling));
		EStructuralFeature feature_swoClockBaseFreq = x.eClass().getEStructuralFeature("swoClockBaseFreq");
		Integer value_swoClockBaseFreq = (Integer)x.eGet(feature_swoClockBaseFreq);
		if(value_swoClockBaseFreq == null) builder.addValues(Value.newBuilder().build());
		else builder.addValues(packValue_uint32_t(value_swoClockBaseFreq));
		EStructuralFeature feature_swoClockWanted = x.eClass().getEStructuralFeature("swoClockWanted");
		Integer value_swoClockWanted = (Integer)x.eGet(feature_swoClockWanted);
		if(value_swoClockWanted == null) builder.addValues(Value.newBuilder().build());
		else builder.addValues(packValue_uint32_t(value_swoClockWanted));
		EStructuralFeature feature_overrideDefaultClockSettings = x.eClass().getEStructuralFeature("overrideDefaultClockSettings");
		Boolean value_overrideDefaultClockSettings = (Boolean)x.eGet(feature_overrideDefaultClockSettings);
		if(value_overrideDefaultClockSettings == null) builder.addValues(Value.newBuilder().build());
		else builder.addValues(packValue_bool(value_overrideDefaultClockSettings));
		EStructuralFeature feature_swoClockAutoSelect = x.eClass().getEStructuralFeature("swoClockAutoSelect");
		Boolean value_swoClockAutoSelect = (Boolean)x.eGet(feature_swoClockAutoSelect);
		if(value_swoClockAutoSelect == null) builder.addValues(Value.newBuilder().build());
		else builder.addValues(packValue_bool(value_swoClockAutoSelect));
		// swoClockMaxDiv at index 23 is packed independently of swoClockMinDiv at index 6. No
		// check here relates the two values.
		EStructuralFeature feature_swoClockMaxDiv = x.eClass().getEStructuralFeature("swoClockMaxDiv");
		Integer value_swoClockMaxDiv = (Integer)x.eGet(feature_swoClockMaxDiv);
		if(value_swoClockMaxDiv == null) builder.addValues(Value.newBuilder().build());
		else builder.addValues(packValue_uint32_t(value_swoClockMaxDiv));
		EStructuralFeature feature_pcSamplingCYCTAP = x.eClass().getEStructuralFeature("pcSamplingCYCTAP");
		Integer value_pcSamplingCYCTAP = (Integer)x.eGet(feature_pcSamplingCYCTAP);
		if(value_pcSamplingCYCTAP == null) builder.addValues(Value.newBuilder().build());
		else builder.addValues(packValue_uint32_t(value_pcSamplingCYCTAP));
		// The finished Value holds one nested Value per feature, from itmLogFile at index 0 to
		// pcSamplingCYCTAP at index 24, and nothing in its own scalar fields.
		return builder.build();
	}
	
	/**
	 * Reads nested Values using a running index i, in the exact order packValue_DlgDataSwoConfig
	 * writes them. Each converted result is stored into dest with eSet, and the same dest is
	 * returned. Scalars are decoded against a throwaway default, and each of the three status
	 * lists is decoded into a new ArrayList before being passed to eSet. A Value with fewer nested
	 * entries than features makes getValues throw IndexOutOfBoundsException partway through, after
	 * earlier features have already been written to dest.
	 */
	public static DlgDataSwoConfig unpackValue_DlgDataSwoConfig(RuntimeService srv, Value value, EPackage epackage, DlgDataSwoConfig dest) {
		// i is incremented exactly once per feature. Its final value must equal the number of
		// nested entries the pack method wrote, which is 25 here.
		int i = 0;
		EStructuralFeature feature_itmLogFile = dest.eClass().getEStructuralFeature("itmLogFile");
		// The default passed as dest to unpackValue_DcString is ignored by that helper. Only the
		// returned string reaches eSet.
		dest.eSet(feature_itmLogFile, unpackValue_DcString(srv, value.getValues(i++), epackage, getDefault_DcString(srv)));
		EStructuralFeature feature_pcSamplingRateIndex = dest.eClass().getEStructuralFeature("pcSamplingRateIndex");
		// The int result is boxed to Integer when passed to eSet's Object parameter, matching the
		// Integer cast used when packing.
		dest.eSet(feature_pcSamplingRateIndex, unpackValue_uint32_t(srv, value.getValues(i++), epackage, getDefault_uint32_t(srv)));
		EStructuralFeature feature_featureClientStatusDataLog = dest.eClass().getEStructuralFeature("featureClientStatusDataLog");
		// getDefault_FeatureClientStatusVect supplies a new empty list each time.
		// unpackValue_FeatureClientStatusVect fills it element by element and returns it for eSet.
		dest.eSet(feature_featureClientStatusDataLog, unpackValue_FeatureClientStatusVect(srv, value.getValues(i++), epackage, getDefault_FeatureClientStatusVect(srv)));
		EStructuralFeature feature_swoClockWantedDefault = dest.eClass().getEStructuralFeature("swoClockWantedDefault");
		dest.eSet(feature_swoClockWantedDefault, unpackValue_uint32_t(srv, value.getValues(i++), epackage, getDefault_uint32_t(srv)));
		EStructuralFeature feature_timestampsPrescalerIndex = dest.eClass().getEStructuralFeature("timestampsPrescalerIndex");
		dest.eSet(feature_timestampsPrescalerIndex, unpackValue_uint32_t(srv, value.getValues(i++), epackage, getDefault_uint32_t(srv)));
		EStructuralFeature feature_timestampsPrescaler = dest.eClass().getEStructuralFeature("timestampsPrescaler");
		dest.eSet(feature_timestampsPrescaler, unpackValue_uint32_t(srv, value.getValues(i++), epackage, getDefault_uint32_t(srv)));
		EStructuralFeature feature_swoClockMinDiv = dest.eClass().getEStructuralFeature("swoClockMinDiv");
		dest.eSet(feature_swoClockMinDiv, unpackValue_uint32_t(srv, value.getValues(i++), epackage, getDefault_uint32_t(srv)));
		EStructuralFeature feature_itmPortsTermIO = dest.eClass().getEStructuralFeature("itmPortsTermIO");
		dest.eSet(feature_itmPortsTermIO, unpackValue_uint32_t(srv, value.getValues(i++), epackage, getDefault_uint32_t(srv)));
		EStructuralFeature feature_cpuClock = dest.eClass().getEStructuralFeature("cpuClock");
		dest.eSet(feature_cpuClock, unpackValue_uint32_t(srv, value.getValues(i++), epackage, getDefault_uint32_t(srv)));
		EStructuralFeature feature_swoClockAutoSelectDefault = dest.eClass().getEStructuralFeature("swoClockAutoSelectDefault");
		// Index 9 is decoded as a bool. If a sender placed a different kind of value at this
		// position, the decoder would not notice the mismatch and would simply read false.
		dest.eSet(feature_swoClockAutoSelectDefault, unpackValue_bool(srv, value.getValues(i++), epackage, getDefault_bool(srv)));
		EStructuralFeature feature_itmPortsEnabled = dest.eClass().getEStructuralFeature("itmPortsEnabled");
		dest.eSet(feature_itmPortsEnabled, unpackValue_uint32_t(srv, value.getValues(i++), epackage, getDefault_uint32_t(srv)));
		EStructuralFeature feature_cpuClockDefault = dest.eClass().getEStructuralFeature("cpuClockDefault");
		dest.eSet(feature_cpuClockDefault, unpackValue_uint32_t(srv, value.getValues(i++), epackage, getDefault_uint32_t(srv)));
		EStructuralFeature feature_dataLogMode = dest.eClass().getEStructuralFeature("dataLogMode");
		dest.eSet(feature_dataLogMode, unpackValue_uint32_t(srv, value.getValues(i++), epackage, getDefault_uint32_t(srv)));
		EStructuralFeature feature_featureClientStatusInterruptLog = dest.eClass().getEStructuralFeature("featureClientStatusInterruptLog");
		dest.eSet(feature_featureClientStatusInterruptLog, unpackValue_FeatureClientStatusVect(srv, value.getValues(i++), epackage, getDefault_FeatureClientStatusVect(srv)));
		EStructuralFeature feature_itmPortsLogFile = dest.eClass().getEStructuralFeature("itmPortsLogFile");
		dest.eSet(feature_itmPortsLogFile, unpackValue_uint32_t(srv, value.getValues(i++), epackage, getDefault_uint32_t(srv)));
		EStructuralFeature feature_contextHelpTag = dest.eClass().getEStructuralFeature("contextHelpTag");
		dest.eSet(feature_contextHelpTag, unpackValue_DcString(srv, value.getValues(i++), epackage, getDefault_DcString(srv)));
		EStructuralFeature feature_isValid = dest.eClass().getEStructuralFeature("isValid");
		// Index 16 is read as isValid; an empty entry gives false.
		dest.eSet(feature_isValid, unpackValue_bool(srv, value.getValues(i++), epackage, getDefault_bool(srv)));
		EStructuralFeature feature_pcSamplingPOSTCNT = dest.eClass().getEStructuralFeature("pcSamplingPOSTCNT");
		dest.eSet(feature_pcSamplingPOSTCNT, unpackValue_uint32_t(srv, value.getValues(i++), epackage, getDefault_uint32_t(srv)));
		EStructuralFeature feature_featureClientStatusPcSampling = dest.eClass().getEStructuralFeature("featureClientStatusPcSampling");
		dest.eSet(feature_featureClientStatusPcSampling, unpackValue_FeatureClientStatusVect(srv, value.getValues(i++), epackage, getDefault_FeatureClientStatusVect(srv)));
		EStructuralFeature feature_swoClockBaseFreq = dest.eClass().getEStructuralFeature("swoClockBaseFreq");
		dest.eSet(feature_swoClockBaseFreq, unpackValue_uint32_t(srv, value.getValues(i++), epackage, getDefault_uint32_t(srv)));
		EStructuralFeature feature_swoClockWanted = dest.eClass().getEStructuralFeature("swoClockWanted");
		dest.eSet(feature_swoClockWanted, unpackValue_uint32_t(srv, value.getValues(i++), epackage, getDefault_uint32_t(srv)));
		EStructuralFeature feature_overrideDefaultClockSettings = dest.eClass().getEStructuralFeature("overrideDefaultClockSettings");
		dest.eSet(feature_overrideDefaultClockSettings, unpackValue_bool(srv, value.getValues(i++), epackage, getDefault_bool(srv)));
		EStructuralFeature feature_swoClockAutoSelect = dest.eClass().getEStructuralFeature("swoClockAutoSelect");
		dest.eSet(feature_swoClockAutoSelect, unpackValue_bool(srv, value.getValues(i++), epackage, getDefault_bool(srv)));
		EStructuralFeature feature_swoClockMaxDiv = dest.eClass().getEStructuralFeature("swoClockMaxDiv");
		dest.eSet(feature_swoClockMaxDiv, unpackValue_uint32_t(srv, value.getValues(i++), epackage, getDefault_uint32_t(srv)));
		EStructuralFeature feature_pcSamplingCYCTAP = dest.eClass().getEStructuralFeature("pcSamplingCYCTAP");
		dest.eSet(feature_pcSamplingCYCTAP, unpackValue_uint32_t(srv, value.getValues(i++), epackage, getDefault_uint32_t(srv)));
		// dest is returned even when every nested entry was empty. In that case all strings are
		// "", all integers 0, all booleans false and all lists empty.
		return dest;
	}
	
	
	// Generate handlers to type uint32_t
	public static int getDefault_uint32_t(RuntimeService srv) {
		// Zero is also what an empty nested Value decodes to, so a null Integer feature becomes 0
		// after a round trip.
		return 0;
	}
	
	/**
	 * Stores x in intValue, the same field packValue_int uses, so the two integer types share one
	 * encoding.
	 */
	public static Value packValue_uint32_t(int x) {
		return Value.newBuilder().setIntValue(x).build();
	}
	
	/**
	 * Returns intValue and ignores dest. An empty Value produced from a null Integer reads back as
	 * 0.
	 */
	public static int unpackValue_uint32_t(RuntimeService srv, Value value, EPackage epackage, int dest) {
		return value.getIntValue();	
	}

	
	
	// Generate handlers to type FeatureClientStatusVect
	public static java.util.List<FeatureClientStatus> getDefault_FeatureClientStatusVect(RuntimeService srv) {
		// Returns a new empty ArrayList for FeatureClientStatus elements. The record unpackers use
		// one of these for each status-list feature they decode.
		return new ArrayList<FeatureClientStatus>();
	}
	/**
	 * Nests one Value per element in list order. Each non-null element becomes its own three-entry
	 * record Value, and a null element becomes an empty Value at the same position.
	 */
	public static Value packValue_FeatureClientStatusVect(java.util.List<FeatureClientStatus> x) {
		Value.Builder builder = Value.newBuilder();
		for(FeatureClientStatus elem :  x) {
			if(elem == null) builder.addValues(Value.newBuilder().build());
			else builder.addValues(packValue_FeatureClientStatus(elem));
		}
		return builder.build();
	}
	/**
	 * Clears dest, then appends one newly created FeatureClientStatus per nested Value. Unlike the
	 * handle lists, no entry is ever null here, because unpackValue_FeatureClientStatus always
	 * returns the dest it was given. No tracker is involved, since these records carry their
	 * contents rather than an id.
	 */
	public static java.util.List<FeatureClientStatus> unpackValue_FeatureClientStatusVect(RuntimeService srv, Value value, EPackage epackage, java.util.List<FeatureClientStatus> dest) {
		dest.clear();
		for(Value elem : value.getValuesList()) {
			// A fresh default per element keeps entries independent. Reusing one object would
			// leave every entry referring to the same instance, holding the last record decoded.
			FeatureClientStatus val = unpackValue_FeatureClientStatus(srv, elem, epackage, ArmDriverServiceTypeConv.getDefault_FeatureClientStatus(srv));
			dest.add(val);
		}
		return dest;
	}

	
	// Generate handlers to type FeatureClientStatus
	public static FeatureClientStatus getDefault_FeatureClientStatus(RuntimeService srv) {
		// Creates a FeatureClientStatus through the factory singleton and binds it to srv; the
		// list unpackers call this once per element.
		FeatureClientStatus obj = ArmDriverServiceFactory.eINSTANCE.createFeatureClientStatus();
		obj.setService(srv);
		return obj;
	}

	/**
	 * Writes isEnabled, description and id as nested Values 0, 1 and 2. For example, isEnabled
	 * true, description null and id "trace" give [bool true, empty, string "trace"]; unpacking
	 * that gives isEnabled true, description "" and id "trace". Here id is a String feature read
	 * through eGet, not the int64 id that handle types send.
	 */
	public static Value packValue_FeatureClientStatus(FeatureClientStatus x) {
		Value.Builder builder = Value.newBuilder();
		EStructuralFeature feature_isEnabled = x.eClass().getEStructuralFeature("isEnabled");
		Boolean value_isEnabled = (Boolean)x.eGet(feature_isEnabled);
		if(value_isEnabled == null) builder.addValues(Value.newBuilder().build());
		else builder.addValues(packValue_bool(value_isEnabled));
		EStructuralFeature feature_description = x.eClass().getEStructuralFeature("description");
		String value_description = (String)x.eGet(feature_description);
		if(value_description == null) builder.addValues(Value.newBuilder().build());
		else builder.addValues(packValue_DcString(value_description));
		// id is packed as text through packValue_DcString and is never compared with 0 or
		// registered with the tracker.
		EStructuralFeature feature_id = x.eClass().getEStructuralFeature("id");
		String value_id = (String)x.eGet(feature_id);
		if(value_id == null) builder.addValues(Value.newBuilder().build());
		else builder.addValues(packValue_DcString(value_id));
		return builder.build();
	}
	
	/**
	 * Reads the three nested entries back by index in the order they were packed and sets them on
	 * dest with eSet. The incoming Value must hold at least three nested entries, or getValues
	 * throws before dest is fully set.
	 */
	public static FeatureClientStatus unpackValue_FeatureClientStatus(RuntimeService srv, Value value, EPackage epackage, FeatureClientStatus dest) {
		int i = 0;
		EStructuralFeature feature_isEnabled = dest.eClass().getEStructuralFeature("isEnabled");
		dest.eSet(feature_isEnabled, unpackValue_bool(srv, value.getValues(i++), epackage, getDefault_bool(srv)));
		EStructuralFeature feature_description = dest.eClass().getEStructuralFeature("description");
		dest.eSet(feature_description, unpackValue_DcString(srv, value.getValues(i++), epackage, getDefault_DcString(srv)));
		EStructuralFeature feature_id = dest.eClass().getEStructuralFeature("id");
		dest.eSet(feature_id, unpackValue_DcString(srv, value.getValues(i++), epackage, getDefault_DcString(srv)));
		return dest;
	}
	
	
	// Generate handlers to type std_vectorL_FeatureClientStatus_R
	public static java.util.List<FeatureClientStatus> getDefault_std_vectorL_FeatureClientStatus_R(RuntimeService srv) {
		// Returns a new empty list, with the same role as getDefault_FeatureClientStatusVect.
		return new ArrayList<FeatureClientStatus>();
	}
	/**
	 * Produces exactly what packValue_FeatureClientStatusVect produces for the same list, so
	 * either packer's output can be read by either unpacker.
	 */
	public static Value packValue_std_vectorL_FeatureClientStatus_R(java.util.List<FeatureClientStatus> x) {
		Value.Builder builder = Value.newBuilder();
		for(FeatureClientStatus elem :  x) {
			if(elem == null) builder.addValues(Value.newBuilder().build());
			else builder.addValues(packValue_FeatureClientStatus(elem));
		}
		return builder.build();
	}
	/**
	 * Decodes exactly as unpackValue_FeatureClientStatusVect does: dest is cleared and refilled
	 * with one new, non-null record per nested Value, and the list passed in is returned.
	 */
	public static java.util.List<FeatureClientStatus> unpackValue_std_vectorL_FeatureClientStatus_R(RuntimeService srv, Value value, EPackage epackage, java.util.List<FeatureClientStatus> dest) {
		dest.clear();
		for(Value elem : value.getValuesList()) {
			FeatureClientStatus val = unpackValue_FeatureClientStatus(srv, elem, epackage, ArmDriverServiceTypeConv.getDefault_FeatureClientStatus(srv));
			dest.add(val);
		}
		return dest;
	}

	
	// Generate handlers to type DlgDataSwoConfig*
	public static DlgDataSwoConfig getDefault_DlgDataSwoConfig_ptr(RuntimeService srv) {
		// Returns the same kind of factory object as getDefault_DlgDataSwoConfig, bound to srv.
		DlgDataSwoConfig obj = ArmDriverServiceFactory.eINSTANCE.createDlgDataSwoConfig();
		obj.setService(srv);
		return obj;
	}

	/**
	 * Writes the same positional layout as packValue_DlgDataSwoConfig, so the plain and _ptr
	 * variants can read each other's output. Unlike the handle _ptr types, this pointer-named type
	 * is still sent by its full contents rather than by an id, and nothing is registered with the
	 * tracker.
	 */
	public static Value packValue_DlgDataSwoConfig_ptr(DlgDataSwoConfig x) {
		Value.Builder builder = Value.newBuilder();
		EStructuralFeature feature_itmLogFile = x.eClass().getEStructuralFeature("itmLogFile");
		String value_itmLogFile = (String)x.eGet(feature_itmLogFile);
		// Index 0 again; the null check keeps later positions aligned exactly as in the plain
		// packer.
		if(value_itmLogFile == null) builder.addValues(Value.newBuilder().build());
		else builder.addValues(packValue_DcString(value_itmLogFile));
		EStructuralFeature feature_pcSamplingRateIndex = x.eClass().getEStructuralFeature("pcSamplingRateIndex");
		// The Integer cast and null check serve the same purpose as in the plain packer: they
		// prevent a NullPointerException when unboxing into packValue_uint32_t.
		Integer value_pcSamplingRateIndex = (Integer)x.eGet(feature_pcSamplingRateIndex);
		if(value_pcSamplingRateIndex == null) builder.addValues(Value.newBuilder().build());
		else builder.addValues(packValue_uint32_t(value_pcSamplingRateIndex));
		EStructuralFeature feature_featureClientStatusDataLog = x.eClass().getEStructuralFeature("featureClientStatusDataLog");
		java.util.List<FeatureClientStatus> value_featureClientStatusDataLog = (java.util.List<FeatureClientStatus>)x.eGet(feature_featureClientStatusDataLog);
		if(value_featureClientStatusDataLog == null) builder.addValues(Value.newBuilder().build());
		else builder.addValues(packValue_FeatureClientStatusVect(value_featureClientStatusDataLog));
		EStructuralFeature feature_swoClockWantedDefault = x.eClass().getEStructuralFeature("swoClockWantedDefault");
		Integer value_swoClockWantedDefault = (Integer)x.eGet(feature_swoClockWantedDefault);
		if(value_swoClockWantedDefault == null) builder.addValues(Value.newBuilder().build());
		else builder.addValues(packValue_uint32_t(value_swoClockWantedDefault));
		EStructuralFeature feature_timestampsPrescalerIndex = x.eClass().getEStructuralFeature("timestampsPrescalerIndex");
		Integer value_timestampsPrescalerIndex = (Integer)x.eGet(feature_timestampsPrescalerIndex);
		if(value_timestampsPrescalerIndex == null) builder.addValues(Value.newBuilder().build());
		else builder.addValues(packValue_uint32_t(value_timestampsPrescalerIndex));
		EStructuralFeature feature_timestampsPrescaler = x.eClass().getEStructuralFeature("timestampsPrescaler");
		Integer value_timestampsPrescaler = (Integer)x.eGet(feature_timestampsPrescaler);
		if(value_timestampsPrescaler == null) builder.addValues(Value.newBuilder().build());
		else builder.addValues(packValue_uint32_t(value_timestampsPrescaler));
		EStructuralFeature feature_swoClockMinDiv = x.eClass().getEStructuralFeature("swoClockMinDiv");
		Integer value_swoClockMinDiv = (Integer)x.eGet(feature_swoClockMinDiv);
		if(value_swoClockMinDiv == null) builder.addValues(Value.newBuilder().build());
		else builder.addValues(packValue_uint32_t(value_swoClockMinDiv));
		EStructuralFeature feature_itmPortsTermIO = x.eClass().getEStructuralFeature("itmPortsTermIO");
		Integer value_itmPortsTermIO = (Integer)x.eGet(feature_itmPortsTermIO);
		if(value_itmPortsTermIO == null) builder.addValues(Value.newBuilder().build());
		else builder.addValues(packValue_uint32_t(value_itmPortsTermIO));
		EStructuralFeature feature_cpuClock = x.eClass().getEStructuralFeature("cpuClock");
		Integer value_cpuClock = (Integer)x.eGet(feature_cpuClock);
		if(value_cpuClock == null) builder.addValues(Value.newBuilder().build());
		else builder.addValues(packValue_uint32_t(value_cpuClock));
		EStructuralFeature feature_swoClockAutoSelectDefault = x.eClass().getEStructuralFeature("swoClockAutoSelectDefault");
		Boolean value_swoClockAutoSelectDefault = (Boolean)x.eGet(feature_swoClockAutoSelectDefault);
		if(value_swoClockAutoSelectDefault == null) builder.addValues(Value.newBuilder().build());
		else builder.addValues(packValue_bool(value_swoClockAutoSelectDefault));
		EStructuralFeature feature_itmPortsEnabled = x.eClass().getEStructuralFeature("itmPortsEnabled");
		Integer value_itmPortsEnabled = (Integer)x.eGet(feature_itmPortsEnabled);
		if(value_itmPortsEnabled == null) builder.addValues(Value.newBuilder().build());
		else builder.addValues(packValue_uint32_t(value_itmPortsEnabled));
		EStructuralFeature feature_cpuClockDefault = x.eClass().getEStructuralFeature("cpuClockDefault");
		Integer value_cpuClockDefault = (Integer)x.eGet(feature_cpuClockDefault);
		if(value_cpuClockDefault == null) builder.addValues(Value.newBuilder().build());
		else builder.addValues(packValue_uint32_t(value_cpuClockDefault));
		EStructuralFeature feature_dataLogMode = x.eClass().getEStructuralFeature("dataLogMode");
		Integer value_dataLogMode = (Integer)x.eGet(feature_dataLogMode);
		if(value_dataLogMode == null) builder.addValues(Value.newBuilder().build());
		else builder.addValues(packValue_uint32_t(value_dataLogMode));
		EStructuralFeature feature_featureClientStatusInterruptLog = x.eClass().getEStructuralFeature("featureClientStatusInterruptLog");
		java.util.List<FeatureClientStatus> value_featureClientStatusInterruptLog = (java.util.List<FeatureClientStatus>)x.eGet(feature_featureClientStatusInterruptLog);
		if(value_featureClientStatusInterruptLog == null) builder.addValues(Value.newBuilder().build());
		else builder.addValues(packValue_FeatureClientStatusVect(value_featureClientStatusInterruptLog));
		EStructuralFeature feature_itmPortsLogFile = x.eClass().getEStructuralFeature("itmPortsLogFile");
		Integer value_itmPortsLogFile = (Integer)x.eGet(feature_itmPortsLogFile);
		if(value_itmPortsLogFile == null) builder.addValues(Value.newBuilder().build());
		else builder.addValues(packValue_uint32_t(value_itmPortsLogFile));
		EStructuralFeature feature_contextHelpTag = x.eClass().getEStructuralFeature("contextHelpTag");
		String value_contextHelpTag = (String)x.eGet(feature_contextHelpTag);
		if(value_contextHelpTag == null) builder.addValues(Value.newBuilder().build());
		else builder.addValues(packValue_DcString(value_contextHelpTag));
		EStructuralFeature feature_isValid = x.eClass().getEStructuralFeature("isValid");
		Boolean value_isValid = (Boolean)x.eGet(feature_isValid);
		if(value_isValid == null) builder.addValues(Value.newBuilder().build());
		else builder.addValues(packValue_bool(value_isValid));
		EStructuralFeature feature_pcSamplingPOSTCNT = x.eClass().getEStructuralFeature("pcSamplingPOSTCNT");
		Integer value_pcSamplingPOSTCNT = (Integer)x.eGet(feature_pcSamplingPOSTCNT);
		if(value_pcSamplingPOSTCNT == null) builder.addValues(Value.newBuilder().build());
		else builder.addValues(packValue_uint32_t(value_pcSamplingPOSTCNT));
		EStructuralFeature feature_featureClientStatusPcSampling = x.eClass().getEStructuralFeature("featureClientStatusPcSampling");
		java.util.List<FeatureClientStatus> value_featureClientStatusPcSampling = (java.util.List<FeatureClientStatus>)x.eGet(feature_featureClientStatusPcSampling);
		if(value_featureClientStatusPcSampling == null) builder.addValues(Value.newBuilder().build());
		else builder.addValues(packValue_FeatureClientStatusVect(value_featureClientStatusPcSampling));
		EStructuralFeature feature_swoClockBaseFreq = x.eClass().getEStructuralFeature("swoClockBaseFreq");
		Integer value_swoClockBaseFreq = (Integer)x.eGet(feature_swoClockBaseFreq);
		if(value_swoClockBaseFreq == null) builder.addValues(Value.newBuilder().build());
		else builder.addValues(packValue_uint32_t(value_swoClockBaseFreq));
		EStructuralFeature feature_swoClockWanted = x.eClass().getEStructuralFeature("swoClockWanted");
		Integer value_swoClockWanted = (Integer)x.eGet(feature_swoClockWanted);
		if(value_swoClockWanted == null) builder.addValues(Value.newBuilder().build());
		else builder.addValues(packValue_uint32_t(value_swoClockWanted));
		EStructuralFeature feature_overrideDefaultClockSettings = x.eClass().getEStructuralFeature("overrideDefaultClockSettings");
		Boolean value_overrideDefaultClockSettings = (Boolean)x.eGet(feature_overrideDefaultClockSettings);
		if(value_overrideDefaultClockSettings == null) builder.addValues(Value.newBuilder().build());
		else builder.addValues(packValue_bool(value_overrideDefaultClockSettings));
		EStructuralFeature feature_swoClockAutoSelect = x.eClass().getEStructuralFeature("swoClockAutoSelect");
		Boolean value_swoClockAutoSelect = (Boolean)x.eGet(feature_swoClockAutoSelect);
		if(value_swoClockAutoSelect == null) builder.addValues(Value.newBuilder().build());
		else builder.addValues(packValue_bool(value_swoClockAutoSelect));
		EStructuralFeature feature_swoClockMaxDiv = x.eClass().getEStructuralFeature("swoClockMaxDiv");
		Integer value_swoClockMaxDiv = (Integer)x.eGet(feature_swoClockMaxDiv);
		if(value_swoClockMaxDiv == null) builder.addValues(Value.newBuilder().build());
		else builder.addValues(packValue_uint32_t(value_swoClockMaxDiv));
		EStructuralFeature feature_pcSamplingCYCTAP = x.eClass().getEStructuralFeature("pcSamplingCYCTAP");
		Integer value_pcSamplingCYCTAP = (Integer)x.eGet(feature_pcSamplingCYCTAP);
		if(value_pcSamplingCYCTAP == null) builder.addValues(Value.newBuilder().build());
		else builder.addValues(packValue_uint32_t(value_pcSamplingCYCTAP));
		// Returns one nested Value per feature, in the same order and with the same empty-Value
		// handling of nulls as the plain variant.
		return builder.build();
	}
	
	/**
	 * Reads the same 25 positions as unpackValue_DlgDataSwoConfig, setting each feature on dest in
	 * turn and returning dest. It has the same partial-update behaviour if getValues runs out of
	 * entries.
	 */
	public static DlgDataSwoConfig unpackValue_DlgDataSwoConfig_ptr(RuntimeService srv, Value value, EPackage epackage, DlgDataSwoConfig dest) {
		// i must advance in lockstep with the pack order; swapping two lines below would silently
		// place one value in the other feature when both have the same kind.
		int i = 0;
		EStructuralFeature feature_itmLogFile = dest.eClass().getEStructuralFeature("itmLogFile");
		dest.eSet(feature_itmLogFile, unpackValue_DcString(srv, value.getValues(i++), epackage, getDefault_DcString(srv)));
		EStructuralFeature feature_pcSamplingRateIndex = dest.eClass().getEStructuralFeature("pcSamplingRateIndex");
		dest.eSet(feature_pcSamplingRateIndex, unpackValue_uint32_t(srv, value.getValues(i++), epackage, getDefault_uint32_t(srv)));
		EStructuralFeature feature_featureClientStatusDataLog = dest.eClass().getEStructuralFeature("featureClientStatusDataLog");
		dest.eSet(feature_featureClientStatusDataLog, unpackValue_FeatureClientStatusVect(srv, value.getValues(i++), epackage, getDefault_FeatureClientStatusVect(srv)));
		EStructuralFeature feature_swoClockWantedDefault = dest.eClass().getEStructuralFeature("swoClockWantedDefault");
		dest.eSet(feature_swoClockWantedDefault, unpackValue_uint32_t(srv, value.getValues(i++), epackage, getDefault_uint32_t(srv)));
		EStructuralFeature feature_timestampsPrescalerIndex = dest.eClass().getEStructuralFeature("timestampsPrescalerIndex");
		dest.eSet(feature_timestampsPrescalerIndex, unpackValue_uint32_t(srv, value.getValues(i++), epackage, getDefault_uint32_t(srv)));
		EStructuralFeature feature_timestampsPrescaler = dest.eClass().getEStructuralFeature("timestampsPrescaler");
		dest.eSet(feature_timestampsPrescaler, unpackValue_uint32_t(srv, value.getValues(i++), epackage, getDefault_uint32_t(srv)));
		EStructuralFeature feature_swoClockMinDiv = dest.eClass().getEStructuralFeature("swoClockMinDiv");
		dest.eSet(feature_swoClockMinDiv, unpackValue_uint32_t(srv, value.getValues(i++), epackage, getDefault_uint32_t(srv)));
		EStructuralFeature feature_itmPortsTermIO = dest.eClass().getEStructuralFeature("itmPortsTermIO");
		dest.eSet(feature_itmPortsTermIO, unpackValue_uint32_t(srv, value.getValues(i++), epackage, getDefault_uint32_t(srv)));
		EStructuralFeature feature_cpuClock = dest.eClass().getEStructuralFeature("cpuClock");
		dest.eSet(feature_cpuClock, unpackValue_uint32_t(srv, value.getValues(i++), epackage, getDefault_uint32_t(srv)));
		EStructuralFeature feature_swoClockAutoSelectDefault = dest.eClass().getEStructuralFeature("swoClockAutoSelectDefault");
		dest.eSet(feature_swoClockAutoSelectDefault, unpackValue_bool(srv, value.getValues(i++), epackage, getDefault_bool(srv)));
		EStructuralFeature feature_itmPortsEnabled = dest.eClass().getEStructuralFeature("itmPortsEnabled");
		dest.eSet(feature_itmPortsEnabled, unpackValue_uint32_t(srv, value.getValues(i++), epackage, getDefault_uint32_t(srv)));
		EStructuralFeature feature_cpuClockDefault = dest.eClass().getEStructuralFeature("cpuClockDefault");
		dest.eSet(feature_cpuClockDefault, unpackValue_uint32_t(srv, value.getValues(i++), epackage, getDefault_uint32_t(srv)));
		EStructuralFeature feature_dataLogMode = dest.eClass().getEStructuralFeature("dataLogMode");
		dest.eSet(feature_dataLogMode, unpackValue_uint32_t(srv, value.getValues(i++), epackage, getDefault_uint32_t(srv)));
		EStructuralFeature feature_featureClientStatusInterruptLog = dest.eClass().getEStructuralFeature("featureClientStatusInterruptLog");
		dest.eSet(feature_featureClientStatusInterruptLog, unpackValue_FeatureClientStatusVect(srv, value.getValues(i++), epackage, getDefault_FeatureClientStatusVect(srv)));
		EStructuralFeature feature_itmPortsLogFile = dest.eClass().getEStructuralFeature("itmPortsLogFile");
		dest.eSet(feature_itmPortsLogFile, unpackValue_uint32_t(srv, value.getValues(i++), epackage, getDefault_uint32_t(srv)));
		EStructuralFeature feature_contextHelpTag = dest.eClass().getEStructuralFeature("contextHelpTag");
		dest.eSet(feature_contextHelpTag, unpackValue_DcString(srv, value.getValues(i++), epackage, getDefault_DcString(srv)));
		EStructuralFeature feature_isValid = dest.eClass().getEStructuralFeature("isValid");
		dest.eSet(feature_isValid, unpackValue_bool(srv, value.getValues(i++), epackage, getDefault_bool(srv)));
		EStructuralFeature feature_pcSamplingPOSTCNT = dest.eClass().getEStructuralFeature("pcSamplingPOSTCNT");
		dest.eSet(feature_pcSamplingPOSTCNT, unpackValue_uint32_t(srv, value.getValues(i++), epackage, getDefault_uint32_t(srv)));
		EStructuralFeature feature_featureClientStatusPcSampling = dest.eClass().getEStructuralFeature("featureClientStatusPcSampling");
		dest.eSet(feature_featureClientStatusPcSampling, unpackValue_FeatureClientStatusVect(srv, value.getValues(i++), epackage, getDefault_FeatureClientStatusVect(srv)));
		EStructuralFeature feature_swoClockBaseFreq = dest.eClass().getEStructuralFeature("swoClockBaseFreq");
		dest.eSet(feature_swoClockBaseFreq, unpackValue_uint32_t(srv, value.getValues(i++), epackage, getDefault_uint32_t(srv)));
		EStructuralFeature feature_swoClockWanted = dest.eClass().getEStructuralFeature("swoClockWanted");
		dest.eSet(feature_swoClockWanted, unpackValue_uint32_t(srv, value.getValues(i++), epackage, getDefault_uint32_t(srv)));
		EStructuralFeature feature_overrideDefaultClockSettings = dest.eClass().getEStructuralFeature("overrideDefaultClockSettings");
		dest.eSet(feature_overrideDefaultClockSettings, unpackValue_bool(srv, value.getValues(i++), epackage, getDefault_bool(srv)));
		EStructuralFeature feature_swoClockAutoSelect = dest.eClass().getEStructuralFeature("swoClockAutoSelect");
		dest.eSet(feature_swoClockAutoSelect, unpackValue_bool(srv, value.getValues(i++), epackage, getDefault_bool(srv)));
		EStructuralFeature feature_swoClockMaxDiv = dest.eClass().getEStructuralFeature("swoClockMaxDiv");
		dest.eSet(feature_swoClockMaxDiv, unpackValue_uint32_t(srv, value.getValues(i++), epackage, getDefault_uint32_t(srv)));
		EStructuralFeature feature_pcSamplingCYCTAP = dest.eClass().getEStructuralFeature("pcSamplingCYCTAP");
		dest.eSet(feature_pcSamplingCYCTAP, unpackValue_uint32_t(srv, value.getValues(i++), epackage, getDefault_uint32_t(srv)));
		return dest;
	}
	
	
	// Generate handlers to type TdUserCmdSwoConfig*
	public static TdUserCmdSwoConfig getDefault_TdUserCmdSwoConfig_ptr(RuntimeService srv) {
		// Same construction as getDefault_TdUserCmdSwoConfig, used as the dest for the _ptr unpack
		// helper.
		TdUserCmdSwoConfig obj = ArmDriverServiceFactory.eINSTANCE.createTdUserCmdSwoConfig();
		obj.setService(srv);
		return obj;
	}

	/**
	 * Id-only encoding, identical to packValue_TdUserCmdSwoConfig.
	 */
	public static Value packValue_TdUserCmdSwoConfig_ptr(TdUserCmdSwoConfig x) {
		return Value.newBuilder().setInt64Value(x.getId()).build();
	}
	
	/**
	 * Same rule as the plain variant: dest is updated first, id 0 returns null, and any other id
	 * registers dest with the tracker.
	 */
	public static TdUserCmdSwoConfig unpackValue_TdUserCmdSwoConfig_ptr(RuntimeService srv, Value value, EPackage epackage, TdUserCmdSwoConfig dest) {
		dest.setId(value.getInt64Value());
		dest.setAllocated(value.getBoolValue());
		if(dest.getId()==0) return null;
		RemoteObjectReferenceTracker tracker = srv.getRemoteObjectReferenceTracker();
		tracker.storeRemoteObject(dest);
		return dest;	
	}
	
	
	
	// Generate handlers to type JLinkGenericTraceToolBar
	public static JLinkGenericTraceToolBar getDefault_JLinkGenericTraceToolBar(RuntimeService srv) {
		// Creates a JLinkGenericTraceToolBar through the factory singleton and binds it to srv.
		// Like the TdUserCmd types, it is handled as a remote handle identified only by its id.
		JLinkGenericTraceToolBar obj = ArmDriverServiceFactory.eINSTANCE.createJLinkGenericTraceToolBar();
		obj.setService(srv);
		return obj;
	}

	/**
	 * Sends the toolbar's int64 id and nothing else, so no toolbar state other than the id is
	 * carried in this Value.
	 */
	public static Value packValue_JLinkGenericTraceToolBar(JLinkGenericTraceToolBar x) {
		return Value.newBuilder().setInt64Value(x.getId()).build();
	}
	
	/**
	 * Decodes the toolbar handle using the id-0 rule. For example, id 9 with allocated false
	 * returns dest holding id 9 and allocated false, after dest has been stored in the tracker.
	 */
	public static JLinkGenericTraceToolBar unpackValue_JLinkGenericTraceToolBar(RuntimeService srv, Value value, EPackage epackage, JLinkGenericTraceToolBar dest) {
		dest.setId(value.getInt64Value());
		dest.setAllocated(value.getBoolValue());
		if(dest.getId()==0) return null;
		RemoteObjectReferenceTracker tracker = srv.getRemoteObjectReferenceTracker();
		tracker.storeRemoteObject(dest);
		return dest;	
	}
	
	
	
	// Generate handlers to type int
	public static int getDefault_int(RuntimeService srv) {
		// Default 0, matching what an unset intValue decodes to.
		return 0;
	}
	
	/**
	 * Same intValue encoding as packValue_uint32_t.
	 */
	public static Value packValue_int(int x) {
		return Value.newBuilder().setIntValue(x).build();
	}
	
	/**
	 * Returns intValue and ignores dest, like unpackValue_uint32_t.
	 */
	public static int unpackValue_int(RuntimeService srv, Value value, EPackage epackage, int dest) {
		return value.getIntValue();	
	}

	
	
	// Generate handlers to type JLinkGenericTraceToolBar*
	public static JLinkGenericTraceToolBar getDefault_JLinkGenericTraceToolBar_ptr(RuntimeService srv) {
		// Same construction as getDefault_JLinkGenericTraceToolBar.
		JLinkGenericTraceToolBar obj = ArmDriverServiceFactory.eINSTANCE.createJLinkGenericTraceToolBar();
		obj.setService(srv);
		return obj;
	}

	/**
	 * Id-only encoding, identical to the plain toolbar packer.
	 */
	public static Value packValue_JLinkGenericTraceToolBar_ptr(JLinkGenericTraceToolBar x) {
		return Value.newBuilder().setInt64Value(x.getId()).build();
	}
	
	/**
	 * Same behaviour as unpackValue_JLinkGenericTraceToolBar, including the change to dest before
	 * a null return for id 0.
	 */
	public static JLinkGenericTraceToolBar unpackValue_JLinkGenericTraceToolBar_ptr(RuntimeService srv, Value value, EPackage epackage, JLinkGenericTraceToolBar dest) {
		dest.setId(value.getInt64Value());
		dest.setAllocated(value.getBoolValue());
		if(dest.getId()==0) return null;
		RemoteObjectReferenceTracker tracker = srv.getRemoteObjectReferenceTracker();
		tracker.storeRemoteObject(dest);
		return dest;	
	}
	
	
	
	// Generate handlers to type TdUserCmdSwoTraceWinSettings
	public static TdUserCmdSwoTraceWinSettings getDefault_TdUserCmdSwoTraceWinSettings(RuntimeService srv) {
		// Creates the handle object through the factory singleton and binds it to srv, as the
		// other TdUserCmd defaults do.
		TdUserCmdSwoTraceWinSettings obj = ArmDriverServiceFactory.eINSTANCE.createTdUserCmdSwoTraceWinSettings();
		obj.setService(srv);
		return obj;
	}

	/**
	 * Only the id is carried; the allocated flag stays unset in the Value.
	 */
	public static Value packValue_TdUserCmdSwoTraceWinSettings(TdUserCmdSwoTraceWinSettings x) {
		return Value.newBuilder().setInt64Value(x.getId()).build();
	}
	
	/**
	 * Reads id and allocated from one Value, returns null for id 0, and otherwise passes dest to
	 * the tracker before returning it.
	 */
	public static TdUserCmdSwoTraceWinSettings unpackValue_TdUserCmdSwoTraceWinSettings(RuntimeService srv, Value value, EPackage epackage, TdUserCmdSwoTraceWinSettings dest) {
		dest.setId(value.getInt64Value());
		dest.setAllocated(value.getBoolValue());
		if(dest.getId()==0) return null;
		RemoteObjectReferenceTracker tracker = srv.getRemoteObjectReferenceTracker();
		tracker.storeRemoteObject(dest);
		return dest;	
	}
	
	
	
	// Generate handlers to type TdUserCmdSwoTraceWinSettings*
	public static TdUserCmdSwoTraceWinSettings getDefault_TdUserCmdSwoTraceWinSettings_ptr(RuntimeService srv) {
		// Same construction as the plain TdUserCmdSwoTraceWinSettings default.
		TdUserCmdSwoTraceWinSettings obj = ArmDriverServiceFactory.eINSTANCE.createTdUserCmdSwoTraceWinSettings();
		obj.setService(srv);
		return obj;
	}

	/**
	 * Same id-only encoding as the plain variant.
	 */
	public static Value packValue_TdUserCmdSwoTraceWinSettings_ptr(TdUserCmdSwoTraceWinSettings x) {
		return Value.newBuilder().setInt64Value(x.getId()).build();
	}
	
	/**
	 * Same id-0 and tracker behaviour as the plain variant.
	 */
	public static TdUserCmdSwoTraceWinSettings unpackValue_TdUserCmdSwoTraceWinSettings_ptr(RuntimeService srv, Value value, EPackage epackage, TdUserCmdSwoTraceWinSettings dest) {
		dest.setId(value.getInt64Value());
		dest.setAllocated(value.getBoolValue());
		if(dest.getId()==0) return null;
		RemoteObjectReferenceTracker tracker = srv.getRemoteObjectReferenceTracker();
		tracker.storeRemoteObject(dest);
		return dest;	
	}
	
	
	
	// Generate handlers to type DlgDataSwoTraceWinSettings
	public static DlgDataSwoTraceWinSettings getDefault_DlgDataSwoTraceWinSettings(RuntimeService srv) {
		// Creates the record object through the factory singleton and binds it to srv before it is
		// filled by the unpacker.
		DlgDataSwoTraceWinSettings obj = ArmDriverServiceFactory.eINSTANCE.createDlgDataSwoTraceWinSettings();
		obj.setService(srv);
		return obj;
	}

	/**
	 * Writes eight Boolean features as nested bool Values, in the fixed order eventEXC,
	 * pcSampling, timeStamps, interruptLog, eventFOLD, eventSLEEP, eventCPI, eventLSU. For
	 * example, eventEXC true with every other feature false gives eight entries, the first true
	 * and the rest false, and unpacking restores the same eight flags. A null flag packs as empty
	 * and comes back false.
	 */
	public static Value packValue_DlgDataSwoTraceWinSettings(DlgDataSwoTraceWinSettings x) {
		Value.Builder builder = Value.newBuilder();
		EStructuralFeature feature_eventEXC = x.eClass().getEStructuralFeature("eventEXC");
		Boolean value_eventEXC = (Boolean)x.eGet(feature_eventEXC);
		if(value_eventEXC == null) builder.addValues(Value.newBuilder().build());
		else builder.addValues(packValue_bool(value_eventEXC));
		EStructuralFeature feature_pcSampling = x.eClass().getEStructuralFeature("pcSampling");
		Boolean value_pcSampling = (Boolean)x.eGet(feature_pcSampling);
		if(value_pcSampling == null) builder.addValues(Value.newBuilder().build());
		else builder.addValues(packValue_bool(value_pcSampling));
		EStructuralFeature feature_timeStamps = x.eClass().getEStructuralFeature("timeStamps");
		Boolean value_timeStamps = (Boolean)x.eGet(feature_timeStamps);
		if(value_timeStamps == null) builder.addValues(Value.newBuilder().build());
		else builder.addValues(packValue_bool(value_timeStamps));
		EStructuralFeature feature_interruptLog = x.eClass().getEStructuralFeature("interruptLog");
		Boolean value_interruptLog = (Boolean)x.eGet(feature_interruptLog);
		if(value_interruptLog == null) builder.addValues(Value.newBuilder().build());
		else builder.addValues(packValue_bool(value_interruptLog));
		EStructuralFeature feature_eventFOLD = x.eClass().getEStructuralFeature("eventFOLD");
		Boolean value_eventFOLD = (Boolean)x.eGet(feature_eventFOLD);
		if(value_eventFOLD == null) builder.addValues(Value.newBuilder().build());
		else builder.addValues(packValue_bool(value_eventFOLD));
		EStructuralFeature feature_eventSLEEP = x.eClass().getEStructuralFeature("eventSLEEP");
		Boolean value_eventSLEEP = (Boolean)x.eGet(feature_eventSLEEP);
		if(value_eventSLEEP == null) builder.addValues(Value.newBuilder().build());
		else builder.addValues(packValue_bool(value_eventSLEEP));
		EStructuralFeature feature_eventCPI = x.eClass().getEStructuralFeature("eventCPI");
		Boolean value_eventCPI = (Boolean)x.eGet(feature_eventCPI);
		if(value_eventCPI == null) builder.addValues(Value.newBuilder().build());
		else builder.addValues(packValue_bool(value_eventCPI));
		EStructuralFeature feature_eventLSU = x.eClass().getEStructuralFeature("eventLSU");
		Boolean value_eventLSU = (Boolean)x.eGet(feature_eventLSU);
		if(value_eventLSU == null) builder.addValues(Value.newBuilder().build());
		else builder.addValues(packValue_bool(value_eventLSU));
		return builder.build();
	}
	
	/**
	 * Reads the eight flags back by index in pack order. Each value is decoded with
	 * unpackValue_bool, so an empty entry becomes false and never null.
	 */
	public static DlgDataSwoTraceWinSettings unpackValue_DlgDataSwoTraceWinSettings(RuntimeService srv, Value value, EPackage epackage, DlgDataSwoTraceWinSettings dest) {
		int i = 0;
		EStructuralFeature feature_eventEXC = dest.eClass().getEStructuralFeature("eventEXC");
		dest.eSet(feature_eventEXC, unpackValue_bool(srv, value.getValues(i++), epackage, getDefault_bool(srv)));
		EStructuralFeature feature_pcSampling = dest.eClass().getEStructuralFeature("pcSampling");
		dest.eSet(feature_pcSampling, unpackValue_bool(srv, value.getValues(i++), epackage, getDefault_bool(srv)));
		EStructuralFeature feature_timeStamps = dest.eClass().getEStructuralFeature("timeStamps");
		dest.eSet(feature_timeStamps, unpackValue_bool(srv, value.getValues(i++), epackage, getDefault_bool(srv)));
		EStructuralFeature feature_interruptLog = dest.eClass().getEStructuralFeature("interruptLog");
		dest.eSet(feature_interruptLog, unpackValue_bool(srv, value.getValues(i++), epackage, getDefault_bool(srv)));
		EStructuralFeature feature_eventFOLD = dest.eClass().getEStructuralFeature("eventFOLD");
		dest.eSet(feature_eventFOLD, unpackValue_bool(srv, value.getValues(i++), epackage, getDefault_bool(srv)));
		EStructuralFeature feature_eventSLEEP = dest.eClass().getEStructuralFeature("eventSLEEP");
		dest.eSet(feature_eventSLEEP, unpackValue_bool(srv, value.getValues(i++), epackage, getDefault_bool(srv)));
		EStructuralFeature feature_eventCPI = dest.eClass().getEStructuralFeature("eventCPI");
		dest.eSet(feature_eventCPI, unpackValue_bool(srv, value.getValues(i++), epackage, getDefault_bool(srv)));
		EStructuralFeature feature_eventLSU = dest.eClass().getEStructuralFeature("eventLSU");
		dest.eSet(feature_eventLSU, unpackValue_bool(srv, value.getValues(i++), epackage, getDefault_bool(srv)));
		return dest;
	}
	
	
	
	// Generate handlers to type DlgDataEtmTraceSettings
	public static DlgDataEtmTraceSettings getDefault_DlgDataEtmTraceSettings(RuntimeService srv) {
		// Creates the ETM settings record through the factory singleton and binds it to srv.
		DlgDataEtmTraceSettings obj = ArmDriverServiceFactory.eINSTANCE.createDlgDataEtmTraceSettings();
		obj.setService(srv);
		return obj;
	}

	/**
	 * Writes the record's features as nested Values in a fixed order that mixes booleans and
	 * integers. Boolean features go through packValue_bool and integer features through
	 * packValue_uint32_t, and each null becomes an empty Value so positions stay fixed. The
	 * unpacker relies on both the order and the kind at each position, so the two methods must
	 * change together.
	 */
	public static Value packValue_DlgDataEtmTraceSettings(DlgDataEtmTraceSettings x) {
		Value.Builder builder = Value.newBuilder();
		EStructuralFeature feature_etmSupportsFullClocking = x.eClass().getEStructuralFeature("etmSupportsFullClocking");
		Boolean value_etmSupportsFullClocking = (Boolean)x.eGet(feature_etmSupportsFullClocking);
		if(value_etmSupportsFullClocking == null) builder.addValues(Value.newBuilder().build());
		else builder.addValues(packValue_bool(value_etmSupportsFullClocking));
		EStructuralFeature feature_etmSupports4bitsPort = x.eClass().getEStructuralFeature("etmSupports4bitsPort");
		Boolean value_etmSupports4bitsPort = (Boolean)x.eGet(feature_etmSupports4bitsPort);
		if(value_etmSupports4bitsPort == null) builder.addValues(Value.newBuilder().build());
		else builder.addValues(packValue_bool(value_etmSupports4bitsPort));
		EStructuralFeature feature_etmSupports8bitsPort = x.eClass().getEStructuralFeature("etmSupports8bitsPort");
		Boolean value_etmSupports8bitsPort = (Boolean)x.eGet(feature_etmSupports8bitsPort);
		if(value_etmSupports8bitsPort == null) builder.addValues(Value.newBuilder().build());
		else builder.addValues(packValue_bool(value_etmSupports8bitsPort));
		EStructuralFeature feature_showTimestamp = x.eClass().getEStructuralFeature("showTimestamp");
		Boolean value_showTimestamp = (Boolean)x.eGet(feature_showTimestamp);
		if(value_showTimestamp == null) builder.addValues(Value.newBuilder().build());
		else builder.addValues(packValue_bool(value_showTimestamp));
		// tracePortMode at index 4 is the first integer feature. A preceding Boolean slot must
		// still be filled when null, or this value would shift to index 3.
		EStructuralFeature feature_tracePortMode = x.eClass().getEStructuralFeature("tracePortMode");
		Integer value_tracePortMode = (Integer)x.eGet(feature_tracePortMode);
		if(value_tracePortMode == null) builder.addValues(Value.newBuilder().build());
		else builder.addValues(packValue_uint32_t(value_tracePortMode));
		EStructuralFeature feature_tracePortWidth = x.eClass().getEStructuralFeature("tracePortWidth");
		Integer value_tracePortWidth = (Integer)x.eGet(feature_tracePortWidth);
		if(value_tracePortWidth == null) builder.addValues(Value.newBuilder().build());
		else builder.addValues(packValue_uint32_t(value_tracePortWidth));
		EStructuralFeature feature_etmSupportsDemultiplexedTraceFormat = x.eClass().getEStructuralFeature("etmSupportsDemultiplexedTraceFormat");
		Boolean value_etmSupportsDemultiplexedTraceFormat = (Boolean)x.eGet(feature_etmSupportsDemultiplexedTraceFormat);
		if(value_etmSupportsDemultiplexedTraceFormat == null) builder.addValues(Value.newBuilder().build());
		else builder.addValues(packValue_bool(value_etmSupportsDemultiplexedTraceFormat));
		// traceBufferMinCapacity and traceBufferMaxCapacity, at indices 7 and 9, are packed
		// independently. Nothing here checks that one is below the other or that traceBufferSize
		// lies between them.
		EStructuralFeature feature_traceBufferMinCapacity = x.eClass().getEStructuralFeature("traceBufferMinCapacity");
		Integer value_traceBufferMinCapacity = (Integer)x.eGet(feature_traceBufferMinCapacity);
		if(value_traceBufferMinCapacity == null) builder.addValues(Value.newBuilder().build());
		else builder.addValues(packValue_uint32_t(value_traceBufferMinCapacity));
		EStructuralFeature feature_etmSupports1bitPort = x.eClass().getEStructuralFeature("etmSupports1bitPort");
		Boolean value_etmSupports1bitPort = (Boolean)x.eGet(feature_etmSupports1bitPort);
		if(value_etmSupports1bitPort == null) builder.addValues(Value.newBuilder().build());
		else builder.addValues(packValue_bool(value_etmSupports1bitPort));
		EStructuralFeature feature_traceBufferMaxCapacity = x.eClass().getEStructuralFeature("traceBufferMaxCapacity");
		Integer value_traceBufferMaxCapacity = (Integer)x.eGet(feature_traceBufferMaxCapacity);
		if(value_traceBufferMaxCapacity == null) builder.addValues(Value.newBuilder().build());
		else builder.addValues(packValue_uint32_t(value_traceBufferMaxCapacity));
		EStructuralFeature feature_etmSupportsMultiplexedTraceFormat = x.eClass().getEStructuralFeature("etmSupportsMultiplexedTraceFormat");
		Boolean value_etmSupportsMultiplexedTraceFormat = (Boolean)x.eGet(feature_etmSupportsMultiplexedTraceFormat);
		if(value_etmSupportsMultiplexedTraceFormat == null) builder.addValues(Value.newBuilder().build());
		else builder.addValues(packValue_bool(value_etmSupportsMultiplexedTraceFormat));
		EStructuralFeature feature_cycleAccurateTrace = x.eClass().getEStructuralFeature("cycleAccurateTrace");
		Boolean value_cycleAccurateTrace = (Boolean)x.eGet(feature_cycleAccurateTrace);
		if(value_cycleAccurateTrace == null) builder.addValues(Value.newBuilder().build());
		else builder.addValues(packValue_bool(value_cycleAccurateTrace));
		EStructuralFeature feature_tracePortSpeed = x.eClass().getEStructuralFeature("tracePortSpeed");
		Integer value_tracePortSpeed = (Integer)x.eGet(feature_tracePortSpeed);
		if(value_tracePortSpeed == null) builder.addValues(Value.newBuilder().build());
		else builder.addValues(packValue_uint32_t(value_tracePortSpeed));
		EStructuralFeature feature_etmHasFIFOFULLlogic = x.eClass().getEStructuralFeature("etmHasFIFOFULLlogic");
		Boolean value_etmHasFIFOFULLlogic = (Boolean)x.eGet(feature_etmHasFIFOFULLlogic);
		if(value_etmHasFIFOFULLlogic == null) builder.addValues(Value.newBuilder().build());
		else builder.addValues(packValue_bool(value_etmHasFIFOFULLlogic));
		EStructuralFeature feature_isCortexM = x.eClass().getEStructuralFeature("isCortexM");
		Boolean value_isCortexM = (Boolean)x.eGet(feature_isCortexM);
		if(value_isCortexM == null) builder.addValues(Value.newBuilder().build());
		else builder.addValues(packValue_bool(value_isCortexM));
		EStructuralFeature feature_etmSupports2bitsPort = x.eClass().getEStructuralFeature("etmSupports2bitsPort");
		Boolean value_etmSupports2bitsPort = (Boolean)x.eGet(feature_etmSupports2bitsPort);
		if(value_etmSupports2bitsPort == null) builder.addValues(Value.newBuilder().build());
		else builder.addValues(packValue_bool(value_etmSupports2bitsPort));
		EStructuralFeature feature_etmSupports16bitsPort = x.eClass().getEStructuralFeature("etmSupports16bitsPort");
		Boolean value_etmSupports16bitsPort = (Boolean)x.eGet(feature_etmSupports16bitsPort);
		if(value_etmSupports16bitsPort == null) builder.addValues(Value.newBuilder().build());
		else builder.addValues(packValue_bool(value_etmSupports16bitsPort));
		EStructuralFeature feature_branchBroadcast = x.eClass().getEStructuralFeature("branchBroadcast");
		Boolean value_branchBroadcast = (Boolean)x.eGet(feature_branchBroadcast);
		if(value_branchBroadcast == null) builder.addValues(Value.newBuilder().build());
		else builder.addValues(packValue_bool(value_branchBroadcast));
		// traceBufferSize at index 18. For example, a value of 4096 is stored as intValue 4096 and
		// restored to 4096.
		EStructuralFeature feature_traceBufferSize = x.eClass().getEStructuralFeature("traceBufferSize");
		Integer value_traceBufferSize = (Integer)x.eGet(feature_traceBufferSize);
		if(value_traceBufferSize == null) builder.addValues(Value.newBuilder().build());
		else builder.addValues(packValue_uint32_t(value_traceBufferSize));
		EStructuralFeature feature_etmSupportsHalfClocking = x.eClass().getEStructuralFeature("etmSupportsHalfClocking");
		Boolean value_etmSupportsHalfClocking = (Boolean)x.eGet(feature_etmSupportsHalfClocking);
		if(value_etmSupportsHalfClocking == null) builder.addValues(Value.newBuilder().build());
		else builder.addValues(packValue_bool(value_etmSupportsHalfClocking));
		EStructuralFeature feature_stallProcessorOnFifoFull = x.eClass().getEStructuralFeature("stallProcessorOnFifoFull");
		Boolean value_stallProcessorOnFifoFull = (Boolean)x.eGet(feature_stallProcessorOnFifoFull);
		if(value_stallProcessorOnFifoFull == null) builder.addValues(Value.newBuilder().build());
		else builder.addValues(packValue_bool(value_stallProcessorOnFifoFull));
		// Ends with stallProcessorOnFifoFull at index 20, giving 21 nested entries.
		return builder.build();
	}
	
	/**
	 * Reads the 21 entries in pack order, choosing unpackValue_bool or unpackValue_uint32_t for
	 * each position to match the packer. Empty entries become false or 0.
	 */
	public static DlgDataEtmTraceSettings unpackValue_DlgDataEtmTraceSettings(RuntimeService srv, Value value, EPackage epackage, DlgDataEtmTraceSettings dest) {
		int i = 0;
		EStructuralFeature feature_etmSupportsFullClocking = dest.eClass().getEStructuralFeature("etmSupportsFullClocking");
		dest.eSet(feature_etmSupportsFullClocking, unpackValue_bool(srv, value.getValues(i++), epackage, getDefault_bool(srv)));
		EStructuralFeature feature_etmSupports4bitsPort = dest.eClass().getEStructuralFeature("etmSupports4bitsPort");
		dest.eSet(feature_etmSupports4bitsPort, unpackValue_bool(srv, value.getValues(i++), epackage, getDefault_bool(srv)));
		EStructuralFeature feature_etmSupports8bitsPort = dest.eClass().getEStructuralFeature("etmSupports8bitsPort");
		dest.eSet(feature_etmSupports8bitsPort, unpackValue_bool(srv, value.getValues(i++), epackage, getDefault_bool(srv)));
		EStructuralFeature feature_showTimestamp = dest.eClass().getEStructuralFeature("showTimestamp");
		dest.eSet(feature_showTimestamp, unpackValue_bool(srv, value.getValues(i++), epackage, getDefault_bool(srv)));
		EStructuralFeature feature_tracePortMode = dest.eClass().getEStructuralFeature("tracePortMode");
		dest.eSet(feature_tracePortMode, unpackValue_uint32_t(srv, value.getValues(i++), epackage, getDefault_uint32_t(srv)));
		EStructuralFeature feature_tracePortWidth = dest.eClass().getEStructuralFeature("tracePortWidth");
		dest.eSet(feature_tracePortWidth, unpackValue_uint32_t(srv, value.getValues(i++), epackage, getDefault_uint32_t(srv)));
		EStructuralFeature feature_etmSupportsDemultiplexedTraceFormat = dest.eClass().getEStructuralFeature("etmSupportsDemultiplexedTraceFormat");
		dest.eSet(feature_etmSupportsDemultiplexedTraceFormat, unpackValue_bool(srv, value.getValues(i++), epackage, getDefault_bool(srv)));
		EStructuralFeature feature_traceBufferMinCapacity = dest.eClass().getEStructuralFeature("traceBufferMinCapacity");
		dest.eSet(feature_traceBufferMinCapacity, unpackValue_uint32_t(srv, value.getValues(i++), epackage, getDefault_uint32_t(srv)));
		EStructuralFeature feature_etmSupports1bitPort = dest.eClass().getEStructuralFeature("etmSupports1bitPort");
		dest.eSet(feature_etmSupports1bitPort, unpackValue_bool(srv, value.getValues(i++), epackage, getDefault_bool(srv)));
		EStructuralFeature feature_traceBufferMaxCapacity = dest.eClass().getEStructuralFeature("traceBufferMaxCapacity");
		dest.eSet(feature_traceBufferMaxCapacity, unpackValue_uint32_t(srv, value.getValues(i++), epackage, getDefault_uint32_t(srv)));
		EStructuralFeature feature_etmSupportsMultiplexedTraceFormat = dest.eClass().getEStructuralFeature("etmSupportsMultiplexedTraceFormat");
		dest.eSet(feature_etmSupportsMultiplexedTraceFormat, unpackValue_bool(srv, value.getValues(i++), epackage, getDefault_bool(srv)));
		EStructuralFeature feature_cycleAccurateTrace = dest.eClass().getEStructuralFeature("cycleAccurateTrace");
		dest.eSet(feature_cycleAccurateTrace, unpackValue_bool(srv, value.getValues(i++), epackage, getDefault_bool(srv)));
		EStructuralFeature feature_tracePortSpeed = dest.eClass().getEStructuralFeature("tracePortSpeed");
		dest.eSet(feature_tracePortSpeed, unpackValue_uint32_t(srv, value.getValues(i++), epackage, getDefault_uint32_t(srv)));
		EStructuralFeature feature_etmHasFIFOFULLlogic = dest.eClass().getEStructuralFeature("etmHasFIFOFULLlogic");
		dest.eSet(feature_etmHasFIFOFULLlogic, unpackValue_bool(srv, value.getValues(i++), epackage, getDefault_bool(srv)));
		EStructuralFeature feature_isCortexM = dest.eClass().getEStructuralFeature("isCortexM");
		dest.eSet(feature_isCortexM, unpackValue_bool(srv, value.getValues(i++), epackage, getDefault_bool(srv)));
		EStructuralFeature feature_etmSupports2bitsPort = dest.eClass().getEStructuralFeature("etmSupports2bitsPort");
		dest.eSet(feature_etmSupports2bitsPort, unpackValue_bool(srv, value.getValues(i++), epackage, getDefault_bool(srv)));
		EStructuralFeature feature_etmSupports16bitsPort = dest.eClass().getEStructuralFeature("etmSupports16bitsPort");
		dest.eSet(feature_etmSupports16bitsPort, unpackValue_bool(srv, value.getValues(i++), epackage, getDefault_bool(srv)));
		EStructuralFeature feature_branchBroadcast = dest.eClass().getEStructuralFeature("branchBroadcast");
		dest.eSet(feature_branchBroadcast, unpackValue_bool(srv, value.getValues(i++), epackage, getDefault_bool(srv)));
		EStructuralFeature feature_traceBufferSize = dest.eClass().getEStructuralFeature("traceBufferSize");
		dest.eSet(feature_traceBufferSize, unpackValue_uint32_t(srv, value.getValues(i++), epackage, getDefault_uint32_t(srv)));
		EStructuralFeature feature_etmSupportsHalfClocking = dest.eClass().getEStructuralFeature("etmSupportsHalfClocking");
		dest.eSet(feature_etmSupportsHalfClocking, unpackValue_bool(srv, value.getValues(i++), epackage, getDefault_bool(srv)));
		EStructuralFeature feature_stallProcessorOnFifoFull = dest.eClass().getEStructuralFeature("stallProcessorOnFifoFull");
		dest.eSet(feature_stallProcessorOnFifoFull, unpackValue_bool(srv, value.getValues(i++), epackage, getDefault_bool(srv)));
		return dest;
	}
	
	
	
	// Generate handlers to type DlgDataVectorCatch
	public static DlgDataVectorCatch getDefault_DlgDataVectorCatch(RuntimeService srv) {
		// Creates the vector catch record through the factory singleton and binds it to srv.
		DlgDataVectorCatch obj = ArmDriverServiceFactory.eINSTANCE.createDlgDataVectorCatch();
		obj.setService(srv);
		return obj;
	}

	/**
	 * Even with a single feature, the record form is kept: flags is wrapped as nested entry 0
	 * rather than placed in the outer intValue. For example, flags 5 gives a Value whose only
	 * nested Value has intValue 5.
	 */
	public static Value packValue_DlgDataVectorCatch(DlgDataVectorCatch x) {
		Value.Builder builder = Value.newBuilder();
		EStructuralFeature feature_flags = x.eClass().getEStructuralFeature("flags");
		Integer value_flags = (Integer)x.eGet(feature_flags);
		if(value_flags == null) builder.addValues(Value.newBuilder().build());
		else builder.addValues(packValue_uint32_t(value_flags));
		return builder.build();
	}
	
	/**
	 * Reads flags from getValues(0), not from the outer Value's intValue, matching the nested
	 * layout the packer writes.
	 */
	public static DlgDataVectorCatch unpackValue_DlgDataVectorCatch(RuntimeService srv, Value value, EPackage epackage, DlgDataVectorCatch dest) {
		int i = 0;
		EStructuralFeature feature_flags = dest.eClass().getEStructuralFeature("flags");
		dest.eSet(feature_flags, unpackValue_uint32_t(srv, value.getValues(i++), epackage, getDefault_uint32_t(srv)));
		return dest;
	}
	
	
	
	// Generate handlers to type DlgDataTraceSave
	public static DlgDataTraceSave getDefault_DlgDataTraceSave(RuntimeService srv) {
		// Creates the trace save record through the factory singleton and binds it to srv.
		DlgDataTraceSave obj = ArmDriverServiceFactory.eINSTANCE.createDlgDataTraceSave();
		obj.setService(srv);
		return obj;
	}

	/**
	 * Writes eight features in the fixed order appendToFile, maxIndex, fileName,
	 * hasUnsavedTraceData, minIndex, useTabSeparatedFormat, endIndex, startIndex. For example,
	 * startIndex 10 and endIndex 20 occupy indices 7 and 6 as intValue 10 and 20. No check here
	 * keeps startIndex at or below endIndex, or either one within minIndex and maxIndex.
	 */
	public static Value packValue_DlgDataTraceSave(DlgDataTraceSave x) {
		Value.Builder builder = Value.newBuilder();
		EStructuralFeature feature_appendToFile = x.eClass().getEStructuralFeature("appendToFile");
		Boolean value_appendToFile = (Boolean)x.eGet(feature_appendToFile);
		if(value_appendToFile == null) builder.addValues(Value.newBuilder().build());
		else builder.addValues(packValue_bool(value_appendToFile));
		EStructuralFeature feature_maxIndex = x.eClass().getEStructuralFeature("maxIndex");
		Integer value_maxIndex = (Integer)x.eGet(feature_maxIndex);
		if(value_maxIndex == null) builder.addValues(Value.newBuilder().build());
		else builder.addValues(packValue_uint32_t(value_maxIndex));
		// A null fileName is written as an empty Value and arrives as the empty string after
		// unpacking.
		EStructuralFeature feature_fileName = x.eClass().getEStructuralFeature("fileName");
		String value_fileName = (String)x.eGet(feature_fileName);
		if(value_fileName == null) builder.addValues(Value.newBuilder().build());
		else builder.addValues(packValue_DcString(value_fileName));
		EStructuralFeature feature_hasUnsavedTraceData = x.eClass().getEStructuralFeature("hasUnsavedTraceData");
		Boolean value_hasUnsavedTraceData = (Boolean)x.eGet(feature_hasUnsavedTraceData);
		if(value_hasUnsavedTraceData == null) builder.addValues(Value.newBuilder().build());
		else builder.addValues(packValue_bool(value_hasUnsavedTraceData));
		EStructuralFeature feature_minIndex = x.eClass().getEStructuralFeature("minIndex");
		Integer value_minIndex = (Integer)x.eGet(feature_minIndex);
		if(value_minIndex == null) builder.addValues(Value.newBuilder().build());
		else builder.addValues(packValue_uint32_t(value_minIndex));
		EStructuralFeature feature_useTabSeparatedFormat = x.eClass().getEStructuralFeature("useTabSeparatedFormat");
		Boolean value_useTabSeparatedFormat = (Boolean)x.eGet(feature_useTabSeparatedFormat);
		if(value_useTabSeparatedFormat == null) builder.addValues(Value.newBuilder().build());
		else builder.addValues(packValue_bool(value_useTabSeparatedFormat));
		EStructuralFeature feature_endIndex = x.eClass().getEStructuralFeature("endIndex");
		Integer value_endIndex = (Integer)x.eGet(feature_endIndex);
		if(value_endIndex == null) builder.addValues(Value.newBuilder().build());
		else builder.addValues(packValue_uint32_t(value_endIndex));
		EStructuralFeature feature_startIndex = x.eClass().getEStructuralFeature("startIndex");
		Integer value_startIndex = (Integer)x.eGet(feature_startIndex);
		if(value_startIndex == null) builder.addValues(Value.newBuilder().build());
		else builder.addValues(packValue_uint32_t(value_startIndex));
		return builder.build();
	}
	
	/**
	 * Reads the eight features back in pack order. Note that endIndex is read before startIndex,
	 * because that is the order they were written.
	 */
	public static DlgDataTraceSave unpackValue_DlgDataTraceSave(RuntimeService srv, Value value, EPackage epackage, DlgDataTraceSave dest) {
		int i = 0;
		EStructuralFeature feature_appendToFile = dest.eClass().getEStructuralFeature("appendToFile");
		dest.eSet(feature_appendToFile, unpackValue_bool(srv, value.getValues(i++), epackage, getDefault_bool(srv)));
		EStructuralFeature feature_maxIndex = dest.eClass().getEStructuralFeature("maxIndex");
		dest.eSet(feature_maxIndex, unpackValue_uint32_t(srv, value.getValues(i++), epackage, getDefault_uint32_t(srv)));
		EStructuralFeature feature_fileName = dest.eClass().getEStructuralFeature("fileName");
		dest.eSet(feature_fileName, unpackValue_DcString(srv, value.getValues(i++), epackage, getDefault_DcString(srv)));
		EStructuralFeature feature_hasUnsavedTraceData = dest.eClass().getEStructuralFeature("hasUnsavedTraceData");
		dest.eSet(feature_hasUnsavedTraceData, unpackValue_bool(srv, value.getValues(i++), epackage, getDefault_bool(srv)));
		EStructuralFeature feature_minIndex = dest.eClass().getEStructuralFeature("minIndex");
		dest.eSet(feature_minIndex, unpackValue_uint32_t(srv, value.getValues(i++), epackage, getDefault_uint32_t(srv)));
		EStructuralFeature feature_useTabSeparatedFormat = dest.eClass().getEStructuralFeature("useTabSeparatedFormat");
		dest.eSet(feature_useTabSeparatedFormat, unpackValue_bool(srv, value.getValues(i++), epackage, getDefault_bool(srv)));
		EStructuralFeature feature_endIndex = dest.eClass().getEStructuralFeature("endIndex");
		dest.eSet(feature_endIndex, unpackValue_uint32_t(srv, value.getValues(i++), epackage, getDefault_uint32_t(srv)));
		EStructuralFeature feature_startIndex = dest.eClass().getEStructuralFeature("startIndex");
		dest.eSet(feature_startIndex, unpackValue_uint32_t(srv, value.getValues(i++), epackage, getDefault_uint32_t(srv)));
		return dest;
	}
	
	
	
	// Generate handlers to type DlgDataWatchpoints
	public static DlgDataWatchpoints getDefault_DlgDataWatchpoints(RuntimeService srv) {
		// Creates the watchpoint record through the factory singleton and binds it to srv.
		DlgDataWatchpoints obj = ArmDriverServiceFactory.eINSTANCE.createDlgDataWatchpoints();
		obj.setService(srv);
		return obj;
	}

	/**
	 * Writes the watchpoint features as nested Values, interleaving entries for wp0 and wp1 in a
	 * fixed order rather than grouping each watchpoint. Address, data value and mask features are
	 * Strings sent as text through packValue_DcString and are not parsed here; modes, sizes,
	 * access kinds, usage and extern are integers; isARM7TDMI is the only Boolean.
	 */
	public static Value packValue_DlgDataWatchpoints(DlgDataWatchpoints x) {
		Value.Builder builder = Value.newBuilder();
		EStructuralFeature feature_wp1DataSize = x.eClass().getEStructuralFeature("wp1DataSize");
		Integer value_wp1DataSize = (Integer)x.eGet(feature_wp1DataSize);
		if(value_wp1DataSize == null) builder.addValues(Value.newBuilder().build());
		else builder.addValues(packValue_uint32_t(value_wp1DataSize));
		EStructuralFeature feature_wp1DataAccess = x.eClass().getEStructuralFeature("wp1DataAccess");
		Integer value_wp1DataAccess = (Integer)x.eGet(feature_wp1DataAccess);
		if(value_wp1DataAccess == null) builder.addValues(Value.newBuilder().build());
		else builder.addValues(packValue_uint32_t(value_wp1DataAccess));
		// wp1DataMask is text at index 2. A null mask arrives as "" after unpacking, not as null.
		EStructuralFeature feature_wp1DataMask = x.eClass().getEStructuralFeature("wp1DataMask");
		String value_wp1DataMask = (String)x.eGet(feature_wp1DataMask);
		if(value_wp1DataMask == null) builder.addValues(Value.newBuilder().build());
		else builder.addValues(packValue_DcString(value_wp1DataMask));
		EStructuralFeature feature_wp0DataMask = x.eClass().getEStructuralFeature("wp0DataMask");
		String value_wp0DataMask = (String)x.eGet(feature_wp0DataMask);
		if(value_wp0DataMask == null) builder.addValues(Value.newBuilder().build());
		else builder.addValues(packValue_DcString(value_wp0DataMask));
		// isARM7TDMI, at index 4, falls between the string entries; its position matters just as
		// much as theirs.
		EStructuralFeature feature_isARM7TDMI = x.eClass().getEStructuralFeature("isARM7TDMI");
		Boolean value_isARM7TDMI = (Boolean)x.eGet(feature_isARM7TDMI);
		if(value_isARM7TDMI == null) builder.addValues(Value.newBuilder().build());
		else builder.addValues(packValue_bool(value_isARM7TDMI));
		EStructuralFeature feature_wp1DataValue = x.eClass().getEStructuralFeature("wp1DataValue");
		String value_wp1DataValue = (String)x.eGet(feature_wp1DataValue);
		if(value_wp1DataValue == null) builder.addValues(Value.newBuilder().build());
		else builder.addValues(packValue_DcString(value_wp1DataValue));
		EStructuralFeature feature_wp0Mode = x.eClass().getEStructuralFeature("wp0Mode");
		Integer value_wp0Mode = (Integer)x.eGet(feature_wp0Mode);
		if(value_wp0Mode == null) builder.addValues(Value.newBuilder().build());
		else builder.addValues(packValue_uint32_t(value_wp0Mode));
		EStructuralFeature feature_wp1AddrValue = x.eClass().getEStructuralFeature("wp1AddrValue");
		String value_wp1AddrValue = (String)x.eGet(feature_wp1AddrValue);
		if(value_wp1AddrValue == null) builder.addValues(Value.newBuilder().build());
		else builder.addValues(packValue_DcString(value_wp1AddrValue));
		EStructuralFeature feature_wp0DataAccess = x.eClass().getEStructuralFeature("wp0DataAccess");
		Integer value_wp0DataAccess = (Integer)x.eGet(feature_wp0DataAccess);
		if(value_wp0DataAccess == null) builder.addValues(Value.newBuilder().build());
		else builder.addValues(packValue_uint32_t(value_wp0DataAccess));
		EStructuralFeature feature_wp0AddrValue = x.eClass().getEStructuralFeature("wp0AddrValue");
		String value_wp0AddrValue = (String)x.eGet(feature_wp0AddrValue);
		if(value_wp0AddrValue == null) builder.addValues(Value.newBuilder().build());
		else builder.addValues(packValue_DcString(value_wp0AddrValue));
		EStructuralFeature feature_wp1Mode = x.eClass().getEStructuralFeature("wp1Mode");
		Integer value_wp1Mode = (Integer)x.eGet(feature_wp1Mode);
		if(value_wp1Mode == null) builder.addValues(Value.newBuilder().build());
		else builder.addValues(packValue_uint32_t(value_wp1Mode));
		EStructuralFeature feature_wp0Usage = x.eClass().getEStructuralFeature("wp0Usage");
		Integer value_wp0Usage = (Integer)x.eGet(feature_wp0Usage);
		if(value_wp0Usage == null) builder.addValues(Value.newBuilder().build());
		else builder.addValues(packValue_uint32_t(value_wp0Usage));
		EStructuralFeature feature_wp1AddrMask = x.eClass().getEStructuralFeature("wp1AddrMask");
		String value_wp1AddrMask = (String)x.eGet(feature_wp1AddrMask);
		if(value_wp1AddrMask == null) builder.addValues(Value.newBuilder().build());
		else builder.addValues(packValue_DcString(value_wp1AddrMask));
		EStructuralFeature feature_wp0Extern = x.eClass().getEStructuralFeature("wp0Extern");
		Integer value_wp0Extern = (Integer)x.eGet(feature_wp0Extern);
		if(value_wp0Extern == null) builder.addValues(Value.newBuilder().build());
		else builder.addValues(packValue_uint32_t(value_wp0Extern));
		EStructuralFeature feature_wp0DataValue = x.eClass().getEStructuralFeature("wp0DataValue");
		String value_wp0DataValue = (String)x.eGet(feature_wp0DataValue);
		if(value_wp0DataValue == null) builder.addValues(Value.newBuilder().build());
		else builder.addValues(packValue_DcString(value_wp0DataValue));
		EStructuralFeature feature_wp0AddrMask = x.eClass().getEStructuralFeature("wp0AddrMask");
		String value_wp0AddrMask = (String)x.eGet(feature_wp0AddrMask);
		if(value_wp0AddrMask == null) builder.addValues(Value.newBuilder().build());
		else builder.addValues(packValue_DcString(value_wp0AddrMask));
		EStructuralFeature feature_wp0DataSize = x.eClass().getEStructuralFeature("wp0DataSize");
		Integer value_wp0DataSize = (Integer)x.eGet(feature_wp0DataSize);
		if(value_wp0DataSize == null) builder.addValues(Value.newBuilder().build());
		else builder.addValues(packValue_uint32_t(value_wp0DataSize));
		EStructuralFeature feature_wp1Extern = x.eClass().getEStructuralFeature("wp1Extern");
		Integer value_wp1Extern = (Integer)x.eGet(feature_wp1Extern);
		if(value_wp1Extern == null) builder.addValues(Value.newBuilder().build());
		else builder.addValues(packValue_uint32_t(value_wp1Extern));
		// The finished Value has 18 nested entries, from wp1DataSize at index 0 to wp1Extern at
		// index 17.
		return builder.build();
	}
	
	/**
	 * Reads the 18 entries back in pack order, using the string decoder for address, value and
	 * mask slots and the integer or bool decoder for the others. A short Value stops with
	 * IndexOutOfBoundsException after earlier features are already set on dest.
	 */
	public static DlgDataWatchpoints unpackValue_DlgDataWatchpoints(RuntimeService srv, Value value, EPackage epackage, DlgDataWatchpoints dest) {
		int i = 0;
		EStructuralFeature feature_wp1DataSize = dest.eClass().getEStructuralFeature("wp1DataSize");
		dest.eSet(feature_wp1DataSize, unpackValue_uint32_t(srv, value.getValues(i++), epackage, getDefault_uint32_t(srv)));
		EStructuralFeature feature_wp1DataAccess = dest.eClass().getEStructuralFeature("wp1DataAccess");
		dest.eSet(feature_wp1DataAccess, unpackValue_uint32_t(srv, value.getValues(i++), epackage, getDefault_uint32_t(srv)));
		EStructuralFeature feature_wp1DataMask = dest.eClass().getEStructuralFeature("wp1DataMask");
		dest.eSet(feature_wp1DataMask, unpackValue_DcString(srv, value.getValues(i++), epackage, getDefault_DcString(srv)));
		EStructuralFeature feature_wp0DataMask = dest.eClass().getEStructuralFeature("wp0DataMask");
		dest.eSet(feature_wp0DataMask, unpackValue_DcString(srv, value.getValues(i++), epackage, getDefault_DcString(srv)));
		EStructuralFeature feature_isARM7TDMI = dest.eClass().getEStructuralFeature("isARM7TDMI");
		dest.eSet(feature_isARM7TDMI, unpackValue_bool(srv, value.getValues(i++), epackage, getDefault_bool(srv)));
		EStructuralFeature feature_wp1DataValue = dest.eClass().getEStructuralFeature("wp1DataValue");
		dest.eSet(feature_wp1DataValue, unpackValue_DcString(srv, value.getValues(i++), epackage, getDefault_DcString(srv)));
		EStructuralFeature feature_wp0Mode = dest.eClass().getEStructuralFeature("wp0Mode");
		dest.eSet(feature_wp0Mode, unpackValue_uint32_t(srv, value.getValues(i++), epackage, getDefault_uint32_t(srv)));
		EStructuralFeature feature_wp1AddrValue = dest.eClass().getEStructuralFeature("wp1AddrValue");
		dest.eSet(feature_wp1AddrValue, unpackValue_DcString(srv, value.getValues(i++), epackage, getDefault_DcString(srv)));
		EStructuralFeature feature_wp0DataAccess = dest.eClass().getEStructuralFeature("wp0DataAccess");
		dest.eSet(feature_wp0DataAccess, unpackValue_uint32_t(srv, value.getValues(i++), epackage, getDefault_uint32_t(srv)));
		EStructuralFeature feature_wp0AddrValue = dest.eClass().getEStructuralFeature("wp0AddrValue");
		dest.eSet(feature_wp0AddrValue, unpackValue_DcString(srv, value.getValues(i++), epackage, getDefault_DcString(srv)));
		EStructuralFeature feature_wp1Mode = dest.eClass().getEStructuralFeature("wp1Mode");
		dest.eSet(feature_wp1Mode, unpackValue_uint32_t(srv, value.getValues(i++), epackage, getDefault_uint32_t(srv)));
		EStructuralFeature feature_wp0Usage = dest.eClass().getEStructuralFeature("wp0Usage");
		dest.eSet(feature_wp0Usage, unpackValue_uint32_t(srv, value.getValues(i++), epackage, getDefault_uint32_t(srv)));
		EStructuralFeature feature_wp1AddrMask = dest.eClass().getEStructuralFeature("wp1AddrMask");
		dest.eSet(feature_wp1AddrMask, unpackValue_DcString(srv, value.getValues(i++), epackage, getDefault_DcString(srv)));
		EStructuralFeature feature_wp0Extern = dest.eClass().getEStructuralFeature("wp0Extern");
		dest.eSet(feature_wp0Extern, unpackValue_uint32_t(srv, value.getValues(i++), epackage, getDefault_uint32_t(srv)));
		EStructuralFeature feature_wp0DataValue = dest.eClass().getEStructuralFeature("wp0DataValue");
		dest.eSet(feature_wp0DataValue, unpackValue_DcString(srv, value.getValues(i++), epackage, getDefault_DcString(srv)));
		EStructuralFeature feature_wp0AddrMask = dest.eClass().getEStructuralFeature("wp0AddrMask");
		dest.eSet(feature_wp0AddrMask, unpackValue_DcString(srv, value.getValues(i++), epackage, getDefault_DcString(srv)));
		EStructuralFeature feature_wp0DataSize = dest.eClass().getEStructuralFeature("wp0DataSize");
		dest.eSet(feature_wp0DataSize, unpackValue_uint32_t(srv, value.getValues(i++), epackage, getDefault_uint32_t(srv)));
		EStructuralFeature feature_wp1Extern = dest.eClass().getEStructuralFeature("wp1Extern");
		dest.eSet(feature_wp1Extern, unpackValue_uint32_t(srv, value.getValues(i++), epackage, getDefault_uint32_t(srv)));
		return dest;
	}
	
	
	
	// Generate handlers to type TdUserCmdEtmTraceSave
	public static TdUserCmdEtmTraceSave getDefault_TdUserCmdEtmTraceSave(RuntimeService srv) {
		// Creates the ETM trace save handle through the factory singleton and binds it to srv.
		TdUserCmdEtmTraceSave obj = ArmDriverServiceFactory.eINSTANCE.createTdUserCmdEtmTraceSave();
		obj.setService(srv);
		return obj;
	}

	/**
	 * Only the id is sent, as with every other TdUserCmd type.
	 */
	public static Value packValue_TdUserCmdEtmTraceSave(TdUserCmdEtmTraceSave x) {
		return Value.newBuilder().setInt64Value(x.getId()).build();
	}
	
	/**
	 * Applies the id-0 rule: id and allocated are set first, null is returned for 0, and otherwise
	 * dest is registered with the tracker and returned.
	 */
	public static TdUserCmdEtmTraceSave unpackValue_TdUserCmdEtmTraceSave(RuntimeService srv, Value value, EPackage epackage, TdUserCmdEtmTraceSave dest) {
		dest.setId(value.getInt64Value());
		dest.setAllocated(value.getBoolValue());
		if(dest.getId()==0) return null;
		RemoteObjectReferenceTracker tracker = srv.getRemoteObjectReferenceTracker();
		tracker.storeRemoteObject(dest);
		return dest;	
	}
	
	
	
	// Generate handlers to type TdUserCmdEtmTraceSave*
	public static TdUserCmdEtmTraceSave getDefault_TdUserCmdEtmTraceSave_ptr(RuntimeService srv) {
		// Same construction as the plain TdUserCmdEtmTraceSave default.
		TdUserCmdEtmTraceSave obj = ArmDriverServiceFactory.eINSTANCE.createTdUserCmdEtmTraceSave();
		obj.setService(srv);
		return obj;
	}

	/**
	 * Identical to packValue_TdUserCmdEtmTraceSave.
	 */
	public static Value packValue_TdUserCmdEtmTraceSave_ptr(TdUserCmdEtmTraceSave x) {
		return Value.newBuilder().setInt64Value(x.getId()).build();
	}
	
	/**
	 * Identical to unpackValue_TdUserCmdEtmTraceSave, including the change to dest before a null
	 * return.
	 */
	public static TdUserCmdEtmTraceSave unpackValue_TdUserCmdEtmTraceSave_ptr(RuntimeService srv, Value value, EPackage epackage, TdUserCmdEtmTraceSave dest) {
		dest.setId(value.getInt64Value());
		dest.setAllocated(value.getBoolValue());
		if(dest.getId()==0) return null;
		RemoteObjectReferenceTracker tracker = srv.getRemoteObjectReferenceTracker();
		tracker.storeRemoteObject(dest);
		return dest;	
	}
	
	
	
	// Generate handlers to type TdUserCmdOpenDlgEtmTraceSettings
	public static TdUserCmdOpenDlgEtmTraceSettings getDefault_TdUserCmdOpenDlgEtmTraceSettings(RuntimeService srv) {
		// Creates the handle object through the factory singleton and binds it to srv.
		TdUserCmdOpenDlgEtmTraceSettings obj = ArmDriverServiceFactory.eINSTANCE.createTdUserCmdOpenDlgEtmTraceSettings();
		obj.setService(srv);
		return obj;
	}

	/**
	 * Sends the int64 id only.
	 */
	public static Value packValue_TdUserCmdOpenDlgEtmTraceSettings(TdUserCmdOpenDlgEtmTraceSettings x) {
		return Value.newBuilder().setInt64Value(x.getId()).build();
	}
	
	/**
	 * For example, int64Value 0 with boolValue true leaves dest holding id 0 and allocated true,
	 * and returns null without touching the tracker.
	 */
	public static TdUserCmdOpenDlgEtmTraceSettings unpackValue_TdUserCmdOpenDlgEtmTraceSettings(RuntimeService srv, Value value, EPackage epackage, TdUserCmdOpenDlgEtmTraceSettings dest) {
		dest.setId(value.getInt64Value());
		dest.setAllocated(value.getBoolValue());
		if(dest.getId()==0) return null;
		RemoteObjectReferenceTracker tracker = srv.getRemoteObjectReferenceTracker();
		tracker.storeRemoteObject(dest);
		return dest;	
	}
	
	
	
	// Generate handlers to type TdUserCmdOpenDlgEtmTraceSettings*
	public static TdUserCmdOpenDlgEtmTraceSettings getDefault_TdUserCmdOpenDlgEtmTraceSettings_ptr(RuntimeService srv) {
		// Same construction as the plain TdUserCmdOpenDlgEtmTraceSettings default.
		TdUserCmdOpenDlgEtmTraceSettings obj = ArmDriverServiceFactory.eINSTANCE.createTdUserCmdOpenDlgEtmTraceSettings();
		obj.setService(srv);
		return obj;
	}

	/**
	 * Same id-only encoding as the plain variant.
	 */
	public static Value packValue_TdUserCmdOpenDlgEtmTraceSettings_ptr(TdUserCmdOpenDlgEtmTraceSettings x) {
		return Value.newBuilder().setInt64Value(x.getId()).build();
	}
	
	/**
	 * Same id-0 and tracker behaviour as the plain variant.
	 */
	public static TdUserCmdOpenDlgEtmTraceSettings unpackValue_TdUserCmdOpenDlgEtmTraceSettings_ptr(RuntimeService srv, Value value, EPackage epackage, TdUserCmdOpenDlgEtmTraceSettings dest) {
		dest.setId(value.getInt64Value());
		dest.setAllocated(value.getBoolValue());
		if(dest.getId()==0) return null;
		RemoteObjectReferenceTracker tracker = srv.getRemoteObjectReferenceTracker();
		tracker.storeRemoteObject(dest);
		return dest;	
	}
	
	
	
	// Generate handlers to type TdUserCmdOpenDlgVectorCatch
	public static TdUserCmdOpenDlgVectorCatch getDefault_TdUserCmdOpenDlgVectorCatch(RuntimeService srv) {
		// Creates the vector catch command handle through the factory singleton and binds it to
		// srv.
		TdUserCmdOpenDlgVectorCatch obj = ArmDriverServiceFactory.eINSTANCE.createTdUserCmdOpenDlgVectorCatch();
		obj.setService(srv);
		return obj;
	}

	/**
	 * Sends the handle's id only; the DlgDataVectorCatch record, by contrast, is sent by its
	 * contents.
	 */
	public static Value packValue_TdUserCmdOpenDlgVectorCatch(TdUserCmdOpenDlgVectorCatch x) {
		return Value.newBuilder().setInt64Value(x.getId()).build();
	}
	
	/**
	 * Decodes the handle with the id-0 rule and registers any nonzero id with the service's
	 * tracker.
	 */
	public static TdUserCmdOpenDlgVectorCatch unpackValue_TdUserCmdOpenDlgVectorCatch(RuntimeService srv, Value value, EPackage epackage, TdUserCmdOpenDlgVectorCatch dest) {
		dest.setId(value.getInt64Value());
		dest.setAllocated(value.getBoolValue());
		if(dest.getId()==0) return null;
		RemoteObjectReferenceTracker tracker = srv.getRemoteObjectReferenceTracker();
		tracker.storeRemoteObject(dest);
		return dest;	
	}
	
	
	
	// Generate handlers to type TdUserCmdOpenDlgVectorCatch*
	public static TdUserCmdOpenDlgVectorCatch getDefault_TdUserCmdOpenDlgVectorCatch_ptr(RuntimeService srv) {
		// Same construction as the plain TdUserCmdOpenDlgVectorCatch default.
		TdUserCmdOpenDlgVectorCatch obj = ArmDriverServiceFactory.eINSTANCE.createTdUserCmdOpenDlgVectorCatch();
		obj.setService(srv);
		return obj;
	}

	/**
	 * Same id-only encoding as the plain variant.
	 */
	public static Value packValue_TdUserCmdOpenDlgVectorCatch_ptr(TdUserCmdOpenDlgVectorCatch x) {
		return Value.newBuilder().setInt64Value(x.getId()).build();
	}
	
	/**
	 * Same id-0 and tracker behaviour as the plain variant.
	 */
	public static TdUserCmdOpenDlgVectorCatch unpackValue_TdUserCmdOpenDlgVectorCatch_ptr(RuntimeService srv, Value value, EPackage epackage, TdUserCmdOpenDlgVectorCatch dest) {
		dest.setId(value.getInt64Value());
		dest.setAllocated(value.getBoolValue());
		if(dest.getId()==0) return null;
		RemoteObjectReferenceTracker tracker = srv.getRemoteObjectReferenceTracker();
		tracker.storeRemoteObject(dest);
		return dest;	
	}
	
	
	
	// Generate handlers to type TdUserCmdSwoTraceSave
	public static TdUserCmdSwoTraceSave getDefault_TdUserCmdSwoTraceSave(RuntimeService srv) {
		// Creates the SWO trace save handle through the factory singleton and binds it to srv.
		TdUserCmdSwoTraceSave obj = ArmDriverServiceFactory.eINSTANCE.createTdUserCmdSwoTraceSave();
		obj.setService(srv);
		return obj;
	}

	/**
	 * Sends only the id. The allocated flag is left unset, so it reads back as false if this Value
	 * is unpacked again.
	 */
	public static Value packValue_TdUserCmdSwoTraceSave(TdUserCmdSwoTraceSave x) {
		return Value.newBuilder().setInt64Value(x.getId()).build();
	}
	
	/**
	 * For example, id 17 with allocated true leaves dest holding id 17 and allocated true; dest is
	 * stored in the tracker and returned.
	 */
	public static TdUserCmdSwoTraceSave unpackValue_TdUserCmdSwoTraceSave(RuntimeService srv, Value value, EPackage epackage, TdUserCmdSwoTraceSave dest) {
		dest.setId(value.getInt64Value());
		dest.setAllocated(value.getBoolValue());
		if(dest.getId()==0) return null;
		RemoteObjectReferenceTracker tracker = srv.getRemoteObjectReferenceTracker();
		tracker.storeRemoteObject(dest);
		return dest;	
	}
	
	
	
	// Generate handlers to type TdUserCmdSwoTraceSave*
	public static TdUserCmdSwoTraceSave getDefault_TdUserCmdSwoTraceSave_ptr(RuntimeService srv) {
		// Same construction as the plain TdUserCmdSwoTraceSave default.
		TdUserCmdSwoTraceSave obj = ArmDriverServiceFactory.eINSTANCE.createTdUserCmdSwoTraceSave();
		obj.setService(srv);
		return obj;
	}

	/**
	 * Same id-only encoding as the plain variant.
	 */
	public static Value packValue_TdUserCmdSwoTraceSave_ptr(TdUserCmdSwoTraceSave x) {
		return Value.newBuilder().setInt64Value(x.getId()).build();
	}
	
	/**
	 * Same behaviour as unpackValue_TdUserCmdSwoTraceSave: dest is modified first, id 0 returns
	 * null, and any other id registers dest with the tracker.
	 */
	public static TdUserCmdSwoTraceSave unpackValue_TdUserCmdSwoTraceSave_ptr(RuntimeService srv, Value value, EPackage epackage, TdUserCmdSwoTraceSave dest) {
		dest.setId(value.getInt64Value());
		dest.setAllocated(value.getBoolValue());
		if(dest.getId()==0) return null;
		RemoteObjectReferenceTracker tracker = srv.getRemoteObjectReferenceTracker();
		tracker.storeRemoteObject(dest);
		return dest;	
	}
	
	
}
