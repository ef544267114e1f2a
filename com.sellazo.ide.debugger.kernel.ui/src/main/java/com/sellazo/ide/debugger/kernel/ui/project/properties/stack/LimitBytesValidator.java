package com.sellazo.ide.debugger.kernel.ui.project.properties.stack;

import org.eclipse.core.databinding.validation.IValidator;
import org.eclipse.core.databinding.validation.ValidationStatus;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.fieldassist.ControlDecoration;

/**
 * Validates that the limit bytes field is valid value.
 */
public class LimitBytesValidator implements IValidator
{

  /** Optional decorator to show error messages */
  private final ControlDecoration dec;

  public LimitBytesValidator ( final ControlDecoration decLimitBytes )
  {
    dec = decLimitBytes;
  }

  public LimitBytesValidator ()
  {
    dec = null;
  }

  @Override
  public IStatus validate ( final Object value )
  {
    // Any value that is not a String fails validation.
    if ( value instanceof String )
    {
      final String strValue = (String)value;
      try
      {
        // Convert integers that may start with 0x to integers
        Integer.decode( strValue );
        if ( dec != null )
        {
          dec.hide();
        }
        return Status.OK_STATUS;
      }
      catch ( final NumberFormatException e )
      {
        // just continue to finish
      }
    }
    // The decoration is optional. Without one, only the returned status reports the error.
    if ( dec != null )
    {
      dec.show();
    }
    return ValidationStatus.error( "Please enter an integer" );
  }
}
