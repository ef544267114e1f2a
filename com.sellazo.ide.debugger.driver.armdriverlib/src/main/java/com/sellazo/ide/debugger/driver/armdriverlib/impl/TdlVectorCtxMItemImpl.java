package com.sellazo.ide.debugger.driver.armdriverlib.impl;

import com.sellazo.ide.debugger.driver.armdriverlib.ArmDriverLibServicePackage;
import com.sellazo.ide.debugger.driver.armdriverlib.TdlVectorCtxMItem;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.impl.RuntimeServiceObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>TdlVectorCtxMItem</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.sellazo.ide.debugger.driver.armdriverlib.impl.TdlVectorCtxMItemImpl#isSelected <em>Selected</em>}</li>
 *   <li>{@link com.sellazo.ide.debugger.driver.armdriverlib.impl.TdlVectorCtxMItemImpl#isEnabled <em>Enabled</em>}</li>
 * </ul>
 *
 * @generated
 */
public class TdlVectorCtxMItemImpl extends RuntimeServiceObjectImpl implements TdlVectorCtxMItem {
  /**
   * The default value of the '{@link #isSelected() <em>Selected</em>}' attribute.
   * @see #isSelected()
   * @generated
   * @ordered
   */
  protected static final boolean SELECTED_EDEFAULT = false;

  /**
   * The cached value of the '{@link #isSelected() <em>Selected</em>}' attribute.
   * @see #isSelected()
   * @generated
   * @ordered
   */
  protected boolean selected = SELECTED_EDEFAULT;

  /**
   * The default value of the '{@link #isEnabled() <em>Enabled</em>}' attribute.
   * @see #isEnabled()
   * @generated
   * @ordered
   */
  protected static final boolean ENABLED_EDEFAULT = false;

  /**
   * The cached value of the '{@link #isEnabled() <em>Enabled</em>}' attribute.
   * @see #isEnabled()
   * @generated
   * @ordered
   */
  protected boolean enabled = ENABLED_EDEFAULT;

  /**
   * @generated
   */
  protected TdlVectorCtxMItemImpl() {
    super();
  }

  /**
   * @generated
   */
  @Override
  protected EClass eStaticClass() {
    return ArmDriverLibServicePackage.Literals.TDL_VECTOR_CTX_MITEM;
  }

  /**
   * @generated
   */
  @Override
  public boolean isSelected() {
    return selected;
  }

  /**
   * @generated
   */
  @Override
  public void setSelected(boolean newSelected) {
    boolean oldSelected = selected;
    selected = newSelected;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, ArmDriverLibServicePackage.TDL_VECTOR_CTX_MITEM__SELECTED, oldSelected, selected));
  }

  /**
   * @generated
   */
  @Override
  public boolean isEnabled() {
    return enabled;
  }

  /**
   * @generated
   */
  @Override
  public void setEnabled(boolean newEnabled) {
    boolean oldEnabled = enabled;
    enabled = newEnabled;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, ArmDriverLibServicePackage.TDL_VECTOR_CTX_MITEM__ENABLED, oldEnabled, enabled));
  }

  /**
   * @generated
   */
  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType) {
    switch (featureID) {
    case ArmDriverLibServicePackage.TDL_VECTOR_CTX_MITEM__SELECTED:
      return isSelected();
    case ArmDriverLibServicePackage.TDL_VECTOR_CTX_MITEM__ENABLED:
      return isEnabled();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  /**
   * @generated
   */
  @Override
  public void eSet(int featureID, Object newValue) {
    switch (featureID) {
    case ArmDriverLibServicePackage.TDL_VECTOR_CTX_MITEM__SELECTED:
      setSelected(((Boolean) newValue).booleanValue());
      return;
    case ArmDriverLibServicePackage.TDL_VECTOR_CTX_MITEM__ENABLED:
      setEnabled(((Boolean) newValue).booleanValue());
      return;
    }
    super.eSet(featureID, newValue);
  }

  /**
   * @generated
   */
  @Override
  public void eUnset(int featureID) {
    switch (featureID) {
    case ArmDriverLibServicePackage.TDL_VECTOR_CTX_MITEM__SELECTED:
      setSelected(SELECTED_EDEFAULT);
      return;
    case ArmDriverLibServicePackage.TDL_VECTOR_CTX_MITEM__ENABLED:
      setEnabled(ENABLED_EDEFAULT);
      return;
    }
    super.eUnset(featureID);
  }

  /**
   * @generated
   */
  @Override
  public boolean eIsSet(int featureID) {
    switch (featureID) {
    case ArmDriverLibServicePackage.TDL_VECTOR_CTX_MITEM__SELECTED:
      return selected != SELECTED_EDEFAULT;
    case ArmDriverLibServicePackage.TDL_VECTOR_CTX_MITEM__ENABLED:
      return enabled != ENABLED_EDEFAULT;
    }
    return super.eIsSet(featureID);
  }

  /**
   * @generated
   */
  @Override
  public String toString() {
    if (eIsProxy()) return super.toString();

    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (selected: ");
    result.append(selected);
    result.append(", enabled: ");
    result.append(enabled);
    result.append(')');
    return result.toString();
  }

} //TdlVectorCtxMItemImpl
