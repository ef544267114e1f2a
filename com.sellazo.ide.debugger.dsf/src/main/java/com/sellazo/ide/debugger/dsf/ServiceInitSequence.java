/*
 * Starts the debugger services of one DSF session as an ordered Sequence on the launch's executor.
 * Most steps create a service class by reflection and initialize it. Custom steps placed between
 * them start the session through the command control service, attach the source lookup director,
 * install breakpoints through a mediator, then run or stop the target and notify the launch. The
 * session-start step creates the services tracker and command control reference that later steps
 * share, and a later step disposes the tracker. A failing or cancelled step completes its request
 * monitor with a non-OK status, and the Sequence then rolls back the steps already completed.
 */
package com.sellazo.ide.debugger.dsf;

import com.sellazo.ide.common.LogUtils;
import com.sellazo.ide.debugger.dsf.internal.MessagesDsf;
import com.sellazo.ide.debugger.dsf.service.BreakpointsMediator2_Patched;
import com.sellazo.ide.debugger.dsf.service.CSourceLookup;
import com.sellazo.ide.debugger.dsf.service.CSpyBreakpointAttributeTranslator2;
import com.sellazo.ide.debugger.dsf.service.CSpyBreakpointListenerService;
import com.sellazo.ide.debugger.dsf.service.CSpyBreakpointsService;
import com.sellazo.ide.debugger.dsf.service.CSpyCommandControlService;
import com.sellazo.ide.debugger.dsf.service.CSpyDisassemblyService;
import com.sellazo.ide.debugger.dsf.service.CSpyExpressionsService;
import com.sellazo.ide.debugger.dsf.service.CSpyMemoryService;
import com.sellazo.ide.debugger.dsf.service.CSpyModulesService;
import com.sellazo.ide.debugger.dsf.service.CSpyRegistersService;
import com.sellazo.ide.debugger.dsf.service.CSpyRunControlService;
import com.sellazo.ide.debugger.dsf.service.CSpyServiceTracker;
import com.sellazo.ide.debugger.dsf.service.CSpyStackService;
import com.sellazo.ide.debugger.kernel.config.LaunchUtils;
import com.sellazo.ide.debugger.kernel.session.CSpyException;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;

import org.apache.log4j.Logger;
import org.eclipse.cdt.debug.internal.core.sourcelookup.CSourceLookupDirector;
import org.eclipse.cdt.dsf.concurrent.ConfinedToDsfExecutor;
import org.eclipse.cdt.dsf.concurrent.CountingRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.concurrent.Sequence;
import org.eclipse.cdt.dsf.debug.service.BreakpointsMediator2;
import org.eclipse.cdt.dsf.service.AbstractDsfService;
import org.eclipse.cdt.dsf.service.DsfServicesTracker;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.cdt.dsf.service.IDsfService;
import org.eclipse.cdt.dsf.service.IDsfStatusConstants;
import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Sequence to start all CSpy session related services
 */
@ConfinedToDsfExecutor("session.getExecutor()")
//The code in this class relies on it being confined to the session's executor. This is
//stricter than the base class, which is confined to the executor itself, but the latter
//still would technically work
public class ServiceInitSequence extends Sequence {

  /**
   * Our static logger.
   */
  private static final Logger logger = Logger.getLogger(ServiceInitSequence.class);

  /**
   * Created by the session-start step, read by the source lookup and start-executable steps, and
   * disposed and nulled by the tracker-disposal step; it stays null until the session-start step
   * runs.
   */
  private DsfServicesTracker servicesTracker;
  /**
   * Looked up through the tracker in the session-start step; later steps use it for the program
   * context, the session and the stop event.
   */
  private CSpyCommandControlService commandCtrl;
  public IDsfLaunch dsfLaunch;
  /**
   * Progress share of every step, fixed in the constructor.
   */
  private final int ticksPerStep;

