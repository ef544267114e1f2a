/*
 * Stand-in for CDT's AbstractVMProvider (org.eclipse.cdt.dsf.ui.viewmodel): the view model of one
 * view. It holds the node tree (a root node, child nodes per node, a node may be its own child),
 * answers the viewer's content requests for an element by joining the elements of the child nodes
 * of the element's node (in node order), and creates the model proxies. An event is turned into
 * one delta per proxy: the root node makes the root delta, then every child node that gives the
 * event flags adds its part (buildDelta) with the index offset of its elements; where only nodes
 * further down have flags, each element of the node gets a flag-less delta for them to add to.
 * A delta that expands an element carries the child counts of that element and of the elements
 * above it, which the viewer needs to expand them. Events are handled one after the other on the
 * view-model executor, and each delta is fired when complete, so deltas reach the viewer in event
 * order.
 */
package org.eclipse.cdt.dsf.ui.viewmodel;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.eclipse.cdt.dsf.concurrent.CountingRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.concurrent.DefaultDsfExecutor;
import org.eclipse.cdt.dsf.concurrent.DsfExecutor;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.internal.ui.viewers.model.provisional.ICheckboxModelProxy;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IChildrenCountUpdate;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IChildrenUpdate;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IColumnPresentation;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IHasChildrenUpdate;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IModelDelta;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IModelProxy;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IPresentationContext;
import org.eclipse.debug.internal.ui.viewers.model.provisional.IViewerUpdate;
import org.eclipse.debug.internal.ui.viewers.provisional.AbstractModelProxy;
import org.eclipse.jface.viewers.TreePath;
import org.eclipse.jface.viewers.Viewer;

@SuppressWarnings("restriction")
public abstract class AbstractVMProvider implements IVMProvider {

	/** One thread for the view models of all views: builds deltas and gathers node results. */
	private static final DsfExecutor EXECUTOR = new DefaultDsfExecutor("Debug view model");

	/** An event whose delta is not complete after this long no longer holds up later events. */
	private static final long EVENT_TIMEOUT_SECONDS = 10;

	private final AbstractVMAdapter adapter;
	private final IPresentationContext presentationContext;
	private volatile IRootVMNode rootNode;
	private final Map<IVMNode, IVMNode[]> childNodes = new ConcurrentHashMap<>();
	private final List<VMModelProxy> proxies = new CopyOnWriteArrayList<>();
	private volatile boolean disposed;

	// Touched on the executor only.
	private final Deque<Object> pendingEvents = new ArrayDeque<>();
	private boolean eventInProgress;
	private int eventNumber;

	public AbstractVMProvider(AbstractVMAdapter adapter, IPresentationContext presentationContext) {
		this.adapter = adapter;
		this.presentationContext = presentationContext;
	}

	@Override
	public AbstractVMAdapter getVMAdapter() {
		return adapter;
	}

	@Override
	public IPresentationContext getPresentationContext() {
		return presentationContext;
	}

	public DsfExecutor getExecutor() {
		return EXECUTOR;
	}

	@Override
	public boolean isDisposed() {
		return disposed;
	}

	protected void setRootNode(IRootVMNode rootNode) {
		this.rootNode = rootNode;
	}

	@Override
	public IRootVMNode getRootVMNode() {
		return rootNode;
	}

	/**
	 * Appends child nodes to a node; their elements follow those of the node's earlier children.
	 */
	public void addChildNodes(IVMNode parentNode, IVMNode[] nodes) {
		childNodes.merge(parentNode, nodes.clone(), (old, added) -> {
			IVMNode[] all = Arrays.copyOf(old, old.length + added.length);
			System.arraycopy(added, 0, all, old.length, added.length);
			return all;
		});
	}

	@Override
	public IVMNode[] getChildVMNodes(IVMNode parentNode) {
		IVMNode[] nodes = childNodes.get(parentNode);
		return nodes == null ? new IVMNode[0] : nodes.clone();
	}

	@Override
	public void dispose() {
		disposed = true;
		for (VMModelProxy proxy : proxies) {
			proxy.dispose();
		}
		proxies.clear();
		Set<IVMNode> nodes = new LinkedHashSet<>();
		if (rootNode != null) {
			nodes.add(rootNode);
		}
		for (Map.Entry<IVMNode, IVMNode[]> entry : childNodes.entrySet()) {
			nodes.add(entry.getKey());
			nodes.addAll(Arrays.asList(entry.getValue()));
		}
		for (IVMNode node : nodes) {
			node.dispose();
		}
	}

