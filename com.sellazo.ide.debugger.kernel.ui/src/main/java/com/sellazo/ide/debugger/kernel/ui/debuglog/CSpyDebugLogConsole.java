/*
 * Shows debugger log messages in a workbench console, writing each message to a per-category
 * output stream coloured by the current theme. The constructor creates one stream per logging
 * category, then schedules theme styling on the UI thread and re-applies it on every theme change.
 * onLog picks the stream for the message's category, prefixes a timestamp, ensures a trailing
 * newline and calls activate() for warning, error and unknown messages.
 */
package com.sellazo.ide.debugger.kernel.ui.debuglog;

import com.sellazo.ide.common.LogUtils;
import com.sellazo.ide.debugger.kernel.CSpyLoggingCategory;
import com.sellazo.ide.debugger.kernel.console.debuglog.ICSpyDebugLogConsole;
import com.sellazo.ide.debugger.kernel.session.CSpyLogMessage;
import com.sellazo.ide.debugger.kernel.session.ICSpySession;
import com.sellazo.ide.debugger.kernel.ui.console.AbstractCSpyConsole;
import com.sellazo.ide.debugger.kernel.ui.internal.MessagesKernelUI;

import java.io.IOException;
import java.text.DateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.apache.log4j.Logger;
import org.eclipse.jface.resource.ColorRegistry;
import org.eclipse.jface.resource.FontRegistry;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.console.IOConsoleOutputStream;
import org.eclipse.ui.themes.ITheme;
import org.eclipse.ui.themes.IThemeManager;

public class CSpyDebugLogConsole extends AbstractCSpyConsole implements ICSpyDebugLogConsole
{
	private static final Logger logger = Logger.getLogger(CSpyDebugLogConsole.class);
	
	public static final String consoleType = "com.sellazo.ide.debugger.kernel.ui.cspykernellogconsole";
	public static final ImageDescriptor imageDescr = null;
	public static final String name = MessagesKernelUI.CSpyKernelLogConsole_Name;
	
	/**
	 * Filled in the constructor with a stream for every category, so the lookups in onLog and
	 * setupStreams always find an entry.
	 */
	private final Map<CSpyLoggingCategory, IOConsoleOutputStream> streams = new HashMap<CSpyLoggingCategory, IOConsoleOutputStream>();	
	/**
	 * Short date with medium time, in the default locale.
	 */
	private final DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.MEDIUM);
	/**
	 * Reaches zero after the first setupStreams run; later countDown calls leave it at zero.
	 */
	private final CountDownLatch streamSetupLock = new CountDownLatch(1);
	
	/**
	 * Must run on the UI thread, because Display.getCurrent() returns null elsewhere; applies
	 * colours, font and background from the active theme.
	 */
	private void setupStreams()
	{
		IThemeManager themeManager = PlatformUI.getWorkbench().getThemeManager();
		ITheme currentTheme = themeManager.getCurrentTheme();
		ColorRegistry colorRegistry = currentTheme.getColorRegistry();
		
		streams.get(CSpyLoggingCategory.Error).setColor(colorRegistry.get("com.sellazo.ide.debugger.kernel.ui.errorColor"));
		streams.get(CSpyLoggingCategory.Info).setColor(colorRegistry.get("com.sellazo.ide.debugger.kernel.ui.infoColor"));
		streams.get(CSpyLoggingCategory.Warning).setColor(colorRegistry.get("com.sellazo.ide.debugger.kernel.ui.warningColor"));
		streams.get(CSpyLoggingCategory.User).setColor(colorRegistry.get("com.sellazo.ide.debugger.kernel.ui.userColor"));
		streams.get(CSpyLoggingCategory.Unknown).setColor(Display.getCurrent().getSystemColor(SWT.COLOR_BLACK));

		FontRegistry fontRegistry = currentTheme.getFontRegistry();
		setFont(fontRegistry.get("com.sellazo.ide.debugger.kernel.ui.cspyDebugLogFont"));

		setBackground(colorRegistry.get("com.sellazo.ide.debugger.kernel.ui.cspyDebugLogBackground"));
		
		logger.info("Updated debug log font: " + getFont().getFontData()[0].getName());
		
		// Marks that styling has been applied at least once.
		streamSetupLock.countDown();
	}
	
	public CSpyDebugLogConsole(ICSpySession session)
	{
		super(session, name, consoleType, imageDescr);
		
		//Create console streams
		for (CSpyLoggingCategory cat : CSpyLoggingCategory.values())
		{
			if (!streams.containsKey(cat))
			{
				streams.put(cat, newOutputStream());
			}
		}

		//Setup console streams, in UI thread
		Display display = PlatformUI.getWorkbench().getDisplay();
		// Styling is deferred to the UI thread, so messages logged right after construction can
		// appear before any colours are set.
		display.asyncExec(new Runnable()
		{
			public void run()
			{
				setupStreams();

				IThemeManager themeManager = PlatformUI.getWorkbench().getThemeManager();
				// Any theme property change re-runs the whole setup, not only the entry that
				// changed.
				themeManager.addPropertyChangeListener(new IPropertyChangeListener()
				{
					public void propertyChange(PropertyChangeEvent event)
					{
						setupStreams();
					}
				});
			}
		});
	}
	
	/**
	 * @see com.sellazo.ide.debugger.kernel.console.debuglog.ICSpyDebugLogConsole#onLog(CSpyLogMessage)
	 */
	public void onLog(CSpyLogMessage msg)
	{
		IOConsoleOutputStream stream = streams.get(msg.getCategory());
		try
		{
			stream.write(dateFormat.format(new Date()));
			stream.write(" ");  //$NON-NLS-1$

		//Add actual log message
			stream.write(msg.toString());
			// Example: "Target reset" becomes "<timestamp> Target reset\n", while "Done\n" gets no
			// extra newline.
			if (!msg.toString().endsWith("\n")) stream.write("\n"); //$NON-NLS-1$ //$NON-NLS-2$
			
			// Only these three categories bring the console forward; Info and User messages are
			// written without activating it.
			switch (msg.getCategory())
			{
			case Warning:
			case Error:
			case Unknown:
				activate();
			}

		}
		catch (IOException e)
		{
			// A failed write is only logged at debug level, and the message is dropped.
			LogUtils.logDebug("com.sellazo.ide.debugger.kernel.ui", "Failed to display debug log message: " + e.getMessage()); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}
}
