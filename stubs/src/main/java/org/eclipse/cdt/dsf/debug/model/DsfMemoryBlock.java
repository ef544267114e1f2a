/*
 * Part of the stand-in for CDT's DSF memory block retrieval (org.eclipse.cdt.dsf.debug.model): a
 * block of target memory starting at an address, read and written through the retrieval's IMemory
 * service. Bytes that cannot be read are returned without the READABLE flag.
 */
package org.eclipse.cdt.dsf.debug.model;

import java.math.BigInteger;
import java.util.LinkedHashSet;
import java.util.Set;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.PlatformObject;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.DebugEvent;
import org.eclipse.debug.core.DebugException;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.model.IDebugTarget;
import org.eclipse.debug.core.model.IMemoryBlockExtension;
import org.eclipse.debug.core.model.IMemoryBlockRetrieval;
import org.eclipse.debug.core.model.MemoryByte;

/**
 * Reads and writes go through the retrieval at base plus offset, and each write fires a CONTENT
 * change event. A failed read, or one giving the wrong count, yields that many zero bytes with no
 * flags, so callers see unreadable memory rather than an exception; counts are clamped to
 * 0..Integer.MAX_VALUE. A null length becomes 2^32 minus base, at least 1, so base 0xFFFFFFF0
 * gives 16. The address size is fixed at 4 and the debug target is null. Connections are only
 * recorded, and dispose() clears them.
 */
class DsfMemoryBlock extends PlatformObject implements IMemoryBlockExtension {

	private static final BigInteger ADDRESS_SPACE = BigInteger.ONE.shiftLeft(32);

	private final DsfMemoryBlockRetrieval retrieval;
	private final String expression;
	private final BigInteger base;
	private final BigInteger length;
	private final Set<Object> connections = new LinkedHashSet<>();

	/**
	 * @param length the block's length in bytes; null for a block reaching to the end of the
	 *        address space
	 */
	DsfMemoryBlock(DsfMemoryBlockRetrieval retrieval, String expression, BigInteger base, BigInteger length) {
		this.retrieval = retrieval;
		this.expression = expression;
		this.base = base;
		this.length = length != null ? length : ADDRESS_SPACE.subtract(base).max(BigInteger.ONE);
	}

	@Override
	public String getModelIdentifier() {
		return retrieval.getModelIdentifier();
	}

	@Override
	public IDebugTarget getDebugTarget() {
		return null;
	}

	@Override
	public ILaunch getLaunch() {
		Object launch = retrieval.getSession().getModelAdapter(ILaunch.class);
		return launch instanceof ILaunch ? (ILaunch) launch : null;
	}

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		if (adapter == IMemoryBlockRetrieval.class) {
			return adapter.cast(retrieval);
		}
		return super.getAdapter(adapter);
	}

	@Override
	public long getStartAddress() {
		return base.longValue();
	}

	@Override
	public long getLength() {
		return length.longValue();
	}

	@Override
	public byte[] getBytes() throws DebugException {
		MemoryByte[] read = getBytesFromAddress(base, length.longValue());
		byte[] bytes = new byte[read.length];
		for (int i = 0; i < read.length; i++) {
			bytes[i] = read[i].getValue();
		}
		return bytes;
	}

	@Override
	public boolean supportsValueModification() {
		return true;
	}

	@Override
	public void setValue(long offset, byte[] bytes) throws DebugException {
		setValue(BigInteger.valueOf(offset), bytes);
	}

	@Override
	public String getExpression() {
		return expression;
	}

	@Override
	public BigInteger getBigBaseAddress() throws DebugException {
		return base;
	}

	@Override
	public BigInteger getMemoryBlockStartAddress() throws DebugException {
		return null;
	}

	@Override
	public BigInteger getMemoryBlockEndAddress() throws DebugException {
		return null;
	}

	@Override
	public BigInteger getBigLength() throws DebugException {
		return length;
	}

	@Override
	public int getAddressSize() throws DebugException {
		return 4;
	}

	@Override
	public boolean supportBaseAddressModification() throws DebugException {
		return false;
	}

	@Override
	public boolean supportsChangeManagement() {
		return false;
	}

	@Override
	public void setBaseAddress(BigInteger address) throws DebugException {
		throw new DebugException(new Status(IStatus.ERROR, DsfMemoryBlockRetrieval.ID,
				DebugException.NOT_SUPPORTED, "The base address of a memory block cannot be changed", null));
	}

	@Override
	public MemoryByte[] getBytesFromOffset(BigInteger unitOffset, long addressableUnits) throws DebugException {
		return getBytesFromAddress(base.add(unitOffset), addressableUnits);
	}

	@Override
	public MemoryByte[] getBytesFromAddress(BigInteger address, long units) throws DebugException {
		int count = (int) Math.max(0, Math.min(units, Integer.MAX_VALUE));
		try {
			MemoryByte[] bytes = retrieval.read(address, count);
			if (bytes != null && bytes.length == count) {
				return bytes;
			}
		} catch (DebugException e) {
			// Shown as unreadable bytes.
		}
		MemoryByte[] unreadable = new MemoryByte[count];
		for (int i = 0; i < count; i++) {
			unreadable[i] = new MemoryByte((byte) 0, (byte) 0);
		}
		return unreadable;
	}

	@Override
	public void setValue(BigInteger offset, byte[] bytes) throws DebugException {
		retrieval.write(base.add(offset), bytes);
		DebugPlugin.getDefault().fireDebugEventSet(
				new DebugEvent[] { new DebugEvent(this, DebugEvent.CHANGE, DebugEvent.CONTENT) });
	}

	@Override
	public synchronized void connect(Object client) {
		connections.add(client);
	}

	@Override
	public synchronized void disconnect(Object client) {
		connections.remove(client);
	}

	@Override
	public synchronized Object[] getConnections() {
		return connections.toArray();
	}

	@Override
	public synchronized void dispose() throws DebugException {
		connections.clear();
	}

	@Override
	public IMemoryBlockRetrieval getMemoryBlockRetrieval() {
		return retrieval;
	}

	@Override
	public int getAddressableSize() throws DebugException {
		return 1;
	}

	@Override
	public String toString() {
		return "DsfMemoryBlock [" + expression + " at 0x" + base.toString(16) + "]";
	}
}
