/*
 * Shows a project property page whose widgets are bound directly to the StackOptionsData model
 * owned by a CSpyStackProperties instance, and persists that model through it. createContents
 * builds a fixed-position form, binds every widget, then loads the project's settings into the
 * model so that the bound widgets show them. Edits go straight into the model; only OK and Apply
 * write them to disk, while Cancel just closes and leaves the file as it was. While a debug
 * session for the project runs, the page shows an error over an empty form and load is skipped. A
 * validator on the byte-limit field switches the page's valid state.
 */
package com.sellazo.ide.debugger.kernel.ui.project.properties.stack;

import com.sellazo.ide.common.dialogs.validators.IntegerToStringConverter;
import com.sellazo.ide.common.dialogs.validators.StringToIntegerConverter;
import com.sellazo.ide.debugger.dsf.DSFLaunch;
import com.sellazo.ide.debugger.kernel.ui.emf.kernel.KernelPackage;
import com.sellazo.ide.debugger.kernel.ui.emf.kernel.StackOptionsData;

import org.eclipse.core.databinding.Binding;
import org.eclipse.core.databinding.DataBindingContext;
import org.eclipse.core.databinding.UpdateValueStrategy;
import org.eclipse.core.databinding.observable.value.IObservableValue;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.emf.databinding.EMFObservables;
import org.eclipse.jface.databinding.swt.SWTObservables;
import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.jface.fieldassist.FieldDecoration;
import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchPropertyPage;
import org.eclipse.ui.dialogs.PropertyPage;

/**
 * User interface for stack settings. It can be used to modify the project's stack
 * settings.
 */
public class CSpyStackPropertyPage extends PropertyPage implements IWorkbenchPropertyPage
{

  /**
   * The binding of the text field for limiting the size of the stack graph, used to
   * check its validation status
   */
  private Binding                                                      bindingLimitStackDisplayBytes;

  /**
   * Symbol text, two-way bound to the model's SP-not-valid-until symbol; it has no validator and
   * no enabled-state binding.
   */
  private Text                                                         textNotValidUntil;

  /**
   * Byte-limit text; it is the only widget with a converter and a validator, and its enabled state
   * follows the limit checkbox.
   */
  private Text                                                         textLimitStackDisplayBytes;

  /**
   * Graph checkbox; its model value also drives the enabled state of the threshold spinner, its
   * label and the threshold-warning checkbox.
   */
  private Button                                                       btnEnableGraph;

  /**
   * Percentage spinner bound to the usage threshold, enabled only while the graph flag is set; no
   * range is set, so SWT's default 0 to 100 applies.
   */
  private Spinner                                                      threshold;

  /** The lbl threshold label. */
  private Label                                                        lblThresholdLabel;

  /**
   * Its selection is bound to the threshold-warning flag and its enabled state to the graph flag,
   * through two separate bindings.
   */
  private Button                                                       btnWarnIfThresholdExceeded;

  /**
   * Bound to the out-of-bounds warning flag, which CSpyStackProperties stores under the
   * SpWarningsEnabled key.
   */
  private Button                                                       btnWarnIfOutOfBounds;

  /**
   * Bound to the SP-not-valid-until flag; unlike the limit checkbox it does not disable its text
   * field.
   */
  private Button                                                       btnNotValidUntil;

  /**
   * Its model value enables the byte-limit text and its bytes label.
   */
  private Button                                                       btnLimitStackDisplay;

  /** The lbl limit bytes label. */
  private Label                                                        lblLimitBytesLabel;

  /** The props. */
  private final CSpyStackProperties                                    props = new CSpyStackProperties();

  /** The data. */
  private final StackOptionsData data  = props.getData();
  /**
   * Bound to the log-only flag; no other widget depends on it.
   */
  private Button                                                       btnLogOnly;

  /** Decoration for the limit size text field. */
  private ControlDecoration                                            decLimitBytes;

