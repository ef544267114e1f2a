/*
 * A DSF service that keeps lookup tables of the CSpy services reported by the command control's
 * CSpy session and publishes a change event when that set changes. Initialization runs only after
 * the base service has initialized; it requires the CSpyCommandControlService, creates the maps,
 * subscribes to command control events and registers the service. A ServicesChangedEvent posts a
 * refresh to the session executor, which rebuilds the maps and dispatches a
 * CSpyServicesChangedEvent carrying one context per service description. Lookups by provider and
 * service id, the provider list and the service contexts all read the state left by the last
 * refresh.
 */
package com.sellazo.ide.debugger.dsf.service;

import com.sellazo.ide.debugger.dsf.Activator;
import com.sellazo.ide.debugger.dsf.DSFUtils;
import com.sellazo.ide.debugger.dsf.internal.MessagesDsf;
import com.sellazo.ide.debugger.kernel.ICSpyService;
import com.sellazo.ide.debugger.kernel.ICSpyServiceDescription;
import com.sellazo.ide.debugger.kernel.events.CSpyDebugEvent;
import com.sellazo.ide.debugger.kernel.events.ServicesChangedEvent;
import com.sellazo.ide.debugger.kernel.session.CSpyException;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.cdt.dsf.concurrent.DsfRunnable;
import org.eclipse.cdt.dsf.concurrent.RequestMonitor;
import org.eclipse.cdt.dsf.datamodel.AbstractDMContext;
import org.eclipse.cdt.dsf.datamodel.AbstractDMEvent;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.debug.service.command.IEventListener;
import org.eclipse.cdt.dsf.service.AbstractDsfService;
import org.eclipse.cdt.dsf.service.DsfSession;
import org.osgi.framework.BundleContext;

/**
 * Tracks available CSpy services
 */
public class CSpyServiceTracker extends AbstractDsfService implements IEventListener {

    /**
     * Event marking that the services available in CSpyServiceTracker have been changed;
     */
    public static class CSpyServicesChangedEvent extends AbstractDMEvent<CSpyServicesListDMContext> {
        /**
         * Listeners receive the list context, which holds the service contexts built at the time
         * of the refresh.
         */
        public CSpyServicesChangedEvent(CSpyServicesListDMContext servicesList) {
            super(servicesList);
        }
    }

    /**
     * Context representing {@link CSpyServicesChangedEvent}
     */
    public static class CSpyServicesListDMContext extends AbstractDMContext {

        /**
         * Arrays.copyOf in the constructor and the getter keeps callers from changing this array
         * or seeing later changes to the one passed in.
         */
        private final CSpyServiceDMContext[] servicesList;

        public CSpyServicesListDMContext(String sessionId, IDMContext parent, CSpyServiceDMContext[] servicesList) {
            super(sessionId, new IDMContext[]{parent});
            this.servicesList = Arrays.copyOf(servicesList, servicesList.length);
        }

        public CSpyServiceDMContext[] getServicesDMContexts() {
            return  Arrays.copyOf(servicesList, servicesList.length);
        }

        @Override
        public boolean equals(Object obj) {
            // Only the session id and parent contexts take part, through baseEquals; the service
            // array is not compared here.
            if (!(obj instanceof CSpyServicesListDMContext))
                return false;

            return baseEquals(obj);
        }

        @Override
        public int hashCode() {
            return baseHashCode() + Arrays.hashCode(servicesList);
        }
    };

    /**
     * A context for the {@link ICSpyService} service.
     * {@link CSpyServiceDMContext} is associated with a {@link ICSpyServiceDescription} instance which
     * uniquely identifies the CSpyService.
     */
    public static class CSpyServiceDMContext extends AbstractDMContext {

        /**
         * The description identifies the context; the service may be null when
         * getServicesDMContexts finds no service matching the description.
         */
        private final ICSpyServiceDescription description;
        private final ICSpyService service;

        public CSpyServiceDMContext(String sessionId, CSpyDsfProgramDMContext parent, ICSpyServiceDescription description, ICSpyService service) {
            super(sessionId, new IDMContext[]{parent});
            this.description = description;
            this.service = service;
        }

        public ICSpyService getService() {
            return service;
        }

        public ICSpyServiceDescription getServiceDescription()
        {
            return description;
        }

