/*
 * A composite split by a sash into a list of macro file paths and a three-column macro table
 * (name, arguments, file), weighted one to three. setMacroFiles and setMacros replace each part
 * wholesale. Clicking a column header re-sorts the table rows ascending by that column using the
 * default locale's collator. setOnline(false) empties the table and disables it.
 */
package com.sellazo.ide.debugger.dsf.ui.macros;

import com.sellazo.ide.debugger.dsf.ui.internal.MessagesDsfUi;
import com.sellazo.ide.debugger.kernel.macro.CSpyMacroDescriptor;

import java.text.Collator;
import java.util.Locale;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

class MacroViewUI extends Composite {

    private Table macrosTable;
    /**
     * Header columns in order name, arguments, file. sortListener uses a column's position here as
     * the text index it compares.
     */
    private TableColumn[] columns;

    public MacroViewUI(Composite parent) {
        super(parent, SWT.NONE);
        FillLayout fl = new FillLayout(SWT.HORIZONTAL);
        setLayout(fl);

        SashForm sashForm = new SashForm(this, SWT.NONE);

        filesList = new List(sashForm, SWT.BORDER);

        macrosTable = new Table(sashForm, SWT.BORDER | SWT.FULL_SELECTION);

        macrosTable.setHeaderVisible(true);
        macrosTable.setLinesVisible(true);
        columns = new TableColumn[3];

        TableColumn tblclmnName = new TableColumn(macrosTable, SWT.NONE);
        tblclmnName.setWidth(180);
        tblclmnName.setText(MessagesDsfUi.MacroViewUI_MacroNameColumnTitle);
        // sortListener is a field initializer, and Java runs those before the constructor body, so
        // it is already set here even though it is declared below.
        tblclmnName.addListener(SWT.Selection, sortListener);
        columns[0] = tblclmnName;

        TableColumn tblclmnArguments = new TableColumn(macrosTable, SWT.NONE);
        tblclmnArguments.setWidth(220);
        tblclmnArguments.setText(MessagesDsfUi.MacroViewUI_MacroArgumentsColumnTitle);
        tblclmnArguments.addListener(SWT.Selection, sortListener);
        columns[1] = tblclmnArguments;

        TableColumn tblclmnFile = new TableColumn(macrosTable, SWT.NONE);
        tblclmnFile.setWidth(380);
        tblclmnFile.setText(MessagesDsfUi.MacroViewUI_MacroFileColumnTitle);
        tblclmnFile.addListener(SWT.Selection, sortListener);
        columns[2] = tblclmnFile;

        // The file list gets one quarter of the width and the macro table three quarters.
        sashForm.setWeights(new int[] { 1, 3 });

    }

    // Sorts the table rows by the clicked column
    private Listener sortListener = new Listener() {
        // Insertion sort done by rebuilding rows. For each row i, it finds the first earlier row j
        // whose text sorts after it, disposes row i and recreates its three texts at index j.
        // Example: B, A, C: at i=1, A sorts before B and moves to 0, giving A, B, C; at i=2, C
        // sorts after both and stays. Only the texts move across, and the result is always
        // ascending.
        public void handleEvent(Event e) {

            TableItem[] items = macrosTable.getItems();
            Collator collator = Collator.getInstance(Locale.getDefault());
            TableColumn column = (TableColumn) e.widget;

            // Figure out which column we are comparing with.
            int index = -1;
            for (int i = 0; i < columns.length; i++) {
                if (column == columns[i]) {
                    index = i;
                    break;
                }
            }

            for (int i = 1; i < items.length; i++) {
                String value1 = items[i].getText(index);
                for (int j = 0; j < i; j++) {
                    String value2 = items[j].getText(index);
                    if (collator.compare(value1, value2) < 0) {
                        String[] values = { items[i].getText(0), items[i].getText(1), items[i].getText(2) };
                        items[i].dispose();
                        TableItem item = new TableItem(macrosTable, SWT.NONE, j);
                        item.setText(values);
                        // Disposing and inserting shift the rows, so the array is read again
                        // before the next pass.
                        items = macrosTable.getItems();
                        break;
                    }
                }
            }
            macrosTable.setSortColumn(column);
            // Always ascending: clicking the same header again does not reverse the order.
            macrosTable.setSortDirection(SWT.UP);
        }
    };
    private List filesList;

    protected Table getMacrosTable() {
        return macrosTable;
    }

    protected List getFilesList() {
        return filesList;
    }

    public void setMacroFiles(java.util.List<String> macroFiles) {
        // Replaces the whole list with the given paths, in the order given.
        filesList.removeAll();
        for (String f : macroFiles) {
            filesList.add(f);
        }
        filesList.redraw();
    }

    public void setMacros(java.util.List<CSpyMacroDescriptor> macros) {
        macrosTable.removeAll();
        for (CSpyMacroDescriptor d : macros) {
            TableItem t = new TableItem(macrosTable, SWT.NONE);
            t.setText(0, d.name);
            t.setText(1, d.paramDescription);
            // An empty file name is shown with the system macro file text instead of being left
            // blank.
            t.setText(2,
                            d.filename.length() == 0 ? MessagesDsfUi.MacroViewUI_SystemMacroFileText
                                            : d.filename);
        }
        macrosTable.redraw();
        // Marks the name column as the sort column. The rows keep the order the list was given in.
        macrosTable.setSortColumn(columns[0]);
        macrosTable.setSortDirection(SWT.UP);
    }

    public void setOnline(boolean b) {
        // Only the macro table is cleared offline; the file list is left to the caller.
        if (!b) {
            macrosTable.removeAll();
        }
        macrosTable.setEnabled(b);
    }
}