	// ---- content

	/**
	 * @return the node whose child nodes supply the children of the update's element: the
	 *         element's own node, or the root node for the root element (e.g. the viewer's input)
	 */
	private IVMNode[] childNodesOf(IViewerUpdate update) {
		Object element = update.getElement();
		IVMNode node = rootNode;
		if (element instanceof IVMContext && ((IVMContext) element).getVMNode().getVMProvider() == this) {
			node = ((IVMContext) element).getVMNode();
		}
		return disposed || node == null ? new IVMNode[0] : getChildVMNodes(node);
	}

	@Override
	public void update(IHasChildrenUpdate[] updates) {
		for (final IHasChildrenUpdate update : updates) {
			IVMNode[] nodes = childNodesOf(update);
			if (nodes.length == 0) {
				update.setHasChilren(false);
				update.done();
				continue;
			}
			final AtomicBoolean any = new AtomicBoolean();
			final CountingRequestMonitor crm = new CountingRequestMonitor(EXECUTOR, null) {
				@Override
				protected void handleCompleted() {
					update.setHasChilren(any.get());
					update.done();
				}
			};
			for (IVMNode node : nodes) {
				node.update(new IHasChildrenUpdate[] { new VMHasChildrenUpdate(update,
						new DataRequestMonitor<Boolean>(EXECUTOR, null) {
							@Override
							protected void handleCompleted() {
								if (Boolean.TRUE.equals(getData())) {
									any.set(true);
								}
								crm.done();
							}
						}) });
			}
			crm.setDoneCount(nodes.length);
		}
	}

	@Override
	public void update(IChildrenCountUpdate[] updates) {
		for (final IChildrenCountUpdate update : updates) {
			IVMNode[] nodes = childNodesOf(update);
			countElements(nodes, nodes.length, update, new DataRequestMonitor<int[]>(EXECUTOR, null) {
				@Override
				protected void handleCompleted() {
					int[] counts = getData();
					update.setChildCount(counts[counts.length - 1]);
					update.done();
				}
			});
		}
	}

	/**
	 * Counts the elements of the first n nodes below the update's element; the result holds the
	 * running totals: entry i is the index of node i's first element, entry n the total.
	 */
	private void countElements(IVMNode[] nodes, int n, IViewerUpdate parentUpdate,
			final DataRequestMonitor<int[]> rm) {
		final int[] counts = new int[n];
		CountingRequestMonitor crm = new CountingRequestMonitor(EXECUTOR, null) {
			@Override
			protected void handleCompleted() {
				int[] offsets = new int[counts.length + 1];
				for (int i = 0; i < counts.length; i++) {
					offsets[i + 1] = offsets[i] + counts[i];
				}
				rm.setData(offsets);
				rm.done();
			}
		};
		for (int i = 0; i < n; i++) {
			final int index = i;
			DataRequestMonitor<Integer> countRm = new DataRequestMonitor<Integer>(EXECUTOR, null) {
				@Override
				protected void handleCompleted() {
					counts[index] = getData() == null ? 0 : Math.max(0, getData());
					crm.done();
				}
			};
			nodes[i].update(new IChildrenCountUpdate[] { new VMChildrenCountUpdate(parentUpdate, countRm) });
		}
		crm.setDoneCount(n);
	}

	@Override
	public void update(IChildrenUpdate[] updates) {
		for (final IChildrenUpdate update : updates) {
			final IVMNode[] nodes = childNodesOf(update);
			if (nodes.length == 0) {
				update.done();
			} else if (nodes.length == 1) {
				fetchRange(nodes[0], update, 0, Integer.MAX_VALUE, new RequestMonitor(EXECUTOR, null) {
					@Override
					protected void handleCompleted() {
						update.done();
					}
				});
			} else {
				countElements(nodes, nodes.length, update, new DataRequestMonitor<int[]>(EXECUTOR, null) {
					@Override
					protected void handleCompleted() {
						int[] offsets = getData();
						CountingRequestMonitor crm = new CountingRequestMonitor(EXECUTOR, null) {
							@Override
							protected void handleCompleted() {
								update.done();
							}
						};
						for (int i = 0; i < nodes.length; i++) {
							fetchRange(nodes[i], update, offsets[i], offsets[i + 1] - offsets[i], crm);
						}
						crm.setDoneCount(nodes.length);
					}
				});
			}
		}
	}

