package com.sellazo.ide.debugger.dsf.ui;

import com.sellazo.ide.debugger.dsf.DSFLaunch;

import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.cdt.dsf.ui.viewmodel.datamodel.IDMVMContext;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.ILaunchManager;

/**
 * Static helpers for mapping UI and data-model objects back to their DSF session or launch.
 */
public class DSFUtilsUI {

  /**
   * Utility service to resolve a DsfSession associated with a given source. The source may be:
   * <ul>
   * <li>{@link DSFLaunch}</li>
   * <li>{@link IDMVMContext}</li>
   * <li>{@link IDMContext}</li>
   * </ul>
   * 
   * @param source
   * @return The given session or null, if the session could not be resolved
   */
  static public DsfSession resolveDsfSession(Object source) {
    if (source == null) {
      return null;
    }

    if (source instanceof DSFLaunch) {
      DSFLaunch launch = (DSFLaunch) source;
      return launch.getSession();
    }

    // DMContext:
    if (source instanceof IDMVMContext) {
      IDMVMContext ctx = (IDMVMContext) source;
      // A view-model context is unwrapped to its data-model context, so it resolves through the
      // IDMContext branch below.
      source = ctx.getDMContext();
    }

    if (source instanceof IDMContext) {
      IDMContext ctx = (IDMContext) source;
      // The session is looked up by id; the result can be null when no session with that id is
      // active.
      return DsfSession.getSession(ctx.getSessionId());
    }

    return null;
  }

  /**
   * Utility service to resolve the DSF launch associated with a given source. The source may be:
   * <ul>
   * <li>{@link DSFLaunch}</li>
   * <li>{@link IDMVMContext}</li>
   * <li>{@link IDMContext}</li>
   * </ul>
   * 
   * @param source
   * @return The given launch or null, if the launch could not be resolved
   */
  static public DSFLaunch resolveDsfLaunch(Object source) {
    if (source == null) {
      return null;
    }
    
    if (source instanceof DSFLaunch) {
      return (DSFLaunch)source;
    }

    // DMContext:
    if (source instanceof IDMVMContext) {
      IDMVMContext ctx = (IDMVMContext) source;
      source = ctx.getDMContext();
    }

    if (source instanceof IDMContext) {
      IDMContext ctx = (IDMContext) source;
      DsfSession session = DsfSession.getSession(ctx.getSessionId());
      // A null session yields null unless some DSFLaunch also reports a null session, because the
      // match uses reference equality.
      return getLaunchFromDsfSession(session);
    }

    return null;
  }

  /**
   * Utility service to return launch from session
   * @param session
   * @return the launch or null if not found
   */
  public static DSFLaunch getLaunchFromDsfSession(DsfSession session) {
    // Linear scan over all launches; the first DSFLaunch whose session is the same object as the
    // one given is returned.
    ILaunchManager mgr = DebugPlugin.getDefault().getLaunchManager();
    for (ILaunch l : mgr.getLaunches()) {
      if (l instanceof DSFLaunch) {
        DSFLaunch dl = (DSFLaunch) l;
        if (dl.getSession() == session) {
          return dl;
        }
      }
    }
    return null;
  }

}
