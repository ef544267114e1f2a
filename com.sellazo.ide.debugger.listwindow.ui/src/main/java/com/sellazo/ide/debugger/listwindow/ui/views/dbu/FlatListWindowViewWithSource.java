package com.sellazo.ide.debugger.listwindow.ui.views.dbu;

import com.sellazo.ide.debugger.kernel.ui.CSpySessionUtils;
import com.sellazo.ide.debugger.listwindow.proto.ListWindow;
import com.sellazo.ide.debugger.listwindow.ui.FlatListWindowView;

/**
 * This class is a subclass of FlatListWindowView used by log-style views which
 * one column has an address to a program counter value. The user can click on
 * the list to jump to the code location represented by the address.
 * 
 */
public class FlatListWindowViewWithSource extends FlatListWindowView {

	/**
	 * Zero-based cell index of the PC column, fixed for the life of the view.
	 */
	private final int columnWithPcIndex;

	/**
	 * @param serviceId
	 *          the list-window service id.
	 * @param columnWithPcIndex
	 *          index of the column holding the program counter value.
	 */
	public FlatListWindowViewWithSource(String serviceId, int columnWithPcIndex) {
		super(serviceId);
		this.columnWithPcIndex = columnWithPcIndex;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.sellazo.ide.debugger.listwindow.ui.FlatListWindowView#mouseClick(com
	 * .iar.ide.debugger.listwindow.ui.FlatListWindowView.Cell, boolean)
	 */
	@Override
	protected void mouseClick(Cell cell, boolean doubleClick) {
		super.mouseClick(cell, doubleClick);
		// Only a double-click on an actual cell jumps to source; single clicks and clicks outside
		// any row just get the base handling.
		if (cell != null && doubleClick) {
			ListWindow.ItemData data = getService().getItemData(cell.index);
			String value = data.getCells(columnWithPcIndex).getValue();
			try {
				// Long.decode takes "0x"/"#" hex, leading-zero octal or decimal, so "0x8000" gives
				// 32768; anything else, including an empty cell, throws and no source is shown.
				long pc = Long.decode(value);
				CSpySessionUtils.showSourceForPc(getCSpySession(getDsfSession()), pc);
			} catch (NumberFormatException e) {
				// do not open source if address is not a number
			}
		}
	}

}
