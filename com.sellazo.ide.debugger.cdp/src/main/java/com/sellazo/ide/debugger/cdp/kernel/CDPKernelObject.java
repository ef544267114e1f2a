/*
 * Keeps a process-wide registry from integer handle to kernel object: each constructor registers
 * its instance, and lookup fetches it back checked against the expected class.
 */
package com.sellazo.ide.debugger.cdp.kernel;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class CDPKernelObject {

    static Map<Integer,CDPKernelObject> objectMap = Collections.synchronizedMap(new HashMap<Integer,CDPKernelObject>());
    private int handle;

    public CDPKernelObject(int handle) {
        this.handle = handle;
        objectMap.put(handle, this);
    }

    public final int getHandle() { return handle; }

    /**
     * A subclass of clazz matches. A different type throws ClassCastException. An unregistered
     * handle leaves obj null, so getClass throws NullPointerException.
     */
    public static<T extends CDPKernelObject> T lookup(int handle, Class<T> clazz) {
        CDPKernelObject obj = objectMap.get(handle);
        if (clazz.isAssignableFrom(obj.getClass())) {
            return clazz.cast(obj);
        } else {
            throw new ClassCastException("kernel object type mismatch, expected " +
                                         clazz + ", found " +
                                         obj.getClass());
        }
    }
}
