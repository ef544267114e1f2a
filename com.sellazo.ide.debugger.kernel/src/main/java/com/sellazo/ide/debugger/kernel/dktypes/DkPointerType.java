package com.sellazo.ide.debugger.kernel.dktypes;

public class DkPointerType extends DkScalarType
{
	// The refType field is not final since we have circular references between
	// pointer types and the types they point to, which makes the construction of this
	// type somewhat awkward.
	public DkPointerType(String description, DkIntegerType indexType, DkCType refType) 
	{
        // A null refType is allowed so that cyclic types can be built first and linked afterwards
        // with setRefType.
        super(description);
        this.indexType = indexType;
        this.refType = refType;
    }

    /**
     * May be called only once, with a non-null type; any other call throws.
     */
    public void setRefType(DkCType type) 
    {
    	if ((type == null) || (this.refType != null)) 
    	{
            throw new AssertionError("Referred type can be updated only once and to a non-null type");
        } 
    	else 
    	{
            this.refType = type;
        }
    }
    
    /**
     * Throws if the link was never made, which stops a half-built cycle from being used.
     */
    public DkCType getRefType() 
    {
        if (this.refType == null) 
        {
            throw new AssertionError("Referred type has not been set, invalid type instance");
        }
        return refType;
    }
    
    public DkCType getIndexType() {
        return indexType;
    }
    
    private DkCType refType;
	private DkIntegerType indexType;

}