	/**
	 * Asks a node for those of its elements (the node's first element being the parent's child
	 * nodeOffset, count of them) that fall into the update's range, and sets them in the update.
	 */
	private void fetchRange(IVMNode node, final IChildrenUpdate update, final int nodeOffset, int count,
			final RequestMonitor rm) {
		long wantedEnd = update.getLength() < 0 ? Long.MAX_VALUE : (long) update.getOffset() + update.getLength();
		long start = Math.max(update.getOffset(), nodeOffset);
		long end = Math.min(wantedEnd, (long) nodeOffset + count);
		if (end <= start) {
			rm.done();
			return;
		}
		final int localOffset = (int) (start - nodeOffset);
		int localLength = end - start > Integer.MAX_VALUE / 2 ? -1 : (int) (end - start);
		updateNode(node, new VMChildrenUpdate(update, localOffset, localLength,
				new DataRequestMonitor<List<Object>>(EXECUTOR, null) {
					@Override
					protected void handleCompleted() {
						List<Object> children = getData();
						if (children != null) {
							for (int i = 0; i < children.size(); i++) {
								if (children.get(i) != null) {
									update.setChild(children.get(i), nodeOffset + localOffset + i);
								}
							}
						}
						rm.done();
					}
				}));
	}

	@Override
	public void updateNode(IVMNode node, IChildrenUpdate update) {
		node.update(new IChildrenUpdate[] { update });
	}

	// ---- model proxies and deltas

	@Override
	public IModelProxy createModelProxy(Object element, IPresentationContext context) {
		if (disposed) {
			return null;
		}
		VMModelProxy proxy = new VMModelProxy(element);
		proxies.add(proxy);
		return proxy;
	}

	/**
	 * Called when the user checks or unchecks the element in a view with check boxes.
	 *
	 * @return whether the new check state was taken; else the viewer puts the old one back
	 */
	protected boolean setChecked(Object element, boolean checked) {
		return false;
	}

	/**
	 * Turns an event into deltas for the model proxies (a ModelProxyInstalledEvent for its own
	 * proxy only). May be called on any thread.
	 */
	public void handleEvent(final Object event) {
		if (disposed) {
			return;
		}
		if (!EXECUTOR.isInExecutorThread()) {
			try {
				EXECUTOR.execute(() -> handleEvent(event));
			} catch (RejectedExecutionException e) {
				// No view model work is done any more.
			}
			return;
		}
		pendingEvents.add(event);
		if (!eventInProgress) {
			processNextEvent();
		}
	}

	private void processNextEvent() {
		final Object event = pendingEvents.poll();
		if (event == null || disposed) {
			eventInProgress = false;
			pendingEvents.clear();
			return;
		}
		eventInProgress = true;
		final int number = ++eventNumber;
		List<IVMModelProxy> targets = new ArrayList<>();
		for (VMModelProxy proxy : proxies) {
			if (!proxy.isDisposed() && (!(event instanceof ModelProxyInstalledEvent)
					|| ((ModelProxyInstalledEvent) event).getModelProxy() == proxy)) {
				targets.add(proxy);
			}
		}
		CountingRequestMonitor crm = new CountingRequestMonitor(EXECUTOR, null) {
			@Override
			protected void handleCompleted() {
				if (eventNumber == number && eventInProgress) {
					processNextEvent();
				}
			}
		};
		EXECUTOR.schedule(() -> {
			if (eventNumber == number && eventInProgress) {
				log("Delta for " + event + " not complete after " + EVENT_TIMEOUT_SECONDS + " s", null);
				processNextEvent();
			}
		}, EVENT_TIMEOUT_SECONDS, TimeUnit.SECONDS);
		for (IVMModelProxy proxy : targets) {
			try {
				handleEvent(proxy, event, crm);
			} catch (RuntimeException e) {
				log("Building the delta for " + event + " failed", e);
				crm.done();
			}
		}
		crm.setDoneCount(targets.size());
	}

