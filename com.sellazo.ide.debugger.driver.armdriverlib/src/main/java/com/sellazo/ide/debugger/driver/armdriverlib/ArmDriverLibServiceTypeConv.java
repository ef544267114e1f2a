/*
 * Converts the vector-catch dialog model objects to and from CSpyRPC.Value protobuf messages, and
 * creates their default instances. Packing reads each named feature reflectively with eGet and
 * appends one nested value per feature. Unpacking reads the nested values back by position and
 * writes them with eSet onto a destination object. The types nest: TdlVectorCatchDlgData holds
 * seven TdlVectorItem slots, TdlVectorCatchCtxMDlgData holds eight TdlVectorCtxMItem slots, and
 * each item holds two booleans. Only position links a packed value to its feature, so each pack
 * method and its unpack method must list the features in the same order.
 */
package com.sellazo.ide.debugger.driver.armdriverlib;

import com.sellazo.ide.debugger.cspyRPC.proto.CSpyRPC;
import com.sellazo.ide.debugger.rpc.runtime.ICustomTypeConverter;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeService;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;

@SuppressWarnings("all")
public class ArmDriverLibServiceTypeConv {
	private final static Map<String, ICustomTypeConverter<?>> customConverters 
		= new HashMap<String, ICustomTypeConverter<?>>();

	/**
	 * Packs a method descriptor into a single Value that carries both its integer code from
	 * getValue and its name from getName, instead of a list of nested values like the data types
	 * below.
	 */
	public static CSpyRPC.Value makeValue(ArmDriverLibServiceMethod method) {
		return CSpyRPC.Value.newBuilder()
			.setIntValue(method.getValue())
			.setStringValue(method.getName())
			.build();
	}
	
	private static <T> ICustomTypeConverter<T> getCustomTypeConverter(Class<T> cls, String declaredType) {
		return null;
	}
	// ---------------------------------------------------------------------------
	// RPC.TdlVectorCatchDlgData
	// ---------------------------------------------------------------------------
	public static TdlVectorCatchDlgData getDefault_TdlVectorCatchDlgData(RuntimeService srv) {
		// Creates an empty instance through the package factory singleton and binds it to the
		// given runtime service, so it can serve as the destination object that
		// unpackValue_TdlVectorCatchDlgData fills.
		TdlVectorCatchDlgData obj = ArmDriverLibServiceFactory.eINSTANCE.createTdlVectorCatchDlgData();
		obj.setService(srv);
		return obj;
	}
	   
	/**
	 * Produces a list Value with exactly seven entries in the order prefetch, undef, reset, irq,
	 * data, fiq, swi, each entry being a packed two-boolean item. A null feature still yields an
	 * entry, an empty Value, so later slots keep their positions: if undef is null, index 1 is
	 * empty and reset stays at index 2.
	 */
	public static CSpyRPC.Value packValue_TdlVectorCatchDlgData(TdlVectorCatchDlgData x) {
		CSpyRPC.Value.Builder builder = CSpyRPC.Value.newBuilder();
		// Each feature is found by name on the object's own EClass, so these strings must match
		// the model's feature names exactly.
		EStructuralFeature feature_prefetch = x.eClass().getEStructuralFeature("prefetch");
		TdlVectorItem value_prefetch = (TdlVectorItem) x.eGet(feature_prefetch);
		// The empty placeholder keeps the slot count at seven; unpacking it later gives an item
		// with both flags false.
		if (value_prefetch == null) {
			builder.addValues(CSpyRPC.Value.newBuilder().build());
		} else {
			builder.addValues(packValue_TdlVectorItem(value_prefetch));
		}
		EStructuralFeature feature_undef = x.eClass().getEStructuralFeature("undef");
		TdlVectorItem value_undef = (TdlVectorItem) x.eGet(feature_undef);
		if (value_undef == null) {
			builder.addValues(CSpyRPC.Value.newBuilder().build());
		} else {
			builder.addValues(packValue_TdlVectorItem(value_undef));
		}
		EStructuralFeature feature_reset = x.eClass().getEStructuralFeature("reset");
		TdlVectorItem value_reset = (TdlVectorItem) x.eGet(feature_reset);
		if (value_reset == null) {
			builder.addValues(CSpyRPC.Value.newBuilder().build());
		} else {
			builder.addValues(packValue_TdlVectorItem(value_reset));
		}
		EStructuralFeature feature_irq = x.eClass().getEStructuralFeature("irq");
		TdlVectorItem value_irq = (TdlVectorItem) x.eGet(feature_irq);
		if (value_irq == null) {
			builder.addValues(CSpyRPC.Value.newBuilder().build());
		} else {
			builder.addValues(packValue_TdlVectorItem(value_irq));
		}
		EStructuralFeature feature_data = x.eClass().getEStructuralFeature("data");
		TdlVectorItem value_data = (TdlVectorItem) x.eGet(feature_data);
		if (value_data == null) {
			builder.addValues(CSpyRPC.Value.newBuilder().build());
		} else {
			builder.addValues(packValue_TdlVectorItem(value_data));
		}
		EStructuralFeature feature_fiq = x.eClass().getEStructuralFeature("fiq");
		TdlVectorItem value_fiq = (TdlVectorItem) x.eGet(feature_fiq);
		if (value_fiq == null) {
			builder.addValues(CSpyRPC.Value.newBuilder().build());
		} else {
			builder.addValues(packValue_TdlVectorItem(value_fiq));
		}
		EStructuralFeature feature_swi = x.eClass().getEStructuralFeature("swi");
		TdlVectorItem value_swi = (TdlVectorItem) x.eGet(feature_swi);
		if (value_swi == null) {
			builder.addValues(CSpyRPC.Value.newBuilder().build());
		} else {
			builder.addValues(packValue_TdlVectorItem(value_swi));
		}
		return builder.build();
	}
	   
