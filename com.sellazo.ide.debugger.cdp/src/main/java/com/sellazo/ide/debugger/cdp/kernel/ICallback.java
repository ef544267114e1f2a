package com.sellazo.ide.debugger.cdp.kernel;

/**
 * An asynchronous kernel callback.
 *
 *
 * @param <T> type of the object returned by the kernel method
 */
public interface ICallback<T> {

  /**
   * Callback triggered when a kernel response has been received.
   *
   * @param object the object returned from the kernel method call.
   */
  void run(T object);

}
