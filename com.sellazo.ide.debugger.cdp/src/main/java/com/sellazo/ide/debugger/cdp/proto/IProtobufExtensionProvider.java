/*
 * Supplies the protobuf extension that a provider contributes.
 */
package com.sellazo.ide.debugger.cdp.proto;

import com.google.protobuf.GeneratedMessage;

public interface IProtobufExtensionProvider {
	GeneratedMessage.GeneratedExtension<?, ?> getProtobufExtension();
}
