package com.sellazo.ide.debugger.listwindow;

/* Exception signalling that the model state changed (a pending update was
 * detected) while a command was being executed, so the indexes it used
 * may no longer be valid.
 */
public class InvalidIndexException extends ListWindowServiceException {
    
    /**
     * Only one serialization version exists; changing the fields of this class would require
     * bumping this value.
     */
    private static final long serialVersionUID = 1L;
    
    public InvalidIndexException(String message) {
        super(message);
    }
}