  /**
   * The element is cast without a check, so the page works only where it is contributed for
   * project elements; any other element throws ClassCastException.
   */
  private IProject getProject ()
  {
    return (IProject)getElement();
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * org.eclipse.jface.preference.PreferencePage#createContents(org.eclipse.swt.widgets
   * .Composite)
   */
  @Override
  protected Control createContents ( final Composite parent )
  {

    final Composite composite = new Composite( parent, SWT.NONE );
    // With no layout, every widget below is placed by setBounds in pixels, so moving or adding a
    // control means adjusting these rectangles by hand.
    composite.setLayout( null );

    // Checked before any widget exists: the early return leaves all widget fields null and props
    // unloaded, so a later OK or Apply reaches save with no contents and writes nothing.
    if ( isDebugSessionActive() )
    {
      setErrorMessage( "Stack settings cannot be modified while a session is running." );
      return composite;
    }

    btnEnableGraph = new Button( composite, SWT.CHECK );
    btnEnableGraph.setBounds( 10, 10, 360, 22 );
    btnEnableGraph.setText( "Enable graphical stack display and stack usage tracking" );

    threshold = new Spinner( composite, SWT.BORDER );
    threshold.setBounds( 30, 34, 49, 25 );

    lblThresholdLabel = new Label( composite, SWT.NONE );
    lblThresholdLabel.setBounds( 85, 38, 256, 15 );
    lblThresholdLabel.setText( "% stack usage threshold" );

    btnWarnIfThresholdExceeded = new Button( composite, SWT.CHECK );
    btnWarnIfThresholdExceeded.setBounds( 30, 69, 340, 22 );
    btnWarnIfThresholdExceeded.setText( "Warn when exceeding stack threshold" );

    btnWarnIfOutOfBounds = new Button( composite, SWT.CHECK );
    btnWarnIfOutOfBounds.setBounds( 10, 97, 360, 22 );
    btnWarnIfOutOfBounds.setText( "Warn when stack pointer is out of bounds" );

    btnNotValidUntil = new Button( composite, SWT.CHECK );
    btnNotValidUntil.setBounds( 10, 125, 360, 22 );
    btnNotValidUntil.setText( "Stack pointer(s) not valid until program reaches:" );

    textNotValidUntil = new Text( composite, SWT.BORDER );
    textNotValidUntil.setBounds( 30, 153, 147, 25 );

    btnLimitStackDisplay = new Button( composite, SWT.CHECK );
    btnLimitStackDisplay.setBounds( 10, 212, 164, 22 );
    btnLimitStackDisplay.setText( "Limit stack display to" );

    textLimitStackDisplayBytes = new Text( composite, SWT.BORDER );
    textLimitStackDisplayBytes.setBounds( 190, 209, 75, 25 );

    // LimitBytesValidator shows this error marker when validation fails and hides it when
    // validation passes; it sits at the top left of the text field.
    decLimitBytes = new ControlDecoration( textLimitStackDisplayBytes,
                                           SWT.TOP | SWT.LEFT );
    decLimitBytes.setDescriptionText( "Please enter the number of bytes" );

    final FieldDecoration fieldDecoration = FieldDecorationRegistry
        .getDefault().getFieldDecoration( FieldDecorationRegistry.DEC_ERROR );
    decLimitBytes.setImage( fieldDecoration.getImage() );

    lblLimitBytesLabel = new Label( composite, SWT.NONE );
    lblLimitBytesLabel.setBounds( 269, 215, 57, 15 );
    lblLimitBytesLabel.setText( "bytes" );

    btnLogOnly = new Button( composite, SWT.CHECK );
    btnLogOnly.setToolTipText( "Only log warnings, do not show alert" );
    btnLogOnly.setBounds( 10, 184, 360, 22 );
    btnLogOnly.setText( "Log only" );

    // Bindings are created before load, so the values load puts into the model are pushed into the
    // widgets through them.
    initDataBindings();

    // Watch if the limit bytes have a valid value,
    // if it does, ok and apply should be activated
    textLimitStackDisplayBytes.addModifyListener( new ModifyListener() {

      @Override
      public void modifyText ( final ModifyEvent e )
      {
        // The listener is added after initDataBindings because this field is set there; a non-OK
        // severity, for example after typing 12a, disables OK and Apply until the text is valid
        // again.
        final Status status = (Status)bindingLimitStackDisplayBytes
            .getValidationStatus().getValue();
        setValid( status.getSeverity() == IStatus.OK );
      }
    } );

    // Loaded last: the model is already bound, so the values read from the file replace the
    // model's initial values on screen too.
    props.load( getProject() );
    return composite;
  }

  /**
   * Checks if is debug session active.
   * 
   * @return true, if is debug session active
   */
  private boolean isDebugSessionActive ()
  {
    // Scans every launch the debug plugin knows; only DSF launches are examined, and one matching
    // launch is enough to return true.
    for ( final ILaunch launch : DebugPlugin.getDefault().getLaunchManager()
        .getLaunches() )
    {
      if ( launch instanceof DSFLaunch )
      {
        final DSFLaunch dsfLaunch = (DSFLaunch)launch;
        final IPath debuggedExecutable = dsfLaunch.getExecutable();
        // Example: a project at /ws/demo and an executable at /ws/demo/Debug/demo.out give true,
        // while a launch still initializing or already shut down is ignored.
        if ( dsfLaunch.isInitialized() && !dsfLaunch.isShutdown()
            && getProject().getLocation().isPrefixOf( debuggedExecutable ) )
        {
          return true;
        }
      }
    }
    return false;
  }

