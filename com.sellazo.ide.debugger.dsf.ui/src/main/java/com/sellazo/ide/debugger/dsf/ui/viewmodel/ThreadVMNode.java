/*
 * Names thread elements in the debug view from CSpy task information carried in each thread's
 * execution data, then lets the base class fill in the remaining execution properties on the same
 * update.
 */
package com.sellazo.ide.debugger.dsf.ui.viewmodel;

import com.sellazo.ide.debugger.dsf.service.CSpyRunControlService;
import com.sellazo.ide.debugger.kernel.AbstractCSpyTaskInfo;

import org.eclipse.cdt.dsf.debug.service.IRunControl;
import org.eclipse.cdt.dsf.debug.ui.viewmodel.launch.AbstractThreadVMNode;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.cdt.dsf.ui.viewmodel.datamodel.AbstractDMVMProvider;
import org.eclipse.cdt.dsf.ui.viewmodel.properties.IElementPropertiesProvider;
import org.eclipse.cdt.dsf.ui.viewmodel.properties.IPropertiesUpdate;

/**
 * View model node for threads
 */
public class ThreadVMNode extends AbstractThreadVMNode {
	
	public ThreadVMNode(AbstractDMVMProvider provider, DsfSession session) {
		super(provider, session);
	}

	/**
	 * Fill the data into the property update.
	 * 
	 * @param update
	 *            View update with desired properties.
	 * @param data
	 *            Model data object for the corresponding thread.
	 */
	@Override
    protected void fillExecutionDataProperties(IPropertiesUpdate update, IRunControl.IExecutionDMData data) {
		// Only CSpyThreadDMData is accepted; any other execution data raises AssertionError
		// instead of filling properties.
		if(data instanceof CSpyRunControlService.CSpyThreadDMData){
			CSpyRunControlService.CSpyThreadDMData threadData = 
				(CSpyRunControlService.CSpyThreadDMData)data;
			
			AbstractCSpyTaskInfo taskInfo = threadData.info;
			
			// Default task info shows only the bracketed name with a leading space, as in "
			// [main]"; other task infos prefix the id, so id 3 named "idle" gives "3 [idle]".
			if(taskInfo instanceof CSpyRunControlService.DefaultTaskInfo)
				update.setProperty(
				                       IElementPropertiesProvider.PROP_NAME,
									" [" + taskInfo.getTaskName() + "]");
			else
				update.setProperty(
	                IElementPropertiesProvider.PROP_NAME,
					taskInfo.getTaskId() + " [" +
					taskInfo.getTaskName() + "]");			
									
			// Called after the name is set, so the base handling adds its properties to the same
			// update.
			super.fillExecutionDataProperties(update, data);
			
		}else
			throw new AssertionError("fillExecutionDataProperties() can only be called on CSpyThreadDMData");
	}

	
}
