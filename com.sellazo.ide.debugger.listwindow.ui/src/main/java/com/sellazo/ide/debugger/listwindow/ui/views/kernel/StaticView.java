/*
 * Tree list window view for the Statics service id, with nothing added to its base class.
 */
package com.sellazo.ide.debugger.listwindow.ui.views.kernel;

import com.sellazo.ide.debugger.listwindow.ui.TreeListWindowView;

public class StaticView extends TreeListWindowView {
	public StaticView()	{
		super("com.sellazo.cspy.listwindow.Statics.service");
	}
}
