package com.sellazo.ide.debugger.kernel.descriptors;

import com.sellazo.ide.debugger.kernel.ICSpyBreakpoint;
import com.sellazo.ide.debugger.kernel.ICSpyBreakpoint.AccessType;

/**
 * This class represents a "Data Breakpoint (Immediate)" breakpoint type.
 */
public class DataImmDescriptor extends LocOnlyDescriptor {

    /**
     * The type of memory access to halt on.
     */
    private ICSpyBreakpoint.AccessType access;

    /**
     * A string of actions to be performed when the breakpoint is hit. These actions will not be visible to the user, they
     * are internally used by the plugin to provide additional functionality.
     * 
     * <p>
     * The default value of this field is empty.
     */
    private String action;

    /**
     * Construct an instance out of an {@link DescriptorReader} object.
     * 
     * @param reader The reader to read descriptor attributes from.
     * @throws DescriptorFormatException If an attribute is not readable by the given {@link DescriptorReader}.
     */
    public DataImmDescriptor(DescriptorReader reader) throws DescriptorFormatException {
        // Attributes are read in the same order serialize writes them: the location fields from
        // the superclass first, then the action string, then the access integer. Swapping the two
        // reads would make readString meet a bare integer and throw.
        super(reader);
        action = reader.readString();
        // An integer other than 0 or 1 throws IllegalArgumentException, not
        // DescriptorFormatException, so callers catching only the format exception will not see
        // it.
        access = intToAccess(reader.readInteger());
    }

    /**
     * Construct an immediate data breakpoint descriptor.
     * 
     * @param categoryId The breakpoint category identifier.
     * @param ule A unique location expression.
     * @param access The type of access that will halt execution.
     * @throws IllegalArgumentException If <code>access</code> is not WRITE or READ.
     */
    public DataImmDescriptor(String categoryId, String ule, ICSpyBreakpoint.AccessType access) throws IllegalArgumentException {
        super(categoryId, ule);
        // Validation runs before any field is set by this class, so a rejected access type (for
        // example ReadWrite) leaves no half-built object.
        setAccess(access);
        action = "";
    }

    /**
     * Get the type of access this descriptor will halt execution on.
     * 
     * @return one of WRITE or READ.
     */
    public ICSpyBreakpoint.AccessType getAccess() {
        return access;
    }

    /**
     * Set the type of access this descriptor will halt execution on.
     * 
     * @param access Must be either WRITE or READ.
     * @throws IllegalArgumentException If <code>access</code> is not WRITE or READ.
     */
    public void setAccess(ICSpyBreakpoint.AccessType access) throws IllegalArgumentException {
        // Only Read and Write are accepted here; a null access is also rejected, because null
        // equals neither constant.
        if (access != AccessType.Read && access != AccessType.Write) throw new IllegalArgumentException(
                "Unsupported access type: " + access);
        this.access = access;
    }

    /**
     * Retrieves the action to be performed on hit.
     * 
     * @return A string containing the action to perform on breakpoint hit. The default value is the empty string.
     */
    public String getAction() {
        return action;
    }

    /**
     * Set the action to be performed on hit.
     * 
     * @param action A string containing the action to perform on breakpoint hit.
     */
    public void setAction(String action) {
        this.action = action;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.sellazo.ide.debugger.kernel.descriptors.LocOnlyDescriptor#serialize(com.sellazo.ide.debugger.kernel.descriptors.
     * DescriptorWriter)
     */
    @Override
    protected void serialize(DescriptorWriter writer) {
        super.serialize(writer);
        writer.write(action);
        // The access is written last, after the action string, matching the read order in the
        // reader constructor.
        writer.write(accessToInt(access));
    }

    /**
     * Convert an access type to an integer.
     * 
     * @param access The access type to convert.
     * @return An integer representation of the access type.
     * @throws IllegalArgumentException if <code>access</code> is not Read or Write.
     */
    private int accessToInt(ICSpyBreakpoint.AccessType access) {
        // This encoding is Read=0 and Write=1, which differs from DataLocEtcDescriptor
        // (ReadWrite=0, Read=1, Write=2). The two must not be shared or unified without changing
        // the stored descriptors.
        switch (access) {
        case Read:
            return 0;
        case Write:
            return 1;
        default:
            throw new IllegalArgumentException("Unsupported enum value");
        }
    }

    /**
     * Convert an integer to an access type.
     * 
     * @param access The integer to convert.
     * @return The access type of it was parsed successfully.
     * @throws IllegalArgumentException If the integer does not correspond to a valid access type.
     */
    private ICSpyBreakpoint.AccessType intToAccess(int access) {
        // This is the inverse of accessToInt, so a serialized value of 1 reads back as Write.
        switch (access) {
        case 0:
            return AccessType.Read;
        case 1:
            return AccessType.Write;
        default:
            throw new IllegalArgumentException("Integer value does not correspond to an access type: " + access);
        }
    }

}
