/*
 * Implements the DSF IRegisters service over the CSpy session that CSpyCommandControlService
 * exposes, so the debugger views can list, read and write registers and bitfields. initialize runs
 * the base DSF setup first and then doInitialize, which looks up the command control service,
 * registers this object as an event listener and publishes the service; every request method
 * afterwards goes through commandControl, so no request may come before initialization succeeds.
 * The contexts form a tree: group contexts hang under the program context, register contexts under
 * a group, frame or program context, and bitfield contexts under their register. Each query or
 * write looks up an ICSpyNamedLocation by the context's name, and a successful write dispatches a
 * changed event on the DSF session.
 */
package com.sellazo.ide.debugger.dsf.service;

import com.sellazo.ide.debugger.dsf.Activator;
import com.sellazo.ide.debugger.dsf.DSFUtils;
import com.sellazo.ide.debugger.dsf.internal.MessagesDsf;
import com.sellazo.ide.debugger.kernel.ExpressionFormats;
import com.sellazo.ide.debugger.kernel.ICSpyNamedLocation;
import com.sellazo.ide.debugger.kernel.events.CSpyDebugEvent;
import com.sellazo.ide.debugger.kernel.session.CSpyException;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.datamodel.AbstractDMContext;
import org.eclipse.cdt.dsf.datamodel.DMContexts;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.debug.service.IFormattedValues;
import org.eclipse.cdt.dsf.debug.service.IRegisters;
import org.eclipse.cdt.dsf.debug.service.command.IEventListener;
import org.eclipse.cdt.dsf.service.AbstractDsfService;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.osgi.framework.BundleContext;

/**
 * C-SPY IRegisters implementation.
 * 
 */
public class CSpyRegistersService extends AbstractDsfService implements IRegisters, IEventListener {
	/**
	 * BitField Changed Event.
	 * 
	 * This event is dispatched after a bitfield has been written successfully.
	 * 
	 */
	public static class CSpyBitfieldChangedEvent implements IRegisters.IBitFieldChangedDMEvent {
		/**
		 * Bitfield context whose write succeeded; listeners read it back through getDMContext.
		 */
		private final IRegisters.IBitFieldDMContext ctx;

		public CSpyBitfieldChangedEvent(IRegisters.IBitFieldDMContext ctx) {
			this.ctx = ctx;
		}
		
		@Override
		public IRegisters.IBitFieldDMContext getDMContext() {
			return ctx;
		}
		
	}

	/**
	 * Register Changed Event
	 * 
	 * This event is dispatched after a register has been written successfully.
	 */
	public static class CSpyRegisterChangedEvent implements IRegisters.IRegisterChangedDMEvent {
		/**
		 * Register context written by writeRegister, returned to listeners unchanged.
		 */
		private final CSpyRegisterContext ctx;
		
		/**
		 * Package-private, so only code in this package, such as writeRegister, builds this event.
		 */
		CSpyRegisterChangedEvent(CSpyRegisterContext rctx) {
			ctx = rctx;
		}
		
		@Override
		public IRegisters.IRegisterDMContext getDMContext() {
			return ctx;
		}
	}

	/**
	 * Logger
	 */
	private final static Logger logger = Logger.getLogger(CSpyRegistersService.class);
	
	/**
	 * Service resolved in initialization
	 */
	protected CSpyCommandControlService commandControl;
	
	/**
	 * AbstractDsfService needs this bundle context to publish the service in register().
	 */
	protected BundleContext getBundleContext() { return Activator.getBundleContext(); }
	
	/**
	 * Initialization state
	 */
	private boolean initialized = false;
	/**
	 * True only after doInitialize has found the command control service and registered this
	 * service; it stays false when initialization fails.
	 */
	public boolean isInitialized()
	{
		return initialized;
	}

	/**
	 * Service Constructor (dsf)
	 * 
	 * @param dsfSession
	 */
	public CSpyRegistersService(DsfSession dsfSession) {
		super(dsfSession);
	}

