package com.sellazo.ide.debugger.timeline.service.datasource;

import com.sellazo.ide.common.LogUtils;
import com.sellazo.ide.debugger.kernel.events.CSpyDebugEvent;
import com.sellazo.ide.debugger.kernel.session.CSpyException;
import com.sellazo.ide.debugger.kernel.session.ICSpyDebugEventListener;
import com.sellazo.ide.debugger.kernel.session.ICSpySession;
import com.sellazo.ide.debugger.rpc.runtime.RuntimeServiceAvailabilityAdapter;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RPCException;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeServiceObject;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.util.AbstractRPCNotificationAdapter;
import com.sellazo.ide.debugger.timeline.service.DbuTimelineChannelAvailableNotification;
import com.sellazo.ide.debugger.timeline.service.DbuTimelineChannelInfo;
import com.sellazo.ide.debugger.timeline.service.DbuTimelineChannelRemovedNotification;
import com.sellazo.ide.debugger.timeline.service.DbuTimelineCpuClockChangedNotification;
import com.sellazo.ide.debugger.timeline.service.DbuTimelineDataAvailableNotification;
import com.sellazo.ide.debugger.timeline.service.DbuTimelineEnablementChangedNotification;
import com.sellazo.ide.debugger.timeline.service.DbuTimelineService;
import com.sellazo.ide.debugger.timeline.service.DbuTimelineServiceFactory;
import com.sellazo.ide.debugger.timeline.view.data.ITimelineDataSourceProvider;
import com.sellazo.ide.debugger.timeline.view.data.ITimelineDataSourceProviderListener;
import com.sellazo.ide.debugger.timeline.view.data.TimelineDataSourceProviderEvent;
import com.sellazo.ide.debugger.timeline.view.data.TimelineDataSourceProviderEvent.EventType;
import com.sellazo.ide.debugger.timeline.widget.data.ITimelineStripeDataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import org.apache.log4j.Logger;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.ui.PlatformUI;

/**
 * Provides data sources for a running C-SPY session.
 * The provider uses a single thread to update all current data sources. 
 * 
 */
public class TimelineServiceDataSourceProvider implements ITimelineDataSourceProvider, ICSpyDebugEventListener {
	
	
	private static final Logger logger = Logger.getLogger(TimelineServiceDataSourceProvider.class);

	/**
	 * Channel ID: Data log.
	 */
	private static final String DATA_LOG_PROXY_ID = "dataLog";
	
	/**
	 * Channel ID: Event log.
	 */
	private static final String EVENT_LOG_PROXY_ID = "eventLog";
	
	/**
	 * Channel ID: Power log.
	 */
	private static final String POWER_LOG_PROXY_ID = "powerLog";
	
	/**
	 * Channel ID: Interrupt log.
	 */
	private static final String INTERRUPT_LOG_PROXY_ID = "interruptLog";
	
	/**
	 * DbuTimelineService that is connected to the session passed to {@link #setCSpySession(ICSpySession)}.
	 */
	private DbuTimelineService timelineService  = null;
	
	/**
	 * C-SPY session that has been passed to {@link #setCSpySession(ICSpySession)}.
	 */
	private ICSpySession currentSession = null;
	
	/**
	 * Data sources, keyed by their identifiers.
	 */
	private final Map<String, AbstractTimelineServiceDataSource<?> > dataSources =    new ConcurrentHashMap<String, AbstractTimelineServiceDataSource<?> >(); 
	
	/**
	 * Time in milliseconds to wait between data requests.
	 */
	private static final int UPDATE_INTERVAL_MS = 100; 
	
	/** 
	 * If true, log data source processing times.
	 */
	private static final boolean PROFILE_SOURCES = false;
	
	/**
	 * Create a new instance.
	 */
	public TimelineServiceDataSourceProvider() {
		// The service and its adapters are built once here and reused across sessions;
		// setCSpySession only reconnects it.
		timelineService = createTimelineService();
	}

	/**
	 * Create a new DBU timeline service.
	 * 
	 * Register all listeners for run-time service events with the service.
	 * 
	 * @return a new timeline service.
	 */
	private DbuTimelineService createTimelineService() {
		DbuTimelineService srv = DbuTimelineServiceFactory.eINSTANCE.createDbuTimelineService();
		// Each adapter filters callbacks by notification type and ignores the rest, so all of them
		// can share the one service.
		srv.eAdapters().add(new TimelineServiceAvailabilityAdapter());
		srv.eAdapters().add(new TimelineDataAvailableNotificationAdapter());
		srv.eAdapters().add(new TimelineDataChannelAvailableNotificationAdapter());
		srv.eAdapters().add(new TimelineDataChannelRemovedNotificationAdapter());
		srv.eAdapters().add(new TimelineCpuFrequencyChangedNotificationAdapter());
		srv.eAdapters().add(new TimelineEnablementChangedNotificationAdapter());
		return srv;
	}


