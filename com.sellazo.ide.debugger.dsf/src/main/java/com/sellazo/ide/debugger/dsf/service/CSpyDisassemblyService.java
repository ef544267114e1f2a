/*
 * Serves DSF disassembly requests for a C-SPY debug session. Each request first passes
 * verifyContext, then asks the C-SPY session for disassembled locations, either between two
 * addresses or for a number of lines from a source position. convertDisasmLocationsToInstructions
 * flattens those locations into CSpyDsfInstruction objects with their labels merged in. The mixed
 * variants then group consecutive instructions by source file and line in
 * interleaveSourceWithDisasm. The command control service found during initialization supplies the
 * C-SPY session, and each result or failure is reported through the request monitor.
 */
package com.sellazo.ide.debugger.dsf.service;

import com.sellazo.ide.debugger.dsf.Activator;
import com.sellazo.ide.debugger.dsf.DSFUtils;
import com.sellazo.ide.debugger.dsf.internal.MessagesDsf;
import com.sellazo.ide.debugger.kernel.ICSpyLocation;
import com.sellazo.ide.debugger.kernel.ICSpySourceLocation;
import com.sellazo.ide.debugger.kernel.ICSpySourceRange;
import com.sellazo.ide.debugger.kernel.events.CSpyDebugEvent;
import com.sellazo.ide.debugger.kernel.session.CSpyDisassembledLocation;
import com.sellazo.ide.debugger.kernel.session.CSpyException;
import com.sellazo.ide.debugger.kernel.session.DisassembledInstruction;
import com.sellazo.ide.debugger.kernel.session.ICSpySession;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.ListIterator;

import org.apache.log4j.Logger;
import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.debug.service.IDisassembly;
import org.eclipse.cdt.dsf.debug.service.IInstruction;
import org.eclipse.cdt.dsf.debug.service.IMixedInstruction;
import org.eclipse.cdt.dsf.debug.service.command.IEventListener;
import org.eclipse.cdt.dsf.service.AbstractDsfService;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.osgi.framework.BundleContext;

public class CSpyDisassemblyService extends AbstractDsfService implements IDisassembly, IEventListener {
	private final static String SOURCE_MAPPING_ERROR_MESSAGE = MessagesDsf.CSpyDisassemblyService_SourceMappingErrorText;
	private final static String GENERIC_ERROR_MESSAGE = MessagesDsf.CSpyDisassemblyService_GenericExceptionErrorText;

	private static Logger logger = Logger
			.getLogger("com.sellazo.ide.debugger.dsf");

	/**
	 * Looked up in doInitialize and used by every request for the C-SPY session and for the
	 * session id check; it stays null if initialization fails.
	 */
	protected CSpyCommandControlService commandControl;

	protected BundleContext getBundleContext() {
		return Activator.getBundleContext();
	}

	/**
	 * Set true only after the command control service was found and this object was added as its
	 * event listener.
	 */
	private boolean initialized = false;

	public boolean isInitialized() {
		return initialized;
	}

	public CSpyDisassemblyService(DsfSession dsfSession) {
		super(dsfSession);
	}

	/**
	 * The base service initializes first; doInitialize runs only when that step succeeds, and it
	 * then completes or fails the caller's monitor.
	 */
	public void initialize(final RequestMonitor requestMonitor) {
		super.initialize(new RequestMonitor(getExecutor(), requestMonitor) {
			@Override
			protected void handleSuccess() {
				doInitialize(requestMonitor);
			}
		});
	}

	/**
	 * Fails the request with code 10001 when no command control service is available, leaving this
	 * service unregistered and uninitialized.
	 */
	protected void doInitialize(RequestMonitor rm) {
		commandControl = getServicesTracker().getService(
				CSpyCommandControlService.class);

		if (commandControl == null) {
			DSFUtils.failRequest(rm, 10001,
					MessagesDsf.CSpyDisassemblyService_CommandControlUnavailableErrorText,
					true);
			return;
		}

		commandControl.addEventListener(this);
		initialized = true;

		@SuppressWarnings({ "rawtypes", "unchecked" })
		Hashtable<String, String> props = new Hashtable();

		// Registered under both the IDisassembly name and the concrete class name, with no
		// properties, so clients can find it by either one.
		register(new String[] { IDisassembly.class.getName(),
				CSpyDisassemblyService.class.getName() }, props);
		logger.info("CSpyDisassembly service initialized, using control service "
				+ commandControl);
		rm.done();
	}

