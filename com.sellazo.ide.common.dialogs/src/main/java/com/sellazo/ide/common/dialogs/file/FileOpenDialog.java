/*
 * Shows a native SWT open-file dialog set up from the TITLE, START_DIR and FILTER properties. If a
 * file is chosen, its path is stored as the RESULT_PATH property and the method reports Ok;
 * cancelling reports Cancel and leaves the properties unchanged.
 */
package com.sellazo.ide.common.dialogs.file;

import com.sellazo.ide.common.dialogs.AbstractCSpyDialog;
import com.sellazo.ide.common.dialogservice.ICSpyDialog;
import com.sellazo.ide.debugger.cdp.propertytree.PropertyTreeUtils;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Shell;

public class FileOpenDialog extends AbstractCSpyDialog {

  @Override
  public ICSpyDialog.Result open(Shell parent) {
    FileDialog dlg = new FileDialog(parent, SWT.OPEN);
    dlg.setText(getStringProperty("TITLE"));
    dlg.setFilterPath(getStringProperty("START_DIR"));
    String filter = getStringProperty("FILTER");
    // FILTER holds name/extension pairs separated by pipes, and it must have an even number of
    // fields. For example, "Text|*.txt|All|*.*" gives names [Text, All] and extensions [*.txt,
    // *.*]. The pipe is escaped because split takes a regex.
    String[] filterArray = filter.split("\\|"); //$NON-NLS-1$
    List<String> filterNames = new ArrayList<String>();
    List<String> filterExtensions = new ArrayList<String>();
    for (int i = 0; i < filterArray.length; i += 2) {
      filterNames.add(filterArray[i]);
      filterExtensions.add(filterArray[i + 1]);
    }
    dlg.setFilterExtensions(filterExtensions.toArray(new String[filterNames.size()]));
    dlg.setFilterNames(filterNames.toArray(new String[filterNames.size()]));
    // SWT's open blocks until the user closes the dialog and returns null on cancel.
    String result = dlg.open();
    if (result != null) {
      setProperties(PropertyTreeUtils.root(PropertyTreeUtils.node("RESULT_PATH", result)).build());
      return ICSpyDialog.Result.Ok;
    }
    return ICSpyDialog.Result.Cancel;
  }

  /**
   * Empty because the SWT dialog is already disposed by the time open returns.
   */
  @Override
  public void close() {
  }

}
