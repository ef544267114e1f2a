/*
 * Opens a workbench view in two steps. open matches the VIEW_ID property against the registered
 * view descriptors; on a match it records the id and returns Ok, otherwise it returns Cancel.
 * postReply then shows the recorded view on the page captured when the dialog was built. A
 * PartInitException from showing the view is logged rather than passed on.
 */
package com.sellazo.ide.common.dialogs;

import com.sellazo.ide.common.LogUtils;
import com.sellazo.ide.common.dialogservice.ICSpyDialog;

import org.apache.log4j.Logger;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.views.IViewDescriptor;

public class ShowViewDialog extends AbstractCSpyDialog {

  private static final Logger logger = Logger.getLogger(ShowViewDialog.class);

  private String viewIdToOpen = null;

  /**
   * Captured once at construction, so postReply uses this page even if another window becomes
   * active later.
   */
  private final IWorkbenchPage activePage = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();

  public void close() {
    //Intentionally left blank
  }

  public Result open(Shell shell) {
    String viewId = getStringProperty("VIEW_ID");
    if(logger.isDebugEnabled()) {
      logger.debug("Request to open view: " + viewId);
    }
    for (IViewDescriptor viewDescr : PlatformUI.getWorkbench().getViewRegistry().getViews()) {
      if(viewId.equals(viewDescr.getId())) {
        viewIdToOpen = viewId;
        return ICSpyDialog.Result.Ok;
      }
    }
    return ICSpyDialog.Result.Cancel;
  }


  @Override
  public void postReply() {
    try {
      activePage.showView(viewIdToOpen);
    } catch (PartInitException e) {
      LogUtils.logError("com.sellazo.ide.common.dialogs", "Failed to open view " + viewIdToOpen, e);
    }
  }

  @Override
  public boolean isTransient() {
    return true;
  }
}
