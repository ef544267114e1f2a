package com.sellazo.ide.debugger.driver.ijet;

import com.sellazo.ide.debugger.cspyRPC.proto.CSpyRPC;
import com.sellazo.ide.debugger.rpc.runtime.ICustomTypeConverter;
import com.sellazo.ide.debugger.rpc.runtime.RemoteObjectReferenceTracker;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * This class contains type conversion functions
 * for type conversion between protobuf types and Java EMF types.
 *
 */
public class IjetDriverServiceTypeConv
{
    private static final Map<String, ICustomTypeConverter<?>> customConverters = new HashMap<>();
    
    /**
     * Packs enum value.
     * 
     * @param x value to pack.
     * 
     * @return value
     */
    public static CSpyRPC.Value makeValue(IjetDriverServiceMethod x)
    {
        // The enum goes over as both its int value and its name in one Value. x must be non-null.
        return CSpyRPC.Value.newBuilder().setIntValue(x.getValue()).setStringValue(x.getName()).build();
    }
    
    /**
     * Gets custom type converter with the given C++ type.
     * 
     * @param <T> declared Java type.
     * 
     * @param clazz declared Java class.
     * @param valueType C++ type.
     * 
     * @return always null, this service has no custom type converters.
     */
    private static <T> ICustomTypeConverter<T> getCustomTypeConverter(Class<T> clazz, String valueType)
    {
        // This always returns null whatever the class or type name, so no custom conversion
        // applies to this service's types.
        return null;
    }
    
    /**
     * Get default instance of struct.
     * 
     * @param service services instance to use for remote calls.
     * 
     * @return default instance.
     */
    public static TdJetSWOConfigDlgData getDefault_TdJetSWOConfigDlgData(RuntimeService service)
    {
        // The new instance is bound to service before its fields are used. Its feature values are
        // whatever the factory sets as initial values.
        TdJetSWOConfigDlgData obj = IjetDriverServiceFactory.eINSTANCE.createTdJetSWOConfigDlgData();
        obj.setService(service);
        return obj;
    }
    
    /**
     * Packs struct into protobuf value.
     * 
     * @param x struct instance to pack.
     * 
     * @return protobuf value.
     */
    public static CSpyRPC.Value packValue_TdJetSWOConfigDlgData(TdJetSWOConfigDlgData x)
    {
        CSpyRPC.Value.Builder builder = CSpyRPC.Value.newBuilder();
        
        // Every field adds exactly one entry to the values list, even when it is null, so an
        // entry's position alone tells which field it is. Reordering, adding or removing a block
        // here needs the same change in unpackValue_TdJetSWOConfigDlgData.
        EStructuralFeature feature_swoClockPrescalerDefault = x.eClass().getEStructuralFeature("swoClockPrescalerDefault");
        Integer value_swoClockPrescalerDefault = (Integer) x.eGet(feature_swoClockPrescalerDefault);
        if (value_swoClockPrescalerDefault == null)
        {
            // A null field still takes its slot as an empty Value. On unpack that slot reads as 0,
            // "" or false, so null does not survive a round trip.
            builder.addValues(CSpyRPC.Value.newBuilder().build()); // Null is represented as empty value object
        }
        else
        {
            // The uint32_t value travels in a Java int, so values above 2147483647 show up
            // negative here. For example, 3000000000 is held as -1294967296, with the same 32
            // bits.
            builder.addValues(packValue_uint32_t(value_swoClockPrescalerDefault));
        }

        EStructuralFeature feature_itmLogFile = x.eClass().getEStructuralFeature("itmLogFile");
        String value_itmLogFile = (String) x.eGet(feature_itmLogFile);
        if (value_itmLogFile == null)
        {
            builder.addValues(CSpyRPC.Value.newBuilder().build()); // Null is represented as empty value object
        }
        else
        {
            builder.addValues(packValue_DcString(value_itmLogFile));
        }

        EStructuralFeature feature_itmPortsEnabled = x.eClass().getEStructuralFeature("itmPortsEnabled");
        Integer value_itmPortsEnabled = (Integer) x.eGet(feature_itmPortsEnabled);
        if (value_itmPortsEnabled == null)
        {
            builder.addValues(CSpyRPC.Value.newBuilder().build()); // Null is represented as empty value object
        }
        else
        {
            builder.addValues(packValue_uint32_t(value_itmPortsEnabled));
        }

        EStructuralFeature feature_cpuClockDefault = x.eClass().getEStructuralFeature("cpuClockDefault");
        Integer value_cpuClockDefault = (Integer) x.eGet(feature_cpuClockDefault);
        if (value_cpuClockDefault == null)
        {
            builder.addValues(CSpyRPC.Value.newBuilder().build()); // Null is represented as empty value object
        }
        else
        {
            builder.addValues(packValue_uint32_t(value_cpuClockDefault));
        }

        EStructuralFeature feature_dataLogMode = x.eClass().getEStructuralFeature("dataLogMode");
        Integer value_dataLogMode = (Integer) x.eGet(feature_dataLogMode);
        if (value_dataLogMode == null)
        {
            builder.addValues(CSpyRPC.Value.newBuilder().build()); // Null is represented as empty value object
        }
        else
        {
            builder.addValues(packValue_uint32_t(value_dataLogMode));
        }

        EStructuralFeature feature_featureClientStatusInterruptLog = x.eClass().getEStructuralFeature("featureClientStatusInterruptLog");
        @SuppressWarnings("unchecked")
        List<TdJetSWOConfigDlgData_FeatureClientStatus> value_featureClientStatusInterruptLog = (List<TdJetSWOConfigDlgData_FeatureClientStatus>) x.eGet(feature_featureClientStatusInterruptLog);
        if (value_featureClientStatusInterruptLog == null)
        {
            builder.addValues(CSpyRPC.Value.newBuilder().build()); // Null is represented as empty value object
        }
        else
        {
            // The whole list becomes one entry of this struct's values, so a list of any length,
            // even empty, moves the positions of later fields by exactly one.
            builder.addValues(packValue_TdJetSWOConfigDlgData_FeatureClientStatusVect(value_featureClientStatusInterruptLog));
        }

        EStructuralFeature feature_featureClientStatusDataLog = x.eClass().getEStructuralFeature("featureClientStatusDataLog");
        @SuppressWarnings("unchecked")
        List<TdJetSWOConfigDlgData_FeatureClientStatus> value_featureClientStatusDataLog = (List<TdJetSWOConfigDlgData_FeatureClientStatus>) x.eGet(feature_featureClientStatusDataLog);
        if (value_featureClientStatusDataLog == null)
        {
            builder.addValues(CSpyRPC.Value.newBuilder().build()); // Null is represented as empty value object
        }
        else
        {
            builder.addValues(packValue_TdJetSWOConfigDlgData_FeatureClientStatusVect(value_featureClientStatusDataLog));
        }

        EStructuralFeature feature_itmPortsLogFile = x.eClass().getEStructuralFeature("itmPortsLogFile");
        Integer value_itmPortsLogFile = (Integer) x.eGet(feature_itmPortsLogFile);
        if (value_itmPortsLogFile == null)
        {
            builder.addValues(CSpyRPC.Value.newBuilder().build()); // Null is represented as empty value object
        }
        else
        {
            builder.addValues(packValue_uint32_t(value_itmPortsLogFile));
        }

        EStructuralFeature feature_pcSamplingDivider = x.eClass().getEStructuralFeature("pcSamplingDivider");
        Integer value_pcSamplingDivider = (Integer) x.eGet(feature_pcSamplingDivider);
        if (value_pcSamplingDivider == null)
        {
            builder.addValues(CSpyRPC.Value.newBuilder().build()); // Null is represented as empty value object
        }
        else
        {
            builder.addValues(packValue_uint32_t(value_pcSamplingDivider));
        }

        EStructuralFeature feature_contextHelpTag = x.eClass().getEStructuralFeature("contextHelpTag");
        String value_contextHelpTag = (String) x.eGet(feature_contextHelpTag);
        if (value_contextHelpTag == null)
        {
            builder.addValues(CSpyRPC.Value.newBuilder().build()); // Null is represented as empty value object
        }
        else
        {
            builder.addValues(packValue_DcString(value_contextHelpTag));
        }

        EStructuralFeature feature_swoClockBaseFreq = x.eClass().getEStructuralFeature("swoClockBaseFreq");
        Integer value_swoClockBaseFreq = (Integer) x.eGet(feature_swoClockBaseFreq);
        if (value_swoClockBaseFreq == null)
        {
            builder.addValues(CSpyRPC.Value.newBuilder().build()); // Null is represented as empty value object
        }
        else
        {
            builder.addValues(packValue_uint32_t(value_swoClockBaseFreq));
        }

        EStructuralFeature feature_featureClientStatusPcSampling = x.eClass().getEStructuralFeature("featureClientStatusPcSampling");
        @SuppressWarnings("unchecked")
        List<TdJetSWOConfigDlgData_FeatureClientStatus> value_featureClientStatusPcSampling = (List<TdJetSWOConfigDlgData_FeatureClientStatus>) x.eGet(feature_featureClientStatusPcSampling);
        if (value_featureClientStatusPcSampling == null)
        {
            builder.addValues(CSpyRPC.Value.newBuilder().build()); // Null is represented as empty value object
        }
        else
        {
            builder.addValues(packValue_TdJetSWOConfigDlgData_FeatureClientStatusVect(value_featureClientStatusPcSampling));
        }

        EStructuralFeature feature_swoClockPrescaler = x.eClass().getEStructuralFeature("swoClockPrescaler");
        Integer value_swoClockPrescaler = (Integer) x.eGet(feature_swoClockPrescaler);
        if (value_swoClockPrescaler == null)
        {
            builder.addValues(CSpyRPC.Value.newBuilder().build()); // Null is represented as empty value object
        }
        else
        {
            builder.addValues(packValue_uint32_t(value_swoClockPrescaler));
        }

        EStructuralFeature feature_overrideDefaultClockSettings = x.eClass().getEStructuralFeature("overrideDefaultClockSettings");
        Boolean value_overrideDefaultClockSettings = (Boolean) x.eGet(feature_overrideDefaultClockSettings);
        if (value_overrideDefaultClockSettings == null)
        {
            builder.addValues(CSpyRPC.Value.newBuilder().build()); // Null is represented as empty value object
        }
        else
        {
            builder.addValues(packValue_bool(value_overrideDefaultClockSettings));
        }

        EStructuralFeature feature_itmPortsTermIO = x.eClass().getEStructuralFeature("itmPortsTermIO");
        Integer value_itmPortsTermIO = (Integer) x.eGet(feature_itmPortsTermIO);
        if (value_itmPortsTermIO == null)
        {
            builder.addValues(CSpyRPC.Value.newBuilder().build()); // Null is represented as empty value object
        }
        else
        {
            builder.addValues(packValue_uint32_t(value_itmPortsTermIO));
        }

        EStructuralFeature feature_cpuClock = x.eClass().getEStructuralFeature("cpuClock");
        Integer value_cpuClock = (Integer) x.eGet(feature_cpuClock);
        if (value_cpuClock == null)
        {
            builder.addValues(CSpyRPC.Value.newBuilder().build()); // Null is represented as empty value object
        }
        else
        {
            builder.addValues(packValue_uint32_t(value_cpuClock));
        }

        EStructuralFeature feature_swoBaseFreqIsCpuClock = x.eClass().getEStructuralFeature("swoBaseFreqIsCpuClock");
        Boolean value_swoBaseFreqIsCpuClock = (Boolean) x.eGet(feature_swoBaseFreqIsCpuClock);
        if (value_swoBaseFreqIsCpuClock == null)
        {
            builder.addValues(CSpyRPC.Value.newBuilder().build()); // Null is represented as empty value object
        }
        else
        {
            builder.addValues(packValue_bool(value_swoBaseFreqIsCpuClock));
        }

        return builder.build();
    }
    
