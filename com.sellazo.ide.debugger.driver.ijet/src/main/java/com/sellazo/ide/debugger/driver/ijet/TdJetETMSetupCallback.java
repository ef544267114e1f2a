/*
 * A remote object type that adds no members of its own.
 */
package com.sellazo.ide.debugger.driver.ijet;

import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RemoteObject;

public interface TdJetETMSetupCallback extends RemoteObject {

}
