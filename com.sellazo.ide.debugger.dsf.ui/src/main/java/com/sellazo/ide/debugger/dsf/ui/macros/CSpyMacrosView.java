/*
 * A debugger view that lists loaded macro files and the macros they define. Its toolbar actions
 * load files, unload the selected or all files, and toggle offline loading. With a live session,
 * each action queues work on the DSF session executor, which calls the CSpy session, and
 * scheduleRefresh then posts a viewer refresh to the UI thread. Without a session, load and unload
 * only edit the file list shown in the view. syncFiles decides whether that offline list survives
 * going offline and is replayed into the session by reloadMacroFiles on going online.
 * createActions must run before updateAutoLoadIcon or enableActions, which both read the action
 * fields.
 */
package com.sellazo.ide.debugger.dsf.ui.macros;

import com.sellazo.ide.common.LogUtils;
import com.sellazo.ide.debugger.dsf.ui.internal.MessagesDsfUi;
import com.sellazo.ide.debugger.dsf.ui.views.AbstractCSpyDsfView;
import com.sellazo.ide.debugger.kernel.macro.CSpyMacroDescriptor;
import com.sellazo.ide.debugger.kernel.session.CSpyException;
import com.sellazo.ide.debugger.kernel.session.ICSpySession;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.cdt.dsf.concurrent.DsfRunnable;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;

@SuppressWarnings("restriction")
public class CSpyMacrosView extends AbstractCSpyDsfView {

    /**
     * Set by createViewer; the actions and the online/offline handlers all use it.
     */
    private MacroViewer viewer;
    /**
     * The action fields are set by createActions. enableActions switches the first three together
     * and leaves the toggle action alone.
     */
    private LoadMacroFileAction loadMacroFileAction;
    private UnloadMacroFileAction unloadMacroFileAction;
    private UnloadAllMacroFilesAction unloadAllMacroFilesAction;
    private ToggleAutoLoadAction toggleAutoLoadAction;

    public final class LoadMacroFileAction extends Action {
        public void run() {
            // SWT.MULTI allows several files to be picked. open returns only one path, so the full
            // list is rebuilt below from the filter path and the chosen file names.
            FileDialog fd = new FileDialog(getSite().getShell(), SWT.OPEN | SWT.MULTI);

            fd.setText(MessagesDsfUi.CSpyMacrosView_OpenMacroFileDialogTitle);
            fd.setFilterPath(null);
            String[] filterExt = { "*.mac", "*.*" };
            fd.setFilterExtensions(filterExt);
            final String selected = fd.open();
            // A null result means the dialog was cancelled, so nothing is loaded or listed.
            if (selected == null) {
                // User cancel
                return;
            }

            // Example: filter path /proj with names a.mac and b.mac yields the files /proj/a.mac
            // and /proj/b.mac.
            String filterPath = fd.getFilterPath();
            final List<File> macroFiles = new ArrayList<File>();
            for (String f : fd.getFileNames()) {
                macroFiles.add(new File(filterPath, f));
            }

            DsfSession dsfSession = getDsfSession();
            final ICSpySession cspySession = getCSpySession(dsfSession);
            // With no session, the files are only added to the list shown in the view, to be
            // loaded later by reloadMacroFiles if offline loading is on.
            if (dsfSession == null || cspySession == null) {
                viewer.addFiles(macroFiles);
                scheduleRefresh();
            } else {
                loadMacroInSession(dsfSession, macroFiles);
            }
        }
    }

    /**
     * Runs on the session executor. It reads the loaded-file list once, then loads each file whose
     * canonical path is not already in it. The match is an exact string compare, so it only skips
     * a file if the session reports paths in the same canonical form. An empty list returns before
     * any task is queued.
     */
    private void loadMacroInSession(DsfSession dsfSession, final List<File> files) {
        if (files.isEmpty()) {
            return;
        }
        final ICSpySession cspySession = getCSpySession(dsfSession);

        dsfSession.getExecutor().execute(new DsfRunnable() {

            @Override
            public void run() {
                List<String> macroFiles;
                try {
                    // If the loaded files cannot be read, nothing is loaded and no refresh is
                    // scheduled.
                    macroFiles = cspySession.getMacroFiles();
                } catch (CSpyException e2) {
                    LogUtils.logError("com.sellazo.ide.debugger.dsf.ui", "Unable to retrieve currently loaded macro files", e2);
                    return;
                }

                for (File f : files) {
                    String path;
                    try {
                        // getCanonicalPath may throw IOException. Each file's error is logged on
                        // its own and the loop goes on with the next file.
                        path = f.getCanonicalPath();

                        // Skip macro files that are already loaded
                        if (macroFiles.contains(path)) {
                            continue;
                        }

                        cspySession.loadMacroFile(path);
                    } catch (CSpyException e1) {
                        LogUtils.logError("com.sellazo.ide.debugger.dsf.ui", "Error while loading macro file " + f, e1);
                    } catch (IOException e) {
                        LogUtils.logError("com.sellazo.ide.debugger.dsf.ui", "I/O Error while loading macro file " + f, e);
                    }
                }
                // A single refresh after the whole batch, whether or not individual files failed.
                scheduleRefresh();
            }
        });

    }

