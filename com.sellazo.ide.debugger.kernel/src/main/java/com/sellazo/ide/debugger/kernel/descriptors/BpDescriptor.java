package com.sellazo.ide.debugger.kernel.descriptors;

/**
 * Base of the breakpoint descriptors: the fields every breakpoint type has.
 * 
 * <p>
 * A descriptor string holds the header, then the category ID and the enablement, then the attributes of the
 * subclasses in the order they are defined. Reading only this base of any descriptor string tells its category.
 * </p>
 */
public class BpDescriptor {

    /**
     * The ID of the breakpoint category, which tells how the rest of the descriptor reads.
     */
    private final String categoryId;

    /**
     * Whether the breakpoint is enabled. A new breakpoint is enabled.
     */
    private boolean enabled;

    /**
     * Construct an enabled descriptor of a breakpoint category.
     * 
     * @param categoryId The breakpoint category ID.
     */
    public BpDescriptor(String categoryId) {
        this.categoryId = categoryId;
        this.enabled = true;
    }

    /**
     * Construct a descriptor from a {@link DescriptorReader} instance, reading the category ID and the enablement.
     * 
     * @param reader The reader to read attributes from.
     * @throws DescriptorFormatException If an attribute is not readable by the given reader.
     */
    public BpDescriptor(DescriptorReader reader) throws DescriptorFormatException {
        // Reads in the same order serialize writes, category ID first and then enablement.
        categoryId = reader.readString();
        enabled = reader.readBoolean();
    }

    public String getCategoryId() {
        return categoryId;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Write the attributes of this descriptor. Subclasses write their own attributes after calling this method.
     * 
     * @param writer The writer to write attributes to.
     */
    protected void serialize(DescriptorWriter writer) {
        // This order must mirror the reader constructor; reordering makes strings written before
        // the change unreadable.
        writer.write(categoryId);
        writer.write(enabled);
    }

    /**
     * @return The descriptor string of this descriptor.
     */
    public String getDescriptorString() {
        DescriptorWriter writer = new DescriptorWriter();
        // serialize is overridable, so a subclass's attributes land after these two in the same
        // string.
        serialize(writer);
        return writer.toString();
    }
}
