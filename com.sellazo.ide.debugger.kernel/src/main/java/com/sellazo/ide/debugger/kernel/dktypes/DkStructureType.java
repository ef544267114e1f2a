/*
 * Holds the layout shared by struct and union types: field names, offsets, types, a field count
 * and a tag name. Names and offsets are fixed at construction, while field types may start null
 * and be set once through setFieldTypes. Each array getter returns a copy, so the stored arrays
 * stay inside the object.
 */
package com.sellazo.ide.debugger.kernel.dktypes;

public class DkStructureType extends DkAggregateType
{
	public DkStructureType(String description, String[] fieldNames,
            int[] fieldOffsets, DkCType[] types, int numberOfFields, String tagName) 
    {
        super(description);
        // Passing null for names or offsets fails here with a NullPointerException; only the types
        // array may be null.
        this.fieldNames = java.util.Arrays.copyOf(fieldNames, fieldNames.length);
        this.fieldOffsets = java.util.Arrays.copyOf(fieldOffsets, fieldOffsets.length);
        if (types == null) 
        {
            this.fieldTypes = null; // there are circumstances in which we allow the structure to be initially completely unspecified...
		} 
        else 
        {
            this.fieldTypes = java.util.Arrays.copyOf(types, types.length);
        }
        this.numberOfFields = numberOfFields;
        this.tagName = tagName;
    }

    public void setFieldTypes(DkCType[] types) 
	{
        // Rejects a null array and any second call; for example, a type built with field types
        // already given cannot be updated at all.
        if (types == null || fieldTypes != null) 
		{
            throw new AssertionError("Field types can be updated only once and to a non-null array");
        }
		fieldTypes = java.util.Arrays.copyOf(types, types.length);
	}

    public String getTagName() 
    {
        return tagName;
    }

    public int getNumberOfFields() 
	{
        return numberOfFields;
    }

    public DkCType[] getFieldTypes() 
	{
        if (fieldTypes == null) 
		{
			throw new AssertionError("Field types have not been set, incomplete type instance");
        }
		// Throws until setFieldTypes has run when the type was built without field types.
		return java.util.Arrays.copyOf(fieldTypes, fieldTypes.length);
    }

    public String[] getFieldNames() 
	{
        if (fieldNames == null) 
		{
			throw new AssertionError("Field names have not been set, incomplete type instance");
        }
		return java.util.Arrays.copyOf(fieldNames, fieldNames.length);
    }

    public int[] getFieldOffsets() 
	{
        if (fieldOffsets == null) 
		{
			throw new AssertionError("Field offsets have not been set, incomplete type instance");
		}
		return java.util.Arrays.copyOf(fieldOffsets, fieldOffsets.length);
	}

    private final int numberOfFields; // Number of fields in structure
    private DkCType[] fieldTypes;  // Field types
    private final String[] fieldNames;  // Field names
    private final int[] fieldOffsets; // Field offsets
    private final String tagName;           // Tag name
}
