/*
 * Describes an array type by its element type and element count; the element type may start null
 * and be filled in once later.
 */
package com.sellazo.ide.debugger.kernel.dktypes;

public class DkArrayType extends DkAggregateType
{
	public DkArrayType(String description, DkCType elementType,
            int numberOfElements)
    {
	    super(description);
	    this.elementType = elementType;
	    this.numberOfElements = numberOfElements;
    }

    public void setElementType(DkCType type) 
    {
    	// Setting succeeds only when no element type is stored yet and the new one is non-null;
    	// otherwise the assert fires if assertions are enabled, and without them the call changes
    	// nothing.
    	if ((type == null) || (elementType != null)) 
		{
			assert false : "Element type can be updated only once and to a non-null type";
        } else
    	{
            elementType = type;
        }
    }
    
    public DkCType getElementType() 
    {
        // With assertions disabled this returns null when no element type has been set yet.
        assert elementType != null : "Element type has not been set, invalid type instance";
        return elementType;
    }
    
    public int getNumberOfElements() 
    {
        return numberOfElements;
    }
    
    private DkCType elementType;
    private int numberOfElements;

}
