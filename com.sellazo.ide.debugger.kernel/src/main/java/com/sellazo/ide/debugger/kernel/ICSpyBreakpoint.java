package com.sellazo.ide.debugger.kernel;

import com.sellazo.ide.debugger.kernel.session.CSpyException;

/** Interface containing the properties of a specific breakpoint and methods to query and manipulate it.
 
 
 *Synchronization:* See implementations for synchronization. 
 */
public interface ICSpyBreakpoint {
    
    int getId();
    
    CSpyErrorCode enable() throws CSpyException;
    
    CSpyErrorCode disable() throws CSpyException;
    
    /**
     * The boolean reports whether the delete took effect, while enable and disable report a
     * CSpyErrorCode.
     */
    boolean delete() throws CSpyException;
    
    boolean isEnabled() throws CSpyException;
    
    void handleBreak() throws CSpyException;
    
    String getCategory();
    
    String getDescriptor();
    
    String getUle();
    
    /** ID for an invalid breakpoint.
     
     An ICSpyBreakpoint that has a Id of INVALID_ID is by definition invalid.
     */
    static public final int INVALID_ID = -1;

	/**
	 * Describes which kind of memory access a breakpoint tests for.
	 */
	enum AccessType {
		/** An access of breakpoint only for fetching an instruction is tested. */
		FetchInstruction,
		/**  An access of breakpoint only for reading data is tested. */
		Read,
		/**  An access of breakpoint only for writing data is tested. */
		Write,
		/** An access of breakpoint for both reading and writing data is tested. */
		ReadWrite
	}
}
