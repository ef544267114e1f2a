/*
 * Stand-in for CDT's RegisterVMProvider (org.eclipse.cdt.dsf.debug.ui.viewmodel.register): the
 * Registers view model: the register groups of the selected context, the registers of each group
 * (read in the selected frame) and the bit fields of each register. Labels read "<name>" for
 * groups and show name and value (natural format) in the columns Name and Value for registers and
 * bit fields ("<name> = <value>" without columns). The Value column of a register or bit field is
 * edited in place (writeRegister, writeBitField). A suspend or a register or bit-field change
 * refreshes the view.
 */
package org.eclipse.cdt.dsf.debug.ui.viewmodel.register;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.datamodel.AbstractDMContext;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.debug.service.IFormattedValues;
import org.eclipse.cdt.dsf.debug.service.IRegisters;
import org.eclipse.cdt.dsf.debug.service.IRunControl;
import org.eclipse.cdt.dsf.debug.service.IStack;
import org.eclipse.cdt.dsf.debug.ui.viewmodel.variable.ValueCellModifier;
import org.eclipse.cdt.dsf.debug.ui.viewmodel.variable.VariableColumnPresentation;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.cdt.dsf.ui.viewmodel.AbstractVMAdapter;
import org.eclipse.cdt.dsf.ui.viewmodel.IRootVMNode;
import org.eclipse.cdt.dsf.ui.viewmodel.IVMNode;
import org.eclipse.cdt.dsf.ui.viewmodel.VMDelta;
import org.eclipse.cdt.dsf.ui.viewmodel.datamodel.AbstractDMVMNode;
import org.eclipse.cdt.dsf.ui.viewmodel.datamodel.AbstractDMVMProvider;
import org.eclipse.cdt.dsf.ui.viewmodel.datamodel.IDMVMContext;
import org.eclipse.cdt.dsf.ui.viewmodel.datamodel.RootDMVMNode;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IChildrenUpdate;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IColumnPresentation;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IElementEditor;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IElementLabelProvider;
import org.eclipse.debug.internal.ui.viewers.model.provisional.ILabelUpdate;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IModelDelta;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IPresentationContext;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.widgets.Composite;

@SuppressWarnings("restriction")
public class RegisterVMProvider extends AbstractDMVMProvider {

	private static final int GROUPS = 0;
	private static final int REGISTERS = 1;
	private static final int BIT_FIELDS = 2;

	private static final String COLUMN_PRESENTATION_ID = "org.eclipse.cdt.dsf.debug.ui.registerColumns";

	/** A register group seen in a frame: both are ancestors, so the registers are read there. */
	private static final class GroupInFrameContext extends AbstractDMContext {
		GroupInFrameContext(String sessionId, IDMContext group, IDMContext frame) {
			super(sessionId, new IDMContext[] { group, frame });
		}
	}

	private static final class RegistersVMNode extends AbstractDMVMNode implements IElementLabelProvider, IElementEditor {

		private final int level;

		RegistersVMNode(AbstractDMVMProvider provider, DsfSession session, int level) {
			super(provider, session, level == GROUPS ? IRegisters.IRegisterGroupDMContext.class
					: level == REGISTERS ? IRegisters.IRegisterDMContext.class : IRegisters.IBitFieldDMContext.class);
			this.level = level;
		}

		@Override
		protected void updateElementsInSessionThread(final IChildrenUpdate update) {
			IRegisters registers = getServicesTracker().getService(IRegisters.class);
			Object input = update.getViewerInput();
			IDMContext frame = findDmcInPath(input, update.getElementPath(), IStack.IFrameDMContext.class);
			if (frame == null) {
				frame = findDmcInPath(input, update.getElementPath(), IRunControl.IExecutionDMContext.class);
			}
			if (frame == null) {
				frame = findDmcInPath(input, update.getElementPath(), IDMContext.class);
			}
			if (registers == null || frame == null) {
				handleFailedUpdate(update);
				return;
			}
			if (level == GROUPS) {
				registers.getRegisterGroups(frame, fill(update, IRegisters.IRegisterGroupDMContext[].class));
			} else if (level == REGISTERS) {
				IRegisters.IRegisterGroupDMContext group = findDmcInPath(input, update.getElementPath(),
						IRegisters.IRegisterGroupDMContext.class);
				registers.getRegisters(group == null ? frame : new GroupInFrameContext(getSession().getId(), group, frame),
						fill(update, IRegisters.IRegisterDMContext[].class));
			} else {
				IRegisters.IRegisterDMContext register = findDmcInPath(input, update.getElementPath(),
						IRegisters.IRegisterDMContext.class);
				if (register == null) {
					update.done();
					return;
				}
				registers.getBitFields(register, fill(update, IRegisters.IBitFieldDMContext[].class));
			}
		}

		private <V extends IDMContext> DataRequestMonitor<V[]> fill(final IChildrenUpdate update, Class<V[]> type) {
			return new DataRequestMonitor<V[]>(getSession().getExecutor(), null) {
				@Override
				protected void handleCompleted() {
					if (isSuccess() && getData() != null) {
						fillUpdateWithVMCs(update, getData());
					}
					update.done();
				}
			};
		}

		@Override
		public void update(final ILabelUpdate[] updates) {
			if (!runInSessionThread(() -> {
				for (ILabelUpdate update : updates) {
					updateLabelInSessionThread(update);
				}
			})) {
				for (ILabelUpdate update : updates) {
					handleFailedUpdate(update);
				}
			}
		}