	/**
	 * Reverses doInitialize by unregistering and detaching from the command control before the
	 * base shutdown completes rm.
	 */
	public void shutdown(RequestMonitor rm) {
		unregister();
		commandControl.removeEventListener(this);
		super.shutdown(rm);
	}

	/**
	 * Every event is logged at trace level; anything that is not a CSpyDebugEvent returns at once.
	 */
	public void eventReceived(Object output) {
		logger.trace("CSpyDisassembly: eventReceived " + output);
		if (!(output instanceof CSpyDebugEvent)) {
			return; // only C-SPY debug events are of interest
		}
	}

	/**
	 * Returns true only for a CSpyDsfProgramDMContext whose session id equals the command
	 * control's DSF session id. Otherwise it fails rm with code 10002, and the caller must return
	 * without touching rm again.
	 */
	private boolean verifyContext(IDisassemblyDMContext ctx,
			RequestMonitor rm) {
		if (!(ctx instanceof CSpyDsfProgramDMContext)) {
			DSFUtils.failRequest(rm, 10002,
					MessagesDsf.CSpyDisassemblyService_UnknownProgramContextErrorText,
					true);
			return false;
		}

		CSpyDsfProgramDMContext pctx = (CSpyDsfProgramDMContext) ctx;
		if (!pctx.getSessionId().equals(commandControl.getSession().getId())) {
			DSFUtils.failRequest(rm, 10002,
					MessagesDsf.CSpyDisassemblyService_InvalidDsfSessionErrorText,
					true);
			return false;
		}
		return true;
	}

	/**
	 * A null startAddress starts the range at the target's current execution location. Addresses
	 * go through longValue, so values wider than 64 bits are truncated. A CSpyException fails the
	 * monitor with code 10005 and the generic message.
	 */
	@Override
	public void getInstructions(IDisassemblyDMContext context,
			BigInteger startAddress, BigInteger endAddress,
			DataRequestMonitor<IInstruction[]> drm) {
		if (!verifyContext(context, drm)) {
			return;
		}
		// we have to use C-SPY internal to get disasm range
		ICSpySession session = commandControl.getCSpySession();

		try {
			ICSpyLocation from;
			if (startAddress != null) {
				from = session.createLocation(startAddress.longValue());
			} else {
				from = session.getTargetContext().getExecLocation();
			}
			ICSpyLocation to = session.createLocation(endAddress.longValue());

			CSpyDsfInstruction[] result = fetchDisassembly(session, from, to);

			drm.setData(result);
			drm.done();
		} catch (CSpyException e) {
			DSFUtils.failRequest(drm, 10005, GENERIC_ERROR_MESSAGE,
					true, e);
			logger.error("Exception while disassembling: " + e.getMessage());
			e.printStackTrace();
		}
	}

	/**
	 * Resolves addresses the same way as the address-range getInstructions, but throws
	 * CSpyException to its caller instead of completing a monitor.
	 */
	private CSpyDsfInstruction[] getCSpyInstructions(ICSpySession session,
			BigInteger startAddress, BigInteger endAddress) throws CSpyException {
		ICSpyLocation from;
		if (startAddress != null) {
			from = session.createLocation(startAddress.longValue());
		} else {
			from = session.getTargetContext().getExecLocation();
		}
		ICSpyLocation to = session.createLocation(endAddress.longValue());

		return fetchDisassembly(session, from, to);
	}

	private CSpyDsfInstruction[] fetchDisassembly(ICSpySession session,
			ICSpyLocation from, ICSpyLocation to) throws CSpyException {
		List<CSpyDisassembledLocation> disasm = session.disassembleRange(from,
				to, session.getTargetContext());
		return convertDisasmLocationsToInstructions(disasm);
	}

	/**
	 * Disassembles numLines lines from the start location in the session's target context.
	 */
	private CSpyDsfInstruction[] fetchDisassembly(ICSpySession session,
			ICSpyLocation from, int numLines) throws CSpyException {
		List<CSpyDisassembledLocation> disasm = session.disassembleRange(from,
				numLines, session.getTargetContext());
		return convertDisasmLocationsToInstructions(disasm);
	}