	/**
	 * Initialize service (dsf)
	 * 
	 * This initializer should use the supplied ServiceTracker to acquire any
	 * services required before commencing normal service operation.
	 * 
	 * Implementations must complete the supplied requestMonitor in order to
	 * indicate to the caller that this service is ready for use.
	 * 
	 * @param requestMonitor request monitor to complete when service is ready
	 * 
	 */
	@Override
	public void initialize(final RequestMonitor requestMonitor) {
		// The wrapper delays doInitialize until base initialization has succeeded; if the base
		// fails, the wrapper's default handling hands the error to requestMonitor and doInitialize
		// never runs.
		super.initialize( new RequestMonitor(getExecutor(), requestMonitor) { //inner DSF method
			@Override
			protected void handleSuccess() {
				// Do the registration on the dispatch thread.
				doInitialize(requestMonitor);
			}			
		});
	}
	
	/**
	 * Completes rm exactly once, either through failRequest with code 10001 or through rm.done()
	 * at the end.
	 */
	protected void doInitialize(RequestMonitor rm) 
	{
		commandControl = 
			getServicesTracker().getService(CSpyCommandControlService.class);
		// Every request method calls commandControl, so without it the service is neither marked
		// initialized nor registered.
		if (commandControl == null) {
			DSFUtils.failRequest(rm, 10001, 
					MessagesDsf.CSpyRegistersService_CommandControlUnavailableErrorText, true);
			return;
		}

		// shutdown removes this listener again, so the two calls form a pair.
		commandControl.addEventListener(this);

		initialized = true;
		// Published under both the interface name and the concrete class name, so a lookup by
		// either type finds it; no extra properties are attached.
		register(new String[] { IRegisters.class.getName(), CSpyRegistersService.class.getName() },
				new Hashtable<String, String>());
		logger.trace(
				new StringBuilder("CSpyRegisters service initialized, using control service ").append(commandControl).toString())
			;
		
		// Completing rm tells the DSF framework that the service is ready for requests.
		rm.done();
	}
	
	@Override 
	public String toString() {
		return String.format("CSpyRegistersService[commandControl=%s]", commandControl);
	}
	
	/**
	 * Shuts down the service (dsf)
	 * 
	 * Implementations must complete the supplied requestMonitor in order to
	 * indicate to the IDsfService framework that this service has been
	 * successfully shut down.
	 * 
	 * @param rm
	 *            monitor that must be completed to indicate success/failure of
	 *            the shutdown operation.
	 */
	@Override
	public void shutdown(RequestMonitor rm) {
		// Relies on doInitialize having set commandControl; the service is taken out of the
		// registry before the listener is detached and before the base shutdown completes rm.
		unregister();
		commandControl.removeEventListener(this);
		super.shutdown(rm);
	}

	/**
	 * C-Spy Event received
	 * 
	 * @param output
	 */
	@Override
	public void eventReceived(Object output) {
		// The guard keeps the message from being built when trace logging is off.
		if(logger.isTraceEnabled()) logger.trace(new StringBuilder("CSpyRegisters: eventReceived ").append(output).toString());
		if (!(output instanceof CSpyDebugEvent)) 
			return;
	}

	// CSpy contexts are never used by reference
	static class CSpyNamedContext extends AbstractDMContext implements IRegisters.IRegisterDMContext {
		/**
		 * Key for every lookup through getLocationByName and part of equality, so two contexts
		 * with the same session, parents and name compare equal.
		 */
		private final String name;

		/**
		 * Parents are supplied by the caller; the finder and list methods pass a single program,
		 * frame, group or register context.
		 */
		public CSpyNamedContext(String sessionId, IDMContext[] parents, String name) {
			super(sessionId, parents);
			this.name = name;
		}
		
		/**
		 * Convenience form for a context whose only parent is the program context.
		 */
		public CSpyNamedContext(String sessionId, CSpyDsfProgramDMContext programContext, String name) {
			super(sessionId, new IDMContext[] {programContext});
			this.name = name;
		}

		@Override
		public int hashCode() {
			// Adds the name's hash to the base hash from AbstractDMContext, which matches the name
			// comparison in equals.
			return baseHashCode() + name.hashCode();
		}

		@Override
		public boolean equals(Object obj) {
			if (!(obj instanceof CSpyNamedContext)) {
				return false;
			}
			if (baseEquals(obj) && ((CSpyNamedContext) obj).name.equals(name)) {
				return true;
			}
			return false;
		}

