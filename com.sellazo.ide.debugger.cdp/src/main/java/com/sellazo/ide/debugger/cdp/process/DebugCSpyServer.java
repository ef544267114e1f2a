/*
 * Starts a local CSpyServer and then attaches the vsjitdebugger tool to it by process id.
 * startProcess waits for the server to print its pid on stdout. onStdout picks that line up on the
 * reader thread and signals through a one-shot latch.
 */
package com.sellazo.ide.debugger.cdp.process;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;

public class DebugCSpyServer extends LocalCSpyServer {
    private final static Logger logger = Logger.getLogger(DebugCSpyServer.class);
    private final CountDownLatch signal = new CountDownLatch(1);
    private int pid;

    @Override
    public void onStdout(String s) {
        super.onStdout(s);
        // A line such as "Pid: 4242" yields 4242; counting down the latch after the write makes
        // the pid visible to the thread waiting in startProcess.
        if (s.contains("Pid: ")) {
            pid = Integer.valueOf(s.split(":")[1].trim());
            logger.debug("Found pid: " + pid);
            signal.countDown();
        }
    }

    @Override
    public Process startProcess() throws IOException {
        Process p = super.startProcess();
        logger.info("Attempting to attach debugger to CSpyServer...");
        logger.debug("Waiting for PID...");
        try {
            // If no pid line arrives within 10 seconds, startup fails with AssertionError rather
            // than IOException, and no debugger is launched.
            if (!signal.await(10, TimeUnit.SECONDS)) {
                throw new AssertionError("Failed to obtain PID!");
            }
        } catch (InterruptedException e) {
            logger.debug("Interrupted while waiting for PID!");
            throw new AssertionError(e);
        }
        LoggingProcessLauncher launcher = new LoggingProcessLauncher() {
            @Override
            public List<String> getCommandLine() {
                List<String> list = new ArrayList<String>();
                list.add("vsjitdebugger");
                list.add("-p");
                list.add(String.valueOf(pid));
                return list;
            }
        };
        launcher.startProcess();
        return p;
    }

    public DebugCSpyServer(Logger logger, File ideStage) {
        super(logger, ideStage);
    }

}
