/*
 * Launcher that sends stdout and stderr lines to a logger, stderr at debug and stdout at trace
 * level. When the serveroutput extension point provides an IStdStreamHandler, the lines also go to
 * it. exec runs a command synchronously and returns its exit status.
 */
package com.sellazo.ide.debugger.cdp.process;

import com.sellazo.ide.common.ExtensionUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public abstract class LoggingProcessLauncher extends AbstractProcessLauncher {

    protected Logger logger = Logger.getLogger(LoggingProcessLauncher.class);
    private IStdStreamHandler handler;

    @Override
    public void onStderr(String s) {
        if (logger.isDebugEnabled()) {
            logger.debug("=== STDERR === " + s);
        }
        if (handler != null) {
            handler.onStderr(s);
        }
    }

    @Override
    public void onStdout(String s) {
        if (logger.isTraceEnabled()) {
            logger.trace("--- STDOUT --- " + s);
        }
        if (handler != null) {
            handler.onStdout(s);
        }
    }

    /**
     * The extension is looked up before the given logger is assigned, so a lookup failure is
     * logged through the class's default logger. handler then stays null and output is only
     * logged.
     */
    public LoggingProcessLauncher(Logger logger) {
        try {
            handler = ExtensionUtils.getExtensionClass("com.sellazo.cdp.serveroutput", "outputCapture", "receiver", IStdStreamHandler.class);
        } catch (Exception e) {
            this.logger.error("Failed to create CSpyServer output capture", e);
        }
        this.logger = logger;
    }

    public LoggingProcessLauncher() {
        try {
            handler = ExtensionUtils.getExtensionClass("com.sellazo.cdp.serveroutput", "outputCapture", "receiver", IStdStreamHandler.class);
        } catch (Exception e) {
            logger.error("Failed to create CSpyServer output capture", e);
        }
    }

    /**
     * Returns the process exit status, or -1 when start fails with IOException or the wait is
     * interrupted; both failures are logged to userLogger.
     */
    public static int exec(Logger userLogger, final String... args) {
        LoggingProcessLauncher launcher = new LoggingProcessLauncher(userLogger) {
            @Override
            public List<String> getCommandLine() {
                List<String> list = new ArrayList<String>();
                for (String arg : args) {
                    list.add(arg);
                }
                return list;
            }
        };
        try {
            return launcher.startProcess().waitFor();
        } catch (InterruptedException e) {
            launcher.logger.error(e);
        } catch (IOException e) {
            launcher.logger.error(e);
        }
        return -1;
    }
}
