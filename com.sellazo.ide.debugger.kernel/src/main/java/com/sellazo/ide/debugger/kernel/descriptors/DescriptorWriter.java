package com.sellazo.ide.debugger.kernel.descriptors;

/**
 * This class allows you to convert breakpoint descriptors to strings.
 * 
 * <p>
 * All breakpoint descriptors begin with a header, followed by attributes in the order that they are defined.
 */
public class DescriptorWriter {
    
    /**
     * String builder.
     */
    private StringBuffer buffer = new StringBuffer();
    
    /**
     * Construct a breakpoint descriptor writer.
     */
    public DescriptorWriter() {
        buffer.append(DescriptorReader.DESCRIPTOR_HEADER);
    }
    
    /**
     * Write an integer into the descriptor.
     * 
     * <p>The integer is written to the descriptor as a plain text char sequence.</p>
     * 
     * @param integer The integer to write to descriptor buffer.
     */
    public void write(int integer) {
        buffer.append(DescriptorReader.SEPARATOR_CHAR);
        buffer.append(integer);
    }
    
    /**
     * Write a long into the descriptor.
     * 
     * <p>The long is written to the descriptor as a plain text char sequence.</p>
     * 
     * @param l The long to write to descriptor buffer.
     */
    public void write(long l) {
        buffer.append(DescriptorReader.SEPARATOR_CHAR);
        buffer.append(l);
    }
    
    /**
     * Write a boolean into the descriptor.
     * 
     * <p>
     * This <code>boolean</code> will always be written as a 0 or 1 in the descriptor (see {@link #boolToInt(boolean)}).
     * <p>
     * 
     * @param bool The boolean to write to the descriptor buffer.
     */
    public void write(boolean bool) {
        buffer.append(DescriptorReader.SEPARATOR_CHAR);
        buffer.append(boolToInt(bool));
    }
    
    /**
     * Write a String to the descriptor buffer.
     * 
     * <p>
     * Strings in a descriptor are surrounded by quotes ("STRING"), and escaped characters are prepended with a percentage
     * sign.
     * </p>
     * <p>
     * The written string is preceded by the separator character (<code>SEPARATOR_CHAR</code>).
     * </p>
     * <p>
     * If the encoded string ends with the escape character (%), a space is appended so that the closing string
     * delimiter (") is not escaped.
     * </p>
     * 
     * @param s The string to add to the buffer.
     */
    public void write(String s) {
        buffer.append(DescriptorReader.SEPARATOR_CHAR);
        buffer.append(DescriptorReader.STRING_DELIMITER);
        buffer.append(encodeString(s));
        buffer.append(DescriptorReader.STRING_DELIMITER);
    }

    /**
     * Retrieve the content of the buffer.
     * 
     * @return The char sequence contained in the buffer.
     */
    @Override
    public String toString() {
        return buffer.toString();
    }

    /**
     * Convert a boolean to an integer. Returns 1 if <code>b</code> is true and 0 otherwise.
     * 
     * @param b The boolean to convert.
     * @return Returns "1" if <code>b</code> is true and "0" otherwise.
     */
    private static String boolToInt(boolean b) {
        return b ? "1" : "0";
    }
    
    /**
     * This method encodes a string to a format that is permissible within a descriptor (see <code>DescriptorReader</code>).
     *
     * @param parameter The parameter passed to the constructor of a breakpoint descriptor needs to be correctly
     * encoded in the breakpoint string (the field would otherwise be parsed differently by the breakpoint
     * descriptor utility available in the kernel).
     * 
     * @return A string representation, composed of the parameter encoded with escaped characters. The encoding is
     * compatible with the kernel utility for parsing breakpoint descriptors.
     */
    private static String encodeString(final String parameter) {
        // Special case for the empty strings that should not be converted
        if (parameter.isEmpty()) return parameter;
        
        String result = parameter;

        // Target characters that need conversion
        result = result.replace(DescriptorReader.GUARD_CHAR + "", DescriptorReader.GUARD_CHAR + "" + DescriptorReader.GUARD_CHAR);
        result = result.replace("\007", DescriptorReader.GUARD_CHAR + "a");
        result = result.replace("\b", DescriptorReader.GUARD_CHAR + "b");
        result = result.replace("\f", DescriptorReader.GUARD_CHAR + "f");
        result = result.replace("\n", DescriptorReader.GUARD_CHAR + "n");
        result = result.replace("\r", DescriptorReader.GUARD_CHAR + "r");
        result = result.replace("\t", DescriptorReader.GUARD_CHAR + "t");
        result = result.replace("\u000B", DescriptorReader.GUARD_CHAR + "v");
        result = result.replace(DescriptorReader.STRING_DELIMITER + "", DescriptorReader.GUARD_CHAR + "\"");

        if (result.charAt(result.length() - 1) == DescriptorReader.GUARD_CHAR) result += " ";
        
        return result;
    }

}