    /**
     * Unpacks protobuf value into struct instance.
     * 
     * @param service services instance to use for remote calls.
     * @param value protobuf value to unpack.
     * @param epackage EMF package.
     * @param x existing instance to unpack into.
     * 
     * @return unpacked result.
     */
    public static TdJetSWOConfigDlgData unpackValue_TdJetSWOConfigDlgData(RuntimeService service, CSpyRPC.Value value, EPackage epackage, TdJetSWOConfigDlgData x)
    {
        // The read position starts at the first sub-value and goes up by one per field. The
        // incoming Value must carry at least sixteen entries for this struct.
        int idx = 0;

        EStructuralFeature feature_swoClockPrescalerDefault = x.eClass().getEStructuralFeature("swoClockPrescalerDefault");
        // Fields are read by position, so this index must advance in exactly the order
        // packValue_TdJetSWOConfigDlgData appends them: swoClockPrescalerDefault first and
        // swoBaseFreqIsCpuClock sixteenth. A missing entry makes the protobuf getter throw
        // IndexOutOfBoundsException rather than fall back to a default.
        x.eSet(feature_swoClockPrescalerDefault, unpackValue_uint32_t(service, value.getValues(idx++), epackage, getDefault_uint32_t(service)));

        EStructuralFeature feature_itmLogFile = x.eClass().getEStructuralFeature("itmLogFile");
        x.eSet(feature_itmLogFile, unpackValue_DcString(service, value.getValues(idx++), epackage, getDefault_DcString(service)));

        EStructuralFeature feature_itmPortsEnabled = x.eClass().getEStructuralFeature("itmPortsEnabled");
        x.eSet(feature_itmPortsEnabled, unpackValue_uint32_t(service, value.getValues(idx++), epackage, getDefault_uint32_t(service)));

        EStructuralFeature feature_cpuClockDefault = x.eClass().getEStructuralFeature("cpuClockDefault");
        x.eSet(feature_cpuClockDefault, unpackValue_uint32_t(service, value.getValues(idx++), epackage, getDefault_uint32_t(service)));

        EStructuralFeature feature_dataLogMode = x.eClass().getEStructuralFeature("dataLogMode");
        x.eSet(feature_dataLogMode, unpackValue_uint32_t(service, value.getValues(idx++), epackage, getDefault_uint32_t(service)));

        EStructuralFeature feature_featureClientStatusInterruptLog = x.eClass().getEStructuralFeature("featureClientStatusInterruptLog");
        // A fresh empty list is passed in and filled, so the returned list never shares elements
        // with the list the instance held before.
        x.eSet(feature_featureClientStatusInterruptLog, unpackValue_TdJetSWOConfigDlgData_FeatureClientStatusVect(service, value.getValues(idx++), epackage, getDefault_TdJetSWOConfigDlgData_FeatureClientStatusVect(service)));

        EStructuralFeature feature_featureClientStatusDataLog = x.eClass().getEStructuralFeature("featureClientStatusDataLog");
        x.eSet(feature_featureClientStatusDataLog, unpackValue_TdJetSWOConfigDlgData_FeatureClientStatusVect(service, value.getValues(idx++), epackage, getDefault_TdJetSWOConfigDlgData_FeatureClientStatusVect(service)));

        EStructuralFeature feature_itmPortsLogFile = x.eClass().getEStructuralFeature("itmPortsLogFile");
        x.eSet(feature_itmPortsLogFile, unpackValue_uint32_t(service, value.getValues(idx++), epackage, getDefault_uint32_t(service)));

        EStructuralFeature feature_pcSamplingDivider = x.eClass().getEStructuralFeature("pcSamplingDivider");
        x.eSet(feature_pcSamplingDivider, unpackValue_uint32_t(service, value.getValues(idx++), epackage, getDefault_uint32_t(service)));

        EStructuralFeature feature_contextHelpTag = x.eClass().getEStructuralFeature("contextHelpTag");
        x.eSet(feature_contextHelpTag, unpackValue_DcString(service, value.getValues(idx++), epackage, getDefault_DcString(service)));

        EStructuralFeature feature_swoClockBaseFreq = x.eClass().getEStructuralFeature("swoClockBaseFreq");
        x.eSet(feature_swoClockBaseFreq, unpackValue_uint32_t(service, value.getValues(idx++), epackage, getDefault_uint32_t(service)));

        EStructuralFeature feature_featureClientStatusPcSampling = x.eClass().getEStructuralFeature("featureClientStatusPcSampling");
        x.eSet(feature_featureClientStatusPcSampling, unpackValue_TdJetSWOConfigDlgData_FeatureClientStatusVect(service, value.getValues(idx++), epackage, getDefault_TdJetSWOConfigDlgData_FeatureClientStatusVect(service)));

        EStructuralFeature feature_swoClockPrescaler = x.eClass().getEStructuralFeature("swoClockPrescaler");
        x.eSet(feature_swoClockPrescaler, unpackValue_uint32_t(service, value.getValues(idx++), epackage, getDefault_uint32_t(service)));

        EStructuralFeature feature_overrideDefaultClockSettings = x.eClass().getEStructuralFeature("overrideDefaultClockSettings");
        x.eSet(feature_overrideDefaultClockSettings, unpackValue_bool(service, value.getValues(idx++), epackage, getDefault_bool(service)));

        EStructuralFeature feature_itmPortsTermIO = x.eClass().getEStructuralFeature("itmPortsTermIO");
        x.eSet(feature_itmPortsTermIO, unpackValue_uint32_t(service, value.getValues(idx++), epackage, getDefault_uint32_t(service)));

        EStructuralFeature feature_cpuClock = x.eClass().getEStructuralFeature("cpuClock");
        x.eSet(feature_cpuClock, unpackValue_uint32_t(service, value.getValues(idx++), epackage, getDefault_uint32_t(service)));

        EStructuralFeature feature_swoBaseFreqIsCpuClock = x.eClass().getEStructuralFeature("swoBaseFreqIsCpuClock");
        x.eSet(feature_swoBaseFreqIsCpuClock, unpackValue_bool(service, value.getValues(idx++), epackage, getDefault_bool(service)));

        return x;
    }
    
    /**
     * Get default value for basic type uint32_t.
     * 
     * @param service services instance to use for remote calls.
     * 
     * @return default value.
     */
    public static int getDefault_uint32_t(RuntimeService service)
    {
        // 0 is the starting value handed to unpackValue_uint32_t. That method ignores it and reads
        // the value from the message.
        return 0;
    }
    
    /**
     * Packs int into protobuf value.
     * 
     * @param x value to pack.
     * 
     * @return protobuf value.
     */
    public static CSpyRPC.Value packValue_uint32_t(int x)
    {
        return CSpyRPC.Value.newBuilder().setIntValue(x).build();
    }
    
