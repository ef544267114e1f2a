package com.sellazo.ide.debugger.kernel;

import com.sellazo.ide.debugger.kernel.macro.CSpyMacroDescriptor;
import com.sellazo.ide.debugger.kernel.session.CSpyDisassembledLocation;
import com.sellazo.ide.debugger.kernel.session.CSpyException;
import com.sellazo.ide.debugger.kernel.session.CSpyTimeoutException;
import com.sellazo.ide.debugger.kernel.session.ICSpySession;
import com.sellazo.ide.debugger.kernel.session.ModuleLoadingOptions;

import java.io.File;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * The interface to the debugger kernel. This object provides the following:
 *
 * =>The means to control the kernel. (so it is actually a remote control
 * facility) (start(), init(), loadModule(...), etc.)
 *
 * =>Access to location objects that have no target-specific data. (Source file
 * locations). (getLocationByName(...), createSourceLocation(...))
 *
 * =>Factory methods for creating location objects that represent target
 * locations (locations with a zone, see ICSpyZone). (createLocation(...)). If
 * clients wants to specify the zone to use explicitly, use the
 * createLocation(address, zone) version of this method (see below).
 */
public interface ICSpyKernel {

	/**
	 * Called to initialize the kernel before it is actually started. Before
	 * init() is called, clients must call:
	 *
	 * =>setKernelLocation
	 *
	 * =>setProcessor
	 *
	 * =>setDriver
	 *
	 * =>clearDriverConfigParams & addDriverConfigParam - If any Driver
	 * configuration parameters are desired.
	 *
	 * =>addPlugin If Kernel plugins are to be installed in addition to the
	 * standard ones.
	 *
	 * =>setEventHandler If the client is interested in notification of kernel
	 * events.
	 *
	 * @throws CSpyException
	 *
	 */
	void init() throws CSpyException;

	/**
	 * Called when init() has been done, and will be called directly before
	 * start() is called.
	 *
	 * @throws CSpyException
	 */
	void postStageInit() throws CSpyException;

	/**
	 * Sets where the debugger target lives; unlike the setters below it declares no CSpyException.
	 */
	void setDebuggerTargetLocation(File targetLoc);

	/**
	 * One of the setters that init() requires to have been called first.
	 */
	void setKernelLocation(File file) throws CSpyException;

	/**
	 * Required before init(); the argument is a file name as a string, not a File.
	 */
	void setProcessor(String filename) throws CSpyException;

	/**
	 * Required before init(); selects the driver by file name.
	 */
	void setDriver(String filename) throws CSpyException;

	/**
	 * Optional before init(); adds a kernel plugin beyond the standard ones.
	 */
	void addPlugin(File file) throws CSpyException;

	/**
	 * Call before a fresh series of addDriverConfigParam calls so earlier parameters are not kept.
	 */
	void clearDriverConfigParams() throws CSpyException;

	/**
	 * Optional before init(); each call adds one driver configuration parameter.
	 */
	void addDriverConfigParam(String configParam) throws CSpyException;

	/**
	 * Optional before init(); without a handler, kernel events and log messages have no listener.
	 */
	void setEventHandler(IKernelEventHandler handler) throws CSpyException;

	/**
	 * Starts the kernel for the given session; init() and postStageInit() come first.
	 */
	CSpyErrorCode start(ICSpySession clientSession) throws CSpyException;

	/**
	 * Loads a module.
	 *
	 * @param moduleName
	 * @throws CSpyException
	 */
	CSpyErrorCode loadModule(String moduleName) throws CSpyException;

	/**
	 * Loads a module, using the specified options.
	 * Consult the documentation (ModuleLoadingOptions) for details on the semantics
	 * of each option.
	 *
	 * @param moduleName
	 * @param options
	 * @throws CSpyException
	 */
	CSpyErrorCode loadModule(String moduleName, ModuleLoadingOptions options) throws CSpyException;

	/**
	 * May return an empty string if no modulename was found. Otherwise will return the name of the
	 * currently loaded module.
	 */
	String getModuleName();

