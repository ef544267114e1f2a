/*
 * Keeps one shared registry that maps each type description string to the first type object
 * created for it. Each create method builds a new type object and hands it to register, which
 * stores it if the description is new and otherwise returns the object already held, so equal
 * descriptions give the same instance. get only looks a description up and never creates anything.
 * The registry lives in a lazily created singleton; shutdown drops it, so later calls start with
 * an empty map.
 */
package com.sellazo.ide.debugger.kernel.dktypes;

import java.util.HashMap;

public class DkCTypeFactory
{
	
	/**
	 * Returns null when nothing is registered under this description, for example before any
	 * create call or after shutdown.
	 */
	public static DkType get(String typeDescription) 
	{
		DkCTypeFactory factoryInstance = getInstance();

		return factoryInstance.instances.get(typeDescription);
	}
	
	/**
	 * When the description is already present, the stored object is returned and the freshly built
	 * javaType is discarded; for example, calling createDkIntegerType("int") twice returns the
	 * first instance both times.
	 */
	private static synchronized <T extends DkType> T register(String description, T javaType) 
	{
        DkCTypeFactory factoryInstance = getInstance();
        
        DkType result = factoryInstance.instances.get(description);
        if (result == null) 
        {
            factoryInstance.instances.put(description, javaType);
            result = javaType;
        } 
        // With assertions enabled this fails when the description was first registered as another
        // class, such as an array type later requested as a struct type; without assertions the
        // mismatch surfaces as a ClassCastException in the calling create method.
        assert result.getClass().equals(javaType.getClass());
        // This cast is unfortunately necessary because of how Java handles
        // generic types 
        return (T) result;
    }
	
	public static DkFunctionType createDkFunctionType(String description, int numberOfParameters, DkCType[] parameters, DkCType returnType) 
	{	
		DkFunctionType result = new DkFunctionType(description, numberOfParameters, parameters, returnType);
        return register(description, result);
    }
	
	public static DkArrayType createDkArrayType(String description, DkCType elementType, int numberOfElements) 
	{
		DkArrayType result = new DkArrayType(description, elementType, numberOfElements);
		return register(description, result);
    }
	
	public static DkStructType createDkStructType(String description, String[] fieldNames, int[] fieldOffsets, 
			DkCType[] fieldTypes, int numberOfFields, String tagName) 
	{
		DkStructType result = new DkStructType(description, fieldNames, fieldOffsets, fieldTypes, numberOfFields, tagName);
		return register(description, result);
    }
	
	public static DkUnionType createDkUnionType(String description, String[] fieldNames, int[] fieldOffsets, 
			DkCType[] fieldTypes, int numberOfFields, String tagName) 
	{
		DkUnionType result = new DkUnionType(description, fieldNames, fieldOffsets, fieldTypes, numberOfFields, tagName);
		return register(description, result);
    }
	
	public static DkFloatType createDkFloatType(String description) 
	{
		DkFloatType result = new DkFloatType(description);
		return register(description, result);
    }
	
	public static DkIntegerType createDkIntegerType(String description) 
	{
		DkIntegerType result = new DkIntegerType(description);
		return register(description, result);
    }
	
	public static DkEnumType createDkEnumType(String description) 
	{
		DkEnumType result = new DkEnumType(description);
		return register(description, result);
    }
	
	public static DkPointerType createDkPointerType(String description, DkIntegerType indexType, DkCType refType) 
	{
		DkPointerType result = new DkPointerType(description, indexType, refType);
        return register(description, result);
    }
	
	public static DkTargetType createDkTargetType(String description) 
	{
		DkTargetType result = new DkTargetType(description);
		return register(description, result);
    }
	
	public static DkVoidType createDkVoidType(String description) 
	{
		DkVoidType result = new DkVoidType(description);
		return register(description, result);
    }
	
	public static DkHostType createDkHostType(String description)
	{
		DkHostType result = new DkHostType(description);
		return register(description, result);
	}
	
	/**
	 * Protected so that instances normally come from getInstance; register and get always go
	 * through that shared instance.
	 */
	protected DkCTypeFactory()
	{	
	}
	
	
	/**
	 * Creates the instance on the first call; synchronized so that two threads cannot each create
	 * their own.
	 */
	public static synchronized DkCTypeFactory getInstance()
	{
		if (factoryInstance == null)
		{
			factoryInstance = new DkCTypeFactory();
		}
		return factoryInstance;
	}
	
	/**
	 * Discards the registry together with all registered types; the next getInstance call builds a
	 * fresh, empty one.
	 */
	public static synchronized void shutdown()
	{
		factoryInstance = null;
	}

	
	private static DkCTypeFactory factoryInstance = null;
	/**
	 * Keyed by the exact description string, so descriptions that differ only in spacing count as
	 * different types.
	 */
	private HashMap<String, DkType> instances = new HashMap<String, DkType>();
}
