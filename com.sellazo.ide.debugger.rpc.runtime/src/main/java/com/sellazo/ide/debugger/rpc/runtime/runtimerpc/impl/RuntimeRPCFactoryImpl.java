/*
 * Creates this package's model objects and converts its data types to and from strings, as an EMF
 * factory. init prefers the factory already registered for the package namespace URI and otherwise
 * builds a plain instance. create maps a metaclass's classifier ID to one of three concrete
 * implementation classes. createFromString and convertToString map a data type's classifier ID to
 * a typed helper for each of the nineteen data types. Each helper passes the work to the
 * EFactoryImpl base and, on the create side, casts the result to the declared Java type. Any ID
 * that is not listed throws IllegalArgumentException, so a new classifier in the package also
 * needs a case in the matching switch here.
 */
package com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl;

import com.sellazo.ide.debugger.cdp.services.ICDPCSpyService;
import com.sellazo.ide.debugger.cspyRPC.proto.CSpyRPC;
import com.sellazo.ide.debugger.kernel.events.CSpyDebugEvent;
import com.sellazo.ide.debugger.kernel.session.CSpyException;
import com.sellazo.ide.debugger.kernel.session.ICSpySession;
import com.sellazo.ide.debugger.rpc.runtime.GenericRPCService;
import com.sellazo.ide.debugger.rpc.runtime.IGenericRPCServiceCallbackHandler;
import com.sellazo.ide.debugger.rpc.runtime.RemoteObjectReferenceTracker;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RPCException;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RPCNotification;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RemoteObject;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeRPCFactory;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeRPCPackage;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeServiceObject;

import org.apache.commons.lang.mutable.MutableBoolean;
import org.apache.commons.lang.mutable.MutableByte;
import org.apache.commons.lang.mutable.MutableDouble;
import org.apache.commons.lang.mutable.MutableFloat;
import org.apache.commons.lang.mutable.MutableInt;
import org.apache.commons.lang.mutable.MutableLong;
import org.apache.commons.lang.mutable.MutableObject;
import org.apache.commons.lang.mutable.MutableShort;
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
 */
