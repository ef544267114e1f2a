/*
 * Stand-in for CDT's CMainTab (org.eclipse.cdt.launch.ui): the Main tab of a C/C++ launch
 * configuration. It edits the project (org.eclipse.cdt.launch.PROJECT_ATTR, an open workspace
 * project, chosen from a list or typed) and the program (org.eclipse.cdt.launch.PROGRAM_NAME, a
 * file of that project given relative to it, chosen from the project's files or typed), checks
 * both, writes them back and maps the configuration to the project. New configurations take the
 * project of the resource selected in the workbench.
 */
package org.eclipse.cdt.launch.ui;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.debug.ui.DebugUITools;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.dialogs.ElementListSelectionDialog;

/**
 * Only the project and program fields exist in this stub, while CDT's Main tab also offers further
 * settings, such as the build configuration to use.
 */
public class CMainTab extends CLaunchConfigurationTab {

	private static final String ATTR_PROJECT_NAME = "org.eclipse.cdt.launch.PROJECT_ATTR";
	private static final String ATTR_PROGRAM_NAME = "org.eclipse.cdt.launch.PROGRAM_NAME";

	private Text projectText;
	private Text programText;

	public CMainTab() {
	}

	@Override
	public String getId() {
		return "org.eclipse.cdt.launch.ui.mainTab";
	}

	@Override
	public String getName() {
		return "Main";
	}

	@Override
	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout(1, false));
		composite.setFont(parent.getFont());
		setControl(composite);

		projectText = createField(composite, "&Project:", "&Browse...");
		programText = createField(composite, "C/C++ &Application:", "&Search Project...");
	}

	private Text createField(Composite parent, String title, String buttonText) {
		Group group = new Group(parent, SWT.NONE);
		group.setText(title);
		group.setLayout(new GridLayout(2, false));
		group.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
		Text text = new Text(group, SWT.SINGLE | SWT.BORDER);
		text.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		text.addModifyListener(e -> updateLaunchConfigurationDialog());
		Button button = createPushButton(group, buttonText, null);
		button.addListener(SWT.Selection, e -> {
			if (text == projectText) {
				chooseProject();
			} else {
				chooseProgram();
			}
		});
		return text;
	}

	/**
	 * Every open workspace project is offered here, while CDT's tab offers only open C/C++
	 * projects.
	 */
	private void chooseProject() {
		List<IProject> open = new ArrayList<>();
		for (IProject project : ResourcesPlugin.getWorkspace().getRoot().getProjects()) {
			if (project.isOpen()) {
				open.add(project);
			}
		}
		ElementListSelectionDialog dialog = new ElementListSelectionDialog(getShell(), new LabelProvider() {
			@Override
			public String getText(Object element) {
				return ((IProject) element).getName();
			}
		});
		dialog.setTitle("Project Selection");
		dialog.setMessage("Choose a project to constrain the search for a program:");
		dialog.setElements(open.toArray());
		IProject current = project();
		if (current != null && current.isOpen()) {
			dialog.setInitialSelections(current);
		}
		if (dialog.open() == ElementListSelectionDialog.OK && dialog.getFirstResult() != null) {
			projectText.setText(((IProject) dialog.getFirstResult()).getName());
		}
	}

	/**
	 * All files of the project are listed here, except those under a name starting with a dot,
	 * while CDT's tab lists only the project's executable binaries.
	 */
	private void chooseProgram() {
		IProject project = project();
		if (project == null || !project.isOpen()) {
			setErrorMessage("Choose an open project first");
			return;
		}
		List<IFile> files = new ArrayList<>();
		try {
			project.accept(resource -> {
				if (resource.getName().startsWith(".") && resource.getType() != IResource.PROJECT) {
					return false;
				}
				if (resource instanceof IFile) {
					files.add((IFile) resource);
				}
				return true;
			});
		} catch (CoreException e) {
			setErrorMessage(e.getStatus().getMessage());
			return;
		}
		ElementListSelectionDialog dialog = new ElementListSelectionDialog(getShell(), new LabelProvider() {
			@Override
			public String getText(Object element) {
				return ((IFile) element).getProjectRelativePath().toString();
			}
		});
		dialog.setTitle("Program Selection");
		dialog.setMessage("Choose a program to run:");
		dialog.setElements(files.toArray());
		if (dialog.open() == ElementListSelectionDialog.OK && dialog.getFirstResult() != null) {
			programText.setText(((IFile) dialog.getFirstResult()).getProjectRelativePath().toString());
		}
	}

	/**
	 * @return the workspace project named in the project field (existing or not), or null when the
	 *         name is empty or not a valid project name
	 */
	private IProject project() {
		String name = projectText.getText().trim();
		if (name.isEmpty() || !ResourcesPlugin.getWorkspace().validateName(name, IResource.PROJECT).isOK()) {
			return null;
		}
		return ResourcesPlugin.getWorkspace().getRoot().getProject(name);
	}

	@Override
	public boolean isValid(ILaunchConfiguration config) {
		setErrorMessage(null);
		setMessage(null);
		String name = projectText.getText().trim();
		if (name.isEmpty()) {
			setErrorMessage("Project not specified");
			return false;
		}
		IStatus nameStatus = ResourcesPlugin.getWorkspace().validateName(name, IResource.PROJECT);
		if (!nameStatus.isOK()) {
			setErrorMessage(nameStatus.getMessage());
			return false;
		}
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(name);
		if (!project.exists()) {
			setErrorMessage("Project does not exist");
			return false;
		}
		if (!project.isOpen()) {
			setErrorMessage("Project must be opened");
			return false;
		}
		String program = programText.getText().trim();
		if (program.isEmpty()) {
			setErrorMessage("Program not specified");
			return false;
		}
		// Only a file inside the project passes here, while CDT's tab also accepts an absolute
		// path to a file outside the project and checks that the program is a recognized binary.
		IResource file = project.findMember(program);
		if (file == null || file.getType() != IResource.FILE) {
			setErrorMessage("Program does not exist in the project");
			return false;
		}
		return true;
	}

	@Override
	public void performApply(ILaunchConfigurationWorkingCopy config) {
		String name = projectText.getText().trim();
		String program = programText.getText().trim();
		config.setAttribute(ATTR_PROJECT_NAME, name.isEmpty() ? null : name);
		config.setAttribute(ATTR_PROGRAM_NAME, program.isEmpty() ? null : program);
		IProject project = project();
		config.setMappedResources(project != null && project.exists() ? new IResource[] { project } : null);
	}

	@Override
	public void initializeFrom(ILaunchConfiguration config) {
		projectText.setText(attribute(config, ATTR_PROJECT_NAME));
		programText.setText(attribute(config, ATTR_PROGRAM_NAME));
	}

	private String attribute(ILaunchConfiguration config, String name) {
		try {
			return config.getAttribute(name, "");
		} catch (CoreException e) {
			setErrorMessage(e.getStatus().getMessage());
			return "";
		}
	}

	/**
	 * Only the project is taken from the selection here, while CDT's tab also fills in a program
	 * name from the selected element.
	 */
	@Override
	public void setDefaults(ILaunchConfigurationWorkingCopy config) {
		IResource selected = null;
		try {
			selected = DebugUITools.getSelectedResource();
		} catch (RuntimeException e) {
			// No workbench or not the UI thread: no selection to take the project from.
		}
		if (selected != null && selected.getProject() != null) {
			IProject project = selected.getProject();
			config.setAttribute(ATTR_PROJECT_NAME, project.getName());
			config.setMappedResources(new IResource[] { project });
		}
	}
}
