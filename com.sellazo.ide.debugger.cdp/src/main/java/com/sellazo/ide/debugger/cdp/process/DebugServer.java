/*
 * Sets up a connection to a debug server over a local server socket, in one of two modes. In
 * external mode it only listens and waits for a server started elsewhere to connect. In spawned
 * mode an IProcessFactory is told the socket's port and starts the server process, while a
 * ProcessReaper watches it so that an early exit or timeout cancels the wait. Either way a
 * CDPCommandStream is built on the resulting transport layer. detach later waits for a spawned
 * process to exit and closes the transport.
 */
package com.sellazo.ide.debugger.cdp.process;

import com.sellazo.ide.common.OSUtils;
import com.sellazo.ide.common.ProcessReaper;
import com.sellazo.ide.debugger.cdp.CDPCommandStream;
import com.sellazo.ide.debugger.cdp.CDPException;
import com.sellazo.ide.debugger.cdp.ICDPCommandStream;
import com.sellazo.ide.debugger.cdp.transport.ICDPTransportLayer;
import com.sellazo.ide.debugger.cdp.transport.socket.ServerSocketTransportLayerAdapter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;

public class DebugServer {

    private static Logger logger = Logger.getLogger(DebugServer.class);
    private Process process;
    private ICDPCommandStream commandStream;
    private ICDPTransportLayer transportLayer;
    private final ServerSocketTransportLayerAdapter portAdapter;
    /**
     * Set from the reaper's cleanup callback and read in the constructor's catch block after the
     * connect wait has been cancelled.
     */
    private boolean timeoutOccurred = false;
    private ProcessReaper reaper;

    /**
     * Logger name for output of spawned server processes; the local-server factory methods pass
     * this logger to LocalCSpyServer.
     */
    public final static String PROCESS_LOGGER_ID = "com.sellazo.ide.debugger.debugserver.std";
    private static Logger processLogger = Logger.getLogger(PROCESS_LOGGER_ID);

    public static Logger getProcessLogger() {
        return processLogger;
    }

    public Process getProcess() {
        return process;
    }

    /**
     * External mode: process stays null, so detach skips waiting and only closes the transport.
     * The waiting message goes to the monitor only when it is not null.
     */
    private DebugServer(int port, IProgressMonitor monitor) throws CDPException {
        // no process
        process = null;
        // create port adapter
        portAdapter = new ServerSocketTransportLayerAdapter(port);
        String message = "Waiting for external debug server to start and connect to port " +
                portAdapter.getLocalPort();
        if (monitor != null) {
            monitor.subTask(message);
        }
        logger.info(message);
        // open transport layer
        this.commandStream = new CDPCommandStream(this.transportLayer = portAdapter.asTransportLayer(monitor));
    }

    private DebugServer(IProcessFactory procFactory, int port) throws CDPException {
        // create port adapter
        portAdapter = new ServerSocketTransportLayerAdapter(port);
        // create the process
        procFactory.setServerPort(portAdapter.getLocalPort());
        try {
            this.process = procFactory.startProcess();
        } catch (IOException e) {
            logger.error("Exception during process start", e);
            throw new CDPException("failed to start debug server process", e);
        }
        // A factory may return null; then no reaper runs and a failed connect is rethrown as it
        // is.
        if (this.process != null) {
            // start the reaper thread
            this.reaper = new ProcessReaper(this.process) {
                @Override
                public void cleanup(ProcessReaper.ReaperState state) {
                    // Runs when the reaper stops watching. Timeout is recorded first so the catch
                    // block can tell it apart. For not-started, timed-out or exited states the
                    // pending socket setup is cancelled, so the blocking connect wait below ends
                    // with a CDPException.
                    if (state == ProcessReaper.ReaperState.Timeout) {
                        timeoutOccurred = true;
                    }
                    switch (state) {
                    case NotStarted:
                    case Timeout:
                    case Exited:
                        portAdapter.cancelSetup();
                        break;
                    default:
                        break;
                    }
                }
            };
            this.reaper.start();
        }
        // wait for debugger to connect
        try {
            logger.debug("Waiting for spawned debug server to connect...");
            // Blocks until the spawned server connects or the reaper cancels the setup.
            this.commandStream = new CDPCommandStream(this.transportLayer = portAdapter.asTransportLayer());
            logger.debug("Connected!");
        } catch (CDPException e) {
            logger.debug(String.format("Exception caught while spawning debug server: %s", e));
            if (this.process != null) {
                if (timeoutOccurred) {
                    logger.debug("Process timeout!");
                    throw new CDPProcessTimeoutException(e.getMessage());
                } else {
                    // A recorded nonzero exit, for example 1, becomes a CDPProcessException
                    // carrying code 1; exit code 0 or no code falls through to rethrow the
                    // original exception.
                    if (this.reaper.hasExitCode() && this.reaper.getExitCode() != 0) {
                        logger.debug(String.format("Process exit code: 0x%08x", this.reaper.getExitCode()));
                        throw new CDPProcessException(e.getMessage(), this.reaper.getExitCode());
                    }
                }
                throw e;
            } else {
                logger.debug("No process object provided by process factory.");
                throw e;
            }
        }
        // Once connected the reaper is cancelled; detach starts a fresh one with its own timeout.
        if (this.process != null) {
            this.reaper.cancel();
        }
    }