	/**
	 * Flattens the instruction lists of all locations into one array, keeping their order. Label
	 * entries are not emitted on their own: they are gathered and attached to the next entry of
	 * the same location. Each instruction's offset is the location's offset plus the instruction's
	 * distance from the start of the location. For example, a location at 0x1000 with offset 8 and
	 * an instruction at 0x1006 gives an offset of 14.
	 */
	private CSpyDsfInstruction[] convertDisasmLocationsToInstructions(
			List<CSpyDisassembledLocation> disasm) throws CSpyException {
		List<CSpyDsfInstruction> instructions = new ArrayList<CSpyDsfInstruction>();

		// we have to translate to instructions, and collect labels
		for (CSpyDisassembledLocation loc : disasm) {
			for (ListIterator<DisassembledInstruction> it = loc
					.getInstructions().listIterator(); it.hasNext();) {
				List<DisassembledInstruction> labels = new ArrayList<DisassembledInstruction>();
				DisassembledInstruction instr = it.next();
				// The loop stops at the first entry that is not a label, or when the list runs
				// out. In the second case the label that ends the location's list is emitted as
				// the instruction itself, carrying the labels gathered before it.
				while (instr.isLabel() && it.hasNext()) {
					labels.add(instr);
					// labels are attached to the instruction that follows them
					if (it.hasNext()) {
						instr = it.next();
					} else {
						throw new CSpyException(
								MessagesDsf.CSpyDisassemblyService_InvalidDisassemblyLabelErrorText);
					}
				}
				// Each instruction gets its own fresh labels list, which CSpyDsfInstruction wraps
				// without copying.
				instructions.add(new CSpyDsfInstruction(instr, labels, loc
						.getFunction(), loc.getOffset()
						+ instr.getLocation().getAddress()
						- loc.getLocation().getAddress()));
			}
		}

		return instructions.toArray(new CSpyDsfInstruction[instructions.size()]);
	}

	/**
	 * Maps the file and line to code addresses and disassembles the requested number of lines from
	 * the first address found. A failed mapping or a CSpyException fails the monitor with code
	 * 10005 and the source mapping message.
	 */
	@Override
	public void getInstructions(IDisassemblyDMContext context, String filename,
			int linenum, int lines, DataRequestMonitor<IInstruction[]> drm) {
		if (!verifyContext(context, drm)) {
			return;
		}
		// instructions are not mixed here, getMixedInstructions handles that
		ICSpySourceLocation srcStartLoc = commandControl.getCSpySession()
				.createSourceLocation(filename, linenum, 1);
		if (srcStartLoc == null) {
			DSFUtils.failRequest(drm, 10005, SOURCE_MAPPING_ERROR_MESSAGE, true);
			return;
		}
		// A source line can map to several addresses; only the first one is used as the start.
		ICSpyLocation[] startLocations = srcStartLoc.getLocations();
		// check that we got a valid location...
		if (startLocations == null || startLocations.length == 0) {
			DSFUtils.failRequest(drm, 10005, SOURCE_MAPPING_ERROR_MESSAGE,
					true);
			return;
		}

		try {
			CSpyDsfInstruction[] disasm = fetchDisassembly(commandControl
					.getCSpySession(), startLocations[0], lines);
			drm.setData(disasm);
			drm.done();
		} catch (CSpyException e) {
			DSFUtils.failRequest(drm, 10005, SOURCE_MAPPING_ERROR_MESSAGE,
					true);
			return;
		}
	}

	/**
	 * Disassembles the address range as getInstructions does, then looks up the source file and
	 * line of the start address to seed the grouping. When the start address has no source range,
	 * the seed is a null file and line -1, so the first instruction that does map to source opens
	 * a new group.
	 */
	@Override
	public void getMixedInstructions(IDisassemblyDMContext context,
			BigInteger startAddress, BigInteger endAddress,
			DataRequestMonitor<IMixedInstruction[]> drm) {
		if (!verifyContext(context, drm)) {
			return;
		}

		try {
			CSpyDsfInstruction[] disasm = getCSpyInstructions(commandControl
					.getCSpySession(), startAddress, endAddress);

			// this is a request for mixed information over a range
			ICSpySession session = commandControl.getCSpySession();
			ICSpyLocation startLoc;
			if (startAddress != null) {
				startLoc = session.createLocation(startAddress.longValue());
			} else {
				startLoc = session.getTargetContext().getExecLocation();
			}
			ICSpySourceRange initialLocation = startLoc.getSourceRange();
			String file;
			int line;
			if (initialLocation != null) {
				file = initialLocation.getStartLocation().getFile();
				line = initialLocation.getStartLocation().getLine();
			} else {
				file = null;
				line = -1;
			}
			ArrayList<CSpyDsfMixedInstruction> result = interleaveSourceWithDisasm(
					file, line, disasm);
			drm
					.setData(result
							.toArray(new CSpyDsfMixedInstruction[result.size()]));
			drm.done();
		} catch (CSpyException e) {
			DSFUtils.failRequest(drm, 10005, GENERIC_ERROR_MESSAGE,
					true);
			logger.error("Exception while disassembling: " + e.getMessage());
			e.printStackTrace();
		}

	}
	
