package com.sellazo.ide.debugger.listwindow.service;

/**
 *  Interface for a way to enforce a thread policy for a
 *  notification/acknowledgment list window notification
 *  handling
 */
public interface IThreadPolicy {
    /**
     * Implementations decide which thread runs the task; notification handling and cache updates
     * rely on that thread.
     */
    public void execute(Runnable run);
}