    /**
     * Spawns CSpyServer from the given install folder, logging to logfile; a null logfile leaves
     * out the -logfile option.
     */
    public static DebugServer startLocalDebugServer(File ideStage, int port, File logfile) throws CDPException {
        return new DebugServer(new LocalCSpyServer(getProcessLogger(), ideStage, logfile), port);
    }

    public static DebugServer openDebugServerPort(int port, IProgressMonitor monitor) throws CDPException {
        return new DebugServer(port, monitor);
    }

    public static DebugServer openDebugServerPort(int port) throws CDPException {
        return new DebugServer(port, new NullProgressMonitor());
    }

    public static DebugServer openUsingProcessFactory(IProcessFactory factory, int port) throws CDPException {
        return new DebugServer(factory, port);
    }

    /**
     * Returns a new mutable list on each call, so the callers below can append to it. The xterm
     * options give a scrollbar, font 7x13, a 120x60 window and 8000 saved lines. -e runs the
     * remaining arguments as the terminal's command.
     */
    private static List<String> getXtermLaunchCmdLine() {
        List<String> cmdline = new ArrayList<String>();
        cmdline.add("xterm");
        cmdline.add("-sb");
        cmdline.add("-fn");
        cmdline.add("7x13");
        cmdline.add("-geometry");
        cmdline.add("120x60");
        cmdline.add("-sl");
        cmdline.add("8000");
        cmdline.add("-e");
        return cmdline;
    }

    /**
     * gdb starts the server at once via -ex run, with the server's own arguments after --args.
     * Because the first element is now "xterm", getWorkingDirectory finds no parent folder and
     * leaves the working directory unset.
     */
    public static DebugServer startLocalDebugServerUnderDebugger(File ideStage, int port, File logFile) throws CDPException {
        return new DebugServer(new LocalCSpyServer(getProcessLogger(), ideStage, logFile) {
            @Override
            public List<String> getCommandLine() {
                List<String> cmdline = getXtermLaunchCmdLine();
                cmdline.add("gdb");
                cmdline.add("-ex");
                cmdline.add("run");
                cmdline.add("--args");
                cmdline.addAll(super.getCommandLine());
                return cmdline;
            }
        }, port);
    }

    public static DebugServer startLocalDebugServerInTerminal(File ideStage, int port, File logFile) throws CDPException {
        return new DebugServer(new LocalCSpyServer(getProcessLogger(), ideStage, logFile) {
            @Override
            public List<String> getCommandLine() {
                List<String> cmdline = getXtermLaunchCmdLine();
                cmdline.addAll(super.getCommandLine());
                return cmdline;
            }
        }, port);
    }

    /**
     * Same xterm wrapping, with valgrind placed before the server's own command line.
     */
    public static DebugServer startLocalDebugServerUnderValgrind(File ideStage, int port, File logFile) throws CDPException {
        return new DebugServer(new LocalCSpyServer(getProcessLogger(), ideStage, logFile) {
            @Override
            public List<String> getCommandLine() {
                List<String> cmdline = getXtermLaunchCmdLine();
                cmdline.add("valgrind");
                cmdline.addAll(super.getCommandLine());
                return cmdline;
            }
        }, port);
    }

    public ICDPCommandStream getCommandStream() {
        return this.commandStream;
    }

    @Override
    public String toString() {
        return String.format("<DebugServer transport=%s>", this.transportLayer);
    }

    /**
     * Detaches the CSpyServer. Waits for the process to terminate with a specified timeout.
     *
     * @return exit code of the CSpyServer (or DebugServer) process
     *
     * @throws CDPProcessException if waiting for the process fails
     */
    public int detach() throws CDPProcessException {
        return detach(null);
    }

    /**
     * Detaches the CSpyServer. Waits for the process to terminate with a specified timeout.
     *
     * @param r action to execute before waiting for the process to exit. This runnable is only executed when an
     *            actual process is associated.
     *
     * @return exit code of the CSpyServer (or DebugServer) process
     *
     * @throws CDPProcessException if waiting for the process fails
     */
    public int detach(Runnable r) throws CDPProcessException {
        // Stays 0 when no process is owned, so external-mode detach always returns 0.
        int code = 0;
        if (this.process == null) {
            logger.debug("Debug server is not under our control, " +
                    " no exit code is available.");
        } else {
            this.reaper = new ProcessReaper(this.process);
            // The wait allows 3600 instead of 30 while OSUtils.isDebugging() is true.
            if (OSUtils.isDebugging()) {
                // large timeout when debugging
                this.reaper.setTimeout(3600);
            } else {
                this.reaper.setTimeout(30);
            }
            this.reaper.start();
            try {
                // The runnable runs after the reaper has started, so the wait and its timeout
                // already cover any exit the runnable triggers.
                if (r != null) {
                    logger.trace("Executing detach-time runnable " + r);
                    r.run();
                }
                logger.trace("Waiting for debug server to terminate.");
                code = this.reaper.waitForExitCode();
            } catch (ProcessReaper.ProcessException e) {
                throw new CDPProcessException(e.getMessage());
            }
            int exitCode = this.reaper.getExitCode();
            // A nonzero code is logged at ERROR, printed as eight hex digits: exit code 1 prints
            // 0x00000001 and -1 prints 0xffffffff.
            Level level = (exitCode == 0) ? Level.DEBUG : Level.ERROR;
            logger.log(level, String.format("Debug server exited with code 0x%08x", this.reaper.getExitCode()));
        }
        // Reached in both modes, after any owned process has exited.
        transportLayer.close();
        return code;
    }
};
