/*
 * Stand-in for CDT's LabelImage (org.eclipse.cdt.dsf.ui.viewmodel.properties): the image of a label
 * column.
 */
package org.eclipse.cdt.dsf.ui.viewmodel.properties;

import java.util.Map;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.debug.internal.ui.viewers.model.provisional.ILabelUpdate;
import org.eclipse.jface.resource.ImageDescriptor;

@SuppressWarnings("restriction")
public class LabelImage extends LabelAttribute {

	private final ImageDescriptor image;

	public LabelImage(ImageDescriptor image) {
		super(null);
		this.image = image;
	}

	@Override
	public void updateAttribute(ILabelUpdate update, int columnIndex, IStatus status, Map<String, Object> properties) {
		if (image != null) {
			update.setImageDescriptor(image, columnIndex);
		}
	}
}