	/**
	 * Sets the C-SPY session to retrieve stripes from.
	 * 
	 * If there's a previous session set, all stripes from the previous session will be removed first.
	 */
	public synchronized void setCSpySession(ICSpySession newSession) {
		// Clean up any previous session before registering ourselves for the new session:
		if (currentSession != null && newSession != currentSession) {
			// Listeners are told about the old sources before the map is cleared, so they still
			// get the full set that is going away.
			if (! dataSources.isEmpty()){
				notifyListeners(new TimelineDataSourceProviderEvent(EventType.SOURCES_REMOVED,
						                                            dataSources.values()));
			}
			// Unhooking from the old session keeps its debug events from reaching this provider
			// once the new session is set.
			currentSession.removeCSpyEventListener(this);
			dataSources.clear();
		}
		
		newSession.addCSpyEventListener(this);

		// Connect to the timeline service in this new session
		try {
			// A failed connect is only logged; the new session is still stored and its listener
			// stays registered, so no data sources appear until the service connects.
			timelineService.connect(newSession);
		} catch (CSpyException e) {
			LogUtils.logError("com.sellazo.ide.debugger.timeline.service", "Cannot initialize Timeline service in session " 
		                      + newSession, e);
		}
		
		// Store new session ID
		currentSession = newSession;
	}

	/**
	 * Create a new data source object for a given channel ID.
	 * @param id channel ID to create the object for.
	 * @param formatDescriptor the channel data format descriptor.
	 * @return a configured object of appropriate type.
	 */
	private AbstractTimelineServiceDataSource<?> createDataSource(String id, String formatDescriptor) {
		AbstractTimelineServiceDataSource<?> newSource;
		// Create a new stripe object based on id
		if (id.startsWith(DATA_LOG_PROXY_ID)) {
			newSource = new TimelineServiceDataLogSource(timelineService, id, formatDescriptor);
		} else if (id.startsWith(POWER_LOG_PROXY_ID)) {
			newSource = new TimelineServicePowerLogSource(timelineService, id, formatDescriptor);
		} else if (id.startsWith(INTERRUPT_LOG_PROXY_ID)) {
			newSource = new TimelineServiceInterruptLogSource(timelineService, id, formatDescriptor);
		} else if (id.startsWith(EVENT_LOG_PROXY_ID)) {
			newSource = new TimelineServiceEventLogSource(timelineService, id, formatDescriptor);
		} else {
			LogUtils.logError("com.sellazo.ide.debugger.timeline.service", "Unsupported data source type: " + id);
			// An unknown channel ID is logged and then aborts with an error, and no entry is added
			// to the map.
			throw new AssertionError("Unsupported data source type: " + id);
		}

		// Register the new source
		dataSources.put(id, newSource);
		return newSource;
	}
	
	/**
	 * Runs on the UI thread from the channel-removed adapter; listeners are told before the source
	 * is disposed, so they may still query it while detaching.
	 */
	private void removeDataSource(String id) {
		logger.debug("Removing data source " +id);
		ITimelineStripeDataSource<?> removed = dataSources.remove(id);
		if (removed != null){
			notifyListeners(new TimelineDataSourceProviderEvent(EventType.SOURCES_REMOVED,
					                                            Arrays.asList(new ITimelineStripeDataSource<?>[] {removed})));
			removed.dispose();
		}
	}
	
	/**
	 * Listens for newly available data in the timeline service.
	 */
	private class TimelineDataAvailableNotificationAdapter extends AbstractRPCNotificationAdapter {
		@Override
		public void callbackReceived(RuntimeServiceObject note) {
			if (! (note instanceof DbuTimelineDataAvailableNotification)){
				return;
			}
			DbuTimelineDataAvailableNotification dataAvailableNote = (DbuTimelineDataAvailableNotification) note;
			// NOTE: no need for UI synchronization here
			for (Entry<String, AbstractTimelineServiceDataSource<?>> e : dataSources.entrySet()){
				// The notification's channel ID is used as a regular expression against each key,
				// so one notification can reach several sources; a literal ID with regex
				// metacharacters may match nothing.
				if (e.getKey().matches(dataAvailableNote.getChannelId())){
					e.getValue().notifyPendingData(dataAvailableNote.getStartCycles(),
							 					   dataAvailableNote.getEndCycles());
				}
			}
		}
	}
	
