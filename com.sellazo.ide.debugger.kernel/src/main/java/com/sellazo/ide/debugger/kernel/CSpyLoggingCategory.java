package com.sellazo.ide.debugger.kernel;

/** Categories for kernel logging. 

 *Synchronization:* unsynchronized - conforms to Java (all methods are static)
 */
public enum CSpyLoggingCategory {
    /** Messages from the kernel to the user. */
    User,
    /** Information messages from the kernel. */
    Info,
    /** Warnings from the kernel. */
    Warning,
    /** Errors from the kernel. */
    Error,
    /** Unknown error from the kernel.
     * This code is not explisitly set in the IAR kernel code, but unknown codes should be mapped to this
     * one so that there is no null handling, but only a possibly not that informative handling of unknown 
     * codes.
     */
    Unknown;

    /**
     * Native values 0 to 3 map in declaration order; anything else gives Unknown instead of null
     * or an exception.
     */
    public static CSpyLoggingCategory fromInt(int nativeValue) {
        switch(nativeValue) {
        case 0: 
            return User;
        case 1:
            return Info;
        case 2:
            return Warning;
        case 3:
            return Error;
        default:
            return Unknown;
        }
    }
}
