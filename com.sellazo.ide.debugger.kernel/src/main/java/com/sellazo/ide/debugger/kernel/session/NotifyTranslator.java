/*
 * Maps each kernel notification to a session debug event built from kernel.getSession(). It
 * returns null for notifications that need no event. Two events read extra kernel state while
 * translating: TargetStopped takes the kernel's stopped reason and PostLoadModule its module name.
 * translate must therefore run while that state still matches the notification.
 */
package com.sellazo.ide.debugger.kernel.session;

import com.sellazo.ide.debugger.kernel.CSpyNotification;
import com.sellazo.ide.debugger.kernel.ICSpyKernel;
import com.sellazo.ide.debugger.kernel.events.BreakpointUpdateEvent;
import com.sellazo.ide.debugger.kernel.events.CSpyDebugEvent;
import com.sellazo.ide.debugger.kernel.events.FatalErrorEvent;
import com.sellazo.ide.debugger.kernel.events.ForcedStopEvent;
import com.sellazo.ide.debugger.kernel.events.InspectionContextChangedEvent;
import com.sellazo.ide.debugger.kernel.events.MemoryChangedEvent;
import com.sellazo.ide.debugger.kernel.events.ModuleLoadedEvent;
import com.sellazo.ide.debugger.kernel.events.PostLoadPrefixModuleEvent;
import com.sellazo.ide.debugger.kernel.events.PreLoadModuleEvent;
import com.sellazo.ide.debugger.kernel.events.PreModifyEvent;
import com.sellazo.ide.debugger.kernel.events.ServicesChangedEvent;
import com.sellazo.ide.debugger.kernel.events.SessionStartedEvent;
import com.sellazo.ide.debugger.kernel.events.TargetResetEvent;
import com.sellazo.ide.debugger.kernel.events.TargetStartedEvent;
import com.sellazo.ide.debugger.kernel.events.TargetStoppedEvent;

import org.apache.log4j.Logger;

/**
 * Converts notifications from the kernel into CSpy callback events
 *
 */
public class NotifyTranslator {
	private static final Logger logger = Logger.getLogger(NotifyTranslator.class);

	/**
	 * Static and stateless; callers must treat a null result as nothing to dispatch.
	 */
	public static CSpyDebugEvent translate(ICSpyKernel kernel, CSpyNotification note) {
		final CSpyDebugEvent dbgEvent;

		switch(note){
		case TargetStopped:
			// The stop reason comes from the kernel at this moment, not from the notification
			// itself.
			dbgEvent = new TargetStoppedEvent(kernel.getSession(), kernel.getTargetStoppedReason());
			break;

		case TargetStarted:
			dbgEvent = new TargetStartedEvent(kernel.getSession());
			break;

		case Reset:
			dbgEvent = new TargetResetEvent(kernel.getSession());
			break;

		case MemoryChanged:
		// KernelThreadStarted falls through to the same MemoryChangedEvent, so listeners cannot
		// tell the two notifications apart.
		case KernelThreadStarted:
			dbgEvent = new MemoryChangedEvent(kernel.getSession());
			break;
			
		case InspectionContextChanged:
			dbgEvent = new InspectionContextChangedEvent(kernel.getSession());
			break;
			
		case PreLoadModule:
			dbgEvent =  new PreLoadModuleEvent(kernel.getSession());
			break;
			
		case PostLoadModule:
			dbgEvent = new ModuleLoadedEvent(kernel.getSession(), kernel.getModuleName());
			break;
			
		case PostLoadPrefixModule:
			dbgEvent = new PostLoadPrefixModuleEvent(kernel.getSession());
			break;

		case UserBreakUpdate:
			dbgEvent = new BreakpointUpdateEvent(kernel.getSession());
			break;
		
		// These nine notifications are dropped with a trace log and yield null.
		case PreShutdown:
		case DoShutdown:
		case PrePreShutdown:
		case KernelThreadExiting:
		case MetaDataChanged:
		case PreLoadPlugin:
		case PostLoadPlugin:
		case PreUnloadPlugin:
		case FinishedStaticInit:
			dbgEvent = null;
			logger.trace("Ignoring notification: " + note);
			break;

		// PostConfig is the notification that produces SessionStartedEvent.
		case PostConfig:
			dbgEvent = new SessionStartedEvent(kernel.getSession());
			break;

		case FatalError:
			dbgEvent = new FatalErrorEvent(kernel.getSession());
			break;

		case PreModify:
			dbgEvent = new PreModifyEvent(kernel.getSession());
			break;
		
		case ForcedStop:
			dbgEvent = new ForcedStopEvent(kernel.getSession());
			break;
		
		case ServicesChanged:
			dbgEvent = new ServicesChangedEvent(kernel.getSession());
			break;
			
		// Any constant not listed above also yields null and is logged only at trace level, so it
		// disappears silently unless trace logging is enabled.
		default:
			logger.trace("Unknown notification: " + note);
			dbgEvent = null;
		}

		return dbgEvent;
	}
}
