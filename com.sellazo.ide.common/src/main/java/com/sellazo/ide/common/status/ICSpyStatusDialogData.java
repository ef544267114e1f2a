/*
 * Describes a dialog through its title, text and ordered list of buttons, each pairing a label
 * with a Runnable action.
 */
package com.sellazo.ide.common.status;

import java.util.List;

public interface ICSpyStatusDialogData {
  
  String getTitle();
  String getText();
  List<ButtonData> getButtons();

  /**
   * Both fields are final, set once in the constructor.
   */
  public static final class ButtonData {
    public final String label;
    public final Runnable action;

    public ButtonData(final String label, final Runnable action)
    {
      this.label = label;
      this.action = action;
    }
  }
}
