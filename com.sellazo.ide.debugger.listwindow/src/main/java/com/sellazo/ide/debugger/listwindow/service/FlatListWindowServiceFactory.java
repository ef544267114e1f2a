/*
 * Factory that supplies a flat list window service for the given description and kernel to the
 * base factory.
 */
package com.sellazo.ide.debugger.listwindow.service;

import com.sellazo.ide.debugger.cdp.cspy.CDPKernel;
import com.sellazo.ide.debugger.kernel.ICSpyServiceDescription;

public class FlatListWindowServiceFactory extends ListWindowServiceFactory {

    @Override
    protected ListWindowService createServiceForId(ICSpyServiceDescription descr, CDPKernel kernel) {
        return new FlatListWindowService(descr, kernel);
    }
}
