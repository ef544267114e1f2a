/*
 * Converts protocol type descriptions into Dk type objects and caches them in one map keyed by
 * description text. Composite types (arrays, functions, pointers, structs and unions) name their
 * parts by description, and each part is looked up in the map, so parts must be registered before
 * the types that use them. Pointers are the exception: a pointer can first be registered without a
 * referenced type and later registered again, which fills in the same cached object. flush empties
 * the map, after which every type has to be registered again before lookups succeed.
 */
package com.sellazo.ide.debugger.cdp.cspy;

import com.sellazo.ide.debugger.cdp.proto.CDP;
import com.sellazo.ide.debugger.kernel.dktypes.DkArrayType;
import com.sellazo.ide.debugger.kernel.dktypes.DkCType;
import com.sellazo.ide.debugger.kernel.dktypes.DkEnumType;
import com.sellazo.ide.debugger.kernel.dktypes.DkFloatType;
import com.sellazo.ide.debugger.kernel.dktypes.DkFunctionType;
import com.sellazo.ide.debugger.kernel.dktypes.DkHostType;
import com.sellazo.ide.debugger.kernel.dktypes.DkIntegerType;
import com.sellazo.ide.debugger.kernel.dktypes.DkPointerType;
import com.sellazo.ide.debugger.kernel.dktypes.DkStructType;
import com.sellazo.ide.debugger.kernel.dktypes.DkTargetType;
import com.sellazo.ide.debugger.kernel.dktypes.DkType;
import com.sellazo.ide.debugger.kernel.dktypes.DkUnionType;
import com.sellazo.ide.debugger.kernel.dktypes.DkUnsupportedType;
import com.sellazo.ide.debugger.kernel.dktypes.DkVoidType;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class CDPTypeFactory {

	private static Logger logger = Logger.getLogger(CDPTypeFactory.class);

	/**
	 * Holds one object per description; symbols and expression values resolve their types through
	 * this map by name.
	 */
	private final Map<String, DkType> typeMap = new HashMap<String, DkType>();

	private boolean isTypeRegistered(CDP.Type type) {
		return typeMap.containsKey(type.getDescription());
	}

	/**
	 * Throws instead of returning null, so a missing type fails at the lookup rather than later on
	 * a null reference.
	 */
	public DkType getRegisteredType(String type) {
		if (typeMap.containsKey(type)) {
			return typeMap.get(type);
		}
		throw new IllegalStateException("type is not registered: " + type);
	}

	private DkType convertType(CDP.Type type) {
		String descr = type.getDescription();
		// Each description is converted only once; a pointer may come again to patch its pre-pointer.
		if (isTypeRegistered(type) && !type.hasPointerType()) {
			throw new AssertionError("Type already registered: "
					+ type.toString());
		}
		else if (type.hasHostType()) {
			return new DkHostType(descr);
		}
		else if (type.hasArrayType()) {
			// The element type must already be registered, and the element count is narrowed to
			// int.
			return new DkArrayType(descr, 
					(DkCType)getRegisteredType(type.getArrayType().getElementTypeName()),
					(int)type.getArrayType().getNumElements());
		}
		else if (type.hasFunctionType()) {
			DkCType[] params = new DkCType[type.getFunctionType()
			                               .getNumParams()];
			{
				int i = 0;
				// Parameter types are filled in list order, then the return type is looked up; all
				// of them must be registered earlier.
				for(String paramType : type.getFunctionType().getParameterTypesList())
				{
					params[i] = (DkCType)getRegisteredType(paramType);
					i++;
				}
			}
			return new DkFunctionType(descr,
					type.getFunctionType().getNumParams(), 
					params, (DkCType)getRegisteredType(type.getFunctionType()
							.getReturnType()));
		}
		else if (type.hasPointerType()) {
			CDP.PointerType ptype = type.getPointerType();

			// A pointer already cached keeps the same DkPointerType object and fills in its ref-type.
			if (typeMap.containsKey(descr)) {
				if (!ptype.hasRefTypeName()) {
					// entry already in cache, but is a pre-pointer
					throw new AssertionError();
				}

				logger.debug("Patching pointer with ref-type: " + type);
				DkPointerType ptr = (DkPointerType) typeMap.get(descr);
				ptr.setRefType((DkCType)getRegisteredType(ptype.getRefTypeName()));
				return ptr;
			}
			else {
				// A missing ref or index type name leaves that part null, which is what makes this
				// a pre-pointer.
				DkCType refType = null;
				if (ptype.hasRefTypeName()) {
					refType = (DkCType) getRegisteredType(ptype.getRefTypeName());
				}
				DkIntegerType indexType = null;
				if (ptype.hasIndexTypeName()) {
					indexType = (DkIntegerType) getRegisteredType(ptype
							.getIndexTypeName());
				}
				return new DkPointerType(descr, indexType, refType);
			}
		}
		else if (type.hasStructureType()) {
			CDP.StructureType structType = type.getStructureType();

			// unpack protobuf and build DkStructType/DkUnionType

			// grab num-fields, tag, fieldnames, fieldoffsets, fieldtypes,
			// fieldtypenames from protobuf message
			int numFields = structType.getFieldNamesCount();
			String tag = structType.getTagName();

			String[] fieldNames = structType.getFieldNamesList().toArray(new String[structType.getFieldNamesCount()]);
			
			int[] fieldOffsets = new int[structType.getFieldOffsetsCount()];

			{
				int i = 0;
				for (int offset : structType.getFieldOffsetsList()) {
					fieldOffsets[i++] = offset;
				}
			}

			DkCType[] fieldTypes = new DkCType[numFields];
			
			{
				int i = 0;
				for (String t : structType.getFieldTypeNamesList()) {
					fieldTypes[i++] = (DkCType) getRegisteredType(t);

				}
			}
			// hasStructType selects a struct; any other structure type is built as a union.
			if (type.hasStructType()) {
				return new DkStructType(descr, fieldNames, fieldOffsets,
						fieldTypes, numFields, tag);
			}
			else {
				return new DkUnionType(descr, fieldNames, fieldOffsets,
						fieldTypes, numFields, tag);
			}
		}
		else if (type.hasEnumType()) {
			return new DkEnumType(descr);
		}
		else if (type.hasIntegerType()) {
			return new DkIntegerType(descr);
		}
		else if (type.hasFloatType()) {
			return new DkFloatType(descr);
		}
		else if (type.hasVoidType()) {
			return new DkVoidType(descr);
		}
		else if (type.hasTargetType()) {
			return new DkTargetType(descr);
		}
		else {
			// this should not be error, could be a new type
			// that is not supported by the gui
			logger.debug("Found unsupported type: " + type);
			return new DkUnsupportedType(descr);
		}
	}

	private void registerType(String name, DkType type) {
		typeMap.put(name, type);
	}

	public void registerType(CDP.Type type) {

		// Invalid type messages are rejected with AssertionError before any conversion.
		if (!type.getValid()) {
			throw new AssertionError();
		}

		DkType newType = convertType(type);
		// For a patched pointer this puts the same object back under the same key.
		registerType(type.getDescription(), newType);

	}

	public void flush() {
		// Logs only when there are entries to remove.
		if (typeMap.size() > 0) {
			logger.debug(String.format("Flushing type map, removing %d type mappings", typeMap.size() ));	
		}

		typeMap.clear();
	}

}
