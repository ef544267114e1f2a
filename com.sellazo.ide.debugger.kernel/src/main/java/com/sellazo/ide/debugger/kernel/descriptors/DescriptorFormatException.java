package com.sellazo.ide.debugger.kernel.descriptors;

import com.sellazo.ide.debugger.kernel.session.CSpyException;

/**
 * An exception indicating that malformed data has been parsed in a descriptor.
 */
public class DescriptorFormatException extends CSpyException {
    
    /**
     * The serial version UID prevents compiler warnings.
     */
    private static final long serialVersionUID = -5481145620216064321L;

    /**
     * Construct a breakpoint format exception.
     * 
     * @param message The detailed error message.
     */
    public DescriptorFormatException(String message) {
        super(message);
    }

    /**
     * Construct a breakpoint format exception.
     * 
     * @param cause The exception that cause this exception.
     */
    public DescriptorFormatException(Throwable cause) {
        // Used to wrap I/O errors from DescriptorReader, which keeps the original exception as the
        // cause behind a fixed message.
        super("An error occurred while reading a breakpoint descriptor string", cause);
    }
}