    /**
     * Unpacks protobuf value into int.
     * 
     * @param service services instance to use for remote calls.
     * @param value protobuf value to unpack.
     * @param epackage EMF package.
     * @param x existing instance to unpack into.
     * 
     * @return unpacked result.
     */
    public static int unpackValue_uint32_t(RuntimeService service, CSpyRPC.Value value, EPackage epackage, int x)
    {
        // x is ignored; the result comes only from the int field of value, and an unset field
        // reads as 0.
        return value.getIntValue();
    }
    
    /**
     * Get default value for basic type DcString.
     * 
     * @param service services instance to use for remote calls.
     * 
     * @return default value.
     */
    public static String getDefault_DcString(RuntimeService service)
    {
        // "" is the starting value for DcString; the unpacker ignores it.
        return "";
    }
    
    /**
     * Packs String into protobuf value.
     * 
     * @param x value to pack.
     * 
     * @return protobuf value.
     */
    public static CSpyRPC.Value packValue_DcString(String x)
    {
        return CSpyRPC.Value.newBuilder().setStringValue(x).build();
    }
    
    /**
     * Demarshals DcString from protobuf value.
     * 
     * @param service services instance to use for remote calls.
     * @param value protobuf value to unpack.
     * @param epackage EMF package.
     * @param x existing instance to unpack into.
     * 
     * @return unpacked result.
     */
    public static String unpackValue_DcString(RuntimeService service, CSpyRPC.Value value, EPackage epackage, String x)
    {
        // An unset string field reads as "", so a string packed as null comes back as "" and not
        // null.
        return value.getStringValue();
    }
    
    /**
     * Get default value for basic type std::string.
     * 
     * @param service services instance to use for remote calls.
     * 
     * @return default value.
     */
    public static String getDefault_std_string(RuntimeService service)
    {
        return "";
    }
    
    /**
     * Packs String into protobuf value.
     * 
     * @param x value to pack.
     * 
     * @return protobuf value.
     */
    public static CSpyRPC.Value packValue_std_string(String x)
    {
        return CSpyRPC.Value.newBuilder().setStringValue(x).build();
    }
    
    /**
     * Demarshals std::string from protobuf value.
     * 
     * @param service services instance to use for remote calls.
     * @param value protobuf value to unpack.
     * @param epackage EMF package.
     * @param x existing instance to unpack into.
     * 
     * @return unpacked result.
     */
    public static String unpackValue_std_string(RuntimeService service, CSpyRPC.Value value, EPackage epackage, String x)
    {
        return value.getStringValue();
    }
    
    /**
     * Get default instance of container std::vector<TdJetSWOConfigDlgData::FeatureClientStatus>.
     * 
     * @param service services instance to use for remote calls.
     * 
     * @return default instance.
     */
    public static List<TdJetSWOConfigDlgData_FeatureClientStatus> getDefault_TdJetSWOConfigDlgData_FeatureClientStatusVect(RuntimeService service)
    {
        // A new mutable list is made on every call, because the unpacker clears and fills the list
        // it is given.
        return new ArrayList<TdJetSWOConfigDlgData_FeatureClientStatus>();
    }
    
    /**
     * Packs container std::vector<TdJetSWOConfigDlgData::FeatureClientStatus> into protobuf value.
     * 
     * @param x container to pack.
     * 
     * @return protobuf value.
     */
    public static CSpyRPC.Value packValue_TdJetSWOConfigDlgData_FeatureClientStatusVect(List<TdJetSWOConfigDlgData_FeatureClientStatus> x)
    {
        CSpyRPC.Value.Builder builder = CSpyRPC.Value.newBuilder();
        // Each element takes one slot, in list order, so the indexes match on both sides. An empty
        // list packs to a Value with no sub-values.
        for (TdJetSWOConfigDlgData_FeatureClientStatus elem : x)
        {
            if (elem == null)
            {
                // A null element keeps its place in the sequence, so the elements after it keep
                // their indexes.
                builder.addValues(CSpyRPC.Value.newBuilder().build()); // Null is represented as empty value object
            }
            else
            {
                builder.addValues(packValue_TdJetSWOConfigDlgData_FeatureClientStatus(elem));
            }
        }
        return builder.build();
    }
    
    /**
     * Unpacks protobuf value into container std::vector<TdJetSWOConfigDlgData::FeatureClientStatus>.
     * 
     * @param service services instance to use for remote calls.
     * @param value protobuf value to unpack.
     * @param epackage EMF package.
     * @param x existing instance to unpack into.
     * 
     * @return unpacked result.
     */
    public static List<TdJetSWOConfigDlgData_FeatureClientStatus> unpackValue_TdJetSWOConfigDlgData_FeatureClientStatusVect(RuntimeService service, CSpyRPC.Value value, EPackage epackage, List<TdJetSWOConfigDlgData_FeatureClientStatus> x)
    {
        // The given list is cleared first, so its old contents are dropped and not merged. The
        // same list object is returned, filled in the order of the incoming values.
        x.clear();
        for (CSpyRPC.Value elem : value.getValuesList())
        {
            // Each element gets a new default instance bound to service, so no element object is
            // reused across calls.
            x.add(unpackValue_TdJetSWOConfigDlgData_FeatureClientStatus(service, elem, epackage, getDefault_TdJetSWOConfigDlgData_FeatureClientStatus(service)));
        }
        return x;
    }
    
    /**
     * Get default instance of struct.
     * 
     * @param service services instance to use for remote calls.
     * 
     * @return default instance.
     */
    public static TdJetSWOConfigDlgData_FeatureClientStatus getDefault_TdJetSWOConfigDlgData_FeatureClientStatus(RuntimeService service)
    {
        // Each element gets its own instance bound to service, so no two elements share one
        // object.
        TdJetSWOConfigDlgData_FeatureClientStatus obj = IjetDriverServiceFactory.eINSTANCE.createTdJetSWOConfigDlgData_FeatureClientStatus();
        obj.setService(service);
        return obj;
    }
    
    /**
     * Packs struct into protobuf value.
     * 
     * @param x struct instance to pack.
     * 
     * @return protobuf value.
     */
    public static CSpyRPC.Value packValue_TdJetSWOConfigDlgData_FeatureClientStatus(TdJetSWOConfigDlgData_FeatureClientStatus x)
    {
        CSpyRPC.Value.Builder builder = CSpyRPC.Value.newBuilder();
        
        // Positions here are isEnabled, then description, then id.
        // unpackValue_TdJetSWOConfigDlgData_FeatureClientStatus reads them in that same order.
        EStructuralFeature feature_isEnabled = x.eClass().getEStructuralFeature("isEnabled");
        Boolean value_isEnabled = (Boolean) x.eGet(feature_isEnabled);
        if (value_isEnabled == null)
        {
            builder.addValues(CSpyRPC.Value.newBuilder().build()); // Null is represented as empty value object
        }
        else
        {
            builder.addValues(packValue_bool(value_isEnabled));
        }

        EStructuralFeature feature_description = x.eClass().getEStructuralFeature("description");
        String value_description = (String) x.eGet(feature_description);
        if (value_description == null)
        {
            builder.addValues(CSpyRPC.Value.newBuilder().build()); // Null is represented as empty value object
        }
        else
        {
            builder.addValues(packValue_DcString(value_description));
        }

        EStructuralFeature feature_id = x.eClass().getEStructuralFeature("id");
        String value_id = (String) x.eGet(feature_id);
        if (value_id == null)
        {
            builder.addValues(CSpyRPC.Value.newBuilder().build()); // Null is represented as empty value object
        }
        else
        {
            builder.addValues(packValue_DcString(value_id));
        }

        return builder.build();
    }
    
    /**
     * Unpacks protobuf value into struct instance.
     * 
     * @param service services instance to use for remote calls.
     * @param value protobuf value to unpack.
     * @param epackage EMF package.
     * @param x existing instance to unpack into.
     * 
     * @return unpacked result.
     */
    public static TdJetSWOConfigDlgData_FeatureClientStatus unpackValue_TdJetSWOConfigDlgData_FeatureClientStatus(RuntimeService service, CSpyRPC.Value value, EPackage epackage, TdJetSWOConfigDlgData_FeatureClientStatus x)
    {
        // The three reads below must keep the order isEnabled, description, id, matching the pack
        // side. A Value with fewer than three entries makes the getter throw.
        int idx = 0;

        EStructuralFeature feature_isEnabled = x.eClass().getEStructuralFeature("isEnabled");
        x.eSet(feature_isEnabled, unpackValue_bool(service, value.getValues(idx++), epackage, getDefault_bool(service)));

        EStructuralFeature feature_description = x.eClass().getEStructuralFeature("description");
        x.eSet(feature_description, unpackValue_DcString(service, value.getValues(idx++), epackage, getDefault_DcString(service)));

        EStructuralFeature feature_id = x.eClass().getEStructuralFeature("id");
        x.eSet(feature_id, unpackValue_DcString(service, value.getValues(idx++), epackage, getDefault_DcString(service)));

        return x;
    }
    
    /**
     * Get default value for basic type bool.
     * 
     * @param service services instance to use for remote calls.
     * 
     * @return default value.
     */
    public static boolean getDefault_bool(RuntimeService service)
    {
        // false is the starting value for bool; the unpacker ignores it.
        return false;
    }
    
