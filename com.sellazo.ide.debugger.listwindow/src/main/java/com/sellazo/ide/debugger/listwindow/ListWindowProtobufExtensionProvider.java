/*
 * Exposes the list window protobuf extension, which the service uses to pack and unpack list
 * window commands inside debug commands.
 */
package com.sellazo.ide.debugger.listwindow;

import com.google.protobuf.GeneratedMessage;
import com.sellazo.ide.debugger.cdp.proto.IProtobufExtensionProvider;
import com.sellazo.ide.debugger.listwindow.proto.ListWindow;

public class ListWindowProtobufExtensionProvider implements IProtobufExtensionProvider {

    @Override
    public GeneratedMessage.GeneratedExtension<?, ?> getProtobufExtension() {
        return ListWindow.listwindowExt;
    }
}