	/**
	 * In the context of this kernel, resolve the ULE pointed out by 'loc' and
	 * set a breakpoint of type 'type' there. Return the resultant breakpoint
	 * objects, possibly as a zero-size array. Most often, the returned array
	 * will contain exactly one entry, however.
	 *
	 * @param loc
	 *            - The source location of any ULE (line breakpoint target)
	 * @param type
	 *            - The type of breakpoint access.
	 * @return An array (possibly of size zero) of breakpoints which has been
	 *         set.
	 * @throws CSpyException
	 */
	ICSpyBreakpoint[] setBreakpointOnUle(String loc, ICSpyBreakpoint.AccessType type) throws CSpyException;

	/**
	 * Same as the two-argument form, with a descriptor string passed along with the location.
	 */
	ICSpyBreakpoint[] setBreakpointOnUle(String loc, ICSpyBreakpoint.AccessType type, String descriptor) throws CSpyException;

	/**
	 * Like setBreakpointOnUle, the result may hold zero, one or more breakpoints.
	 */
	ICSpyBreakpoint[] setBreakpointFromDescriptor(String descriptor) throws CSpyException;

	ICSpyBreakpoint[] getAllUserBreakpoints() throws CSpyException;

	ICSpyBreakpoint[] getRecentlyHitBreakpoints() throws CSpyException;

	/**
	 * Deletes the breakpoint with the given id; true if the kernel removed it.
	 */
	boolean deleteBreakpoint(int id) throws CSpyException;

	CSpyErrorCode enableBreakpoint(int id) throws CSpyException;

	CSpyErrorCode disableBreakpoint(int id) throws CSpyException;

	/**
	 * Disassembles from start to end; both locations should share a zone to be comparable.
	 */
	List<CSpyDisassembledLocation> disassembleRange(ICSpyLocation start, ICSpyLocation end, ICSpyContext context) throws CSpyException;

	/**
	 * Disassembles size MAUs starting at start, in the given context.
	 */
	List<CSpyDisassembledLocation> disassembleRange(ICSpyLocation start, int size, ICSpyContext context) throws CSpyException;

	// ----------------------- Execution Control ------------------------

	CSpyErrorCode go() throws CSpyException;

	/**
	 * The trailing "i" variants step by instruction rather than by source statement.
	 */
	CSpyErrorCode stepi() throws CSpyException;

	CSpyErrorCode step() throws CSpyException;

	CSpyErrorCode stepOveri() throws CSpyException;

	CSpyErrorCode stepOver() throws CSpyException;

	CSpyErrorCode stepOut() throws CSpyException;

	CSpyErrorCode nextStatement() throws CSpyException;

	CSpyErrorCode stop() throws CSpyException;

	/**
	 * Reads the target's cycle counter, which needs a running session.
	 */
	long getCycleCounter() throws CSpyException;

	CSpyErrorCode shutdown() throws CSpyException;

	/**
	 * Lets callers check before issuing execution control commands that need a halted target.
	 */
	boolean targetIsRunning() throws CSpyException;

	// ----------------------- Execution Control ------------------------ End

	/**
	 * Evaluates an expression in the given context.
	 *
	 * @return The value of the evaluated expression.
	 *
	 * @throws CSpyException
	 */
	ICSpyValue evaluate(String expression, ICSpyContext context, ExpressionFormats format) throws CSpyException;

	/**
	 * Returns the reason stored last, either by the kernel or through setTargetStoppedReason.
	 */
	TargetStoppedReason getTargetStoppedReason();

	void setTargetStoppedReason(TargetStoppedReason reason);

	/**
	 * Return a new context object for the last stopped-context for the driver.
	 */
	ICSpyContext getTargetContext();

	/**
	 * Return a number of contexts which represent the callers of the specified
	 * context. The specified context decides the target driver and implicit
	 * context to pass to it for the specified operation.
	 *
	 * This may raise a CSpyTimeoutException when the callers of a certain
	 * context cannot be retrieved in time.
	 *
	 * @param context
	 * @param maxCount
	 * @throws CSpyTimeoutException
	 */
	ICSpyContext[] getCallers(ICSpyContext context, int maxCount) throws CSpyTimeoutException;

	/**
	 * Create a location in this context.
	 *
	 * @param address
	 *            - The address in this location
	 * @return The object which may be used in several driver interface
	 *         functions.
	 * @throws CSpyException
	 */
	ICSpyLocation createLocation(long address) throws CSpyException;