		/**
		 * Each lookup method reads this name to find the CSpy named location.
		 */
		protected String getName() {
			return name;
		}
	}

	// CSpy contexts are never used by reference
	static class CSpyRegisterGroupContext extends CSpyNamedContext implements IRegisters.IRegisterGroupDMContext {

		/**
		 * getRegisterGroups and findRegisterGroup always pass the program context as the sole
		 * parent.
		 */
		public CSpyRegisterGroupContext(String sessionId, IDMContext[] parents, String name) {
			super(sessionId, parents, name);
		}
		
		@Override
		public String toString() {
			return String.format("CSpyRegisterGroupContext[name=%s]", getName());
		}
	}

	// CSpy contexts are never used by reference
	static class CSpyRegisterContext extends CSpyNamedContext implements IRegisters.IRegisterDMContext {
		/**
		 * Parent is a group, frame or program context, depending on which method built it.
		 */
		public CSpyRegisterContext(String sessionId, IDMContext[] parents, String name) {
			super(sessionId, parents, name);
		}		
		@Override
		public String toString() {
			return String.format("CSpyRegisterContext[name=%s]", getName());
		}
	}

	// CSpy contexts are never used by reference
	static class CSpyBitfieldContext extends CSpyRegisterContext implements IRegisters.IBitFieldDMContext {
		/**
		 * Because this class extends CSpyRegisterContext, DMContexts.getAncestorOfType(ctx,
		 * CSpyRegisterContext.class) also matches a bitfield context, which matters in
		 * writeRegister and getBitFields.
		 */
		public CSpyBitfieldContext(String sessionId, IDMContext[] parents, String name){
			super(sessionId, parents, name);
		}
		
		@Override
		public String toString() {
			return String.format("CSpyBitfieldContext[name=%s]", getName()); 
		}
	}

	/**
	 * Register data
	 * 
	 * Initial steps (prior to displaying registers) involves:
	 * 
	 * IRegisters.getRegisterGroups() 
	 * | 
	 * getRegisters() 
	 * | 
	 * And this method..
	 */
	static class CSpyRegisterData implements IRegisters.IRegisterDMData {
		/**
		 * Every getter reads straight from this location, so the answers follow the location's
		 * current state rather than a copy.
		 */
		private final ICSpyNamedLocation location; 
		
		public CSpyRegisterData(ICSpyNamedLocation location) {
			this.location = location;
		}
		
		/** @return we can read register */
		public boolean isReadable() { return !location.isWriteOnly(); }
		/**
		 * The read-once, write-once, side-effect, volatile and float flags are constants and do
		 * not depend on the location.
		 */
		public boolean isReadOnce() { return false; }
		/** @return we can write to register */
		public boolean isWriteable() { return !location.isReadOnly(); }
		public boolean isWriteOnce() { return false; }
		public boolean hasSideEffects() { return false; }
		public boolean isVolatile() { return true; }
		public boolean isFloat() { return false; }
		
		@Override
		public String getName() {
			// The location's name is the register name shown; its alias becomes the description.
			return location.getName();
		}

		@Override
		public String getDescription() {
			return location.getAlias();
		}
		
		@Override
		public String toString() {
			return String.format("CSpyRegisterData[location=%s]", location);
		}
	}

	/**
	 * Register Group Data
	 * 
	 * Initial steps (prior to displaying registers) involves:
	 * 
	 * IRegisters.getRegisterGroups() 
	 * | 
	 * And this method..
	 */
	static class CSpyRegisterGroupData implements IRegisters.IRegisterGroupDMData {
		/**
		 * getRegisterGroupData passes the group name for both fields, so a group named "CPU" has
		 * name "CPU" and description "CPU".
		 */
		final String name; 
		final String description;
		
		CSpyRegisterGroupData(String name, String description) {
			this.name = name;
			this.description = description;
		}
		
		@Override
		public String getDescription() {
			return description;
		}

		@Override
		public String getName() {
			return name;
		}
		
		@Override 
		public String toString() {
			return String.format("CSpyRegisterGroupData[name=%s, description=%s]", name, description);
		}
	}
	
	static class CSpyBitfieldData implements IRegisters.IBitFieldDMData {
		/**
		 * Named location of the bitfield, looked up by getBitFieldData; read and write flags come
		 * from it on each call.
		 */
		private final ICSpyNamedLocation nl;
		