  /*
   * (non-Javadoc)
   * 
   * @see org.eclipse.ui.dialogs.PropertyPage#performApply()
   */
  @Override
  protected void performApply ()
  {
    // Writes the current model, which already holds every edit made through the bindings, and
    // keeps the page open.
    props.save( getProject() );
  }

  @Override
  public boolean performCancel ()
  {
    // Returns true without restoring anything: the model may keep edits, but nothing was saved, so
    // the file keeps its last written values.
    return true;
  }

  /*
   * (non-Javadoc)
   * 
   * @see org.eclipse.jface.dialogs.DialogPage#performDefaults()
   */
  @Override
  protected void performDefaults ()
  {
    // Defaults go into the model and reach the widgets through the bindings; they are written to
    // disk only by a later Apply or OK.
    props.loadDefaults();
  }

  @Override
  public boolean performOk ()
  {
    // Same save as Apply; returning true lets the dialog close even when the write fails, because
    // save only logs its errors.
    props.save( getProject() );
    return true;
  }

  protected void dummy ()
  {
  }

  /**
   * Inits the data bindings.
   * 
   * @return the data binding context
   */
  protected DataBindingContext initDataBindings ()
  {
    // createContents ignores the returned context; each bindValue with null strategies updates in
    // both directions with default conversion.
    final DataBindingContext bindingContext = new DataBindingContext();
    final IObservableValue btnEnableGraphObserveSelectionObserveWidget = SWTObservables
        .observeSelection( btnEnableGraph );
    final IObservableValue dataEnableGraphObserveValue = EMFObservables
        .observeValue( data, KernelPackage.Literals.STACK_OPTIONS_DATA__ENABLE_GRAPH );
    bindingContext.bindValue( btnEnableGraphObserveSelectionObserveWidget,
                              dataEnableGraphObserveValue,
                              null,
                              null );
    final IObservableValue thresholdObserveSelectionObserveWidget = SWTObservables
        .observeSelection( threshold );
    final IObservableValue dataUsageThresholdObserveValue = EMFObservables
        .observeValue( data, KernelPackage.Literals.STACK_OPTIONS_DATA__USAGE_THRESHOLD );
    bindingContext.bindValue( thresholdObserveSelectionObserveWidget,
                              dataUsageThresholdObserveValue,
                              null,
                              null );
    final IObservableValue thresholdObserveEnabledObserveWidget = SWTObservables
        .observeEnabled( threshold );
    // Enabled-state bindings reuse dataEnableGraphObserveValue, so toggling the graph checkbox
    // enables or disables the spinner, its label and the threshold-warning checkbox at once.
    bindingContext.bindValue( thresholdObserveEnabledObserveWidget,
                              dataEnableGraphObserveValue,
                              null,
                              null );
    final IObservableValue lblThresholdLabelObserveEnabledObserveWidget = SWTObservables
        .observeEnabled( lblThresholdLabel );
    bindingContext.bindValue( lblThresholdLabelObserveEnabledObserveWidget,
                              dataEnableGraphObserveValue,
                              null,
                              null );
    final IObservableValue btnWarnIfThresholdExceededObserveEnabledObserveWidget = SWTObservables
        .observeEnabled( btnWarnIfThresholdExceeded );
    bindingContext.bindValue( btnWarnIfThresholdExceededObserveEnabledObserveWidget,
                              dataEnableGraphObserveValue,
                              null,
                              null );
    final IObservableValue btnWarnIfOutOfBoundsObserveSelectionObserveWidget = SWTObservables
        .observeSelection( btnWarnIfOutOfBounds );
    final IObservableValue dataWarnOutOfBoundsObserveValue = EMFObservables
        .observeValue( data, KernelPackage.Literals.STACK_OPTIONS_DATA__WARN_OUT_OF_BOUNDS );
    bindingContext.bindValue( btnWarnIfOutOfBoundsObserveSelectionObserveWidget,
                              dataWarnOutOfBoundsObserveValue,
                              null,
                              null );
    final IObservableValue btnNotValidUntilObserveSelectionObserveWidget = SWTObservables
        .observeSelection( btnNotValidUntil );
    final IObservableValue dataSPNotValidUntilObserveValue = EMFObservables
        .observeValue( data, KernelPackage.Literals.STACK_OPTIONS_DATA__SP_NOT_VALID_UNTIL );
    bindingContext.bindValue( btnNotValidUntilObserveSelectionObserveWidget,
                              dataSPNotValidUntilObserveValue,
                              null,
                              null );
    final IObservableValue textNotValidUntilObserveTextObserveWidget = SWTObservables
        .observeText( textNotValidUntil, SWT.Modify );
    final IObservableValue dataSPNotValidUntilSymbolObserveValue = EMFObservables
        .observeValue( data,
                       KernelPackage.Literals.STACK_OPTIONS_DATA__SP_NOT_VALID_UNTIL_SYMBOL );
    bindingContext.bindValue( textNotValidUntilObserveTextObserveWidget,
                              dataSPNotValidUntilSymbolObserveValue,
                              null,
                              null );
    final IObservableValue btnLimitStackDisplayObserveSelectionObserveWidget = SWTObservables
        .observeSelection( btnLimitStackDisplay );
    final IObservableValue dataLimitStackDisplayObserveValue = EMFObservables
        .observeValue( data,
                       KernelPackage.Literals.STACK_OPTIONS_DATA__LIMIT_STACK_DISPLAY );
    bindingContext.bindValue( btnLimitStackDisplayObserveSelectionObserveWidget,
                              dataLimitStackDisplayObserveValue,
                              null,
                              null );

    final IObservableValue textLimitStackDisplayBytesObserveTextObserveWidget = SWTObservables
        .observeText( textLimitStackDisplayBytes, SWT.Modify );

    final IObservableValue dataLimitStackDisplayBytesObserveValue = EMFObservables
        .observeValue( data,
                       KernelPackage.Literals.STACK_OPTIONS_DATA__LIMIT_STACK_DISPLAY_BYTES );

    // Validate that the text is an integer
    final UpdateValueStrategy parseStrategy = new UpdateValueStrategy();
    parseStrategy.setConverter( new StringToIntegerConverter() );
    // The after-get validator checks the raw text before conversion: it accepts what
    // Integer.decode accepts, such as 64 or 0x40, and rejects anything else, an empty field
    // included, with an error status.
    parseStrategy.setAfterGetValidator( new LimitBytesValidator( decLimitBytes ) );

    final UpdateValueStrategy formatStrategy = new UpdateValueStrategy();
    // Model-to-widget updates only format the integer back into text; no validator is set for that
    // direction.
    formatStrategy.setConverter( new IntegerToStringConverter() );

    // Kept in a field because the modify listener in createContents reads this binding's
    // validation status.
    bindingLimitStackDisplayBytes = bindingContext.bindValue( textLimitStackDisplayBytesObserveTextObserveWidget,
                                    dataLimitStackDisplayBytesObserveValue,
                                    parseStrategy,
                                    formatStrategy );

    final IObservableValue textLimitStackDisplayBytesObserveEnabledObserveWidget = SWTObservables
        .observeEnabled( textLimitStackDisplayBytes );
    // The text and its label follow the same model observable as the limit checkbox, so unchecking
    // it disables both.
    bindingContext.bindValue( textLimitStackDisplayBytesObserveEnabledObserveWidget,
                              dataLimitStackDisplayObserveValue,
                              null,
                              null );
    final IObservableValue lblLimitBytesLabelObserveEnabledObserveWidget = SWTObservables
        .observeEnabled( lblLimitBytesLabel );
    bindingContext.bindValue( lblLimitBytesLabelObserveEnabledObserveWidget,
                              dataLimitStackDisplayObserveValue,
                              null,
                              null );
    final IObservableValue btnLogOnlyObserveSelectionObserveWidget = SWTObservables
        .observeSelection( btnLogOnly );
    final IObservableValue dataLogOnlyObserveValue = EMFObservables
        .observeValue( data, KernelPackage.Literals.STACK_OPTIONS_DATA__LOG_ONLY );
    bindingContext.bindValue( btnLogOnlyObserveSelectionObserveWidget,
                              dataLogOnlyObserveValue,
                              null,
                              null );
    // This selection binding is separate from the enabled-state binding above: one carries the
    // flag's value, the other its dependency on the graph flag.
    final IObservableValue btnWarnIfThresholdExceededObserveSelectionObserveWidget = SWTObservables
        .observeSelection( btnWarnIfThresholdExceeded );
    final IObservableValue dataWarnThresholdExceededObserveValue = EMFObservables
        .observeValue( data,
                       KernelPackage.Literals.STACK_OPTIONS_DATA__WARN_THRESHOLD_EXCEEDED );
    bindingContext
        .bindValue( btnWarnIfThresholdExceededObserveSelectionObserveWidget,
                    dataWarnThresholdExceededObserveValue,
                    null,
                    null );
    return bindingContext;
  }
}