    /**
     * Packs bool into protobuf value.
     * 
     * @param x value to pack.
     * 
     * @return protobuf value.
     */
    public static CSpyRPC.Value packValue_bool(boolean x)
    {
        return CSpyRPC.Value.newBuilder().setBoolValue(x).build();
    }
    
    /**
     * Unpacks protobuf value into bool.
     * 
     * @param service services instance to use for remote calls.
     * @param value protobuf value to unpack.
     * @param epackage EMF package.
     * @param x existing instance to unpack into.
     * 
     * @return unpacked result.
     */
    public static boolean unpackValue_bool(RuntimeService service, CSpyRPC.Value value, EPackage epackage, boolean x)
    {
        // An unset bool field reads as false, so a Boolean packed as null comes back false.
        return value.getBoolValue();
    }
    
    /**
     * Get default instance of container std::vector<TdJetSWOConfigDlgData_FeatureClientStatus>.
     * 
     * @param service services instance to use for remote calls.
     * 
     * @return default instance.
     */
    public static List<TdJetSWOConfigDlgData_FeatureClientStatus> getDefault_std_vectorL_TdJetSWOConfigDlgData_FeatureClientStatus_R(RuntimeService service)
    {
        return new ArrayList<TdJetSWOConfigDlgData_FeatureClientStatus>();
    }
    
    /**
     * Packs container std::vector<TdJetSWOConfigDlgData_FeatureClientStatus> into protobuf value.
     * 
     * @param x container to pack.
     * 
     * @return protobuf value.
     */
    public static CSpyRPC.Value packValue_std_vectorL_TdJetSWOConfigDlgData_FeatureClientStatus_R(List<TdJetSWOConfigDlgData_FeatureClientStatus> x)
    {
        CSpyRPC.Value.Builder builder = CSpyRPC.Value.newBuilder();
        // This packs the same element type as
        // packValue_TdJetSWOConfigDlgData_FeatureClientStatusVect, with the same
        // one-slot-per-element rule.
        for (TdJetSWOConfigDlgData_FeatureClientStatus elem : x)
        {
            if (elem == null)
            {
                builder.addValues(CSpyRPC.Value.newBuilder().build()); // Null is represented as empty value object
            }
            else
            {
                builder.addValues(packValue_TdJetSWOConfigDlgData_FeatureClientStatus(elem));
            }
        }
        return builder.build();
    }
    
    /**
     * Unpacks protobuf value into container std::vector<TdJetSWOConfigDlgData_FeatureClientStatus>.
     * 
     * @param service services instance to use for remote calls.
     * @param value protobuf value to unpack.
     * @param epackage EMF package.
     * @param x existing instance to unpack into.
     * 
     * @return unpacked result.
     */
    public static List<TdJetSWOConfigDlgData_FeatureClientStatus> unpackValue_std_vectorL_TdJetSWOConfigDlgData_FeatureClientStatus_R(RuntimeService service, CSpyRPC.Value value, EPackage epackage, List<TdJetSWOConfigDlgData_FeatureClientStatus> x)
    {
        // Like the other container unpackers, this replaces the list contents instead of appending
        // to them.
        x.clear();
        for (CSpyRPC.Value elem : value.getValuesList())
        {
            x.add(unpackValue_TdJetSWOConfigDlgData_FeatureClientStatus(service, elem, epackage, getDefault_TdJetSWOConfigDlgData_FeatureClientStatus(service)));
        }
        return x;
    }
    
    /**
     * Get default instance of struct.
     * 
     * @param service services instance to use for remote calls.
     * 
     * @return default instance.
     */
    public static TdJetSWOTraceWinSetupDlgData getDefault_TdJetSWOTraceWinSetupDlgData(RuntimeService service)
    {
        TdJetSWOTraceWinSetupDlgData obj = IjetDriverServiceFactory.eINSTANCE.createTdJetSWOTraceWinSetupDlgData();
        obj.setService(service);
        return obj;
    }
    
    /**
     * Packs struct into protobuf value.
     * 
     * @param x struct instance to pack.
     * 
     * @return protobuf value.
     */
    public static CSpyRPC.Value packValue_TdJetSWOTraceWinSetupDlgData(TdJetSWOTraceWinSetupDlgData x)
    {
        CSpyRPC.Value.Builder builder = CSpyRPC.Value.newBuilder();
        
        // The eight event flags are packed in this fixed order: eventEXC, itmLog, pcSampling,
        // interruptLog, eventFOLD, eventSLEEP, eventCPI, eventLSU. The unpack side must read them
        // in that order.
        EStructuralFeature feature_eventEXC = x.eClass().getEStructuralFeature("eventEXC");
        Boolean value_eventEXC = (Boolean) x.eGet(feature_eventEXC);
        if (value_eventEXC == null)
        {
            builder.addValues(CSpyRPC.Value.newBuilder().build()); // Null is represented as empty value object
        }
        else
        {
            builder.addValues(packValue_bool(value_eventEXC));
        }

        EStructuralFeature feature_itmLog = x.eClass().getEStructuralFeature("itmLog");
        Boolean value_itmLog = (Boolean) x.eGet(feature_itmLog);
        if (value_itmLog == null)
        {
            builder.addValues(CSpyRPC.Value.newBuilder().build()); // Null is represented as empty value object
        }
        else
        {
            builder.addValues(packValue_bool(value_itmLog));
        }

        EStructuralFeature feature_pcSampling = x.eClass().getEStructuralFeature("pcSampling");
        Boolean value_pcSampling = (Boolean) x.eGet(feature_pcSampling);
        if (value_pcSampling == null)
        {
            builder.addValues(CSpyRPC.Value.newBuilder().build()); // Null is represented as empty value object
        }
        else
        {
            builder.addValues(packValue_bool(value_pcSampling));
        }

        EStructuralFeature feature_interruptLog = x.eClass().getEStructuralFeature("interruptLog");
        Boolean value_interruptLog = (Boolean) x.eGet(feature_interruptLog);
        if (value_interruptLog == null)
        {
            builder.addValues(CSpyRPC.Value.newBuilder().build()); // Null is represented as empty value object
        }
        else
        {
            builder.addValues(packValue_bool(value_interruptLog));
        }

        EStructuralFeature feature_eventFOLD = x.eClass().getEStructuralFeature("eventFOLD");
        Boolean value_eventFOLD = (Boolean) x.eGet(feature_eventFOLD);
        if (value_eventFOLD == null)
        {
            builder.addValues(CSpyRPC.Value.newBuilder().build()); // Null is represented as empty value object
        }
        else
        {
            builder.addValues(packValue_bool(value_eventFOLD));
        }

        EStructuralFeature feature_eventSLEEP = x.eClass().getEStructuralFeature("eventSLEEP");
        Boolean value_eventSLEEP = (Boolean) x.eGet(feature_eventSLEEP);
        if (value_eventSLEEP == null)
        {
            builder.addValues(CSpyRPC.Value.newBuilder().build()); // Null is represented as empty value object
        }
        else
        {
            builder.addValues(packValue_bool(value_eventSLEEP));
        }

        EStructuralFeature feature_eventCPI = x.eClass().getEStructuralFeature("eventCPI");
        Boolean value_eventCPI = (Boolean) x.eGet(feature_eventCPI);
        if (value_eventCPI == null)
        {
            builder.addValues(CSpyRPC.Value.newBuilder().build()); // Null is represented as empty value object
        }
        else
        {
            builder.addValues(packValue_bool(value_eventCPI));
        }

        EStructuralFeature feature_eventLSU = x.eClass().getEStructuralFeature("eventLSU");
        Boolean value_eventLSU = (Boolean) x.eGet(feature_eventLSU);
        if (value_eventLSU == null)
        {
            builder.addValues(CSpyRPC.Value.newBuilder().build()); // Null is represented as empty value object
        }
        else
        {
            builder.addValues(packValue_bool(value_eventLSU));
        }

        return builder.build();
    }
    
    /**
     * Unpacks protobuf value into struct instance.
     * 
     * @param service services instance to use for remote calls.
     * @param value protobuf value to unpack.
     * @param epackage EMF package.
     * @param x existing instance to unpack into.
     * 
     * @return unpacked result.
     */
    public static TdJetSWOTraceWinSetupDlgData unpackValue_TdJetSWOTraceWinSetupDlgData(RuntimeService service, CSpyRPC.Value value, EPackage epackage, TdJetSWOTraceWinSetupDlgData x)
    {
        // This reads eight bool slots in the order they were packed. Missing slots throw, and
        // absent bools read as false.
        int idx = 0;

        EStructuralFeature feature_eventEXC = x.eClass().getEStructuralFeature("eventEXC");
        x.eSet(feature_eventEXC, unpackValue_bool(service, value.getValues(idx++), epackage, getDefault_bool(service)));

        EStructuralFeature feature_itmLog = x.eClass().getEStructuralFeature("itmLog");
        x.eSet(feature_itmLog, unpackValue_bool(service, value.getValues(idx++), epackage, getDefault_bool(service)));

        EStructuralFeature feature_pcSampling = x.eClass().getEStructuralFeature("pcSampling");
        x.eSet(feature_pcSampling, unpackValue_bool(service, value.getValues(idx++), epackage, getDefault_bool(service)));

        EStructuralFeature feature_interruptLog = x.eClass().getEStructuralFeature("interruptLog");
        x.eSet(feature_interruptLog, unpackValue_bool(service, value.getValues(idx++), epackage, getDefault_bool(service)));

        EStructuralFeature feature_eventFOLD = x.eClass().getEStructuralFeature("eventFOLD");
        x.eSet(feature_eventFOLD, unpackValue_bool(service, value.getValues(idx++), epackage, getDefault_bool(service)));

        EStructuralFeature feature_eventSLEEP = x.eClass().getEStructuralFeature("eventSLEEP");
        x.eSet(feature_eventSLEEP, unpackValue_bool(service, value.getValues(idx++), epackage, getDefault_bool(service)));

        EStructuralFeature feature_eventCPI = x.eClass().getEStructuralFeature("eventCPI");
        x.eSet(feature_eventCPI, unpackValue_bool(service, value.getValues(idx++), epackage, getDefault_bool(service)));

        EStructuralFeature feature_eventLSU = x.eClass().getEStructuralFeature("eventLSU");
        x.eSet(feature_eventLSU, unpackValue_bool(service, value.getValues(idx++), epackage, getDefault_bool(service)));

        return x;
    }
    