		public CSpyBitfieldData(ICSpyNamedLocation namedLocation) {
			this.nl = namedLocation;
		}

		@Override
		public String getName() {
			return nl.getName();
		}

		@Override
		public String getDescription() {
			return nl.getAlias();
		}

		@Override
		public boolean isReadable() {
			return !nl.isWriteOnly(); // readable if its not write-only
		}

		public boolean isReadOnce() {
			return false;
		}

		@Override
		public boolean isWriteable() {
			// Writable unless the location reports read-only, just as readability depends on
			// write-only.
			return !nl.isReadOnly();
		}

		@Override
		public boolean isWriteOnce() {
			return false;
		}

		public boolean hasSideEffects() {
			return false;
		}

		/**
		 * Bits are counted from zero, and bit zero is not the left-most bit.
		 */
		@Override
		public boolean isZeroBasedNumbering() {
			return true;
		}

		@Override
		public boolean isZeroBitLeftMost() {
			return false;
		}

		@Override
		public IBitGroup[] getBitGroup() {
			// No bit groups or mnemonics are reported, so the arrays are empty and
			// getCurrentMnemonicValue returns null.
			return new IRegisters.IBitGroup[0];
		}

		@Override
		public IMnemonic[] getMnemonics() {
			return new IMnemonic[0];
		}

		@Override
		public IMnemonic getCurrentMnemonicValue() {
			return null;
		}
		
		@Override
		public String toString() {
			return String.format("CSpyBitfieldData[nl=%s]", nl);
		}
	}

	static class CSpyBitfieldMnemonic implements IRegisters.IMnemonic {
		private final String shortname;
		private final String longname;
		
		public CSpyBitfieldMnemonic(String shortname, String longname) {
			this.shortname = shortname;
			this.longname = longname;
		}
		

		@Override
		public String getShortName() {
			return shortname;
		}
		
		@Override
		public String getLongName() {
			return longname;
		}
		
		@Override
		public String toString() {
			return String.format("CSpyBitfieldMnemonic[shortname=%s, longname=%s]", shortname, longname);
		}
	}

	@Override
	public void findBitField(IDMContext ctx, String name, DataRequestMonitor<IRegisters.IBitFieldDMContext> rm) {
		logger.trace("CSpyRegisters.findBitField()");
		DSFUtils.failRequest(rm, 10003, "Not implemented", true);
	}

	@Override
	public void findRegister(IDMContext ctx, String name, DataRequestMonitor<IRegisters.IRegisterDMContext> rm) {
		logger.trace(new StringBuilder("CSpyRegisters.findRegister(").append(name).append(")").toString());
		
		IDMContext parent;
		CSpyStackService.FrameDMContext frameCtx = 
				DMContexts.getAncestorOfType(ctx, CSpyStackService.FrameDMContext.class);
		// A frame parent makes evaluateNamedLocationContext read the value in that frame's context
		// instead of at program level.
		if (frameCtx != null) {
			parent = frameCtx;
		}
		else {
			CSpyDsfProgramDMContext programCtx = 
				DMContexts.getAncestorOfType(ctx, CSpyDsfProgramDMContext.class);
			if (programCtx == null) {
				DSFUtils.failRequest(rm, 10002, MessagesDsf.CSpyRegistersService_MissingRegisterProgramContextErrorText, true); //true iff console logging
				return;
			}
			parent = programCtx;
		}
		// The name must match a CSpy named location; the context stores the location's own name,
		// not the argument.
		ICSpyNamedLocation register = commandControl.getCSpySession().getLocationByName(name);
		if (register == null) {
			DSFUtils.failRequest(rm, 10005, MessageFormat.format(MessagesDsf.CSpyRegistersService_CannotGetRegisterErrorText, name), true);
			return;
		}
		
		// A register context is returned, so writeRegister and getBitFields find it as the
		// register context ancestor.
		rm.setData(new CSpyRegisterContext(getSession().getId(), new IDMContext[] { parent }, register.getName()));
		rm.done(); 
	}