	/**
	 * Create a source location from the given parameters.
	 *
	 * @param file
	 *            - The file in which the specified location is in
	 * @param line
	 *            - The line in the file (1-based)
	 * @param column
	 *            - The column in the line (1-based)
	 * @return The corresponding ICSpySourceLocation.
	 */
	ICSpySourceLocation createSourceLocation(String file, int line, int column);

	/**
	 *
	 * @param name
	 *            - The symbolic name of a register.
	 * @return The register object which denotes the operated-on register.
	 */
	ICSpyNamedLocation getLocationByName(String name);

	/**
	 * Return the names of all names in a group having the name 'groupName'.
	 *
	 * @param groupName
	 */
	String[] getLocationNamesInGroup(String groupName);

	/**
	 *
	 * @return A list of all group names which this kernel knows about.
	 */
	String[] getGroupNames();

	/**
	 * Returns all location names, across every group from getGroupNames.
	 */
	String[] getLocationNames();

	/**
	 *
	 * @return (Descriptions for) all kernel services available in this kernel.
	 */
	List<ICSpyServiceDescription> getServicesDescriptions();

	/**
	 * The session passed to start() or set through setSession.
	 */
	ICSpySession getSession();

	void setSession(ICSpySession session);

	/**
	 * The key, set and argument vector are passed on to the kernel unchanged.
	 */
	CSpyErrorCode flashModule(String key, String set, String[] argv) throws CSpyException;

	ICSpyContext getInspectionContext() throws CSpyException;

	// See ICSpySession for semantics
	void setInspectionContext(ICSpyContext context) throws CSpyException;

	void addVariableMapping(String src, String dst) throws CSpyException;

	CSpyErrorCode loadMacroFile(String filename) throws CSpyException;

	CSpyErrorCode unloadAllMacroFiles() throws CSpyException;

	CSpyErrorCode unloadMacroFile(String filename) throws CSpyException;

	List<String> getMacroFiles() throws CSpyException;

	List<CSpyMacroDescriptor> getMacros() throws CSpyException;

	List<AbstractCSpyTaskInfo> getTaskList() throws CSpyException;

	ICSpyContext getTaskContext(int taskId) throws CSpyException;

	/**
	 * When disableBpsIfCantSet is true, breakpoints are disabled if a stop cannot be set at loc.
	 */
	void runToLocation(String loc, boolean disableBpsIfCantSet) throws CSpyException;

	ICSpyContext getBaseContext() throws CSpyException;

	void setBaseContext(ICSpyContext newContext) throws CSpyException;

	/**
	 * Resets the target through the kernel; the session stays open.
	 */
	void reset() throws CSpyException;

	void persist() throws CSpyException;

	/**
	 * The write flag picks the zone for a write access rather than a read at that address.
	 */
	ICSpyZone getDefaultZone(long address, boolean write) throws CSpyException;

	List<ICSpyZone> getZones();

	/**
	 * Use this form to choose the zone yourself; createLocation(long) lets the kernel choose it.
	 */
	ICSpyLocation createLocation(long addr, ICSpyZone zone);

	/**
	 * Looks a zone up by the id that ICSpyZone.getId returns.
	 */
	ICSpyZone getZoneById(int zoneId);

	/**
	 * Puts the kernel in interactive mode.
	 * In this mode it is in particular, it will block waiting for debugger exit
	 *
	 * @param isInteractive
	 */
	void setInteractiveMode(boolean isInteractive);

	/**
	 * Returns the value last given to setInteractiveMode.
	 */
	boolean getInteractiveMode();

	/**
	 * Same as start(clientSession), with a monitor for reporting progress.
	 */
	CSpyErrorCode start(ICSpySession clientSession, IProgressMonitor monitor) throws CSpyException;

	/**
	 * The expression evaluator of this kernel.
	 */
	ICSpyExpressionEvaluator getExpressionEvaluator();

	/**
	 * Sends a command with no data to the driver.
	 */
	CSpyErrorCode sendDriverCommand(String cmd) throws CSpyException;

	/**
	 * Sends a command and its data to the driver; the driver's reply data is copied back into the
	 * same array.
	 */
	CSpyErrorCode sendDriverCommand(String cmd, byte[] bytes) throws CSpyException;
}