public class RuntimeRPCFactoryImpl extends EFactoryImpl implements RuntimeRPCFactory {
	/**
	 * Creates the default factory implementation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public static RuntimeRPCFactory init() {
		try {
			// The lookup key is the package namespace URI. If something is registered under it, it
			// must be a RuntimeRPCFactory, otherwise the cast throws and is handled below.
			RuntimeRPCFactory theRuntimeRPCFactory = (RuntimeRPCFactory)EPackage.Registry.INSTANCE.getEFactory("http://sellazo.com/runtimerpc"); 
			if (theRuntimeRPCFactory != null) {
				// A registered factory wins, so every caller of init shares that one instance
				// instead of building its own.
				return theRuntimeRPCFactory;
			}
		}
		catch (Exception exception) {
			// Failures are logged through the Ecore plugin rather than thrown, so init still
			// returns a usable factory.
			EcorePlugin.INSTANCE.log(exception);
		}
		// Reached when nothing is registered or the lookup failed; this new instance is only
		// returned, not registered here.
		return new RuntimeRPCFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public RuntimeRPCFactoryImpl() {
		// Public so that init and the EMF registry can construct it; it holds no state of its own
		// besides what EFactoryImpl keeps.
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		// Classes are chosen by classifier ID, not by name or identity. The eClass must belong to
		// this package, since IDs from another package could collide.
		switch (eClass.getClassifierID()) {
			case RuntimeRPCPackage.REMOTE_OBJECT: return createRemoteObject();
			case RuntimeRPCPackage.RUNTIME_SERVICE_OBJECT: return createRuntimeServiceObject();
			case RuntimeRPCPackage.RPC_NOTIFICATION: return createRPCNotification();
			default:
				// Abstract or non-instantiable classifiers end up here too, because only these
				// three IDs are handled.
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		// Handles data types only; passing an EClass's ID here would pick a data-type case by
		// number or throw.
		switch (eDataType.getClassifierID()) {
			case RuntimeRPCPackage.CSPY_RPC_VALUE:
				return createCSpyRPCValueFromString(eDataType, initialValue);
			case RuntimeRPCPackage.CSPY_EXCEPTION:
				return createCSpyExceptionFromString(eDataType, initialValue);
			case RuntimeRPCPackage.GENERIC_RPC_SERVICE:
				return createGenericRPCServiceFromString(eDataType, initialValue);
			case RuntimeRPCPackage.ICDPC_SPY_SERVICE:
				return createICDPCSpyServiceFromString(eDataType, initialValue);
			case RuntimeRPCPackage.IC_SPY_SESSION:
				return createICSpySessionFromString(eDataType, initialValue);
			case RuntimeRPCPackage.MUTABLE_INT:
				return createMutableIntFromString(eDataType, initialValue);
			case RuntimeRPCPackage.MUTABLE_LONG:
				return createMutableLongFromString(eDataType, initialValue);
			case RuntimeRPCPackage.MUTABLE_SHORT:
				return createMutableShortFromString(eDataType, initialValue);
			case RuntimeRPCPackage.MUTABLE_DOUBLE:
				return createMutableDoubleFromString(eDataType, initialValue);
			case RuntimeRPCPackage.MUTABLE_FLOAT:
				return createMutableFloatFromString(eDataType, initialValue);
			case RuntimeRPCPackage.MUTABLE_BOOLEAN:
				return createMutableBooleanFromString(eDataType, initialValue);
			case RuntimeRPCPackage.MUTABLE_BYTE:
				return createMutableByteFromString(eDataType, initialValue);
			case RuntimeRPCPackage.MUTABLE_OBJECT:
				return createMutableObjectFromString(eDataType, initialValue);
			case RuntimeRPCPackage.STRING_BUILDER:
				return createStringBuilderFromString(eDataType, initialValue);
			case RuntimeRPCPackage.STRING:
				return createStringFromString(eDataType, initialValue);
			case RuntimeRPCPackage.RPC_EXCEPTION:
				return createRPCExceptionFromString(eDataType, initialValue);
			case RuntimeRPCPackage.CSPY_DEBUG_EVENT:
				return createCSpyDebugEventFromString(eDataType, initialValue);
			case RuntimeRPCPackage.IGENERIC_RPC_SERVICE_CALLBACK_HANDLER:
				return createIGenericRPCServiceCallbackHandlerFromString(eDataType, initialValue);
			case RuntimeRPCPackage.REMOTE_OBJECT_REFERENCE_TRACKER:
				return createRemoteObjectReferenceTrackerFromString(eDataType, initialValue);
			default:
				// The message names the rejected data type so that a missing case is easy to spot.
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		// Mirrors createFromString case for case; a data type added to one switch needs adding to
		// the other as well.
		switch (eDataType.getClassifierID()) {
			case RuntimeRPCPackage.CSPY_RPC_VALUE:
				return convertCSpyRPCValueToString(eDataType, instanceValue);
			case RuntimeRPCPackage.CSPY_EXCEPTION:
				return convertCSpyExceptionToString(eDataType, instanceValue);
			case RuntimeRPCPackage.GENERIC_RPC_SERVICE:
				return convertGenericRPCServiceToString(eDataType, instanceValue);
			case RuntimeRPCPackage.ICDPC_SPY_SERVICE:
				return convertICDPCSpyServiceToString(eDataType, instanceValue);
			case RuntimeRPCPackage.IC_SPY_SESSION:
				return convertICSpySessionToString(eDataType, instanceValue);
			case RuntimeRPCPackage.MUTABLE_INT:
				return convertMutableIntToString(eDataType, instanceValue);
			case RuntimeRPCPackage.MUTABLE_LONG:
				return convertMutableLongToString(eDataType, instanceValue);
			case RuntimeRPCPackage.MUTABLE_SHORT:
				return convertMutableShortToString(eDataType, instanceValue);
			case RuntimeRPCPackage.MUTABLE_DOUBLE:
				return convertMutableDoubleToString(eDataType, instanceValue);
			case RuntimeRPCPackage.MUTABLE_FLOAT:
				return convertMutableFloatToString(eDataType, instanceValue);
			case RuntimeRPCPackage.MUTABLE_BOOLEAN:
				return convertMutableBooleanToString(eDataType, instanceValue);
			case RuntimeRPCPackage.MUTABLE_BYTE:
				return convertMutableByteToString(eDataType, instanceValue);
			case RuntimeRPCPackage.MUTABLE_OBJECT:
				return convertMutableObjectToString(eDataType, instanceValue);
			case RuntimeRPCPackage.STRING_BUILDER:
				return convertStringBuilderToString(eDataType, instanceValue);
			case RuntimeRPCPackage.STRING:
				return convertStringToString(eDataType, instanceValue);
			case RuntimeRPCPackage.RPC_EXCEPTION:
				return convertRPCExceptionToString(eDataType, instanceValue);
			case RuntimeRPCPackage.CSPY_DEBUG_EVENT:
				return convertCSpyDebugEventToString(eDataType, instanceValue);
			case RuntimeRPCPackage.IGENERIC_RPC_SERVICE_CALLBACK_HANDLER:
				return convertIGenericRPCServiceCallbackHandlerToString(eDataType, instanceValue);
			case RuntimeRPCPackage.REMOTE_OBJECT_REFERENCE_TRACKER:
				return convertRemoteObjectReferenceTrackerToString(eDataType, instanceValue);
			default:
				// The same rejection rule as createFromString, so the two directions fail alike
				// for unknown types.
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	public RemoteObject createRemoteObject() {
		// The concrete implementation is hidden behind its interface type; callers should only
		// depend on RemoteObject.
		RemoteObjectImpl remoteObject = new RemoteObjectImpl();
		return remoteObject;
	}

	public RuntimeServiceObject createRuntimeServiceObject() {
		// Returned with no feature values set; whatever service and state it needs must be filled
		// in by the caller.
		RuntimeServiceObjectImpl runtimeServiceObject = new RuntimeServiceObjectImpl();
		return runtimeServiceObject;
	}

	public RPCNotification createRPCNotification() {
		// The new notification starts with blocking false, message null, id 0 and no data, so data
		// must be set before reply is used.
		RPCNotificationImpl rpcNotification = new RPCNotificationImpl();
		return rpcNotification;
	}

	public CSpyRPC.Value createCSpyRPCValueFromString(EDataType eDataType, String initialValue) {
		// Typed helpers follow one pattern: the base EFactoryImpl does the conversion and this
		// method only casts, so a base result of another type fails with ClassCastException.
		return (CSpyRPC.Value)super.createFromString(eDataType, initialValue);
	}

	public String convertCSpyRPCValueToString(EDataType eDataType, Object instanceValue) {
		// The convert-side helpers do no type checking themselves; instanceValue reaches the base
		// conversion as it was given.
		return super.convertToString(eDataType, instanceValue);
	}

	public CSpyException createCSpyExceptionFromString(EDataType eDataType, String initialValue) {
		// An exception type used as a model data type; turning a string into one relies entirely
		// on what the base conversion can build.
		return (CSpyException)super.createFromString(eDataType, initialValue);
	}

	public String convertCSpyExceptionToString(EDataType eDataType, Object instanceValue) {
		return super.convertToString(eDataType, instanceValue);
	}

	public GenericRPCService createGenericRPCServiceFromString(EDataType eDataType, String initialValue) {
		// A service type used as a data type here; any conversion from text is left to the base,
		// with only this cast added.
		return (GenericRPCService)super.createFromString(eDataType, initialValue);
	}

	public String convertGenericRPCServiceToString(EDataType eDataType, Object instanceValue) {
		return super.convertToString(eDataType, instanceValue);
	}

	public ICDPCSpyService createICDPCSpyServiceFromString(EDataType eDataType, String initialValue) {
		return (ICDPCSpyService)super.createFromString(eDataType, initialValue);
	}

	public String convertICDPCSpyServiceToString(EDataType eDataType, Object instanceValue) {
		return super.convertToString(eDataType, instanceValue);
	}

	public ICSpySession createICSpySessionFromString(EDataType eDataType, String initialValue) {
		return (ICSpySession)super.createFromString(eDataType, initialValue);
	}

	public String convertICSpySessionToString(EDataType eDataType, Object instanceValue) {
		return super.convertToString(eDataType, instanceValue);
	}

	public MutableInt createMutableIntFromString(EDataType eDataType, String initialValue) {
		// The mutable wrapper helpers from here to createMutableObjectFromString add nothing
		// beyond a cast to their commons-lang type.
		return (MutableInt)super.createFromString(eDataType, initialValue);
	}

	public String convertMutableIntToString(EDataType eDataType, Object instanceValue) {
		return super.convertToString(eDataType, instanceValue);
	}

	public MutableLong createMutableLongFromString(EDataType eDataType, String initialValue) {
		return (MutableLong)super.createFromString(eDataType, initialValue);
	}

	public String convertMutableLongToString(EDataType eDataType, Object instanceValue) {
		return super.convertToString(eDataType, instanceValue);
	}

	public MutableShort createMutableShortFromString(EDataType eDataType, String initialValue) {
		return (MutableShort)super.createFromString(eDataType, initialValue);
	}

	public String convertMutableShortToString(EDataType eDataType, Object instanceValue) {
		return super.convertToString(eDataType, instanceValue);
	}

	public MutableDouble createMutableDoubleFromString(EDataType eDataType, String initialValue) {
		return (MutableDouble)super.createFromString(eDataType, initialValue);
	}

	public String convertMutableDoubleToString(EDataType eDataType, Object instanceValue) {
		return super.convertToString(eDataType, instanceValue);
	}

	public MutableFloat createMutableFloatFromString(EDataType eDataType, String initialValue) {
		return (MutableFloat)super.createFromString(eDataType, initialValue);
	}

	public String convertMutableFloatToString(EDataType eDataType, Object instanceValue) {
		return super.convertToString(eDataType, instanceValue);
	}

	public MutableBoolean createMutableBooleanFromString(EDataType eDataType, String initialValue) {
		return (MutableBoolean)super.createFromString(eDataType, initialValue);
	}

	public String convertMutableBooleanToString(EDataType eDataType, Object instanceValue) {
		return super.convertToString(eDataType, instanceValue);
	}

	public MutableByte createMutableByteFromString(EDataType eDataType, String initialValue) {
		return (MutableByte)super.createFromString(eDataType, initialValue);
	}

	public String convertMutableByteToString(EDataType eDataType, Object instanceValue) {
		return super.convertToString(eDataType, instanceValue);
	}

	public MutableObject createMutableObjectFromString(EDataType eDataType, String initialValue) {
		return (MutableObject)super.createFromString(eDataType, initialValue);
	}

	public String convertMutableObjectToString(EDataType eDataType, Object instanceValue) {
		return super.convertToString(eDataType, instanceValue);
	}

	public StringBuilder createStringBuilderFromString(EDataType eDataType, String initialValue) {
		// The cast target is StringBuilder, not String, so the base result must be a StringBuilder
		// instance.
		return (StringBuilder)super.createFromString(eDataType, initialValue);
	}

	public String convertStringBuilderToString(EDataType eDataType, Object instanceValue) {
		return super.convertToString(eDataType, instanceValue);
	}

	public String createStringFromString(EDataType eDataType, String initialValue) {
		// The cast is to String, which the base result is expected to be for this plain text data
		// type.
		return (String)super.createFromString(eDataType, initialValue);
	}

	public String convertStringToString(EDataType eDataType, Object instanceValue) {
		// Keeps the uniform helper shape even for String; callers that want custom formatting can
		// override this one method.
		return super.convertToString(eDataType, instanceValue);
	}

	public RPCException createRPCExceptionFromString(EDataType eDataType, String initialValue) {
		// The same cast-only pattern applies to this package's own exception type.
		return (RPCException)super.createFromString(eDataType, initialValue);
	}

	public String convertRPCExceptionToString(EDataType eDataType, Object instanceValue) {
		return super.convertToString(eDataType, instanceValue);
	}

	public CSpyDebugEvent createCSpyDebugEventFromString(EDataType eDataType, String initialValue) {
		// Debug events go through the base conversion like the other imported types; nothing here
		// is specific to events.
		return (CSpyDebugEvent)super.createFromString(eDataType, initialValue);
	}

	public String convertCSpyDebugEventToString(EDataType eDataType, Object instanceValue) {
		return super.convertToString(eDataType, instanceValue);
	}

	public IGenericRPCServiceCallbackHandler createIGenericRPCServiceCallbackHandlerFromString(EDataType eDataType, String initialValue) {
		return (IGenericRPCServiceCallbackHandler)super.createFromString(eDataType, initialValue);
	}

	public String convertIGenericRPCServiceCallbackHandlerToString(EDataType eDataType, Object instanceValue) {
		return super.convertToString(eDataType, instanceValue);
	}

	public RemoteObjectReferenceTracker createRemoteObjectReferenceTrackerFromString(EDataType eDataType, String initialValue) {
		// The last data-type helper pair; both ends again delegate to EFactoryImpl.
		return (RemoteObjectReferenceTracker)super.createFromString(eDataType, initialValue);
	}

	public String convertRemoteObjectReferenceTrackerToString(EDataType eDataType, Object instanceValue) {
		return super.convertToString(eDataType, instanceValue);
	}

	public RuntimeRPCPackage getRuntimeRPCPackage() {
		// Casts whatever package the base class holds for this factory; the cast fails unless it
		// is this model's package.
		return (RuntimeRPCPackage)getEPackage();
	}

	@Deprecated
	public static RuntimeRPCPackage getPackage() {
		// Static access that bypasses any factory instance and returns the package singleton
		// directly.
		return RuntimeRPCPackage.eINSTANCE;
	}

} //RuntimeRPCFactoryImpl