	@Override
	public void findRegisterGroup(IDMContext ctx, String name, DataRequestMonitor<IRegisters.IRegisterGroupDMContext> rm) {
		logger.trace(new StringBuilder("CSpyRegisters.findRegisterGroup(").append(name).append(")").toString());
		
		CSpyDsfProgramDMContext programCtx = 
				DMContexts.getAncestorOfType(ctx, CSpyDsfProgramDMContext.class);
			// Group contexts always hang under the program context, even when ctx is a frame.
			if (programCtx == null) {
				DSFUtils.failRequest(rm, 10002, MessagesDsf.CSpyRegistersService_MissingRegisterGroupProgramContextErrorText, true);
				return;
			}
		
		// The returned names are discarded; only null means an unknown group, so a group with an
		// empty list is still found.
		if (commandControl.getCSpySession().getLocationNamesInGroup(name) == null) {
			DSFUtils.failRequest(rm, 10002,
					MessageFormat.format(MessagesDsf.CSpyRegistersService_UnknownRegisterGroupErrorText, name), true);
			return;
		}
		
		rm.setData(
				new CSpyRegisterGroupContext(getSession().getId(), new IDMContext[] { programCtx }, name));
		rm.done(); 
	}

	@Override
	public void getBitFieldData(IRegisters.IBitFieldDMContext dmc, DataRequestMonitor<IRegisters.IBitFieldDMData> rm) {
		// Precondition: dmc must be a CSpyBitfieldContext, such as those getBitFields builds; any
		// other type throws ClassCastException here instead of failing rm.
		CSpyBitfieldContext bfctx = (CSpyBitfieldContext)dmc;
		// The location is looked up by the bitfield's own name; an unknown name fails the
		// request.
		ICSpyNamedLocation location = commandControl.getCSpySession().getLocationByName(bfctx.getName());
		if (location == null) {
			DSFUtils.failRequest(rm, 10003, MessageFormat.format(MessagesDsf.CSpyRegistersService_UnknownBitfieldErrorText, 
					bfctx.getName()), true);
			return;
		}
		// Wraps the live location, so the flags reflect it when they are read.
		rm.setData(new CSpyBitfieldData(location));
		rm.done();
	}

	@Override
	public void getBitFields(IDMContext ctx, DataRequestMonitor<IRegisters.IBitFieldDMContext[]> rm) {
		// Cast context to the register context
		CSpyNamedContext regCtx = (CSpyNamedContext) ctx;

		// getAncestorOfType also checks ctx itself, so for a register context from getRegisters or
		// findRegister parentReg is ctx.
		CSpyRegisterContext parentReg = 
				DMContexts.getAncestorOfType(ctx, CSpyRegisterContext.class);
		
		ICSpyNamedLocation registerLocation = commandControl.getCSpySession().getLocationByName(regCtx.getName());
		if (registerLocation == null) {
			DSFUtils.failRequest(rm, 10002, 
					MessageFormat.format(MessagesDsf.CSpyRegistersService_UnknownRegisterNameErrorText, regCtx.getName()), true);
			return;
		}
		
		List<IRegisters.IBitFieldDMContext> contexts = new ArrayList<IRegisters.IBitFieldDMContext>();
		String sessionId = commandControl.getDSFSession().getId();
		// An unknown register name has already failed the request above.
		for (ICSpyNamedLocation bitfield : registerLocation.getBitFields()) {
			// One context per bitfield, in the order the register location returns them; each has
			// the register as parent, so writeBitField and getBitFieldData can look it up by its
			// own name.
			contexts.add(new CSpyBitfieldContext(
					sessionId, 
					new IDMContext[] { parentReg }, 
					bitfield.getName()));
		}
		// A register without bitfields completes successfully with an empty array.
		rm.setData(contexts.toArray(new IRegisters.IBitFieldDMContext[contexts.size()]));
		rm.done();
	}