    public final class UnloadMacroFileAction extends Action {
        public void run() {
            final ICSpySession cspySession = getCSpySession(getDsfSession());
            // The selection is read on the UI thread, before any work is handed to the executor.
            final String[] selection = viewer.getSelectedFiles();
            // Offline, unloading just removes the selected rows from the list.
            if (cspySession == null) {
                viewer.removeSelectedFiles();
            } else {
                for (final String s : selection) {
                    // Each selected file gets its own executor task and its own refresh.
                    getDsfSession().getExecutor().execute(new DsfRunnable() {

                        @Override
                        public void run() {
                            try {
                                cspySession.unloadMacroFile(s);
                            } catch (CSpyException e1) {
                                LogUtils.logError("com.sellazo.ide.debugger.dsf.ui", "Error while unloading macro file " + s, e1);
                            }
                            // The refresh runs even after a failure, so the view shows what the
                            // session actually has loaded.
                            scheduleRefresh();
                        }
                    });
                }
            }
        }
    }

    public final class UnloadAllMacroFilesAction extends Action {
        public void run() {
            final ICSpySession cspySession = getCSpySession(getDsfSession());
            // Offline, the whole file list is cleared and no executor work is queued.
            if (cspySession == null) {
                viewer.removeAllFiles();
                return;
            }

            getDsfSession().getExecutor().execute(new DsfRunnable() {

                @Override
                public void run() {
                    try {
                        cspySession.unloadAllMacroFiles();

                    } catch (CSpyException e) {
                        LogUtils.logError("com.sellazo.ide.debugger.dsf.ui", "Error while unloading all macro files", e);
                    }

                    // Refreshes even if unloading failed, so the list matches the session's real
                    // state.
                    scheduleRefresh();
                }
            });
        }
    }

    public final class ToggleAutoLoadAction extends Action {
        public void run() {
            // Flips the offline-loading flag; the icon is updated right after to show the new
            // state.
            syncFiles = syncFiles ? false : true;
            updateAutoLoadIcon();

            // Only with no session does the toggle act at once. Turning it off clears the offline
            // list and disables load and unload, and turning it on enables them. With a session
            // running, it only changes what the next offline or online switch does.
            if (getDsfSession() == null) {
                if (!syncFiles) {
                    viewer.removeAllFiles();
                }
                enableActions(syncFiles);
            }
        }
    }

    /**
     * Viewer over a MacroViewUI. Its file-list methods act only on the UI list, and refresh pulls
     * data from the session.
     */
    private final class MacroViewer extends AbstractCSpySessionViewer {

        private MacroViewUI ui;

        public MacroViewer(Composite parent) {
            super(parent);
        }

        @Override
        public Control createControl(Composite parent) {
            // ui is set here; every other method of this viewer relies on createControl having run
            // first.
            ui = new MacroViewUI(parent);
            return ui;
        }

        public void removeAllFiles() {
            ui.getFilesList().removeAll();
        }

        public void removeSelectedFiles() {
            // Removes every selected index in one call.
            ui.getFilesList().remove(ui.getFilesList().getSelectionIndices());
        }

        public String[] getSelectedFiles() {
            return ui.getFilesList().getSelection();
        }

        public void addFiles(List<File> paths) {

            for (File f : paths) {
                // Stores absolute paths. Canonical paths are only worked out later, when
                // loadMacroInSession loads them.
                ui.getFilesList().add(f.getAbsolutePath());
            }
        }

        public void setOnline(boolean b) {
            ui.setOnline(b);
        }

        /**
         * Replays the offline file list into the session. loadMacroInSession skips files the
         * session already reports as loaded.
         */
        public void reloadMacroFiles(DsfSession dsfSession) {
            String[] items = ui.getFilesList().getItems();
            final List<File> files = new ArrayList<File>();
            for (String s : items) {
                files.add(new File(s));
            }
            loadMacroInSession(dsfSession, files);
        }