		private void updateLabelInSessionThread(final ILabelUpdate update) {
			final IRegisters registers = getServicesTracker().getService(IRegisters.class);
			final IDMContext dmc = update.getElement() instanceof IDMVMContext
					? ((IDMVMContext) update.getElement()).getDMContext()
					: null;
			if (registers == null || dmc == null) {
				handleFailedUpdate(update);
				return;
			}
			final DataRequestMonitor<String> nameRm = new DataRequestMonitor<String>(getSession().getExecutor(), null) {
				@Override
				protected void handleCompleted() {
					final String name = getData() != null ? getData() : dmc.toString();
					if (level == GROUPS) {
						update.setLabel(name, 0);
						update.done();
						return;
					}
					registers.getFormattedExpressionValue(
							registers.getFormattedValueContext((IFormattedValues.IFormattedDataDMContext) dmc, "NATURAL.Format"),
							new DataRequestMonitor<IFormattedValues.FormattedValueDMData>(getSession().getExecutor(), null) {
								@Override
								protected void handleCompleted() {
									String value = isSuccess() && getData() != null ? getData().getFormattedValue()
											: "<" + getStatus().getMessage() + ">";
									VariableColumnPresentation.setLabels(update, name, null, value);
									update.done();
								}
							});
				}
			};
			if (dmc instanceof IRegisters.IRegisterGroupDMContext) {
				registers.getRegisterGroupData((IRegisters.IRegisterGroupDMContext) dmc,
						new DataRequestMonitor<IRegisters.IRegisterGroupDMData>(getSession().getExecutor(), null) {
							@Override
							protected void handleCompleted() {
								nameRm.setData(isSuccess() && getData() != null ? getData().getName() : null);
								nameRm.done();
							}
						});
			} else if (dmc instanceof IRegisters.IRegisterDMContext) {
				registers.getRegisterData((IRegisters.IRegisterDMContext) dmc,
						new DataRequestMonitor<IRegisters.IRegisterDMData>(getSession().getExecutor(), null) {
							@Override
							protected void handleCompleted() {
								nameRm.setData(isSuccess() && getData() != null ? getData().getName() : null);
								nameRm.done();
							}
						});
			} else if (dmc instanceof IRegisters.IBitFieldDMContext) {
				registers.getBitFieldData((IRegisters.IBitFieldDMContext) dmc,
						new DataRequestMonitor<IRegisters.IBitFieldDMData>(getSession().getExecutor(), null) {
							@Override
							protected void handleCompleted() {
								nameRm.setData(isSuccess() && getData() != null ? getData().getName() : null);
								nameRm.done();
							}
						});
			} else {
				handleFailedUpdate(update);
			}
		}

		@Override
		public CellEditor getCellEditor(IPresentationContext context, String columnId, Object element, Composite parent) {
			return level != GROUPS && VariableColumnPresentation.COLUMN_VALUE.equals(columnId) ? new TextCellEditor(parent)
					: null;
		}

		@Override
		public ICellModifier getCellModifier(IPresentationContext context, Object element) {
			return level == GROUPS ? null : new ValueCellModifier(getSession()) {
				@Override
				protected IFormattedValues getService() {
					return getServicesTracker().getService(IRegisters.class);
				}

				@Override
				protected void write(IDMContext dmc, String value, RequestMonitor rm) {
					IRegisters registers = getServicesTracker().getService(IRegisters.class);
					if (dmc instanceof IRegisters.IBitFieldDMContext) {
						registers.writeBitField((IRegisters.IBitFieldDMContext) dmc, value, "NATURAL.Format", rm);
					} else {
						registers.writeRegister((IRegisters.IRegisterDMContext) dmc, value, "NATURAL.Format", rm);
					}
				}
			};
		}

		@Override
		public int getDeltaFlags(Object event) {
			if (level == GROUPS && (event instanceof IRunControl.ISuspendedDMEvent
					|| event instanceof IRegisters.IRegisterChangedDMEvent || event instanceof IRegisters.IBitFieldChangedDMEvent)) {
				return IModelDelta.CONTENT;
			}
			return IModelDelta.NO_CHANGE;
		}

		@Override
		public void buildDelta(Object event, VMDelta parent, int nodeOffset, RequestMonitor requestMonitor) {
			parent.setFlags(parent.getFlags() | IModelDelta.CONTENT);
			requestMonitor.done();
		}
	}

	public RegisterVMProvider(AbstractVMAdapter adapter, IPresentationContext context, DsfSession session) {
		super(adapter, context, session);
		IRootVMNode root = new RootDMVMNode(this);
		setRootNode(root);
		IVMNode groups = new RegistersVMNode(this, session, GROUPS);
		IVMNode registers = new RegistersVMNode(this, session, REGISTERS);
		IVMNode bitFields = new RegistersVMNode(this, session, BIT_FIELDS);
		addChildNodes(root, new IVMNode[] { groups });
		addChildNodes(groups, new IVMNode[] { registers });
		addChildNodes(registers, new IVMNode[] { bitFields });
	}

	@Override
	public String getColumnPresentationId(IPresentationContext context, Object element) {
		return COLUMN_PRESENTATION_ID;
	}

	@Override
	public IColumnPresentation createColumnPresentation(IPresentationContext context, Object element) {
		// This stub offers only the Name and Value columns. CDT's register column presentation
		// also offers a Description column.
		return new VariableColumnPresentation(COLUMN_PRESENTATION_ID, VariableColumnPresentation.COLUMN_NAME,
				VariableColumnPresentation.COLUMN_VALUE);
	}
}
