/*
 * Base for starting an external process from a command line that a subclass supplies. startProcess
 * sets the working directory to the executable's folder and swaps the PORTNUMBER placeholder for
 * the port given to setServerPort. On Linux it marks the executable runnable, then adds extra
 * environment variables and starts the process. Two daemon threads pass each stdout and stderr
 * line to onStdout and onStderr, which subclasses implement. setServerPort must be called before
 * startProcess for the port to reach the command line.
 */
package com.sellazo.ide.debugger.cdp.process;

import com.sellazo.ide.common.OS;
import com.sellazo.ide.common.OSUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

abstract class AbstractProcessLauncher implements IProcessFactory {
    private static Logger logger = Logger.getLogger(AbstractProcessLauncher.class);
    /**
     * One builder per launcher; getEnvironment returns its environment map, so entries added there
     * stay for later startProcess calls on the same instance.
     */
    private final ProcessBuilder pb = new ProcessBuilder();
    private int serverPort;

    protected abstract List<String> getCommandLine();

    protected List<File> getRuntimeLibraryPath() {
        return Collections.<File> emptyList();
    }

    protected Map<String, String> getEnvVars() {
        return Collections.<String, String> emptyMap();
    }

    public abstract void onStdout(String line);

    public abstract void onStderr(String line);

    public AbstractProcessLauncher() {
    }

    protected Map<String, String> getEnvironment() {
        return this.pb.environment();
    }

    /**
     * Derived from the first command-line element: for "/opt/tool/bin/server" it returns
     * /opt/tool/bin if that folder exists. A bare name such as "xterm" has no parent folder and
     * yields null, as does an empty command line.
     */
    public File getWorkingDirectory() {
        List<String> args = getCommandLine();
        if (args.size() == 0) {
            return null;
        } else {
            File cwd = new File(args.get(0)).getParentFile();
            if (cwd != null && cwd.exists()) {
                return cwd;
            } else {
                return null;
            }
        }
    }

    private interface IOutputReceiver {
        void onOutput(String line);
    }

    // simple thread class for reading stdout / stderr from the process
    private static class ReaderThread extends Thread {
        private final InputStream stream;
        private final IOutputReceiver receiver;

        public ReaderThread(InputStream stream, IOutputReceiver receiver) {
            this.stream = stream;
            this.receiver = receiver;
            setName("p.out");
        }

        @Override
        public void run() {
            BufferedReader reader = new BufferedReader(new InputStreamReader(this.stream));
            String line;
            try {
                // Delivers lines until end of stream, which comes when the process closes that
                // output. A read error is logged and ends the thread.
                while ((line = reader.readLine()) != null) {
                    this.receiver.onOutput(line);
                }
                reader.close();
            } catch (IOException e) {
                logger.error("ReaderThread caught IOException", e);
            }
        }
    }

    @Override
    public void setServerPort(int port) {
        serverPort = port;
    }

    @Override
    public Process startProcess() throws IOException {
        File wd = getWorkingDirectory();
        if (wd != null) {
            logger.debug("Working directory: " + wd);
            this.pb.directory(wd);
        }
        List<String> commandLine = new ArrayList<String>();
        for (String c : getCommandLine()) {
            // Only an element exactly equal to PORTNUMBER is replaced; with port 5000 the list
            // [exe, PORTNUMBER] becomes [exe, 5000].
            if (c.equals("PORTNUMBER")) {
                commandLine.add(String.valueOf(serverPort));
            } else {
                logger.debug(String.format("Arg: '%s'", c));
                commandLine.add(c);
            }
        }
        logger.debug(commandLine);
        this.pb.command(commandLine);
        // chmod +x runs on the first command element and is awaited, so the bit is set before
        // start; a chmod failure is only printed and start proceeds.
        if (OSUtils.getHostOS() == OS.Linux) {
            try {
                String cmd = String.format("chmod --verbose +x %s", this.pb.command().get(0));
                logger.debug("Setting executable bit: " + cmd);
                Runtime.getRuntime().exec(cmd).waitFor();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        for (Map.Entry<String, String> e : getEnvVars().entrySet()) {
            logger.debug("Adding to environment: " + e);
            getEnvironment().put(e.getKey(), e.getValue());
        }
        Process p = this.pb.start();
        ReaderThread stdoutThread = new ReaderThread(p.getInputStream(), new IOutputReceiver() {
            @Override
            public void onOutput(String s) {
                AbstractProcessLauncher.this.onStdout(s);
            }
        });
        ReaderThread stderrThread = new ReaderThread(p.getErrorStream(), new IOutputReceiver() {
            @Override
            public void onOutput(String s) {
                AbstractProcessLauncher.this.onStderr(s);
            }
        });
        // As daemons these readers do not keep the JVM running; they end on their own once the
        // streams close.
        stdoutThread.setDaemon(true);
        stderrThread.setDaemon(true);
        stdoutThread.start();
        stderrThread.start();
        return p;
    }

    public int getServerPort() {
        return serverPort;
    }
};