	@Override
	public void getRegisterData(IRegisters.IRegisterDMContext dmc, DataRequestMonitor<IRegisters.IRegisterDMData> rm) {
		logger.trace("CSpyRegisters.getRegisterData()");
		// Any CSpyNamedContext passes, and its name is looked up as a location even for a group
		// context.
		if (!(dmc instanceof CSpyNamedContext)) {
			DSFUtils.failRequest(rm, 10002, "Unrecognized register context type", true);
			return;
		}
		
		String name = ((CSpyNamedContext)dmc).getName();
		
		ICSpyNamedLocation nLoc = commandControl.getCSpySession().getLocationByName(name);
		if(nLoc == null) {
			DSFUtils.failRequest(rm, 10002, 
					MessageFormat.format(MessagesDsf.CSpyRegistersService_UnknownRegisterNameErrorText, name), true);
			return;
		}

		rm.setData(new CSpyRegisterData(nLoc));
		rm.done();
	}

	@Override
	public void getRegisterGroupData(IRegisters.IRegisterGroupDMContext dmc, DataRequestMonitor<IRegisters.IRegisterGroupDMData> rm) {
		logger.trace("CSpyRegisters.getRegisterGroupData()");
		// No session lookup is done; the context's name alone makes the data.
		if (!(dmc instanceof CSpyRegisterGroupContext)) {
			
			DSFUtils.failRequest(rm, 10002, MessagesDsf.CSpyRegistersService_UnknownRegisterGroupContextErrorText, true);
			return;
		}
		String name = ((CSpyRegisterGroupContext)dmc).getName();
		rm.setData(new CSpyRegisterGroupData(name, name));
		rm.done();
	}

	@Override
	public void getRegisterGroups(IDMContext ctx, DataRequestMonitor<IRegisters.IRegisterGroupDMContext[]> rm) {
		logger.trace("CSpyRegisters.getRegisterGroups()");
		CSpyDsfProgramDMContext programContext =  DMContexts.getAncestorOfType(ctx, CSpyDsfProgramDMContext.class);
		if (programContext == null) {
			DSFUtils.failRequest(rm, 10002, MessagesDsf.CSpyRegistersService_UnknownProgramContextErrorText, true);
			return;
		}
		
		String[] groupNames = commandControl.getCSpySession().getGroupNames();
		// null fails the request with code 10005, while an empty array completes with no groups.
		if (groupNames == null) {
			DSFUtils.failRequest(rm, 10005, MessagesDsf.CSpyRegistersService_CannotGetGroupsErrorText, true);
			return;
		}
		
		ArrayList<CSpyRegisterGroupContext> result = new ArrayList<CSpyRegisterGroupContext>();
		for (String name : groupNames) {
			result.add(new CSpyRegisterGroupContext(getSession().getId(), new IDMContext[] {programContext}, name));
		}
		// The array has groupNames.length slots, equal to result's size because each name adds one
		// entry.
		rm.setData(result.toArray(new CSpyRegisterGroupContext[groupNames.length]));
		rm.done();
	}

	@Override
	public void getRegisters(IDMContext ctx, DataRequestMonitor<IRegisters.IRegisterDMContext[]> rm) {
		logger.trace("CSpyRegisters.getRegisters()");
		
		IDMContext parent = null;
		CSpyRegisterGroupContext rgCtx = DMContexts.getAncestorOfType(ctx, CSpyRegisterGroupContext.class);
		
		{
			CSpyStackService.FrameDMContext frameCtx = 
					DMContexts.getAncestorOfType(ctx, CSpyStackService.FrameDMContext.class);
			if (frameCtx != null) {
				parent = frameCtx;
			}
			else {
				CSpyDsfProgramDMContext programCtx = 
					DMContexts.getAncestorOfType(ctx, CSpyDsfProgramDMContext.class);
				if (programCtx != null) {
					parent = programCtx;
				}
			}
			// Fails only when ctx has neither a frame nor a program ancestor, even if a group
			// ancestor exists.
			if (parent == null) {
				DSFUtils.failRequest(rm, 10002, 
						MessageFormat.format(MessagesDsf.CSpyRegistersService_MissingRegisterProgramContextErrorText, ctx), true);
				return;
			}
		}
		
		String[] registerNames;
		if (rgCtx != null) {
			registerNames = commandControl.getCSpySession().getLocationNamesInGroup(rgCtx.getName());
		}
		else {
			// Without a group context, all location names are listed
			registerNames = commandControl.getCSpySession().getLocationNames();
		}
		// null fails with code 10005; an empty array completes with zero register contexts.
		if (registerNames == null) {
			DSFUtils.failRequest(rm, 10005, MessagesDsf.CSpyRegistersService_CannotGetGroupsErrorText, true);
			return;
		}
		
		ArrayList<CSpyNamedContext> result = new ArrayList<CSpyNamedContext>();
		for (String name : registerNames) {
			// The group wins as parent: a group context from getRegisterGroups yields registers
			// whose parents are group and program, so no frame is found later and values are read
			// at program level; with no group, a frame ctx makes the frame the parent.
			result.add(new CSpyRegisterContext(getSession().getId(), new IDMContext[] {rgCtx != null ? rgCtx : parent}, name));
		}
		rm.setData(result.toArray(new CSpyNamedContext[result.size()]));
		rm.done();
	}

