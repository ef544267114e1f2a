/*
 * Checked exception for list window service failures, built either around a causing exception or
 * from a message.
 */
package com.sellazo.ide.debugger.listwindow;

public class ListWindowServiceException extends Exception {

    private static final long serialVersionUID = -2695223879210022614L;
    
    public ListWindowServiceException(Exception e) {
        super(e);
        
    }

    public ListWindowServiceException(String string) {
        super(string);
    }
}
