package com.sellazo.ide.debugger.dsf.breakpoints.cdt;

import com.sellazo.ide.debugger.dsf.internal.MessagesDsf;
import com.sellazo.ide.debugger.kernel.sdk.IDebuggerDriver;
import com.sellazo.ide.utils.UleUtils;

import java.math.BigInteger;
import java.text.MessageFormat;

import org.eclipse.cdt.core.CCorePlugin;
import org.eclipse.cdt.core.index.IIndex;
import org.eclipse.cdt.core.model.CoreModel;
import org.eclipse.cdt.core.model.ICElement;
import org.eclipse.cdt.core.model.ICProject;
import org.eclipse.cdt.core.model.IDeclaration;
import org.eclipse.cdt.core.model.ITranslationUnit;
import org.eclipse.cdt.debug.core.CDIDebugModel;
import org.eclipse.cdt.debug.core.model.ICAddressBreakpoint;
import org.eclipse.cdt.debug.core.model.ICBreakpoint;
import org.eclipse.cdt.debug.core.model.ICBreakpointType;
import org.eclipse.cdt.debug.core.model.ICFunctionBreakpoint;
import org.eclipse.cdt.debug.core.model.ICLineBreakpoint;
import org.eclipse.cdt.debug.core.model.ICWatchpoint;
import org.eclipse.cdt.debug.core.model.ICWatchpoint2;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IManagedBuildInfo;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.model.IBreakpoint;

/**
 * Various utility methods for handling IAR breakpoints.
 *
 */
public class BreakpointUtils {

	/**
	 * Create a line breakpoint connected to an existing driver breakpoint.
	 * @param resource The source-file resource
	 * @param id Driver breakpoint id
	 * @param dsfSessionId DSF session id that registered the breakpoint
	 * @param isMacroCreated if true the breakpoint is not persisted
	 * @return The resulting ICBreakpoint
	 * @throws CoreException
	 */
	public static ICBreakpoint createBreakpointFromExistingId(IResource resource, int id, String dsfSessionId, boolean isMacroCreated) throws CoreException {
		// Line -1, enabled, no ignore count and an empty condition are used when only the driver
		// id is known.
		return createBreakpointFromExistingId(resource, -1, id, dsfSessionId, true, 0, "", isMacroCreated); //$NON-NLS-1$
	}

	/**
	 * Create a line breakpoint connected to an existing driver breakpoint.
	 * @param resource The source-file resource
	 * @param lineNumber The line to set breakpoint at
	 * @param id Driver breakpoint id
	 * @param dsfSessionId DSF session id that registered the breakpoint
	 * @param enabled whether this breakpoint is enabled
	 * @param ignoreCount the ignore count for this breakpoint
	 * @param condition a condition for this breakpoint or empty if none
	 * @param isMacroCreated if true the breakpoint is not persisted
	 * @return The resulting ICBreakpoint
	 * @throws CoreException
	 */
	public static ICBreakpoint createBreakpointFromExistingId(IResource resource, int lineNumber, int id, String dsfSessionId,
			boolean enabled, int ignoreCount, String condition, boolean isMacroCreated) throws CoreException {

		ICBreakpoint result;
		// The marker is created but not yet registered, so the extension can be set up before
		// listeners see the breakpoint.
		result = CDIDebugModel.createLineBreakpoint( resource.getLocation().toOSString(), resource, ICBreakpointType.REGULAR, lineNumber, enabled, ignoreCount, condition, false );
		CSpyCBreakpointExtension extension = (CSpyCBreakpointExtension)result.getExtension("iar.dsf.debugger", CSpyCBreakpointExtension.class); //$NON-NLS-1$
		// Connect and macro flags must be set before addBreakpoint so the breakpoint is installed
		// already tied to the driver id instead of creating a new one.
		extension.connectToExistingBreakpoint(id, dsfSessionId);
		if(isMacroCreated){
			extension.setCreatedByMacro();
		}
		DebugPlugin.getDefault().getBreakpointManager().addBreakpoint(result);
		return result;
	}

