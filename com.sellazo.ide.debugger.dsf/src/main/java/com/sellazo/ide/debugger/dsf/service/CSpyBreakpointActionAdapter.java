/*
 * Lets breakpoint log and resume actions act on a debug session through its DSF services.
 * getAdapter gives either a log enabler or a resume enabler, each built on the same executor,
 * services tracker and breakpoint context. The log enabler queues a query on the executor to
 * evaluate an expression and blocks its caller until the text arrives. The resume enabler only
 * queues work on the executor and returns. If the target cannot resume yet, it waits for the next
 * suspended event before resuming.
 */
package com.sellazo.ide.debugger.dsf.service;

import com.sellazo.ide.debugger.dsf.internal.MessagesDsf;

import java.text.MessageFormat;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;
import org.eclipse.cdt.debug.core.breakpointactions.ILogActionEnabler;
import org.eclipse.cdt.debug.core.breakpointactions.IResumeActionEnabler;
import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.DsfExecutor;
import org.eclipse.cdt.dsf.concurrent.Query;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.debug.service.IExpressions;
import org.eclipse.cdt.dsf.debug.service.IFormattedValues;
import org.eclipse.cdt.dsf.debug.service.IRunControl;
import org.eclipse.cdt.dsf.service.DsfServiceEventHandler;
import org.eclipse.cdt.dsf.service.DsfServicesTracker;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.core.runtime.IAdaptable;

/**
 * Support IAR CSpy special breakpoint actions log and resume.
 */
@SuppressWarnings({ "unchecked" })
public class CSpyBreakpointActionAdapter implements IAdaptable {
    // Passed unchanged to every enabler that getAdapter creates; DSF service calls and their
    // request monitors run on this executor.
    private final DsfExecutor dsfExecutor;
    private final DsfServicesTracker dsfServiceTracker;
    private final IDMContext breakpointContext;
    // Shared by the outer class and both nested enablers for error and trace output.
    static Logger logger = Logger.getLogger("com.sellazo.ide.debugger.dsf"); //$NON-NLS-1$

