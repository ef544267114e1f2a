/*
 * Shows a list-window service's rows in a virtual SWT tree, fetching each row only when SWT asks
 * for it. Two trees, one plain and one with checkboxes, are stacked in one container, and a
 * full-update notification picks which one is on top and rebuilds its columns before the rows are
 * reloaded. When SWT's SetData event fires for a row, the row's Index is recorded against its
 * TreeItem in the service, and rowUpdate then fills in labels and the child count. User actions
 * (expand, collapse, click, checkbox, cell edit, tooltip) resolve the item back to an Index
 * through lookupIndex and forward it to the commands object. createViewer must run before any
 * notification arrives.
 */
package com.sellazo.ide.debugger.listwindow.ui;

import com.sellazo.ide.debugger.cdp.ProtobufUtils;
import com.sellazo.ide.debugger.listwindow.proto.ListWindow.Cell;
import com.sellazo.ide.debugger.listwindow.proto.ListWindow.ColumnInfo;
import com.sellazo.ide.debugger.listwindow.proto.ListWindow.Format;
import com.sellazo.ide.debugger.listwindow.proto.ListWindow.Index;
import com.sellazo.ide.debugger.listwindow.proto.ListWindow.ItemData;
import com.sellazo.ide.debugger.listwindow.proto.ListWindow.ListSpec;
import com.sellazo.ide.debugger.listwindow.proto.ListWindow.Notification;
import com.sellazo.ide.debugger.listwindow.service.ListWindowService;
import com.sellazo.ide.debugger.listwindow.service.ThreadPolicy;
import com.sellazo.ide.debugger.listwindow.service.TreeListWindowService;
import com.sellazo.ide.debugger.listwindow.service.commands.ListWindowServiceCommands;
import com.sellazo.ide.debugger.listwindow.service.commands.TreeListWindowServiceCommands;

import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.window.DefaultToolTip;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.custom.TreeEditor;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.TreeEvent;
import org.eclipse.swt.events.TreeListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;

public class TreeListWindowView extends AbstractListWindowView {

    private final static Logger logger = Logger.getLogger(TreeListWindowView.class);
    private Composite container;
    private Tree tree;
    /**
     * Both trees are built in createViewer; tree always refers to whichever of them is currently
     * on top of the stack.
     */
    private Tree plainTree;
    private Tree checkedTree;
    private StackLayout layout;
    /**
     * Null until the first setupColumns call, which builds a new editor bound to the current tree
     * on every full update.
     */
    private TreeEditor editor;

    public TreeListWindowView(String serviceId) {
        super(serviceId);
    }

    @Override
    protected Control getDefaultControl() {
        return container;
    }

    @ThreadPolicy
    private Index lookupIndex(TreeItem item) {
        TreeListWindowService service = getService();
        Index index = service.lookupIndex(item);
        if (index != null) {
            return index;
        }

        // No index found. Lookup iteratively.
        TreeItem parentItem = item.getParentItem();
        if (parentItem == null) {
            // Top item.
            List<Index> topItems = getCommands().getTopItems();
            // Return the index of the element with the same location.
            if (topItems.size() == 0) {
                return null;
            }
            // This assumes the item's position among the top items equals its position in the
            // top-item list. Like the child branch, a position past the list size gives null.
            int i = tree.indexOf(item);
            if (i >= topItems.size()) {
                return null;
            }
            return topItems.get(i);
        } else {
            // Recursion resolves the parent first, so each level costs one getChildren call. For
            // example, the third child of the first top item resolves to getTopItems().get(0),
            // then getChildren(that).get(2).
            Index parentIndex = lookupIndex(parentItem);
            if (parentIndex == null) {
                return null;
            }
            List<Index> children = getCommands().getChildren(parentIndex);
            int i = parentItem.indexOf(item);
            if (i >= children.size()) {
                return null;
            }
            return children.get(i);
        }
    }

