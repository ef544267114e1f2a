/*
 * Shows a dialog of vector catch checkboxes whose set depends on the core family given to the
 * constructor. createDialogArea makes one binding context, then builds one VectorCatch per entry
 * from a label, a bit mask, that context and the current dialog data. setDialogData has to run
 * before the dialog opens, because the data object is read when the entries are built.
 */
package com.sellazo.ide.debugger.driver.arm.ui.dialogs;

import com.sellazo.ide.debugger.driver.arm.DlgDataVectorCatch;
import com.sellazo.ide.debugger.driver.arm.ui.jlink.IArmDialog;
import com.sellazo.ide.debugger.driver.arm.ui.jlink.VectorCatch;

import org.eclipse.core.databinding.DataBindingContext;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Shell;

/**
 * ARM driver dialog Vector catch settings
 *
 */
public class VectorCatchDialog extends Dialog implements IArmDialog<DlgDataVectorCatch> {
  private DlgDataVectorCatch dlgData;
  /**
   * Fixed for the life of the dialog; chooses which list of entries createDialogArea builds.
   */
  private final Core core;
  private DataBindingContext context;
  
  public enum Core {
    CortexM, ARM79
  };
  
  /**
   * Create the dialog.
   * 
   * @param parentShell
   */
  public VectorCatchDialog(Shell parentShell, Core core) {
    super(parentShell);
    this.core = core;
  }
  
  /**
   * Create contents of the dialog.
   * 
   * @param parent
   */
  @Override
  protected Control createDialogArea(Composite parent) {
    // Created before any entry so all VectorCatch instances share one context; a new one is made
    // each time the dialog area is built.
    context = new DataBindingContext();
    Composite container = (Composite) super.createDialogArea(parent);
    container.setLayout(new GridLayout(1, false));
    
    Group grpStopAtBeginning = new Group(container, SWT.NONE);
    FillLayout fl_grpStopAtBeginning = new FillLayout(SWT.VERTICAL);
    fl_grpStopAtBeginning.spacing = 5;
    fl_grpStopAtBeginning.marginHeight = 5;
    fl_grpStopAtBeginning.marginWidth = 5;
    grpStopAtBeginning.setLayout(fl_grpStopAtBeginning);
    grpStopAtBeginning.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
    grpStopAtBeginning.setText(Messages.VectorCatchDialog_GroupLabel);
    
    DataBindingContext c = context;
    // Takes dlgData as it is now; a later setDialogData call does not reach the entries already
    // built.
    DlgDataVectorCatch d = dlgData;
    Composite p = grpStopAtBeginning;
    
    // A null core makes this switch throw NullPointerException; for the two enum constants the
    // default branch is not reached.
    switch (core) {
    case CortexM: {
      // Each mask is a single distinct bit, so no two entries in a list share a bit.
      new VectorCatch(p, Messages.VectorCatchDialog_CORERESET, 0x1, c, d);
      new VectorCatch(p, Messages.VectorCatchDialog_MMERR, 0x10, c, d);
      new VectorCatch(p, Messages.VectorCatchDialog_NOCPERR, 0x20, c, d);
      new VectorCatch(p, Messages.VectorCatchDialog_CHKERR, 0x40, c, d);
      new VectorCatch(p, Messages.VectorCatchDialog_STATERR, 0x80, c, d);
      new VectorCatch(p, Messages.VectorCatchDialog_BUSERR, 0x100, c, d);
      new VectorCatch(p, Messages.VectorCatchDialog_HARDERR, 0x200, c, d);
      break;
    }
    case ARM79: {
      // The ARM79 list uses bits 0x1 to 0x80 but leaves out 0x20.
      new VectorCatch(p, Messages.VectorCatchDialog_Reset, 0x1, c, d);
      new VectorCatch(p, Messages.VectorCatchDialog_Undef, 0x2, c, d);
      new VectorCatch(p, Messages.VectorCatchDialog_SWI, 0x4, c, d);
      new VectorCatch(p, Messages.VectorCatchDialog_PrefetchAbort, 0x8, c, d);
      new VectorCatch(p, Messages.VectorCatchDialog_DataAbort, 0x10, c, d);
      new VectorCatch(p, Messages.VectorCatchDialog_IRQ, 0x40, c, d);
      new VectorCatch(p, Messages.VectorCatchDialog_FIQ, 0x80, c, d);
      break;
    }
    default:
      break;
    }
    return container;
  }
  
  /**
   * Create contents of the button bar.
   * 
   * @param parent
   */
  @Override
  protected void createButtonsForButtonBar(Composite parent) {
    createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
    createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
  }
  
  /**
   * Must be called before open(); the entries read the object during createDialogArea.
   */
  @Override
  public void setDialogData(DlgDataVectorCatch data) {
    dlgData = data;
  }
  
  @Override
  public DlgDataVectorCatch getDialogData() {
    return dlgData;
  }
  
  /**
   * Return the initial size of the dialog.
   */
  @Override
  protected Point getInitialSize() {
    // Fixed opening size in pixels, enough for a group of seven entries.
    return new Point(254, 280);
  }
}
