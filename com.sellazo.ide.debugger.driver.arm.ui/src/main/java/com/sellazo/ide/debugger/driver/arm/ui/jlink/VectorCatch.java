/*
 * Adds one check box labelled with label to parent and passes its selection, the flags attribute
 * of dlgData and mask to SwoConfigObservables.bindMask within ctx.
 */
package com.sellazo.ide.debugger.driver.arm.ui.jlink;

import com.sellazo.ide.debugger.driver.arm.ArmDriverServicePackage;
import com.sellazo.ide.debugger.driver.arm.DlgDataVectorCatch;
import com.sellazo.ide.debugger.driver.arm.observable.SwoConfigObservables;

import org.eclipse.core.databinding.DataBindingContext;
import org.eclipse.emf.databinding.EMFObservables;
import org.eclipse.jface.databinding.swt.SWTObservables;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

public class VectorCatch {

	public VectorCatch(Composite parent, String label, int mask, DataBindingContext ctx, DlgDataVectorCatch dlgData) {
		Button btn = new Button(parent, SWT.CHECK);
		btn.setText(label);
		// Nothing is kept in fields, so the constructor's work is all the class does; each mask
		// value to be shown needs its own instance.
		SwoConfigObservables.bindMask(ctx,
				EMFObservables.observeValue(dlgData, ArmDriverServicePackage.Literals.DLG_DATA_VECTOR_CATCH__FLAGS),
				SWTObservables.observeSelection(btn), mask);
	}

}
