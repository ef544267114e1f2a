/*
 * Converts between raw transport-layer messages and parsed CDP debug commands, and counts the
 * messages read and written. The constructor fills a protobuf extension registry from providers
 * found in the Eclipse extension registry, so incoming bytes can carry the extra fields those
 * providers define. readDebugCommand turns end of stream and transport failures into a null
 * result, which ends the command manager's reader loop, while malformed bytes raise CDPException.
 * Shutdown is meant to go in two steps: prepareToClose marks the stream as closing, so later
 * transport errors are logged at debug level only, and close then shuts the transport once.
 */
package com.sellazo.ide.debugger.cdp;

import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.InvalidProtocolBufferException;
import com.sellazo.ide.debugger.cdp.proto.CDP;
import com.sellazo.ide.debugger.cdp.proto.IProtobufExtensionProvider;
import com.sellazo.ide.debugger.cdp.transport.CDPTransportLayerException;
import com.sellazo.ide.debugger.cdp.transport.ICDPTransportLayer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;

public class CDPCommandStream implements ICDPCommandStream {
    private static Logger logger = Logger.getLogger(CDPCommandStream.class);
    private final ICDPTransportLayer port;

    /** Number of commands received. */
    private long commandsRead = 0;

    /** Number of commands sent. */
    private long commandsWritten = 0;

    /** Is the command stream closing down orderly? */
    private boolean closing = false;

    /** Has the command stream been closed? */
    private final AtomicBoolean closed = new AtomicBoolean(false);

    /**
     * Passed to parseFrom so that extension fields from registered providers are parsed as typed
     * fields rather than kept as unknown fields.
     */
    private final ExtensionRegistry registry = ExtensionRegistry.newInstance();

    @Deprecated
    public static final String ENABLE_RECORDER_PROP = "recorder";

    /**
     * Construct a command stream from a transport layer.
     * 
     * @param port
     *            The transport layer.
     */
    public CDPCommandStream(ICDPTransportLayer port) {
        this.port = port;

        // Providers are collected only here, at construction, so a provider registered later is
        // not seen by this stream.
        for (IProtobufExtensionProvider p : getExtensionProviders()) {
            logger.trace("Adding protobuf extension from: " + p);
            registry.add(p.getProtobufExtension());
        }
    }

    /**
     * Parse IDE extensions and collect all {@link IProtobufExtensionProvider}s.
     * 
     * These extensions can add more fields to existing CDP containers.
     * 
     * @return All found {@code IProtobufExtensionProvider} instances.
     */
    private Collection<IProtobufExtensionProvider> getExtensionProviders() {
        String extpoint = "com.sellazo.cdp.extension";

        // Without a running platform there is no extension registry to ask, so only the base CDP
        // fields are parsed.
        if (!Platform.isRunning())
            return Collections.emptyList();

        Collection<IProtobufExtensionProvider> list = new ArrayList<IProtobufExtensionProvider>();
        for (IConfigurationElement elem : Platform.getExtensionRegistry().getConfigurationElementsFor(
                extpoint)) {
            // Only elements named "cdpextension" count, and their "extensionprovider" attribute
            // names the class to create. A provider that fails to load is logged and skipped, so
            // the other providers are still added.
            if (elem.getName().equals("cdpextension")) {
                try {
                    list.add((IProtobufExtensionProvider)elem.createExecutableExtension("extensionprovider"));
                } catch (CoreException e) {
                    logger.error("Failed to create extension provider", e);
                }
            }
        }

        return list;
    }

    /**
     * Read one message from the transport layer and parse it as a debug command.
     * Returns null at end of stream or when the transport layer fails.
     * 
     * @throws CDPException
     */
    @Override
    public CDP.DebugCommand readDebugCommand() throws CDPException {
        // The outer try wraps parse failures in CDPException, while the inner one turns transport
        // failures into null; callers therefore see end of stream and a broken connection the same
        // way.
        try {
            try {
                byte[] msg = port.readMessage();
                // A null from the transport means end of stream and is passed up unchanged.
                if (msg == null) {
                    logger.debug("port.readMessage() returned null");
                    return null;
                }

                CDP.DebugCommand cmd = CDP.DebugCommand.parseFrom(msg, registry);
                // Counted only after a successful parse, so a malformed message does not raise
                // commandsRead.
                commandsRead += 1;

                if (logger.isTraceEnabled())
                    logger.trace("Incoming CDP command: " + ProtobufUtils.shortCommand(cmd));

                return cmd;
            } catch (CDPTransportLayerException e) {
                // During an orderly shutdown a transport error is expected, so it is logged
                // quietly; in both branches null is returned and reading stops.
                if (closing) {
                    logger.debug("Got exception while closing: " + e.getCause().getMessage());
                    return null;
                }
                logger.error(String.format("Got exception while reading debug command: %s (%s)",
                        e, e.getCause()));
                return null;
            }
        } catch (InvalidProtocolBufferException e) {
            throw new CDPException("invalid buffer", e);
        }
    }

    @Override
    public void writeDebugCommand(CDP.DebugCommand cmd) throws CDPTransportLayerException {
        if (logger.isTraceEnabled())
            logger.trace("Outgoing CDP message: " + ProtobufUtils.shortCommand(cmd));

        byte[] buf = cmd.toByteArray();
        port.writeMessage(buf);
        // Counted only after writeMessage returns, so a write that throws is not counted.
        commandsWritten += 1;
    }

    @Override
    public void close() {
        logger.trace("Command stream is closing");

        // Only a warning: close still goes ahead and calls prepareToClose itself.
        if (!closing)
            logger.warn("close() called without prepareToClose() called first");

        // The compare-and-set lets only the first caller close the port, so repeated close calls
        // are harmless.
        if (closed.compareAndSet(false, true)) {
            prepareToClose();
            port.close();
            logger.trace("Command stream is now closed.");
        } else {
            logger.trace("Attempted to close an already closed command stream.");
        }
    }

    @Override
    public String toString() {
        // For example, 3 commands read and 5 written give "<command-streams 3in/5out>".
        return String.format("<command-streams %din/%dout>", commandsRead, commandsWritten);
    }

    public long getCommandsRead() {
        return commandsRead;
    }

    public long getCommandsWritten() {
        return commandsWritten;
    }

    @Override
    public void prepareToClose() {
        // Set before the transport is told, so any error the reader sees from this point on is
        // treated as part of shutdown.
        closing = true;
        port.prepareToClose();
    }
}
