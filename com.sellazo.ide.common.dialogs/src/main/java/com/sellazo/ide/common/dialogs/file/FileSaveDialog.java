/*
 * Shows a native SWT save-file dialog set up from the TITLE, FILENAME, START_DIR and FILTER
 * properties. FILENAME pre-fills the name field. If a path is confirmed, it is stored as
 * RESULT_PATH with an Ok result; otherwise the result is Cancel.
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

public class FileSaveDialog extends AbstractCSpyDialog {

  @Override
  public ICSpyDialog.Result open(Shell parent) {
    FileDialog dlg = new FileDialog(parent, SWT.SAVE);
    dlg.setText(getStringProperty("TITLE"));
    dlg.setFileName(getStringProperty("FILENAME"));
    dlg.setFilterPath(getStringProperty("START_DIR"));
    String filter = getStringProperty("FILTER");
    // Pipe-separated name/extension pairs, which need an even number of fields. For example, "C
    // source|*.c|All|*.*" gives two filters. The pipe is escaped because split takes a regex.
    String[] filterArray = filter.split("\\|"); //$NON-NLS-1$
    List<String> filterNames = new ArrayList<String>();
    List<String> filterExtensions = new ArrayList<String>();
    for (int i = 0; i < filterArray.length; i += 2) {
      filterNames.add(filterArray[i]);
      filterExtensions.add(filterArray[i + 1]);
    }
    dlg.setFilterExtensions(filterExtensions.toArray(new String[filterNames.size()]));
    dlg.setFilterNames(filterNames.toArray(new String[filterNames.size()]));
    // Returns null when the user cancels; otherwise it returns the full chosen path.
    String result = dlg.open();
    if (result != null) {
      setProperties(PropertyTreeUtils.root(PropertyTreeUtils.node("RESULT_PATH", result)).build());
      return ICSpyDialog.Result.Ok;
    }
    return ICSpyDialog.Result.Cancel;
  }

  @Override
  public void close() {
  }

}