	/**
	 * Builds the delta of one event for one proxy and fires it when it holds any change.
	 */
	protected void handleEvent(final IVMModelProxy proxyStrategy, final Object event, final RequestMonitor rm) {
		final IRootVMNode root = getRootVMNode();
		final Object rootElement = proxyStrategy.getRootElement();
		if (disposed || root == null || proxyStrategy.isDisposed() || !root.isDeltaEvent(rootElement, event)
				|| (root.getDeltaFlags(event) | descendantFlags(root, event, new HashSet<>())) == IModelDelta.NO_CHANGE) {
			rm.done();
			return;
		}
		root.createRootDelta(rootElement, event, new DataRequestMonitor<VMDelta>(EXECUTOR, null) {
			@Override
			protected void handleCompleted() {
				final VMDelta rootDelta = getData();
				if (!isSuccess() || rootDelta == null) {
					rm.done();
					return;
				}
				buildChildDeltas(root, event, rootDelta, new RequestMonitor(EXECUTOR, null) {
					@Override
					protected void handleCompleted() {
						VMDelta top = rootDelta;
						while (top.getParentDelta() != null) {
							top = top.getParentDelta();
						}
						final VMDelta fired = top;
						setChildCounts(fired, rootElement, new RequestMonitor(EXECUTOR, null) {
							@Override
							protected void handleCompleted() {
								if (fired.hasChanges() && !proxyStrategy.isDisposed()) {
									proxyStrategy.fireModelChanged(fired);
								}
								rm.done();
							}
						});
					}
				});
			}
		});
	}

	/**
	 * Gives each delta that expands its element, and each of its parents from the proxy's root
	 * element down, the element's child count: the viewer expands an element, and the elements
	 * above it, only when the delta tells how many children it has.
	 */
	private void setChildCounts(VMDelta top, Object rootElement, final RequestMonitor rm) {
		List<VMDelta> expanding = new ArrayList<>();
		collectExpanding(top, rootElement, false, expanding);
		CountingRequestMonitor crm = new CountingRequestMonitor(EXECUTOR, rm);
		for (final VMDelta delta : expanding) {
			DeltaUpdate update = new DeltaUpdate(delta);
			IVMNode[] nodes = childNodesOf(update);
			countElements(nodes, nodes.length, update, new DataRequestMonitor<int[]>(EXECUTOR, null) {
				@Override
				protected void handleCompleted() {
					int[] offsets = getData();
					delta.setChildCount(offsets == null ? 0 : offsets[offsets.length - 1]);
					crm.done();
				}
			});
		}
		crm.setDoneCount(expanding.size());
	}

	/**
	 * @return whether the delta or one below it expands its element; the deltas of those and of
	 *         their parents at or below the root element are added to the list
	 */
	private static boolean collectExpanding(VMDelta delta, Object rootElement, boolean inModel, List<VMDelta> out) {
		inModel = inModel || delta.getElement().equals(rootElement);
		boolean expands = (delta.getFlags() & IModelDelta.EXPAND) != 0;
		for (IModelDelta child : delta.getChildDeltas()) {
			expands |= collectExpanding((VMDelta) child, rootElement, inModel, out);
		}
		if (expands && inModel) {
			out.add(delta);
		}
		return expands;
	}

	private int descendantFlags(IVMNode node, Object event, Set<IVMNode> visited) {
		if (!visited.add(node)) {
			return IModelDelta.NO_CHANGE;
		}
		int flags = IModelDelta.NO_CHANGE;
		for (IVMNode child : getChildVMNodes(node)) {
			flags |= child.getDeltaFlags(event) | descendantFlags(child, event, visited);
		}
		return flags;
	}

	private void buildChildDeltas(IVMNode node, final Object event, final VMDelta delta, final RequestMonitor rm) {
		final IVMNode[] nodes = getChildVMNodes(node);
		final int[] own = new int[nodes.length];
		final int[] below = new int[nodes.length];
		int last = -1;
		for (int i = 0; i < nodes.length; i++) {
			own[i] = nodes[i].getDeltaFlags(event);
			below[i] = descendantFlags(nodes[i], event, new HashSet<>());
			if ((own[i] | below[i]) != IModelDelta.NO_CHANGE) {
				last = i;
			}
		}
		if (last < 0) {
			rm.done();
			return;
		}
		DataRequestMonitor<int[]> offsetsRm = new DataRequestMonitor<int[]>(EXECUTOR, null) {
			@Override
			protected void handleCompleted() {
				int[] offsets = getData();
				CountingRequestMonitor crm = new CountingRequestMonitor(EXECUTOR, null) {
					@Override
					protected void handleCompleted() {
						rm.done();
					}
				};
				int started = 0;
				for (int i = 0; i < offsets.length - 1; i++) {
					if ((own[i] | below[i]) != IModelDelta.NO_CHANGE) {
						buildNodeDelta(nodes[i], event, delta, offsets[i], own[i], below[i], crm);
						started++;
					}
				}
				crm.setDoneCount(started);
			}
		};
		if (last == 0) {
			offsetsRm.setData(new int[] { 0, 0 });
			offsetsRm.done();
		} else {
			countElements(nodes, last + 1, new DeltaUpdate(delta), offsetsRm);
		}
	}