	/**
	 * Reads entries 0 to 6 in the same order pack writes them and sets each feature on dest, which
	 * is also the returned object. Each slot is unpacked into a new default item rather than into
	 * dest's existing child, so every child is replaced. A message with fewer than seven entries
	 * makes getValues throw IndexOutOfBoundsException at the first missing index, and any extra
	 * entries are ignored.
	 */
	public static TdlVectorCatchDlgData unpackValue_TdlVectorCatchDlgData(RuntimeService srv, CSpyRPC.Value value, 
		EPackage epackage, TdlVectorCatchDlgData dest) {
		// i advances after each read, so the statement order alone decides which wire position
		// feeds which feature.
		int i = 0;
		EStructuralFeature feature_prefetch = dest.eClass().getEStructuralFeature("prefetch");
		dest.eSet(feature_prefetch, unpackValue_TdlVectorItem(srv, value.getValues(i++), epackage, getDefault_TdlVectorItem(srv)));
		EStructuralFeature feature_undef = dest.eClass().getEStructuralFeature("undef");
		dest.eSet(feature_undef, unpackValue_TdlVectorItem(srv, value.getValues(i++), epackage, getDefault_TdlVectorItem(srv)));
		EStructuralFeature feature_reset = dest.eClass().getEStructuralFeature("reset");
		dest.eSet(feature_reset, unpackValue_TdlVectorItem(srv, value.getValues(i++), epackage, getDefault_TdlVectorItem(srv)));
		EStructuralFeature feature_irq = dest.eClass().getEStructuralFeature("irq");
		dest.eSet(feature_irq, unpackValue_TdlVectorItem(srv, value.getValues(i++), epackage, getDefault_TdlVectorItem(srv)));
		EStructuralFeature feature_data = dest.eClass().getEStructuralFeature("data");
		dest.eSet(feature_data, unpackValue_TdlVectorItem(srv, value.getValues(i++), epackage, getDefault_TdlVectorItem(srv)));
		EStructuralFeature feature_fiq = dest.eClass().getEStructuralFeature("fiq");
		dest.eSet(feature_fiq, unpackValue_TdlVectorItem(srv, value.getValues(i++), epackage, getDefault_TdlVectorItem(srv)));
		EStructuralFeature feature_swi = dest.eClass().getEStructuralFeature("swi");
		dest.eSet(feature_swi, unpackValue_TdlVectorItem(srv, value.getValues(i++), epackage, getDefault_TdlVectorItem(srv)));
		return dest;
	}
	// ---------------------------------------------------------------------------
	// RPC.TdlVectorItem
	// ---------------------------------------------------------------------------
	public static TdlVectorItem getDefault_TdlVectorItem(RuntimeService srv) {
		// Fresh item from the factory, bound to the service; unpackValue_TdlVectorCatchDlgData
		// creates one of these as the target for each of its seven slots.
		TdlVectorItem obj = ArmDriverLibServiceFactory.eINSTANCE.createTdlVectorItem();
		obj.setService(srv);
		return obj;
	}
	   
