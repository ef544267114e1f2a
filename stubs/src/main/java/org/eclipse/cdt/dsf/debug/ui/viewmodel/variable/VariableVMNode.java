/*
 * Stand-in for CDT's VariableVMNode (org.eclipse.cdt.dsf.debug.ui.viewmodel.variable): a node of
 * expressions. Below an expression element its elements are the expression's sub-expressions;
 * elsewhere they are the locals (arguments included) of the frame in the element path, each as
 * an expression of the frame. Labels show name, type and value (the value in the format of the
 * view's PROP_FORMAT property, natural when unset, or the error in angle brackets) in the view's
 * columns, or "<name> = <value>" without columns. The Value column is edited in place: the editor
 * starts with the value in that format, the text entered is assigned to the expression, and a
 * memory change is announced so the views and caches of the session refresh. A suspend, a change
 * of expressions, memory or registers, or of the view's format refreshes the parent.
 */
package org.eclipse.cdt.dsf.debug.ui.viewmodel.variable;

import org.eclipse.cdt.dsf.concurrent.CountingRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.datamodel.AbstractDMEvent;
import org.eclipse.cdt.dsf.datamodel.DMContexts;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.debug.service.IExpressions;
import org.eclipse.cdt.dsf.debug.service.IExpressions.IExpressionDMContext;
import org.eclipse.cdt.dsf.debug.service.IFormattedValues;
import org.eclipse.cdt.dsf.debug.service.IMemory;
import org.eclipse.cdt.dsf.debug.service.IRegisters;
import org.eclipse.cdt.dsf.debug.service.IRunControl;
import org.eclipse.cdt.dsf.debug.service.IStack;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.cdt.dsf.ui.viewmodel.VMDelta;
import org.eclipse.cdt.dsf.ui.viewmodel.datamodel.AbstractDMVMNode;
import org.eclipse.cdt.dsf.ui.viewmodel.datamodel.AbstractDMVMProvider;
import org.eclipse.cdt.dsf.ui.viewmodel.datamodel.IDMVMContext;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IChildrenUpdate;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IElementEditor;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IElementLabelProvider;
import org.eclipse.debug.internal.ui.viewers.model.provisional.ILabelUpdate;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IModelDelta;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IPresentationContext;
import org.eclipse.debug.ui.DebugUITools;
import org.eclipse.debug.ui.IDebugUIConstants;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.widgets.Composite;

@SuppressWarnings("restriction")
public class VariableVMNode extends AbstractDMVMNode implements IElementLabelProvider, IElementEditor {

	/** Memory changed by writing an expression. */
	private static final class ExpressionWrittenEvent extends AbstractDMEvent<IMemory.IMemoryDMContext>
			implements IMemory.IMemoryChangedEvent {
		ExpressionWrittenEvent(IMemory.IMemoryDMContext context) {
			super(context);
		}
	}

	/** The presentation context property holding the id of the format values are shown in. */
	public static final String PROP_FORMAT = "org.eclipse.cdt.dsf.debug.ui.valueFormat";

	/** @return the id of the format a view shows values in: its PROP_FORMAT, else natural */
	public static String getFormat(IPresentationContext context) {
		Object format = context == null ? null : context.getProperty(PROP_FORMAT);
		return format instanceof String ? (String) format : "NATURAL.Format";
	}

	public VariableVMNode(AbstractDMVMProvider provider, DsfSession session) {
		super(provider, session, IExpressionDMContext.class);
	}

	protected IExpressions getExpressions() {
		return getServicesTracker().getService(IExpressions.class);
	}

	@Override
	protected void updateElementsInSessionThread(final IChildrenUpdate update) {
		IExpressions expressions = getExpressions();
		if (expressions == null) {
			handleFailedUpdate(update);
			return;
		}
		Object parent = update.getElement();
		if (parent instanceof IDMVMContext && ((IDMVMContext) parent).getDMContext() instanceof IExpressionDMContext) {
			expressions.getSubExpressions((IExpressionDMContext) ((IDMVMContext) parent).getDMContext(),
					new DataRequestMonitor<IExpressionDMContext[]>(getSession().getExecutor(), null) {
						@Override
						protected void handleCompleted() {
							if (isSuccess() && getData() != null) {
								fillUpdateWithVMCs(update, getData());
							}
							update.done();
						}
					});
		} else {
			updateTopLevelInSessionThread(update);
		}
	}

