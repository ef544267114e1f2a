/*
 * Lets the user pick a breakpoint category from a combo and fill in that category's editor, then
 * creates the breakpoint when OK is pressed. Choosing an entry disposes the controls currently in
 * the host composite, asks the target for an editor and builds that editor inside the scrollable
 * host. On OK the selected target creates a breakpoint from the editor, the editor applies its
 * settings to it, and only then is it registered with the platform breakpoint manager. If applying
 * fails, the breakpoint is deleted, an error is shown and the dialog closes with CANCEL.
 */
package com.sellazo.ide.debugger.dsf.ui.dialogs;

import com.sellazo.ide.common.LogUtils;
import com.sellazo.ide.debugger.dsf.ui.Activator;
import com.sellazo.ide.debugger.dsf.ui.breakpoints.IUserBreakpointEditor;
import com.sellazo.ide.debugger.dsf.ui.breakpoints.IUserBreakpointTarget;
import com.sellazo.ide.debugger.dsf.ui.internal.MessagesDsfUi;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.cdt.debug.core.model.ICBreakpoint;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * This is the item selector for new Breakpoints,
 * where you can choose from e.g. Software BP or Watchpoint etc.
 * It presents a {@link IUserBreakpointEditor} for you to customize.
 * 
 */
public class CSpyNewBreakpointDialog extends Dialog
{
    private static final Logger logger = Logger.getLogger("com.sellazo.ide.debugger.dsf.ui");

    /**
     * The list is filled in the same order as the combo items, so a combo selection index maps
     * straight to its target.
     */
    private List<IUserBreakpointTarget<IUserBreakpointEditor>> breakpointTargets = new ArrayList<IUserBreakpointTarget<IUserBreakpointEditor>>();
    private Composite parentContainer;
    private Composite hostComposite;
    private IUserBreakpointEditor editor;
    private IUserBreakpointTarget<IUserBreakpointEditor> selectedTarget;

    private Collection<IUserBreakpointTarget<IUserBreakpointEditor>> availableTargets;

    public CSpyNewBreakpointDialog(Shell parentShell, Collection<IUserBreakpointTarget<IUserBreakpointEditor>> availableTargets)
    {
        super(parentShell);
        // The shell style makes the dialog resizable and gives it minimize and maximize buttons.
        setShellStyle(SWT.CLOSE | SWT.MAX | SWT.MIN | SWT.TITLE | SWT.BORDER | SWT.RESIZE);
        this.availableTargets = availableTargets;
    }

    @Override
    protected Control createDialogArea(Composite parent)
    {
        parentContainer = (Composite) super.createDialogArea(parent);
        parentContainer.setLayout(new GridLayout(1, false));
        GridData gd_parentContainer = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
        parentContainer.setLayoutData(gd_parentContainer);

        Label lblBreakpointCategory = new Label(parentContainer, SWT.NONE);
        lblBreakpointCategory.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        lblBreakpointCategory.setText(MessagesDsfUi.CSpyNewBreakpointDialog_BreakpointCategoryLabel);

        final Combo combo = new Combo(parentContainer, SWT.READ_ONLY);
        GridData gd_combo = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
        gd_combo.widthHint = 387;
        combo.setLayoutData(gd_combo);
        combo.addSelectionListener(new SelectionAdapter()
        {
            @Override
            public void widgetSelected(SelectionEvent e)
            {
                // The combo index is used as the position in breakpointTargets, which
                // initCategoriesCombo fills in step with the combo.
                IUserBreakpointTarget<IUserBreakpointEditor> target = breakpointTargets.get(combo.getSelectionIndex());
                try
                {
                    selectBreakpointTarget(target);
                }
                catch (CoreException e1)
                {
                    // The host composite has already been cleared at this point, so a failed
                    // editor leaves the editing area empty.
                    LogUtils.logError("com.sellazo.ide.debugger.dsf.ui", "Cannot create breakpoint editor", e1);
                }
            }

        });

        // The scrolled composite shows the host composite at its packed size and adds scroll bars
        // when an editor grows past roughly 424 by 338.
        final ScrolledComposite scrolledComposite = new ScrolledComposite(parentContainer, SWT.H_SCROLL | SWT.V_SCROLL);
        GridData gd_scrolledComposite = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
        gd_scrolledComposite.widthHint = 424;
        gd_scrolledComposite.heightHint = 338;
        scrolledComposite.setLayoutData(gd_scrolledComposite);

        hostComposite = new Composite(scrolledComposite, SWT.NONE);
        GridData gd_hostComposite = new GridData(SWT.FILL, SWT.FILL, false, true, 1, 1);
        hostComposite.setLayoutData(gd_hostComposite);
        hostComposite.setLayout(new GridLayout(1, false));

        // The first category's editor is built here, before the host becomes the scrolled content.
        initCategoriesCombo(combo);

        scrolledComposite.setContent(hostComposite);

        getShell().setText(MessagesDsfUi.CSpyNewBreakpointDialog_Title);
        getShell().setImage(Activator.getDefault().getImageRegistry().get("IMG_OBJ_EWICO"));

        return parentContainer;
    }