    /**
     * Get default instance of struct.
     * 
     * @param service services instance to use for remote calls.
     * 
     * @return default instance.
     */
    public static TdJetETMTraceSetupDlgData getDefault_TdJetETMTraceSetupDlgData(RuntimeService service)
    {
        TdJetETMTraceSetupDlgData obj = IjetDriverServiceFactory.eINSTANCE.createTdJetETMTraceSetupDlgData();
        obj.setService(service);
        return obj;
    }
    
    /**
     * Packs struct into protobuf value.
     * 
     * @param x struct instance to pack.
     * 
     * @return protobuf value.
     */
    public static CSpyRPC.Value packValue_TdJetETMTraceSetupDlgData(TdJetETMTraceSetupDlgData x)
    {
        CSpyRPC.Value.Builder builder = CSpyRPC.Value.newBuilder();
        
        // This struct has fifteen positional slots. Two of them, supportedModes and
        // supportedWidths, are nested lists, and portMode is an enum packed as both its int value
        // and its name.
        EStructuralFeature feature_stopOnFull = x.eClass().getEStructuralFeature("stopOnFull");
        Boolean value_stopOnFull = (Boolean) x.eGet(feature_stopOnFull);
        if (value_stopOnFull == null)
        {
            builder.addValues(CSpyRPC.Value.newBuilder().build()); // Null is represented as empty value object
        }
        else
        {
            builder.addValues(packValue_bool(value_stopOnFull));
        }

        EStructuralFeature feature_etmStatusPort = x.eClass().getEStructuralFeature("etmStatusPort");
        Integer value_etmStatusPort = (Integer) x.eGet(feature_etmStatusPort);
        if (value_etmStatusPort == null)
        {
            builder.addValues(CSpyRPC.Value.newBuilder().build()); // Null is represented as empty value object
        }
        else
        {
            // etmStatusPort and portWidth go through packValue_int, not packValue_uint32_t. Both
            // set the same int field, so the choice affects the matching unpack call only by name.
            builder.addValues(packValue_int(value_etmStatusPort));
        }

        EStructuralFeature feature_portWidth = x.eClass().getEStructuralFeature("portWidth");
        Integer value_portWidth = (Integer) x.eGet(feature_portWidth);
        if (value_portWidth == null)
        {
            builder.addValues(CSpyRPC.Value.newBuilder().build()); // Null is represented as empty value object
        }
        else
        {
            builder.addValues(packValue_int(value_portWidth));
        }

        EStructuralFeature feature_stallCPU = x.eClass().getEStructuralFeature("stallCPU");
        Boolean value_stallCPU = (Boolean) x.eGet(feature_stallCPU);
        if (value_stallCPU == null)
        {
            builder.addValues(CSpyRPC.Value.newBuilder().build()); // Null is represented as empty value object
        }
        else
        {
            builder.addValues(packValue_bool(value_stallCPU));
        }

        EStructuralFeature feature_preferETB = x.eClass().getEStructuralFeature("preferETB");
        Boolean value_preferETB = (Boolean) x.eGet(feature_preferETB);
        if (value_preferETB == null)
        {
            builder.addValues(CSpyRPC.Value.newBuilder().build()); // Null is represented as empty value object
        }
        else
        {
            builder.addValues(packValue_bool(value_preferETB));
        }

        EStructuralFeature feature_portMode = x.eClass().getEStructuralFeature("portMode");
        TdJetETMPortMode value_portMode = (TdJetETMPortMode) x.eGet(feature_portMode);
        if (value_portMode == null)
        {
            builder.addValues(CSpyRPC.Value.newBuilder().build()); // Null is represented as empty value object
        }
        else
        {
            // The enum is packed as its int value plus its literal name, but unpacking looks the
            // literal up by the int value alone. The name is carried but never read back here.
            builder.addValues(packValue_TdJetETMPortMode(value_portMode));
        }

        EStructuralFeature feature_captureDataAddresses = x.eClass().getEStructuralFeature("captureDataAddresses");
        Boolean value_captureDataAddresses = (Boolean) x.eGet(feature_captureDataAddresses);
        if (value_captureDataAddresses == null)
        {
            builder.addValues(CSpyRPC.Value.newBuilder().build()); // Null is represented as empty value object
        }
        else
        {
            builder.addValues(packValue_bool(value_captureDataAddresses));
        }

        EStructuralFeature feature_captureDataValues = x.eClass().getEStructuralFeature("captureDataValues");
        Boolean value_captureDataValues = (Boolean) x.eGet(feature_captureDataValues);
        if (value_captureDataValues == null)
        {
            builder.addValues(CSpyRPC.Value.newBuilder().build()); // Null is represented as empty value object
        }
        else
        {
            builder.addValues(packValue_bool(value_captureDataValues));
        }

        EStructuralFeature feature_noPCCapture = x.eClass().getEStructuralFeature("noPCCapture");
        Boolean value_noPCCapture = (Boolean) x.eGet(feature_noPCCapture);
        if (value_noPCCapture == null)
        {
            builder.addValues(CSpyRPC.Value.newBuilder().build()); // Null is represented as empty value object
        }
        else
        {
            builder.addValues(packValue_bool(value_noPCCapture));
        }

        EStructuralFeature feature_dataFirst = x.eClass().getEStructuralFeature("dataFirst");
        Integer value_dataFirst = (Integer) x.eGet(feature_dataFirst);
        if (value_dataFirst == null)
        {
            builder.addValues(CSpyRPC.Value.newBuilder().build()); // Null is represented as empty value object
        }
        else
        {
            // dataFirst and dataLast are uint32_t, so addresses at or above 0x80000000 are held as
            // negative Java ints. For example, 0x80000000 is held as -2147483648.
            builder.addValues(packValue_uint32_t(value_dataFirst));
        }

        EStructuralFeature feature_supportedModes = x.eClass().getEStructuralFeature("supportedModes");
        @SuppressWarnings("unchecked")
        List<TdJetETMTraceSetupDlgData_Mode> value_supportedModes = (List<TdJetETMTraceSetupDlgData_Mode>) x.eGet(feature_supportedModes);
        if (value_supportedModes == null)
        {
            builder.addValues(CSpyRPC.Value.newBuilder().build()); // Null is represented as empty value object
        }
        else
        {
            // The modes list becomes one slot holding one sub-value per mode. Each mode in turn
            // holds two sub-values: name, then mode.
            builder.addValues(packValue_std_vectorL_TdJetETMTraceSetupDlgData_Mode_R(value_supportedModes));
        }

        EStructuralFeature feature_captureDataRange = x.eClass().getEStructuralFeature("captureDataRange");
        Boolean value_captureDataRange = (Boolean) x.eGet(feature_captureDataRange);
        if (value_captureDataRange == null)
        {
            builder.addValues(CSpyRPC.Value.newBuilder().build()); // Null is represented as empty value object
        }
        else
        {
            builder.addValues(packValue_bool(value_captureDataRange));
        }

        EStructuralFeature feature_dataLast = x.eClass().getEStructuralFeature("dataLast");
        Integer value_dataLast = (Integer) x.eGet(feature_dataLast);
        if (value_dataLast == null)
        {
            builder.addValues(CSpyRPC.Value.newBuilder().build()); // Null is represented as empty value object
        }
        else
        {
            builder.addValues(packValue_uint32_t(value_dataLast));
        }

        EStructuralFeature feature_supportsDataTrace = x.eClass().getEStructuralFeature("supportsDataTrace");
        Boolean value_supportsDataTrace = (Boolean) x.eGet(feature_supportsDataTrace);
        if (value_supportsDataTrace == null)
        {
            builder.addValues(CSpyRPC.Value.newBuilder().build()); // Null is represented as empty value object
        }
        else
        {
            builder.addValues(packValue_bool(value_supportsDataTrace));
        }

        EStructuralFeature feature_supportedWidths = x.eClass().getEStructuralFeature("supportedWidths");
        @SuppressWarnings("unchecked")
        List<TdJetETMTraceSetupDlgData_Width> value_supportedWidths = (List<TdJetETMTraceSetupDlgData_Width>) x.eGet(feature_supportedWidths);
        if (value_supportedWidths == null)
        {
            builder.addValues(CSpyRPC.Value.newBuilder().build()); // Null is represented as empty value object
        }
        else
        {
            builder.addValues(packValue_std_vectorL_TdJetETMTraceSetupDlgData_Width_R(value_supportedWidths));
        }

        return builder.build();
    }
    
