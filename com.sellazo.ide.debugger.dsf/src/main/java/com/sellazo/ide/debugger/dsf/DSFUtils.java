package com.sellazo.ide.debugger.dsf;

import com.sellazo.ide.debugger.kernel.session.CSpyException;

import org.apache.log4j.Logger;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.service.IDsfStatusConstants;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * 
 * Class with utility functions for DSF
 * 
 */
public class DSFUtils {

  /**
   * One logger shared by all the helpers. Only the generic failRequest variant logs a warning. The
   * CoreException and CSpyException variants set the status without logging.
   */
  static private Logger logger = Logger.getLogger(DSFUtils.class);

  /**
   * Fail the RequestMonitor with an error status and optionally mark it as done.
   * 
   * @param rm the RequestMonitor to set the error.
   * @param code the error code of the failure.
   * @param message the failure reason as a String.
   * @param markAsDone if true, request is marked as done, and user does not need to call rm.done() when this call is done.  
   */
  public static void failRequest(RequestMonitor rm, int code, String message, boolean markAsDone) {
    // Delegates with a null cause, so the resulting status carries no exception.
    failRequest(rm, code, message, markAsDone, null);
  }

  /**
   * Fail the RequestMonitor with an error status and optionally mark it as done.
   * 
   * @param rm the RequestMonitor to set the error.
   * @param code the error code of the failure.
   * @param message the failure reason as a String.
   * @param markAsDone if true, request is marked as done, and user does not need to call rm.done() when this call is done.  
   * @param exception the exception causing the failure 
   */
  public static void failRequest(RequestMonitor rm, int code, String message, boolean markAsDone, Throwable exception) {
    // The status is always ERROR severity under the "com.sellazo.ide.debugger.dsf" plug-in id. The
    // caller's code and message are kept as given.
    rm.setStatus(new Status(IStatus.ERROR, "com.sellazo.ide.debugger.dsf", code, message, exception));
    logger.warn("Request monitor " + rm + " failed: " + message + " with exception: " + exception);
    // When markAsDone is false, the caller still owns the monitor and must call done() itself.
    // Otherwise the request never completes.
    if (markAsDone)
      rm.done();
  }

  /**
   * Set the status of the CoreException on rm and optionally mark it as done.
   * 
   * @param rm the request to complete
   * @param e the exception causing the failure
   * @param markAsDone mark the request as done or not
   */
  public static void failRequest(RequestMonitor rm, CoreException e, boolean markAsDone) {
    // Reuses the exception's own status unchanged, so its severity, plug-in id and code are passed
    // on as they are.
    rm.setStatus(e.getStatus());
    if (markAsDone)
      rm.done();
  }

  /**
   * Makes the request fail with the CSpyException passed as second argument.
   * 
   * @param rm the RequestMonitor to fail
   * @param e the CSpyException that will be wrapped into an error status, then
   * set as cause of the failure 
   * @param markAsDone mark the rm as done or not
   */
  public static void failWithCSpyException(RequestMonitor rm, CSpyException e, boolean markAsDone) {
    // The message is the CSpyException's error code as text. The exception itself is attached as
    // the cause.
    rm.setStatus(new Status(IStatus.ERROR, "com.sellazo.ide.debugger.dsf", IDsfStatusConstants.INTERNAL_ERROR, e.errorCode.toString(), e));
    if (markAsDone)
      rm.done();
  }
}
