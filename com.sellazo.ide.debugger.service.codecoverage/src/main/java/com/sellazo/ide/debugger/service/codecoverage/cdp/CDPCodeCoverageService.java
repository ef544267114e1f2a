/*
 * Implements the code coverage service by forwarding each call, as a method name plus optional
 * arguments, through invokeMethod to a single listener ID, then unwrapping the boolean or string
 * result. The only local state is the initialized flag, which initializeMetaData sets after its
 * call succeeds and isInitialized reads back without a remote call.
 */
package com.sellazo.ide.debugger.service.codecoverage.cdp;

import com.sellazo.ide.debugger.cdp.cspy.CDPKernel;
import com.sellazo.ide.debugger.cdp.services.CDPGenericService;
import com.sellazo.ide.debugger.cdp.services.ICDPCSpyService;
import com.sellazo.ide.debugger.kernel.ICSpyServiceDescription;
import com.sellazo.ide.debugger.kernel.session.CSpyException;
import com.sellazo.ide.debugger.service.codecoverage.ICodeCoverageService;

public class CDPCodeCoverageService extends CDPGenericService implements ICDPCSpyService, ICodeCoverageService {
    /**
     * Starts false and is set only by initializeMetaData; nothing in this class resets it, so
     * reinitMetaData and clearCachedData leave it unchanged.
     */
    private boolean isInitialized;
    public static final String CODECOVERAGE_CDP_LISTENER_ID = "com.sellazo.provider.codecoverage";

    public CDPCodeCoverageService(ICSpyServiceDescription descr, CDPKernel kernel) {
        super(descr, kernel);
    }

    public void clearCachedData() throws CSpyException {
        invokeMethod(CODECOVERAGE_CDP_LISTENER_ID, "ClearCachedData", null);
    }

    public boolean enable(boolean enableFlag) throws CSpyException {
        return invokeMethod(CODECOVERAGE_CDP_LISTENER_ID, "Enable", new Object[] { Boolean.valueOf(enableFlag) }).getBooleanResult();
    }

    public String getXMLData() throws CSpyException {
        return invokeMethod(CODECOVERAGE_CDP_LISTENER_ID, "GetXMLData", null).getStringResult();
    }

    public boolean hasMetaDataSupport() throws CSpyException {
        return invokeMethod(CODECOVERAGE_CDP_LISTENER_ID, "HasMetaDataSupport", null).getBooleanResult();
    }

    public void initializeMetaData() throws CSpyException {
        invokeMethod(CODECOVERAGE_CDP_LISTENER_ID, "InitializeMetaData", null);
        // Set only after the call returns, so if invokeMethod throws a CSpyException the flag
        // stays false.
        isInitialized = true;
    }

    public boolean isEnabled() throws CSpyException {
        return invokeMethod(CODECOVERAGE_CDP_LISTENER_ID, "IsEnabled", null).getBooleanResult();
    }

    public boolean isInitialized() throws CSpyException {
        return isInitialized;
    }

    public void refreshMetaData() throws CSpyException {
        // Passes an empty argument array rather than null, unlike the other calls that take no
        // arguments.
        invokeMethod(CODECOVERAGE_CDP_LISTENER_ID, "RefreshMetaData", new String[0]);
    }

    public boolean reinitMetaData() throws CSpyException {
        return invokeMethod(CODECOVERAGE_CDP_LISTENER_ID, "ReinitMetaData", new String[0]).getBooleanResult();
    }
}
