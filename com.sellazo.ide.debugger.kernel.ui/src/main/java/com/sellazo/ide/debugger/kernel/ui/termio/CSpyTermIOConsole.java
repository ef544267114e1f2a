/*
 * Connects a debug session's terminal I/O to an Eclipse console page and, optionally, to files
 * named in the project's library support properties. The constructor loads those properties, opens
 * console and file streams in setupStreams, starts a daemon Reader thread that copies stdin bytes
 * into inputqueue, and applies theme fonts and colors later on the UI thread. The session then
 * calls onOutput, onFlush and onInput, which go through outputStreamMap and inputqueue, and
 * insertControlCharacter feeds the same queue from a command. activate publishes this console to a
 * source provider so command handlers can find it, and dispose stops the reader and closes the
 * redirect files.
 */
package com.sellazo.ide.debugger.kernel.ui.termio;

import com.sellazo.ide.common.LogUtils;
import com.sellazo.ide.debugger.kernel.console.termio.ICSpyTermIOConsole;
import com.sellazo.ide.debugger.kernel.session.ICSpySession;
import com.sellazo.ide.debugger.kernel.ui.console.AbstractCSpyConsole;
import com.sellazo.ide.debugger.kernel.ui.emf.kernel.LibSupportProperties;
import com.sellazo.ide.debugger.kernel.ui.internal.KernelUiSourceProvider;
import com.sellazo.ide.debugger.kernel.ui.internal.MessagesKernelUI;
import com.sellazo.ide.debugger.kernel.ui.project.properties.libsupport.CSpyLibSupportProperties;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingDeque;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.console.IOConsoleInputStream;
import org.eclipse.ui.console.IOConsoleOutputStream;
import org.eclipse.ui.services.ISourceProviderService;
import org.eclipse.ui.themes.ITheme;

public class CSpyTermIOConsole extends AbstractCSpyConsole implements ICSpyTermIOConsole {

	private static Logger logger = Logger.getLogger("com.sellazo.ide.debugger.kernel.ui");
	private IOConsoleOutputStream stdoutConsole;
	private IOConsoleOutputStream stderrConsole;
	private IOConsoleInputStream stdinConsole;
	private OutputStream stdoutRedirect;
	private OutputStream stderrRedirect;
	private InputStream stdin;
	private final Collection<OutputStream> stdoutStreams = new ArrayList<OutputStream>();
	private final Collection<OutputStream> stderrStreams = new ArrayList<OutputStream>();
	/**
	 * Maps the STDOUT and STDERR handles to their fan-out lists; these two keys are the only ones
	 * filled, in setupStreams, so onOutput and onFlush expect fd to be one of them.
	 */
	private final Map<Integer, Collection<OutputStream>> outputStreamMap = new HashMap<Integer, Collection<OutputStream>>();
	/**
	 * Stream for the console's own notices, such as the termination message and the saved-output
	 * message, shown in gray.
	 */
	private IOConsoleOutputStream ctrl;
	public static final String name = MessagesKernelUI.CSpyTermIOConsole_Name;
	public static final String consoleType = "com.sellazo.ide.debugger.kernel.ui.cspyconsole";
	public static final ImageDescriptor imageDescr = null;
	public static final String IS_CSPY_CONSOLE_ATTR = "isCSpyConsole";

	/**
	 * Shared by the Reader thread, insertControlCharacter and onInput; a -1 entry marks the end of
	 * input.
	 */
	private final BlockingQueue<Integer> inputqueue = new LinkedBlockingDeque<Integer>();
	/**
	 * Set once onInput pops -1; from then on onInput polls instead of blocking, so later reads
	 * return -1 at once unless a control character is waiting.
	 */
	private volatile boolean inputEnded;
	Reader stdinReader;
	
	private final CountDownLatch streamSetup = new CountDownLatch(1);
	
	protected final IProject project;
	private final CSpyLibSupportProperties props = new CSpyLibSupportProperties();
	
