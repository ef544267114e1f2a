package com.sellazo.ide.common.dialogs.findintrace;

import com.sellazo.ide.common.dialogs.AbstractCSpyDialog;
import com.sellazo.ide.common.dialogs.emf.dialogdata.DialogDataFactory;
import com.sellazo.ide.common.dialogs.emf.dialogdata.DialogDataPackage;
import com.sellazo.ide.common.dialogs.emf.dialogdata.FindInTraceData;
import com.sellazo.ide.common.dialogservice.ICSpyDialog;
import com.sellazo.ide.common.dialogservice.ITestableDialog;
import com.sellazo.ide.debugger.cdp.propertytree.PropertyTreeHolder;
import com.sellazo.ide.debugger.cdp.propertytree.PropertyTreeUtils;
import com.sellazo.ide.debugger.cdp.proto.CDP;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Shell;

/**
 * Front-end for the Find In Trace dialog. Needs to use ICSpyDialog to define open(Shell) and
 * close() since that is the interface between the DialogService and CSpys code. These methods will
 * create and close a suitable FindInTraceDialogImpl.
 */
public class FindInTraceDialog extends AbstractCSpyDialog {

  private static final Logger logger = Logger.getLogger(FindInTraceDialog.class);
  private FindInTraceDialogImpl m_dialog;

  /**
   * Open a Find In Trace dialog and structure the properties request.
   * The following properties are supported:
   * <ul>
   * <li>Boolean "textSearch" Search according to a string and given rules?</li>
   * <li>String "findWhat" String to search for (if "textSearch").</li>
   * <li>Boolean "matchCase" Must strings match case?</li>
   * <li>Boolean "matchWord" Must strings match a whole word?</li>
   * <li>StringList "searchHistory" List of possible search String, selectable through ComboBox
   * (if "textSearch").</li>
   * <li>Integer "searchColumn" If greater than -1, contains the index to the column to be searched
   * (if "textSearch").</li>
   * <li>List "columns" A list of columns in the column choice ComboBox (optional) that should be
   * searched (if "textSearch").</li>
   * <li>Boolean "useRange" Should the address-range based search be available?</li>
   * <li>UINT64 "rangeStart" The lower bound for an address-range search.</li>
   * <li>UINT64 "rangeEnd" The upper bound for an address-range search.</li>
   * <li>String "columnName" The column name of the selected "searchColumn"</li>
   * </ul>
   */
  @Override
  public ICSpyDialog.Result open(Shell parent) {
    FindInTraceData data = DialogDataFactory.eINSTANCE.createFindInTraceData();
    setupRules(data);
    // The rules adapter is attached before the model is filled, so the setters below already
    // update the find button and search column.
    populateModel(getPropertyTreeHelper(), data);
    m_dialog = new FindInTraceDialogImpl(parent, data);
    // Blocks until the dialog closes; the model is read back whether Find or Cancel was pressed.
    m_dialog.open();
    logger.debug(data);
    setProperties(depopulateModel(data));
    return (m_dialog.getReturnCode() == Window.OK) ? ICSpyDialog.Result.Ok
        : ICSpyDialog.Result.Cancel;
  }

  /**
   * Copies the incoming properties into the model. The columns children are named by their index;
   * a non-numeric name throws NumberFormatException.
   */
  public void populateModel(PropertyTreeHolder pt, FindInTraceData data) {
    Map<String, Integer> columnNameMap = new HashMap<String, Integer>();
    data.setTextSearch(pt.getBooleanIntegerProperty("textSearch"));
    data.setSearchString(pt.getStringProperty("findWhat"));
    data.setMatchCase(pt.getBooleanIntegerProperty("matchCase"));
    data.setMatchWholeWord(pt.getBooleanIntegerProperty("matchWord"));
    data.setRangeEnd(pt.getLongProperty("rangeEnd"));
    data.setRangeStart(pt.getLongProperty("rangeStart"));
    // Setting useRange after textSearch lets the adapter compute the find button state with both
    // flags already known.
    data.setRangeSearch(pt.getBooleanIntegerProperty("useRange"));
    data.setSearchColumn(pt.getIntegerProperty("searchColumn"));
    CDP.PropertyTree searchHistory = pt.getSubTree("searchHistory");
    for (CDP.PropertyTree child : searchHistory.getChildrenList()) {
      data.getSearchStrings().add(child.getValue());
    }
    CDP.PropertyTree columns = pt.getSubTree("columns");
    for (CDP.PropertyTree child : columns.getChildrenList()) {
      data.getColumns().add(child.getValue());
      columnNameMap.put(child.getValue(), Integer.valueOf(child.getName()));
    }
    // If the selected column is -1 don't search in just the one column,
    // otherwise search only in the selected column
    if (data.getSearchColumn() == -1) {
      data.setOnlySearchInOneColumn(false);
    } else {
      data.setOnlySearchInOneColumn(true);
      data.setSearchColumn(data.getSearchColumn());
    }
  }

