/*
 * Stand-in for CDT's ExpressionVMProvider (org.eclipse.cdt.dsf.debug.ui.viewmodel.expression): the
 * Expressions view model: the platform's watch expressions, each evaluated in the selected frame
 * (or other selected context of the session) and expandable into sub-expressions. Adding,
 * removing or changing watch expressions refreshes the view. A watch element adapts to its
 * platform expression, so the view's expression actions work on it. Columns: Name, Type, Value.
 * A change of the view's value format refreshes the view.
 */
package org.eclipse.cdt.dsf.debug.ui.viewmodel.expression;

import java.util.Objects;

import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.debug.service.IExpressions;
import org.eclipse.cdt.dsf.debug.service.IExpressions.IExpressionDMContext;
import org.eclipse.cdt.dsf.debug.service.IStack;
import org.eclipse.cdt.dsf.debug.ui.viewmodel.variable.VariableColumnPresentation;
import org.eclipse.cdt.dsf.debug.ui.viewmodel.variable.VariableVMNode;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.eclipse.cdt.dsf.ui.viewmodel.AbstractVMAdapter;
import org.eclipse.cdt.dsf.ui.viewmodel.IRootVMNode;
import org.eclipse.cdt.dsf.ui.viewmodel.IVMNode;
import org.eclipse.cdt.dsf.ui.viewmodel.datamodel.AbstractDMVMNode;
import org.eclipse.cdt.dsf.ui.viewmodel.datamodel.AbstractDMVMProvider;
import org.eclipse.cdt.dsf.ui.viewmodel.datamodel.RootDMVMNode;
import org.eclipse.debug.core.DebugPlugin;
import org.eclipse.debug.core.IExpressionsListener;
import org.eclipse.debug.core.model.IExpression;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IChildrenUpdate;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IModelDelta;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IColumnPresentation;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IPresentationContext;
import org.eclipse.jface.util.IPropertyChangeListener;

@SuppressWarnings("restriction")
public class ExpressionVMProvider extends AbstractDMVMProvider implements IExpressionsListener {

	private static final String COLUMN_PRESENTATION_ID = "org.eclipse.cdt.dsf.debug.ui.expressionColumns";

	/** The platform's watch expressions changed. */
	private static final class WatchExpressionsChangedEvent {
	}

	/** A watch expression's element: the expression context plus the platform expression. */
	private static final class WatchExpressionVMContext extends AbstractDMVMNode.DMVMContext {

		private final IExpression expression;

		WatchExpressionVMContext(IVMNode node, IDMContext dmc, IExpression expression) {
			super(node, dmc);
			this.expression = expression;
		}

		@Override
		public <T> T getAdapter(Class<T> adapterType) {
			return adapterType.isInstance(expression) ? adapterType.cast(expression) : super.getAdapter(adapterType);
		}

		@Override
		public boolean equals(Object obj) {
			return super.equals(obj) && obj instanceof WatchExpressionVMContext
					&& Objects.equals(((WatchExpressionVMContext) obj).expression, expression);
		}

		@Override
		public int hashCode() {
			return super.hashCode() + Objects.hashCode(expression);
		}
	}

	private static final class WatchExpressionsVMNode extends VariableVMNode {

		WatchExpressionsVMNode(AbstractDMVMProvider provider, DsfSession session) {
			super(provider, session);
		}

		@Override
		protected void updateTopLevelInSessionThread(IChildrenUpdate update) {
			IExpressions expressions = getExpressions();
			IDMContext context = findDmcInPath(update.getViewerInput(), update.getElementPath(), IStack.IFrameDMContext.class);
			if (context == null) {
				context = findDmcInPath(update.getViewerInput(), update.getElementPath(), IDMContext.class);
			}
			if (context == null) {
				update.done();
				return;
			}
			IExpression[] all = DebugPlugin.getDefault().getExpressionManager().getExpressions();
			int end = update.getLength() < 0 ? all.length : (int) Math.min(all.length, (long) update.getOffset() + update.getLength());
			for (int i = Math.max(0, update.getOffset()); i < end; i++) {
				IExpressionDMContext dmc = expressions.createExpression(context, all[i].getExpressionText());
				update.setChild(new WatchExpressionVMContext(this, dmc, all[i]), i);
			}
			update.done();
		}

		@Override
		protected String getLabelName(IExpressionDMContext expression, IExpressions.IExpressionDMData data) {
			return expression.getExpression();
		}

		@Override
		public int getDeltaFlags(Object event) {
			return event instanceof WatchExpressionsChangedEvent ? IModelDelta.CONTENT : super.getDeltaFlags(event);
		}
	}

	/** Passes changes of the view's properties (e.g. the value format) to the nodes. */
	private final IPropertyChangeListener propertyListener = this::handleEvent;

	public ExpressionVMProvider(AbstractVMAdapter adapter, IPresentationContext context, DsfSession session) {
		super(adapter, context, session);
		IRootVMNode root = new RootDMVMNode(this);
		setRootNode(root);
		IVMNode watches = new WatchExpressionsVMNode(this, session);
		addChildNodes(root, new IVMNode[] { watches });
		IVMNode subExpressions = new VariableVMNode(this, session);
		addChildNodes(watches, new IVMNode[] { subExpressions });
		addChildNodes(subExpressions, new IVMNode[] { subExpressions });
		DebugPlugin.getDefault().getExpressionManager().addExpressionListener(this);
		context.addPropertyChangeListener(propertyListener);
	}

	@Override
	public String getColumnPresentationId(IPresentationContext context, Object element) {
		return COLUMN_PRESENTATION_ID;
	}

	@Override
	public IColumnPresentation createColumnPresentation(IPresentationContext context, Object element) {
		return new VariableColumnPresentation(COLUMN_PRESENTATION_ID, VariableColumnPresentation.COLUMN_NAME,
				VariableColumnPresentation.COLUMN_TYPE, VariableColumnPresentation.COLUMN_VALUE);
	}

	@Override
	public void expressionsAdded(IExpression[] expressions) {
		handleEvent(new WatchExpressionsChangedEvent());
	}

	@Override
	public void expressionsRemoved(IExpression[] expressions) {
		handleEvent(new WatchExpressionsChangedEvent());
	}

	@Override
	public void expressionsChanged(IExpression[] expressions) {
		handleEvent(new WatchExpressionsChangedEvent());
	}

	@Override
	public void dispose() {
		DebugPlugin.getDefault().getExpressionManager().removeExpressionListener(this);
		getPresentationContext().removePropertyChangeListener(propertyListener);
		super.dispose();
	}
}