        /**
         * Two contexts are equal when their base parts match and their descriptions have the same
         * service type id and provider id; the service instances are not compared.
         */
        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof CSpyServiceDMContext))
                return false;

            if (!baseEquals(obj))
                return false;

            String id = this.getServiceDescription().getServiceTypeId();
            String providerId = this.getServiceDescription().getProviderId();

            CSpyServiceDMContext other = (CSpyServiceDMContext) obj;

            String id2 = other.getServiceDescription().getServiceTypeId();
            String providerId2 = other.getServiceDescription().getProviderId();

            if (id.equals(id2) && providerId.equals(providerId2))
                return true;
            else
                return false;
        }

        /**
         * Sums the base hash and the hashes of the two ids, which are the same fields equals
         * compares.
         */
        @Override
        public int hashCode() {

            String id = getServiceDescription().getServiceTypeId();
            String providerId = getServiceDescription().getProviderId();

            return baseHashCode() + id.hashCode() + providerId.hashCode();
        }
    }

    /**
     * Assigned in doInitialize and used by every later call, so it is null until initialization
     * has run.
     */
    protected  CSpyCommandControlService commandControl;

    private final Logger logger = Logger.getLogger("com.sellazo.ide.debugger.dsf");

    /**
     * Indicates that service has completed initialization
     */
    private boolean initialized;

    /**
     * The CSpyServices provided by the associated CSPy system.
     * They might belong to different providers.
     */
    private Collection<? extends ICSpyService> cspyServices;

    /**
     * The collection of descriptions for all available CSpy services.
     */
    private Collection<ICSpyServiceDescription> cspyServicesDescriptors;

    /**
     * Collection mapping provider id to service id.
     * Includes all provided, available services.
     */
    private  Map<String, String> providersMap;

    /**
     * Maps provider id,service id tuple to services.
     * Services are indexed also without a provider id
     */
     private Map<String, ICSpyService> servicesMap;

    public CSpyServiceTracker(DsfSession session) {
        super(session);
    }

    /**
     * handleSuccess is reached only when the base initialization succeeds; otherwise the wrapped
     * parent monitor receives the failure status and doInitialize never runs.
     */
    @Override
    public void initialize(final RequestMonitor requestMonitor) {
        super.initialize(new RequestMonitor(getExecutor(), requestMonitor) {
            @Override
            protected void handleSuccess() {
                doInitialize(requestMonitor);
            }
        });
    }

    protected void doInitialize(RequestMonitor rm) {

        commandControl = getServicesTracker().getService(CSpyCommandControlService.class);

        if (commandControl == null) {
            // Without a command control the service cannot read sessions or receive events, so
            // initialization fails with code 10001 and nothing else is set up.
            DSFUtils.failRequest(rm, 10001, MessagesDsf.CSpyServiceTracker_MissingCommandControlErrorText, true);
            return;
        }

        // Stays null until the first ServicesChangedEvent, so getServices and
        // getServiceDescriptors return empty lists until then.
        cspyServices = null;

        // The maps are created here, so lookups made before initialization would find them null.
        providersMap = new HashMap<String, String>();
        servicesMap = new HashMap<String,ICSpyService>();

        // From this point ServicesChangedEvents from the command control trigger updateServices.
        commandControl.addEventListener(this);

        initialized = true;

        // Register this service *after* the service has been fully initialized.
        register(new String[] { CSpyServiceTracker.class.getName(), CSpyServiceTracker.class.getName() }, new Hashtable<String, String>());

        logger.trace("CSpyServiceTracker service initialized, using control service " + commandControl);

        // Completing the monitor finishes initialization only after registration has been done.
        rm.done();
    }

    /**
     * A null or empty provider becomes "*", so provider "p1" with service "mem" gives "p1;mem",
     * while a null provider gives "*;mem".
     */
    private String buildMapId(String providerId, String serviceId) {
        if(providerId == null || providerId.equals("")) {
            providerId = "*";
        }

        return providerId+";" + serviceId;
    }

    /**
     * Ignores any output that is not a CSpyDebugEvent, and of those reacts only to
     * ServicesChangedEvent.
     */
    @Override
    public void eventReceived(Object output) {

        logger.trace("CSpyServiceTracker: eventReceived " + output);

        if (!(output instanceof CSpyDebugEvent))
            return;

        if(output instanceof ServicesChangedEvent) {
            // The rebuild is posted to the session executor instead of running on the caller's
            // thread, so the maps are changed and the event is dispatched on the DSF executor.
            commandControl.getDSFSession().getExecutor().execute(new DsfRunnable() {

                @Override
                public void run() {
                    updateServices();
                }
            });
        }
    }

    private void updateServices() {

        // The maps are cleared first; if fetching from the session throws, they stay empty, no
        // event is dispatched, and the collection fields keep whatever was assigned before the
        // failure.
        providersMap.clear();
        servicesMap.clear();

        try {
            cspyServices = commandControl.getCSpySession().getServices(null);
            cspyServicesDescriptors = commandControl.getCSpySession().getServicesDescriptions();
        } catch (CSpyException e) {
            e.printStackTrace();
            logger.error(MessagesDsf.CSpyServiceTracker_7 + e);
            return;
        }

        // Fill in various maps for faster lookup
        for(ICSpyService svc : cspyServices) {
            ICSpyServiceDescription d = svc.getDescription();

            // Only one service type is kept per provider: if provider "p1" offers "mem" and then
            // "reg", the entry ends as "reg".
            providersMap.put(d.getProviderId(), d.getServiceTypeId());

            // Each service is stored under its provider key and again under the "*" key; when two
            // providers offer the same type, the one iterated last owns "*;type".
            servicesMap.put(buildMapId(d.getProviderId(), d.getServiceTypeId()), svc);

            // also do mapping without providerId specified
            servicesMap.put(buildMapId(null, d.getServiceTypeId()), svc);
        }

        // The event carries a fresh context for every description, matched to the services just
        // fetched.
        CSpyServicesChangedEvent evt = new CSpyServicesChangedEvent(
                new CSpyServicesListDMContext(commandControl.getSession().getId(),
                        commandControl.getProgramDMContext(), getServicesDMContexts()));

        getSession().dispatchEvent(evt, getProperties());
    }

    protected BundleContext getBundleContext() {
        return Activator.getBundleContext();
    }

    public boolean isInitialized() {
        return this.initialized;
    }

    /**
     * The service is unregistered and stops listening before the base shutdown completes the
     * monitor.
     */
    @Override
    public void shutdown(RequestMonitor rm) {
        unregister();
        commandControl.removeEventListener(this);
        super.shutdown(rm);
    }

    /**
     * With a null or empty provider this uses the "*" key and returns the last service of that
     * type stored by updateServices; unknown ids return null.
     */
    public ICSpyService getService(String providerId ,String serviceId) {
       return servicesMap.get(this.buildMapId(providerId, serviceId));
    }

    public ICSpyService getService(String serviceId) {
        return getService(null, serviceId);
    }

    /**
     * Returns the providers from the last refresh, or an empty array if no refresh has filled the
     * map.
     */
    public String[] getProviders() {
        return providersMap.keySet().toArray(new String[0]) ;
    }

    /**
     * Before the first refresh a new empty list is returned; afterwards it is the collection
     * obtained from the session.
     */
    public Collection<? extends ICSpyService> getServices() {
        if (cspyServices == null)
            return new ArrayList<ICSpyService>();
        else
            return cspyServices;
    }

    public Collection<ICSpyServiceDescription> getServiceDescriptors() {
        if (cspyServicesDescriptors == null)
            return new ArrayList<ICSpyServiceDescription>();
        else
            return cspyServicesDescriptors;
    }

    /**
     * The plugin is added synchronously; a CSpyException fails the monitor with code 10004 and a
     * message naming the plugin.
     */
    public void addPlugin(String pluginName, RequestMonitor rm) {

        try {
            commandControl.getCSpySession().addPlugin(pluginName);
        } catch (CSpyException e) {
            DSFUtils.failRequest(rm, 10004, MessageFormat.format(MessagesDsf.CSpyServiceTracker_FailedToLoadCSpyPluginErrorText, pluginName), true);
            return;
        }

        rm.done();
    }

    /**
     * Returns the collection of available services and their associated contexts.
     */
    public CSpyServiceDMContext[] getServicesDMContexts() {
        // For each description, the services are searched linearly for the first one with the same
        // service type id and provider id; a description without a match gets a context whose
        // service is null.
        List<CSpyServiceDMContext> result = new ArrayList<CSpyServiceDMContext>();

        Map<ICSpyServiceDescription , ICSpyService> mappedServices = new HashMap<ICSpyServiceDescription, ICSpyService>();

        // Try to map the ICSpyService instances to their descriptors
        for(ICSpyServiceDescription d : getServiceDescriptors()) {

            ICSpyService mappingService = null;
            for(ICSpyService s :  getServices()) {
                ICSpyServiceDescription d2 = s.getDescription();

                if (d2.getServiceTypeId().equals(d.getServiceTypeId())
                        && d2.getProviderId().equals(d.getProviderId())) {
                   mappingService = s;
                   break;
                }
            }

            mappedServices.put(d, mappingService);

            // Every context has the command control's program context as parent and uses this
            // session's id.
            result.add(new CSpyServiceDMContext(getSession().getId(), commandControl.getProgramDMContext(), d, mappingService));
        }

        return result.toArray(new CSpyServiceDMContext[0]);
    }
}
