/*
 * Turns typed Java array reads and writes into READ_MEMORY and WRITE_MEMORY commands sent through
 * the CDPKernel. Each transfer travels as a list of Long values plus a word size in bytes: 1, 2, 4
 * or 8, chosen by the array type. It starts at a CDPLocation and may be tied to a CDPContext. The
 * array overloads convert to and from that list and call the list-based readMemory and
 * writeMemory, which build the protobuf request.
 */
package com.sellazo.ide.debugger.cdp.cspy;

import com.sellazo.ide.debugger.cdp.proto.CDP;
import com.sellazo.ide.debugger.kernel.session.CSpyException;

import java.util.ArrayList;
import java.util.List;

public class CDPMemoryIO {
	CDPKernel kernel;

	public CDPMemoryIO(CDPKernel kernel) {
		this.kernel = kernel;
	}

	/**
	 * Form without a context; the same as passing null to the four-argument overload.
	 */
	public List<Long> readMemory(CDPLocation loc, int wordSize, int count)
			throws CSpyException {
		return this.readMemory(loc, null, wordSize, count);
	}

	public List<Long> readMemory(CDPLocation loc, CDPContext ctx,
			int wordSize, int count) throws CSpyException {
		// count is the number of units of wordSize bytes, not a byte count: reading 3 ints sends
		// wordSize 4 and numUnits 3.
		CDP.ReadMemory.Builder builder = CDP.ReadMemory.newBuilder()
				.setLocation(loc.getProtobufLocation()).setWordSize(wordSize)
				.setNumUnits(count);

		// The context is optional; when it is null, no context field is set in the request.
		if (ctx != null) {
			builder.setContext(ctx.getCDPContext());
		}

		// Returns the reply's data list as it is, one Long per unit.
		return kernel
				.send(CDP.DebugCommand
						.newBuilder()
						.setMessageType(CDP.DebugCommand.MessageType.READ_MEMORY)
						.setReadMemory(builder)).getReadMemory().getDataList();
	}

	public void writeMemory(CDPLocation loc, int wordSize, List<Long> list)
			throws CSpyException {
		this.writeMemory(loc, null, wordSize, list);
	}

	public void writeMemory(CDPLocation loc, CDPContext ctx,
			int wordSize, List<Long> list) throws CSpyException {
		CDP.WriteMemory.Builder builder = CDP.WriteMemory.newBuilder()
				.setLocation(loc.getProtobufLocation()).setWordSize(wordSize)
				.addAllData(list);

		if (ctx != null) {
			builder.setContext(ctx.getCDPContext());
		}

		kernel.send(CDP.DebugCommand
				.newBuilder()
				.setMessageType(CDP.DebugCommand.MessageType.WRITE_MEMORY)
				.setWriteMemory(builder));
	}

	public void readMemory(CDPLocation loc, CDPContext ctx,
			byte[] buf) throws CSpyException {
		// The reply must hold at least buf.length values, or list.get throws
		// IndexOutOfBoundsException; each value keeps only its low 8 bits, so 0x1FF becomes (byte)
		// 0xFF, that is -1.
		List<Long> list = readMemory(loc, ctx, 1, buf.length);

		for (int i = 0; i < buf.length; i++) {
			buf[i] = list.get(i).byteValue();
		}
	}

	public void readMemory(CDPLocation loc, CDPContext ctx,
			short[] buf) throws CSpyException {
		List<Long> list = readMemory(loc, ctx, 2, buf.length);

		for (int i = 0; i < buf.length; i++) {
			// Keeps the low 16 bits of each value, so 0x12345 gives 0x2345.
			buf[i] = list.get(i).shortValue();
		}
	}

	public void readMemory(CDPLocation loc, CDPContext ctx, int[] buf)
			throws CSpyException {
		List<Long> list = readMemory(loc, ctx, 4, buf.length);

		for (int i = 0; i < buf.length; i++) {
			buf[i] = list.get(i).intValue();
		}
	}

	public void readMemory(CDPLocation loc, CDPContext ctx, long[] buf)
			throws CSpyException {
		List<Long> list = readMemory(loc, ctx, 8, buf.length);

		for (int i = 0; i < buf.length; i++) {
			buf[i] = list.get(i).longValue();
		}
	}

	public void writeMemory(CDPLocation loc, CDPContext ctx,
			byte[] buf) throws CSpyException {
		List<Long> list = new ArrayList<Long>(buf.length);
		for (int i = 0; i < buf.length; i++) {
			// Widening sign-extends, so byte 0xFF is sent as -1L rather than 255, together with
			// wordSize 1.
			list.add((long) buf[i]);
		}

		this.writeMemory(loc, ctx, 1, list);
	}

	public void writeMemory(CDPLocation loc, CDPContext ctx,
			short[] buf) throws CSpyException {
		List<Long> list = new ArrayList<Long>(buf.length);
		for (int i = 0; i < buf.length; i++) {
			list.add((long) buf[i]);
		}

		this.writeMemory(loc, ctx, 2, list);
	}

	public void writeMemory(CDPLocation loc, CDPContext ctx, int[] buf)
			throws CSpyException {
		List<Long> list = new ArrayList<Long>(buf.length);
		for (int i = 0; i < buf.length; i++) {
			list.add((long) buf[i]);
		}

		this.writeMemory(loc, ctx, 4, list);
	}

	public void writeMemory(CDPLocation loc, CDPContext ctx, long[] buf)
			throws CSpyException {
		List<Long> list = new ArrayList<Long>(buf.length);
		for (int i = 0; i < buf.length; i++) {
			// No conversion is needed; the values are boxed as they are.
			list.add(buf[i]);
		}

		this.writeMemory(loc, ctx, 8, list);
	}
}
