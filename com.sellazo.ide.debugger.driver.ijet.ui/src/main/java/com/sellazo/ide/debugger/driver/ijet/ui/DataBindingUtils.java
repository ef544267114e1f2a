package com.sellazo.ide.debugger.driver.ijet.ui;

import org.eclipse.emf.common.util.Enumerator;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EEnumLiteral;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;

/**
 * This is a small library for data binding using EMF data model. It that way
 * helps to couple appropriate widgets with corresponding model structures.
 * Binders actually pass their job to EObject.eSet() and EObject.eUnset()
 * methods.
 */
public class DataBindingUtils {
	/**
	 * Makes the buttons behave as one group: selecting a button deselects the
	 * others, and a selected button stays selected when clicked again.
	 */
	public static void makeRadioGroup(final Button... buttons) {
		for (final Button b : buttons) {
			b.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					// Clicking an already selected button deselects it, so it is forced back on; a
					// group member therefore can never be turned off by its own click.
					if (!b.getSelection()) {
						b.setSelection(true);
					}
					for (Button other : buttons) {
						// Only a selected button clears the others, so at most one button of the
						// group stays selected.
						if (b.getSelection() && other != b) {
							other.setSelection(false);
						}
					}
				}
			});
		}
	}

	/**
	 * @param b
	 *            Widget to bind
	 * @param obj
	 *            Model object to bind to
	 * @param attribute
	 *            Model attribute to store the new value to; also read to
	 *            determine the initial selection state.
	 * @param enumValue
	 *            Value of enumeration in model to set to
	 */
	public static void bindRadioButtonToEnumValue(final Button b,
			final EObject obj, final EAttribute attribute,
			final Enumerator enumValue) {
		// Listener keeps the model in sync with the button state
		b.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if (b.getSelection()) {
					obj.eSet(attribute, enumValue);
				} else {
					// A button deselected by its group unsets the attribute, but a sibling's
					// listener may set it again.
					obj.eUnset(attribute);
				}
			}
		});
		// initial selection state
		b.setSelection(obj.eGet(attribute) == enumValue);
	}

	/**
	 * Binds each button to the enum literal whose value equals the button's
	 * index.
	 */
	public static void bindRadioButtonsToEnumValues(EObject obj,
			EAttribute attr, Button... buttons) {
		EEnum eenum = (EEnum) attr.getEAttributeType();
		for (int i = 0; i < buttons.length; i++) {
			// The button index is looked up as a literal value, not a position; a missing value
			// yields null and fails on getInstance().
			EEnumLiteral literal = eenum.getEEnumLiteral(i);
			bindRadioButtonToEnumValue(buttons[i], obj, attr,
					literal.getInstance());
		}
	}
}
