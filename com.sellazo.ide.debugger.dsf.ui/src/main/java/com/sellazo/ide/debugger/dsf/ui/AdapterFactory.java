/*
 * Adapts DSFLaunch objects to the debug UI adapter types and builds one LaunchAdapterSet per
 * launch, the first time that launch is adapted. Building the set registers the session-level
 * adapters on the launch's DsfSession: stepping controller, source display, stepping mode target,
 * command handlers, model provider, selection policy and the launch itself. getAdapter itself
 * returns only the view model adapter and the suspend trigger. The factory listens to the launch
 * manager, and when a launch is removed it disposes that launch's set, which unregisters the same
 * adapters. The static cmdMap is shared by all sets and is replaced each time a new set is built.
 */
package com.sellazo.ide.debugger.dsf.ui;

import com.sellazo.ide.debugger.dsf.DSFLaunch;
import com.sellazo.ide.debugger.dsf.ui.actions.AutostepCommandHandler;
import com.sellazo.ide.debugger.dsf.ui.actions.ExecuteToFunctionCommandHandler;
import com.sellazo.ide.debugger.dsf.ui.actions.NextStatementCommandHandler;
import com.sellazo.ide.debugger.dsf.ui.actions.RestartCommandHandler;
import com.sellazo.ide.debugger.dsf.ui.actions.TerminateHandler;
import com.sellazo.ide.debugger.dsf.ui.handlers.IAutostepHandler;
import com.sellazo.ide.debugger.dsf.ui.handlers.IExecuteToFunctionHandler;
import com.sellazo.ide.debugger.dsf.ui.handlers.INextStatementHandler;
import com.sellazo.ide.debugger.dsf.ui.sourcelookup.CSpySourceDisplayAdapter;
import com.sellazo.ide.debugger.dsf.ui.viewmodel.ViewModelAdapter;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.cdt.debug.core.model.ISteppingModeTarget;
import org.eclipse.cdt.dsf.debug.ui.actions.DsfResumeCommand;
import org.eclipse.cdt.dsf.debug.ui.actions.DsfStepIntoCommand;
import org.eclipse.cdt.dsf.debug.ui.actions.DsfStepOverCommand;
import org.eclipse.cdt.dsf.debug.ui.actions.DsfStepReturnCommand;
import org.eclipse.cdt.dsf.debug.ui.actions.DsfSteppingModeTarget;
import org.eclipse.cdt.dsf.debug.ui.actions.DsfSuspendCommand;
import org.eclipse.cdt.dsf.debug.ui.contexts.DsfSuspendTrigger;
import org.eclipse.cdt.dsf.debug.ui.viewmodel.SteppingController;
import org.eclipse.cdt.dsf.debug.ui.viewmodel.launch.DefaultDsfModelSelectionPolicyFactory;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.core.runtime.IAdapterFactory;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchesListener2;
import org.eclipse.debug.core.commands.IDebugCommandHandler;
import org.eclipse.debug.core.commands.IRestartHandler;
import org.eclipse.debug.core.commands.IResumeHandler;
import org.eclipse.debug.core.commands.IStepIntoHandler;
import org.eclipse.debug.core.commands.IStepOverHandler;
import org.eclipse.debug.core.commands.IStepReturnHandler;
import org.eclipse.debug.core.commands.ISuspendHandler;
import org.eclipse.debug.core.commands.ITerminateHandler;
import org.eclipse.debug.core.model.IDebugModelProvider;
import org.eclipse.debug.core.sourcelookup.ISourceLookupDirector;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IColumnPresentationFactory;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IElementContentProvider;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IModelProxyFactory;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IModelSelectionPolicyFactory;
import org.eclipse.debug.ui.contexts.ISuspendTrigger;
import org.eclipse.debug.ui.sourcelookup.ISourceDisplay;

/**
 * Adapter factory for CSpy DSF UI
 * 
 */
public class AdapterFactory implements IAdapterFactory, ILaunchesListener2 {
  private static final Logger logger = Logger.getLogger(AdapterFactory.class);

  /**
   * Container for all command handlers, registered as adapters in the
   * session.
   */
  static Map<Class<? extends IDebugCommandHandler>, IDebugCommandHandler> cmdMap;

  /**
   * Holds everything built for one launch's session. The constructor creates and registers the
   * components, and dispose unregisters and disposes them in turn.
   */
  private static class LaunchAdapterSet {
    final ViewModelAdapter viewModelAdapter;
    final SteppingController steppingController;
    final IDebugModelProvider debugModelProvider;
    final CSpySourceDisplayAdapter sourceDisplayAdapter;
    /**
     * Created in the field initializer, so it already exists when the constructor registers it and
     * when the step-into and step-over commands receive it.
     */
    final DsfSteppingModeTarget steppingModeTarget = new DsfSteppingModeTarget();
    final DsfSuspendTrigger dsfSuspendTrigger;