	/**
	 * Create a ICWatchPoint indicating an existing data breakpoint
	 * @param expression The expression or address for which this watch point is for.
	 * @param id Driver breakpoint id
	 * @param dsfSessionId DSF session id that registered the breakpoint
	 * @param read indicates whether a read counts as a hit for this watchpoint
	 * @param write indicates whether a write counts as a hit for this watchpoint
	 * @param enabled whether this breakpoint is enabled
	 * @param ignoreCount the ignore count for this breakpoint
	 * @param condition a condition for this breakpoint or empty if none
	 * @param isMacroCreated if true the breakpoint is not persisted
	 * @return The resulting ICBreakpoint
	 * @throws CoreException
	 */
	public static ICWatchpoint createWatchpointFromExistingId(String expression, int id, String dsfSessionId,
			boolean write, boolean read, boolean enabled, int ignoreCount, String condition, boolean isMacroCreated) throws CoreException {

		ICWatchpoint result;
		// Watchpoints are attached to the workspace root because they have no source file; the
		// last argument false means they are not registered yet.
		result = CDIDebugModel.createWatchpoint( "", ResourcesPlugin.getWorkspace().getRoot(), write, read, expression, enabled, ignoreCount, condition, false );
		CSpyCBreakpointExtension extension = (CSpyCBreakpointExtension)result.getExtension("iar.dsf.debugger", CSpyCBreakpointExtension.class); //$NON-NLS-1$
		extension.connectToExistingBreakpoint(id, dsfSessionId);
		if(isMacroCreated){
			extension.setCreatedByMacro();
		}
		DebugPlugin.getDefault().getBreakpointManager().addBreakpoint(result);
		return result;
	}

	/**
	 * Convenience method to get corresponding translation (or header) file for the given resource
	 * @param file Resource to be matched with corresponding translation unit
	 * @return The translation unit found or null if none corresponding or the resource isn't a file.
	 */
	public static ITranslationUnit getTranslationUnit(IFile file) {
		ICElement element = CoreModel.getDefault().create(file);
		if(element instanceof ITranslationUnit){
			return (ITranslationUnit)element;
		}
		return null;
	}

	/**
	 * Convenience method to get index for a project.
	 * @param project Project to get index for.
	 * @return The resulting index
	 * @throws CoreException
	 */
	public static IIndex getIndexForProject(IProject project) throws CoreException {
		ICProject cProject = CoreModel.getDefault().getCModel().getCProject(project.getName());
		return CCorePlugin.getIndexManager().getIndex(cProject);
	}

	/**
	 * Get source handle for a declaration
	 * @param declaration to return source handle for
	 * @return the file path
	 */
	public static String getSourceHandle(IDeclaration declaration) {
		ITranslationUnit tu = declaration.getTranslationUnit();
		if(tu != null){
			IPath location = tu.getLocation();
			if(location != null){
				return location.toOSString();
			}
		}
		return ""; //$NON-NLS-1$
	}

	/**
	 * Returns whatever the extension lookup returns; callers get the same extension object used by
	 * the create methods.
	 */
	public static CSpyCBreakpointExtension getCSpyExtension(ICBreakpoint cBreak) throws CoreException {
			return (CSpyCBreakpointExtension)cBreak.getExtension("iar.dsf.debugger" , CSpyCBreakpointExtension.class); //$NON-NLS-1$
	}

