/*
 * Base factory that creates a list window service through the subclass hook on the first request
 * and returns that same instance on every later call, whatever description or kernel is passed.
 * The method is synchronized, so concurrent first calls still create only one service; the kernel
 * must be a CDPKernel or the cast fails.
 */
package com.sellazo.ide.debugger.listwindow.service;

import com.sellazo.ide.debugger.cdp.cspy.CDPKernel;
import com.sellazo.ide.debugger.kernel.ICSpyKernel;
import com.sellazo.ide.debugger.kernel.ICSpyService;
import com.sellazo.ide.debugger.kernel.ICSpyServiceDescription;
import com.sellazo.ide.debugger.kernel.ICSpyServiceFactory;
import com.sellazo.ide.debugger.kernel.session.CSpyException;

public abstract class ListWindowServiceFactory implements ICSpyServiceFactory {

    ListWindowService service = null;

    protected abstract ListWindowService createServiceForId(ICSpyServiceDescription descr, CDPKernel kernel);

    @Override
    public synchronized ICSpyService createService(ICSpyServiceDescription description, ICSpyKernel kernel) throws CSpyException {
        if (service == null) {
            service = createServiceForId(description, (CDPKernel) kernel);
        }
        return service;
    }
}