  /**
   * Constructor to set the dsf launch object.
   * 
   * @param launch the IDsfLaunch.
   * @param pm the progress monitor instance. 
   * @param totalWork the total number of ticks, divided evenly among the steps.
   */
  //this code has to run in the DSF executor's thread.
  public ServiceInitSequence(IDsfLaunch launch, IProgressMonitor pm, int totalWork) {
    super(launch.getExecutor(), pm, MessagesDsf.ServiceInitSequence_TaskName, MessagesDsf.ServiceInitSequence_CancelTaskName);
    dsfLaunch = launch;
    // Integer division over the 18 steps: with totalWork 100 each step gets 5 ticks and 10 ticks
    // are never reported; a totalWork below 18 gives 0 ticks per step. The steps array is already
    // built here because field initializers run before the constructor body.
    ticksPerStep = totalWork / getSteps().length;
  }

  @Override
  public Step[] getSteps() {
    // Returns a copy, so callers cannot replace entries of the array the Sequence executes.
    return Arrays.copyOf(steps, steps.length);
  }

  /**
   * Base for every step here, giving each the same tick count and a fixed task name. getTicks
   * reads ticksPerStep when called, so steps built before the constructor assigned it still see
   * the final value.
   */
  class StepWithTicks extends StepWithProgress {

    private final String taskName;

    public StepWithTicks(String taskName) {
      this.taskName = taskName;
    }

    @Override
    public int getTicks() {
      return ticksPerStep;
    }

    @Override
    public String getTaskName() {
      return taskName;
    }
  }

  //Must be executed in non-blocking thread.
  private boolean cancellationCheck(RequestMonitor rm, IProgressMonitor pm) {
    // On cancellation the request monitor is cancelled and completed and the progress monitor is
    // finished; returning true tells the calling step to do no work.
    if (pm.isCanceled()) {
      rm.cancel();
      rm.done();
      pm.done();
      return true;
    }
    return false;
  }

  /**
   * Step that creates one service class reflectively and initializes it on the launch's executor;
   * rollBack shuts the service down again.
   */
  class ServiceStartupStep extends StepWithTicks {

    private final Class<? extends AbstractDsfService> serviceClass;

    /**
     * Remains null when creation fails, which is how rollBack knows there is nothing to shut down.
     */
    IDsfService service;

    public ServiceStartupStep(Class<? extends AbstractDsfService> serviceClass) {
      super(MessagesDsf.ServiceInitSequence_StartingServiceTaskName + serviceClass.getName());
      this.serviceClass = serviceClass;
    }

    //Must be executed in non-blocking thread.
    @Override
    public final void execute(final RequestMonitor rm, IProgressMonitor pm) {
      if (ServiceInitSequence.this.cancellationCheck(rm, pm))
        return;

      startService(this.serviceClass, ServiceInitSequence.this.dsfLaunch, rm, pm);
    }

    private <S extends AbstractDsfService> S createService(Class<S> serviceClass, IDsfLaunch launch) throws NoSuchMethodException, IllegalArgumentException,
        InstantiationException, IllegalAccessException, InvocationTargetException {
      Constructor<S> cs;
      S result;
      // A constructor taking DSFLaunch is preferred; only when the class has none is a constructor
      // taking DsfSession tried with the launch's session. If neither exists, the
      // NoSuchMethodException reaches startService, which fails the request.
      try {
        // try with DsfLaunch
        cs = serviceClass.getConstructor(DSFLaunch.class);
        result = cs.newInstance(launch);
      }
      catch (NoSuchMethodException e) {
        try {
          // try with DsfSession
          cs = serviceClass.getConstructor(DsfSession.class);
          result = cs.newInstance(launch.getSession());
        }
        catch (NoSuchMethodException e1) {
          throw e1;
        }
      }
      return result;
    }

