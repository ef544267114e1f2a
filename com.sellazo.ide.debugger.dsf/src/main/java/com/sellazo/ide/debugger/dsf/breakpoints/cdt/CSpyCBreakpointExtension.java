/*
 * Holds C-SPY data attached to a CDT breakpoint: a category id, a descriptor string, a
 * macro-created flag, and a link to an existing driver breakpoint id and its session. Each setter
 * writes its value into an attribute on the breakpoint's marker, so the value can be read back
 * later. initialize must run first, because it stores the breakpoint the setters write through and
 * reloads the fields from that marker. BreakpointUtils obtains this extension through getExtension
 * and calls connectToExistingBreakpoint and setCreatedByMacro on it.
 */
package com.sellazo.ide.debugger.dsf.breakpoints.cdt;

import com.sellazo.cdt.project.utils.ToolchainUtilities;

import org.apache.log4j.Logger;
import org.eclipse.cdt.debug.core.model.ICBreakpoint;
import org.eclipse.cdt.debug.core.model.ICBreakpointExtension;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;

public class CSpyCBreakpointExtension implements ICBreakpointExtension{

		private static Logger logger = Logger.getLogger(CSpyCBreakpointExtension.class);
		/**
		 * setCategoryId and initialize store a missing value as the empty string, which
		 * hasCategoryId treats as no category.
		 */
		private String categoryId = ""; //$NON-NLS-1$
		private ICBreakpoint breakpoint;
		/**
		 * Empty means no descriptor, as hasDescriptor reports; initialize loads it as empty when
		 * the marker has no value.
		 */
		private String descriptor = ""; //$NON-NLS-1$
		private boolean createdByMacro;
		/**
		 * Both stay null until a connection is set or read back from the marker; an id of 7 in
		 * session s1 is stored as the marker value "7:s1".
		 */
		private Integer connectToId;
		private String connectToIdSession;

		/**
		 * Separates the driver id from the session id in the connect attribute; initialize reads
		 * the first two parts of the split.
		 */
		private static final String CONNECT_SEPARATOR = ":"; //$NON-NLS-1$

		public CSpyCBreakpointExtension(){
		}

		/**
		 * Every setter writes through the breakpoint's marker, so initialize must have run before
		 * any of them is called.
		 */
		public void setCategoryId(String id) throws CoreException{
			if(id == null){
				id = "";  //$NON-NLS-1$
			}
			categoryId = id;
			breakpoint.getMarker().setAttribute("iar.breakpoint.attributes.ATTR_CATEGORY", id); //$NON-NLS-1$
		}

		public void setDescriptor(String descriptor) throws CoreException{
			this.descriptor = descriptor;
			breakpoint.getMarker().setAttribute("iar.breakpoint.attributes.ATTR_DESCRIPTOR", descriptor); //$NON-NLS-1$
		}

		public void setCreatedByMacro() throws CoreException{
			createdByMacro = true;
			breakpoint.getMarker().setAttribute("iar.breakpoint.attributes.ATTR_CREATED_BY_MACRO", createdByMacro); //$NON-NLS-1$
			// Clearing the persisted flag means a macro-created breakpoint is not saved with the
			// workspace.
			breakpoint.setPersisted(false);
		}

		public void connectToExistingBreakpoint(int breakpointId, String dsfSessionId) throws CoreException{
			this.connectToId = breakpointId;
			this.connectToIdSession = dsfSessionId;
			breakpoint.getMarker().setAttribute("iar.breakpoint.attributes.ATTR_CONNECT_TO_BP", Integer.toString(breakpointId) + CONNECT_SEPARATOR + dsfSessionId); //$NON-NLS-1$
		}

		public String getCategoryId() {
			return this.categoryId;
		}

		public String getDescriptor() {
			return this.descriptor;
		}

		public boolean hasDescriptor(){
			// Returns true when the descriptor is non-empty.
			return !descriptor.isEmpty();
		}

		public Integer getConnectToId(){
			return connectToId;
		}

		public String getConnectToIdSession(){
			return connectToIdSession;
		}

		public boolean isCreatedByMacro(){
			return createdByMacro;
		}

		@Override
		public void initialize(ICBreakpoint breakpoint) throws CoreException {
			logger.info(CSpyCBreakpointExtension.this+" created on breakpoint " + breakpoint); //$NON-NLS-1$
			this.breakpoint = breakpoint;
			final IMarker marker = breakpoint.getMarker();
			final IResource resource = marker.getResource();
			// Markers with no resource, and markers on the workspace root (where BreakpointUtils
			// places watchpoints), are always read. A marker on any other resource is read only if
			// ToolchainUtilities.isIARResource accepts that resource; otherwise the fields keep
			// their defaults.
			if (resource != null && !ResourcesPlugin.getWorkspace().getRoot().equals(resource)) {
				if(!ToolchainUtilities.isIARResource(resource)) {
					return; // Ignore breakpoints for other resources than IAR projects
				}
			}
			categoryId = (String)marker.getAttribute("iar.breakpoint.attributes.ATTR_CATEGORY"); //$NON-NLS-1$
			if(categoryId == null){
				categoryId = ""; //$NON-NLS-1$
			}

			descriptor = (String)marker.getAttribute("iar.breakpoint.attributes.ATTR_DESCRIPTOR"); //$NON-NLS-1$
			if(descriptor == null){
				descriptor = ""; //$NON-NLS-1$
			}
			Boolean macroCreated = (Boolean) marker.getAttribute("iar.breakpoint.attributes.ATTR_CREATED_BY_MACRO"); //$NON-NLS-1$
			// A missing flag counts as not created by macro.
			createdByMacro = (macroCreated == null ? false : macroCreated.booleanValue());
			String connectString = (String) marker.getAttribute("iar.breakpoint.attributes.ATTR_CONNECT_TO_BP"); //$NON-NLS-1$
			// Without the attribute, connectToId and connectToIdSession are left unchanged, so a
			// new extension keeps them null.
			if(connectString != null){
				String[] split = connectString.split(CONNECT_SEPARATOR);
				connectToId = Integer.valueOf(split[0]);
				connectToIdSession = split[1];
			}
		}
		@Override
		public String toString(){
			return "[categoryId=" + categoryId + ", createdByMacro=" + createdByMacro + ", descriptor=" + descriptor + "]";  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

		}

		/**
		 * Null and empty are treated alike as having no category.
		 */
		public boolean hasCategoryId() {
			final String id = getCategoryId();
			if(id == null || id.isEmpty()){
				return false;
			} else{
				return true;
			}
		}
	}