	/**
	 * Lib support properties data for current config.
	 */
	protected final LibSupportProperties propData;

	/**
	 * Thread reading from stdin.
	 */
	static class Reader extends Thread {
		
		private final InputStream input;
		private final BlockingQueue<Integer> queue;
		
		public Reader(InputStream input, BlockingQueue<Integer> queue) {
			super();
			this.input = input;
			this.queue = queue;
			setName("C-SPY Term I/O reader");
			// Daemon, so a reader still blocked in read() does not keep the JVM alive.
			setDaemon(true);
		}
		
		@Override
		public void run() {
			// Reads one byte at a time and queues each, including the -1 that ends the loop, so
			// onInput receives end of input as a value; an IOException or interrupt ends the
			// thread without queueing -1.
			while (true) {
				try {
					int c = input.read();
					logger.debug(getName()+" pushed "+c+" into inputqueue: "+queue);
					queue.put(c);
					if (c == -1) {
						break;
					}
				} catch (IOException e) {
					logger.debug(getName()+" got ioexception while reading from stream.");
					return;
				} catch (InterruptedException e) {
					logger.debug(getName()+" interrupted, exiting thread.");
					return;
				}
			}
			logger.debug("EOF detected on input stream. Terminating input reader thread.");
		}
	};
	
	public CSpyTermIOConsole(ICSpySession session) {
		super(session, name, consoleType, imageDescr);
		IWorkspaceRoot projectRoot = ResourcesPlugin.getWorkspace().getRoot();
		this.project = projectRoot.getProject(session.getProjectName());
		props.load(project);
		propData = props.getProperties();
		// Order matters: propData must be loaded before setupStreams reads the redirect flags, and
		// the streams must exist before setupFontsAndColors sets their colors, which asyncExec
		// defers to the UI thread.
		setupStreams();
		PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {
			@Override
			public void run() {
				setupFontsAndColors();
			}
		});
		// Reapplies fonts and colors on every theme property change.
		PlatformUI.getWorkbench().getThemeManager().addPropertyChangeListener(new IPropertyChangeListener() {
			@Override
			public void propertyChange(PropertyChangeEvent event) {
				setupFontsAndColors();
			}
		});
	}

	/**
	 * Looks up the font and colors by id in the current theme's registries, applies them to the
	 * console and its four streams, then counts down streamSetup.
	 */
	private void setupFontsAndColors() {
		ITheme theme = PlatformUI.getWorkbench().getThemeManager().getCurrentTheme();
       	// Setup fonts and colors
       	setFont(theme.getFontRegistry().get("com.sellazo.ide.debugger.kernel.ui.cspyTerminalIOFont"));
       	// set background color
       	setBackground(theme.getColorRegistry().get("com.sellazo.ide.debugger.kernel.ui.termIOBackgroundColor"));

       	// Get the colors for the various components.
       	Color textColor = theme.getColorRegistry().get("com.sellazo.ide.debugger.kernel.ui.termIOTextColor");
		Color errColor = theme.getColorRegistry().get("com.sellazo.ide.debugger.kernel.ui.termIOErrorColor");
		Color inputColor = theme.getColorRegistry().get("com.sellazo.ide.debugger.kernel.ui.termIOInputColor");

		// Set them!
       	stdoutConsole.setColor(textColor);
       	stderrConsole.setColor(errColor);
       	stdinConsole.setColor(inputColor);
       	ctrl.setColor(Display.getCurrent().getSystemColor(SWT.COLOR_GRAY));
       	// Signal that the stream colors are set up.
       	streamSetup.countDown();
	}

	/**
	 * Absolute paths are returned unchanged in OS form; relative ones are resolved against the
	 * project location, so "logs/out.txt" with the project at /work/demo becomes
	 * /work/demo/logs/out.txt on a Unix-like system.
	 */
	protected String parseFilename(String filename) {
		IPath path = new Path(filename);
		if(path.isAbsolute())
			return path.toOSString();
		return project.getLocation().append(path).toOSString();
	}

	protected void setupStreams() {
		stdinConsole = getInputStream();
		stdoutConsole = newOutputStream();
		stderrConsole = newOutputStream();
		ctrl = newOutputStream();
		
		// open input file, if in use
		File source;
		// stdin is the configured file when redirection is on and the file opens; otherwise it is
		// the console's own input stream.
		if(propData.isRedirectStdin()) {
			logger.debug("Redirecting stdin; reading from file: " + propData.getStdinFile());
			try {
				source = new File(parseFilename(propData.getStdinFile()));
				stdin = new FileInputStream(source);
			} catch (FileNotFoundException e) {
				LogUtils.logError("com.sellazo.ide.debugger.kernel.ui", "Stdin source file not found; reverting to console stdin: " + propData.getStdinFile());
				stdin = getInputStream();
			}
		} else {
			stdin = getInputStream();
		}

		// log stdout to file?
		if(propData.isRedirectStdout()) {
			// Opening the file truncates any existing content; if it cannot be created,
			// stdoutRedirect stays null and output goes only to the console.
			logger.debug("Redirecting stdout; writing output to file: " + propData.getStdoutFile());
			try {
				source = new File(parseFilename(propData.getStdoutFile()));
				stdoutRedirect = new FileOutputStream(source);
				stdoutStreams.add(stdoutRedirect);
			} catch (FileNotFoundException e) {
				LogUtils.logError("com.sellazo.ide.debugger.kernel.ui", "Cannot create stdout file; reverting to console stdout: " + propData.getStdoutFile());
				stdoutRedirect = null;
			}
		}

		// log stderr to file?
		if(propData.isRedirectStderr()) {
			logger.debug("Redirecting stderr; writing output to file: " + propData.getStderrFile());
			try {
				source = new File(parseFilename(propData.getStderrFile()));
				stderrRedirect = new FileOutputStream(source);
				stderrStreams.add(stderrRedirect);
			} catch (FileNotFoundException e) {
				LogUtils.logError("com.sellazo.ide.debugger.kernel.ui", "Cannot create stderr file; reverting to console stderr: " + propData.getStderrFile());
				stderrRedirect = null;
			}
		} else if(propData.isRedirectStderrToStdout()) {
			// Stderr shares the stdout file stream here; this stream is closed twice on
			// dispose.
			stderrRedirect = stdoutRedirect;
			// When stdout is not redirected or its file failed to open, stdoutRedirect is null and
			// stderr keeps only the console stream.
			if (stdoutRedirect != null) {
				stderrStreams.add(stdoutRedirect);
			}
		}
		
		// Fill stdout.
		stdoutStreams.add(stdoutConsole);
		
		// Fill stderr.
		stderrStreams.add(stderrConsole);
		
		// Setup collection mapping output handles to output streams.
		outputStreamMap.put(STDOUT, stdoutStreams);
		outputStreamMap.put(STDERR, stderrStreams);
		
		
		// Started only after stdin has been chosen; dispose is the only place that interrupts it.
		stdinReader = new Reader(stdin, inputqueue);
		stdinReader.start();
		
		stdoutConsole.setActivateOnWrite(true);
		stderrConsole.setActivateOnWrite(true);
	}
	
	/**
	 * The exit-code message goes to the control stream only, never to the redirect files, and only
	 * when the project setting asks for it.
	 */
	public void onTerminate(int code) {
        if(propData.isShowTargetTerminatedMessage()) {
            String exitMessage = String.format(MessagesKernelUI.CSpyTermIOConsole_Terminated_MessageText, code);
            write(ctrl, exitMessage);
        }
	}
	
	/**
	 * Does nothing once the console is no longer alive; otherwise flushes every stream bound to
	 * fd, files included, and an IOException skips the remaining streams for that call.
	 */
	public void onFlush(int fd) {
		if (!isAlive()) {
			return;
		}
		try {
			for (OutputStream os : outputStreamMap.get(fd)) {
				os.flush();
			}
		} catch (IOException e) {
			logger.error("Failed to flush handle "+fd, e);
		}

	}

	/**
	 * Called when the target reads a character: activates the console, then waits on the queue
	 * until the Reader or a control code supplies a value.
	 */
	public int onInput() {
		if (!isAlive()) {
			return -1;
		}
		// Activate the console for user input.
		activate();
		try {
			logger.debug("onInput waiting for character on inputqueue: "+inputqueue);
			// Example: with 97 and -1 queued, the first call returns 97, the second returns -1 and
			// sets inputEnded, and a third on an empty queue returns -1 at once; if 3 was queued
			// by insertControlCharacter meanwhile, it returns 3.
			Integer next = inputEnded ? inputqueue.poll() : inputqueue.take();
			int c = next == null ? -1 : next;
			if (c == -1) {
				inputEnded = true;
			}
			logger.debug("onInput popped " + c + " from inputqueue.");
			// log echo stdin data to stdout file? It is echoed when the target takes it, so it
			// lands among the output in the order of the session.
			if(propData.isEchoStdinInLog() && propData.isRedirectStdout() && 
				stdoutRedirect != null && c != -1) {
				try {
					// Echo goes only to the stdout file, never to the console, and a failed echo
					// does not stop the input.
					stdoutRedirect.write((byte)c);
				}
				catch (IOException e) {
					logger.warn("IOException while echoing stdin to logfile.");
				}
			}
			return c;
		} catch (InterruptedException e) {
			logger.warn("Interrupted while reading stdin");
		}
		return -1;
	}

	/**
	 * Writes data to every stream in the handle's list, file first when one is open, then keeps a
	 * copy through appendToBuffer and brings the console forward.
	 */
	public void onOutput(int fd, String data) {
		if (!isAlive()) {
			return;
		}

		Collection<OutputStream> streams = outputStreamMap.get(fd);
		for (OutputStream os : streams) {
			write(os, data);
		}
		// Also append the output to the buffer.
		appendToBuffer(data);
		activate();
	}
	
	@Override
	public void writeOutputToFile(File outfile) throws IOException {
		// The notice appears only after the superclass write returns; if that write throws, no
		// notice is written.
		super.writeOutputToFile(outfile);
		ctrl.write(String.format(MessagesKernelUI.CSpyTermIOConsole_WroteProgramOutput_MessageText, outfile));
	}
	
	/**
	 * Control codes share the stdin queue, so onInput returns them in arrival order among typed or
	 * file bytes, and still returns them after end of input because onInput then polls.
	 */
	public void insertControlCharacter(int bytevalue) {
		try {
			logger.debug("Inserting control character into queue: "+bytevalue);
			inputqueue.put(bytevalue);
			logger.debug("Control character inserted into queue: "+inputqueue);
		} catch (InterruptedException e) {
			logger.warn("Interrupted while inserting control character into input queue");
		}
	}

	@Override
	public void activate() {
		super.activate();
		// Register this console as the current one with the source provider.
		PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {
			@Override
			public void run() {
				IWorkbenchWindow activeWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
				if (activeWindow == null) {
					return;
				}
				ISourceProviderService srcProviderService = activeWindow.getService(ISourceProviderService.class);
				KernelUiSourceProvider provider = (KernelUiSourceProvider) srcProviderService.getSourceProvider("com.sellazo.ide.debugger.kernel.ui.console.cspytermio.currentConsole");
				provider.setCurrentConsole(CSpyTermIOConsole.this);
			}
		});
	}

	@Override
	protected void dispose() {
		super.dispose();
		// Interrupts the Reader and then closes the redirect files; the console's own IOConsole
		// streams are not closed here.
		stdinReader.interrupt();
		// Also flush and close the output streams.
		try {
			if(stdoutRedirect != null) {
				stdoutRedirect.close();
			}
			if(stderrRedirect != null) {
				stderrRedirect.close();
			}
		} catch (IOException e) {
			logger.error(e);
		}
	}
}
