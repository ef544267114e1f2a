package com.sellazo.ide.debugger.cdp.transport.stream;

import com.sellazo.ide.debugger.cdp.transport.CDPTransportLayerException;
import com.sellazo.ide.debugger.cdp.transport.ICDPTransportLayer;
import com.sellazo.ide.debugger.cdp.transport.ITransportLayerAdapter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.log4j.Logger;

/**
 * Transport layer that uses strems to read and write messages.
 * 
 * Messages are represented by packets. Each packet consists of a four byte
 * header in big endian (MSB first) format and a payload. The header holds
 * the length of the payload; the header itself is not included in that
 * length.
 * 
 * <pre>
 *                                     Packet
 *               +----------------------------------------------+
 *               |      Header         |      Payload           |
 *               | 4 bytes, big endian | size of 'length' field |
 * +-------------+---------------------+------------------------+
 * | CDP Message | Length of payload   |       Payload          |
 * +-------------+---------------------+------------------------+
 * </pre>
 * 
 * See {@link Packet} below.
 * 
 */
public class StreamTransportLayer implements ICDPTransportLayer {
    private static Logger logger = Logger
            .getLogger(StreamTransportLayer.class);
    /**
     * closed makes close run once even when called from several threads; closing only silences
     * error logging.
     */
    private final AtomicBoolean closed = new AtomicBoolean();
    private final AtomicBoolean closing = new AtomicBoolean();
    private final InputStream input;
    private final OutputStream output;
    /**
     * Reads and writes use separate locks so one reader and one writer can work at the same time,
     * while whole packets never interleave on either side.
     */
    private final Lock rlock  = new ReentrantLock();
    private final Lock wlock  = new ReentrantLock();
    private final String description;
    private final ITransportLayerAdapter origin;
    
    /**
     * {@link Packet} encapsulates one CDP message.
     * It ensures that messages are packetized at the socket level.
     *
     * All data manipulation is performed using {@link ByteBuffer} to ensure a common
     * view of the data regardless of underlying layer different endianess or padding.
     */
    public static class Packet {
        ByteBuffer header;
        ByteBuffer payload;
        final static int HEADER_SIZE = 4;
        private final static int READ_CHUNK_SIZE = 8192;
        
        /**
         * Construct an {@link Packet} from data to be transmitted.
         * 
         * @param data
         *            data.
         */
        public Packet(byte[] data) {
            this.header = ByteBuffer.allocate(HEADER_SIZE);
            this.header.order(ByteOrder.BIG_ENDIAN);
            // The length counts only the payload, so a 10-byte message gives the header bytes 00
            // 00 00 0A and 14 bytes on the wire.
            this.header.putInt(data.length);
            
            this.payload = ByteBuffer.allocate(data.length);
            this.payload.order(ByteOrder.BIG_ENDIAN);
            this.payload.put(data);
        }

        /**
         * Construct an {@link Packet} by reading from reading an {@link InputStream}.
         * <p>
         * Note: it is up to the client to call {@link #readData(InputStream,byte[],int)} from the correct thread.
         */
        public  Packet(InputStream inputStream) throws IOException, EndOfStreamException{
            // The header is always read first; its value decides how many payload bytes follow.
            this.header = createByteBufferFromStream(inputStream, HEADER_SIZE);
            this.payload = createByteBufferFromStream(inputStream, this.header.getInt(0));
        }
        
        /**
         * Write this packet to an output stream.
         * <p>
         * Note: it is up to the client to call {@link #writeToStream(OutputStream)} from the correct thread
         */
        public void writeToStream(OutputStream out) throws IOException{
            out.write(this.header.array());
            // Header and payload are two writes, so the write lock is what keeps another packet
            // from landing between them.
            out.write(this.payload.array());
            out.flush();
        }

        /**
         * Get the payload of this instance.
         */
        public byte[] getPayload() {
            return payload.array();
        }

        
        public static ByteBuffer createByteBufferFromStream(InputStream inputStream, int bytes)
                throws EndOfStreamException, IOException  {
            // A header with the top bit set reads as a negative int and is rejected before any
            // buffer is allocated.
            if (bytes < 0) {
                throw new IOException("Invalid packet length: " + bytes);
            }
            ByteBuffer bb = ByteBuffer.wrap(readChunked(inputStream, bytes));
            bb.order(ByteOrder.BIG_ENDIAN);
            return bb;
        }