	@Override
	public void writeBitField(	IRegisters.IBitFieldDMContext bfctx, 
								String bitFieldValue, 
								String formatId, 
								RequestMonitor rm) {
		// The bitfield context may be bfctx itself or one of its ancestors; without one the
		// request fails with code 10002.
		CSpyBitfieldContext context = 
			DMContexts.getAncestorOfType(bfctx, CSpyBitfieldContext.class);
		if (context == null) {
			DSFUtils.failRequest(rm, 10002, MessagesDsf.CSpyRegistersService_InvalidBitfieldContextErrorText, true);
			return;
		}

		ICSpyNamedLocation namedLocation = 
				commandControl.getCSpySession().getLocationByName(context.getName());
		if (namedLocation == null) {
			DSFUtils.failRequest(rm, 10003, MessageFormat.format(MessagesDsf.CSpyRegistersService_UnknownBitfieldErrorText, 
					context.getName()), true);
			return;
		}
		try {
			// The value string goes to write unchanged; true dispatches the changed event, while
			// false still completes rm, only without an event.
			if (namedLocation.write(bitFieldValue)) {
				if(logger.isDebugEnabled()) logger.debug("Dispatching register changed event for bitfield write");
				// Fire bit changed event
				getSession().dispatchEvent(new CSpyBitfieldChangedEvent(context), getProperties());
			}
		} catch (CSpyException e) {
			// Returning here keeps rm.done() from running on a request that failWithCSpyException
			// has already completed.
			DSFUtils.failWithCSpyException(rm, e, true);
			return;
		}

		rm.done();
	}

	@Override
	public void writeBitField(IRegisters.IBitFieldDMContext bitFieldCtx, IRegisters.IMnemonic mnemonic, RequestMonitor rm) {
		logger.trace("CSpyRegisters.writeBitField(..., IMnemonic, ...)");
		DSFUtils.failRequest(rm, 10003, "Not implemented yet", true);
	}

	@Override
	public void writeRegister(IRegisters.IRegisterDMContext regCtx, String regValue, String formatId, RequestMonitor rm) {
		logger.trace("CSpyRegisters.writeRegister()");
		CSpyRegisterContext regDmc = DMContexts.getAncestorOfType(regCtx, CSpyRegisterContext.class);
		if ( regDmc == null) {
			DSFUtils.failRequest(rm, 10002, MessagesDsf.CSpyRegistersService_InvalidRegisterContextErrorText, true);
			return;
		}

		ICSpyNamedLocation loc = commandControl.getCSpySession().getLocationByName(regDmc.getName());
		if (loc == null) {
			DSFUtils.failRequest(rm, 10003, MessageFormat.format(MessagesDsf.CSpyRegistersService_UnknownRegisterErrorText, 
					regDmc.getName()), true);
			return;
		}
		try {
			// As in writeBitField, only a true result dispatches the changed event; a
			// CSpyException fails rm instead.
			boolean result = loc.write(regValue);
			if (result) {
				CSpyRegisterChangedEvent event = new CSpyRegisterChangedEvent(regDmc);
				getSession().dispatchEvent(event, getProperties());
				if(logger.isDebugEnabled()) logger.debug("Dispatched CSpyRegisterChangedEvent for register write");
			}
		} catch (CSpyException e) {
			DSFUtils.failWithCSpyException(rm, e, true);
			return;
		}
		rm.done();
	}

