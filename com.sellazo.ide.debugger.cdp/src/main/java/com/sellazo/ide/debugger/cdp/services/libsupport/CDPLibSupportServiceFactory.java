/*
 * Builds a new CDPLibSupportService on each call from the given description and kernel. The kernel
 * must be a CDPKernel, or the service constructor's cast fails.
 */
package com.sellazo.ide.debugger.cdp.services.libsupport;

import com.sellazo.ide.debugger.kernel.ICSpyKernel;
import com.sellazo.ide.debugger.kernel.ICSpyService;
import com.sellazo.ide.debugger.kernel.ICSpyServiceDescription;
import com.sellazo.ide.debugger.kernel.ICSpyServiceFactory;
import com.sellazo.ide.debugger.kernel.session.CSpyException;

public class CDPLibSupportServiceFactory implements ICSpyServiceFactory {

    @Override
    public ICSpyService createService(ICSpyServiceDescription description, ICSpyKernel kernel) throws CSpyException {
        return new CDPLibSupportService(description, kernel);
    }
}
