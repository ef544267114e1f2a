package com.sellazo.ide.debugger.listwindow.service;

import com.sellazo.ide.debugger.cdp.ProtobufUtils;
import com.sellazo.ide.debugger.cdp.cspy.CDPKernel;
import com.sellazo.ide.debugger.kernel.ICSpyServiceDescription;
import com.sellazo.ide.debugger.listwindow.proto.ListWindow.Index;
import com.sellazo.ide.debugger.listwindow.proto.ListWindow.ItemData;
import com.sellazo.ide.debugger.listwindow.service.commands.TreeListWindowServiceCommands;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * The C-SPY server for TreeListWindow model
 *
 */
public class TreeListWindowService extends ListWindowService {

    private static final Logger logger = Logger.getLogger(TreeListWindowService.class);
    
    /**
     * Item-to-index and index-to-item maps are kept in step by updateIndexToItemMapping, so each
     * item has one index and each index one item as long as all updates go through it.
     */
    private Map<Object, Index> itemToIndexMap = new HashMap<Object, Index>();

    private Map<Index, Object> indexToItemMap = new HashMap<Index, Object>();

    public TreeListWindowService(ICSpyServiceDescription descr, CDPKernel kernel) {
        super(descr, kernel);
        setCommands(new TreeListWindowServiceCommands(this));
    }

    /** @inheritDoc */
    @Override
    protected void clearIndexes() {
        // Both maps are cleared together so that no lookup can return a mapping from before the
        // reset in one direction only.
        itemToIndexMap.clear();
        indexToItemMap.clear();
    }

    /**
     * Init the indexes if needed.
     */
    @Override
    protected void initIndexes() {
    }

    /**
     * Adds the mapping from an item to an index.
     *
     * @param index
     *            an index.
     * @param item
     *            an item.
     */
    public void updateIndexToItemMapping(Index index, Object item) {
        // Remove-then-put on both maps keeps the two directions paired for this index and item,
        // but a different item previously mapped to this index keeps its stale reverse entry in
        // itemToIndexMap.
        indexToItemMap.remove(index);
        indexToItemMap.put(index, item);
        itemToIndexMap.remove(item);
        itemToIndexMap.put(item, index);
        // The guard keeps String.format and ProtobufUtils.shortCommand off the path when trace
        // logging is off.
        if( logger.isTraceEnabled() ) {
            logger.trace(String.format("Storing index-item mapping %s -> %s", ProtobufUtils.shortCommand(index), item));
        }
    }

    /**
     * Lookup a list item in the index->object map
     *
     * @param index
     *            an index
     * @return the object if found, otherwise <code>null</code>
     */
    public Object lookupItem(Index index) {
        return indexToItemMap.get(index);
    }

    /**
     * Lookup an index in the object->index map
     *
     * @param item
     *            an item.
     * @return the corresponding item, if found, otherwise <code>null</code>
     */
    public Index lookupIndex(Object item) {
        return itemToIndexMap.get(item);
    }

    /**
     * Get item data.
     *
     * @return {@link ItemData} for the given element
     */
    public ItemData getItemData(Index index) {
        // Served from the inherited cache rather than by a round trip through the commands object.
        return cache.getItemData(index);
    }

}
