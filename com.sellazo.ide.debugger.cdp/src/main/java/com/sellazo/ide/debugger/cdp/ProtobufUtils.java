package com.sellazo.ide.debugger.cdp;

/**
 * Protobuf Utils. This class contains a variety of helpful methods for generating strings
 * or otherwise condensing information contained in protobuf messages.
 * 
 * 
 */
public class ProtobufUtils {
    /**
     * Cut point in characters, applied before whitespace is collapsed.
     */
    private static final int LIMIT = 4096;

    /**
     * Convert from a protobuf command to a string, cutting the message short if it
     * exceeds a certain limit in length.
     */
    public static String shortCommand(Object msg) {
        String s = msg.toString();

        if (s.length() > LIMIT) {
            s = s.substring(0, LIMIT) + " ... ";
        }
        // Each run of whitespace, including newlines from protobuf text format, becomes one space
        // so the result fits on one log line.
        return s.replaceAll("\\s+", " ");
    }
}
