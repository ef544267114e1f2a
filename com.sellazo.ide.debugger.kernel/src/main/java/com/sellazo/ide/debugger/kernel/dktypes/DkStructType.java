/*
 * Struct type that adds nothing to the shared structure type; all field data and the one-time
 * field type update come from there.
 */
package com.sellazo.ide.debugger.kernel.dktypes;

public class DkStructType extends DkStructureType
{
	public DkStructType(String description, String[] fieldNames,
            int[] fieldOffsets, DkCType[] fieldTypes, int numberOfFields,
            String tagName)
    {
	    super(description, fieldNames, fieldOffsets, fieldTypes, numberOfFields, tagName);
    }

}
