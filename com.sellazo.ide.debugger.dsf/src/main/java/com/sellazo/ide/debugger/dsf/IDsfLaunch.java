package com.sellazo.ide.debugger.dsf;

import com.sellazo.ide.debugger.kernel.sdk.IDebuggerSdkProvider;

import org.eclipse.cdt.dsf.concurrent.DsfExecutor;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.model.ITerminate;

/**
 * Interface for a DsfLaunch, which is an ILaunch specialization
 * and also has methods to get the executor, the session and the SDK provider.
 *
 * 
 * @deprecated
 */
@Deprecated
public interface IDsfLaunch extends ILaunch, ITerminate {

  /**
   * @return The DsfExecutor associated with this Launch.
   */
  public DsfExecutor getExecutor();

  /**
   * @return The DsfSession associated with this launch.
   */
  public DsfSession getSession();

  /**
   * @return The IDebuggerSdkProvider used by this launch.
   */
  public IDebuggerSdkProvider getSdkProvider();

  /**
   * Called once the initialization sequence is completed.
   * 
   * @param rm the RequestMonitor to set the error status.
   * @param pm the progress monitor associated with this sequence. 
   */
  public void onInitSequenceComplete(RequestMonitor rm, IProgressMonitor pm);
}