	/**
	 * Packs selected at index 0 and enabled at index 1, each as a Value with only boolValue set; a
	 * null Boolean puts an empty Value in that slot instead.
	 */
	public static CSpyRPC.Value packValue_TdlVectorItem(TdlVectorItem x) {
		CSpyRPC.Value.Builder builder = CSpyRPC.Value.newBuilder();
		EStructuralFeature feature_selected = x.eClass().getEStructuralFeature("selected");
		Boolean value_selected = (Boolean) x.eGet(feature_selected);
		if (value_selected == null) {
			builder.addValues(CSpyRPC.Value.newBuilder().build());
		} else {
			// The cast unboxes the Boolean, which is why null is tested first.
			builder.addValues(packValue_bool((boolean)value_selected));
		}
		EStructuralFeature feature_enabled = x.eClass().getEStructuralFeature("enabled");
		Boolean value_enabled = (Boolean) x.eGet(feature_enabled);
		if (value_enabled == null) {
			builder.addValues(CSpyRPC.Value.newBuilder().build());
		} else {
			builder.addValues(packValue_bool((boolean)value_enabled));
		}
		return builder.build();
	}
	   
	/**
	 * Reads index 0 into selected and index 1 into enabled; both values come only from the
	 * message, so dest's previous flags are overwritten. For example, a packed item with selected
	 * true and enabled false unpacks to the same pair, and an empty slot unpacks to false for that
	 * flag.
	 */
	public static TdlVectorItem unpackValue_TdlVectorItem(RuntimeService srv, CSpyRPC.Value value, 
		EPackage epackage, TdlVectorItem dest) {
		int i = 0;
		EStructuralFeature feature_selected = dest.eClass().getEStructuralFeature("selected");
		dest.eSet(feature_selected, unpackValue_bool(srv, value.getValues(i++), epackage, getDefault_bool(srv)));
		EStructuralFeature feature_enabled = dest.eClass().getEStructuralFeature("enabled");
		dest.eSet(feature_enabled, unpackValue_bool(srv, value.getValues(i++), epackage, getDefault_bool(srv)));
		return dest;
	}
	// ---------------------------------------------------------------------------
	// RPC.bool
	// ---------------------------------------------------------------------------
	public static boolean getDefault_bool(RuntimeService srv) {
		return false;
	}
	
	public static CSpyRPC.Value packValue_bool(boolean x) {
		// Sets only boolValue, so the intValue and stringValue fields of the result stay unset.
		return CSpyRPC.Value.newBuilder().setBoolValue(x).build();
	}
	
	public static boolean unpackValue_bool(RuntimeService srv, CSpyRPC.Value value, EPackage epackage, boolean dest) {
		// Takes the result only from the message, not from dest. An empty Value has no boolValue
		// set and so reads as false under protobuf defaults.
		return value.getBoolValue();
	}
	// ---------------------------------------------------------------------------
	// RPC.TdlVectorCatchCtxMDlgData
	// ---------------------------------------------------------------------------
	public static TdlVectorCatchCtxMDlgData getDefault_TdlVectorCatchCtxMDlgData(RuntimeService srv) {
		TdlVectorCatchCtxMDlgData obj = ArmDriverLibServiceFactory.eINSTANCE.createTdlVectorCatchCtxMDlgData();
		obj.setService(srv);
		return obj;
	}
	   
