/*
 * Contract for one debugger session tied to an ICSpyKernel. It covers opening and closing the
 * session, loading or flashing modules, setting and removing breakpoints, running and stepping the
 * target, disassembling, evaluating expressions in contexts, and reaching services, macros, tasks,
 * configuration and extensions. Nearly every operation declares CSpyException, and getCallers also
 * names its CSpyTimeoutException subclass. Event listeners are added and removed in pairs, and
 * triggerDebugEvent accepts a ready-made CSpyDebugEvent such as those NotifyTranslator builds.
 */
package com.sellazo.ide.debugger.kernel.session;

import com.sellazo.ide.debugger.kernel.AbstractCSpyTaskInfo;
import com.sellazo.ide.debugger.kernel.CSpySessionExtension;
import com.sellazo.ide.debugger.kernel.ExpressionFormats;
import com.sellazo.ide.debugger.kernel.ICSpyBreakpoint;
import com.sellazo.ide.debugger.kernel.ICSpyContext;
import com.sellazo.ide.debugger.kernel.ICSpyKernel;
import com.sellazo.ide.debugger.kernel.ICSpyLocation;
import com.sellazo.ide.debugger.kernel.ICSpyNamedLocation;
import com.sellazo.ide.debugger.kernel.ICSpyService;
import com.sellazo.ide.debugger.kernel.ICSpyServiceDescription;
import com.sellazo.ide.debugger.kernel.ICSpySourceLocation;
import com.sellazo.ide.debugger.kernel.ICSpyValue;
import com.sellazo.ide.debugger.kernel.ICSpyZone;
import com.sellazo.ide.debugger.kernel.ModuleData;
import com.sellazo.ide.debugger.kernel.config.CSpyConfiguration;
import com.sellazo.ide.debugger.kernel.console.termio.ICSpyTermIOConsole;
import com.sellazo.ide.debugger.kernel.events.CSpyDebugEvent;
import com.sellazo.ide.debugger.kernel.macro.CSpyMacroDescriptor;

import java.io.File;
import java.util.Collection;
import java.util.List;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.IProgressMonitor;

public interface ICSpySession {

	public ICSpyKernel getKernel();

	// Session
	public void open() throws CSpyException;

	/**
	 * Records a variable name with a value; failures surface as CSpyException.
	 */
	public void addVariableMapping(String variable, String value) throws CSpyException;
	public void addCSpyEventListener(ICSpyDebugEventListener listener);
	public void removeCSpyEventListener(ICSpyDebugEventListener listener);

	public void loadModule(File module) throws CSpyException;
	/**
	 * Returns an array, so one location string can produce several breakpoints; the overload below
	 * adds a condition string.
	 */
	public ICSpyBreakpoint[] setBreakpointOnUle(String locationString, ICSpyBreakpoint.AccessType accessType) throws CSpyException;
	public ICSpyBreakpoint[] setBreakpointOnUle(String locationString, ICSpyBreakpoint.AccessType accessType, String condition) throws CSpyException;
	/**
	 * Creates breakpoints from a single descriptor string instead of a location string plus access
	 * type.
	 */
	public ICSpyBreakpoint[] setBreakpointFromDescriptor(String descriptor) throws CSpyException;
	/**
	 * Each returned CSpyDisassembledLocation pairs a location with its parsed instruction and
	 * label lines.
	 */
	public List<CSpyDisassembledLocation> disassembleRange(ICSpyLocation start, ICSpyLocation end, ICSpyContext context) throws CSpyException;
	/**
	 * Same as above, but the range is bounded by a length from start instead of an end location.
	 */
	public List<CSpyDisassembledLocation> disassembleRange(ICSpyLocation start, int length, ICSpyContext context)
			throws CSpyException;
	
	public ICSpyBreakpoint [] getBreakpoints();
	public boolean removeBreakpoint(ICSpyBreakpoint breakpoint) throws CSpyException;
	
