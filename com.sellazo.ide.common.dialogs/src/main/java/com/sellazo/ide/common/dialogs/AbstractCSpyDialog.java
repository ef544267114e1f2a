/*
 * Holds a property tree, wrapped in a PropertyTreeHolder, plus an id, and gives subclasses string
 * and integer reads of its properties. setProperties must run before getProperties or either
 * property read, because the holder stays null until then. The remaining hooks do nothing or
 * return null or false until a subclass overrides them.
 */
package com.sellazo.ide.common.dialogs;

import com.sellazo.ide.common.dialogservice.ICSpyDialog;
import com.sellazo.ide.common.dialogservice.ITestableDialog;
import com.sellazo.ide.debugger.cdp.propertytree.PropertyTreeHolder;
import com.sellazo.ide.debugger.cdp.proto.CDP;

public abstract class AbstractCSpyDialog implements ICSpyDialog {

  private PropertyTreeHolder helper;
  private String id;

  /**
   * Each call builds a new holder, so the tree from any earlier call is no longer reachable.
   */
  public void setProperties(CDP.PropertyTree bag) {
    helper = new PropertyTreeHolder(bag);
  }

  public CDP.PropertyTree getProperties() {
    return helper.getPropertyTree();
  }

  protected PropertyTreeHolder getPropertyTreeHelper() {
    return helper;
  }

  public void postReply() {
    //Intentionally left blank for subclass to override.
  }

  public ICSpyDialog.Result updateProperties(CDP.PropertyTree bag) {
    return null;
  }

  public void setId(String id) {
    this.id = id;    
  }

  public String getId() {
    return id;
  }

  protected String getStringProperty(String propcode) {
    return helper.getStringProperty(propcode);
  }

  protected int getIntegerProperty(String propcode) {
    return helper.getIntegerProperty(propcode);
  }

  public boolean isTransient() {
    return false;
  }

  public ITestableDialog getTestableDialog() {
    return null;
  }
}
