package com.sellazo.ide.debugger.dsf.service;

import com.sellazo.ide.debugger.dsf.Activator;
import com.sellazo.ide.debugger.dsf.DSFUtils;
import com.sellazo.ide.debugger.dsf.internal.MessagesDsf;
import com.sellazo.ide.debugger.kernel.ICSpyLocation;
import com.sellazo.ide.debugger.kernel.events.MemoryChangedEvent;
import com.sellazo.ide.debugger.kernel.session.CSpyException;

import java.math.BigInteger;
import java.text.MessageFormat;
import java.util.Hashtable;

import org.apache.log4j.Logger;
import org.eclipse.cdt.core.IAddress;
import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.datamodel.AbstractDMEvent;
import org.eclipse.cdt.dsf.debug.service.IMemory;
import org.eclipse.cdt.dsf.debug.service.command.IEventListener;
import org.eclipse.cdt.dsf.service.AbstractDsfService;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.debug.core.model.MemoryByte;
import org.osgi.framework.BundleContext;

/**
 * Target memory of the session's program, read and written byte by byte through the locations of
 * the debug session. A {@link CSpyMemoryChangedEvent} is dispatched when the debug session reports
 * changed memory and after every write made here.
 */
public class CSpyMemoryService extends AbstractDsfService implements IMemory, IEventListener {

	/**
	 * Memory of the program context has changed.
	 */
	public static class CSpyMemoryChangedEvent extends AbstractDMEvent<IMemoryDMContext> implements IMemoryChangedEvent {
		public CSpyMemoryChangedEvent(IMemoryDMContext context) {
			super(context);
		}
	}

	private static final Logger logger = Logger.getLogger(CSpyMemoryService.class);

	protected CSpyCommandControlService commandControl;

	public CSpyMemoryService(DsfSession session) {
		super(session);
	}

	@Override
	protected BundleContext getBundleContext() {
		return Activator.getBundleContext();
	}

	@Override
	public void initialize(final RequestMonitor rm) {
		// doInitialize runs only after the base initialization succeeds. If the base fails, rm
		// carries that failure instead.
		super.initialize(new RequestMonitor(getExecutor(), rm) {
			@Override
			protected void handleSuccess() {
				doInitialize(rm);
			}
		});
	}

	protected void doInitialize(RequestMonitor rm) {
		commandControl = getServicesTracker().getService(CSpyCommandControlService.class);
		if (commandControl == null) {
			// Without command control the service is never registered and never listens for
			// events.
			DSFUtils.failRequest(rm, 10001, MessagesDsf.CSpyMemoryService_MissingCommandControlErrorText, true);
			return;
		}
		commandControl.addEventListener(this);
		register(new String[] { IMemory.class.getName(), CSpyMemoryService.class.getName() },
				new Hashtable<String, String>());
		rm.done();
	}

	@Override
	public void shutdown(RequestMonitor rm) {
		unregister();
		// The listener is present only if doInitialize got far enough to find command control.
		if (commandControl != null) {
			commandControl.removeEventListener(this);
		}
		super.shutdown(rm);
	}

	/**
	 * Called with every event of the debug session (on the thread that reports it).
	 */
	@Override
	public void eventReceived(Object output) {
		// The event is always raised for the program context, since this is the only context
		// verifyContext accepts.
		if (output instanceof MemoryChangedEvent) {
			logger.trace("Memory changed in " + commandControl.getProgramDMContext()); //$NON-NLS-1$
			getSession().dispatchEvent(new CSpyMemoryChangedEvent(commandControl.getProgramDMContext()), getProperties());
		}
	}

	@Override
	public void getMemory(IMemoryDMContext context, IAddress address, long offset, int wordSize, int count,
			DataRequestMonitor<MemoryByte[]> drm) {
		if (!verifyContext(context, drm)) {
			return;
		}
		byte[] bytes = new byte[wordSize * count];
		try {
			location(address, offset).readMemory(bytes);
		} catch (CSpyException e) {
			DSFUtils.failRequest(drm, 10005, e.getMessage(), true, e);
			return;
		}
		MemoryByte[] result = new MemoryByte[bytes.length];
		for (int i = 0; i < bytes.length; i++) {
			// A failed read fails the whole request, so any byte that is returned is marked
			// readable and writable.
			result[i] = new MemoryByte(bytes[i], (byte) (MemoryByte.READABLE | MemoryByte.WRITABLE));
		}
		drm.setData(result);
		drm.done();
	}

	@Override
	public void setMemory(IMemoryDMContext context, IAddress address, long offset, int wordSize, int count,
			byte[] buffer, RequestMonitor rm) {
		byte[] bytes = new byte[wordSize * count];
		// A shorter buffer leaves the remaining bytes zero, and a longer one is cut to wordSize *
		// count. For example, wordSize 4, count 2 and a 5-byte buffer write 5 bytes and then 3
		// zeros.
		System.arraycopy(buffer, 0, bytes, 0, Math.min(bytes.length, buffer.length));
		write(context, address, offset, bytes, rm);
	}

	/**
	 * Writes the pattern count times, one copy after the other, starting offset bytes after the
	 * address.
	 */
	public void fillMemory(IMemoryDMContext context, IAddress address, long offset, int wordSize, int count,
			byte[] pattern, RequestMonitor rm) {
		// The length comes from the pattern, not from wordSize. For example, a 2-byte pattern with
		// count 3 writes 6 bytes.
		byte[] bytes = new byte[pattern.length * count];
		for (int i = 0; i < count; i++) {
			System.arraycopy(pattern, 0, bytes, i * pattern.length, pattern.length);
		}
		write(context, address, offset, bytes, rm);
	}

	private void write(IMemoryDMContext context, IAddress address, long offset, byte[] bytes, RequestMonitor rm) {
		if (!verifyContext(context, rm)) {
			return;
		}
		try {
			location(address, offset).writeMemory(bytes);
		} catch (CSpyException e) {
			DSFUtils.failRequest(rm, 10005,
					MessageFormat.format(MessagesDsf.CSpyMemoryService_FailedWriteErrorText, address.add(offset).toHexAddressString()),
					true, e);
			return;
		}
		// The event is dispatched only after a successful write. A failed write raises no event.
		getSession().dispatchEvent(new CSpyMemoryChangedEvent(context), getProperties());
		rm.done();
	}

	/**
	 * Only the program context of this session has memory; any other context fails the request.
	 */
	private boolean verifyContext(IMemoryDMContext context, RequestMonitor rm) {
		if (!commandControl.getProgramDMContext().equals(context)) {
			DSFUtils.failRequest(rm, 10002,
					MessageFormat.format(MessagesDsf.CSpyMemoryService_UnknownProgramContextErrorText, context), true);
			return false;
		}
		return true;
	}

	/**
	 * An address that carries a location of the session keeps its zone; any other is taken in the
	 * default zone.
	 */
	private ICSpyLocation location(IAddress address, long offset) {
		if (address instanceof CSpyDsfAddress) {
			return ((CSpyDsfAddress) address).getLocation().copy().add(offset);
		}
		// Drops the two-character hex prefix before parsing; longValue keeps only the low 64 bits.
		// For example, 0x1000 gives 4096, and with offset 8 the location is created at 4104.
		long value = new BigInteger(address.toHexAddressString().substring(2), 16).longValue();
		return commandControl.getCSpySession().createLocation(value + offset);
	}
}
