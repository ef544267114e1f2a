/*
 * Keeps a project's stack display and warning options in one StackOptionsData model and moves them
 * to and from an INI-style file at settings/<project name>.dni inside the project. load must run
 * before save: it finds the file, parses it (or starts with empty contents when the file is
 * absent) and copies nine Stack-section keys into the model. save copies the same nine model
 * values back into the parsed contents and rewrites the file, and does nothing if load never
 * produced contents. loadDefaults changes only the model, so defaults reach disk only on a later
 * save. Both file operations run as workspace runnables scheduled on the project.
 */
package com.sellazo.ide.debugger.kernel.ui.project.properties.stack;

import com.sellazo.ide.common.LogUtils;
import com.sellazo.ide.debugger.kernel.ui.emf.kernel.KernelFactory;
import com.sellazo.ide.debugger.kernel.ui.emf.kernel.StackOptionsData;
import com.sellazo.ide.utils.INIFileContents;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRunnable;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;

/**
 * The Class CSpyStackProperties handles all project options belonging to the
 * stack presentation.
 */
public class CSpyStackProperties
{
  /** The actual settings for the project. */
  private final StackOptionsData         data = KernelFactory.eINSTANCE
                                                  .createStackOptionsData();

  /** Settings contents. */
  private INIFileContents                contents;

  /** The location of the settings. */
  private File                           settingsFile;

  /**
   * All keys live in this one INI section; load and save must pair each key with the same model
   * attribute, or saved values come back in the wrong setting.
   */
  private static final String            STACK_SECTION      = "Stack";

  private static final String            FILL_ENABLED       = "FillEnabled";
  private static final String            WARNING_THRESHOLD  = "WarningThreshold";
  private static final String            LOG_ONLY           = "WarnLogOnly";
  private static final String            LIMIT_SIZE         = "LimitSize";
  private static final String            BYTE_LIMIT         = "ByteLimit";
  private static final String            TRIGGER_NAME       = "TriggerName";
  /**
   * This key holds the threshold-exceeded warning flag and WARN_SP holds the out-of-bounds flag,
   * so the key names do not follow the model attribute names they map to.
   */
  private static final String            WARN_OVER          = "OverflowWarningsEnabled";
  private static final String            WARN_SP            = "SpWarningsEnabled";
  private static final String            USE_TRIGGER        = "UseTrigger";

  /**
   * Instantiates a new CSPY stack properties.
   */
  public CSpyStackProperties()
  {

  }

  /**
   * Gets the data.
   * 
   * @return the data
   */
  public StackOptionsData getData()
  {
    // Returns the live model field rather than a copy, so code that binds to it sees every later
    // load or loadDefaults through this same object.
    return data;
  }

  /**
   * Load.
   * 
   * @param project
   *          the project
   */
  public void load ( final IProject project )
  {
    // The path is relative to the project, so a project named demo reads demo/settings/demo.dni;
    // getFile only builds a handle and does not require the file to exist.
    final IResource resource = project
        .getFile( String.format( "/settings/%s.dni", project.getName() ) );
    final IWorkspaceRunnable runnable = new IWorkspaceRunnable() {
      @Override
      public void run ( final IProgressMonitor monitor ) throws CoreException
      {
        // Remembered for save, which writes back to this same location; getLocation gives the file
        // system path that java.io needs.
        settingsFile = resource.getLocation().toFile();
        if ( settingsFile.exists() )
        {
          try
          {
            // If parsing throws, contents keeps its previous value, which is null on the first
            // load, so the early return below leaves the model untouched.
            contents = new INIFileContents( settingsFile );
          }
          catch ( final IOException e )
          {
            LogUtils.logError( "com.sellazo.ide.debugger.kernel.ui",
                               "Failed to load " + settingsFile,
                               e );
          }
        }
        else
        {
          // A missing file is not an error: empty contents still let save create the file later.
          contents = new INIFileContents();
        }

      }
    };

    final IWorkspace workspace = ResourcesPlugin.getWorkspace();
    try
    {
      // The runnable runs synchronously with the project as scheduling rule, so contents is
      // already set when the null check below runs; AVOID_UPDATE holds back resource change
      // notifications until the runnable ends.
      workspace.run( runnable, project, IWorkspace.AVOID_UPDATE, null );
    }
    catch ( final CoreException e )
    {
      LogUtils.logError( "com.sellazo.ide.debugger.kernel.ui",
                         "Failed to execute runnable",
                         e );
    }

    // Nothing could be loaded, so the data keeps its current values
    if ( contents == null )
    {
      return;
    }

    // Every model attribute is overwritten from the file; what a missing key reads back as is
    // decided by INIFileContents, so empty contents do not by themselves give the values of
    // loadDefaults.
    data.setEnableGraph( contents.getBooleanProperty( STACK_SECTION,
                                                      FILL_ENABLED ) );
    data.setLimitStackDisplay( contents.getBooleanProperty( STACK_SECTION,
                                                            LIMIT_SIZE ) );
    data.setLimitStackDisplayBytes( contents.getIntegerProperty( STACK_SECTION,
                                                                 BYTE_LIMIT ) );
    data.setUsageThreshold( contents.getIntegerProperty( STACK_SECTION,
                                                         WARNING_THRESHOLD ) );
    data.setLogOnly( contents.getBooleanProperty( STACK_SECTION, LOG_ONLY ) );
    data.setSPNotValidUntil( contents.getBooleanProperty( STACK_SECTION,
                                                          USE_TRIGGER ) );
    data.setSPNotValidUntilSymbol( contents.getProperty( STACK_SECTION,
                                                         TRIGGER_NAME ) );
    // The cross mapping here (WARN_SP to warnOutOfBounds, WARN_OVER to warnThresholdExceeded) must
    // stay identical to the one in save.
    data.setWarnOutOfBounds( contents.getBooleanProperty( STACK_SECTION, WARN_SP ) );
    data.setWarnThresholdExceeded( contents.getBooleanProperty( STACK_SECTION,
                                                                WARN_OVER ) );
  }

