package com.sellazo.ide.debugger.rpc.runtime.runtimerpc.util;

import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RPCNotification;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RemoteObject;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeRPCPackage;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeService;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeServiceObject;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> The <b>Adapter Factory</b> for the model. It provides an adapter
 * <code>createXXX</code> method for each class of the model. <!-- end-user-doc -->
 *
 */
public class RuntimeRPCAdapterFactory extends AdapterFactoryImpl
{
  /**
   * The cached model package.
   */
  protected static RuntimeRPCPackage modelPackage;

  /**
   * Creates an instance of the adapter factory.
   */
  public RuntimeRPCAdapterFactory()
  {
    // The package instance is cached statically once and shared by every factory; the null check
    // keeps later constructors from reassigning it.
    if (modelPackage == null)
    {
      modelPackage = RuntimeRPCPackage.eINSTANCE;
    }
  }

  /**
   * Returns whether this factory is applicable for the type of the object: true for the model's package
   * and for objects whose class belongs to it.
   */
  @Override
  public boolean isFactoryForType(Object object)
  {
    if (object == modelPackage)
    {
      return true;
    }
    if (object instanceof EObject)
    {
      // Package identity, not class name, decides applicability, so objects from another package
      // are rejected even when their class names match.
      if (((EObject) object).eClass().getEPackage() == modelPackage)
      {
        return true;
      }
      else
      {
        return false;
      }
    }
    // Non-EObject values other than the package itself, including null, are never handled by this
    // factory.
    return false;
  }

  /**
   * The switch that delegates to the <code>createXXX</code> methods.
   */
  protected RuntimeRPCSwitch<Adapter> modelSwitch =
  new RuntimeRPCSwitch<Adapter>()
  {
    @Override
    public Adapter caseRuntimeService(RuntimeService object)
    {
      return createRuntimeServiceAdapter();
    }
    @Override
    public Adapter caseRemoteObject(RemoteObject object)
    {
      return createRemoteObjectAdapter();
    }
    @Override
    public Adapter caseRuntimeServiceObject(RuntimeServiceObject object)
    {
      return createRuntimeServiceObjectAdapter();
    }
    @Override
    public Adapter caseRPCNotification(RPCNotification object)
    {
      return createRPCNotificationAdapter();
    }
    @Override
    public Adapter defaultCase(EObject object)
    {
      // Objects of classes outside the cases above land here and get whatever createEObjectAdapter
      // returns.
      return createEObjectAdapter();
    }
  };

  /**
   * Creates an adapter for the <code>target</code>.
   */
  @Override
  public Adapter createAdapter(Notifier target)
  {
    // The cast assumes every target is an EObject, which isFactoryForType guarantees for targets
    // in this package; a plain Notifier would throw ClassCastException here.
    return modelSwitch.doSwitch((EObject)target);
  }


  /**
   * Creates a new adapter for an object of class '{@link RuntimeService <em>Service</em>}'.
   */
  public Adapter createRuntimeServiceAdapter()
  {
    // Returning null means no adapter is created for this class, so subclasses override only the
    // create methods they need.
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link RemoteObject <em>Object</em>}'.
   */
  public Adapter createRemoteObjectAdapter()
  {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link RuntimeServiceObject <em>Runtime Service Object</em>}'.
   */
  public Adapter createRuntimeServiceObjectAdapter()
  {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link RPCNotification <em>Notification</em>}'.
   */
  public Adapter createRPCNotificationAdapter()
  {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link EObject <em>EObject</em>}'.
   */
  public Adapter createEObjectAdapter()
  {
    return null;
  }

} //RuntimeRPCAdapterFactory