    @ThreadPolicy
    private TreeItem lookupItem(Index index) {
        TreeListWindowService service = getService();
        return (TreeItem) service.lookupItem(index);
    }

    /**
     * Does nothing while the view is inactive or when the item has no Index, so the expand state
     * is not sent to the service in those cases.
     */
    private void expand(final TreeItem item, final boolean expand) {
        if (!isActive()) {
            return;
        }
        Index index = lookupIndex(item);
        if (index == null) {
            return;
        }
        if (expand) {
            getCommands().expand(index);
        } else {
            getCommands().collapse(index);
        }
        // Index is immutable, so a copy with the new expanded flag is stored against the item;
        // rowUpdate reads this flag to decide between the real child count and a single
        // placeholder.
        index = Index.newBuilder().mergeFrom(index).setExpanded(expand).build();
        getService().updateIndexToItemMapping(index, item);
        rowUpdate(index);
    }

    /**
     * Called once for each of the two trees, so both get the same listeners; only the checkbox
     * listener in createViewer differs.
     */
    private void initTree(Tree tree) {
        // Set up the tree view
        tree.addTreeListener(new TreeListener() {
            @Override
            public void treeCollapsed(TreeEvent e) {
                expand((TreeItem) e.item, false);
            }

            @Override
            public void treeExpanded(TreeEvent e) {
                expand((TreeItem) e.item, true);
            }
        });

        // Context menu.
        final Menu menu = new Menu(container);
        tree.setMenu(menu);
        menu.addListener(SWT.Show, new Listener() {
            public void handleEvent(Event event) {
                if (!isActive()) {
                    return;
                }

                fillContextMenu(menu);
            }
        });

        // Left click to navigate.
        tree.addSelectionListener(new SelectionAdapter() {
            // A selection is forwarded to the service as a mouse click on column 0 of the selected
            // row.
            public void widgetSelected(SelectionEvent e) {
                TreeItem item = (TreeItem) e.item;

                Index index = lookupIndex(item);
                if (index == null) {
                    return;
                }

                getCommands().mouseClick(index, 0, false);
                e.doit = false;
            }
        });

        // Set up the tooltips.
        new DefaultToolTip(tree) {
            @Override
            protected String getText(Event event) {
                TreeItem item = tree.getItem(new Point(event.x, event.y));
                if (item == null) {
                    return null;
                }

                Index index = lookupIndex(item);
                if (index == null) {
                    return null;
                }

                // The column comes from the pointer's x position measured against the stored
                // column widths, not from the item's cell bounds.
                int column = getColumnIndex(event.x);
                if (column == -1) {
                    return null;
                }

                String text = getCommands().getTooltip(index, column).getText();
                // Returning null for empty text makes DefaultToolTip show nothing, rather than an
                // empty popup.
                if (text.length() == 0) {
                    return null;
                }
                return text;
            }
        };

        tree.addListener(SWT.SetData, new Listener() {
            @Override
            public void handleEvent(Event event) {
                // The tree is virtual, so this fires when an item first needs content; event.index
                // is the item's position among its parent's children, or among the top items when
                // it has no parent.
                TreeItem item = (TreeItem) event.item;
                TreeItem parentItem = item.getParentItem();

                TreeListWindowService srv = TreeListWindowView.this.getService();
                TreeListWindowServiceCommands commands = TreeListWindowView.this.getCommands();

                List<Index> children;
                if (parentItem == null) {
                    children = commands.getTopItems();
                } else {
                    Index parentIndex = lookupIndex(parentItem);
                    if (parentIndex == null) {
                        return;
                    }
                    children = commands.getChildren(parentIndex);
                }

                // A position beyond the current child list leaves the item blank and unmapped.
                if (event.index >= children.size()) {
                    return;
                }

                Index index = children.get(event.index);

                // Recording the mapping first lets rowUpdate and later lookupItem calls find this
                // item from its Index.
                srv.updateIndexToItemMapping(index, item);

                rowUpdate(index);
            }
        });

        // Make cells editable.
        tree.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseDown(MouseEvent e) {
                if (!isActive()) {
                    return;
                }

                // Any button other than the first only closes an open editor.
                if (e.button != 1) {
                    closeCellEditor();
                    return;
                }

                // If a cell is being edited, close it.
                closeCellEditor();

                Point pt = new Point(e.x, e.y);

                // Look for a click on a cell.
                final TreeItem item = tree.getItem(pt);
                if (item == null) {
                    return;
                }

                // Finds the column by testing each cell's bounds against the click point; a click
                // outside every cell, for example past the last column, leaves -1 and nothing
                // happens.
                int column = -1;
                for (int i = 0; i < TreeListWindowView.this.getNumColumns(); i++) {
                    Rectangle rect = item.getBounds(i);
                    if (rect.contains(pt)) {
                        column = i;
                        break;
                    }
                }
                if (column == -1) {
                    return;
                }

                // Finally, we know the item and column.

                final int col = column;

                // Get the ItemData
                Index index = lookupIndex(item);
                if (index == null) {
                    return;
                }
                ItemData data = getService().getItemData(index);
                if (data == null) {
                    return;
                }

                // Do nothing if the cell is missing or not editable.
                if (column >= data.getCellsCount()) {
                    return;
                }
                if (!data.getCells(column).getFormat().getEditable()) {
                    return;
                }

                // Create a Text field over the cell.
                final Text edit = new Text(tree, SWT.NONE);
                // Put the current value in
                edit.setText(getCommands().getEditableValue(index.getData(), column));

                // Close the editor, or commit the value on Enter, when a key is released.
                edit.addKeyListener(new KeyAdapter() {
                    public void keyReleased(KeyEvent e) {
                        if (!isActive()) {
                            return;
                        }
                        // Escape closes the editor without committing.
                        if (e.keyCode == SWT.ESC) {
                            closeCellEditor();
                        }
                        if (e.keyCode == SWT.CR) {
                            // The Index is looked up again on Enter, not taken from the
                            // mouse-down, so the value goes to whatever Index the item maps to at
                            // commit time.
                            Index editIndex = lookupIndex(item);
                            if (editIndex == null) {
                                logger.debug("Failed to lookup index to edit.");
                                return;
                            }
                            logger.debug("Editing index: " + ProtobufUtils.shortCommand(editIndex));
                            getCommands().setValue(editIndex.getData(), col, edit.getText());
                            closeCellEditor();
                        }
                    }
                });

                // Moving focus elsewhere closes the editor without committing the typed text.
                edit.addFocusListener(new FocusAdapter() {
                    public void focusLost(FocusEvent e) {
                        closeCellEditor();
                    }
                });

                edit.selectAll();
                edit.setFocus();

                // The editor positions the Text over this item's cell, and only one Text is shown
                // at a time because every mouse-down first closes the previous one.
                editor.setEditor(edit, item, column);
            }
        });
    }

    /**
     * Walks the cumulative column widths from x = 0; both ends are inclusive, so a border pixel
     * belongs to the left column. With widths 100 and 50, px 100 gives 0, px 120 gives 1 and px
     * 200 gives -1.
     */
    protected int getColumnIndex(int px) {
        int x = 0;
        for (int i = 0; i < getColumnInfo().size(); i++) {
            int width = getColumnWidth(i);
            if (px >= x && px <= x + width) {
                return i;
            }
            x += width;
        }
        return -1;
    }

    /**
     * layout() is needed so the StackLayout actually shows the new top control; later calls that
     * use the tree field act only on the tree that is now shown.
     */
    private void switchTree(boolean checked) {
        tree = checked ? checkedTree : plainTree;
        layout.topControl = tree;
        container.layout();
    }

    @Override
    protected Viewer createViewer(Composite parent) {
        container = new Composite(parent, SWT.NONE);
        layout = new StackLayout();
        container.setLayout(layout);

        Viewer viewer = new DummyViewer(container);

        // VIRTUAL is what makes SWT request item content through the SetData listener instead of
        // needing every item built in advance.
        int flags = SWT.VIRTUAL | SWT.FULL_SELECTION | SWT.V_SCROLL;

        plainTree = new Tree(container, flags);
        initTree(plainTree);

        // Add the checkmark listener.
        checkedTree = new Tree(container, flags | SWT.CHECK);
        initTree(checkedTree);
        checkedTree.addListener(SWT.Selection, new Listener() {
            public void handleEvent(Event event) {
                // The selection listener also sees plain row selections; only events whose detail
                // is CHECK come from the checkbox itself and toggle the checkmark.
                if (event.detail != SWT.CHECK) return;
                TreeItem item = (TreeItem) event.item;
                Index index = lookupIndex(item);
                if (index == null) {
                    return;
                }
                getCommands().toggleCheckmark(index);
            }
        });

        // Tree is created as an empty col-less table.
        switchTree(false);

        return viewer;
    }

    @Override
    public TreeListWindowService getService() {
        return (TreeListWindowService) super.getService();
    }

    /**
     * Different handling of the ListWindow event, depending on its type.
     */
    @Override
    protected void handleListWindowEvent(Notification note) {
        super.handleListWindowEvent(note);

        // Notification types: kEnsureVisible means ensure visible, kSelectionUpdate selection,
        // kRowUpdate a single row, kNormalUpdate a full refresh, and kFullUpdate a new list spec
        // followed by a full refresh.
        switch (note.getType()) {
            case ListWindowService.kEnsureVisible:
                ensureVisible(note.getEnsureVisible());
                break;
            case ListWindowService.kSelectionUpdate:
                selectionUpdate(note.getOtherIndex());
                break;
            case ListWindowService.kRowUpdate:
                rowUpdate(note.getOtherIndex());
                break;

            // Case kFullUpdate has no break on purpose. The tree must be switched and its columns
            // rebuilt before normalUpdate repopulates it.
            case ListWindowService.kFullUpdate:
                // Note that execution falls through to the normal update.

                // Tree data.
                switchTree(getListSpec().getCheckmarks());

                // Column data.
                setupColumns();

            case ListWindowService.kNormalUpdate:
                // Tree data.
                normalUpdate();

                // After repopulating, an ensure-visible carried by the same notification is
                // applied; items not yet materialized are not found and are skipped.
                if (note.hasEnsureVisible()) {
                    ensureVisible(note.getEnsureVisible());
                }
                break;
            default:
                break;
        }
    }

    private void ensureVisible(Index index) {
        // lookupItem returns only items that have already been mapped, so rows SWT has not asked
        // about yet are silently ignored.
        TreeItem item = lookupItem(index);
        if (item != null) {
            tree.showItem(item);
        }
    }

    private void selectionUpdate(Index index) {
        TreeItem item = lookupItem(index);
        if (item != null) {
            tree.select(item);
        }
    }

    /**
     * Expects item.getData() to hold the ItemData that rowUpdate stores just before calling this
     * method.
     */
    private void updateLabels(TreeItem item) {
        ItemData data = (ItemData) item.getData();

        if (logger.isTraceEnabled()) {
            logger.trace(String.format("Updating item %s -> %s", item, ProtobufUtils.shortCommand(data)));
        }

        int i = 0;
        // The cell position i is also the column number, so the cells are applied to columns left
        // to right.
        for (Cell cell : data.getCellsList()) {

            Format format = getFormat(data, i);

            item.setText(i, cell.getValue());
            item.setFont(i, getFont(format.getStyle()));
            item.setForeground(i, getForeground(data, i));
            item.setBackground(i, getBackground(data, i));

            i++;
        }

        item.setChecked(data.getChecked());
    }

    /**
     * The optimal ListWindow event. Does only that row and maybe its subitems.
     */
    protected void rowUpdate(final Index index) {
        // Rows that have no TreeItem yet, or no data in the service, are left alone until SWT asks
        // for them through SetData.
        TreeItem item = lookupItem(index);
        if (item == null) {
            return;
        }

        ItemData data = getService().getItemData(index);
        if (data == null) {
            return;
        }

        item.setData(data);
        updateLabels(item);

        // An expanded row gets its real child count, for example 3 children give 3 virtual items.
        // A collapsed expandable row gets one placeholder so SWT draws the expander, and a row
        // that cannot expand gets none.
        if (index.getExpandable()) {
            if (index.getExpanded()) {
                List<Index> expanded = getCommands().getChildren(index);
                item.setItemCount(expanded.size());
                item.setExpanded(true);
            } else {
                item.setItemCount(1);
                item.setExpanded(false);
            }
        } else {
            item.setItemCount(0);
        }
    }

    /**
     * Sets the top-level count from the service and then clears every item recursively, so SWT
     * fires SetData again for each visible row and reloads it.
     */
    protected void normalUpdate() {
        long numTopItems = getCommands().getNumberOfTopItems();
        logger.debug("Number of top items: " + numTopItems);
        tree.setItemCount((int) numTopItems);
        tree.clearAll(true);
    }

    /**
     * Applies the list spec to the current tree only, so the stacked tree that is not shown keeps
     * its previous columns.
     */
    private void setupColumns() {
        ListSpec listSpec = getCommands().getListSpec();

        tree.setHeaderVisible(listSpec.getVisibleHeaders());
        tree.setLinesVisible(listSpec.getVisibleGrid());
        tree.setBackground(toSWT(listSpec.getBgColor()));

        // Remove old columns.
        for (final TreeColumn col : tree.getColumns()) {
            col.dispose();
        }

        // Create new columns.
        int columnIndex = 0;
        for (final ColumnInfo cinfo : getColumnInfo()) {
            final TreeColumn tc = new TreeColumn(tree, SWT.NONE, columnIndex);
            // The width comes from getStoredColumnWidth for this column, so the width a user set
            // earlier can be reused.
            tc.setWidth(getStoredColumnWidth(columnIndex, cinfo));
            tc.setText(cinfo.getTitle());
            tc.setAlignment(getAlignment(cinfo.getFormat()));
            final int col = columnIndex;
            // Every user resize is written back with setColumnWidth, which also keeps
            // getColumnIndex's tooltip hit testing in step with the header.
            tc.addControlListener(new ControlAdapter() {
                public void controlResized(ControlEvent e) {
                    setColumnWidth(col, tc.getWidth());
                }
            });
            columnIndex++;
        }

        // Create the editor for the cell being edited.
        editor = new TreeEditor(tree);
        editor.horizontalAlignment = SWT.LEFT;
        editor.grabHorizontal = true;
        editor.minimumWidth = 50;

    }

    private void closeCellEditor() {
        // Disposing the Text removes it from the tree; without an open Text this does nothing.
        if (isCellEditorActive()) {
            editor.getEditor().dispose();
        }
    }

    private boolean isCellEditorActive() {
        return editor != null && editor.getEditor() != null;
    }

    @Override
    protected void createActions() {

    }

    @Override
    protected String getHelpContextId() {
        return null;
    }

    @Override
    protected void fillContextMenu(IMenuManager menu) {

    }

    @Override
    protected void configureToolBar(IToolBarManager tbm) {

    }

    @Override
    protected Control getViewControl() {
        return tree;
    }

    @Override
    protected void refreshOnFreeze() {
        // Guards against a freeze change arriving after the widget has been disposed; only the
        // tree currently shown is enabled or disabled.
        if (tree.isDisposed()) {
            return;
        }
        tree.setEnabled(!isFrozen());
    }

    @Override
    protected ListWindowServiceCommands createCommands() {
        // The commands object wraps this view's service and carries every request the view makes
        // to it.
        return new TreeListWindowServiceCommands(getService());
    }

    @Override
    protected TreeListWindowServiceCommands getCommands() {
        return (TreeListWindowServiceCommands) super.getCommands();
    }
}