  /**
   * Load defaults.
   */
  public void loadDefaults()
  {
    // Only the model changes and contents is not touched, so this also works before load; the
    // defaults are a 90 percent threshold, a 50 byte limit and the symbol main, with the graph and
    // the size limit off.
    data.setEnableGraph( false );
    data.setWarnOutOfBounds( true );
    data.setLogOnly( true );
    data.setWarnThresholdExceeded( true );
    data.setUsageThreshold( 90 );
    data.setLimitStackDisplay( false );
    data.setLimitStackDisplayBytes( 50 );
    data.setSPNotValidUntil( true );
    data.setSPNotValidUntilSymbol( "main" );
  }

  /**
   * Save our settings to file.
   * 
   * @param project
   *          the project
   */
  public void save ( final IProject project )
  {
    // Nothing was loaded, so there is nothing to save
    if ( contents == null )
    {
      // This also covers a page that never called load, for example when the property page stopped
      // early because a debug session was running.
      return;
    }

    // Set all properties in settings
    contents.setBooleanProperty( STACK_SECTION, FILL_ENABLED, data.isEnableGraph() );
    contents.setBooleanProperty( STACK_SECTION, LIMIT_SIZE, data.isLimitStackDisplay() );
    contents.setIntegerProperty( STACK_SECTION,
                                 BYTE_LIMIT,
                                 data.getLimitStackDisplayBytes() );
    contents.setIntegerProperty( STACK_SECTION,
                                 WARNING_THRESHOLD,
                                 data.getUsageThreshold() );
    contents.setBooleanProperty( STACK_SECTION, LOG_ONLY, data.isLogOnly() );
    contents.setBooleanProperty( STACK_SECTION, USE_TRIGGER, data.isSPNotValidUntil() );
    // The symbol is stored as a plain string, while every other key uses the boolean or integer
    // setter.
    contents.setProperty( STACK_SECTION, TRIGGER_NAME, data.getSPNotValidUntilSymbol() );
    contents.setBooleanProperty( STACK_SECTION, WARN_SP, data.isWarnOutOfBounds() );
    contents.setBooleanProperty( STACK_SECTION,
                                 WARN_OVER,
                                 data.isWarnThresholdExceeded() );

    // Save file and refresh
    final IWorkspaceRunnable runnable = new IWorkspaceRunnable() {
      @Override
      public void run ( final IProgressMonitor monitor ) throws CoreException
      {
        try
        {
          // The whole file is rewritten, its folder created when missing. The project is then
          // refreshed because the file was written through java.io, outside the workspace.
          settingsFile.getParentFile().mkdirs();
          // The FileWriter replaces the file's content, so whatever contents holds at this point
          // is all that remains on disk.
          contents.write( new BufferedWriter( new FileWriter( settingsFile ) ) );
          // DEPTH_INFINITE refreshes the whole project, which also picks up a settings folder that
          // mkdirs may have just created.
          project.refreshLocal( IProject.DEPTH_INFINITE, monitor );
        }
        catch ( final IOException e )
        {
          // Write and refresh failures are only logged, so the caller is never told that the save
          // failed and the model keeps the user's values.
          LogUtils.logError( "com.sellazo.ide.debugger.kernel.ui",
                             "Failed to write settings: " + settingsFile,
                             e );
        }
        catch ( final CoreException e )
        {
          LogUtils.logError( "com.sellazo.ide.debugger.kernel.ui",
                             "Failed to refresh project",
                             e );
        }
      }
    };
    try
    {
      final IWorkspace workspace = ResourcesPlugin.getWorkspace();
      // Same scheduling as load: the project rule keeps other workspace operations on the project
      // out while the file is rewritten.
      workspace.run( runnable, project, IWorkspace.AVOID_UPDATE, null );
    }
    catch ( final CoreException e )
    {
      LogUtils.logError( "com.sellazo.ide.debugger.kernel.ui",
                         "Failed to execute runnable",
                         e );
    }
  }
}
