/*
 * Supplies the tree variant of list windows: each createServiceForId call builds a new
 * TreeListWindowService from the given description and kernel.
 */
package com.sellazo.ide.debugger.listwindow.service;

import com.sellazo.ide.debugger.cdp.cspy.CDPKernel;
import com.sellazo.ide.debugger.kernel.ICSpyServiceDescription;

public class TreeListWindowServiceFactory extends ListWindowServiceFactory {

    /** {@inheritDoc} */
    @Override
    protected ListWindowService createServiceForId(final ICSpyServiceDescription descr, final CDPKernel kernel) {
        return new TreeListWindowService(descr, kernel);
    }
}
