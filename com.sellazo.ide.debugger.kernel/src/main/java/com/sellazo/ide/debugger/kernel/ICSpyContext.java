package com.sellazo.ide.debugger.kernel;

import com.sellazo.ide.debugger.kernel.session.CSpyException;

/** Context compartmentalizes executing "contexts" given the registers and virtual memory space. 
 
 This interface provides some simple ways to get context data when there is a
 context, and to set the inspection context for C-SPY(R).

 *Synchronization:* unsynchronized - conforms to Java 
 */
public interface ICSpyContext {
    
    /**
     * Redeclared so implementations compare by context identity; equal contexts must give equal
     * hash codes.
     */
    public boolean equals(Object o);
    
    public int hashCode();
    
    /**
     * maxdepth caps how far the call stack is walked.
     */
    int getDepth(int maxdepth);
    
    long getExecAddress();
    
    ICSpyLocation getExecLocation();
    
    void setExecLocation(String aExpr) throws CSpyException;
    
    String getFunctionName();
    
    ICSpySourceLocation getSourceStartLocation();
    
    ICSpySourceLocation getSourceEndLocation();
    
    boolean isExecuting();
    
    ICSpySymbol[] getLocals() throws CSpyException;
    
    ICSpySymbol[] getParameters() throws CSpyException;
    
    void setAsInspectionContext() throws CSpyException;
    
    /**
     * The element type of values sets the access width, 8, 16, 32 or 64 bits, and the array length
     * sets how many units are read.
     */
    void readMemory(ICSpyLocation memLoc, byte[] values) throws CSpyException;
    
    void readMemory(ICSpyLocation memLoc, short[] values) throws CSpyException;
    
    void readMemory(ICSpyLocation memLoc, int[] values) throws CSpyException;
    
    void readMemory(ICSpyLocation memLoc, long[] values) throws CSpyException;
    
    /**
     * The write overloads mirror the read overloads: the element type sets the access width.
     */
    void writeMemory(ICSpyLocation memLoc, byte[] values) throws CSpyException;
    
    void writeMemory(ICSpyLocation memLoc, short[] values) throws CSpyException;
    
    void writeMemory(ICSpyLocation memLoc, int[] values) throws CSpyException;
    
    void writeMemory(ICSpyLocation memLoc, long[] values) throws CSpyException;
}
