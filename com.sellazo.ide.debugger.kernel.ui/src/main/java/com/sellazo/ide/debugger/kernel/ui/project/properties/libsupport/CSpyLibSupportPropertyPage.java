/*
 * Builds a project property page that lets the user set how the standard input, output and error
 * streams are redirected to files, plus a console message option. All settings live in one model
 * object, taken once from a CSpyLibSupportProperties helper. JFace data binding keeps that object
 * in sync with the checkboxes and text fields, and it also enables or disables the file controls
 * from the redirect flags. The browse buttons write chosen paths into the model rather than into
 * the widgets. Apply and OK hand the model back to the helper to be saved against the project.
 */
package com.sellazo.ide.debugger.kernel.ui.project.properties.libsupport;

import com.sellazo.ide.debugger.kernel.ui.emf.kernel.KernelPackage;
import com.sellazo.ide.debugger.kernel.ui.emf.kernel.LibSupportProperties;

import org.apache.log4j.Logger;
import org.eclipse.core.databinding.DataBindingContext;
import org.eclipse.core.databinding.observable.value.IObservableValue;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.databinding.EMFObservables;
import org.eclipse.jface.databinding.swt.SWTObservables;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchPropertyPage;
import org.eclipse.ui.dialogs.PropertyPage;

/**
 * Assumes the page's element is an IProject; every project lookup goes through getProject, which
 * casts getElement.
 */
public class CSpyLibSupportPropertyPage extends PropertyPage implements IWorkbenchPropertyPage {
  private static final Logger logger = Logger.getLogger(CSpyLibSupportPropertyPage.class);
  private DataBindingContext m_bindingContext;
  private Text textStdoutFile;
  private Text textStderrFile;
  private Text textStdinFile;
  /**
   * Created once in the constructor and never replaced, so the bindings, browse handlers, load,
   * save and loadDefaults all act on this same instance.
   */
  private final LibSupportProperties data;
  private Button btnRedirectStdout;
  private Button btnRedirectStderr;
  private Button btnRedirectStderrToStdout;
  private Button btnRedirectStdin;
  private Button btnBrowseStdoutFile;
  private Button btnBrowseStderrFile;
  private Button btnBrowseStdinFile;
  private Button btnEchoStdinToLog;
  private Button btnTargetTerminated;
  /**
   * Owns the model returned as data and does the loading and saving for the project.
   */
  private final CSpyLibSupportProperties props;
    
    /**
     * Create the property page.
     */
    public CSpyLibSupportPropertyPage() {
      logger.debug("Created property page.");
      props = new CSpyLibSupportProperties();
      // Fetched before any widgets exist, because createContents binds the widgets directly to
      // this object.
      data = props.getProperties();
    }

    
    
    private IProject getProject() {
      // The cast throws ClassCastException if the page is ever opened on an element that is not a
      // project.
      return (IProject)getElement();
    }
    
    /**
     * Turns a path chosen in a file dialog into the form stored in the model: relative to the
     * project directory when the path lies inside it, otherwise unchanged. For example, with the
     * project at /work/proj, /work/proj/out/log.txt becomes out/log.txt (with OS separators),
     * while /tmp/log.txt stays absolute.
     */
    private String makeProjectRelativePath(String s){
      IPath path = new Path(s);
      IPath projectLocation = getProject().getLocation();
      // isPrefixOf compares path segments, so a sibling folder such as /work/project2 does not
      // count as being inside /work/proj.
      if(projectLocation.isPrefixOf(path)){
        return path.makeRelativeTo(projectLocation).toOSString();
      }else{
        return path.toOSString();
      }
    }

