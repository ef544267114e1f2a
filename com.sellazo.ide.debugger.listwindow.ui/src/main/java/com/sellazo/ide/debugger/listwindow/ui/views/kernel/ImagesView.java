/*
 * Flat list-window view bound to the service id given to the superclass.
 */
package com.sellazo.ide.debugger.listwindow.ui.views.kernel;

import com.sellazo.ide.debugger.listwindow.ui.FlatListWindowView;

public class ImagesView extends FlatListWindowView {

	public ImagesView() {
		super("com.sellazo.cspy.listwindow.IMAGES_WINDOW.service");
	}

}