        private static byte[] readChunked(InputStream inputStream, int bytes)
                throws EndOfStreamException, IOException {
            // Reading in chunks of at most 8192 bytes means a corrupt, very large length fails at
            // end of stream instead of allocating the full size up front. For 20000 bytes the
            // reads are 8192, 8192 and 3616. A length of 0 gives an empty payload and no read.
            byte[] chunk = new byte[Math.min(bytes, READ_CHUNK_SIZE)];
            ByteArrayOutputStream out = new ByteArrayOutputStream(chunk.length);
            int remaining = bytes;
            while (remaining > 0) {
                int n = Math.min(remaining, chunk.length);
                readData(inputStream, chunk, n);
                out.write(chunk, 0, n);
                remaining -= n;
            }
            return out.toByteArray();
        }
        
        /**
         * For debugging only.
         */
        @Override
        public String toString() {
            return String.format("<packet payload=%d bytes>",
                    payload.capacity());
        }

        public static void readData(InputStream inputStream, byte[] buf, int bytes) throws IOException,
                EndOfStreamException {
            int read = 0;
            int off = 0;
            int remaining = bytes;
            while (remaining > 0) {
                // read may return fewer bytes than asked, so the loop keeps going until the
                // requested count has arrived.
                read = inputStream.read(buf, off, remaining);
                // -1 before the count is met means the peer closed in mid packet, reported as
                // EndOfStreamException.
                if (read == -1) {
                    throw new EndOfStreamException();
                }
                remaining -= read;
                off += read;
            }
        }
    }

    private static class EndOfStreamException extends CDPTransportLayerException {
        public EndOfStreamException() {
            super("end of stream");
        }
    }

    /**
     * @param input Stream for read.
     * @param output Stream for write.
     * @param origin ITranportLayerAdapter which created this;
     * @param description description to use in toString() of this instance.
     */
    public StreamTransportLayer(InputStream input, OutputStream output, ITransportLayerAdapter origin, String description) {
        this.input = input;
        this.output = output;
        this.description = description;
        this.origin = origin;
    }

    @Override
    public String toString() {
        return String.format("%s<%s>",
                this.getClass().getSimpleName(), description);
    }

    @Override
    public byte[] readMessage() throws CDPTransportLayerException {
        this.rlock.lock();
        try {
            Packet packet = new Packet(this.input);
            return packet.getPayload();
        } catch (EndOfStreamException e) {
            logger.debug("Detected end-of-stream.");
            // A closed stream is reported as a null message instead of an exception, so callers
            // must check for null.
            return null;
        } catch (IOException e) {
            if ( !this.closing.get() ) { // no error logging while we are closing
                logger.error(new StringBuilder(
                    "Got exception while reading packet: ").append(e)
                    .toString());
            }
            throw new CDPTransportLayerException("Exception while reading packet", e);
        } finally {
            this.rlock.unlock();
        }
    }

    @Override
    public void writeMessage(byte[] message) throws CDPTransportLayerException {
        this.wlock.lock();
        try {
            Packet packet = new Packet(message);
            try {
                packet.writeToStream(this.output);
            } catch (IOException e) {
                if ( !this.closing.get() ) { // no error logging while we are closing
                	logger.error(
                        new StringBuilder("Failed to write message data: ")
                                .append(e).toString());
                }
                throw new CDPTransportLayerException("Failed to write message data", e);
            }
        } finally {
            this.wlock.unlock();
        }    
    }

    @Override
    public void close() {
        // Input is closed before output; if input.close throws, output and origin are not closed.
        if (this.closed.compareAndSet(false, true)) {
            try {
                this.input.close();
                this.output.close();
                if (origin != null) {
                    logger.debug(new StringBuilder(
                            "Closing transport layer adapter: ")
                            .append(origin).toString());
                    origin.close();
                } else {
                    logger.debug("No transport layer adapter present.");
                }
            } catch (IOException e) {
                logger.error("exception while closing", e);
            }
        }
    }

    @Override
    public void prepareToClose() {
        // Call before close so that the read or write errors that closing causes are not logged as
        // errors.
        closing.set(true);
    }
}