    @Override
    protected Control createContents(Composite parent) {
        Composite composite = new Composite(parent, SWT.NONE);
        composite.setLayout(new GridLayout(1, false));
        
        Group grpRedirectedIo = new Group(composite, SWT.NONE);
        grpRedirectedIo.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        grpRedirectedIo.setText("Redirected I/O");
        // Two columns. Each checkbox takes one cell, and an empty Label fills the second, so the
        // next text field and its Browse button start a fresh row together.
        grpRedirectedIo.setLayout(new GridLayout(2, false));
        
        btnRedirectStdout = new Button(grpRedirectedIo, SWT.CHECK);
        btnRedirectStdout.setToolTipText("Write all standard output to the file specified, as well as to the console.");
        btnRedirectStdout.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
        btnRedirectStdout.setText("Redirect standard output to file");
        
        // Placeholder that pads the checkbox row to two cells; removing it would shift every later
        // widget by one column.
        new Label(grpRedirectedIo, SWT.NONE);
        
        textStdoutFile = new Text(grpRedirectedIo, SWT.BORDER);
        textStdoutFile.setToolTipText("The name of the file to where the standard output stream should be redirected. If the filename is not absolute, it is interpreted as relative to the project directory.");
        textStdoutFile.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        // bindValue copies the model value into the widget when the binding is created, so this
        // text is only seen until initDataBindings runs.
        textStdoutFile.setText("stdout.txt");
        
        btnBrowseStdoutFile = new Button(grpRedirectedIo, SWT.NONE);
        btnBrowseStdoutFile.addSelectionListener(new SelectionAdapter() {
          @Override
          public void widgetSelected(SelectionEvent e) {
            // Uses a SAVE dialog so the user can name an output file that does not exist yet.
            FileDialog dialog = new FileDialog(parent.getShell(), SWT.SAVE);
            // Starts the dialog at the file already in the model, which may be a project-relative
            // name.
            dialog.setFileName(data.getStdoutFile());
            dialog.setFilterPath(getProject().getLocation().toOSString());
            String filename = dialog.open();
            // open returns null when the user cancels, and in that case the model is left as it
            // was.
            if(filename != null){
              // Writes into the model, not the text field; the Modify binding then shows the new
              // value in textStdoutFile.
              data.setStdoutFile(makeProjectRelativePath(filename));
            }
          }
        });
        btnBrowseStdoutFile.setText("Browse...");
        
        btnRedirectStderr = new Button(grpRedirectedIo, SWT.CHECK);
        btnRedirectStderr.setToolTipText("Write all standard error to the specified file, as well as to the console.");
        btnRedirectStderr.setText("Redirect standard error to file");
        
        new Label(grpRedirectedIo, SWT.NONE);
        
        textStderrFile = new Text(grpRedirectedIo, SWT.BORDER);
        textStderrFile.setToolTipText("The name of the file to where the standard error stream should be redirected. If the filename is not absolute, it is interpreted as relative to the project directory.");
        textStderrFile.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        textStderrFile.setText("stderr.txt");

        btnBrowseStderrFile = new Button(grpRedirectedIo, SWT.NONE);
        btnBrowseStderrFile.setText("Browse...");
        // Same flow as the stdout Browse button, but for the stderr file feature.
        btnBrowseStderrFile.addSelectionListener(new SelectionAdapter() {
          @Override
          public void widgetSelected(SelectionEvent e) {
            FileDialog dialog = new FileDialog(parent.getShell(), SWT.SAVE);
            dialog.setFileName(data.getStderrFile());
            dialog.setFilterPath(getProject().getLocation().toOSString());
            String filename = dialog.open();
            if(filename != null){
              data.setStderrFile(makeProjectRelativePath(filename));
            }
          }
        });
        
        // Its enabled state is tied to the stdout redirect flag in initDataBindings, not to the
        // stderr flag.
        btnRedirectStderrToStdout = new Button(grpRedirectedIo, SWT.CHECK);
        btnRedirectStderrToStdout.setToolTipText("Redirect the standard error stream to the standard output stream");
        btnRedirectStderrToStdout.setText("Redirect stderr to stdout");
        
        new Label(grpRedirectedIo, SWT.NONE);
        
        btnRedirectStdin = new Button(grpRedirectedIo, SWT.CHECK);
        btnRedirectStdin.setToolTipText("Read standard input from the specified file, instead of from the console.");
        btnRedirectStdin.setText("Read standard input from file");
        
        new Label(grpRedirectedIo, SWT.NONE);
        textStdinFile = new Text(grpRedirectedIo, SWT.BORDER);
        textStdinFile.setToolTipText("The name of the file from which the standard input stream is read. If the filename is not absolute, it is interpreted as relative to the project directory.");
        textStdinFile.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        textStdinFile.setText("stdin.txt");
        
        btnBrowseStdinFile = new Button(grpRedirectedIo, SWT.NONE);
        btnBrowseStdinFile.setText("Browse...");
        btnBrowseStdinFile.addSelectionListener(new SelectionAdapter() {
          @Override
          public void widgetSelected(SelectionEvent e) {
            // An OPEN dialog here, unlike the output streams, because the input file is meant to
            // be read.
            FileDialog dialog = new FileDialog(parent.getShell(), SWT.OPEN);
            dialog.setFileName(data.getStdinFile());
            dialog.setFilterPath(getProject().getLocation().toOSString());
            String filename = dialog.open();
            if(filename != null){
              // As with the other Browse buttons, the path reaches textStdinFile through the
              // binding.
              data.setStdinFile(makeProjectRelativePath(filename));
            }
          }
        });
        
        btnEchoStdinToLog = new Button(grpRedirectedIo, SWT.CHECK);
        btnEchoStdinToLog.setToolTipText("Echo characters read on stdin to stdout.");
        btnEchoStdinToLog.setText("Echo stdin in log file");
        
        new Label(grpRedirectedIo, SWT.NONE);

        Group grpAdditionMessages = new Group(composite, SWT.NONE);
        grpAdditionMessages.setText("Terminal I/O messages");
        // Does not grab extra horizontal space, unlike the redirected I/O group above, so it is
        // only as wide as its checkbox.
        grpAdditionMessages.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
        grpAdditionMessages.setLayout(new GridLayout(1, false));
        
        btnTargetTerminated = new Button(grpAdditionMessages, SWT.CHECK);
        btnTargetTerminated.setToolTipText("Show a message in the console when the target has terminated.");
        btnTargetTerminated.setText("Target terminated");

        // Bindings must be created after every bound widget exists; a widget that is still null
        // here would make the observe call fail.
        m_bindingContext = initDataBindings();
        // Runs after binding, so any values load writes into the shared model reach the widgets
        // through the bindings.
        props.load(getProject());
        
        return composite;
    }

    

    
    @Override
    protected void performApply() {
      props.save(getProject());
    }
    @Override
    public boolean performCancel() {
      return true;
    }
  
