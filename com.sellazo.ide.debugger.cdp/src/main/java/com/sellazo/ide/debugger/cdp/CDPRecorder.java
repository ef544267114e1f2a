/*
 * Records debug commands to a gzip-compressed file as packets, each tagged as incoming or outgoing
 * with the nanoseconds elapsed since construction. openRecordingSession must run before any record
 * call, because it creates the output stream, and closeRecordingSession ends the file by closing
 * it. Both record methods take the same lock, so packets from different threads are not
 * interleaved; opening and closing do not take it.
 */
package com.sellazo.ide.debugger.cdp;

import com.sellazo.ide.debugger.cdp.proto.CDP;
import com.sellazo.ide.debugger.cdp.transport.stream.StreamTransportLayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import java.util.zip.GZIPOutputStream;

import org.apache.log4j.Logger;

/**
 * Connection recorder records to file.
 * 
 * This class is not thread safe without recording session setup and take-down.
 * 
 */
@Deprecated
public class CDPRecorder {
    private static final Logger logger = Logger.getLogger(CDPRecorder.class);
    private final File filename;
    private final Lock lock = new ReentrantLock();
    /**
     * Base for the relative timestamps: a message recorded 2 ms after construction gets timestamp
     * 2000000.
     */
    private final long start;

    private OutputStream stream;

    public CDPRecorder(File filename) {
        this.filename = filename;
        this.start = System.nanoTime();

        logger.info("Recording messages to: " + filename);
    }

    public void openRecordingSession() throws IOException {
        // FileOutputStream creates the file, or truncates it if it already exists.
        stream = new GZIPOutputStream(new FileOutputStream(filename));
    }

    public void recordOutgoingMessage(CDP.DebugCommand buf) throws IOException {
        lock.lock();
        try {
            // The entry is serialized to bytes, then wrapped in a Packet that writes it to the
            // gzip stream.
            StreamTransportLayer.Packet pkt = new StreamTransportLayer.Packet(
                    CDP.RecordEntry.newBuilder().setCommand(buf).setDirection(
                            CDP.RecordEntry.Direction.OUTGOING).setTimestamp(
                            System.nanoTime() - this.start).build().toByteArray());
            pkt.writeToStream(stream);
        } finally {
            lock.unlock();
        }
    }

    public void recordIncomingMessage(CDP.DebugCommand buf) throws IOException {
        lock.lock();
        try {
            StreamTransportLayer.Packet pkt = new StreamTransportLayer.Packet(
                    CDP.RecordEntry.newBuilder().setCommand(buf).setDirection(
                            CDP.RecordEntry.Direction.INCOMING).setTimestamp(
                            System.nanoTime() - this.start).build().toByteArray());
            pkt.writeToStream(stream);
        } finally {
            lock.unlock();
        }
    }

    public void closeRecordingSession() throws IOException {
        logger.debug("Closed recording session: " + filename);

        // Closing the gzip stream writes its trailer; a file that is not closed this way is
        // incomplete.
        stream.close();
    }
}
