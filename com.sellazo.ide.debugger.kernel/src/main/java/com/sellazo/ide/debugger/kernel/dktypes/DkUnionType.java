/*
 * Union type built on the shared structure type; it stores the same field data, offsets included,
 * and adds nothing.
 */
package com.sellazo.ide.debugger.kernel.dktypes;

public class DkUnionType extends DkStructureType
{
	public DkUnionType(String description, String[] fieldNames,
            int[] fieldOffsets, DkCType[] fieldTypes, int numberOfFields,
            String tagName)
    {
	    super(description, fieldNames, fieldOffsets, fieldTypes, numberOfFields, tagName);    
    }

}
