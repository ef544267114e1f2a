/*
 * Supplies the CSpyRPC invoke extension through IProtobufExtensionProvider. Every call returns the
 * same static extension object.
 */
package com.sellazo.ide.debugger.cdp.services.rpc;

import com.google.protobuf.GeneratedMessage;
import com.sellazo.ide.debugger.cdp.proto.IProtobufExtensionProvider;
import com.sellazo.ide.debugger.cspyRPC.proto.CSpyRPC;

public class RPCExtensionProvider implements IProtobufExtensionProvider {
    @Override
    public GeneratedMessage.GeneratedExtension<?, ?> getProtobufExtension() {
        return CSpyRPC.rpcInvokeExt;
    }
}