    final IModelSelectionPolicyFactory modelSelectionPolicyFactory = new DefaultDsfModelSelectionPolicyFactory();

    /**
     * Taken from the launch; every registration and unregistration in this set goes to this
     * session.
     */
    private final DsfSession session;

    /** Command handlers created by this set. */
    private final Map<Class<? extends IDebugCommandHandler>, IDebugCommandHandler> commandHandlers;

    /**
     * Adds all command handlers to container {@link #cmdMap}.
     */
    private void addCommandHandlers() {

      // Relies on the constructor having just assigned cmdMap. Keys are handler interfaces, so a
      // put with a key already present replaces the earlier handler, leaving one handler per
      // interface.
      cmdMap.put(ITerminateHandler.class, new TerminateHandler(session));
      cmdMap.put(IResumeHandler.class, new DsfResumeCommand(session));
      cmdMap.put(ISuspendHandler.class, new DsfSuspendCommand(session));
      cmdMap.put(IStepIntoHandler.class, new DsfStepIntoCommand(session, steppingModeTarget));
      cmdMap.put(IStepOverHandler.class, new DsfStepOverCommand(session, steppingModeTarget));
      cmdMap.put(IStepReturnHandler.class, new DsfStepReturnCommand(session));
      cmdMap.put(IStepReturnHandler.class, new DsfStepReturnCommand(session));
      cmdMap.put(IRestartHandler.class, new RestartCommandHandler(session));

      // Handler interfaces defined in this plugin are stored and registered the same way as the
      // platform ones.
      cmdMap.put(INextStatementHandler.class, new NextStatementCommandHandler(session));
      cmdMap.put(IAutostepHandler.class, new AutostepCommandHandler(session));
      cmdMap.put(IExecuteToFunctionHandler.class, new ExecuteToFunctionCommandHandler(session));
    }

    /**
     * The stepping controller is built first because the view model and source display adapters
     * both take it as an argument.
     */
    LaunchAdapterSet(DSFLaunch launch) {

      session = launch.getSession();

      // Stepping controller
      steppingController = new SteppingController(session);
      session.registerModelAdapter(SteppingController.class, steppingController);

      // frames and variables view
      viewModelAdapter = new ViewModelAdapter(session, steppingController);

      // source display: queries the back-end and displays the source code of
      // the current execution point
      sourceDisplayAdapter = new CSpySourceDisplayAdapter(session, (ISourceLookupDirector) launch.getSourceLocator(),
          steppingController);
      session.registerModelAdapter(ISourceDisplay.class, sourceDisplayAdapter);

      // suspend trigger
      dsfSuspendTrigger = new DsfSuspendTrigger(session, launch);

      // stepping mode target (step, instruction-step or auto-step)
      logger.trace("Registering ISteppingModeTarget: " + steppingModeTarget);
      session.registerModelAdapter(ISteppingModeTarget.class, steppingModeTarget);

      // Each new set creates a fresh map and points the static cmdMap at it, dropping the
      // reference to the previous set's map. commandHandlers keeps this set's own map for dispose.
      cmdMap = Collections.synchronizedMap(new HashMap<Class<? extends IDebugCommandHandler>, IDebugCommandHandler>());
      commandHandlers = cmdMap;

      addCommandHandlers();

      // For registered command handlers, add them into model adapters
      for (Class<? extends IDebugCommandHandler> cl : cmdMap.keySet()) {
        logger.trace("Registering model adapter " + cl + " -> " + cmdMap.get(cl));
        session.registerModelAdapter(cl, cmdMap.get(cl));
      }

      // register model ID
      debugModelProvider = new IDebugModelProvider() {
        @Override
        public String[] getModelIdentifiers() {
          return new String[] { Activator.ID_DSF_CSPY_DEBUG_MODEL };
        }
      };
      logger.trace("Registering IDebugModelProvider: " + debugModelProvider);
      session.registerModelAdapter(IDebugModelProvider.class, debugModelProvider);

      // policy handler
      session.registerModelAdapter(IModelSelectionPolicyFactory.class, modelSelectionPolicyFactory);

      // register the launch
      logger.trace("Registering ILaunch: " + launch);
      // Lets session-based code obtain the launch through the ILaunch adapter.
      session.registerModelAdapter(ILaunch.class, launch);

    }