	/**
	 * Uses the same scheme as the seven-slot dialog but with eight entries in the order statErr,
	 * nocpErr, intErr, mmErr, coreReset, hardErr, chkErr, busErr. Null features become empty
	 * Values, so busErr always sits at index 7.
	 */
	public static CSpyRPC.Value packValue_TdlVectorCatchCtxMDlgData(TdlVectorCatchCtxMDlgData x) {
		CSpyRPC.Value.Builder builder = CSpyRPC.Value.newBuilder();
		EStructuralFeature feature_statErr = x.eClass().getEStructuralFeature("statErr");
		TdlVectorCtxMItem value_statErr = (TdlVectorCtxMItem) x.eGet(feature_statErr);
		if (value_statErr == null) {
			builder.addValues(CSpyRPC.Value.newBuilder().build());
		} else {
			builder.addValues(packValue_TdlVectorCtxMItem(value_statErr));
		}
		EStructuralFeature feature_nocpErr = x.eClass().getEStructuralFeature("nocpErr");
		TdlVectorCtxMItem value_nocpErr = (TdlVectorCtxMItem) x.eGet(feature_nocpErr);
		if (value_nocpErr == null) {
			builder.addValues(CSpyRPC.Value.newBuilder().build());
		} else {
			builder.addValues(packValue_TdlVectorCtxMItem(value_nocpErr));
		}
		EStructuralFeature feature_intErr = x.eClass().getEStructuralFeature("intErr");
		TdlVectorCtxMItem value_intErr = (TdlVectorCtxMItem) x.eGet(feature_intErr);
		if (value_intErr == null) {
			builder.addValues(CSpyRPC.Value.newBuilder().build());
		} else {
			builder.addValues(packValue_TdlVectorCtxMItem(value_intErr));
		}
		EStructuralFeature feature_mmErr = x.eClass().getEStructuralFeature("mmErr");
		TdlVectorCtxMItem value_mmErr = (TdlVectorCtxMItem) x.eGet(feature_mmErr);
		if (value_mmErr == null) {
			builder.addValues(CSpyRPC.Value.newBuilder().build());
		} else {
			builder.addValues(packValue_TdlVectorCtxMItem(value_mmErr));
		}
		EStructuralFeature feature_coreReset = x.eClass().getEStructuralFeature("coreReset");
		TdlVectorCtxMItem value_coreReset = (TdlVectorCtxMItem) x.eGet(feature_coreReset);
		if (value_coreReset == null) {
			builder.addValues(CSpyRPC.Value.newBuilder().build());
		} else {
			builder.addValues(packValue_TdlVectorCtxMItem(value_coreReset));
		}
		EStructuralFeature feature_hardErr = x.eClass().getEStructuralFeature("hardErr");
		TdlVectorCtxMItem value_hardErr = (TdlVectorCtxMItem) x.eGet(feature_hardErr);
		if (value_hardErr == null) {
			builder.addValues(CSpyRPC.Value.newBuilder().build());
		} else {
			builder.addValues(packValue_TdlVectorCtxMItem(value_hardErr));
		}
		EStructuralFeature feature_chkErr = x.eClass().getEStructuralFeature("chkErr");
		TdlVectorCtxMItem value_chkErr = (TdlVectorCtxMItem) x.eGet(feature_chkErr);
		if (value_chkErr == null) {
			builder.addValues(CSpyRPC.Value.newBuilder().build());
		} else {
			builder.addValues(packValue_TdlVectorCtxMItem(value_chkErr));
		}
		EStructuralFeature feature_busErr = x.eClass().getEStructuralFeature("busErr");
		TdlVectorCtxMItem value_busErr = (TdlVectorCtxMItem) x.eGet(feature_busErr);
		if (value_busErr == null) {
			builder.addValues(CSpyRPC.Value.newBuilder().build());
		} else {
			builder.addValues(packValue_TdlVectorCtxMItem(value_busErr));
		}
		return builder.build();
	}
	   