  /**
   * Builds the reply properties; searchColumn and columnName are reported only when searching in a
   * single column.
   */
  public CDP.PropertyTree depopulateModel(FindInTraceData data) {
    // Move selected entry to first entry in list
    data.getSearchStrings().remove(data.getSearchString());
    data.getSearchStrings().add(0, data.getSearchString());
    // Convert from data to PropertyTree
    CDP.PropertyTree.Builder root =
        PropertyTreeUtils.root(PropertyTreeUtils.node("findWhat", data.getSearchString()),
            PropertyTreeUtils.node("useRange", data.isRangeSearch()),
            PropertyTreeUtils.node("rangeStart", data.getRangeStart()),
            PropertyTreeUtils.node("rangeEnd", data.getRangeEnd()),
            PropertyTreeUtils.node("textSearch", data.isTextSearch()),
            PropertyTreeUtils.node("searchColumn",
                data.isOnlySearchInOneColumn() ? data.getSearchColumn() : -1),
            PropertyTreeUtils.node("matchCase", data.isMatchCase()),
            PropertyTreeUtils.node("matchWord", data.isMatchWholeWord()),
            PropertyTreeUtils.list("searchHistory", data.getSearchStrings()),
            PropertyTreeUtils.node("columnName",
                data.isOnlySearchInOneColumn()
                    && data.getSearchColumn() < data.getColumns().size()
                        ? data.getColumns().get(data.getSearchColumn())
                        : ""));
    return root.build();
  }

  /**
   * Defines data rules, how data interact when changed by other data.
   */
  public void setupRules(final FindInTraceData data) {
    // Keeps dependent fields consistent whenever the model changes, whether from the widgets or
    // from code.
    data.eAdapters().add(new AdapterImpl() {
      @Override
      public void notifyChanged(Notification msg) {
        EAttribute eAttribute = (EAttribute) msg.getFeature();
        if (eAttribute == DialogDataPackage.Literals.FIND_IN_TRACE_DATA__TEXT_SEARCH) {
          // Find is enabled when at least one search mode is on, e.g. text off and range on keeps
          // it enabled.
          data.setFindButtonEnabled(data.isRangeSearch() || (msg.getNewBooleanValue() == true));
        } else if (eAttribute == DialogDataPackage.Literals.FIND_IN_TRACE_DATA__RANGE_SEARCH) {
          data.setFindButtonEnabled(data.isTextSearch() || (msg.getNewBooleanValue() == true));
        } else if (eAttribute == DialogDataPackage.Literals.FIND_IN_TRACE_DATA__ONLY_SEARCH_IN_ONE_COLUMN) {
          // Enabling one-column search with no column chosen selects the first column, so a valid
          // index is later reported.
          if (msg.getNewBooleanValue() == true) {
            if (data.getSearchColumn() == -1) {
              data.setSearchColumn(0);
            }
          } else {
            // -1 marks "search all columns" and is what depopulateModel sends when the flag is
            // off.
            data.setSearchColumn(-1);
          }
        }
      }
    });
  }

  @Override
  public void close() {
    if (m_dialog != null) {
      m_dialog.close();
    }
  }

  @Override
  public ITestableDialog getTestableDialog() {
    // Null until open has created the dialog.
    if (m_dialog == null) {
      return null;
    }
    return m_dialog.getTestableDialog();
  }
}