    /**
     * Unpacks protobuf value into struct instance.
     * 
     * @param service services instance to use for remote calls.
     * @param value protobuf value to unpack.
     * @param epackage EMF package.
     * @param x existing instance to unpack into.
     * 
     * @return unpacked result.
     */
    public static TdJetETMTraceSetupDlgData unpackValue_TdJetETMTraceSetupDlgData(RuntimeService service, CSpyRPC.Value value, EPackage epackage, TdJetETMTraceSetupDlgData x)
    {
        // This reads fifteen slots in pack order: stopOnFull, etmStatusPort, portWidth, stallCPU,
        // preferETB, portMode, captureDataAddresses, captureDataValues, noPCCapture, dataFirst,
        // supportedModes, captureDataRange, dataLast, supportsDataTrace, supportedWidths.
        int idx = 0;

        EStructuralFeature feature_stopOnFull = x.eClass().getEStructuralFeature("stopOnFull");
        x.eSet(feature_stopOnFull, unpackValue_bool(service, value.getValues(idx++), epackage, getDefault_bool(service)));

        EStructuralFeature feature_etmStatusPort = x.eClass().getEStructuralFeature("etmStatusPort");
        x.eSet(feature_etmStatusPort, unpackValue_int(service, value.getValues(idx++), epackage, getDefault_int(service)));

        EStructuralFeature feature_portWidth = x.eClass().getEStructuralFeature("portWidth");
        x.eSet(feature_portWidth, unpackValue_int(service, value.getValues(idx++), epackage, getDefault_int(service)));

        EStructuralFeature feature_stallCPU = x.eClass().getEStructuralFeature("stallCPU");
        x.eSet(feature_stallCPU, unpackValue_bool(service, value.getValues(idx++), epackage, getDefault_bool(service)));

        EStructuralFeature feature_preferETB = x.eClass().getEStructuralFeature("preferETB");
        x.eSet(feature_preferETB, unpackValue_bool(service, value.getValues(idx++), epackage, getDefault_bool(service)));

        EStructuralFeature feature_portMode = x.eClass().getEStructuralFeature("portMode");
        // The enum is resolved through epackage, so the caller must pass the package that declares
        // TdJetETMPortMode. A portMode packed as null arrives as int 0 and is looked up as the
        // literal with value 0.
        x.eSet(feature_portMode, unpackValue_TdJetETMPortMode(service, value.getValues(idx++), epackage, getDefault_TdJetETMPortMode(service)));

        EStructuralFeature feature_captureDataAddresses = x.eClass().getEStructuralFeature("captureDataAddresses");
        x.eSet(feature_captureDataAddresses, unpackValue_bool(service, value.getValues(idx++), epackage, getDefault_bool(service)));

        EStructuralFeature feature_captureDataValues = x.eClass().getEStructuralFeature("captureDataValues");
        x.eSet(feature_captureDataValues, unpackValue_bool(service, value.getValues(idx++), epackage, getDefault_bool(service)));

        EStructuralFeature feature_noPCCapture = x.eClass().getEStructuralFeature("noPCCapture");
        x.eSet(feature_noPCCapture, unpackValue_bool(service, value.getValues(idx++), epackage, getDefault_bool(service)));

        EStructuralFeature feature_dataFirst = x.eClass().getEStructuralFeature("dataFirst");
        x.eSet(feature_dataFirst, unpackValue_uint32_t(service, value.getValues(idx++), epackage, getDefault_uint32_t(service)));

        EStructuralFeature feature_supportedModes = x.eClass().getEStructuralFeature("supportedModes");
        // The list read here replaces the current supportedModes contents through eSet with a
        // newly built list.
        x.eSet(feature_supportedModes, unpackValue_std_vectorL_TdJetETMTraceSetupDlgData_Mode_R(service, value.getValues(idx++), epackage, getDefault_std_vectorL_TdJetETMTraceSetupDlgData_Mode_R(service)));

        EStructuralFeature feature_captureDataRange = x.eClass().getEStructuralFeature("captureDataRange");
        x.eSet(feature_captureDataRange, unpackValue_bool(service, value.getValues(idx++), epackage, getDefault_bool(service)));

        EStructuralFeature feature_dataLast = x.eClass().getEStructuralFeature("dataLast");
        x.eSet(feature_dataLast, unpackValue_uint32_t(service, value.getValues(idx++), epackage, getDefault_uint32_t(service)));

        EStructuralFeature feature_supportsDataTrace = x.eClass().getEStructuralFeature("supportsDataTrace");
        x.eSet(feature_supportsDataTrace, unpackValue_bool(service, value.getValues(idx++), epackage, getDefault_bool(service)));

        EStructuralFeature feature_supportedWidths = x.eClass().getEStructuralFeature("supportedWidths");
        x.eSet(feature_supportedWidths, unpackValue_std_vectorL_TdJetETMTraceSetupDlgData_Width_R(service, value.getValues(idx++), epackage, getDefault_std_vectorL_TdJetETMTraceSetupDlgData_Width_R(service)));

        return x;
    }
    
    /**
     * Get default value for basic type int.
     * 
     * @param service services instance to use for remote calls.
     * 
     * @return default value.
     */
    public static int getDefault_int(RuntimeService service)
    {
        // 0 is the starting value for int; unpackValue_int ignores it.
        return 0;
    }
    
    /**
     * Packs int into protobuf value.
     * 
     * @param x value to pack.
     * 
     * @return protobuf value.
     */
    public static CSpyRPC.Value packValue_int(int x)
    {
        return CSpyRPC.Value.newBuilder().setIntValue(x).build();
    }
    
    /**
     * Unpacks protobuf value into int.
     * 
     * @param service services instance to use for remote calls.
     * @param value protobuf value to unpack.
     * @param epackage EMF package.
     * @param x existing instance to unpack into.
     * 
     * @return unpacked result.
     */
    public static int unpackValue_int(RuntimeService service, CSpyRPC.Value value, EPackage epackage, int x)
    {
        return value.getIntValue();
    }
    
    /**
     * Get default instance of callback.
     * 
     * @param service services instance to use for remote calls.
     * 
     * @return default instance.
     */
    public static TdJetETMSetupCallback getDefault_TdJetETMSetupCallback(RuntimeService service)
    {
        // The callback starts unbound to a remote object until unpackValue_TdJetETMSetupCallback
        // sets its id.
        TdJetETMSetupCallback obj = IjetDriverServiceFactory.eINSTANCE.createTdJetETMSetupCallback();
        obj.setService(service);
        return obj;
    }
    
    /**
     * Packs callback into protobuf value.
     * 
     * @param x callback instance to pack.
     * 
     * @return protobuf value.
     */
    public static CSpyRPC.Value packValue_TdJetETMSetupCallback(TdJetETMSetupCallback x)
    {
        // A callback crosses the wire only as its 64-bit remote id. Its state stays on the remote
        // side.
        return CSpyRPC.Value.newBuilder().setInt64Value(x.getId()).build();
    }
    
    /**
     * Unpacks protobuf value into callback instance.
     * 
     * @param service services instance to use for remote calls.
     * @param value protobuf value to unpack.
     * @param epackage EMF package.
     * @param x existing instance to unpack into.
     * 
     * @return unpacked result, or null if the remote id is 0.
     */
    public static TdJetETMSetupCallback unpackValue_TdJetETMSetupCallback(RuntimeService service, CSpyRPC.Value value, EPackage epackage, TdJetETMSetupCallback x)
    {
        // The id and the allocated flag are set on x before the zero check, so x is changed even
        // when this method returns null.
        x.setId(value.getInt64Value());
        x.setAllocated(value.getBoolValue());
        // Id 0 stands for no remote object. The result is null and nothing is registered with the
        // tracker.
        if (x.getId() == 0)
        {
            return null;
        }
        // Only a callback with a non-zero id is stored in the service's reference tracker, which
        // keeps the remote object tied to this local instance.
        RemoteObjectReferenceTracker tracker = service.getRemoteObjectReferenceTracker();
        tracker.storeRemoteObject(x);
        return x;
    }
    
    /**
     * Get default instance of enum.
     * 
     * @param service services instance to use for remote calls.
     * 
     * @return default instance.
     */
    public static TdJetETMPortMode getDefault_TdJetETMPortMode(RuntimeService service)
    {
        // Unlike the struct defaults, the enum default is null. The unpacker ignores its
        // previous-value argument, so null is still fine to pass.
        return null;
    }
    
    /**
     * Packs enum value.
     * 
     * @param x value to pack.
     * 
     * @return value
     */
    public static CSpyRPC.Value packValue_TdJetETMPortMode(TdJetETMPortMode x)
    {
        // x must not be null here. Every caller in this class checks for null and packs an empty
        // Value instead.
        return CSpyRPC.Value.newBuilder().setIntValue(x.getValue()).setStringValue(x.getName()).build();
    }
    