	/**
	 * Create an ule (unique location expression) from a breakpoint.
	 * @param breakpoint The breakpoint that contains the information used to generate the ule.
	 * @return The resulting unique location expression.
	 * @throws CoreException
	 */
	public static String createUleFromPlatformBp(ICBreakpoint breakpoint) throws CoreException{
		// Address and function breakpoints are checked before the plain line case because both are
		// also ICLineBreakpoint.
		String ule = null;
		if (breakpoint instanceof ICLineBreakpoint) {
			final ICLineBreakpoint brk = (ICLineBreakpoint) breakpoint;
			if ( brk instanceof ICAddressBreakpoint ) {
				ule = ((ICAddressBreakpoint)brk).getAddress();
			} else if (breakpoint instanceof ICFunctionBreakpoint ){
				final ICFunctionBreakpoint func = (ICFunctionBreakpoint)breakpoint;
				ule = func.getFunction();
			} else{
				ule = UleUtils.getSourceUle(brk.getSourceHandle(), brk.getLineNumber(), 0);
			}
		}
		else if (breakpoint instanceof ICWatchpoint) {
			final ICWatchpoint watch = (ICWatchpoint)breakpoint;
			ule = watch.getExpression();
			if(breakpoint instanceof ICWatchpoint2){
				final ICWatchpoint2 watch2 = (ICWatchpoint2)breakpoint;
				final BigInteger range = watch2.getRange();
				// For an ICWatchpoint2 the watched range is appended to the expression; the
				// BigInteger is narrowed with longValue, so ranges beyond a long lose their high
				// bits.
				ule = UleUtils.addSize(ule, range.longValue());
			}
		}
		// Any other breakpoint type, or a null address, function or expression, ends here as an
		// ERROR CoreException.
		if(ule == null){
			String message = MessageFormat.format(MessagesDsf.BreakpointUtils_IncompatibleCategoryErrorText, breakpoint.getClass(), "STD_CODE2"); //$NON-NLS-1$
			throw new CoreException(new Status(IStatus.ERROR, "com.sellazo.ide.debugger.dsf", message)); //$NON-NLS-1$
		} else{
			return ule;
		}
	}

	/**
	 * Fixed fallback ids for when no driver is available; address and function breakpoints count
	 * as line breakpoints here.
	 */
	public static String getDefaultCategoryId(ICBreakpoint breakpoint) throws CoreException {
		if (breakpoint instanceof ICLineBreakpoint) {
			return "STD_CODE2"; //$NON-NLS-1$
		} else if (breakpoint instanceof ICWatchpoint) {
			return "STD_DATA2"; //$NON-NLS-1$
		} else {
			String message = MessageFormat.format(MessagesDsf.BreakpointUtils_UnsupportedBreakpointTypeErrorText, breakpoint.getClass());
			throw new CoreException(new Status(IStatus.WARNING, "com.sellazo.ide.debugger.dsf", message)); //$NON-NLS-1$
		}
	}

	/**
	 * Return the default breakpoint category to use by default for a newly created breakpoint.
	 * The driver is used to get the correct category for the given breakpoint type.
	 * @param driver The driver
	 * @param breakpoint The breakpoint for which to get a breakpoint category
	 * @return The breakpoint category id
	 * @throws CoreException
	 */
	public static String getDefaultCategoryId(IDebuggerDriver driver, ICBreakpoint breakpoint) throws CoreException {
		// Same type mapping as the driver-less overload, but the driver chooses the actual
		// category id.
		if (breakpoint instanceof ICLineBreakpoint) {
			return driver.getCodeBreakpointCategoryId();
		} else if (breakpoint instanceof ICWatchpoint) {
			return driver.getDataBreakpointCategoryId();
		} else {
			String message = MessageFormat.format(MessagesDsf.BreakpointUtils_UnsupportedBreakpointTypeErrorText, breakpoint.getClass());
			throw new CoreException(new Status(IStatus.WARNING, "com.sellazo.ide.debugger.dsf", message)); //$NON-NLS-1$
		}
	}

	/**
	 * Get the IConfiguration from a breakpoint. The configuration is currently always the default configuration.
	 * @param breakpoint the breakpoint
	 * @return The configuration
	 */
	public static IConfiguration getBuildConfigurationFromBreakpoint( IBreakpoint breakpoint ) {
		final IProject iproject = breakpoint.getMarker().getResource().getProject();
		// Workspace-root markers have no project, so watchpoints return null here.
		if ( iproject == null ) return null;

		final IManagedBuildInfo buildInfo = ManagedBuildManager.getBuildInfo( iproject );
		return buildInfo.getDefaultConfiguration();
	}

	/**
	 * Create a platform data breakpoints
	 * @param register
	 * @param ule
	 * @param write
	 * @param read
	 * @return The resulting ICBreakpoint
	 * @throws CoreException
	 */
	public static final ICBreakpoint createPlatformWatchpoint(boolean register, String ule, boolean write, boolean read) throws CoreException {
				// Enabled, no ignore count and no condition; register controls whether the
				// breakpoint is registered at creation.
				return CDIDebugModel.createWatchpoint("", ResourcesPlugin.getWorkspace().getRoot(), write, read, ule, true, 0, "", register ); //$NON-NLS-1$
	}

}
