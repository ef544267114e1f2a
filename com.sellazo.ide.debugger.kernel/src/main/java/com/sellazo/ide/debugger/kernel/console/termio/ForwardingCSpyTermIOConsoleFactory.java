package com.sellazo.ide.debugger.kernel.console.termio;

import com.sellazo.ide.common.ExtensionUtils;
import com.sellazo.ide.debugger.kernel.console.ICSpyConsoleFactory;
import com.sellazo.ide.debugger.kernel.session.ICSpySession;

import java.io.File;

import org.apache.log4j.Logger;

/**
 * Creates a TermIO console by forwarding calls to the overridden console
 * extension point as defined in the com.sellazo.ide.debugger.termio extension
 * point.
 * 
 * If no termio console is available, a dummy one is returned.
 * 
 */
public class ForwardingCSpyTermIOConsoleFactory implements
		ICSpyConsoleFactory<ICSpyTermIOConsole> {

	private static Logger logger = Logger.getLogger(ForwardingCSpyTermIOConsoleFactory.class);

	private static class DummyTermIOConsole implements ICSpyTermIOConsole {

		private void log(String fmt, Object... args) {
			logger.debug(String.format("[dummy termio] " + fmt, args));
		}

		public void onOutput(int fd, String data) {
			log("onOutput(%d, %s)", fd, data);
		}

		public int onInput() {
			// Returns -1, the interface's no-data value, so the kernel never receives input from
			// this console.
			log("onInput, returning -1");
			return -1;
		}

		public void onFlush(int fd) {
			log("onFlush(%d)", fd);
		}

		public void reset() {
			log("reset");
		}

		public void onTerminate(int code) {
			log("onTerminate(%d)", code);
		}

		public void writeOutputToFile(File file) {
			log("Writing output to file: " + file);
		}

		public boolean isAlive() {
			// Reports not alive because this console discards output instead of showing it.
			return false;
		}
	}

	public ICSpyTermIOConsole getConsole(ICSpySession session) {

		ICSpyTermIOConsole termIOConsole = session.getTermIOConsole();
		if (termIOConsole != null) {
			return termIOConsole;
		}
		ICSpyTermIOConsoleFactory factory = ExtensionUtils.getExtensionClass(
				"com.sellazo.ide.debugger.termio", "termio", "factory",
				ICSpyTermIOConsoleFactory.class);
		if (factory != null) {
			termIOConsole = factory.getConsole(session);
		} else {
			logger.debug("No termio extension point implemented, creating dummy termio console.");
			termIOConsole = new DummyTermIOConsole();
		}
		// A factory-made console is stored too, so the extension factory is only asked while the
		// session holds no console.
		session.setTermIOConsole(termIOConsole);
		return termIOConsole;
	}
}