	/**
	 * Fills the update with the expressions shown at the top (below an element that is no
	 * expression): the locals of the frame in the element path.
	 */
	protected void updateTopLevelInSessionThread(final IChildrenUpdate update) {
		final IExpressions expressions = getExpressions();
		final IStack stack = getServicesTracker().getService(IStack.class);
		final IStack.IFrameDMContext frame = findDmcInPath(update.getViewerInput(), update.getElementPath(),
				IStack.IFrameDMContext.class);
		if (stack == null || frame == null) {
			update.done();
			return;
		}
		stack.getLocals(frame, new DataRequestMonitor<IStack.IVariableDMContext[]>(getSession().getExecutor(), null) {
			@Override
			protected void handleCompleted() {
				final IStack.IVariableDMContext[] variables = isSuccess() && getData() != null ? getData()
						: new IStack.IVariableDMContext[0];
				final IExpressionDMContext[] locals = new IExpressionDMContext[variables.length];
				CountingRequestMonitor crm = new CountingRequestMonitor(getSession().getExecutor(), null) {
					@Override
					protected void handleCompleted() {
						int n = 0;
						for (IExpressionDMContext local : locals) {
							if (local != null) {
								locals[n++] = local;
							}
						}
						IExpressionDMContext[] known = new IExpressionDMContext[n];
						System.arraycopy(locals, 0, known, 0, n);
						fillUpdateWithVMCs(update, known);
						update.done();
					}
				};
				for (int i = 0; i < variables.length; i++) {
					final int index = i;
					stack.getVariableData(variables[i],
							new DataRequestMonitor<IStack.IVariableDMData>(getSession().getExecutor(), null) {
								@Override
								protected void handleSuccess() {
									if (getData() != null && getData().getName() != null) {
										locals[index] = expressions.createExpression(frame, getData().getName());
									}
									crm.done();
								}

								@Override
								protected void handleFailure() {
									crm.done();
								}
							});
				}
				crm.setDoneCount(variables.length);
			}
		});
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

	/**
	 * @return the name shown for an expression element
	 */
	protected String getLabelName(IExpressionDMContext expression, IExpressions.IExpressionDMData data) {
		return data != null && data.getName() != null && !data.getName().isEmpty() ? data.getName()
				: expression.getExpression();
	}

	private void updateLabelInSessionThread(final ILabelUpdate update) {
		final IExpressions expressions = getExpressions();
		final IExpressionDMContext expression = update.getElement() instanceof IDMVMContext
				&& ((IDMVMContext) update.getElement()).getDMContext() instanceof IExpressionDMContext
						? (IExpressionDMContext) ((IDMVMContext) update.getElement()).getDMContext()
						: null;
		if (expressions == null || expression == null) {
			handleFailedUpdate(update);
			return;
		}
		expressions.getExpressionData(expression,
				new DataRequestMonitor<IExpressions.IExpressionDMData>(getSession().getExecutor(), null) {
					@Override
					protected void handleCompleted() {
						final String name = getLabelName(expression, isSuccess() ? getData() : null);
						final String type = isSuccess() && getData() != null ? getData().getTypeName() : null;
						IFormattedValues.FormattedValueDMContext valueContext = expressions
								.getFormattedValueContext(expression, getFormat(update.getPresentationContext()));
						expressions.getFormattedExpressionValue(valueContext,
								new DataRequestMonitor<IFormattedValues.FormattedValueDMData>(getSession().getExecutor(), null) {
									@Override
									protected void handleCompleted() {
										String value = isSuccess() && getData() != null ? getData().getFormattedValue()
												: "<" + getStatus().getMessage() + ">";
										VariableColumnPresentation.setLabels(update, name, type, value);
										update.setImageDescriptor(DebugUITools.getImageDescriptor(IDebugUIConstants.IMG_OBJS_VARIABLE), 0);
										update.done();
									}
								});
					}
				});
	}

	@Override
	public CellEditor getCellEditor(IPresentationContext context, String columnId, Object element, Composite parent) {
		return VariableColumnPresentation.COLUMN_VALUE.equals(columnId) ? new TextCellEditor(parent) : null;
	}

	@Override
	public ICellModifier getCellModifier(IPresentationContext context, Object element) {
		return new ValueCellModifier(getSession()) {
			@Override
			protected String getFormat() {
				return VariableVMNode.getFormat(context);
			}

			@Override
			protected IFormattedValues getService() {
				return getExpressions();
			}

			@Override
			protected void write(IDMContext dmc, String value, final RequestMonitor rm) {
				final IExpressionDMContext expression = (IExpressionDMContext) dmc;
				getExpressions().writeExpression(expression, value, getFormat(),
						new RequestMonitor(getSession().getExecutor(), rm) {
							@Override
							protected void handleSuccess() {
								IMemory.IMemoryDMContext memory = DMContexts.getAncestorOfType(expression,
										IMemory.IMemoryDMContext.class);
								if (memory != null) {
									getSession().dispatchEvent(new ExpressionWrittenEvent(memory), null);
								}
								rm.done();
							}
						});
			}
		};
	}

	@Override
	public int getDeltaFlags(Object event) {
		if (event instanceof IRunControl.ISuspendedDMEvent || event instanceof IExpressions.IExpressionChangedDMEvent
				|| event instanceof IMemory.IMemoryChangedEvent || event instanceof IRegisters.IRegisterChangedDMEvent
				|| event instanceof PropertyChangeEvent && PROP_FORMAT.equals(((PropertyChangeEvent) event).getProperty())) {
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
