/*
 * Declares a code coverage service: switching coverage on or off, preparing and refreshing its
 * meta data, clearing cached data and reading results as an XML string; each operation can throw
 * CSpyException.
 */
package com.sellazo.ide.debugger.service.codecoverage;

import com.sellazo.ide.debugger.kernel.ICSpyService;
import com.sellazo.ide.debugger.kernel.session.CSpyException;

public interface ICodeCoverageService extends ICSpyService {
    /**
     * Service identifier string; it differs from the listener ID that the CDP implementation sends
     * its calls to.
     */
    public static final String CSPY_SERVICE_ID = "com.sellazo.cspy.services.codeCoverage";

    public abstract boolean enable(boolean enableFlag) throws CSpyException;

    public abstract boolean isEnabled() throws CSpyException;

    public abstract boolean hasMetaDataSupport() throws CSpyException;

    public abstract void clearCachedData() throws CSpyException;

    public abstract boolean isInitialized() throws CSpyException;

    public abstract void initializeMetaData() throws CSpyException;

    public abstract boolean reinitMetaData() throws CSpyException;

    public abstract void refreshMetaData() throws CSpyException;

    public abstract String getXMLData() throws CSpyException;

}