    /**
     * Unregisters adapters and disposes the components this set created. The loop below works on
     * this set's own handler map, so it reaches only the handlers of this adapter set.
     */
    void dispose() {
      // The source display is unregistered before it is disposed, so the session no longer hands
      // out an adapter that is being torn down.
      session.unregisterModelAdapter(IModelSelectionPolicyFactory.class);
      session.unregisterModelAdapter(ISourceDisplay.class);
      if (sourceDisplayAdapter != null) {
        sourceDisplayAdapter.dispose();
      }
      session.unregisterModelAdapter(ISteppingModeTarget.class);
      session.unregisterModelAdapter(SteppingController.class);
      steppingController.dispose();
      
      logger.trace("Unregistering command handlers..");
      // dispose is looked up by reflection on the handler's interface class. Any failure, such as
      // no public dispose method being found, is logged as a warning and the loop moves on to the
      // next handler.
      for (Class<? extends IDebugCommandHandler> cl : commandHandlers.keySet()) {
        session.unregisterModelAdapter(cl);
        try {
          Method m = cl.getMethod("dispose");
          m.invoke(commandHandlers.get(cl));
        } catch (Exception e) {
          logger.warn("Failed to invoked dispose method on: " + cl + ": " + e);
        }
      }
      
      viewModelAdapter.dispose();
      dsfSuspendTrigger.dispose();
    }

  }

  /**
   * Keyed by launch. Besides the synchronized map, getAdapter and launchesRemoved lock it
   * explicitly, so that check-then-create and check-then-remove happen as one step.
   */
  private final Map<DSFLaunch, LaunchAdapterSet> launchAdapterSets = Collections
      .synchronizedMap(new HashMap<DSFLaunch, LaunchAdapterSet>());

  /**
   * Registration lasts for the factory's lifetime; launchesRemoved is the only cleanup path for
   * the adapter sets.
   */
  public AdapterFactory() {
    // Listen to launch events
    DebugPlugin.getDefault().getLaunchManager().addLaunchListener(this);
  }

  /*
   * @see org.eclipse.core.runtime.IAdapterFactory#getAdapter(java.lang.Object, java.lang.Class)
   */
  @SuppressWarnings("rawtypes")
  @Override
  public Object getAdapter(Object adaptableObject, Class adapterType) {
    // dsf launch is the only supported adaptable object in our case
    if (!(adaptableObject instanceof DSFLaunch)) {
      // Any other adaptable object, including null, gets no adapter.
      return null;
    }

    DSFLaunch launch = (DSFLaunch) adaptableObject;

    LaunchAdapterSet adapterSet;

    // The lock is held across lookup and construction, so two concurrent calls for the same launch
    // build and register only one set.
    synchronized (launchAdapterSets) {
      adapterSet = launchAdapterSets.get(launch);
      if (adapterSet == null) {
        adapterSet = new LaunchAdapterSet(launch);
        launchAdapterSets.put(launch, adapterSet);
      }
    }

    // The same viewModelAdapter serves all three viewer adapter types.
    if (adapterType.equals(IElementContentProvider.class)) {
      return adapterSet.viewModelAdapter;
    }

    if (adapterType.equals(IModelProxyFactory.class)) {
      return adapterSet.viewModelAdapter;
    }
    
    if (adapterType.equals(IColumnPresentationFactory.class)) {
      return adapterSet.viewModelAdapter;
    }

    if (adapterType.equals(ISuspendTrigger.class)) {
      return adapterSet.dsfSuspendTrigger;
    }

    // Types that are registered on the session, such as the command handlers, are not returned
    // from here and give null.
    return null;
  }

  /**
   * Returns an array containing the adapter classes this factory can be used to adapt to.
   */
  @Override
  public Class[] getAdapterList() {
    // Matches exactly the four types that getAdapter answers.
    return new Class[] { IElementContentProvider.class, IModelProxyFactory.class, IColumnPresentationFactory.class,
        ISuspendTrigger.class };
  }

  /**
   * Termination does not dispose anything; the set lives until the launch is removed.
   */
  @Override
  public void launchesTerminated(ILaunch[] launches) {
  }

  @Override
  public void launchesAdded(ILaunch[] launches) {
  }

  @Override
  public void launchesChanged(ILaunch[] launches) {
  }

  @Override
  public void launchesRemoved(ILaunch[] launches) {
    for (ILaunch launch : launches) {
      if (launch instanceof DSFLaunch) {
        DSFLaunch dsfLaunch = (DSFLaunch) launch;
        synchronized (launchAdapterSets) {
          // A launch that was removed without ever being adapted has no set, and this check skips
          // calling dispose on null.
          if (launchAdapterSets.containsKey(dsfLaunch)) {
            launchAdapterSets.remove(dsfLaunch).dispose();
          }
        }
      }
    }
  }
}
