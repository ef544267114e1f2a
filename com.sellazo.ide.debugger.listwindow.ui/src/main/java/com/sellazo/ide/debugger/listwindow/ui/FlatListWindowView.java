/*
 * Draws a flat, multi-column list from a list-window service directly onto a scrolling SWT canvas:
 * headers, rows, the selection, percentage bars and checkboxes. It also turns mouse, wheel, key
 * and scroll-bar input into service commands. Service notifications arrive in
 * handleListWindowEvent, which updates the row count, the selection and scrollPos, then either
 * redraws the whole canvas or repaints single rows through rowUpdate and drawRow. Each full paint
 * recomputes font-derived sizes, the visible row count, the scroll bar and the hit-test targets
 * for checkboxes and column resize handles, which the mouse listeners then read. Cell editing and
 * tooltips each use a small pop-up shell that the view creates and disposes itself.
 */
package com.sellazo.ide.debugger.listwindow.ui;

import com.sellazo.ide.debugger.listwindow.ListWindowServiceException;
import com.sellazo.ide.debugger.listwindow.proto.ListWindow;
import com.sellazo.ide.debugger.listwindow.service.FlatListWindowService;
import com.sellazo.ide.debugger.listwindow.service.ListWindowService;
import com.sellazo.ide.debugger.listwindow.service.commands.FlatListWindowServiceCommands;
import com.sellazo.ide.debugger.listwindow.service.commands.ListWindowServiceCommands;

import java.text.Format;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.resource.ColorRegistry;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseMoveListener;
import org.eclipse.swt.events.MouseWheelListener;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.graphics.FontMetrics;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.ScrollBar;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;

/**
 * This class implements the list window view for flat lists. All rows are
 * drawn directly onto a canvas.
 *
 * @see FlatListWindowService
 */
public class FlatListWindowView extends AbstractListWindowView {

    // Color registry keys
    private static final String HEADER_GRADIENT_TOP = "com.sellazo.headerGradientTop";
    /**
     * Keys for colors in the shared JFace registry; the static block below registers their RGB
     * values once per class load.
     */
    private static final String HEADER_GRADIENT_BOTTOM = "com.sellazo.headerGradientBottom";
    private static final String HEADER_CELL_FRAME = "com.sellazo.headerCellFrame";
    private static final String HEADER_CELL_FRAME_HIGHLIGHT = "com.sellazo.headerCellFrameHighlight";
    private static final String HEADER_CELL_TEXT = "com.sellazo.headerCellText";
    private static final String HEADER_CELL_TEXT_DISABLED = "com.sellazo.headerCellTextDisabled";
    private static final String CELL_FRAME = "com.sellazo.cellFrame";
    private static final String CELL_FRAME_DISABLED = "com.sellazo.disabledCellFrame";
    private static final String CELL_TEXT_DISABLED = "com.sellazo.disabledCellText";
    private static final String SELECTION_BACKGROUND = "com.sellazo.selectionBackground";
    private static final String SELECTION_FOREGROUND = "com.sellazo.selectionForeground";
    private static final String PERCENTAGE_BAR_BG = "com.sellazo.percentageBarBackground";
    private static final String PERCENTAGE_BAR_SEL_BG = "com.sellazo.percentageBarSelectionBackground";

    private static final Logger logger = Logger.getLogger(FlatListWindowView.class);
    private Composite container;
    private Canvas canvas;
    private TableViewer viewer;

    /**
     * The number of items in the view
     */
    private long numberOfRows;

    /**
     * The number of visible children in the view
     */
    private int numberOfVisibleRows;

    /**
     * Model index of the selected row, as reported by the service, and model index of the first
     * visible row; drawRow subtracts scrollPos from a model row to get its view row.
     */
    private long selection = 0;
    private long scrollPos = 0;

    /**
     * Height of the plain font, set on each paint; row height, header height and checkwidth are
     * all derived from it, so they are zero-based until the first paint.
     */
    private int fontHeight;

    /**
     * Width in pixels of the hit zone around each column's right edge, and also the smallest width
     * a drag may give a column.
     */
    private static final int HEADER_RESIZE_HANDLE_WIDTH = 4;
    /**
     * Above this many rows the scroll bar no longer maps one unit to one row; its range is fixed
     * at this value and positions are scaled.
     */
    private static final int SCROLLBAR_SCALING_FACTOR = 10000;

    /**
     * Hit zone for dragging a column edge: center is the x of the column's right edge, rect is
     * HEADER_RESIZE_HANDLE_WIDTH wide around it and spans the header height, col is the column
     * index.
     */
    private static class HeaderResizeTarget {
        Rectangle rect;
        int center;
        int col;
    }

    private static class CheckboxTarget {
        /**
         * The target rectangle for the checkbox in canvas coordinates
         */
        Rectangle rect;

        /**
         * The view row in [0..numberOfVisibleRows-1]
         */
        int viewRow;
    }
    /**
     * Rebuilt with one slot per fully visible row on every paint and filled by drawCheckbox; slots
     * stay null for rows drawn without a checkbox, which is why mouseUp checks for null.
     */
    private CheckboxTarget[] checkboxTargets = new CheckboxTarget[0];

    private Cursor resizeHeaderCursor;
    /**
     * The handle under the pointer while not dragging, whether a drag is in progress, and the
     * column width when the drag began. resizeTargets is null whenever it must be rebuilt from the
     * current column widths.
     */
    private HeaderResizeTarget activeHeaderResizeHandle = null;
    private boolean draggingResizeHandle = false;
    private int resizeHandleOld = 0;
    private HeaderResizeTarget[] resizeTargets = null;
    /**
     * Tooltip shell and its label; both are non-null only while a tooltip is showing.
     */
    private Shell tip;
    private Label label;

    /**
     * Pop-up shell and text box of the in-place cell editor; both are non-null only while an
     * editor is open.
     */
    private Shell cellEditorShell;
    private Text cellEditorText;

    /**
     * Width reserved for the checkbox in column 0; paint recomputes it from the font height, so
     * the 16 only holds before the first paint.
     */
    private int checkwidth = 16;
    private Image checkOn;
    private Image checkOff;

