package com.sellazo.ide.debugger.kernel.descriptors;

/**
 * This class represents a "Log" breakpoint type. The breakpoint does not actually halt the CPU, but it can print the
 * state of watches and variables when encountered.
 */
public class LogDescriptor extends LocOnlyDescriptor {

    /**
     * String containing a conditional expression that determines whether the log will be executed. If <code>condition</code>
     * defaults to empty string (""), implying no "log dependent on condition".
     */
    private String condition;

    /**
     * If <code>true</code> then the message will be sent when condition is true. If <code>false</code>, then message
     * will be sent when condition is false. Only valid if <code>condition != ""</code>
     */
    private boolean triggerWhenTrue;

    /**
     * The expression(s) that determines what is sent to the log window.
     */
    private String message;

    /**
     * This breakpoint can print any kind of variable to the printout window. To make this work, a formatting char array
     * must be sent the kernel, directing it on how to interpret the data. If <code>message</code> is a format string
     * that defines the format of arguments sent in an argument list, then <code>msgIsArgList</code> is true. If false,
     * the message will be sent as a no-thrills line of regular text to the printout window.
     */
    private boolean msgIsArgList;

    /**
     * Flag determining whether this breakpoint is specific to a thread or not.
     */
    private boolean threadSpecific;

    /**
     * If <code>threadSpecific</code> flag is set, then <code>threadID</code> identifies the thread that this
     * breakpoint corresponds to. If the breakpoint is not specific to a thread, the thread ID value has no meaning.
     */
    private int threadId;

    /**
     * Construct <code>LogDescriptor</code> from the specified parameters. The breakpoint will be thread independent.
     * 
     * @param categoryId The breakpoint category ID.
     * @param ule ULE or other program counter expression string.
     */
    public LogDescriptor(String categoryId, String ule) {
        super(categoryId, ule);

        // The breakpoint will contain the default values for all properties by default. This simplifies setting some
        // local properties on a per basis instead (i.e. per thread, condition).
        condition = ""; // => no dependency on condition
        // triggerWhenTrue only matters when the condition is non-empty; the empty condition means
        // the log does not depend on a condition.
        triggerWhenTrue = true;
        message = "";
        msgIsArgList = false;
        threadSpecific = false;
        threadId = 0;
    }

    /**
     * Construct a LogDescriptor from a {@link DescriptorReader} instance.
     * 
     * @param reader The reader to read attributes from.
     * @throws DescriptorFormatException If an attribute is not readable by the given reader.
     */
    public LogDescriptor(DescriptorReader reader) throws DescriptorFormatException {
        super(reader);

        // This is done in the order the writer wrote the attributes
        condition = reader.readString();
        triggerWhenTrue = reader.readBoolean();
        message = reader.readString();
        msgIsArgList = reader.readBoolean();
        threadSpecific = reader.readBoolean();
        // The thread id is an int here, so a value written as a long by another descriptor type
        // would fail to parse if it exceeds the int range.
        threadId = reader.readInteger();
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public boolean isTriggerWhenTrue() {
        return triggerWhenTrue;
    }

    public void setTriggerWhenTrue(boolean triggerWhenTrue) {
        this.triggerWhenTrue = triggerWhenTrue;
    }

    public String getMessage() {
        return message;
    }

    /**
     * A null message would fail when the descriptor is serialized, because the writer's encoding
     * calls isEmpty on the string.
     */
    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isMsgIsArgList() {
        return msgIsArgList;
    }

    /**
     * When true, the message is treated as a format string for an argument list; when false, it is
     * logged as plain text.
     */
    public void setMsgIsArgList(boolean msgIsArgList) {
        this.msgIsArgList = msgIsArgList;
    }

    public boolean isThreadSpecific() {
        return threadSpecific;
    }

    public void setThreadSpecific(boolean threadSpecific) {
        this.threadSpecific = threadSpecific;
    }

    public int getThreadId() {
        return threadId;
    }

    public void setThreadId(int threadId) {
        this.threadId = threadId;
    }

    @Override
    protected void serialize(DescriptorWriter writer) {
        super.serialize(writer);
        writer.write(condition);
        writer.write(triggerWhenTrue);
        writer.write(message);
        writer.write(msgIsArgList);
        writer.write(threadSpecific);
        // The thread id is written even when threadSpecific is false, so that the attribute count
        // stays fixed for the reader.
        writer.write(threadId);
    }
}
