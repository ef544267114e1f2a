/*
 * Builds a launch-configuration tab that lists every plugin description returned by
 * CSpyPluginUtils.enumeratePlugins in a table with check boxes, and tracks which ones are checked.
 * createControl must run before initializeFrom: it fills the row-to-description map and records
 * the default-loaded set, which initializeFrom falls back on when the configuration holds no
 * plugin mementos. The check-box listener keeps pluginsToLoad in step with the table, and
 * performApply writes that set back into the configuration. Subclasses only supply getId.
 */
package com.sellazo.ide.debugger.dsf.ui.launch;

import com.sellazo.ide.debugger.dsf.ui.internal.MessagesDsfUi;
import com.sellazo.ide.debugger.kernel.config.CSpyConfiguration;
import com.sellazo.ide.debugger.kernel.plugins.CSpyPluginDescription;
import com.sellazo.ide.debugger.kernel.plugins.CSpyPluginUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

@SuppressWarnings({ "restriction" })
public abstract class CSpyPluginsTab extends AbstractCSpyLaunchTab {

    // Shared by all instances and used only for trace messages from the table listener.
    static Logger logger = Logger.getLogger(CSpyPluginsTab.class);

    // Snapshot of the plugins checked by default when the control was built. It stays null until
    // createControl runs, so initializeFrom needs that call first when a configuration has no
    // mementos.
    private List<CSpyPluginDescription> defaultPluginsToLoad;

    // Descriptions whose rows are checked right now. Membership goes by the descriptions' equals
    // and hashCode, so checking the same plugin twice keeps one entry.
    private final Set<CSpyPluginDescription> pluginsToLoad = new HashSet<CSpyPluginDescription>();

    // Maps each table row back to its description, so the listener and initializeFrom can turn a
    // row into a plugin.
    private final Map<TableItem, CSpyPluginDescription> availablePlugins = new HashMap<TableItem, CSpyPluginDescription>();

    abstract public String getId();

    @Override
    public void createControl(Composite parent) {
        Composite parentControl = new Composite(parent, SWT.NONE);
        parentControl.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
        parentControl.setLayout(new GridLayout(1, false));

        // SWT.CHECK gives each row a box, and toggling it fires a Selection event whose detail is
        // SWT.CHECK, which the listener below picks out.
        Table table = new Table(parentControl, SWT.CHECK | SWT.SINGLE | SWT.BORDER | SWT.FULL_SELECTION);
        table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
        table.setLinesVisible(true);
        table.setHeaderVisible(true);
        final String[] titles = { MessagesDsfUi.CSpyPluginsTab_NameColumnTitle,
                        MessagesDsfUi.CSpyPluginsTab_DescriptionColumnTitle,
                        MessagesDsfUi.CSpyPluginsTab_LibraryColumnTable,
                        MessagesDsfUi.CSpyPluginsTab_PathColumnTitle,
                        MessagesDsfUi.CSpyPluginsTab_OriginatorColumnTitle };
        for (int i = 0; i < titles.length; i++) {
            TableColumn column = new TableColumn(table, SWT.NONE);
            column.setText(titles[i]);
        }
        // pack sizes each column to its content, but the fixed width set straight after overrides
        // it, so every column ends up 200 pixels wide.
        for (int i = 0; i < table.getColumnCount(); i++) {
            table.getColumn(i).pack();
            table.getColumn(i).setWidth(200);
        }

        List<CSpyPluginDescription> plugins = CSpyPluginUtils.enumeratePlugins();

        // Both collections are emptied before the rows are rebuilt, so a second createControl call
        // keeps no stale rows or selections.
        availablePlugins.clear();
        pluginsToLoad.clear();

        for (CSpyPluginDescription d : plugins) {
            TableItem item = new TableItem(table, SWT.NONE);
            item.setChecked(d.isDefaultLoad());
            item.setText(0, d.getName());
            item.setText(1, d.getDescription());
            item.setText(2, d.getLibName());
            // A plugin with no library path leaves the path column blank.
            if (d.getLibPath() != null) {
                item.setText(3, d.getLibPath());
            }
            item.setText(4, d.getOriginator());

            availablePlugins.put(item, d);

            // Rows checked by default start in the load set, so the tab is consistent before any
            // configuration is read.
            if (d.isDefaultLoad()) {
                pluginsToLoad.add(d);
            }

        }

        // Listen for check box events
        table.addListener(SWT.Selection, new Listener() {

            @Override
            public void handleEvent(Event event) {
                // Only a check-box toggle changes the load set; a plain row selection is just
                // traced.
                if (event.detail == SWT.CHECK) {
                    logger.trace("You checked " + event.item);
                    CSpyPluginDescription pluginDescription = availablePlugins.get(event.item);
                    if (((TableItem) event.item).getChecked()) {
                        pluginsToLoad.add(pluginDescription);
                    } else {
                        pluginsToLoad.remove(pluginDescription);
                    }
                    // Lets the launch dialog know this tab's state changed, after the set has been
                    // updated.
                    updateLaunchConfigurationDialog();
                } else {
                    logger.trace("You selected " + event.item);
                }
            }
        });

        // Copied after the loop, so later toggles in pluginsToLoad do not alter the defaults.
        defaultPluginsToLoad = Collections.unmodifiableList(new ArrayList<CSpyPluginDescription>(pluginsToLoad));

        setControl(parentControl);
    }

    @Override
    public String getName() {
        return MessagesDsfUi.CSpyPluginsTab_TabName;
    }

    @Override
    public void initializeFrom(CSpyConfiguration cspyConfig) {
        // Figure out the set of plugins to load
        List<CSpyPluginDescription> configPlugins = new ArrayList<CSpyPluginDescription>();
        // Null means the configuration never stored a plugin list, and the defaults apply. An
        // empty list is different: it leaves every row unchecked.
        List<String> pluginMementos = cspyConfig.getPluginMementos();
        if (pluginMementos != null) {
            for (String m : pluginMementos) {
                // A memento that maps to no installed plugin returns null and is skipped.
                CSpyPluginDescription plugin = CSpyPluginUtils.getPluginDescriptionFromMemento(m);
                // Unavailable plugins are silently ignored
                if (plugin != null) {
                    configPlugins.add(plugin);
                }
            }
        } else {
            configPlugins.addAll(defaultPluginsToLoad);
        }

        pluginsToLoad.clear();
        // Each row is checked exactly when its description is in configPlugins, compared by
        // equals. Descriptions that match no row are dropped, so the load set only ever holds
        // plugins shown in the table.
        for (TableItem t : availablePlugins.keySet()) {
            CSpyPluginDescription pluginDescription = availablePlugins.get(t);
            boolean contains = configPlugins.contains(pluginDescription);
            t.setChecked(contains);
            if (contains) {
                pluginsToLoad.add(pluginDescription);
            }
        }

    }

    @Override
    public void performApply(CSpyConfiguration cspyConfig) {
        // Writes the currently checked descriptions into the configuration.
        cspyConfig.setPlugins(pluginsToLoad);
    }

}