    /**
     * Returns c1 pushed half the distance away from c2 on each channel, capped at 255, and caches
     * it in the registry under a key built from both colors. For example, c1 (150,150,255) and c2
     * (90,90,160) give red 150+30=180 and blue 255+47=302, capped to 255.
     */
    private Color mix(Color c1, Color c2) {
        final int r = c1.getRed() + (c1.getRed() - c2.getRed()) / 2;
        final int g = c1.getGreen() + (c1.getGreen() - c2.getGreen()) / 2;
        final int b = c1.getBlue() + (c1.getBlue() - c2.getBlue()) / 2;
        String id;
        colorRegistry.put(id = String.format("com.sellazo.mix.%s-%s", c1.toString(), c2.toString()), new RGB(Math.min(255, r), Math.min(
                255, g), Math.min(255, b)));
        return colorRegistry.get(id);
    }

    /**
     * Static initializers run in textual order, so this field must stay above the static block
     * that fills it.
     */
    private static ColorRegistry colorRegistry = JFaceResources.getColorRegistry();

    static {
        colorRegistry.put(CELL_FRAME, new RGB(220, 220, 220));

        colorRegistry.put(CELL_FRAME_DISABLED, new RGB(220, 220, 220));
        colorRegistry.put(CELL_TEXT_DISABLED, new RGB(180, 180, 180));

        colorRegistry.put(HEADER_CELL_FRAME, new RGB(213, 213, 213));
        colorRegistry.put(HEADER_CELL_FRAME_HIGHLIGHT, new RGB(250, 250, 250));
        colorRegistry.put(HEADER_CELL_TEXT, new RGB(0, 0, 0));
        colorRegistry.put(HEADER_CELL_TEXT_DISABLED, new RGB(120, 120, 120));
        colorRegistry.put(HEADER_GRADIENT_BOTTOM, new RGB(242, 242, 242));
        colorRegistry.put(HEADER_GRADIENT_TOP, new RGB(255, 255, 255));
        colorRegistry.put(SELECTION_BACKGROUND, new RGB(150, 150, 255));
        colorRegistry.put(SELECTION_FOREGROUND, new RGB(0, 0, 0));
        // percentage bar colors for selection and unselected cells
        colorRegistry.put(PERCENTAGE_BAR_SEL_BG, new RGB(90, 90, 160));
        colorRegistry.put(PERCENTAGE_BAR_BG, new RGB(90, 90, 160));
    }

    public FlatListWindowView(String serviceId) {
        super(serviceId);
    }

    protected Canvas getCanvas() {
        return canvas;
    }

    @Override
    public FlatListWindowService getService() {
        return (FlatListWindowService) super.getService();
    }

    /**
     * Lets the base class handle the notification first, then updates the view state. Once the
     * canvas is disposed, nothing is drawn.
     */
    @Override
    protected void handleListWindowEvent(ListWindow.Notification note) {
        super.handleListWindowEvent(note);
        // evaluate the various events that the service can issue
        if (canvas.isDisposed())
            return;
        switch (note.getType()) {
        case ListWindowService.kEnsureVisible: {
            // ensureVisible only moves scrollPos, so the canvas is redrawn only when the row
            // really moved into view.
            long oldScrollPos = scrollPos;
            ensureVisible(note.getEnsureVisible().getData()); // will update scroll position
            if (oldScrollPos != scrollPos)
                canvas.redraw();
            break;
        }
        case ListWindowService.kSelectionUpdate: {
            // selection change
            long prevSelection = selection;
            long oldScrollPos = scrollPos;
            // The new selection comes in otherIndex; the row that must become visible, if any,
            // comes in ensureVisible.
            selection = note.getOtherIndex().getData();
            if (note.hasEnsureVisible())
                ensureVisible(note.getEnsureVisible().getData());
            if (oldScrollPos != scrollPos)
                canvas.redraw();
            else {
                logger.trace(String.format("Updating lines on selection changes: %d -> %d", prevSelection, selection));
                // Without scrolling, only the old and new selected rows change, so each is
                // repainted alone instead of the whole canvas.
                rowUpdate(selection);
                rowUpdate(prevSelection);
            }
            break;
        }
        case ListWindowService.kRowUpdate:
            // single row change
            rowUpdate(note.getOtherIndex().getData());
            break;
        case ListWindowService.kFullUpdate:
            // A full update may change columns, so the resize targets are dropped and the next
            // paint rebuilds them.
            resizeTargets = null;
            // fall through
        case ListWindowService.kNormalUpdate:
            // The row count is refreshed before ensureVisible, because its clamping uses
            // numberOfRows.
            numberOfRows = getService().getNumberOfRows();
            if (note.hasEnsureVisible())
                ensureVisible(note.getEnsureVisible().getData());
            canvas.redraw();
            break;
        default:
            break;
        }
    }

    /**
     * Redraw one line in the view only
     * @param index
     */
    private void rowUpdate(long index) {
        // A hidden canvas (its view behind another tab) is painted in full when it shows again;
        // a GC on it would draw over the control in front.
        if (!canvas.isVisible())
            return;
        // The GC is disposed in finally so that its native resource is freed even if drawRow
        // throws.
        GC gc = new GC(canvas);
        try {
            drawRow(gc, index, true);
        } finally {
            gc.dispose();
        }
    }

    /**
     * A hit-tested cell: its model row index, its column, and its rectangle in canvas coordinates,
     * with the last column stretched to the edge of the client area.
     */
    public static class Cell {
        public final long index;
        public final int column;
        public final Rectangle rect;

        public Cell(long index, int column, Rectangle rect) {
            this.index = index;
            this.column = column;
            this.rect = rect;
        }
    }