	@Override
	public void getAvailableFormats(IFormattedValues.IFormattedDataDMContext dmc, DataRequestMonitor<String[]> rm) {
		logger.trace("CSpyRegisters.getAvailableFormats()");
		rm.setData(new String[] {
				"HEX.Format",
				"DECIMAL.Format", 
				"OCTAL.Format",
				"BINARY.Format",
				"NATURAL.Format"
		});
		rm.done();
	}

	@Override
	public void getFormattedExpressionValue(IFormattedValues.FormattedValueDMContext dmc, DataRequestMonitor<FormattedValueDMData> rm) {
		logger.trace(new StringBuilder("CSpyRegisters.getFormattedExpressionValue(): ").append(dmc).toString());

		// The nearest CSpyNamedContext above the formatted-value context supplies the location
		// name; it is usually the context wrapped by getFormattedValueContext.
		CSpyNamedContext ctx = DMContexts.getAncestorOfType(dmc, CSpyNamedContext.class);
		if (ctx == null) {
			DSFUtils.failRequest(rm, 10002, MessagesDsf.CSpyRegistersService_InvalidRegisterContextErrorText, true);
			return;
		}
		
		String fid = dmc.getFormatID();
		ExpressionFormats format;
		// Maps each format ID to an ExpressionFormats value; "NATURAL.Format" maps to DEFAULT, and
		// any other string fails with code 10003.
		if (fid.equals("BINARY.Format"))
			format = ExpressionFormats.BINARY;
		else if (fid.equals("DECIMAL.Format"))
			format = ExpressionFormats.DECIMAL;
		else if (fid.equals("HEX.Format"))
			format = ExpressionFormats.HEX;
		else if (fid.equals("NATURAL.Format"))
			format = ExpressionFormats.DEFAULT;
		else if (fid.equals("OCTAL.Format"))
			format = ExpressionFormats.OCTAL;
		else if (fid.equals("STRING.Format"))
			format = ExpressionFormats.STRING;
		else {
			DSFUtils.failRequest(rm, 10003, 
					MessageFormat.format(MessagesDsf.CSpyRegistersService_UnsupportedFormatErrorText, fid), true);
			return;
		}

		try {
			// null means the location is unknown or the context has neither a frame nor a program
			// ancestor; either way the request fails with code 10002.
			String registerValue = evaluateNamedLocationContext(ctx, format);
			if (registerValue == null) {
				DSFUtils.failRequest(rm, 10002, MessagesDsf.CSpyRegistersService_UnableToReadRegisterErrorText, true);
				return;
			}

			rm.setData(new FormattedValueDMData(registerValue));
		}
		catch (CSpyException e) {
			DSFUtils.failWithCSpyException(rm, e, true);
			return;
		}

		rm.done();
	}

	/**
	 * Evaluate the named location context
	 *  
	 * @param ctx
	 * @param format
	 * @return the formatted value, or null if it cannot be read
	 * @throws CSpyException
	 */
	private String evaluateNamedLocationContext(CSpyNamedContext ctx, ExpressionFormats format) throws CSpyException {
		// Returns null instead of throwing when no location has the context's name; only the
		// location's getValue throws CSpyException.
		ICSpyNamedLocation nl = commandControl.getCSpySession().getLocationByName(ctx.getName());
		if (nl == null) {
			return null;
		}

		CSpyStackService.FrameDMContext frameCtx = 
				DMContexts.getAncestorOfType(ctx, CSpyStackService.FrameDMContext.class);
		String registerValue = null;
		// A frame ancestor makes the value come from that frame's context; otherwise a program
		// ancestor gives the program-level value, and with neither the result stays null.
		if (frameCtx != null) {
			registerValue = nl.getValue(frameCtx.getContext(), format); //fetch value from stackframe
		}
		else {
			CSpyDsfProgramDMContext programCtx = 
				DMContexts.getAncestorOfType(ctx, CSpyDsfProgramDMContext.class);
			if (programCtx != null) {
				registerValue = nl.getValue(format);
			}
		}
		return registerValue;
	}

	@Override
	public FormattedValueDMContext getFormattedValueContext(
			IFormattedValues.IFormattedDataDMContext dmc, String formatId) {
		// The context wraps dmc and formatId; getFormattedExpressionValue then finds dmc as its
		// named-context ancestor and reads the ID back with getFormatID.
		return new FormattedValueDMContext(this,  dmc, formatId);
	}
}
