/*
 * Describes how to launch a CSpyServer from an IDE install folder. The executable comes from its
 * bin folder and is given localhost, the server port and optionally a log file. On Linux the
 * LD_DEBUG flag adds dynamic loader tracing variables to the environment.
 */
package com.sellazo.ide.debugger.cdp.process;

import com.sellazo.ide.common.OS;
import com.sellazo.ide.common.OSUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

class LocalCSpyServer extends LoggingProcessLauncher {

    private final File ideStage, serverLogFile;

    public boolean LD_DEBUG = false;

    public LocalCSpyServer(Logger logger, File ideStage) {
        super(logger);
        this.ideStage = ideStage;
        // This constructor defaults the log to CSpyServer.log in the install folder; the other one
        // accepts null to leave -logfile out.
        this.serverLogFile = new File(ideStage, "CSpyServer.log");
    }

    public LocalCSpyServer(Logger logger, File ideStage, File serverLogFile) {
        super(logger);
        this.ideStage = ideStage;
        this.serverLogFile = serverLogFile;
    }

    @Override
    public List<String> getCommandLine() {
        List<String> commandLine = new ArrayList<String>();

        File path = OSUtils.join(this.ideStage, "bin");
        File cspyServerExe = OSUtils.findExe(path, "CSpyServer");

        // A missing executable throws AssertionError from getCommandLine, which both startProcess
        // and getWorkingDirectory call.
        if (cspyServerExe == null || !cspyServerExe.exists()) {
            throw new AssertionError("Cannot find CSpyServer executable at " + path);
        } else {
            commandLine.add(cspyServerExe.toString());
            commandLine.add("localhost"); // hostname
            // The port is read at call time, so setServerPort must come first. With port 5000 and
            // a log file the list is exe, localhost, 5000, -logfile, path.
            commandLine.add(Integer.toString(getServerPort())); // port

            if (this.serverLogFile != null) {
                commandLine.add("-logfile");
                commandLine.add(this.serverLogFile.getAbsolutePath());
            }

            return commandLine;
        }
    }

    @Override
    protected List<File> getRuntimeLibraryPath() {
        ArrayList<File> list = new ArrayList<File>();
        list.add(new File(ideStage, "bin"));
        return list;
    }

    @Override
    protected Map<String, String> getEnvVars() {
        Map<String, String> env = new HashMap<String, String>();
        if (OSUtils.getHostOS() == OS.Linux) {
            // Only applied on Linux; loader output goes to ld-debug-output in the user's home
            // folder.
            if (LD_DEBUG) {
                env.put("LD_DEBUG", "all");
                env.put("LD_DEBUG_OUTPUT", new File(System.getProperty("user.home"), "ld-debug-output").getAbsolutePath());
            }
        }
        return env;
    }
}