	private void buildNodeDelta(final IVMNode node, final Object event, final VMDelta parentDelta,
			final int nodeOffset, int own, final int below, final RequestMonitor rm) {
		if (own != IModelDelta.NO_CHANGE) {
			node.buildDelta(event, parentDelta, nodeOffset, new RequestMonitor(EXECUTOR, null) {
				@Override
				protected void handleCompleted() {
					if (below == IModelDelta.NO_CHANGE) {
						rm.done();
						return;
					}
					List<VMDelta> added = new ArrayList<>();
					for (IModelDelta child : parentDelta.getChildDeltas()) {
						if (child.getElement() instanceof IVMContext
								&& ((IVMContext) child.getElement()).getVMNode() == node) {
							added.add((VMDelta) child);
						}
					}
					buildBelow(node, event, added, rm);
				}
			});
		} else {
			// Only nodes further down have something to add: each element of this node gets a
			// delta for them to add to.
			updateNode(node, new VMChildrenUpdate(parentDelta, presentationContext, 0, -1,
					new DataRequestMonitor<List<Object>>(EXECUTOR, null) {
						@Override
						protected void handleCompleted() {
							List<Object> elements = getData() == null ? Collections.emptyList() : getData();
							List<VMDelta> deltas = new ArrayList<>();
							for (int i = 0; i < elements.size(); i++) {
								Object element = elements.get(i);
								if (element != null) {
									VMDelta d = parentDelta.getChildDelta(element);
									deltas.add(d != null ? d : parentDelta.addNode(element, nodeOffset + i, IModelDelta.NO_CHANGE));
								}
							}
							buildBelow(node, event, deltas, rm);
						}
					}));
		}
	}

	private void buildBelow(IVMNode node, Object event, List<VMDelta> deltas, final RequestMonitor rm) {
		CountingRequestMonitor crm = new CountingRequestMonitor(EXECUTOR, null) {
			@Override
			protected void handleCompleted() {
				rm.done();
			}
		};
		for (VMDelta d : deltas) {
			buildChildDeltas(node, event, d, crm);
		}
		crm.setDoneCount(deltas.size());
	}

	// ---- columns

	@Override
	public String getColumnPresentationId(IPresentationContext context, Object element) {
		return null;
	}

	@Override
	public IColumnPresentation createColumnPresentation(IPresentationContext context, Object element) {
		return null;
	}

	static void log(String message, Throwable t) {
		try {
			ILog.of(AbstractVMProvider.class).log(new Status(IStatus.WARNING, "org.eclipse.cdt.standin", message, t));
		} catch (Throwable noPlatform) {
			System.err.println(message);
		}
	}

	/** The parent element of a delta, as an update, for counting the elements of child nodes. */
	private final class DeltaUpdate extends VMViewerUpdate {
		DeltaUpdate(VMDelta delta) {
			super(delta, presentationContext, new RequestMonitor(EXECUTOR, null));
		}
	}

	private final class VMModelProxy extends AbstractModelProxy implements IVMModelProxy, ICheckboxModelProxy {

		private final Object rootElement;

		VMModelProxy(Object rootElement) {
			this.rootElement = rootElement;
		}

		@Override
		public Object getRootElement() {
			return rootElement;
		}

		@Override
		public void installed(Viewer viewer) {
			super.installed(viewer);
			handleEvent(new ModelProxyInstalledEvent(this, viewer));
		}

		@Override
		public boolean setChecked(IPresentationContext context, Object viewerInput, TreePath path, boolean checked) {
			return AbstractVMProvider.this.setChecked(path.getLastSegment(), checked);
		}

		@Override
		public synchronized void dispose() {
			super.dispose();
			proxies.remove(this);
		}

		@Override
		public String toString() {
			return "Model proxy of " + rootElement + " in " + presentationContext.getId();
		}
	}
}