    /**
     * Clears the host composite
     */
    private void resetHostComposite()
    {
        // Disposing the children removes the previous editor's controls so that only one editor is
        // shown at a time.
        if ( hostComposite != null )
        {
            for (Control c : hostComposite.getChildren())
                c.dispose();
        }
    }

    /**
     * Selects and instantiates a breakpoint type to create
     * 
     * @param target
     * @throws CoreException
     */
    private void selectBreakpointTarget(IUserBreakpointTarget<IUserBreakpointEditor> target) throws CoreException
    {
        resetHostComposite();
        editor = target.getEditor(true);
        editor.createControl(getHostComposite());
        // The layout pass covers all descendants, and the pack then resizes the host to the new
        // editor's preferred size, which sets the scroll range.
        hostComposite.layout(true, true);
        hostComposite.pack(true);

        // The target is recorded only after its editor was built without an exception.
        selectedTarget = target;
    }

    private void initCategoriesCombo(Combo combo)
    {
        for (IUserBreakpointTarget<IUserBreakpointEditor> t : availableTargets)
        {
            combo.add(t.getName());
            breakpointTargets.add(t);
        }
        // Selecting programmatically sends no SWT selection event, so the first target is loaded
        // explicitly; an empty target collection makes get(0) throw.
        combo.select(0);
        try
        {
            selectBreakpointTarget(breakpointTargets.get(0));
        }
        catch (CoreException e1)
        {
            LogUtils.logError("com.sellazo.ide.debugger.dsf.ui", "Cannot create breakpoint editor", e1);
        }
    }

    // create the default OK and cancel buttons for this dialog.
    @Override
    protected void createButtonsForButtonBar(Composite parent)
    {
        createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
        createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
    }

    @Override
    protected Point getInitialSize()
    {
        // The dialog always opens at 500 by 500, whatever size its content needs.
        return new Point(500, 500);
    }

    public Composite getHostComposite()
    {
        return hostComposite;
    }

    @Override
    protected void okPressed()
    {
        try
        {

            logger.debug("Creating initial watchpoint");
            // Add with no category just to make sure it's set.
            ICBreakpoint b = getSelectedTarget().createBreakpointFromScratch(editor, false);

            logger.debug("Updating watchpoint with category");
            // A false result means the editor could not apply its settings to the newly created
            // breakpoint.
            if ( !editor.applyChanges(b) )
            {
                // The breakpoint could not be updated: delete it, close and inform the caller.
                logger.debug("Failed to update watchpoint. Removing it.");
                // The return code is set to CANCEL before closing, so the caller sees a cancelled
                // dialog, and returning skips the call to super.okPressed.
                setReturnCode(CANCEL);
                b.delete();
                MessageDialog.openError(getShell(), MessagesDsfUi.CSpyNewBreakpointDialog_FailedBreakpointErrorTitle, MessagesDsfUi.CSpyNewBreakpointDialog_FailedBreakpointErrorText);
                close();
                return;
            }

            // The breakpoint is registered only after the editor's changes have been applied, so
            // the manager receives it in its configured state.
            DebugPlugin.getDefault().getBreakpointManager().addBreakpoint(b);
        }
        catch (CoreException e)
        {
            // After the status is reported, execution falls through to super.okPressed, so the
            // dialog still closes with OK.
            LogUtils.handleStatus(e.getStatus(), this);
        }

        super.okPressed();
    }

    public IUserBreakpointEditor getEditor()
    {
        return editor;
    }

    /**
     * This stays null until a target's editor has been built.
     */
    protected IUserBreakpointTarget<IUserBreakpointEditor> getSelectedTarget()
    {
        return selectedTarget;
    }
}
