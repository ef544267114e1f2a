package com.sellazo.ide.debugger.cdp;

public class CommandFormatter {

    /**
     * Dump contents of a message buffer as hexadecimal (pretty printed).
     * 
     * @param buf
     *            The payload buffer to dump.
     * @param limit
     *            Limit on the number of bytes to dump; "..." marks a cut.
     * @return The corresponding string.
     */
    public static String dumpMessageBuffer(byte[] buf, int limit) {
        StringBuilder s = new StringBuilder();
        for (byte b : buf) {
            // With limit n, at most n-1 bytes are printed before "..."; for example, limit 3 on 5
            // bytes gives "aa bb ...". A limit of 0 or less never hits zero, so the whole buffer
            // is printed.
            if (--limit == 0) {
                s.append("...");
                break;
            }
            s.append(String.format("%02x ", b));
        }
        return s.toString();
    }
}