    /**
     * Unpacks protobuf value into enum value.
     * 
     * @param service services instance to use for remote calls.
     * @param value protobuf value to unpack.
     * @param epackage EMF package.
     * @param x previous value, may be null.
     * 
     * @return value
     */
    public static TdJetETMPortMode unpackValue_TdJetETMPortMode(RuntimeService service, CSpyRPC.Value value, EPackage epackage, TdJetETMPortMode x)
    {
        // The literal is found by name-independent int value within the classifier named
        // "TdJetETMPortMode", and the shared enum instance is returned, not a copy.
        EEnum eenum = (EEnum) epackage.getEClassifier("TdJetETMPortMode");
        // The lookup uses only the int field. The string field written by
        // packValue_TdJetETMPortMode plays no part in choosing the literal.
        return (TdJetETMPortMode) eenum.getEEnumLiteral(value.getIntValue()).getInstance();
    }

    /**
     * Get default instance of struct.
     * 
     * @param service services instance to use for remote calls.
     * 
     * @return default instance.
     */
    public static TdJetETMTraceSetupDlgData_Mode getDefault_TdJetETMTraceSetupDlgData_Mode(RuntimeService service)
    {
        TdJetETMTraceSetupDlgData_Mode obj = IjetDriverServiceFactory.eINSTANCE.createTdJetETMTraceSetupDlgData_Mode();
        obj.setService(service);
        return obj;
    }
    
    /**
     * Packs struct into protobuf value.
     * 
     * @param x struct instance to pack.
     * 
     * @return protobuf value.
     */
    public static CSpyRPC.Value packValue_TdJetETMTraceSetupDlgData_Mode(TdJetETMTraceSetupDlgData_Mode x)
    {
        CSpyRPC.Value.Builder builder = CSpyRPC.Value.newBuilder();
        
        // Mode packs name first, then mode. unpackValue_TdJetETMTraceSetupDlgData_Mode reads two
        // slots in that order.
        EStructuralFeature feature_name = x.eClass().getEStructuralFeature("name");
        String value_name = (String) x.eGet(feature_name);
        if (value_name == null)
        {
            builder.addValues(CSpyRPC.Value.newBuilder().build()); // Null is represented as empty value object
        }
        else
        {
            builder.addValues(packValue_std_string(value_name));
        }

        EStructuralFeature feature_mode = x.eClass().getEStructuralFeature("mode");
        TdJetETMPortMode value_mode = (TdJetETMPortMode) x.eGet(feature_mode);
        if (value_mode == null)
        {
            builder.addValues(CSpyRPC.Value.newBuilder().build()); // Null is represented as empty value object
        }
        else
        {
            builder.addValues(packValue_TdJetETMPortMode(value_mode));
        }

        return builder.build();
    }
    
    /**
     * Unpacks protobuf value into struct instance.
     * 
     * @param service services instance to use for remote calls.
     * @param value protobuf value to unpack.
     * @param epackage EMF package.
     * @param x existing instance to unpack into.
     * 
     * @return unpacked result.
     */
    public static TdJetETMTraceSetupDlgData_Mode unpackValue_TdJetETMTraceSetupDlgData_Mode(RuntimeService service, CSpyRPC.Value value, EPackage epackage, TdJetETMTraceSetupDlgData_Mode x)
    {
        // This reads two slots, name then mode. A name packed as null comes back as "".
        int idx = 0;

        EStructuralFeature feature_name = x.eClass().getEStructuralFeature("name");
        x.eSet(feature_name, unpackValue_std_string(service, value.getValues(idx++), epackage, getDefault_std_string(service)));

        EStructuralFeature feature_mode = x.eClass().getEStructuralFeature("mode");
        x.eSet(feature_mode, unpackValue_TdJetETMPortMode(service, value.getValues(idx++), epackage, getDefault_TdJetETMPortMode(service)));

        return x;
    }

    /**
     * Get default instance of container std::vector<TdJetETMTraceSetupDlgData::Mode>.
     * 
     * @param service services instance to use for remote calls.
     * 
     * @return default instance.
     */
    public static List<TdJetETMTraceSetupDlgData_Mode> getDefault_std_vectorL_TdJetETMTraceSetupDlgData_Mode_R(RuntimeService service)
    {
        return new ArrayList<TdJetETMTraceSetupDlgData_Mode>();
    }
    
    /**
     * Packs container std::vector<TdJetETMTraceSetupDlgData_Mode> into protobuf value.
     * 
     * @param x container to pack.
     * 
     * @return protobuf value.
     */
    public static CSpyRPC.Value packValue_std_vectorL_TdJetETMTraceSetupDlgData_Mode_R(List<TdJetETMTraceSetupDlgData_Mode> x)
    {
        CSpyRPC.Value.Builder builder = CSpyRPC.Value.newBuilder();
        // One slot per mode, in list order. An empty list gives a Value with no sub-values, which
        // unpacks to an empty list.
        for (TdJetETMTraceSetupDlgData_Mode elem : x)
        {
            if (elem == null)
            {
                builder.addValues(CSpyRPC.Value.newBuilder().build()); // Null is represented as empty value object
            }
            else
            {
                builder.addValues(packValue_TdJetETMTraceSetupDlgData_Mode(elem));
            }
        }
        return builder.build();
    }
    
    /**
     * Unpacks protobuf value into container std::vector<TdJetETMTraceSetupDlgData_Mode>.
     * 
     * @param service services instance to use for remote calls.
     * @param value protobuf value to unpack.
     * @param epackage EMF package.
     * @param x existing instance to unpack into.
     * 
     * @return unpacked result.
     */
    public static List<TdJetETMTraceSetupDlgData_Mode> unpackValue_std_vectorL_TdJetETMTraceSetupDlgData_Mode_R(RuntimeService service, CSpyRPC.Value value, EPackage epackage, List<TdJetETMTraceSetupDlgData_Mode> x)
    {
        // The list is cleared and refilled, with a new default Mode bound to service for each
        // incoming element.
        x.clear();
        for (CSpyRPC.Value elem : value.getValuesList())
        {
            x.add(unpackValue_TdJetETMTraceSetupDlgData_Mode(service, elem, epackage, getDefault_TdJetETMTraceSetupDlgData_Mode(service)));
        }
        return x;
    }
    
    /**
     * Get default instance of struct.
     * 
     * @param service services instance to use for remote calls.
     * 
     * @return default instance.
     */
    public static TdJetETMTraceSetupDlgData_Width getDefault_TdJetETMTraceSetupDlgData_Width(RuntimeService service)
    {
        TdJetETMTraceSetupDlgData_Width obj = IjetDriverServiceFactory.eINSTANCE.createTdJetETMTraceSetupDlgData_Width();
        obj.setService(service);
        return obj;
    }
    
    /**
     * Packs struct into protobuf value.
     * 
     * @param x struct instance to pack.
     * 
     * @return protobuf value.
     */
    public static CSpyRPC.Value packValue_TdJetETMTraceSetupDlgData_Width(TdJetETMTraceSetupDlgData_Width x)
    {
        CSpyRPC.Value.Builder builder = CSpyRPC.Value.newBuilder();
        
        // Width packs name then bits, and bits uses the plain int packer.
        EStructuralFeature feature_name = x.eClass().getEStructuralFeature("name");
        String value_name = (String) x.eGet(feature_name);
        if (value_name == null)
        {
            builder.addValues(CSpyRPC.Value.newBuilder().build()); // Null is represented as empty value object
        }
        else
        {
            builder.addValues(packValue_std_string(value_name));
        }

        EStructuralFeature feature_bits = x.eClass().getEStructuralFeature("bits");
        Integer value_bits = (Integer) x.eGet(feature_bits);
        if (value_bits == null)
        {
            builder.addValues(CSpyRPC.Value.newBuilder().build()); // Null is represented as empty value object
        }
        else
        {
            builder.addValues(packValue_int(value_bits));
        }

        return builder.build();
    }
    
    /**
     * Unpacks protobuf value into struct instance.
     * 
     * @param service services instance to use for remote calls.
     * @param value protobuf value to unpack.
     * @param epackage EMF package.
     * @param x existing instance to unpack into.
     * 
     * @return unpacked result.
     */
    public static TdJetETMTraceSetupDlgData_Width unpackValue_TdJetETMTraceSetupDlgData_Width(RuntimeService service, CSpyRPC.Value value, EPackage epackage, TdJetETMTraceSetupDlgData_Width x)
    {
        // This reads two slots, name then bits. Absent bits read as 0.
        int idx = 0;

        EStructuralFeature feature_name = x.eClass().getEStructuralFeature("name");
        x.eSet(feature_name, unpackValue_std_string(service, value.getValues(idx++), epackage, getDefault_std_string(service)));

        EStructuralFeature feature_bits = x.eClass().getEStructuralFeature("bits");
        x.eSet(feature_bits, unpackValue_int(service, value.getValues(idx++), epackage, getDefault_int(service)));

        return x;
    }

    /**
     * Get default instance of container std::vector<TdJetETMTraceSetupDlgData::Width>.
     * 
     * @param service services instance to use for remote calls.
     * 
     * @return default instance.
     */
    public static List<TdJetETMTraceSetupDlgData_Width> getDefault_std_vectorL_TdJetETMTraceSetupDlgData_Width_R(RuntimeService service)
    {
        return new ArrayList<TdJetETMTraceSetupDlgData_Width>();
    }
    