    /**
     * Creates a new CSpyBreakpointActionAdapter
     * 
     * @param executor
     *            DsfExecutor to use for evaluation
     * @param serviceTracker
     *            a DsfServiceTracker
     * @param context
     *            the execution data model context
     */
    public CSpyBreakpointActionAdapter(DsfExecutor executor, DsfServicesTracker serviceTracker, IDMContext context) {
        this.dsfExecutor = executor;
        this.dsfServiceTracker = serviceTracker;
        this.breakpointContext = context;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.core.runtime.IAdaptable#getAdapter(java.lang.Class)
     */
    @Override
    public Object getAdapter(Class adapter) {
        // Each call builds a new enabler, so nothing is cached between breakpoint hits.
        if (adapter.equals(ILogActionEnabler.class)) {
            return new CSpyLogActionEnabler(dsfExecutor, dsfServiceTracker, breakpointContext);
        }

        // Resuming needs an execution context. Any other context is logged and falls through to
        // null, as does any adapter type not handled here.
        if (adapter.equals(IResumeActionEnabler.class)) {
            if (breakpointContext instanceof IRunControl.IExecutionDMContext) {
                return new CSpyResumeActionEnabler(dsfExecutor, dsfServiceTracker, (IRunControl.IExecutionDMContext) breakpointContext);
            } else {
                logger.error("Invalid context in resume action " + breakpointContext); //$NON-NLS-1$
            }
        }
        return null;
    }

    /**
     * Support the log breakpoint action
     */
    public static class CSpyLogActionEnabler implements ILogActionEnabler {
        // Maximum time to wait for an evaluation, in milliseconds.
        private static final long evaluation_timeout = 10000;
        final DsfExecutor dsfExecutor;
        final DsfServicesTracker dsfServiceTracker;
        final IDMContext expressionContext;

        /**
         * Creates a new CSpyLogActionEnabler
         * 
         * @param executor
         *            DsfExecutor to use for evaluation
         * @param serviceTracker
         *            a DsfServiceTracker
         * @param context
         *            the execution data model context
         */
        public CSpyLogActionEnabler(DsfExecutor executor, DsfServicesTracker serviceTracker, IDMContext context) {
            super();
            this.dsfExecutor = executor;
            this.dsfServiceTracker = serviceTracker;
            this.expressionContext = context;
        }

        /**
         * Blocks the calling thread for up to evaluation_timeout, so it is meant to be called off
         * the DSF executor, which must stay free to run the query. The result is always a string:
         * the formatted value, or a message text with the expression filled in when evaluation
         * cannot be done.
         */
        @Override
        public String evaluateExpression(final String expression) throws Exception {
            // Every branch of execute ends with setData and done on drm, so the query completes
            // with a string in all handled cases.
            Query<String> query = new Query<String>() {
                @Override
                protected void execute(final DataRequestMonitor<String> drm) {
                    // Looked up on the executor thread when the query runs, so a service shut down
                    // after this enabler was built is seen as null.
                    IExpressions exprService = dsfServiceTracker.getService(IExpressions.class);
                    if (exprService == null) {
                        // With no service, the expression text is placed into the message, and
                        // that message becomes the query result, as if it were a value.
                        String result = MessageFormat.format(MessagesDsf.CSpyBreakpointActionAdapter_NoExpressionServiceAvailableErrorText, expression);
                        drm.setData(result);
                        drm.done();
                    } else {
                        // The expression is evaluated through its value in natural format.
                        final IExpressions.IExpressionDMContext exprCtx = exprService.createExpression(expressionContext, expression);

                        // The expression context is turned into a value context for the natural
                        // format id, and only that format's string is read below.
                        final IFormattedValues.FormattedValueDMContext valueDmc = exprService.getFormattedValueContext(
                                exprCtx, "NATURAL.Format"); //$NON-NLS-1$
                        // drm is passed as parent, but handleCompleted is overridden, so success
                        // and failure both finish through setData and done below.
                        exprService.getFormattedExpressionValue(valueDmc,
                                new DataRequestMonitor<IFormattedValues.FormattedValueDMData>(dsfExecutor, drm) {
                                    @Override
                                    protected void handleCompleted() {
                                        // Starts from the generic error text and is replaced only
                                        // on success. For example, evaluating "x" that fails
                                        // yields the generic message naming "x".
                                        String result = MessageFormat.format(MessagesDsf.CSpyBreakpointActionAdapter_GenericEvaluationErrorText, expression);
                                        if (isSuccess()) {
                                            result = getData().getFormattedValue();
                                            logger.trace("Breakpoint log action evaluation of " //$NON-NLS-1$
                                                    + expression + " succesful, context " + expressionContext); //$NON-NLS-1$
                                        } else {
                                            logger.trace("Breakpoint log action evaluation of " //$NON-NLS-1$
                                                    + expression + " failed, context " + expressionContext); //$NON-NLS-1$
                                        }
                                        drm.setData(result);
                                        drm.done();
                                    }
                                });
                    }
                }
            };

            // The Query is a Runnable; it must be put on the executor, or get below would wait for
            // the whole timeout.
            dsfExecutor.execute(query);

            // May throw TimeoutException
            String result = query.get(evaluation_timeout, TimeUnit.MILLISECONDS);
            // A null value is turned into the timeout message, so callers never receive null.
            if (result == null)
            {
                result = MessageFormat.format(MessagesDsf.CSpyBreakpointActionAdapter_TimeoutEvaluationErrorText, expression);
            }
            return result;
        }
    }

    /**
     * Support the resume breakpoint action
     */
    public static class CSpyResumeActionEnabler implements IResumeActionEnabler {
        private final DsfExecutor dsfExecutor;
        private final DsfServicesTracker dsfServiceTracker;
        final IRunControl.IExecutionDMContext executionContext;

        /**
         * Creates a new CSpyResumeActionEnabler
         * 
         * @param executor
         *            DsfExecutor to use for evaluation
         * @param serviceTracker
         *            a DsfServiceTracker
         * @param context
         *            the execution data model context
         */
        public CSpyResumeActionEnabler(DsfExecutor executor, DsfServicesTracker serviceTracker, IRunControl.IExecutionDMContext context) {
            super();
            this.dsfExecutor = executor;
            this.dsfServiceTracker = serviceTracker;
            this.executionContext = context;
        }

        /**
         * Returns once work is queued or the service is missing; it does not report whether the
         * target resumed.
         */
        @Override
        public void resume() throws Exception {
            // Looked up on the calling thread. When the service is absent, the action is dropped
            // with only a trace line.
            IRunControl rc = dsfServiceTracker.getService(IRunControl.class);
            if (rc == null) {
                logger.trace("No run control service available, resume action will not be performed"); //$NON-NLS-1$
            } else {
                // Has no parent monitor and overrides only handleSuccess, so a failed resume
                // produces no log line. Both resume paths below share it.
                RequestMonitor reqMon = new RequestMonitor(dsfExecutor, null) {
                    @Override
                    public void handleSuccess() {
                        logger.trace("Breakpoint resume action performed, context " + executionContext); //$NON-NLS-1$
                    };
                };

                // The resume is asynchronous; this method returns before the target actually runs
                // and does not wait for the result. The hit can come before the run control has
                // taken the stop that it belongs to: then the resume waits for that stop.
                dsfExecutor.execute(() -> rc.canResume(executionContext, new DataRequestMonitor<Boolean>(dsfExecutor, null) {
                    // Overrides only handleSuccess, so if the canResume query itself fails, no
                    // resume is attempted.
                    @Override
                    protected void handleSuccess() {
                        // True means the stop has already been processed, so the resume goes out
                        // at once.
                        if (getData()) {
                            rc.resume(executionContext, reqMon);
                            return;
                        }
                        // Otherwise a one-shot listener is registered on the session that owns the
                        // context, and the resume runs when a suspended event is dispatched.
                        DsfSession session = DsfSession.getSession(executionContext.getSessionId());
                        session.addServiceEventListener(new Object() {
                            @DsfServiceEventHandler
                            public void eventDispatched(IRunControl.ISuspendedDMEvent event) {
                                // Removed before resuming so that later suspended events in the
                                // session do not resume the target again.
                                session.removeServiceEventListener(this);
                                rc.resume(executionContext, reqMon);
                            }
                        }, null);
                    }
                }));
            }

        }
    }
}