	/**
	 * run, the step variants and suspend all declare CSpyException, so a failed control request is
	 * reported by throwing rather than by a return value.
	 */
	public void run() throws CSpyException;
	public void stepInstruction() throws CSpyException;
	public void stepOverInstruction() throws CSpyException;
	public void step() throws CSpyException;
	public void stepOver() throws CSpyException;
	public void stepOut() throws CSpyException;
	public void nextStatement() throws CSpyException;
	public void suspend() throws CSpyException;
	
	public long getCycleCounter() throws CSpyException;
	public boolean isRunning() throws CSpyException;
	

	public void close() throws CSpyException;
	
	public ModuleData getModuleData(String moduleName);
	public ICSpyContext getTargetContext() throws CSpyException;
	/**
	 * Requests count caller contexts of context; because CSpyTimeoutException extends
	 * CSpyException, a handler for it must come first to be reached.
	 */
	public ICSpyContext[] getCallers(ICSpyContext context, int count) throws CSpyTimeoutException, CSpyException;
	/**
	 * Evaluates in an explicit context; the overload below takes no context.
	 */
	public ICSpyValue evaluate(String expression, ICSpyContext context, ExpressionFormats expressionFormat) throws CSpyException;
	public ICSpyValue evaluate(String expression, ExpressionFormats expressionFormat) throws CSpyException;
	
	public ICSpySourceLocation createSourceLocation(String file, int line, int column);
	public ICSpyNamedLocation getLocationByName(String locationName);
	public String[] getLocationNamesInGroup(String groupName);
	public String[] getGroupNames();
	public String[] getLocationNames();
	
	/**
	 * Builds a location from a raw address, optionally within a given zone.
	 */
	public ICSpyLocation createLocation(long address);
	public ICSpyLocation createLocation(long address, ICSpyZone zone);
	public void addPlugin(String plugin) throws CSpyException;
	/**
	 * Plugins can be named by string or given as a file.
	 */
	public void addPlugin(File plugin) throws CSpyException;
	
	public Collection<ICSpyServiceDescription> getServicesDescriptions() throws CSpyException;
	/**
	 * getServices filters by a regex Pattern, while getService looks up one service by name and
	 * type.
	 */
	public List<ICSpyService> getServices(Pattern p) throws CSpyException;
	public ICSpyService getService(String name, String serviceType) throws CSpyException;
	
	public void triggerDebugEvent(CSpyDebugEvent event);
	/**
	 * Flashes module using a flash loader file and its argument array.
	 */
	public void flashModule(File module, File flashLoader, String [] flashLoaderArgs) throws CSpyException;
	/**
	 * Inspection context and base context each have their own getter and setter pair.
	 */
	public ICSpyContext getInspectionContext() throws CSpyException;
	public void setInspectionContext(ICSpyContext context) throws CSpyException;
	
	public ICSpyContext getBaseContext() throws CSpyException;
	public void setBaseContext(ICSpyContext context) throws CSpyException;

	/**
	 * Macro files are loaded and unloaded by path, and unloadAllMacroFiles clears them in one
	 * call.
	 */
	public void loadMacroFile(String path) throws CSpyException;
	public void unloadMacroFile(String path) throws CSpyException;
	public void unloadAllMacroFiles() throws CSpyException;
	public List<String> getMacroFiles() throws CSpyException;
	public List<CSpyMacroDescriptor> getMacros() throws CSpyException;
	
	public List<AbstractCSpyTaskInfo> getTaskList() throws CSpyException;
	public ICSpyContext getTaskContext(int threadId) throws CSpyException;
	
	public void runToLocation(String location, boolean stopAtLocation) throws CSpyException;

	public void reset() throws CSpyException;

	public CSpyConfiguration getConfiguration();

	public ICSpyTermIOConsole getTermIOConsole();
	public void setTermIOConsole(ICSpyTermIOConsole console);

	/**
	 * @return the project directory
	 */
	public File getProjectDir();

	public String getProjectName();

	/**
	 * @param monitor the progress monitor
	 */
	public void open(final IProgressMonitor monitor) throws CSpyException;

	/** Configuration related to the debugger. */
	public CSpyConfiguration getDebuggerConfiguration();
	
	/** Get a CSpySessionExtension with a specific class. */
	public <T extends CSpySessionExtension> T getSessionExtension(Class<T> clazz);
}
