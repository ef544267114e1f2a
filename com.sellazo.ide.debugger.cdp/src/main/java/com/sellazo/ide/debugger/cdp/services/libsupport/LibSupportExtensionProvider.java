/*
 * Supplies the libsupport protobuf extension, the one CDPLibSupportService reads from and sets on
 * debug commands.
 */
package com.sellazo.ide.debugger.cdp.services.libsupport;

import com.google.protobuf.GeneratedMessage;
import com.sellazo.ide.debugger.cdp.proto.IProtobufExtensionProvider;

public class LibSupportExtensionProvider implements IProtobufExtensionProvider {
    @Override
    public GeneratedMessage.GeneratedExtension<?, ?> getProtobufExtension() {
        return LibSupport.libsupportExt;
    }
}
