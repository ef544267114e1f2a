package com.sellazo.ide.debugger.cdp;

/**
 * Thrown by the debugger when a kernel debug command failed, or is otherwise not possible
 * to execute.
 */
public class DebugCommandFailedException extends Exception {
    private final int kernelResultCode;
    private static final long serialVersionUID = 1L;

    public DebugCommandFailedException(String failureReason, int kernelResultCode) {
        super(failureReason);
        this.kernelResultCode = kernelResultCode;
    }

    public DebugCommandFailedException(String failureReason) {
        super(failureReason);
        // -1 marks failures that come with no kernel result code.
        this.kernelResultCode = -1;
    }

    public int getKernelResultCode() {
        return kernelResultCode;
    }
}
