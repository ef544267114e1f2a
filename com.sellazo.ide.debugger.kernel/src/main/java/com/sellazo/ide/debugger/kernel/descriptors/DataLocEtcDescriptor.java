package com.sellazo.ide.debugger.kernel.descriptors;

import com.sellazo.ide.debugger.kernel.ICSpyBreakpoint;
import com.sellazo.ide.debugger.kernel.ICSpyBreakpoint.AccessType;

/**
 * This class represents a "Data Breakpoint (Location, etc.)" breakpoint type.
 */
public class DataLocEtcDescriptor extends LocEtcDescriptor {

    /**
     * The type of memory access to halt on.
     */
    private ICSpyBreakpoint.AccessType access;

    /**
     * Construct <code>DataLocEtcDescriptor</code> from the specified parameters.
     * 
     * @param categoryId The category ID of the breakpoint.
     * @param ule Unique location expression.
     * @param accessType The access type that will trigger the breakpoint.
     * @throws IllegalArgumentException If <code>accessType</code> is not either of READ, WRITE or READ_WRITE.
     */
    public DataLocEtcDescriptor(String categoryId, String ule, ICSpyBreakpoint.AccessType accessType)
            throws IllegalArgumentException {
        super(categoryId, ule);
        setAccess(accessType);
    }

    /**
     * Construct <code>DataLocEtcDescriptor</code> out of a <code>DescriptorReader</code> object.
     * 
     * @param reader The reader to read descriptor attributes from.
     * @throws DescriptorFormatException If an attribute is not readable by the given <code>DescriptorReader</code>.
     */
    public DataLocEtcDescriptor(DescriptorReader reader) throws DescriptorFormatException {
        super(reader); // This throws if something breaks.
        // The access integer is the last attribute, after every LocEtcDescriptor field. A value
        // outside 0..2 throws IllegalArgumentException.
        access = intToAccess(reader.readInteger()); // Access type follows the location etc. attributes.
    }

    public ICSpyBreakpoint.AccessType getAccess() {
        return access;
    }

    public void setAccess(ICSpyBreakpoint.AccessType access) throws IllegalArgumentException {
        // ReadWrite is accepted here, unlike the immediate data breakpoint, which allows only Read
        // and Write.
        if (access != AccessType.Read && access != AccessType.Write && access != AccessType.ReadWrite) throw new IllegalArgumentException(
                "Unsupported access type: " + access);
        this.access = access;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.sellazo.ide.debugger.kernel.descriptors.LocEtcDescriptor#serialize(com.sellazo.ide.debugger.kernel.descriptors.
     * DescriptorWriter)
     */
    @Override
    public void serialize(DescriptorWriter writer) {
        super.serialize(writer);
        writer.write(accessToInt(access));
    }

    /**
     * Convert an access type to an integer.
     * 
     * @param access The access type to convert.
     * @return An integer representation of the access type.
     * @throws IllegalStateException if <code>access</code> is not Read, Write or ReadWrite.
     */
    private int accessToInt(ICSpyBreakpoint.AccessType access) {
        // The encoding is ReadWrite=0, Read=1, Write=2, and it must stay in step with intToAccess
        // below. For example, Write serializes as " 2".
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
}
