package com.sellazo.ide.debugger.kernel.descriptors;

/**
 * This class represents a "Location Only" breakpoint type.
 */
public class LocOnlyDescriptor extends BpDescriptor {
    
    /**
     * The location expression of the breakpoint.
     */
    private String ule; // unique location expression

    /**
     * Construct a descriptor specified by a breakpoint category ID and a unique location expression (in that order).
     * 
     * @param categoryId The breakpoint category ID.
     * @param ule The unique location expression of the breakpoint.
     */
    public LocOnlyDescriptor(String categoryId, String ule) {
        super(categoryId);
        this.ule = ule;
    }

    /**
     * Construct a LocOnlyDescriptor from a {@link DescriptorReader} instance.
     * 
     * @param reader The reader to read attributes from.
     * @throws DescriptorFormatException If an attribute is not readable by the given reader.
     */
    public LocOnlyDescriptor(DescriptorReader reader) throws DescriptorFormatException {
        super(reader);
        // The location expression is the first attribute after the base descriptor's own fields,
        // and every subclass reads its extra attributes after it.
        ule = reader.readString();
    }

    /**
     * Query the unique location expression for this breakpoint.
     * 
     * @return The unique location expression for breakpoint.
     */
    public String getUle() {
        return ule;
    }

    /**
     * Set the unique location expression for this breakpoint.
     * 
     * @param ule The new unique location expression. The syntax for formatting this string is decided by the debug
     * kernel.
     */
    public void setUle(String ule) {
        this.ule = ule;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.sellazo.ide.debugger.kernel.descriptors.BpDescriptor#serialize(com.sellazo.ide.debugger.kernel.descriptors.
     * DescriptorWriter)
     */
    @Override
    protected void serialize(DescriptorWriter writer) {
        super.serialize(writer);
        // This writes the location string, which is then escaped by the writer. Subclasses call
        // super.serialize first, so the ule always comes before their own fields.
        writer.write(ule);
    }
}