    @Override
    protected void performDefaults() {
      props.loadDefaults();
    }
    
    @Override
    public boolean performOk() {
      props.save(getProject());
      return true;
    }
    
    
    
    protected void dummy(){
    }
    
    /**
     * Creates two kinds of binding, all with default update strategies. The first kind is two-way,
     * linking a widget's selection or text to a model feature. The second kind links a widget's
     * enabled state to a redirect flag, so a control is usable only while its flag is true.
     * Several of these reuse the same model observable, which is why each one is created once and
     * shared.
     */
    protected DataBindingContext initDataBindings() {
      DataBindingContext bindingContext = new DataBindingContext();
      IObservableValue btnRedirectStdoutObserveSelectionObserveWidget = SWTObservables.observeSelection(btnRedirectStdout);
      IObservableValue dataRedirectStdoutObserveValue = EMFObservables.observeValue(data, KernelPackage.Literals.LIB_SUPPORT_PROPERTIES__REDIRECT_STDOUT);
      // Passing null strategies means updates flow both ways, and the model value is pushed into
      // the widget when the binding is made.
      bindingContext.bindValue(btnRedirectStdoutObserveSelectionObserveWidget, dataRedirectStdoutObserveValue, null, null);
      IObservableValue btnRedirectStderrObserveSelectionObserveWidget = SWTObservables.observeSelection(btnRedirectStderr);
      IObservableValue dataRedirectStderrObserveValue = EMFObservables.observeValue(data, KernelPackage.Literals.LIB_SUPPORT_PROPERTIES__REDIRECT_STDERR);
      bindingContext.bindValue(btnRedirectStderrObserveSelectionObserveWidget, dataRedirectStderrObserveValue, null, null);
      IObservableValue btnRedirectStdinObserveSelectionObserveWidget = SWTObservables.observeSelection(btnRedirectStdin);
      IObservableValue dataRedirectStdinObserveValue = EMFObservables.observeValue(data, KernelPackage.Literals.LIB_SUPPORT_PROPERTIES__REDIRECT_STDIN);
      bindingContext.bindValue(btnRedirectStdinObserveSelectionObserveWidget, dataRedirectStdinObserveValue, null, null);
      // SWT.Modify updates the model on every keystroke, so a path typed and left unsaved is
      // already in the model when Apply reads it.
      IObservableValue textStdoutFileObserveTextObserveWidget = SWTObservables.observeText(textStdoutFile, SWT.Modify);
      IObservableValue dataStdoutFileObserveValue = EMFObservables.observeValue(data, KernelPackage.Literals.LIB_SUPPORT_PROPERTIES__STDOUT_FILE);
      bindingContext.bindValue(textStdoutFileObserveTextObserveWidget, dataStdoutFileObserveValue, null, null);
      IObservableValue textStderrFileObserveTextObserveWidget = SWTObservables.observeText(textStderrFile, SWT.Modify);
      IObservableValue dataStderrFileObserveValue = EMFObservables.observeValue(data, KernelPackage.Literals.LIB_SUPPORT_PROPERTIES__STDERR_FILE);
      bindingContext.bindValue(textStderrFileObserveTextObserveWidget, dataStderrFileObserveValue, null, null);
      IObservableValue textStdinFileObserveTextObserveWidget = SWTObservables.observeText(textStdinFile, SWT.Modify);
      IObservableValue dataStdinFileObserveValue = EMFObservables.observeValue(data, KernelPackage.Literals.LIB_SUPPORT_PROPERTIES__STDIN_FILE);
      bindingContext.bindValue(textStdinFileObserveTextObserveWidget, dataStdinFileObserveValue, null, null);
      IObservableValue btnRedirectStderrToStdoutObserveSelectionObserveWidget = SWTObservables.observeSelection(btnRedirectStderrToStdout);
      IObservableValue dataRedirectStderrToStdoutObserveValue = EMFObservables.observeValue(data, KernelPackage.Literals.LIB_SUPPORT_PROPERTIES__REDIRECT_STDERR_TO_STDOUT);
      bindingContext.bindValue(btnRedirectStderrToStdoutObserveSelectionObserveWidget, dataRedirectStderrToStdoutObserveValue, null, null);
      // Reuses the stdout flag observable rather than creating a new one; toggling the stdout
      // checkbox flips the flag, which then enables or disables the Browse button.
      IObservableValue btnBrowseStdoutFileObserveEnabledObserveWidget = SWTObservables.observeEnabled(btnBrowseStdoutFile);
      bindingContext.bindValue(btnBrowseStdoutFileObserveEnabledObserveWidget, dataRedirectStdoutObserveValue, null, null);
      IObservableValue btnBrowseStderrFileObserveEnabledObserveWidget = SWTObservables.observeEnabled(btnBrowseStderrFile);
      bindingContext.bindValue(btnBrowseStderrFileObserveEnabledObserveWidget, dataRedirectStderrObserveValue, null, null);
      IObservableValue btnBrowseStdinFileObserveEnabledObserveWidget = SWTObservables.observeEnabled(btnBrowseStdinFile);
      bindingContext.bindValue(btnBrowseStdinFileObserveEnabledObserveWidget, dataRedirectStdinObserveValue, null, null);
      IObservableValue btnEchoStdinToLogObserveEnabledObserveWidget = SWTObservables.observeEnabled(btnEchoStdinToLog);
      bindingContext.bindValue(btnEchoStdinToLogObserveEnabledObserveWidget, dataRedirectStdoutObserveValue, null, null);
      IObservableValue textStdoutFileObserveEnabledObserveWidget = SWTObservables.observeEnabled(textStdoutFile);
      // Disabling the text field does not clear it, so a filename stays in the model while its
      // redirect is off.
      bindingContext.bindValue(textStdoutFileObserveEnabledObserveWidget, dataRedirectStdoutObserveValue, null, null);
      IObservableValue textStderrFileObserveEnabledObserveWidget = SWTObservables.observeEnabled(textStderrFile);
      bindingContext.bindValue(textStderrFileObserveEnabledObserveWidget, dataRedirectStderrObserveValue, null, null);
      IObservableValue textStdinFileObserveEnabledObserveWidget = SWTObservables.observeEnabled(textStdinFile);
      bindingContext.bindValue(textStdinFileObserveEnabledObserveWidget, dataRedirectStdinObserveValue, null, null);
      IObservableValue btnTargetTerminatedObserveSelectionObserveWidget = SWTObservables.observeSelection(btnTargetTerminated);
      IObservableValue dataShowTargetTerminatedMessageObserveValue = EMFObservables.observeValue(data, KernelPackage.Literals.LIB_SUPPORT_PROPERTIES__SHOW_TARGET_TERMINATED_MESSAGE);
      bindingContext.bindValue(btnTargetTerminatedObserveSelectionObserveWidget, dataShowTargetTerminatedMessageObserveValue, null, null);
      IObservableValue btnRedirectStderrToStdoutObserveEnabledObserveWidget = SWTObservables.observeEnabled(btnRedirectStderrToStdout);
      // When stdout redirection is off, the stderr-to-stdout checkbox is greyed out but keeps its
      // last value in the model.
      bindingContext.bindValue(btnRedirectStderrToStdoutObserveEnabledObserveWidget, dataRedirectStdoutObserveValue, null, null);
      IObservableValue btnEchoStdinToLogObserveSelectionObserveWidget = SWTObservables.observeSelection(btnEchoStdinToLog);
      IObservableValue dataEchoStdinInLogObserveValue = EMFObservables.observeValue(data, KernelPackage.Literals.LIB_SUPPORT_PROPERTIES__ECHO_STDIN_IN_LOG);
      bindingContext.bindValue(btnEchoStdinToLogObserveSelectionObserveWidget, dataEchoStdinInLogObserveValue, null, null);
      // The caller keeps this context in m_bindingContext; the bindings stay active for as long as
      // it and the widgets exist.
      return bindingContext;
    }
}
