package com.sellazo.ide.debugger.kernel.descriptors;

import com.sellazo.ide.debugger.kernel.ICSpyBreakpoint;
import com.sellazo.ide.debugger.kernel.ICSpyBreakpoint.AccessType;

/**
 * Data Log Breakpoint
 */
public class DataLogBreakpointDescriptor extends LocOnlyDescriptor {

    /** The access type in its integer form as written to the descriptor. */
    protected int access;

    /**
     * Constructs a new descriptor.
     * 
     * @param categoryId The category ID of the breakpoint.
     * @param ule Unique location expression.
     * @param accessType Access type.
     */
    public DataLogBreakpointDescriptor(String categoryId, String ule, AccessType accessType) {
        // A null accessType makes the switch in accessToInt throw a NullPointerException.
        super(categoryId, ule);
        this.access = accessToInt(accessType);
    }

    /**
     * Creates a descriptor from the provided reader.
     * 
     * @param reader The reader to read attributes from.
     * @throws DescriptorFormatException If an attribute is not readable by the given reader.
     */
    public DataLogBreakpointDescriptor(DescriptorReader reader) throws DescriptorFormatException {
        super(reader); // Throw if something breaks

        // Read access type
        access = reader.readInteger();
    }

    /**
     * Convert an access type to an integer.
     * 
     * @param access The access type to convert.
     * @return An integer representation of the access type.
     */
    protected int accessToInt(ICSpyBreakpoint.AccessType access) {
        // This uses the same mapping as DataLocEtcDescriptor: ReadWrite=0, Read=1, Write=2.
        switch (access) {
        case Read:
            return 1;
        case Write:
            return 2;
        case ReadWrite:
            return 0;
        default:
            throw new IllegalStateException("Unsupported enum value: " + access);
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
        switch (access) {
        case 0:
            return AccessType.ReadWrite;
        case 1:
            return AccessType.Read;
        case 2:
            return AccessType.Write;
        default:
            throw new IllegalArgumentException("Integer value does not correspond to an access type: " + access);
        }
    }

    public AccessType getAccess() {
        // This throws IllegalArgumentException if the stored integer came from a reader and is not
        // 0, 1 or 2.
        return intToAccess(access);
    }

    public void setAccess(AccessType access) {
        this.access = accessToInt(access);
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
        // The stored integer is written as is, so a value read unchanged round-trips even when it
        // is not a valid access code.
        writer.write(access);
    }
}
