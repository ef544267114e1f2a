/*
 * Lets the user pick one debug probe from a table built from a TdProbeSelectDlgData object, which
 * the caller passes in with setDialogData before the dialog is created. createDialogArea shows
 * each probe of the allProbesFound list as one row, with its name under the serial number heading
 * and its info as the description. It preselects the row found by getIndexOfCurrentProbe.
 * Selecting a row writes that probe's name into the data object at once, so the caller reads the
 * chosen probe back from getDialogData after the dialog closes.
 */
package com.sellazo.ide.debugger.driver.ijet.ui;

import com.sellazo.ide.debugger.driver.arm.ui.jlink.IArmDialog;
import com.sellazo.ide.debugger.driver.ijet.DebugProbe;
import com.sellazo.ide.debugger.driver.ijet.IjetDriverServicePackage;
import com.sellazo.ide.debugger.driver.ijet.TdProbeSelectDlgData;

import org.apache.log4j.Logger;
import org.eclipse.core.databinding.observable.list.IObservableList;
import org.eclipse.emf.databinding.EMFObservables;
import org.eclipse.jface.databinding.viewers.ObservableListContentProvider;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.CellLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

public class ProbeSelectDialog extends Dialog implements IArmDialog<TdProbeSelectDlgData> {
	private static final Logger logger = Logger.getLogger(ProbeSelectDialog.class);
	/**
	 * Model shared with the caller. createDialogArea both reads and writes it, so it must be set
	 * before the dialog is opened.
	 */
	private TdProbeSelectDlgData dlgData;
	/**
	 * Kept as a field because the selection listener reads the selected index from it.
	 */
	private Table table;
	
	/**
	 * Create the dialog.
	 * @param parentShell
	 */
	public ProbeSelectDialog(Shell parentShell) {
		super(parentShell);
	}

	/**
	 * Create contents of the dialog.
	 * @param parent
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		getShell().setText(Messages.ProbeSelectDialog_DebugProbeSelection);
		Composite container = (Composite) super.createDialogArea(parent);
		GridLayout gl_container = new GridLayout(1, false);
		gl_container.marginWidth = 10;
		gl_container.marginHeight = 10;
		gl_container.verticalSpacing = 10;
		container.setLayout(gl_container);
		
		Label lblPleaseSelectOne = new Label(container, SWT.NONE);
		lblPleaseSelectOne.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
		lblPleaseSelectOne.setText(Messages.ProbeSelectDialog_PleaseSelectOneOfTheFollowing);
		
		// Observing the EMF list instead of copying it lets the table add or drop rows if the list
		// changes while the dialog is open.
		IObservableList probeList = EMFObservables.observeList(dlgData, IjetDriverServicePackage.Literals.TD_PROBE_SELECT_DLG_DATA__ALL_PROBES_FOUND);
		
		TableViewer tableViewer = new TableViewer(container, SWT.BORDER | SWT.FULL_SELECTION);
		table = tableViewer.getTable();
		table.setHeaderVisible(true);
		table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		// SerialNumber column
		TableViewerColumn serialNumberViewerColumn = new TableViewerColumn(tableViewer, SWT.NONE);
		TableColumn tblclmnProbe = serialNumberViewerColumn.getColumn();
		tblclmnProbe.setWidth(150);
		tblclmnProbe.setText(Messages.ProbeSelectDialog_SerialNumber);
		serialNumberViewerColumn.setLabelProvider( new CellLabelProvider() {
			@Override
			public void update(ViewerCell cell) {
				// The cast holds because the viewer's only input is the probe list, whose elements
				// are DebugProbe objects.
				DebugProbe probe  = (DebugProbe) cell.getElement();
				cell.setText(probe.getName());
			}
		});
		
		// Description column
		TableViewerColumn descriptionViewerColumn = new TableViewerColumn(tableViewer, SWT.NONE);
		TableColumn tblclmnDescription = descriptionViewerColumn.getColumn();
		tblclmnDescription.setWidth(200);
		tblclmnDescription.setText(Messages.ProbeSelectDialog_Description);
		descriptionViewerColumn.setLabelProvider( new CellLabelProvider() {
			@Override
			public void update(ViewerCell cell) {
				DebugProbe probe  = (DebugProbe) cell.getElement();
				cell.setText(probe.getInfo());
			}
		});
		
		tableViewer.setContentProvider(new ObservableListContentProvider());
		tableViewer.setInput(probeList);
		
		// Must follow setInput, since the rows exist only once the viewer has its input. This call
		// may also replace the current probe in dlgData, as getIndexOfCurrentProbe describes.
		table.setSelection(getIndexOfCurrentProbe());
		table.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The table index is used directly as a list index, which holds because the viewer
				// has no sorter or filter and shows the list in order. For example, selecting the
				// second row stores the name of getAllProbesFound().get(1).
				dlgData.setCurrProbeSelected(dlgData.getAllProbesFound().get(table.getSelectionIndex()).getName());
			}
		});

		return container;
	}
	
	/**
	 * Returns the table index of the probe whose name equals the current selection. If nothing
	 * matches, the first probe becomes the current selection and index 0 is returned. With no
	 * probe found, -1 is returned and the table selects nothing.
	 */
	int getIndexOfCurrentProbe() {
		int i = 0;
		for (DebugProbe probe : dlgData.getAllProbesFound()) {
			if (probe.getName().equals(dlgData.getCurrProbeSelected())) {
				return i;
			}
			i++;
		}
		if (dlgData.getAllProbesFound().isEmpty()) {
			return -1;
		}
		// The current probe was not found, set the first probe in the list as the new current probe
		dlgData.setCurrProbeSelected(dlgData.getAllProbesFound().get(0).getName());
		return 0;
	}
	
	/**
	 * Create contents of the button bar.
	 * @param parent
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
	}

	@Override
	protected Point getInitialSize() {
		// Fixed starting size of 450 by 300 pixels, wider than the two columns of 150 and 200
		// pixels plus the 10-pixel margins.
		return new Point(450, 300);
	}

	@Override
	public void setDialogData(TdProbeSelectDlgData object) {
		dlgData = object;
	}
	
	@Override
	public TdProbeSelectDlgData getDialogData() {
		return dlgData;
	}
}
