/*
 * Adds up input and output command counts by the amount given to each call: incrementInput(3) and
 * then incrementInput(2) yield 5, which toString shows as "5in/0out".
 */
package com.sellazo.ide.debugger.cdp;

public class IOStatistics implements IIOStats {
    private long input;
    private long output;

    @Override
    public long getInputCount() {
        return input;
    }

    @Override
    public long getOutputCount() {
        return output;
    }

    public void incrementInput(long input) {
        this.input += input;
    }

    public void incrementOutput(long output) {
        this.output += output;
    }

    @Override
    public String toString() {
        return String.format("%din/%dout", input, output);
    }
}
