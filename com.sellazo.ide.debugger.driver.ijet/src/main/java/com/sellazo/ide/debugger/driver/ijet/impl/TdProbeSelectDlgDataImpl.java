/*
 * Holds the state of a probe-selection dialog as an EMF model object: the name of the selected
 * probe and a contained list of DebugProbe objects that were found. The typed accessors store the
 * values, and the reflective eGet, eSet, eUnset and eIsSet switch on feature IDs from
 * IjetDriverServicePackage and route to those accessors. Any unmatched ID falls through to
 * RuntimeServiceObjectImpl. The probe list is created on first access, so code should reach it
 * through getAllProbesFound rather than the field.
 */
package com.sellazo.ide.debugger.driver.ijet.impl;

import com.sellazo.ide.debugger.driver.ijet.DebugProbe;
import com.sellazo.ide.debugger.driver.ijet.IjetDriverServicePackage;
import com.sellazo.ide.debugger.driver.ijet.TdProbeSelectDlgData;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RuntimeServiceObjectImpl;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Td Probe Select Dlg Data</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.sellazo.ide.debugger.driver.ijet.impl.TdProbeSelectDlgDataImpl#getCurrProbeSelected
 * <em>Curr Probe Selected</em>}</li>
 * <li>{@link com.sellazo.ide.debugger.driver.ijet.impl.TdProbeSelectDlgDataImpl#getAllProbesFound
 * <em>All Probes Found</em>}</li>
 * </ul>
 */
public class TdProbeSelectDlgDataImpl extends RuntimeServiceObjectImpl
		implements TdProbeSelectDlgData
{
	/**
	 * The default value of the '{@link #getCurrProbeSelected()
	 * <em>Curr Probe Selected</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getCurrProbeSelected()
	 */
	protected static final String CURR_PROBE_SELECTED_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCurrProbeSelected()
	 * <em>Curr Probe Selected</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getCurrProbeSelected()
	 */
	protected String currProbeSelected = CURR_PROBE_SELECTED_EDEFAULT;

	/**
	 * The cached value of the '{@link #getAllProbesFound()
	 * <em>All Probes Found</em>}' containment reference list. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @see #getAllProbesFound()
	 */
	protected EList<DebugProbe> allProbesFound;

	protected TdProbeSelectDlgDataImpl()
	{
		super();
	}

	@Override
	protected EClass eStaticClass()
	{
		// Reflective EMF calls find this object's features through the EClass returned here.
		return IjetDriverServicePackage.Literals.TD_PROBE_SELECT_DLG_DATA;
	}

	public String getCurrProbeSelected()
	{
		return currProbeSelected;
	}

	public void setCurrProbeSelected(String newCurrProbeSelected)
	{
		// The old value is kept so the notification can carry both values; there is no equality
		// check, so setting the same name still fires a SET event when listeners exist.
		String oldCurrProbeSelected = currProbeSelected;
		currProbeSelected = newCurrProbeSelected;
		if (eNotificationRequired())
			eNotify(
					new ENotificationImpl(this, Notification.SET,
							2,
							oldCurrProbeSelected, currProbeSelected));
	}

	public EList<DebugProbe> getAllProbesFound()
	{
		// The list is created lazily as a containment list, so adding a probe makes this object
		// its container and detaches it from any previous container.
		if (allProbesFound == null)
		{
			allProbesFound = new EObjectContainmentEList<DebugProbe>(DebugProbe.class,
					this, 3);
		}
		return allProbesFound;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID,
			NotificationChain msgs)
	{
		switch (featureID)
		{
			case IjetDriverServicePackage.TD_PROBE_SELECT_DLG_DATA__ALL_PROBES_FOUND:
				// EMF calls this when a contained probe is moved elsewhere; basicRemove drops it
				// from the list and adds any events to msgs instead of triggering a further
				// inverse update.
				return ((InternalEList<?>) getAllProbesFound()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
			case IjetDriverServicePackage.TD_PROBE_SELECT_DLG_DATA__CURR_PROBE_SELECTED:
				return getCurrProbeSelected();
			case IjetDriverServicePackage.TD_PROBE_SELECT_DLG_DATA__ALL_PROBES_FOUND:
				return getAllProbesFound();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
			case IjetDriverServicePackage.TD_PROBE_SELECT_DLG_DATA__CURR_PROBE_SELECTED:
				setCurrProbeSelected((String) newValue);
				return;
			case IjetDriverServicePackage.TD_PROBE_SELECT_DLG_DATA__ALL_PROBES_FOUND:
				// Replaces the contents rather than merging: with [C] held and [A, B] passed, the
				// list ends as [A, B] and C loses this object as its container.
				getAllProbesFound().clear();
				getAllProbesFound().addAll((Collection<? extends DebugProbe>) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
			case IjetDriverServicePackage.TD_PROBE_SELECT_DLG_DATA__CURR_PROBE_SELECTED:
				setCurrProbeSelected(CURR_PROBE_SELECTED_EDEFAULT);
				return;
			case IjetDriverServicePackage.TD_PROBE_SELECT_DLG_DATA__ALL_PROBES_FOUND:
				// Empties the list but keeps the list instance, so later getAllProbesFound calls
				// return the same object.
				getAllProbesFound().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
			case IjetDriverServicePackage.TD_PROBE_SELECT_DLG_DATA__CURR_PROBE_SELECTED:
				// Because the default is null, this reduces to currProbeSelected != null.
				return CURR_PROBE_SELECTED_EDEFAULT == null
						? currProbeSelected != null
						: !CURR_PROBE_SELECTED_EDEFAULT.equals(currProbeSelected);
			case IjetDriverServicePackage.TD_PROBE_SELECT_DLG_DATA__ALL_PROBES_FOUND:
				// A list never created and a list that is empty both count as unset, so eIsSet is
				// false after eUnset.
				return allProbesFound != null && !allProbesFound.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString()
	{
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		// Only the selected name is printed; the probe list is left out.
		result.append(" (currProbeSelected: "); //$NON-NLS-1$
		result.append(currProbeSelected);
		result.append(')');
		return result.toString();
	}

} // TdProbeSelectDlgDataImpl