    /**
     * Packs container std::vector<TdJetETMTraceSetupDlgData_Width> into protobuf value.
     * 
     * @param x container to pack.
     * 
     * @return protobuf value.
     */
    public static CSpyRPC.Value packValue_std_vectorL_TdJetETMTraceSetupDlgData_Width_R(List<TdJetETMTraceSetupDlgData_Width> x)
    {
        // One slot per width entry; null entries keep their position as empty Values.
        CSpyRPC.Value.Builder builder = CSpyRPC.Value.newBuilder();
        for (TdJetETMTraceSetupDlgData_Width elem : x)
        {
            if (elem == null)
            {
                builder.addValues(CSpyRPC.Value.newBuilder().build()); // Null is represented as empty value object
            }
            else
            {
                builder.addValues(packValue_TdJetETMTraceSetupDlgData_Width(elem));
            }
        }
        return builder.build();
    }
    
    /**
     * Unpacks protobuf value into container std::vector<TdJetETMTraceSetupDlgData_Width>.
     * 
     * @param service services instance to use for remote calls.
     * @param value protobuf value to unpack.
     * @param epackage EMF package.
     * @param x existing instance to unpack into.
     * 
     * @return unpacked result.
     */
    public static List<TdJetETMTraceSetupDlgData_Width> unpackValue_std_vectorL_TdJetETMTraceSetupDlgData_Width_R(RuntimeService service, CSpyRPC.Value value, EPackage epackage, List<TdJetETMTraceSetupDlgData_Width> x)
    {
        // The list is replaced, not appended to. Each width is a new instance bound to service.
        x.clear();
        for (CSpyRPC.Value elem : value.getValuesList())
        {
            x.add(unpackValue_TdJetETMTraceSetupDlgData_Width(service, elem, epackage, getDefault_TdJetETMTraceSetupDlgData_Width(service)));
        }
        return x;
    }
    
    /**
     * Get default instance of struct.
     * 
     * @param service services instance to use for remote calls.
     * 
     * @return default instance.
     */
    public static TdProbeSelectDlgData getDefault_TdProbeSelectDlgData(RuntimeService service)
    {
        TdProbeSelectDlgData obj = IjetDriverServiceFactory.eINSTANCE.createTdProbeSelectDlgData();
        obj.setService(service);
        return obj;
    }
    
    /**
     * Packs struct into protobuf value.
     * 
     * @param x struct instance to pack.
     * 
     * @return protobuf value.
     */
    public static CSpyRPC.Value packValue_TdProbeSelectDlgData(TdProbeSelectDlgData x)
    {
        CSpyRPC.Value.Builder builder = CSpyRPC.Value.newBuilder();
        
        // The probe-selection struct has two slots: the selected probe's string, then the list of
        // probes found.
        EStructuralFeature feature_currProbeSelected = x.eClass().getEStructuralFeature("currProbeSelected");
        String value_currProbeSelected = (String) x.eGet(feature_currProbeSelected);
        if (value_currProbeSelected == null)
        {
            builder.addValues(CSpyRPC.Value.newBuilder().build()); // Null is represented as empty value object
        }
        else
        {
            builder.addValues(packValue_std_string(value_currProbeSelected));
        }

        EStructuralFeature feature_allProbesFound = x.eClass().getEStructuralFeature("allProbesFound");
        @SuppressWarnings("unchecked")
        List<DebugProbe> value_allProbesFound = (List<DebugProbe>) x.eGet(feature_allProbesFound);
        if (value_allProbesFound == null)
        {
            builder.addValues(CSpyRPC.Value.newBuilder().build()); // Null is represented as empty value object
        }
        else
        {
            // The probe list is nested as one slot, each probe holding info then name.
            builder.addValues(packValue_std_vectorL_DebugProbe_R(value_allProbesFound));
        }

        return builder.build();
    }
    
    /**
     * Unpacks protobuf value into struct instance.
     * 
     * @param service services instance to use for remote calls.
     * @param value protobuf value to unpack.
     * @param epackage EMF package.
     * @param x existing instance to unpack into.
     * 
     * @return unpacked result.
     */
    public static TdProbeSelectDlgData unpackValue_TdProbeSelectDlgData(RuntimeService service, CSpyRPC.Value value, EPackage epackage, TdProbeSelectDlgData x)
    {
        // This reads two slots, currProbeSelected then allProbesFound, matching the pack order.
        int idx = 0;

        EStructuralFeature feature_currProbeSelected = x.eClass().getEStructuralFeature("currProbeSelected");
        x.eSet(feature_currProbeSelected, unpackValue_std_string(service, value.getValues(idx++), epackage, getDefault_std_string(service)));

        EStructuralFeature feature_allProbesFound = x.eClass().getEStructuralFeature("allProbesFound");
        // allProbesFound is set to a newly built list, so earlier DebugProbe objects are not
        // reused.
        x.eSet(feature_allProbesFound, unpackValue_std_vectorL_DebugProbe_R(service, value.getValues(idx++), epackage, getDefault_std_vectorL_DebugProbe_R(service)));

        return x;
    }
    
    /**
     * Get default instance of struct.
     * 
     * @param service services instance to use for remote calls.
     * 
     * @return default instance.
     */
    public static DebugProbe getDefault_DebugProbe(RuntimeService service)
    {
        // Each probe gets its own instance bound to service.
        DebugProbe obj = IjetDriverServiceFactory.eINSTANCE.createDebugProbe();
        obj.setService(service);
        return obj;
    }
    
    /**
     * Packs struct into protobuf value.
     * 
     * @param x struct instance to pack.
     * 
     * @return protobuf value.
     */
    public static CSpyRPC.Value packValue_DebugProbe(DebugProbe x)
    {
        CSpyRPC.Value.Builder builder = CSpyRPC.Value.newBuilder();
        
        // DebugProbe packs info before name; the unpacker depends on that order.
        EStructuralFeature feature_info = x.eClass().getEStructuralFeature("info");
        String value_info = (String) x.eGet(feature_info);
        if (value_info == null)
        {
            builder.addValues(CSpyRPC.Value.newBuilder().build()); // Null is represented as empty value object
        }
        else
        {
            builder.addValues(packValue_std_string(value_info));
        }

        EStructuralFeature feature_name = x.eClass().getEStructuralFeature("name");
        String value_name = (String) x.eGet(feature_name);
        if (value_name == null)
        {
            builder.addValues(CSpyRPC.Value.newBuilder().build()); // Null is represented as empty value object
        }
        else
        {
            builder.addValues(packValue_std_string(value_name));
        }

        return builder.build();
    }
    
    /**
     * Unpacks protobuf value into struct instance.
     * 
     * @param service services instance to use for remote calls.
     * @param value protobuf value to unpack.
     * @param epackage EMF package.
     * @param x existing instance to unpack into.
     * 
     * @return unpacked result.
     */
    public static DebugProbe unpackValue_DebugProbe(RuntimeService service, CSpyRPC.Value value, EPackage epackage, DebugProbe x)
    {
        // This reads two slots, info then name. Strings packed as null come back as "".
        int idx = 0;

        EStructuralFeature feature_info = x.eClass().getEStructuralFeature("info");
        x.eSet(feature_info, unpackValue_std_string(service, value.getValues(idx++), epackage, getDefault_std_string(service)));

        EStructuralFeature feature_name = x.eClass().getEStructuralFeature("name");
        x.eSet(feature_name, unpackValue_std_string(service, value.getValues(idx++), epackage, getDefault_std_string(service)));

        return x;
    }

    /**
     * Get default instance of container std::vector<DebugProbe>.
     * 
     * @param service services instance to use for remote calls.
     * 
     * @return default instance.
     */
    public static List<DebugProbe> getDefault_std_vectorL_DebugProbe_R(RuntimeService service)
    {
        return new ArrayList<DebugProbe>();
    }
    
    /**
     * Packs container std::vector<DebugProbe> into protobuf value.
     * 
     * @param x container to pack.
     * 
     * @return protobuf value.
     */
    public static CSpyRPC.Value packValue_std_vectorL_DebugProbe_R(List<DebugProbe> x)
    {
        CSpyRPC.Value.Builder builder = CSpyRPC.Value.newBuilder();
        // One slot per probe, kept in list order so the indexes on both sides line up.
        for (DebugProbe elem : x)
        {
            if (elem == null)
            {
                builder.addValues(CSpyRPC.Value.newBuilder().build()); // Null is represented as empty value object
            }
            else
            {
                builder.addValues(packValue_DebugProbe(elem));
            }
        }
        return builder.build();
    }
    
    /**
     * Unpacks protobuf value into container std::vector<DebugProbe>.
     * 
     * @param service services instance to use for remote calls.
     * @param value protobuf value to unpack.
     * @param epackage EMF package.
     * @param x existing instance to unpack into.
     * 
     * @return unpacked result.
     */
    public static List<DebugProbe> unpackValue_std_vectorL_DebugProbe_R(RuntimeService service, CSpyRPC.Value value, EPackage epackage, List<DebugProbe> x)
    {
        // The given list is emptied first, and each probe is a new instance bound to service.
        x.clear();
        for (CSpyRPC.Value elem : value.getValuesList())
        {
            x.add(unpackValue_DebugProbe(service, elem, epackage, getDefault_DebugProbe(service)));
        }
        return x;
    }
    
}
