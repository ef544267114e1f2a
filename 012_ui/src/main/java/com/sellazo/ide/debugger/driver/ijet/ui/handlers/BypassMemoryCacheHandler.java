package com.sellazo.ide.debugger.driver.ijet.ui.handlers;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;

/**
 * Handler for bypassing memory cache.
 */
@SuppressWarnings("restriction")
public class BypassMemoryCacheHandler extends AbstractHandler {
    private static final Logger logger = Logger.getLogger(BypassMemoryCacheHandler.class);

    /**
     *{@inheritDoc} .
     */
    @Override
    public Object execute(ExecutionEvent event) throws ExecutionException {
        // Returning null is the usual result for an Eclipse handler; nothing else depends on a
        // return value here.
        return null;
    }
}
