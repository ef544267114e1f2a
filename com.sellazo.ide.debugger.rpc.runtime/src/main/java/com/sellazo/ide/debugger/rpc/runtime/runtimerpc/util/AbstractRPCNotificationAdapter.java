package com.sellazo.ide.debugger.rpc.runtime.runtimerpc.util;

import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RPCNotification;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeServiceObject;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;

/**
 * This adapter AbstractRPCNotificationAdapter is to be used to listen for notification objects when a notification is sent.
 *
 */
public abstract class AbstractRPCNotificationAdapter extends AdapterImpl
{
  /**
   * See {@link org.eclipse.emf.common.notify.Adapter#notifyChanged(Notification)}
   */
  @Override
  public void notifyChanged(Notification msg)
  {
    // Only notifications whose new value is an RPCNotification reach the callback; removals,
    // unsets and any other new value, including null, are ignored silently.
    if (!(msg.getNewValue() instanceof RPCNotification)) return;
    RPCNotification newValue = (RPCNotification) msg.getNewValue();
    // The carried data goes to the callback exactly as it is, so implementations must cope with a
    // null payload.
    RuntimeServiceObject data = newValue.getData();
    callbackReceived(data);
  }

  /**
   * Called when notification is received.
   * @param data the data carried by the notification
   */
  public abstract void callbackReceived(RuntimeServiceObject data);
}
