package com.sellazo.ide.debugger.kernel.descriptors;

/**
 * This class represents a "Location Etc" breakpoint type.
 */
public class LocEtcDescriptor extends LocOnlyDescriptor {

    /** Is this breakpoint thread specific? */
    private boolean isThreadSpecific;

    /** Id of the thread this breakpoint is defined for. */
    private long threadId;

    /** <code>stopWhenTrue</code> tells if stop if condition is true or false */
    private boolean stopWhenTrue;

    /** Skip the first *n* number of times. */
    private int skipCount;

    /** The breakpoint condition. The default is the empty String. */
    private String condition;

    /** The action performed when the breakpoint is hit. The default is the empty String. */
    private String action;

    /**
     * Construct <code>LocEtcDescriptor</code> from the specified parameters.
     * 
     * @param categoryId The category ID of the breakpoint.
     * @param ule Unique location expression.
     */
    public LocEtcDescriptor(String categoryId, String ule) {
        super(categoryId, ule);

        // The breakpoint will contain the default values for all properties by default. This simplifies setting some
        // local properties on a per basis instead (i.e. per thread, condition).
        isThreadSpecific = false;
        // A threadId of 0 has no effect while isThreadSpecific is false, because the id only
        // applies to thread-specific breakpoints.
        threadId = 0;
        stopWhenTrue = true;
        skipCount = 0;
        // The empty strings are the defaults for condition and action; encodeString returns an
        // empty string unchanged, so these serialize as a bare pair of quotes.
        condition = "";
        action = "";
    }

    /**
     * Construct a LocEtcDescriptor from a {@link DescriptorReader} instance.
     * 
     * @param reader The reader to read attributes from.
     * @throws DescriptorFormatException If an attribute is not readable by the given reader.
     */
    public LocEtcDescriptor(DescriptorReader reader) throws DescriptorFormatException {
        super(reader);

        // The read order must mirror serialize exactly. Note that the condition comes before
        // skipCount and the action comes after it, which is not the declaration order of the
        // fields.
        isThreadSpecific = reader.readBoolean();
        // threadId is written and read as a long, unlike LogDescriptor, which uses an int for its
        // thread id.
        threadId = reader.readLong();
        stopWhenTrue = reader.readBoolean();
        condition = reader.readString();
        // skipCount is an int with no range check. A negative value is stored and written as is.
        skipCount = reader.readInteger();
        action = reader.readString();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.sellazo.ide.debugger.kernel.descriptors.LocOnlyDescriptor#serialize(com.sellazo.ide.debugger.kernel.descriptors.
     * DescriptorWriter)
     */
    @Override
    public void serialize(DescriptorWriter writer) {
        super.serialize(writer);
        // Booleans are written as 0 or 1; on reading, any non-zero integer is taken as true.
        writer.write(isThreadSpecific);
        writer.write(threadId);
        writer.write(stopWhenTrue);
        // This string is escaped by DescriptorWriter, so a condition containing quotes or '%'
        // survives the round trip through the reader.
        writer.write(condition);
        writer.write(skipCount);
        writer.write(action);
    }

    /**
     * Retrieves the boolean value of the attribute <code>isThreadSpecific</code>.
     * 
     * @return Returns <code>true</code> if the breakpoint is specific to a thread. <code>false</code> otherwise.
     */
    public boolean isThreadSpecific() {
        return isThreadSpecific;
    }

    /**
     * Retrieves the id of the thread this breakpoint is defined for.
     * 
     * @return Returns thread id of the thread this breakpoint is defined for. Only valid if {@link #isThreadSpecific}
     * returns true.
     */
    public long getThreadId() {
        return threadId;
    }

    /**
     * Check if the condition has to be true or false to trigger the breakpoint.
     * 
     * @return <code>true</code> if the condition has to be true to trigger the breakpoint,
     * <code>false</code> if the condition has to be false to trigger the breakpoint.
     */
    public boolean isStopWhenTrue() {
        return stopWhenTrue;
    }

    /**
     * Retrieves the number of times the breakpoint will be skipped before halting execution.
     * 
     * @return The number of times this breakpoint will be skipped before it halts the CPU.
     */
    public int getSkipCount() {
        return skipCount;
    }

    /**
     * Retrieves the condition of this breakpoint.
     * 
     * @return String representation of the breakpoint condition.
     */
    public String getCondition() {
        return condition;
    }

    /**
     * Retrieves the action performed at breakpoint-hit.
     * 
     * @return String representation of an action performed by the IDE when this breakpoint hits.
     */
    public String getAction() {
        return action;
    }

    /**
     * Set to <code>true</code> for making the breakpoint thread specific. If <code>false</code> the breakpoint matches
     * any thread.
     * 
     * @param value <code>true</code> if this breakpoint will be thread specific. <code>false</code> if it shall match any
     * thread.
     */
    public void setThreadSpecific(boolean value) {
        isThreadSpecific = value;
    }

    /**
     * Sets the thread ID that this breakpoint will be defined for.
     * 
     * @param threadId The desired thread id.
     */
    public void setThreadId(long threadId) {
        this.threadId = threadId;
    }

    /**
     * Set whether the condition has to be true or false to trigger the breakpoint.
     * 
     * @param value <code>stopWhenTrue</code> tells if stop if condition is true or false. If <code>true</code> the
     * breakpoint is halted when the condition is true.
     */
    public void setStopWhenTrue(boolean value) {
        stopWhenTrue = value;
    }

    /**
     * Set the number of times the breakpoint should be skipped before halting execution. A value of 0 means that the
     * breakpoint will halt the CPU the next time it is encountered.
     * 
     * @param value The number of times the breakpoint should be skipped.
     */
    public void setSkipCount(int value) {
        // A value of 0 halts on the next hit; nothing here rejects negative values.
        skipCount = value;
    }

    /**
     * Set a condition for the triggering of this breakpoint.
     * 
     * @param condition An expression that must be <code>true</code> for this breakpoint halt the CPU.
     */
    public void setCondition(String condition) {
        // A null condition would fail in the writer when the descriptor is serialized, since
        // encodeString calls isEmpty on it.
        this.condition = condition;
    }

    /**
     * Set an action to be performed when this breakpoint is hit.
     * 
     * @param action The action to perform when this breakpoint is hit.
     */
    public void setAction(String action) {
        this.action = action;
    }
}