    private void startService(final Class<? extends AbstractDsfService> serviceClass, IDsfLaunch launch, final RequestMonitor rm, IProgressMonitor pm) {
      pm.beginTask(getTaskName(), getTicks());

      try {

        logger.trace("Starting service " + serviceClass + " ...");

        service = createService(serviceClass, dsfLaunch);
        // Half the ticks are reported after creation and half once initialize has been called;
        // initialize is asynchronous, so the second half does not mean initialization has
        // finished.
        pm.worked(getTicks() / 2);
        // Wraps rm as parent, so the outcome of initialization completes the step.
        service.initialize(new RequestMonitor(dsfLaunch.getExecutor(), rm) {
          @Override
          protected void handleCompleted() {
            if (logger.isTraceEnabled()) {
              logger.trace("Service " + service.getClass() + " initialization completed with status " + getStatus());
            }
            super.handleCompleted();
          }

          // A warning from initialization is logged to the plug-in log and handled as success, so
          // warnings never stop the sequence.
          @Override
          protected void handleWarning() {
            // Log the error
            Activator.getDefault().getLog().log(this.getStatus());
            // Continue
            handleSuccess();
          }
        });
        pm.worked(getTicks() / 2);
      }
      catch (Throwable e) {
        String message = String.format("An error occurred while creating the service %s: %s (%s)", serviceClass, e, e.getCause());
        logger.error(message);
        DSFUtils.failRequest(rm, IDsfStatusConstants.REQUEST_FAILED, message, true, e);
      }
      finally {
        pm.done();
      }
    }

    @Override
    public void rollBack(RequestMonitor rm) {
      // Creation failed or never ran, so the step completes without shutting anything down.
      if (service == null) {
        rm.done();
        return;
      }

      logger.trace("Rolling back: shutting down service " + service);
      service.shutdown(rm);
    }
  }

