package com.sellazo.ide.debugger.kernel.descriptors;

import com.sellazo.ide.common.LogUtils;

import java.io.IOException;
import java.io.StringReader;

/**
 * This class allows users to read breakpoint descriptors.
 * 
 * <p>
 * All breakpoint descriptors begin with a header, followed by attributes in the order that they are defined. This class
 * allows users to read attributes in the same order that they were written in by the
 * {@link com.sellazo.ide.debugger.kernel.descriptors.DescriptorWriter}.
 */
public class DescriptorReader {
    /**
     * Character indicating start and end of string.
     */
    static final char STRING_DELIMITER = '"';

    /**
     * Character indicating that a special character follows.
     */
    static final char GUARD_CHAR = '%';

    /**
     * Character used to separate attributes.
     */
    static final char SEPARATOR_CHAR = ' ';

    /**
     * The header included at the start of every descriptor.
     */
    static final String DESCRIPTOR_HEADER = "_";

    /**
     * The descriptor to read values from.
     */
    private final String descriptor;

    /**
     * The reader for the plain text string.
     */
    private final StringReader reader;

    /**
     * Construct a descriptor reader.
     * 
     * @param descriptor The descriptor string to read values from.
     * @throws DescriptorFormatException If no header is present on the descriptor.
     */
    public DescriptorReader(String descriptor) throws DescriptorFormatException {
        if (descriptor == null) throw new IllegalArgumentException("Descriptor cannot be null");
        this.descriptor = descriptor;

        if (descriptor.startsWith(DESCRIPTOR_HEADER))
            descriptor = descriptor.substring(DESCRIPTOR_HEADER.length());
        else
            throw new DescriptorFormatException("No header found in descriptor: " + descriptor);
        // Initialize the reader
        this.reader = new StringReader(descriptor);
    }

    /**
     * Returns true if another attribute follows, i.e. the next char is the separator char.
     * 
     * @return True if another attribute can be read. False otherwise.
     */
    public boolean hasNext() {
        // Poll the next char
        try {
            reader.mark(1);
            int current = reader.read();
            reader.reset();
            if (current != -1 && current == SEPARATOR_CHAR) return true;
            return false;
        } catch (IOException e) {
            LogUtils.logError("com.sellazo.ide.debugger.kernel", "I/O error while reading descriptor string", e);
        }
        return false;
    }

    /**
     * Read a <code>String</code>.
     * 
     * <p>
     * Strings in a descriptor are surrounded by quotes ("STRING"), and escaped characters are prepended with a percentage
     * sign.
     * </p>
     * <p>
     * The returned <code>String</code> is preceded by <class>SEPARATOR_CHAR</class>.
     * </p>
     * 
     * @return The parsed <code>String</code>.
     * @throws DescriptorFormatException If a <code>String</code> is not available for reading.
     */
    public String readString() throws DescriptorFormatException {
        try {
            reader.mark(1);
            // Expect the separator char
            skipSeparator();
            // Expect the string delimiter
            int quote = reader.read();
            if (quote != STRING_DELIMITER) {
                fail("The next available attribute in the descriptor is not a string");
            }
            // Here's where the actual parsing begins!
            StringBuilder result = new StringBuilder();
            boolean running = true;
            while (running) {
                int integerChar = reader.read();
                switch (integerChar) {
                case STRING_DELIMITER:
                    // Made it to the end of the string
                    String current = result.toString();
                    if (current.endsWith(GUARD_CHAR + " ")) {
                        result.deleteCharAt(current.length() - 1);
                    }
                    running = false;
                    break;
                case -1:
                    // Stream closed, descriptor format incomplete
                    fail("Incomplete descriptor found");

                case GUARD_CHAR:
                    // Found a guard char. Is it followed by an escapable char?
                    int next = reader.read();
                    char c = '\0';
                    switch (next) {
                    case 'a':
                        c = '\u0007'; // \a
                        break;
                    case 'b':
                        c = '\b';
                        break;
                    case 'f':
                        c = '\f';
                        break;
                    case 'n':
                        c = '\n';
                        break;
                    case 'r':
                        c = '\r';
                        break;
                    case 't':
                        c = '\t';
                        break;
                    case 'v':
                        c = '\u000B';
                        break;
                    case GUARD_CHAR:
                        c = GUARD_CHAR;
                        break;
                    case STRING_DELIMITER:
                        c = STRING_DELIMITER;
                        break;
                    default:
                        // The guard char is a simple character. Add it, followed by the char read after it.
                        if (next == -1) fail("Incomplete descriptor found");
                        result.append((char) integerChar);
                        c = (char) next;
                    }
                    result.append(c);
                    break;
                default:
                    // No special handling of the char is needed, just append
                    result.append((char) integerChar);
                }
            }
            return result.toString();
        } catch (IOException e) {
            throw new DescriptorFormatException(e);
        }
    }