	/**
	 * Listens for new data source events in the timeline service.
	 */
	private class TimelineDataChannelAvailableNotificationAdapter extends AbstractRPCNotificationAdapter {
		@Override
		public void callbackReceived(RuntimeServiceObject data) {
			if (! (data instanceof DbuTimelineChannelAvailableNotification)){
				return;
			}
			final DbuTimelineChannelAvailableNotification notification = (DbuTimelineChannelAvailableNotification) data;
			logger.debug("New data source available: " +notification);
			// Creation and the added-event run on the UI thread, in the order notifications
			// arrive, so a remove posted later cannot overtake its create.
			PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {
				public void run() {
					AbstractTimelineServiceDataSource<?> newSource = createDataSource(notification.getId(), notification.getFormatDescriptor());
					Collection<AbstractTimelineServiceDataSource<?>> sources = new ArrayList<AbstractTimelineServiceDataSource<?>>();
					sources.add(newSource);
					notifySourcesAdded(sources);
				}
			});
		}
	}

	/**
	 * Listens for data source removal events in the timeline service.
	 */
	private class TimelineDataChannelRemovedNotificationAdapter extends AbstractRPCNotificationAdapter {
		@Override
		public void callbackReceived(RuntimeServiceObject data) {
			if (! (data instanceof DbuTimelineChannelRemovedNotification)){
				return;
			}
			final DbuTimelineChannelRemovedNotification notification = (DbuTimelineChannelRemovedNotification) data;
			logger.debug("Data source removed: " +notification);
			PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {
				public void run() {
					removeDataSource(notification.getId());
				}
			});
		}
	}

	/**
	 * Listen for changes to the CPU clock frequency in the target device.
	 */
	private class TimelineCpuFrequencyChangedNotificationAdapter extends AbstractRPCNotificationAdapter {
		@Override
		public void callbackReceived(RuntimeServiceObject data) {
			if (! (data instanceof DbuTimelineCpuClockChangedNotification)){
				return;
			}
			DbuTimelineCpuClockChangedNotification notification = (DbuTimelineCpuClockChangedNotification) data;
			logger.debug("CPU Clock changed: " +notification);
			// set CPU clock at all data sources
			PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {
				public void run() {
			for (AbstractTimelineServiceDataSource<?> dataSource: dataSources.values()){
				// Every source gets the new clock, whatever its channel.
				dataSource.setCpuClock(notification.getCyclesPerSecond());
			}
				}
			});
		}
	}
	
	/**
	 * Listen for data source setting changes.
	 */
	private class TimelineEnablementChangedNotificationAdapter extends AbstractRPCNotificationAdapter {
		@Override
		public void callbackReceived(RuntimeServiceObject data) {
			if (! (data instanceof DbuTimelineEnablementChangedNotification)){
				return;
			}
			DbuTimelineEnablementChangedNotification notification = (DbuTimelineEnablementChangedNotification) data;
			logger.debug("Enablement changed: " +notification);
			for (Entry<String, AbstractTimelineServiceDataSource<?>> e : dataSources.entrySet()){
				// Same regex match on the channel ID as for data notifications.
				if (e.getKey().matches(notification.getChannelId())){
					e.getValue().notifyEnablementChange(notification.isEnabled());
				}
			}
		}
	}
	

	/**
	 * Listens for a connected timeline service.
	 */
	private class TimelineServiceAvailabilityAdapter extends RuntimeServiceAvailabilityAdapter {
		@Override
		public void serviceConnected() {
			logger.debug("Timeline service connected");
			
			// Retrieve all data sources that are currently available in the backend:
			try {
				// Fetch all stripes from the remote service and create fitting objects
				EList<DbuTimelineChannelInfo> channelInfos = new BasicEList<DbuTimelineChannelInfo>();
				// The service fills the list passed in; an RPC failure skips both the added-event
				// and the reader thread start.
				timelineService.dbuGetTimelineChannelInfos(channelInfos);

				for (DbuTimelineChannelInfo channelInfo : channelInfos) {
					createDataSource(channelInfo.getId(), channelInfo.getFormatDescriptor());
				} 
				
				// Inform about new data sources:
				if (! dataSources.isEmpty()){
					// This passes the live map view, so listeners see the map's current contents,
					// not a snapshot.
					notifySourcesAdded(dataSources.values());
				}
				// And finally launch the reader thread:
				startReaderThread();
			} catch (RPCException e) {
				LogUtils.logError("com.sellazo.ide.debugger.timeline.service", "An error occurred while fetching data sources from debug session " +timelineService.getSession(), e);
			}
		}
		
		@Override
		public void serviceDisconnected() {
			logger.debug("Timeline service disconnected");
			// The reader thread disposes the sources present at stop time when it exits, so the
			// map can be cleared right after.
			stopReaderThread();
			if (! dataSources.isEmpty()){
				notifyListeners(new TimelineDataSourceProviderEvent(EventType.SOURCES_REMOVED,
						                                            dataSources.values()));
			}
			dataSources.clear();
		}				
	};
	
	@Override
	public void handleEvent(CSpyDebugEvent event) {
	}

	/**
	 * Notify listeners about new data sources.
	 */
	private void notifySourcesAdded(Collection<AbstractTimelineServiceDataSource<?>> sources) {
		notifyListeners(new TimelineDataSourceProviderEvent(
				EventType.SOURCES_ADDED, 
				sources));

		// Now inform data sources about their clock value, asynchronously on the UI thread:
		final ICSpySession originalSession = timelineService.getSession();
		// Without a session there is nothing to ask for a clock, so sources keep their previous
		// clock.
		if (originalSession == null){
			return;
		}
		PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {
			@Override
			public void run() {
				try {
					// If session of the Timeline service has changed since 
					// we scheduled this runnable, we're done.
					if (timelineService.getSession() != originalSession){
						return;
					}
					
					long clock = 	timelineService.dbuGetCPUClock();
					
	
					// Inform all data sources about this clock:
					for (AbstractTimelineServiceDataSource<?> s : sources){
						s.setCpuClock(clock);
					}
				} catch (RPCException e) {
					logger.error("Cannot update CPU clock value for data sources " +sources+". Retrying in 500ms.", e);
					// Retries reschedule this same runnable every 500 ms with no limit while the
					// RPC keeps failing, and the session check above ends it after a switch.
					PlatformUI.getWorkbench().getDisplay().timerExec(500,this);
				}
			};
		});
	}
	
	/**
	 * Launch a new reader thread.
	 */
	private void startReaderThread() {
		// A second connect without a disconnect replaces the reference, leaving the previous
		// thread running with no way to stop it.
		readerThread = new TimelineServiceReaderThread();
		readerThread.start();
	}
	
	/**
	 * Stop the currently running reader thread.
	 */
	private void stopReaderThread() {
		if (readerThread == null){
			return;
		}
		// The thread is only flagged, not interrupted; it exits after finishing its current sleep
		// and pass, up to UPDATE_INTERVAL_MS plus one read cycle later.
		readerThread.sourcesToDispose = new ArrayList<AbstractTimelineServiceDataSource<?>>(dataSources.values());
		readerThread.stopThread = true; 
		readerThread = null;
	}

	
	/**
	 * The currently running reader thread, or null if none is running.
	 */
	private TimelineServiceReaderThread readerThread = null;
	
	/**
	 * This thread endlessly cycles through all available data sources and fetches their
	 * event data.
	 */
	private final class TimelineServiceReaderThread extends Thread {
		
		/**
		 * If set, this thread will exit after it has finished processing
		 * all data sources. 
		 */
		public volatile boolean stopThread = false;
		
		/**
		 * Sources present when this thread was stopped; disposed when it exits.
		 */
		private volatile Collection<AbstractTimelineServiceDataSource<?>> sourcesToDispose = new ArrayList<AbstractTimelineServiceDataSource<?>>();
		
		private TimelineServiceReaderThread() {
			super("Timeline service data reader");
		}
		
		@Override
		public void run() {
			while (! stopThread) {
				// Wait a bit between fetching data updates
				try {
					// An interrupt only shortens this wait; the stop flag alone ends the loop.
					Thread.sleep(UPDATE_INTERVAL_MS);
				} catch (InterruptedException e) {
				}
				// Fetch data from all available data sources
				for (AbstractTimelineServiceDataSource<?> dataSource : dataSources.values()) {
					// Sources are read in turn on this one thread, so a slow channel delays all
					// the others.
					dataSource.readChannelData();
				}
			}
			logger.trace("Exiting Timeline service reader thread: " +this); 
			// Sources present when this thread was stopped are disposed here; ones a later session
			// added meanwhile are left alone.
			for (AbstractTimelineServiceDataSource<?> s : sourcesToDispose){
				s.dispose();
			}
			logger.trace("Timeline reader thread terminated: " +this);
		}
		
	}
	
	/**
	 * Listeners for data source provider events.
	 */
	private final Collection<ITimelineDataSourceProviderListener> listeners = new CopyOnWriteArraySet<ITimelineDataSourceProviderListener>();
	
	// ---
	
	@Override
	public final void addListener(ITimelineDataSourceProviderListener listener) {
		listeners.add(listener);
	}

	// ---
	
	@Override
	public final void removeListener(ITimelineDataSourceProviderListener listener){
		listeners.remove(listener);
		// With no listeners left, every source is disabled rather than removed; adding a listener
		// again does not re-enable them here.
		if (listeners.isEmpty()){
			logger.debug("Disabling Timeline service data sources as there are no clients left");
			for (ITimelineStripeDataSource<?> source : dataSources.values()){
				source.enable(false);
			}
		}
	};

	// ---
	
	public final void notifyListeners(TimelineDataSourceProviderEvent event) {
		// The copy-on-write set lets listeners add or remove themselves during notification
		// without breaking this loop.
		for (ITimelineDataSourceProviderListener listener : listeners) {
			listener.handleEvent(event);
		}
	}

}