  /**
   * Array order is execution order. The command control service must start before the
   * session-start step, CSourceLookup before the source lookup step, and the breakpoints service
   * before the breakpoint installation step. The tracker-disposal step comes after the last step
   * that reads servicesTracker.
   */
  private final Step[] steps = new Step[] { new ServiceStartupStep(CSpyCommandControlService.class), new ServiceStartupStep(CSpyRunControlService.class),
 
      new ServiceStartupStep(CSpyMemoryService.class), new ServiceStartupStep(CSpyModulesService.class), new ServiceStartupStep(CSpyServiceTracker.class), new StepWithTicks(MessagesDsf.ServiceInitSequence_StartCSpyTaskName) {

        @Override
        public void execute(final RequestMonitor rm, IProgressMonitor pm) {
          if (ServiceInitSequence.this.cancellationCheck(rm, pm))
            return;

          pm.beginTask(null, getTicks());

          // The tracker is bound to this launch's session id, so it only finds services registered
          // for that session.
          ServiceInitSequence.this.servicesTracker = new DsfServicesTracker(Activator.getBundleContext(), dsfLaunch.getSession().getId());
          pm.worked(getTicks() / 2);

          ServiceInitSequence.this.commandCtrl = servicesTracker.getService(CSpyCommandControlService.class);
          pm.worked(getTicks() / 2);

          // The session cannot start without the command control service, so the step fails with
          // INTERNAL_ERROR and completes rm.
          if (ServiceInitSequence.this.commandCtrl == null) {
            DSFUtils.failRequest(rm, IDsfStatusConstants.INTERNAL_ERROR, "CSpySession cannot be started: CommandControl Service is not available", true);
            return;
          }
          try {
            // Start C-SPY session
            logger.trace("Starting C-SPY session.");
            // rm is handed to the command control service, which completes it when the session
            // start finishes.
            ServiceInitSequence.this.commandCtrl.startCSpySession(rm, pm);
            // Reports one tick beyond the two halves already reported in this step.
            pm.worked(1);
          }
          catch (Exception e) {
            // The cause's message is included when there is a cause, otherwise only the
            // exception's message is used; either way rm fails with REQUEST_FAILED.
            String message = "";
            if (e.getCause() != null)
              message = String
                  .format(MessagesDsf.ServiceInitSequence_ExceptionWithCauseErrorMessageText, e.getMessage(), e.getCause().getMessage());
            else
              message = String.format(MessagesDsf.ServiceInitSequence_ExceptionErrorMessageText, e.getMessage());
            logger.error(message);
            DSFUtils.failRequest(rm, IDsfStatusConstants.REQUEST_FAILED, message, true, e);
          }
          finally {
            pm.done();
          }
        }

        @Override
        public void rollBack(RequestMonitor rm) {
          // Aborts the session and ignores any CSpyException, so rollback continues. The tracker
          // is disposed here only if the tracker-disposal step has not already done it.
          logger.trace("Rolling back " + getTaskName());
          try {
            ServiceInitSequence.this.commandCtrl.abortCSpySession();
          }
          catch (CSpyException e) {
            logger.error("Ignoring exception while aborting the CSpy session: " + e);
          }
          if (ServiceInitSequence.this.servicesTracker != null) {
            ServiceInitSequence.this.servicesTracker.dispose();
            ServiceInitSequence.this.servicesTracker = null;
          }
          rm.done();
        }
      }, new ServiceStartupStep(CSpyStackService.class), new ServiceStartupStep(CSpyExpressionsService.class), new ServiceStartupStep(CSourceLookup.class), new StepWithTicks(MessagesDsf.ServiceInitSequence_StartSourceLookupTaskName) {

        private CSourceLookup sourceLookupService;

        @Override
        public void execute(RequestMonitor requestMonitor, IProgressMonitor pm) {
          if (ServiceInitSequence.this.cancellationCheck(requestMonitor, pm))
            return;

          pm.beginTask(null, getTicks());
          // Finds the CSourceLookup service started by the preceding step, through the tracker
          // created in the session-start step.
          sourceLookupService = servicesTracker.getService(CSourceLookup.class);
          pm.worked(getTicks() / 2);

          // The launch's source locator must be a CSourceLookupDirector; any other type throws
          // ClassCastException at this cast.
          sourceLookupService.setSourceLookupDirector(ServiceInitSequence.this.commandCtrl.getProgramDMContext(), (CSourceLookupDirector) ServiceInitSequence.this.dsfLaunch.getSourceLocator());
          pm.worked(getTicks() / 2);
          requestMonitor.done();
          pm.done();
        }
      }, new ServiceStartupStep(CSpyBreakpointsService.class), new StepWithTicks(MessagesDsf.ServiceInitSequence_InstallBreakpointsTaskName) {

        private BreakpointsMediator2 bpmService;
        @Override
        public void execute(final RequestMonitor requestMonitor, IProgressMonitor pm) {
          if (ServiceInitSequence.this.cancellationCheck(requestMonitor, pm))
            return;

          pm.beginTask(null, getTicks());
          try { // Handle breakpoints
            // Completes requestMonitor only after two done calls: one when the mediator
            // initializes and one when breakpoint tracking finishes.
            final CountingRequestMonitor installRequest = new CountingRequestMonitor(getExecutor(), requestMonitor) {
              @Override
              protected void handleCompleted() {
                if (logger.isTraceEnabled()) {
                  logger.trace("Breakpoint installation completed with status " + getStatus());
                }
                super.handleCompleted();
              }

              // A warning is logged and requestMonitor is completed directly, so breakpoint
              // warnings do not fail the sequence.
              @Override
              protected void handleWarning() {
                Activator.getDefault().getLog().log(this.getStatus());
                // Continue
                requestMonitor.done();
              }
            };
            // The mediator uses the session and the breakpoint attribute translator; it is kept in
            // a field so rollBack can shut it down.
            bpmService = new BreakpointsMediator2_Patched(dsfLaunch.getSession(), new CSpyBreakpointAttributeTranslator2()){};
            pm.worked(getTicks()/2);

            
            // Request completes after both calls to RequestMonitor.done()
            installRequest.setDoneCount(2);

            // Initialize the mediator, then start tracking breakpoints
            bpmService.initialize(new RequestMonitor(getExecutor(), installRequest) {

              @Override
              protected void handleCompleted() {
                if (logger.isTraceEnabled()) {
                  logger.trace("Initialized breakpoints mediator with status " + getStatus());
                }
                super.handleCompleted();
              }

              // Tracking starts only after the mediator initialized successfully, and it uses the
              // program context of the started session.
              @Override
              protected void handleSuccess() {
                bpmService.startTrackingBreakpoints(commandCtrl.getProgramDMContext(),
                  new RequestMonitor(getExecutor(), installRequest) {
                    @Override
                    protected void handleCompleted() {
                      if (logger.isTraceEnabled()) {
                        logger.trace("Installed breakpoints with status " + getStatus());
                      }
                      super.handleCompleted();
                    }

                    // A failed install shows up as a warning: it is written to the plug-in log and
                    // handled as success, so the second done call still reaches installRequest.
                    @Override
                    protected void handleWarning() {
                      LogUtils.logWarning("com.sellazo.ide.debugger.dsf", MessagesDsf.ServiceInitSequence_BreakpointInstallFailedWarningText);
                      // Log the error
                      Activator.getDefault().getLog().log(this.getStatus());
                      // Continue
                      handleSuccess();
                    }
                  });

                // Counts as one of the two calls to "installRequest"
                super.handleSuccess();
              }
            });
            pm.worked(getTicks()/2);
          }
          finally {
            pm.done();
          }
        }

        // If the mediator was never created there is nothing to shut down, and rm is completed
        // directly.
        @Override
        public void rollBack(final RequestMonitor rm) {
          if (bpmService == null) {
            rm.done();
            return;
          }
          bpmService.shutdown(rm);
        }
      }, new ServiceStartupStep(CSpyBreakpointListenerService.class), new ServiceStartupStep(CSpyRegistersService.class), new ServiceStartupStep(CSpyDisassemblyService.class), new StepWithTicks(MessagesDsf.ServiceInitSequence_StartExecutableTaskName) {

        @Override
        public void execute(RequestMonitor rm,  IProgressMonitor pm) {
          pm.beginTask(null, getTicks());
          try {
            /*
             * Without attaching and without a stop symbol the program is left
             * where it is; otherwise it is run, or run until the stop symbol
             * is reached.
             */
            boolean attachToTarget = LaunchUtils.getAttachToTargetForLaunch(dsfLaunch.getLaunchConfiguration());
            String stopAtSymbol = LaunchUtils.getStopAtSymbol(dsfLaunch.getLaunchConfiguration());
            // With no attach and no stop symbol the target is not run; forceStopEvent receives rm
            // and completes it. For example, attach false with symbol "main" runs to main, and
            // attach true runs the target and ignores any symbol.
            if (!attachToTarget && (stopAtSymbol == null)) {
              commandCtrl.forceStopEvent(rm);
              return;
            }

            // The run control service is only checked for presence; if it is missing the step
            // fails with INTERNAL_ERROR.
            CSpyRunControlService runService = servicesTracker.getService(CSpyRunControlService.class);
            if (runService == null) {
              DSFUtils.failRequest(rm, IDsfStatusConstants.INTERNAL_ERROR, MessagesDsf.ServiceInitSequence_StartExecutableMissingRunControlErrorText, true);
              return;
            }
            try {
              if (attachToTarget) {
                commandCtrl.getCSpySession().run();
              }
              else { // Run to symbol
                commandCtrl.getCSpySession().runToLocation(stopAtSymbol, true);
              }
            } catch (CSpyException e) {
              LogUtils.logError("com.sellazo.ide.debugger.dsf", MessagesDsf.ServiceInitSequence_StartExecutableFailedToRunToLocationErrorText
                  + stopAtSymbol, e);
            }
            rm.done();
          }
          catch (Exception e) {
            e.printStackTrace();
            String message = MessagesDsf.ServiceInitSequence_StartExecutableExceptionWhileLaunchingErrorText + e;
            logger.warn(message + " Rolling back startup sequence..");
            DSFUtils.failRequest(rm, IDsfStatusConstants.REQUEST_FAILED, message, true, e);
          }
          finally {
            pm.done();
          }


        }
      }, new StepWithTicks(MessagesDsf.ServiceInitSequence_DisposingServiceTrackerTaskName) {

        @Override
        public void execute(RequestMonitor rm, IProgressMonitor pm) {
          try {
            pm.beginTask(null, getTicks());
            // Nulling the field after dispose makes the session-start step's rollBack skip a
            // second disposal.
            servicesTracker.dispose();
            servicesTracker = null;
            rm.done();
          }
          finally {
            pm.done();
          }
        }
      }, new StepWithTicks(MessagesDsf.ServiceInitSequence_InitSequenceCompletedTaskName) {
        @Override
        public void execute(RequestMonitor rm, IProgressMonitor pm) {
          try {
            pm.beginTask(null, getTicks());
            // The launch is notified with the same rm and pm; the finally block then completes
            // both, even if the callback throws.
            dsfLaunch.onInitSequenceComplete(rm, pm);
          }
          finally {
            rm.done();
            pm.done();
          }
        }
      } };
}