    /**
     * Builds the targets only when resizeTargets is null, so it runs again only after a full
     * update or the end of a drag. Each target is centered on a running sum of column widths,
     * which already includes checkwidth for column 0.
     */
    private void updateHeaderResizeTargets() {
        if (resizeTargets != null)
            return;
        List<ListWindow.ColumnInfo> columnInfo = getColumnInfo();
        resizeTargets = new HeaderResizeTarget[columnInfo.size()];
        int x = 0;
        for (int i = 0; i < columnInfo.size(); i++) {
            HeaderResizeTarget hdr = new HeaderResizeTarget();
            hdr.col = i;
            // With widths 100 and 80, the centers are 100 and 180, and with the 4 pixel handle the
            // rects start at x 98 and 178.
            hdr.center = x + getColumnWidth(i);
            hdr.rect = new Rectangle(hdr.center - HEADER_RESIZE_HANDLE_WIDTH / 2, 0, HEADER_RESIZE_HANDLE_WIDTH, getHeaderHeight());
            x += getColumnWidth(i);
            resizeTargets[i] = hdr;
        }
        resizeHeaderCursor = Display.getCurrent().getSystemCursor(SWT.CURSOR_SIZEWE);
    }

    /**
     * Returns at once if the row is already on screen. Otherwise the row is placed 2 rows below
     * the top when it lies above the view, or 3 rows above the bottom when it lies below. With 20
     * visible rows and scrollPos 100, row 130 gives 113 and row 90 gives 88.
     */
    public long ensureVisible(long row) {
        if (row >= scrollPos && row < scrollPos + numberOfVisibleRows)
            return scrollPos;
        // scroll row to top or bottom, depending where it is coming from
        if (row < scrollPos)
            scrollPos = row - 2;
        else
            scrollPos = row - numberOfVisibleRows + 3;

        long lastVisibleIndex = scrollPos + numberOfVisibleRows - 1;
        // Clamps so that no empty space follows the last row: with 120 rows, the 113 above becomes
        // 120-20=100. The next check keeps lists shorter than the view at 0.
        if (lastVisibleIndex >= numberOfRows)
            scrollPos = numberOfRows - numberOfVisibleRows;
        if (scrollPos < 0)
            scrollPos = 0;
        return scrollPos;
    }
    
    /**
     * Any earlier tooltip is closed before the text is fetched, so an empty text leaves no tooltip
     * at all.
     */
    private void showTooltip(Cell cell, Point p){
        if (getCommands() == null)
            return;
        
        disposeTooltip();
        String s = getCommands().getTooltip(cell.index, cell.column).getText();
        Color bg = Display.getCurrent().getSystemColor(SWT.COLOR_INFO_BACKGROUND);
        Color fg = Display.getCurrent().getSystemColor(SWT.COLOR_INFO_FOREGROUND);
        
       
        // The service returns an empty string for cells without a tooltip; no shell is created
        // then.
        if (s.length() == 0)
            return;
        tip = new Shell(canvas.getShell(), SWT.NO_FOCUS | SWT.ON_TOP | SWT.TOOL);
        tip.setBackground(bg);
        tip.setForeground(fg);
        label = new Label(tip, SWT.NONE);
        label.setText(s);
        label.setForeground(fg);
        label.setBackground(bg);

        //layout the label
        FillLayout layout = new FillLayout();
        layout.marginWidth = 4;
        layout.marginHeight = 4;
        tip.setLayout(layout);
        Point size = tip.computeSize(SWT.DEFAULT, SWT.DEFAULT);
        // Placed 4 pixels below the hovered row, starting at the cell's left edge, converted to
        // display coordinates because the tip is its own shell.
        Point pt = canvas.toDisplay(cell.rect.x, cell.rect.y+getRowHeight()+4);
        tip.setBounds(pt.x, pt.y, size.x, size.y);
        tip.setVisible(true);
    }
    
    private void disposeTooltip(){
        if (tip == null)
            return;  
        tip.dispose();
        
        label.dispose();
        tip = null;
        label = null;
    }
    
    /**
     * Returns false when the view is inactive, the item is not loaded, the cell's format is not
     * editable, or the service gives no editable text. mouseDown then treats the press as a normal
     * click.
     */
    protected boolean openCellEditor(final Cell cell) {

        if (!isActive())
            return false;

        closeCellEditor();
        // Any open editor is closed first, so at most one editor exists at a time.
        final ListWindow.ItemData data = getService().getItemData(cell.index);
        if (data == null)
            return false;
        final ListWindow.Cell lwcell = data.getCells(cell.column);
        if (!lwcell.getFormat().getEditable())
            return false; // not editable

        // The text to edit comes from the commands and may differ from the displayed text.
        String editString = getCommands().getEditableValue(cell.index, cell.column);
        if (editString == null || editString.length() == 0)
            return false;

        Color bg = canvas.getDisplay().getSystemColor(SWT.COLOR_WHITE);
        Color fg = canvas.getDisplay().getSystemColor(SWT.COLOR_BLACK);
        cellEditorShell = new Shell(canvas.getShell(), SWT.ON_TOP);
        cellEditorShell.setBackground(bg);
        cellEditorShell.setForeground(fg);

        // layout the text box
        FillLayout layout = new FillLayout();
        layout.marginHeight = 3;
        cellEditorShell.setLayout(layout);
        cellEditorText = new Text(cellEditorShell, SWT.NONE);
        cellEditorText.setBackground(bg);
        cellEditorText.setForeground(fg);
        // The box gets the cell's width and 4 extra pixels of height, and is shifted 2 pixels up
        // and left so that it covers the cell frame.
        Point size = cellEditorText.computeSize(cell.rect.width, cell.rect.height);
        size.y += 4;
        Point pt = canvas.toDisplay(cell.rect.x, cell.rect.y);
        pt.x -= 2;
        pt.y -= 2;
        cellEditorShell.setBounds(pt.x, pt.y, size.x, size.y);
        cellEditorShell.setVisible(true);
        cellEditorText.setFont(getFont(lwcell.getFormat().getStyle()));

        // set  the content to edit
        cellEditorText.setText(editString);
        // The focus moves to the editor after the click has been handled: a focus change that
        // the click still makes would otherwise close the editor at once.
        final Text editor = cellEditorText;
        canvas.getDisplay().asyncExec(() -> {
            if (!editor.isDisposed())
                editor.setFocus();
        });
        // Places the caret after the last character, with nothing selected.
        cellEditorText.setSelection(editString.length());
        cellEditorText.addKeyListener(new KeyAdapter() {

            @Override
            public void keyPressed(KeyEvent e) {
                switch (e.keyCode) {
                case SWT.ESC:
                    closeCellEditor();
                    break;
                case SWT.CR:
                    long row = cell.index;
                    // The value is written only when the row still exists; the row count may have
                    // shrunk while the editor was open. Enter on a row that is gone leaves the
                    // editor open.
                    if (row >= numberOfRows)
                        break;
                    // only write if row is valid
                    getCommands().setValue(cell.index, cell.column, cellEditorText.getText());
                    closeCellEditor();
                    break;
                }
            }

        });

        // close the editor on lost focus too
        cellEditorText.addFocusListener(new FocusAdapter() {

            @Override
            public void focusLost(FocusEvent e) {
                closeCellEditor();
            }
        });
        return true;
    }

