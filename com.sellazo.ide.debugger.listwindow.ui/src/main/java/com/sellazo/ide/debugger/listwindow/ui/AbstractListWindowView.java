package com.sellazo.ide.debugger.listwindow.ui;

import com.sellazo.ide.debugger.dsf.ui.views.AbstractCSpyServiceView;
import com.sellazo.ide.debugger.listwindow.ListWindowServiceException;
import com.sellazo.ide.debugger.listwindow.proto.ListWindow;
import com.sellazo.ide.debugger.listwindow.service.ListWindowService;
import com.sellazo.ide.debugger.listwindow.service.ThreadPolicy;
import com.sellazo.ide.debugger.listwindow.service.commands.ListWindowServiceCommands;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.resource.ColorRegistry;
import org.eclipse.jface.resource.FontRegistry;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.progress.UIJob;

public abstract class AbstractListWindowView extends
    AbstractCSpyServiceView<ListWindowService>
{
    private final static Logger logger = Logger
        .getLogger(AbstractListWindowView.class);

    private final static String propFontId = "com.sellazo.ide.debugger.kernel.ui.listwindowFont";
    private final static String fixedFontId = "com.sellazo.ide.debugger.kernel.ui.listwindowFixedFont";

    private final FontRegistry fontRegistry;
    private final ColorRegistry colorRegistry;

    private List<ListWindow.ColumnInfo> columnInfo;
    private int[] columnWidths;

    @ThreadPolicy
    private ListWindowService service;

    private boolean frozen = false;

    private Job freezeJob;

    private IDialogSettings dialogSettings;

    private ListWindowServiceCommands commands;
    private ListWindow.ListSpec listSpec;

    private ListWindowService.IListener listener;

    /**
     * Creates the commands instance.
     * 
     * @return the API instance
     */
    protected abstract ListWindowServiceCommands createCommands();

    /**
     * Get the list window commands for this window.
     * 
     * @return the service commands implementation
     */
    protected ListWindowServiceCommands getCommands()
    {
        return commands;
    }

    public AbstractListWindowView(String serviceId)
    {
        super(serviceId);

        fontRegistry =
            PlatformUI.getWorkbench().getThemeManager().getCurrentTheme()
                .getFontRegistry();
        colorRegistry =
            PlatformUI.getWorkbench().getThemeManager().getCurrentTheme()
                .getColorRegistry();

        freezeJob =
            new UIJob("Freezing view: " + serviceId)
            {
                @Override
                public IStatus runInUIThread(IProgressMonitor monitor)
                {
                    logger.debug(String.format("Refreshing view on freeze (%s): %s", frozen, serviceId));
                    refreshOnFreeze();
                    return Status.OK_STATUS;
                }
            };
        // A system, non-user job keeps the freeze refresh out of the progress UI.
        freezeJob.setSystem(true);
        freezeJob.setUser(false);

        IDialogSettings settings = Activator.getDefault().getDialogSettings();
        // One settings section per service id, created on first use so later lookups never return
        // null.
        dialogSettings = settings.getSection(serviceId);
        if (dialogSettings == null)
        {
            dialogSettings = settings.addNewSection(serviceId);
        }
    }

    /**
     * Refresh the view shortly after the service has been frozen, and again
     * when the freeze is removed.
     */
    protected abstract void refreshOnFreeze();

    /**
     * Returns the dialog settings section for the view. Views should not
     * manipulate column widths directly but use the
     * {@link getStoredColumnWidth()} method.
     * 
     * @return the view's dialog settings section.
     */
    protected IDialogSettings getDialogSettings()
    {
        return dialogSettings;
    }

    /**
     * Retrieves the stored column width for a view based on the column
     * position.
     * 
     * @param columnNumber
     *            the number of the column
     * @param column
     *            the Column Info
     * @return the column width.
     */
    protected int getStoredColumnWidth(int columnNumber, ListWindow.ColumnInfo column)
    {
        String number = dialogSettings.get("column" + columnNumber);
        int columnWidth = 0;
        if (number == null)
        {
            columnWidth = column.getWidth();
        }
        else
        {
            // A stored value that is not a valid integer makes parseInt throw
            // NumberFormatException.
            columnWidth = Integer.parseInt(number);
        }

        // Ensure minimum widths are set for columns (to be visible)
        columnWidth = Math.max(4, columnWidth);
        return columnWidth;
    }

    protected void persistColumnWidth(int columnNumber)
    {
        logger.trace(String.format("Persisting column %d width = %d", 
                columnNumber, columnWidths[columnNumber]));
        // Stored under the key "column" plus the index, which is the key read back by
        // getStoredColumnWidth.
        dialogSettings.put("column" + columnNumber, columnWidths[columnNumber]);
    }

    /**
     * Get accessor to the connected service.
     * 
     * @return the service
     */
    @ThreadPolicy
    public ListWindowService getService()
    {
    	if (service == null){
    		logger.error("Null service access");
    	}
        return service;
    }

    /**
     * View frozen status.
     * 
     * @return true if frozen.
     */
    protected boolean isFrozen()
    {
        return frozen;
    }

    /**
     * Obtain the SWT control for view.
     * 
     * @return the view's control
     */
    protected abstract Control getViewControl();

    /**
     * Returns true if view is connected to service
     * 
     * @return true if active (connected)
     */
    protected boolean isActive()
    {
        if (service == null || commands == null)
        {
            return false;
        }
        return true;
    }

    protected void handleListWindowEvent(ListWindow.Notification note)
    {
        // Enforce no notifications processed while frozen, except the one
        // that lifts the freeze
        if (frozen  && note.getType() != ListWindowService.kThaw)
        {
            return;
        }

        switch (note.getType())
        {
        case ListWindowService.kFullUpdate:
            // Column info, widths and list spec are replaced together here; the column accessors
            // below rely on these fields being set by this notification first.
            columnInfo = commands.getColumnInfo();

            columnWidths = new int[columnInfo.size()];
            for (int i = 0; i < columnInfo.size(); i++)
            {
                // Widths come from dialog settings when stored, else from the service's default,
                // and are never below 4.
                columnWidths[i] = getStoredColumnWidth(i, columnInfo.get(i));
            }
            listSpec = commands.getListSpec();
            setPartName(listSpec.getDisplayName());
            break;
        case ListWindowService.kFreeze:
            // Freeze on
            frozen = true;
            // The refresh runs 250 ms after the freeze so the view is redrawn shortly after the
            // service freezes rather than on every event.
            freezeJob.schedule(250);
            break;
        case ListWindowService.kThaw:
            // Freeze off
            frozen = false;
            // Any pending delayed freeze refresh is cancelled first, then one refresh is scheduled
            // at once, so unfreezing yields a single immediate refresh.
            freezeJob.cancel();
            freezeJob.schedule();
            break;
        default:
            break;
        }
    }

    protected ListWindow.ListSpec getListSpec()
    {
        return listSpec;
    }

    @ThreadPolicy
    @Override
    protected void connect(ListWindowService newService)
    {
        service = newService;
        // The thread policy is set before the listener is added so notifications are delivered
        // according to it.
        service.setThreadPolicy(new UIThreadPolicy());

        commands = createCommands();

        // The listener is kept in a field so dispose and disconnect can remove the same instance.
        service.addListener(listener =  new ListWindowService.IListener()
        {
            public void notify(final ListWindow.Notification note)
            {
                handleListWindowEvent(note);
            }
        });

        // Initialize list window by setting visible
        commands.show(true);
    }

    public void dispose()
    {
        if (service != null && listener != null)
        {
            service.removeListener(listener);
        }
    }

    @ThreadPolicy
    @Override
    protected void disconnect(ListWindowService oldService)
    {
        // Assumes connect ran before; clearing service and commands afterwards makes isActive
        // false and turns later menu and visibility calls into no-ops.
        service.removeListener(listener);
        service = null;
        commands = null;
    }

    /**
     * Called to notify that view has been shown.
     */
    protected void becomesVisible()
    {
        if (commands == null)
        {
            return;
        }
        commands.show(true);
    }

    /**
     * Called to notify that view has been hidden.
     */
    protected void becomesHidden()
    {
        if (commands == null)
        {
            return;
        }
        commands.show(false);
    }

    public static void LogException(ListWindowServiceException e)
    {
        logger.error(e.getMessage());
    }

    /**
     * Find the font that corresponds to the style passed in to this rendering
     * node example: if isFixed and isBold returns a bold fixed font
     * 
     * @return the font that we shall render the text with.
     */
    public Font getFont(ListWindow.TextStyle style)
    {
        switch (style)
        {
        case STYLE_FIXED_PLAIN:
            return fontRegistry.get(fixedFontId);
        case STYLE_FIXED_BOLD:
            return fontRegistry.getBold(fixedFontId);
        case STYLE_FIXED_ITALIC:
            return fontRegistry.getItalic(fixedFontId);
        case STYLE_FIXED_BOLD_ITALIC:
            // Bold-italic styles map to the bold font only, for both fixed and proportional fonts.
            return fontRegistry.getBold(fixedFontId);
        case STYLE_PROP_BOLD:
            return fontRegistry.getBold(propFontId);
        case STYLE_PROP_ITALIC:
            return fontRegistry.getItalic(propFontId);
        case STYLE_PROP_BOLD_ITALIC:
            return fontRegistry.getBold(propFontId);
        default:
            return fontRegistry.get(propFontId);
        }
    }

    protected Color colorFromRGB(RGB rgb)
    {
        // Colors are cached in the theme color registry under an "RGB-r-g-b" key, so each distinct
        // RGB is registered once and reused instead of allocated per call.
        String key = String.format("RGB-%d-%d-%d", rgb.red, rgb.green, rgb.blue);
        if (!colorRegistry.hasValueFor(key))
        {
            colorRegistry.put(key, rgb);
        }
        return colorRegistry.get(key);
    }

    protected Color dim(Color c)
    {
        final RGB rgb = c.getRGB();
        // The sum of three 0..255 channels is divided by 255 in integer arithmetic, so luminance
        // is only 0, 1, 2 or 3 before the offset; e.g. RGB(200,100,50) gives 350/255 = 1, then
        // 151, a light grey.
        double luminance = (rgb.red + rgb.green + rgb.blue) / (255);
        // Adding 150 and capping at 255 keeps the result a light grey in the 150..153 range for
        // any input colour.
        luminance = Math.min(luminance + 150, 255);
        rgb.red = (int) luminance;
        rgb.green = (int) luminance;
        rgb.blue = (int) luminance;
        return colorFromRGB(rgb);
    }

    protected Color shade(Color c)
    {
        final RGB rgb = c.getRGB();
        // Each channel is scaled to 98% and truncated back to int by the compound assignment, e.g.
        // 200 becomes 196 and 255 becomes 249.
        rgb.red *= 0.98;
        rgb.green *= 0.98;
        rgb.blue *= 0.98;
        return colorFromRGB(rgb);
    }

    /**
     * Shrink a rect by x and y.
     */
    protected Rectangle shrink(Rectangle rect, Point p)
    {
        // The inset is applied on both sides, so width and height shrink by twice p.x and p.y;
        // e.g. a 100x20 rect with p=(2,1) becomes 96x18 at x+2, y+1.
        return new Rectangle(rect.x + p.x, rect.y + p.y, rect.width - p.x * 2,
            rect.height - p.y * 2);
    }

    protected void drawAlignedText(GC gc, Rectangle rect,
        ListWindow.Alignment align, String text)
    {
        Point size = gc.textExtent(text);
        int y = rect.y;
        int x = rect.x;

        switch (align)
        {
        case ALIGN_CENTER:
            // Centering uses integer division, so odd leftovers shift the text one pixel to the
            // left.
            x = (rect.x + rect.width / 2) - size.x / 2;
            break;
        case ALIGN_RIGHT:
            x = (rect.x + rect.width) - size.x;
            break;
        case ALIGN_LEFT:
        default:
            break;
        }
        gc.drawText(text, x, y, true);
    }

    protected ListWindow.Format getFormat(ListWindow.ItemData data, int col)
    {
        // A null row selects the column heading format instead of a cell format.
        if (data == null)
        {
            return getColumnInfo().get(col).getFormat();
        }
        else
        {
            return data.getCells(col).getFormat();
        }
    }

    protected Color toSWT(ListWindow.Color color)
    {
        String key = String.format("RGB-%d-%d-%d", color.getR(), color.getG(),
            color.getB());
        if (!colorRegistry.hasValueFor(key))
        {
            colorRegistry.put(key,
                new RGB(color.getR(), color.getG(), color.getB()));
        }
        return colorRegistry.get(key);
    }

    /**
     * Caches compiled pattern for algorithmic bar chart cell formatting.
     */
    private final static Pattern barPattern = Pattern
        .compile("\\{\\{(.*)\\}\\}(.*)");

    /**
     * Returns the background color to be used when drawing the cell.
     * 
     * @param data
     *            the ItemData when used with a row, otherwise null if for a
     *            heading cell.
     * @param col
     *            the column number
     * @return the background color to use
     */
    protected Color getBackground(ListWindow.ItemData data, int col)
    {
        final ListWindow.Color background =
            getFormat(data, col).getBgColor();
        if (background.getUseDefaultColor())
        {
            return toSWT(getListSpec().getBgColor());
        }
        else
        {
            return toSWT(background);
        }
    }

    /**
     * Returns the foreground color to be used when drawing the cell.
     * 
     * @param data
     *            the ItemData when used with a row, otherwise null if for a
     *            heading cell.
     * @param col
     *            the column number
     * @return the foreground color to use
     */
    protected Color getForeground(ListWindow.ItemData data, int col)
    {
        final ListWindow.Color foregroundColor =
            getFormat(data, col).getTextColor();
        if (foregroundColor.getUseDefaultColor())
        {
            // Default-colored text is always drawn in the system black, not a theme color.
            return Display.getCurrent().getSystemColor(SWT.COLOR_BLACK);
        }
        else
        {
            return toSWT(foregroundColor);
        }
    }

    /**
     * Returns the color for the progressbar to be used when drawing the cell.
     * 
     * @param data
     *            the ItemData when used with a row, otherwise null if for a
     *            heading cell.
     * @param col
     *            the column number
     * @return the bar color to use
     */
    protected Color getBarColor(ListWindow.ItemData data, int col)
    {
        final ListWindow.Color barColor =
            getFormat(data, col).getBarColor();
        if (barColor.getUseDefaultColor())
        {
            return Display.getCurrent().getSystemColor(SWT.COLOR_GRAY);
        }
        else
        {
            return toSWT(barColor);
        }
    }

    public Double getPercentage(ListWindow.ItemData data, int col)
    {
        Matcher m = barPattern.matcher(data.getCells(col).getValue());
        if (m.matches())
        {
            // Returns null when the value is not in bar form; a bar-form value whose first group
            // is not a number makes parseDouble throw.
            return Double.parseDouble(m.group(1));
        }
        else 
        {
            return null;
        }
    }
    
    /**
     * Return display text for the given cell.
     * 
     * @param data
     *            the ItemData of the row
     * @param col
     *            the column number
     * @return the text to display
     */
    public String getDisplayText(ListWindow.ItemData data, int col)
    {
        Matcher m = barPattern.matcher(data.getCells(col).getValue());
        if (m.matches())
        {
            return m.group(2);
        }
        else
        {
            return data.getCells(col).getValue();
        }
    }

    protected int getAlignment(ListWindow.Format fmt)
    {
        switch (fmt.getAlign())
        {
        case ALIGN_LEFT:
            return SWT.LEFT;
        case ALIGN_CENTER:
            return SWT.CENTER;
        case ALIGN_RIGHT:
            return SWT.RIGHT;
        default:
            return SWT.LEFT;
        }
    }

    public List<ListWindow.ColumnInfo> getColumnInfo()
    {
        return this.columnInfo;
    }

    protected int getColumnWidth(int colno)
    {
        return columnWidths[colno];
    }

    protected void setColumnWidth(int colno, int width)
    {
        columnWidths[colno] = width;
        persistColumnWidth(colno);
    }

    protected int getNumColumns()
    {
        return columnWidths.length;
    }

    protected String getColumnText(int colno)
    {
        return columnInfo.get(colno).getTitle();
    }

    /**
     * Fill context menu. Existing menu items are disposed and the menu is
     * rebuilt from the service's context menu.
     * 
     * @param menu
     *            the SWT menu instance that needs to contain the context menu
     *            structure
     */
    protected void fillContextMenu(Menu menu)
    {
        if (!isActive())
        {
            return;
        }
        List<ListWindow.MenuItem> items = commands.getContextMenu();

        // Bail if the context menu does not have any root items
        if (items.size() == 0)
        {
            return;
        }

        MenuItem[] oldItems = menu.getItems();
        for (int i = 0; i < oldItems.length; i++)
        {
            // Old items are disposed so each menu open rebuilds the menu from the service's
            // current state.
            oldItems[i].dispose();
        }

        final Deque<Menu> menuStack = new ArrayDeque<Menu>();
        menuStack.push(menu);

        for (final ListWindow.MenuItem item : items)
        {
            String text = item.getText();
            // The service sends a flat list: ">" opens a submenu named by the rest of the text,
            // "<" closes the current one, and an empty string is a separator. An unbalanced "<"
            // can empty the stack, after which peek returns null.
            if (text.startsWith(">"))
            {
                // Instantiate new Menu
                MenuItem newItem = new MenuItem(menuStack.peek(), SWT.CASCADE);
                newItem.setText(text.substring(1)); // Remove leading '>'
                // Submenus are created as drop-down menus owned by the root menu's shell, while
                // the cascade item in the current parent attaches them into the tree.
                menuStack.push(new Menu(menu));
                // Attach the submenu to the cascade item
                newItem.setMenu(menuStack.peek());

            }
            else if (text.equals("<"))
            {
                menuStack.pop();
            }
            else if (text.equals(""))
            {
                // Separator
                new MenuItem(menuStack.peek(), SWT.SEPARATOR);
            }
            else
            {
                // Either a push button or a checked push button
                MenuItem newItem =
                    new MenuItem(menuStack.peek(), item.getChecked() ? SWT.CHECK : SWT.PUSH);
                newItem.setText(item.getText());
                newItem.setEnabled(item.getEnabled());
                newItem.setSelection(item.getChecked());
                newItem.addSelectionListener(new SelectionAdapter()
                {
                    public void widgetSelected(
                        org.eclipse.swt.events.SelectionEvent e)
                    {
                        // The menu may outlive the connection, so a click after disconnect is
                        // ignored.
                        if (commands == null)
                        {
                            return;
                        }
                        commands.handleContextMenuCommand(item.getCommand());
                    }
                });
            }
        }
    }
}
