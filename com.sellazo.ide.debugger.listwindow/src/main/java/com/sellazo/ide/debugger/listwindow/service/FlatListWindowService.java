/*
 * Specializes the list window service for a flat list whose rows are addressed by a single long
 * index. The row count is read through the flat command set whenever indexes are initialised, and
 * reset to zero when they are cleared. Item data requests are checked against that count before
 * being passed to the shared cache. The visible row range is forwarded to the commands and also
 * decides which uncached rows the cache will actually fetch.
 */
package com.sellazo.ide.debugger.listwindow.service;

import com.sellazo.ide.common.LogUtils;
import com.sellazo.ide.debugger.cdp.cspy.CDPKernel;
import com.sellazo.ide.debugger.kernel.ICSpyServiceDescription;
import com.sellazo.ide.debugger.listwindow.proto.ListWindow;
import com.sellazo.ide.debugger.listwindow.service.commands.FlatListWindowServiceCommands;

public class FlatListWindowService extends ListWindowService {
    /**
     * Zero until initIndexes runs, so every getItemData call before then logs an error and returns
     * null.
     */
    private long numberOfRows = 0;
    private long first, last;

    public FlatListWindowService(ICSpyServiceDescription descr, CDPKernel kernel) {
        super(descr, kernel);
        // Commands must be installed before setVisibleRows, which forwards the range through
        // getCommands().
        this.setCommands(new FlatListWindowServiceCommands(this));
        setVisibleRows(0, 0);
    }

    @Override
    public FlatListWindowServiceCommands getCommands() {
        return (FlatListWindowServiceCommands) commands;
    }

    @Override
    protected void clearIndexes() {
        numberOfRows = 0;
    }

    public void setVisibleRows(long first, long last) {
        this.first = first;
        this.last = last;
        getCommands().setVisibleLines(first, last);
    }

    @Override
    protected void initIndexes() {
        numberOfRows = getCommands().getNumberOfRows();
    }

    @ThreadPolicy
    public long getNumberOfRows() {
        return numberOfRows;
    }

    /** Returns item data for given <code>index</code> if already in store, or null</br>
     * if item data is not in store. In the latter case, item data will be fetched</br>
     * asynchronously and listeners will be notified when data is available.*/
    public ListWindow.ItemData getItemData(long index) {
        if (index < 0 || index >= numberOfRows) {
            LogUtils.logError("com.sellazo.ide.debugger.listwindow", String.format("%s: Model index %d out of bounds (total rows %d)",
                    this, index, numberOfRows));
            return null;
        }
        return cache.getItemData(createIndex(index));
    }
    
    @Override
    public boolean isIndexVisible(ListWindow.Index index) {
        long row = index.getData();
        // Both bounds are inclusive: with first 10 and last 20, rows 10 and 20 are visible and row
        // 21 is not.
        if(row >= first && row <= last) { 
            return true;
        } else {
            return false;
        }
    }
}