    /**
     * Safe to call repeatedly, since the fields are nulled after disposal; Escape, Enter, focus
     * loss and openCellEditor all call it.
     */
    private void closeCellEditor() {
        if (cellEditorShell == null)
            return;
        cellEditorShell.dispose();
        cellEditorText.dispose();
        cellEditorShell = null;
        cellEditorText = null;
    }

    /**
     * Builds the canvas inside a stack-layout container, wires every input listener, and returns a
     * placeholder viewer.
     */
    protected Viewer createViewer(Composite parent) {
        checkOn = ResourceManager.getPluginImage("com.sellazo.ide.debugger.listwindow.ui", "/icons/e16/check_on.bmp");
        checkOff = ResourceManager.getPluginImage("com.sellazo.ide.debugger.listwindow.ui", "/icons/e16/check_off.bmp");

        // Use the composite container for layouting
        container = new Composite(parent, SWT.NONE);

        StackLayout layout = new StackLayout();
        container.setLayout(layout);
        // NO_BACKGROUND works because paint fills the whole client area itself with headers and
        // rows.
        canvas = new Canvas(container, SWT.V_SCROLL | SWT.NO_BACKGROUND);

        final Menu menu = new Menu(container);
        canvas.setMenu(menu);

        // The menu is filled only while the view is live and not frozen.
        menu.addListener(SWT.Show, new Listener() {

            public void handleEvent(Event event) {
                if (!isActive() || isFrozen())
                    return;
                FlatListWindowView.this.fillContextMenu(menu);
            }

        });
        // Service errors raised while painting are logged instead of escaping the SWT paint
        // callback.
        canvas.addPaintListener(new PaintListener() {

            public void paintControl(PaintEvent e) {
                try {
                    paint(e.gc);
                } catch (ListWindowServiceException ex) {
                    LogException(ex);
                }
            }

        });

        // Add a mouse listener to catch clicks on checkboxes
        canvas.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseUp(MouseEvent e) {

                if (!isActive() || isFrozen())
                    return;
                
                // Ending a drag drops the targets so that they are rebuilt around the new column
                // edges on the redraw.
                if (draggingResizeHandle) {
                    draggingResizeHandle = false;
                    resizeTargets = null;
                    canvas.redraw();
                }
                
                    
                // Check if item checkmarks are used
                if (!getListSpec().getCheckmarks())
                    return;
                
                for (CheckboxTarget t : checkboxTargets) {
                    if (t != null && t.rect.contains(new Point(e.x, e.y))) {
                        // Toggle the state of the checkbox
                        long index = t.viewRow + scrollPos;
                        // checkboxTargets are indexed by view row, so the model row is found by
                        // adding scrollPos.
                        getCommands().toggleCheckmark(index);
                        canvas.redraw();
                    }
                }

            }

            @Override
            public void mouseDown(MouseEvent e) {

                if (!isActive() || isFrozen())
                    return;

                // Only the primary button starts a drag, edits or clicks.
                if (e.button != 1)
                    return;
                // start column resize
                if (activeHeaderResizeHandle != null) {
                    // The width at drag start is kept; mouseMove adds the pointer's offset from
                    // the handle center to it.
                    draggingResizeHandle = true;
                    resizeHandleOld = getColumnWidth(activeHeaderResizeHandle.col);
                    return;
                }
                Cell cell = getCell(new Point(e.x, e.y));
                // A click on an editable cell opens the editor and is not also sent as a click.
                if (cell != null && !openCellEditor(cell)) {
                    mouseClick(cell, false);
                }
            }

            @Override
            public void mouseDoubleClick(MouseEvent e) {
                if (!isActive() || isFrozen())
                    return;
                // resize the column to fill the longest text
                if (resizeTargets == null)
                    return;
                // A double click on a column edge sizes that column to its content instead of
                // being sent as a double click.
                for (HeaderResizeTarget hdr : resizeTargets) {
                    if (hdr.rect.contains(e.x, e.y)) {
                        calculateOptimalColumnWidth(hdr.col);
                        return;
                    }
                }
                // mouseClick ignores a null cell, so double clicks outside any row do nothing.
                mouseClick(getCell(new Point(e.x, e.y)), true);
            }

        });
        canvas.addMouseWheelListener(new MouseWheelListener() {

            public void mouseScrolled(MouseEvent e) {
                if (!isActive() || isFrozen())
                    return;

                // A positive count means the wheel turned away from the user, which scrolls up.
                // Passing -1 makes scroll use the current visible range.
                ListWindow.ScrollOp op = e.count > 0 ? ListWindow.ScrollOp.SCROLL_LINE_UP : ListWindow.ScrollOp.SCROLL_LINE_DOWN;
                scroll(op, -1);
            }

        });
        canvas.addKeyListener(new KeyAdapter() {

            @Override
            public void keyPressed(KeyEvent e) {

                if (!isActive() || isFrozen())
                    return;

                ListWindow.KeyNavOperation op = null;

                switch (e.keyCode) {
                case SWT.ARROW_UP:
                    op = ListWindow.KeyNavOperation.PREV_ITEM;
                    break;
                case SWT.ARROW_DOWN:
                    op = ListWindow.KeyNavOperation.NEXT_ITEM;
                    break;
                case SWT.ARROW_LEFT:
                    op = ListWindow.KeyNavOperation.PREV_LEFT;
                    break;
                case SWT.ARROW_RIGHT:
                    op = ListWindow.KeyNavOperation.NEXT_RIGHT;
                    break;
                case SWT.PAGE_UP:
                    op = ListWindow.KeyNavOperation.PREV_ITEM_PAGE;
                    break;
                case SWT.PAGE_DOWN:
                    op = ListWindow.KeyNavOperation.NEXT_ITEM_PAGE;
                    break;
                case SWT.HOME:
                    op = ListWindow.KeyNavOperation.TOP_ITEM;
                    break;
                case SWT.END:
                    op = ListWindow.KeyNavOperation.BOTTOM_ITEM;
                    break;
                }
                // Navigation keys pass the page size so that page moves jump by the number of
                // visible rows; every other key goes to the service as a typed character.
                if (op != null) {
                    getCommands().keyNavigate(op, 1, numberOfVisibleRows);
                } else {
                    getCommands().handleChar(e.character, 1);
                }

            }
        });
        canvas.getVerticalBar().addSelectionListener(new SelectionAdapter() {

            public void widgetSelected(SelectionEvent e) {
                if (!isActive() || isFrozen())
                    return;

                long pos = -1;
                ListWindow.ScrollOp scrollOp = null;

                // Only the listed details are handled; any other detail returns without scrolling.
                switch (e.detail) {
                case SWT.ARROW_UP:
                    scrollOp = ListWindow.ScrollOp.SCROLL_LINE_UP;
                    break;
                case SWT.ARROW_DOWN:
                    scrollOp = ListWindow.ScrollOp.SCROLL_LINE_DOWN;
                    break;
                case SWT.PAGE_UP:
                    scrollOp = ListWindow.ScrollOp.SCROLL_PAGE_UP;
                    break;
                case SWT.PAGE_DOWN:
                    scrollOp = ListWindow.ScrollOp.SCROLL_PAGE_DOWN;
                    break;
                case SWT.HOME:
                    scrollOp = ListWindow.ScrollOp.SCROLL_TOP;
                    break;
                case SWT.END:
                    scrollOp = ListWindow.ScrollOp.SCROLL_BOTTOM;
                    break;
                case SWT.DRAG:
                    ScrollBar sb = canvas.getVerticalBar();
                    scrollOp = ListWindow.ScrollOp.SCROLL_TRACK;
                    // Positions at either end of the bar map to top or bottom directly, so the
                    // ends are exact even when the bar is scaled.
                    if (sb.getSelection() >= sb.getMaximum() - 1)
                        scrollOp = ListWindow.ScrollOp.SCROLL_BOTTOM;
                    else if (sb.getSelection() == sb.getMinimum()) {
                        scrollOp = ListWindow.ScrollOp.SCROLL_TOP;

                    } else {
                        // map the relative thumb position onto the row range
                        double relPos = sb.getSelection() / (double) sb.getMaximum();
                        // The thumb's position as a fraction of the maximum picks the row:
                        // selection 2500 of 10000 with 1,000,000 rows gives row 250000, clamped so
                        // that a full page stays below it.
                        pos = (long) (relPos * numberOfRows);
                        if (pos + numberOfVisibleRows >= numberOfRows)
                            pos = numberOfRows - numberOfVisibleRows - 1;
                        if (pos < 0)
                            pos = 0;
                    }
                    break;
                default:
                    return;
                }

                scroll(scrollOp, pos);
            }

        });
        
        Listener tooltipListener = new Listener () {
            public void handleEvent (Event event) {
                if (!isActive() || isFrozen())
                    return;
                
                // Any pointer movement or exit closes the tooltip, and a hover over a cell opens a
                // new one.
                switch (event.type) {
                case SWT.MouseMove:
                case SWT.MouseExit:
                  disposeTooltip();
                  break;
                
                case SWT.MouseHover:
                    Point point = new Point(event.x, event.y);
                    Cell cell = getCell(point); 
                    if(cell != null)
                        showTooltip(cell, point); 
                    break;
                }
            }
          };
        canvas.addListener(SWT.MouseHover, tooltipListener);
        canvas.addListener(SWT.MouseMove, tooltipListener);
        canvas.addListener(SWT.MouseExit, tooltipListener);
        
        // Perform dragging on column resize handles
        canvas.addMouseMoveListener(new MouseMoveListener() {

            public void mouseMove(MouseEvent e) {
                if (!isActive() || isFrozen())
                    return;
                if (resizeTargets == null)
                    return;
                // When no drag is running, this only finds the handle under the pointer and
                // switches the cursor. Columns with a fixed width get no handle.
                if (!draggingResizeHandle) {
                    // did we pass a resize handle
                    activeHeaderResizeHandle = null;
                    for (HeaderResizeTarget hdr : resizeTargets) {
                        if (hdr.rect.contains(e.x, e.y) && !getColumnInfo().get(hdr.col).getFixedWidth()) {
                            activeHeaderResizeHandle = hdr;
                            break;
                        }
                    }
                    if (activeHeaderResizeHandle != null)
                        canvas.setCursor(resizeHeaderCursor);
                    else
                        canvas.setCursor(null);
                    return;
                }
                // The width grows by the pointer's distance from the handle center: old width 100,
                // center 100 and pointer at 130 give 130, with a floor of
                // HEADER_RESIZE_HANDLE_WIDTH.
                int newSize = resizeHandleOld + e.x - activeHeaderResizeHandle.center;
                if (newSize < HEADER_RESIZE_HANDLE_WIDTH)
                    newSize = HEADER_RESIZE_HANDLE_WIDTH;
                // The width is stored on every move, and the canvas is redrawn to show it at once.
                setColumnWidth(activeHeaderResizeHandle.col, newSize);
                persistColumnWidth(activeHeaderResizeHandle.col);
                canvas.redraw();
            }

        });
        // Create a dummy viewer
        viewer = new DummyViewer(container);
        // Make the canvas the visible control of the stack
        layout.topControl = canvas;
        return viewer;
    }

    /**
     * Measures only the rows now on screen, and ignores texts 10 pixels wide or less. The widest
     * text plus 16 pixels becomes the width; if no text is wider than 10 pixels, the width is left
     * unchanged.
     */
    protected void calculateOptimalColumnWidth(int col) {
        if (!isActive())
            return;

        int optimalWidth = 0;
        final int threshold = 10;

        canvas.getFont();
        GC gc = new GC(canvas);
        try {
            for (int i = 0; i < numberOfVisibleRows; i++) {
                ListWindow.ItemData data = getService().getItemData(i + scrollPos);
                if (data == null)
                    continue;
                final String text = data.getCells(col).getValue();
                Point textExtent = gc.textExtent(text);
                // Texts are measured with the GC's font, which comes from the canvas and not from
                // the cell's text style.
                if (textExtent.x > threshold && textExtent.x > optimalWidth)
                    optimalWidth = textExtent.x;
            }
            if (optimalWidth > threshold) {
                setColumnWidth(col, optimalWidth + 16);
                persistColumnWidth(col);
                canvas.redraw();
            }
        } finally {
            gc.dispose();
        }
    }

    /**
     * With pos -1 the service gets the current visible range. Otherwise pos is sent as both top
     * and bottom, as thumb dragging does.
     */
    protected void scroll(ListWindow.ScrollOp op, long pos) {
        long top;
        long bottom;
        if (pos == -1) {
            top = scrollPos;
            bottom = scrollPos + numberOfVisibleRows - 1;
        } else
            top = bottom = pos;
        ListWindow.Scroll scroll = getCommands().scroll(op, top, bottom);
        if (scroll == null)
            return;
        // The service's reply decides the new top row; the canvas is redrawn only if it changed.
        long newScrollPos = scroll.getFirst().getData();
        if (newScrollPos != scrollPos) {
            scrollPos = newScrollPos;
            canvas.redraw();
        }
    }

    /**
     * Fills the header cell with a white-to-light-gray vertical gradient, then draws light lines
     * on its bottom and right edges and darker lines on its left and top edges for a raised look.
     */
    private void drawHeaderFrame(GC gc, Rectangle hdrRect) {
        final int x = hdrRect.x;
        final int y = hdrRect.y;
        final int w = hdrRect.width - 1;
        final int h = hdrRect.height - 1;

        gc.setBackground(colorRegistry.get(HEADER_GRADIENT_BOTTOM));
        gc.setForeground(colorRegistry.get(HEADER_GRADIENT_TOP));
        gc.fillGradientRectangle(x, y, w, h, true);

        gc.setForeground(colorRegistry.get(HEADER_CELL_FRAME_HIGHLIGHT));
        gc.drawLine(x, h, x + w, h);
        gc.drawLine(x + w, h, x + w, y);

        gc.setForeground(colorRegistry.get(HEADER_CELL_FRAME));
        gc.drawLine(x, y, x, y + h);
        gc.drawLine(x, y, x + w, y);
    }

    /**
     * Paints every cell of one model row at its view position. Rows at or past numberOfRows are
     * drawn as empty frames, so the area below the last item is still cleared.
     */
    private void drawRow(GC gc, long modelRow, boolean isRowUpdate) {
        if (!isActive())
            return;

        ListWindow.ItemData data = null;
        // ignore out of bounds requests,
        // for example +1 in first paint before synching visible rows
        if (modelRow >= numberOfRows)
            data = null;
        else
            data = getService().getItemData(modelRow);

        // Rows above the view are skipped. A view row equal to numberOfVisibleRows is still drawn,
        // which covers the partly visible row at the bottom.
        int viewRow = (int) (modelRow - scrollPos);

        // view row and model row only coincide if scrolpos == 0
        if (viewRow < 0 || viewRow > numberOfVisibleRows)
            return;

        // One rectangle moves across the row; its x grows by each column's width at the end of the
        // loop.
        final Rectangle cellRect = new Rectangle(0, getHeaderHeight() + viewRow * getRowHeight(), 0, getRowHeight());

        final Rectangle rowUpdateMarker = new Rectangle(0, getHeaderHeight() + viewRow * getRowHeight(), canvas.getClientArea().width,
                getRowHeight());

        for (int col = 0; col < getNumColumns(); col++) {
            // Columns may turn off the selection highlight, so a selected row can show mixed
            // cells.
            final boolean drawSelection = modelRow == selection && !getColumnInfo().get(col).getHideSelection();

            cellRect.width = getColumnWidth(col);

            final Point m = getRowMargin();

            Color cellFrame;
            Color cellText;
            Color background = getBackground(data, col);
            Color foreground = getForeground(data, col);
            Color percentageBackground = null;

            // With a visible grid, even model rows get a shaded background, and the stripes stay
            // with the rows while scrolling.
            if (getListSpec().getVisibleGrid() && modelRow % 2 == 0)
                background = shade(background);

            if (drawSelection) {
                cellText = colorRegistry.get(SELECTION_FOREGROUND);
                cellFrame = colorRegistry.get(SELECTION_BACKGROUND);
                gc.setBackground(cellFrame);
                gc.setForeground(cellText);
                gc.fillRectangle(cellRect);
            } else {
                cellFrame = colorRegistry.get(HEADER_CELL_FRAME);
                cellText = null;
                gc.setBackground(background);
                gc.fillRectangle(cellRect);
                gc.setForeground(cellFrame);
                gc.drawRectangle(cellRect);
            }
            if (data != null) {
                gc.setFont(getFont(getFormat(data, col).getStyle()));

                if (percentageBackground == null) {
                    // custom color?
                    percentageBackground = getBarColor(data, col);
                }
                // In the selected row, the bar color is pushed away from the selection color so
                // that the bar stays visible on it.
                if (drawSelection)
                    percentageBackground = mix(colorRegistry.get(SELECTION_BACKGROUND), percentageBackground);

                final Double percentage = getPercentage(data, col);
                if (percentage != null) {
                    gc.setBackground(percentageBackground);
                    // The bar's width is the cell width times the percentage, so 0.25 in a 120
                    // pixel cell fills 30 pixels from the left.
                    Rectangle r = new Rectangle(cellRect.x, cellRect.y, (int) (percentage * cellRect.width), cellRect.height);
                    gc.fillRectangle(r.x, r.y, r.width, r.height);
                    gc.drawRectangle(r);
                }

                gc.setBackground(background);

                // While the view is frozen, text is drawn dimmed to show that the values may be
                // stale.
                cellText = isFrozen() ? dim(foreground) : foreground;
                gc.setForeground(cellText);

                final String text = getDisplayText(data, col);
                // Make room for the checkbox in the first colum
                if (col == 0 && getListSpec().getCheckmarks()) {
                    // In column 0 the text area is shifted right by checkwidth to make room for
                    // the checkbox. x + width still ends at the same edge, so the later
                    // cellRect.x += cellRect.width advances correctly.
                    cellRect.x += checkwidth;
                    cellRect.width -= checkwidth;
                }
                // The text is drawn inside the row margin of 4 by 2 pixels.
                drawAlignedText(gc, shrink(cellRect, m), getFormat(data, col).getAlign(), text);

                // Draw the checkbox in the first colum
                if (col == 0 && getListSpec().getCheckmarks())
                    drawCheckbox(gc, viewRow, new Rectangle(cellRect.x - checkwidth, cellRect.y, checkwidth, cellRect.height),
                            data.getChecked());
            } else {
                // An empty row gets the same background and frame as a normal cell.
                gc.setBackground(background);
                gc.fillRectangle(cellRect);
                gc.setForeground(colorRegistry.get(HEADER_CELL_FRAME));
                gc.drawRectangle(cellRect);
            }
            // The running x moves past the column; for column 0 with checkmarks, the earlier shift
            // kept x plus width at the same right edge.
            cellRect.x += cellRect.width;

            // fill rest of line with blank spaces
            if (col == getNumColumns() - 1) {
                // After the last column, the rest of the line up to the client width is filled,
                // and highlighted only for a selected row that exists.
                cellRect.width = canvas.getClientArea().width - cellRect.x;
                if (modelRow == selection && modelRow < numberOfRows) {

                    cellText = colorRegistry.get(SELECTION_FOREGROUND);
                    cellFrame = colorRegistry.get(SELECTION_BACKGROUND);
                    gc.setBackground(cellFrame);
                    gc.setForeground(cellText);
                    gc.fillRectangle(cellRect);
                } else {
                    cellFrame = colorRegistry.get(HEADER_CELL_FRAME);
                    gc.setBackground(background);
                    gc.fillRectangle(cellRect);
                    gc.setForeground(cellFrame);
                    gc.drawRectangle(cellRect);
                }
            }
        }
        if (Boolean.FALSE) {
            gc.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_GREEN));
            gc.setLineStyle(SWT.LINE_DOT);
            gc.setLineWidth(3);
            gc.drawRectangle(rowUpdateMarker);
        }
    }

    /**
     * Records the checkbox's hit rectangle for mouseUp, then draws the checked or unchecked image
     * centered in the margin-shrunk slot. Image sizes come from the checked image for both states.
     */
    private void drawCheckbox(GC gc, int viewRow, Rectangle rect, boolean checked) {

        rect = shrink(rect, getRowMargin());
        CheckboxTarget t = new CheckboxTarget();
        // the partially visible last row has no slot in the target array
        if (viewRow < checkboxTargets.length)
            checkboxTargets[viewRow] = t;
        t.rect = new Rectangle(rect.x, rect.y, rect.width, rect.height);
        t.viewRow = viewRow;
        Rectangle imageBounds = checkOn.getBounds();
        // A 20 pixel wide slot with a 16 pixel image gives an offset of 2 on each side.
        int offx = (rect.width - imageBounds.width) / 2;
        int offy = (rect.height - imageBounds.height) / 2;
        gc.drawImage(checked ? checkOn : checkOff, rect.x + offx, rect.y + offy);
    }

    /**
     * Full repaint: derives sizes from the font, fixes the visible range and scroll bar, then
     * draws headers and rows. Nothing is drawn until the column info exists.
     */
    protected void paint(GC gc) throws ListWindowServiceException {
        if (getColumnInfo() == null)
            return;
        // An inactive view that is not frozen shows only the widget background, with the scroll
        // bar disabled.
        if (!isActive() && !isFrozen()) {
            // paint the background
            gc.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_WIDGET_BACKGROUND));
            gc.fillRectangle(canvas.getClientArea());
            canvas.getVerticalBar().setEnabled(false);
            return;
        }
        gc.setFont(getFont(ListWindow.TextStyle.STYLE_PROP_PLAIN));
        FontMetrics fontMetrics = gc.getFontMetrics();
        // The plain font's height drives every later size: a height of 15 gives rows of 19 pixels
        // and headers of 23.
        fontHeight = fontMetrics.getHeight();

        // The checkbox slot is a square of font height plus both horizontal row margins, so 15 + 8
        // = 23 pixels.
        checkwidth = fontHeight + getRowMargin().x * 2;
        if (scrollPos < 0)
            scrollPos = 0;

        // The clamping uses the visible row count from the previous paint, since it is recomputed
        // only below.
        if (scrollPos + numberOfVisibleRows >= numberOfRows)
            scrollPos = Math.max(0, numberOfRows - numberOfVisibleRows);

        Rectangle clientArea = canvas.getClientArea();
        int headerHeight = getHeaderHeight();
        int rowHeight = getRowHeight();
        // Counts only whole rows: 400 pixels minus a 23 pixel header leaves 377, and 377 / 19
        // gives 19 rows.
        numberOfVisibleRows = (clientArea.height - headerHeight) / rowHeight;
        // The service is told which model rows are on screen, so it can prepare their item data.
        getService().setVisibleRows(scrollPos, scrollPos + numberOfVisibleRows - 1);
        updateHeaderResizeTargets();

        // Recreated with the new row count; drawRow fills it again through drawCheckbox below.
        checkboxTargets = new CheckboxTarget[numberOfVisibleRows];
        int pos;
        ScrollBar vsb = canvas.getVerticalBar();
        vsb.setMinimum(0);
        // More than 10000 rows switch the bar to a fixed range of 10000 with a one-unit thumb;
        // fewer rows map one unit to one row with a thumb of one page.
        final boolean scaling = (numberOfRows > SCROLLBAR_SCALING_FACTOR);

        if (scaling) {
            vsb.setThumb(1); // small thumb necessary for scaling
            vsb.setMaximum(SCROLLBAR_SCALING_FACTOR);
            // scrollPos 250000 of 1,000,000 rows gives bar position 2500.
            pos = (int) ((double) scrollPos / numberOfRows * SCROLLBAR_SCALING_FACTOR);
        } else {
            vsb.setMaximum((int) numberOfRows);
            vsb.setThumb(numberOfVisibleRows);
            pos = (int) scrollPos;
        }
        vsb.setPageIncrement(numberOfVisibleRows);
        vsb.setSelection(pos);
        vsb.setEnabled(!isFrozen());

        // Draw the headers
        Rectangle hdrRect = new Rectangle(0, 0, 0, getHeaderHeight());
        for (int i = 0; i < getNumColumns(); i++) {
            Point m = getHeaderMargin();
            hdrRect.width = getColumnWidth(i);
            drawHeaderFrame(gc, hdrRect);
            gc.setForeground(!isFrozen() ? colorRegistry.get(HEADER_CELL_TEXT) : colorRegistry.get(HEADER_CELL_TEXT_DISABLED));
            drawAlignedText(gc, shrink(hdrRect, m), getColumnInfo().get(i).getFormat().getAlign(), getColumnText(i));
            hdrRect.x += hdrRect.width;
        }
        // fill up head space
        hdrRect.width = canvas.getClientArea().width - hdrRect.x;
        drawHeaderFrame(gc, hdrRect);

        // The loop runs one row past numberOfVisibleRows to paint the partly visible row at the
        // bottom.
        for (int row = 0; row <= numberOfVisibleRows; row++) {
            drawRow(gc, row + scrollPos, false);
        }
    }

    /**
     * Header margins apply only when headers are shown; otherwise both are 0.
     */
    private Point getHeaderMargin() {
        if (getListSpec().getVisibleHeaders())
            return new Point(6, 4);
        else
            return new Point(0, 0);
    }

    private Point getRowMargin() {
        return new Point(4, 2);
    }

    /**
     * Zero when headers are hidden, so rows then start at the top of the canvas.
     */
    private int getHeaderHeight() {
        if (getListSpec().getVisibleHeaders()) {
            Point m = getHeaderMargin();
            return fontHeight + m.y * 2;
        } else
            return 0;
    }

    /**
     * Row height is the font height plus 2 pixels above and below.
     */
    private int getRowHeight() {
        Point m = getRowMargin();
        return fontHeight + m.y * 2;
    }

    /**
     * Hit-tests the point against each visible cell, row by row. Returns null for the header, for
     * space below the last full row or item, and for points outside every cell.
     */
    private Cell getCell(Point p) {
        Rectangle clip = canvas.getClientArea();
        // No more rows are tested than exist, so short lists give no cells past their end.
        int numRows = (int) Math.min(numberOfVisibleRows, numberOfRows);
        for (int row = 0; row < numRows; row++) {
            int x = 0;
            for (int col = 0; col < getNumColumns(); col++) {
                final Rectangle rect = new Rectangle(x, getHeaderHeight() + row * getRowHeight(), getColumnWidth(col), getRowHeight());
                // Stretch the last column to the right edge of the client area
                if (col == getNumColumns() - 1)
                    if ((rect.x + rect.width) < clip.width)
                        rect.width = clip.width - rect.x - 1;
                // The row in the view plus scrollPos gives the model row in the returned cell.
                if (rect.contains(p))
                    return new Cell(row + scrollPos, col, rect);
                x += getColumnWidth(col);
            }
        }
        return null;
    }

    /**
     * Forwards a click on a real cell to the service; a null cell or an inactive or frozen view
     * does nothing.
     */
    protected void mouseClick(Cell cell, boolean doubleClick) {
        if (!isActive() || isFrozen())
            return;

        if (cell == null)
            return;
        getCommands().mouseClick(cell.index, cell.column, doubleClick);
    }

    /**
     * The container holds the canvas and the placeholder viewer, while getViewControl returns the
     * canvas that does the drawing.
     */
    protected Control getDefaultControl() {
        return container;
    }

    protected void createActions() {
    }

    protected String getHelpContextId() {
        return null;
    }

    protected void configureToolBar(IToolBarManager tbm) {
        // nothing here
    }

    protected void fillContextMenu(IMenuManager menu) {
        // nothing here
    }

    @Override
    public void dispose() {
        super.dispose();
    }

    @Override
    protected Control getViewControl() {
        return canvas;
    }

    /**
     * A redraw is enough on freeze changes, because paint and drawRow read isFrozen to dim text
     * and disable the scroll bar.
     */
    @Override
    protected void refreshOnFreeze() {
        if (canvas.isDisposed())
            return;
        canvas.redraw();
    }

    /**
     * Builds the command set for the flat service; getCommands casts back to that type.
     */
    @Override
    protected ListWindowServiceCommands createCommands() {
        return new FlatListWindowServiceCommands(getService());
    }

    @Override
    protected FlatListWindowServiceCommands getCommands() {
        return (FlatListWindowServiceCommands) super.getCommands();
    }

    /**
     * Column 0 is widened by checkwidth when checkmarks are on; drawRow then uses that extra space
     * for the checkbox, and hit tests and resize targets include it too.
     */
    @Override
    protected int getColumnWidth(int i) {
        int width = super.getColumnWidth(i);
        // add space for checkbox
        if (i == 0 && getListSpec().getCheckmarks())
            width += checkwidth;
        return width;
    }

    /**
     * Callback type that draws one cell, given a text format, the cell rectangle, the column index
     * and the model row.
     */
    public interface ICellDraw {
        public void drawCell(GC gc, Format format, Rectangle rect,
        int column, long row);
    };
}