	/**
	 * Rejects a negative line count with code 10003 before the context is even checked. Otherwise
	 * it maps the file and line as the source-based getInstructions does, and groups starting from
	 * the requested file and line.
	 */
	@Override
	public void getMixedInstructions(IDisassemblyDMContext context,
			String filename, int linenum, int lines,
			DataRequestMonitor<IMixedInstruction[]> drm) {
		if (lines < 0) {
			//we do not support mixing of whole function
			DSFUtils.failRequest(drm, 10003, "Disassembly of a whole function is not supported, please specify a number of lines",
					true);
			return;
		}
		if (!verifyContext(context, drm)) {
			return;
		}

		ICSpySourceLocation srcStartLoc = commandControl.getCSpySession()
				.createSourceLocation(filename, linenum, 1);
		if (srcStartLoc == null) {
			DSFUtils.failRequest(drm, 10005, SOURCE_MAPPING_ERROR_MESSAGE, true);
			return;
		}
		ICSpyLocation[] startLocations = srcStartLoc.getLocations();
		// check that we got a valid location...
		if (startLocations == null || startLocations.length == 0) {
			DSFUtils.failRequest(drm, 10005, SOURCE_MAPPING_ERROR_MESSAGE,
					true);
			return;
		} else {

			// this is a request for mixed information over lines
			ICSpyLocation startLocation = startLocations[0];

			try {
				CSpyDsfInstruction[] disasm = fetchDisassembly(commandControl
						.getCSpySession(), startLocation, lines);
				ArrayList<CSpyDsfMixedInstruction> result = interleaveSourceWithDisasm(
						filename, linenum, disasm);
				drm
						.setData(result
								.toArray(new CSpyDsfMixedInstruction[result
										.size()]));
				drm.done();
			} catch (CSpyException e) {
				DSFUtils.failRequest(drm, 10005, SOURCE_MAPPING_ERROR_MESSAGE,
						true);
			}
		}
	}

	/*
	 * Groups consecutive instructions by the source file and line they map to,
	 * starting from the given file and line.
	 */
	private ArrayList<CSpyDsfMixedInstruction> interleaveSourceWithDisasm(
			String filename, int linenum, CSpyDsfInstruction[] disasm) {
		ArrayList<CSpyDsfMixedInstruction> result = new ArrayList<CSpyDsfMixedInstruction>();

		// The current group starts at the caller's file and line, which may be null and -1.
		String mixFilename = filename;
		int mixLinenum = linenum;

		ArrayList<CSpyDsfInstruction> mixedAsm = new ArrayList<CSpyDsfInstruction>();

		for (int i = 0; i < disasm.length; i++) {
			CSpyDsfInstruction instr = disasm[i];

			CSpyDsfAddress addr = instr.getCSpyAddress();
			ICSpySourceRange source = addr.getLocation().getSourceRange();

			// Instructions with no source mapping never open a group; they stay in the current
			// one.
			if (source != null) {
				ICSpySourceLocation start = source.getStartLocation();
				String shortFile = start.getFile();

				if (start.getLine() != mixLinenum
						|| !shortFile.equals(mixFilename)) {
					// reset resultset
					CSpyDsfMixedInstruction mixed = new CSpyDsfMixedInstruction(
							mixFilename, mixLinenum, mixedAsm
									.toArray(new CSpyDsfInstruction[mixedAsm
											.size()]));
					result.add(mixed);
					mixedAsm.clear();
					// set new filename and linenum
					mixFilename = shortFile;
					mixLinenum = start.getLine();
				}
			}
			mixedAsm.add(instr);
		}
		// Closes the last open group; an empty disasm array yields an empty result.
		if (!mixedAsm.isEmpty()) {
			result.add(new CSpyDsfMixedInstruction(mixFilename, mixLinenum,
					mixedAsm.toArray(new CSpyDsfInstruction[mixedAsm.size()])));
		}
		return result;
	}

}