        @Override
        public void refresh(ICSpySession cspySession) {
            try {
                final List<String> macroFiles = cspySession.getMacroFiles();
                final List<CSpyMacroDescriptor> macros = cspySession.getMacros();
                ui.getDisplay().asyncExec(new Runnable() {

                    @Override
                    public void run() {
                        ui.setMacroFiles(macroFiles);
                        ui.setMacros(macros);
                    }

                });

            } catch (CSpyException e) {
                LogUtils.logError("com.sellazo.ide.debugger.dsf.ui", "Exception when retrieving macros", e);
            }

        }

    }

    /**
     * Offline-loading flag, false at first, so by default the file list is cleared on going
     * offline.
     */
    private boolean syncFiles = false;

    @Override
    protected void goOffline(Object source) {
        if (!syncFiles) {
            enableActions(false);
            viewer.removeAllFiles();
        }
        viewer.setOnline(false);
    }

    @Override
    protected void goOnline(Object source) {
        // Reload files first, if necessary
        DsfSession dsfSession = getDsfSession();
        // When syncing, the offline list is loaded into the session. Otherwise the actions that
        // goOffline disabled are enabled again.
        if (syncFiles) {
            viewer.reloadMacroFiles(dsfSession);
        } else {
            enableActions(true);
        }
        viewer.refresh(dsfSession);
        viewer.setOnline(true);
        showViewer();
    }

    protected void enableActions(boolean b) {
        // Only these three actions change; the toggle stays usable while offline.
        loadMacroFileAction.setEnabled(b);
        unloadAllMacroFilesAction.setEnabled(b);
        unloadMacroFileAction.setEnabled(b);
    }

    protected void configureToolBar(IToolBarManager tbm) {
        tbm.add(loadMacroFileAction);
        tbm.add(unloadMacroFileAction);
        tbm.add(unloadAllMacroFilesAction);
        tbm.add(toggleAutoLoadAction);
    }

    private void updateAutoLoadIcon() {
        // The normal up arrow shows syncing is on, and its disabled-looking variant shows it is
        // off.
        if (syncFiles) {
            toggleAutoLoadAction.setImageDescriptor(PlatformUI.getWorkbench().getSharedImages()
                            .getImageDescriptor(ISharedImages.IMG_TOOL_UP));
        } else {
            toggleAutoLoadAction.setImageDescriptor(PlatformUI.getWorkbench().getSharedImages()
                            .getImageDescriptor(ISharedImages.IMG_TOOL_UP_DISABLED));
        }

    }

    protected void createActions() {
        loadMacroFileAction = new LoadMacroFileAction();
        loadMacroFileAction.setImageDescriptor(PlatformUI.getWorkbench().getSharedImages()
                        .getImageDescriptor(ISharedImages.IMG_OBJ_ADD));
        loadMacroFileAction.setToolTipText(MessagesDsfUi.CSpyMacrosView_LoadMacroFileButtonTooltip);

        unloadMacroFileAction = new UnloadMacroFileAction();
        unloadMacroFileAction.setImageDescriptor(PlatformUI.getWorkbench().getSharedImages()
                        .getImageDescriptor(ISharedImages.IMG_ELCL_REMOVE));
        unloadMacroFileAction.setToolTipText(MessagesDsfUi.CSpyMacrosView_UnregisterMacroFileButtonTooltip);

        unloadAllMacroFilesAction = new UnloadAllMacroFilesAction();
        unloadAllMacroFilesAction.setImageDescriptor(PlatformUI.getWorkbench().getSharedImages()
                        .getImageDescriptor(ISharedImages.IMG_ELCL_REMOVEALL));
        unloadAllMacroFilesAction.setToolTipText(MessagesDsfUi.CSpyMacrosView_UnregisterAllMacroFilesButtonTooltip);

        toggleAutoLoadAction = new ToggleAutoLoadAction();
        // Sets the first icon from the starting value of syncFiles.
        updateAutoLoadIcon();
        toggleAutoLoadAction.setToolTipText(MessagesDsfUi.CSpyMacrosView_OfflineLoadingEnabledButtonTooltip);
    }

    @Override
    protected Viewer createViewer(Composite parent) {
        viewer = new MacroViewer(parent);
        return viewer;
    }

    protected void fillContextMenu(IMenuManager menu) {
    }

    protected String getHelpContextId() {
        return null;
    }

    private void scheduleRefresh() {
        // Queues the refresh on the UI thread, so executor tasks can call this from a non-UI
        // thread.
        PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {
            public void run() {
                viewer.refresh();
            }
        });
    }

    @Override
    public ICSpySession getCSpySession(DsfSession session) {
        return super.getCSpySession(session);
    }
}