    /**
     * Read a <code>boolean</code> value from the descriptor.
     * 
     * <p>
     * This <code>boolean</code> will always be a 0 or 1 in the descriptor, and thus this method just invokes into the
     * proper method to read an integer and convert it (see {@link #intToBool(int)}.
     * </p>
     * <p>
     * The value is preceded by <class>SEPARATOR_CHAR</class>.
     * </p>
     * 
     * @return The next descriptor attribute as a <code>boolean</code>
     * @throws DescriptorFormatException If a <code>boolean</code> is not available for reading.
     */
    public boolean readBoolean() throws DescriptorFormatException {
        int value = readInteger();
        return intToBool(value);
    }

    /**
     * Read everything up till the next token until the stream fails or an empty character is read.
     * 
     * @return The token read.
     * @throws IOException
     */
    private String readUnquotedData() throws IOException {
        StringBuilder result = new StringBuilder();
        while (true) {
            reader.mark(1);
            int c = reader.read();
            if (c == SEPARATOR_CHAR || c == -1) break;
            result.append((char) c);
        }
        // Reset to the state just before the terminating char was read
        reader.reset();
        return result.toString();
    }

    /**
     * Read an integer from the descriptor.
     * 
     * <p>
     * The integer is written to the descriptor as a plain text char sequence.
     * </p>
     * <p>
     * The value is preceded by <class>SEPARATOR_CHAR</class>.
     * </p>
     * 
     * @throws DescriptorFormatException If an integer is not available for reading.
     */
    public int readInteger() throws DescriptorFormatException {
        try {
            reader.mark(1);
            // Skip the separator char
            skipSeparator();
            // Read stripped of separator
            String data = readUnquotedData();
            try {
                return Integer.parseInt(data);
            } catch (NumberFormatException e) {
                reader.reset();
                throw new DescriptorFormatException(
                        "The parsed attribute is not an integer: " + data);
            }
        } catch (IOException e) {
            throw new DescriptorFormatException(e);
        }
    }

    /**
     * Read a long from the descriptor.
     * 
     * <p>
     * The long is written to the descriptor as a plain text char sequence.
     * </p>
     * <p>
     * The value is preceded by <class>SEPARATOR_CHAR</class>.
     * </p>
     * 
     * @throws DescriptorFormatException If a long is not available for reading.
     */
    public long readLong() throws DescriptorFormatException {
        try {
            reader.mark(1);
            // Skip the separator char
            skipSeparator();
            // Read stripped of separator
            String data = readUnquotedData();
            try {
                return Long.parseLong(data);
            } catch (NumberFormatException e) {
                reader.reset();
                throw new DescriptorFormatException(
                        "The parsed attribute is not a long integer: " + data);
            }
        } catch (IOException e) {
            throw new DescriptorFormatException(e);
        }
    }

    /**
     * Resets the stream and invokes the DescriptorFormatException.
     * 
     * @param message
     * @throws IOException
     * @throws DescriptorFormatException Always.
     */
    private void fail(final String message) throws IOException, DescriptorFormatException {
        // Reset reader
        reader.reset();
        throw new DescriptorFormatException(message);
    }

    private void skipSeparator() throws IOException, DescriptorFormatException {
        // Try skipping the separator
        int separator = reader.read();
        if (separator != SEPARATOR_CHAR) {
            throw new DescriptorFormatException("Separator char not found in attribute");
        }
    }

    /**
     * @return The descriptor string.
     */
    public String getDescriptor() {
        return descriptor;
    }

    /**
     * Convert an integer to a boolean. Returns true if <code>i</code> is not zero, and false (0) if it is.
     * 
     * @param i The integer to convert.
     * @return Returns true if <code>i</code> is not zero, and false (0) if it is.
     */
    public static boolean intToBool(int i) {
        if (i != 0) return true;
        return false;
    }
}
