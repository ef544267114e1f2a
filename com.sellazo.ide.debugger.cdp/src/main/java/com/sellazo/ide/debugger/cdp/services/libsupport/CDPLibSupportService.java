/*
 * Relays a debugged program's terminal I/O and termination, which arrive as the libsupport
 * protobuf extension on CDP debug commands, to the session's terminal console.
 * handleServiceCommand reads the extension and switches on its message type. Output is sent to the
 * console, and termination marks the kernel as stopped. An input request goes to a pool thread,
 * which waits on console.onInput and then calls sendTerminalInputReply. That method copies the
 * original command, attaches the input and sends it back through the kernel field.
 */
package com.sellazo.ide.debugger.cdp.services.libsupport;

import com.google.protobuf.ByteString;
import com.sellazo.ide.debugger.cdp.CDPException;
import com.sellazo.ide.debugger.cdp.ProtobufUtils;
import com.sellazo.ide.debugger.cdp.cspy.CDPKernel;
import com.sellazo.ide.debugger.cdp.proto.CDP;
import com.sellazo.ide.debugger.cdp.services.ICDPCSpyService;
import com.sellazo.ide.debugger.kernel.ICSpyKernel;
import com.sellazo.ide.debugger.kernel.ICSpyServiceDescription;
import com.sellazo.ide.debugger.kernel.TargetStoppedReason;
import com.sellazo.ide.debugger.kernel.console.termio.ForwardingCSpyTermIOConsoleFactory;
import com.sellazo.ide.debugger.kernel.console.termio.ICSpyTermIOConsole;
import com.sellazo.ide.debugger.kernel.session.CSpyException;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.apache.log4j.Logger;

public class CDPLibSupportService implements ICDPCSpyService {

    private static Logger logger = Logger.getLogger(CDPLibSupportService.class);
    private final ICSpyServiceDescription descr;
    private final ICSpyTermIOConsole console;
    private final CDPKernel kernel;
    public static final String LIBSUPPORT_SERVICE_TYPE_ID = "com.sellazo.debugger.libsupport.service";
    /**
     * Cached pool: each TERMINAL_INPUT request holds a thread while it waits for console input,
     * and idle threads are reused.
     */
    private final Executor threadPool = Executors.newCachedThreadPool();

    public CDPLibSupportService(ICSpyServiceDescription description, ICSpyKernel kernel) {
        descr = description;
        console = new ForwardingCSpyTermIOConsoleFactory().getConsole(kernel.getSession());
        // The cast throws ClassCastException for any kernel that is not a CDPKernel, so this
        // service works only with CDP kernels.
        this.kernel = (CDPKernel) kernel;
    }

    @Override
    public ICSpyServiceDescription getDescription() {
        return descr;
    }

    /**
     * Any value other than -1 is cut to its low 8 bits, so 65 gives the single byte 0x41 and 300
     * gives 44.
     */
    private void sendTerminalInputReply(CDP.DebugCommand cmd, int input) throws CSpyException {
        byte[] bytes;

        // -1 means end of input and is sent as an empty payload
        if(input == -1) {
            bytes = new byte[0];
        } else {
            bytes = new byte[]{(byte)input};
        }
        LibSupport.LibSupportMessage lsm = LibSupport.LibSupportMessage.newBuilder()
                .setMessageType(LibSupport.MessageType.TERMINAL_INPUT)
                .setTerminalInput(LibSupport.TerminalInput.newBuilder()
                        .setData(ByteString.copyFrom(bytes))
                        .build())
                .build();
        // mergeFrom copies every field of the request into the reply, so the reply carries the
        // same fields as the command it answers, with the libsupport extension set to the input
        // message.
        CDP.DebugCommand reply = CDP.DebugCommand.newBuilder()
                .mergeFrom(cmd)
                .setExtension(LibSupport.libsupportExt, lsm)
                .build();
        // A send failure is only logged, so the target gets no reply for that input request.
        try {
            kernel.sendServiceReply(reply, LIBSUPPORT_SERVICE_TYPE_ID, LIBSUPPORT_SERVICE_TYPE_ID);
        } catch(CDPException e) {
            logger.error("Failed to send TERMINAL_INPUT reply", e);
        }
    }

    @Override
    public void handleServiceCommand(CDPKernel kernel, final CDP.DebugCommand cmd) {
        final LibSupport.LibSupportMessage lsm = cmd.getExtension(LibSupport.libsupportExt);
        logger.trace("Incoming LibSupportMessage: "+ProtobufUtils.shortCommand(lsm));
        // Message types without a case fall to default and are ignored.
        switch(lsm.getMessageType()) {
        case TARGET_TERMINATED:
            // Uses the kernel passed in, not the field, to record that the target stopped by
            // termination.
            kernel.setTargetStoppedReason(TargetStoppedReason.Terminated);
            console.onTerminate(lsm.getTargetTerminated().getExitCode());
            break;
        case TERMINAL_OUTPUT:
            final LibSupport.TerminalOutput msg = lsm.getTerminalOutput();
            // Data is decoded as UTF-8 and always written to the STDOUT stream of the console.
            console.onOutput(ICSpyTermIOConsole.STDOUT, msg.getData().toStringUtf8());
            break;
        case TERMINAL_INPUT:
            logger.trace("Requesting input from console: "+console);
            // reading from the console blocks, so the reply is sent from a pool thread
            threadPool.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        logger.debug("Executing asynchronous TERMINAL_INPUT command");
                        sendTerminalInputReply(cmd, console.onInput());
                    } catch (CSpyException e) {
                        logger.error("Failed to send reply to message: " + lsm.toString());
                    }
                }});

            break;
        default:
            break;
        }
    }

    @Override
    public String toString() {
        return "CDPLibSupportService";
    }
}
