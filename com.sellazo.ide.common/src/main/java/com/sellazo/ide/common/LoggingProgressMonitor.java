/*
 * Wraps an optional progress monitor and forwards each call to it when one was given; it also
 * writes each non-empty subtask name to the log4j logger with a "[PM] " prefix. Without a
 * delegate, every call except subTask does nothing, and isCanceled reports false.
 */
package com.sellazo.ide.common;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;

public class LoggingProgressMonitor implements IProgressMonitor {
	
	/**
	 * DEBUG unless the third constructor is used.
	 */
	private final Level level;
	private final Logger logger;
	private final IProgressMonitor delegate;
	
	public LoggingProgressMonitor(IProgressMonitor delegate, Logger logger) {
		this.delegate = delegate;
		this.level = Level.DEBUG;
		this.logger = logger;
	}

	public LoggingProgressMonitor(Logger logger) {
		this.logger = logger;
		this.level = Level.DEBUG;
		this.delegate = null;
	}
	
	public LoggingProgressMonitor(Logger logger, Level level) {
		this.logger = logger;
		this.level = level;
		this.delegate = null;
	}
	
	@Override
	public void beginTask(String name, int totalWork) {
		if(null != delegate) delegate.beginTask(name, totalWork);
	}
	@Override
	public void done() {
		if(null != delegate) delegate.done();
	}
	@Override
	public void internalWorked(double work) {
		if(null != delegate) delegate.internalWorked(work);
	}
	@Override
	public boolean isCanceled() {
		if(null != delegate) return delegate.isCanceled();
		return false;
	}
	@Override
	public void setCanceled(boolean value) {
		if(null != delegate) delegate.setCanceled(value);
	}
	@Override
	public void setTaskName(String name) {
		if(null != delegate) delegate.setTaskName(name);
	}
	@Override
	public void worked(int work) {
		if(null != delegate) delegate.worked(work);
	}
	@Override
	public void subTask(String taskName) {
		if(null != delegate) delegate.subTask(taskName);
		// The delegate is called first, so it still gets null or empty names; only the log line is
		// skipped.
		if(null == taskName || taskName.length() == 0) return;
		logger.log(level, new StringBuilder("[PM] ").append(taskName).toString());
	}

}
