/*
 * Ties the TD_JET_ETM_SETUP_CALLBACK model class to a remote object type: eStaticClass reports
 * that EMF literal, and the protected constructor limits who can build it directly.
 */
package com.sellazo.ide.debugger.driver.ijet.impl;

import com.sellazo.ide.debugger.driver.ijet.IjetDriverServicePackage;
import com.sellazo.ide.debugger.driver.ijet.TdJetETMSetupCallback;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RemoteObjectImpl;

import org.eclipse.emf.ecore.EClass;

/**
* Implementation of TdJetETMSetupCallback
*/
public class TdJetETMSetupCallbackImpl extends RemoteObjectImpl implements TdJetETMSetupCallback {
    protected TdJetETMSetupCallbackImpl() {}

    protected EClass eStaticClass() {
        return IjetDriverServicePackage.Literals.TD_JET_ETM_SETUP_CALLBACK;
    }

}