	/**
	 * Reads entries 0 to 7 in pack order, so statErr comes from index 0 and busErr from index 7,
	 * each unpacked into a new default TdlVectorCtxMItem. A message with fewer than eight entries
	 * makes getValues throw at the first missing index.
	 */
	public static TdlVectorCatchCtxMDlgData unpackValue_TdlVectorCatchCtxMDlgData(RuntimeService srv, CSpyRPC.Value value, 
		EPackage epackage, TdlVectorCatchCtxMDlgData dest) {
		int i = 0;
		EStructuralFeature feature_statErr = dest.eClass().getEStructuralFeature("statErr");
		dest.eSet(feature_statErr, unpackValue_TdlVectorCtxMItem(srv, value.getValues(i++), epackage, getDefault_TdlVectorCtxMItem(srv)));
		EStructuralFeature feature_nocpErr = dest.eClass().getEStructuralFeature("nocpErr");
		dest.eSet(feature_nocpErr, unpackValue_TdlVectorCtxMItem(srv, value.getValues(i++), epackage, getDefault_TdlVectorCtxMItem(srv)));
		EStructuralFeature feature_intErr = dest.eClass().getEStructuralFeature("intErr");
		dest.eSet(feature_intErr, unpackValue_TdlVectorCtxMItem(srv, value.getValues(i++), epackage, getDefault_TdlVectorCtxMItem(srv)));
		EStructuralFeature feature_mmErr = dest.eClass().getEStructuralFeature("mmErr");
		dest.eSet(feature_mmErr, unpackValue_TdlVectorCtxMItem(srv, value.getValues(i++), epackage, getDefault_TdlVectorCtxMItem(srv)));
		EStructuralFeature feature_coreReset = dest.eClass().getEStructuralFeature("coreReset");
		dest.eSet(feature_coreReset, unpackValue_TdlVectorCtxMItem(srv, value.getValues(i++), epackage, getDefault_TdlVectorCtxMItem(srv)));
		EStructuralFeature feature_hardErr = dest.eClass().getEStructuralFeature("hardErr");
		dest.eSet(feature_hardErr, unpackValue_TdlVectorCtxMItem(srv, value.getValues(i++), epackage, getDefault_TdlVectorCtxMItem(srv)));
		EStructuralFeature feature_chkErr = dest.eClass().getEStructuralFeature("chkErr");
		dest.eSet(feature_chkErr, unpackValue_TdlVectorCtxMItem(srv, value.getValues(i++), epackage, getDefault_TdlVectorCtxMItem(srv)));
		EStructuralFeature feature_busErr = dest.eClass().getEStructuralFeature("busErr");
		dest.eSet(feature_busErr, unpackValue_TdlVectorCtxMItem(srv, value.getValues(i++), epackage, getDefault_TdlVectorCtxMItem(srv)));
		return dest;
	}
	// ---------------------------------------------------------------------------
	// RPC.TdlVectorCtxMItem
	// ---------------------------------------------------------------------------
	public static TdlVectorCtxMItem getDefault_TdlVectorCtxMItem(RuntimeService srv) {
		// Fresh item bound to the service; unpackValue_TdlVectorCatchCtxMDlgData creates one for
		// each of its eight slots.
		TdlVectorCtxMItem obj = ArmDriverLibServiceFactory.eINSTANCE.createTdlVectorCtxMItem();
		obj.setService(srv);
		return obj;
	}
	   
	/**
	 * Same two-slot layout as TdlVectorItem: selected at index 0 and enabled at index 1, with a
	 * null value giving an empty Value.
	 */
	public static CSpyRPC.Value packValue_TdlVectorCtxMItem(TdlVectorCtxMItem x) {
		CSpyRPC.Value.Builder builder = CSpyRPC.Value.newBuilder();
		EStructuralFeature feature_selected = x.eClass().getEStructuralFeature("selected");
		Boolean value_selected = (Boolean) x.eGet(feature_selected);
		if (value_selected == null) {
			builder.addValues(CSpyRPC.Value.newBuilder().build());
		} else {
			builder.addValues(packValue_bool((boolean)value_selected));
		}
		EStructuralFeature feature_enabled = x.eClass().getEStructuralFeature("enabled");
		Boolean value_enabled = (Boolean) x.eGet(feature_enabled);
		if (value_enabled == null) {
			builder.addValues(CSpyRPC.Value.newBuilder().build());
		} else {
			builder.addValues(packValue_bool((boolean)value_enabled));
		}
		return builder.build();
	}
	   
	/**
	 * Reads selected from index 0 and enabled from index 1; an empty slot yields false for that
	 * flag.
	 */
	public static TdlVectorCtxMItem unpackValue_TdlVectorCtxMItem(RuntimeService srv, CSpyRPC.Value value, 
		EPackage epackage, TdlVectorCtxMItem dest) {
		int i = 0;
		EStructuralFeature feature_selected = dest.eClass().getEStructuralFeature("selected");
		dest.eSet(feature_selected, unpackValue_bool(srv, value.getValues(i++), epackage, getDefault_bool(srv)));
		EStructuralFeature feature_enabled = dest.eClass().getEStructuralFeature("enabled");
		dest.eSet(feature_enabled, unpackValue_bool(srv, value.getValues(i++), epackage, getDefault_bool(srv)));
		return dest;
	}
	// ---------------------------------------------------------------------------
	// std.string
	// ---------------------------------------------------------------------------
	public static String getDefault_std_string(RuntimeService srv) {
		return "";
	}
	
	public static CSpyRPC.Value packValue_std_string(String x) {
		// Protobuf builders reject null, so x must be non-null; passing null throws
		// NullPointerException.
		return CSpyRPC.Value.newBuilder().setStringValue(x).build();
	}
	
	public static String unpackValue_std_string(RuntimeService srv, CSpyRPC.Value value, EPackage epackage, String dest) {
		// The result comes only from the message's string field; srv, epackage and dest do not
		// affect it.
		return value.getStringValue();
	}
}
