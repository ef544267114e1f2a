package com.sellazo.ide.debugger.rpc.runtime.runtimerpc.provider;

import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeRPCPackage;
import com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeService;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemProviderAdapter;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link com.sellazo.ide.debugger.rpc.runtime.runtimerpc.RuntimeService} object.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 *
 */
public class RuntimeServiceItemProvider
  extends ItemProviderAdapter
  implements
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource
{
  /**
   * This constructs an instance from a factory and a notifier.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   */
  public RuntimeServiceItemProvider(AdapterFactory adapterFactory)
  {
    super(adapterFactory);
  }

  /**
   * This returns the property descriptors for the adapted class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   */
  @Override
  public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object)
  {
    // The descriptor list is built once, on the first call, and the same cached list is returned
    // afterwards. The object passed on later calls is ignored.
    if (itemPropertyDescriptors == null)
    {
      // The superclass call creates the empty list that the add methods below append to. Without
      // it, itemPropertyDescriptors would still be null when the first add runs.
      super.getPropertyDescriptors(object);

      // The order of these calls sets the order of the rows in the property sheet.
      addSessionPropertyDescriptor(object);
      addServiceTypeIdPropertyDescriptor(object);
      addProviderIdPropertyDescriptor(object);
      addRpcServicePropertyDescriptor(object);
      addTypeNamePropertyDescriptor(object);
      addCspyDebugEventPropertyDescriptor(object);
      addLoadPluginPropertyDescriptor(object);
      addCallbackHandlerPropertyDescriptor(object);
      addNotificationPropertyDescriptor(object);
      addRemoteObjectReferenceTrackerPropertyDescriptor(object);
    }
    return itemPropertyDescriptors;
  }

  /**
   * This adds a property descriptor for the Session feature.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   */
  protected void addSessionPropertyDescriptor(Object object)
  {
    // The adapter factory must be a ComposeableAdapterFactory, otherwise the cast throws. The root
    // factory is used so that values of other model types get their own item providers. The flags
    // mean settable, single-line, and unsorted choices.
    itemPropertyDescriptors.add
      (createItemPropertyDescriptor
        (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
         getResourceLocator(),
         getString("_UI_RuntimeService_session_feature"),
         getString("_UI_PropertyDescriptor_description", "_UI_RuntimeService_session_feature", "_UI_RuntimeService_type"),
         RuntimeRPCPackage.Literals.RUNTIME_SERVICE__SESSION,
         true,
         false,
         false,
         ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
         null,
         null));
  }

  /**
   * This adds a property descriptor for the Service Type Id feature.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   */
  protected void addServiceTypeIdPropertyDescriptor(Object object)
  {
    itemPropertyDescriptors.add
      (createItemPropertyDescriptor
        (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
         getResourceLocator(),
         getString("_UI_RuntimeService_serviceTypeId_feature"),
         getString("_UI_PropertyDescriptor_description", "_UI_RuntimeService_serviceTypeId_feature", "_UI_RuntimeService_type"),
         RuntimeRPCPackage.Literals.RUNTIME_SERVICE__SERVICE_TYPE_ID,
         true,
         false,
         false,
         ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
         null,
         null));
  }

  /**
   * This adds a property descriptor for the Provider Id feature.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   */
  protected void addProviderIdPropertyDescriptor(Object object)
  {
    itemPropertyDescriptors.add
      (createItemPropertyDescriptor
        (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
         getResourceLocator(),
         getString("_UI_RuntimeService_providerId_feature"),
         getString("_UI_PropertyDescriptor_description", "_UI_RuntimeService_providerId_feature", "_UI_RuntimeService_type"),
         RuntimeRPCPackage.Literals.RUNTIME_SERVICE__PROVIDER_ID,
         true,
         false,
         false,
         ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
         null,
         null));
  }

  /**
   * This adds a property descriptor for the Rpc Service feature.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   */
  protected void addRpcServicePropertyDescriptor(Object object)
  {
    itemPropertyDescriptors.add
      (createItemPropertyDescriptor
        (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
         getResourceLocator(),
         getString("_UI_RuntimeService_rpcService_feature"),
         getString("_UI_PropertyDescriptor_description", "_UI_RuntimeService_rpcService_feature", "_UI_RuntimeService_type"),
         RuntimeRPCPackage.Literals.RUNTIME_SERVICE__RPC_SERVICE,
         true,
         false,
         false,
         ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
         null,
         null));
  }

  /**
   * This adds a property descriptor for the Type Name feature.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   */
  protected void addTypeNamePropertyDescriptor(Object object)
  {
    itemPropertyDescriptors.add
      (createItemPropertyDescriptor
        (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
         getResourceLocator(),
         getString("_UI_RuntimeService_typeName_feature"),
         getString("_UI_PropertyDescriptor_description", "_UI_RuntimeService_typeName_feature", "_UI_RuntimeService_type"),
         RuntimeRPCPackage.Literals.RUNTIME_SERVICE__TYPE_NAME,
         true,
         false,
         false,
         ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
         null,
         null));
  }

  /**
   * This adds a property descriptor for the Cspy Debug Event feature.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   */
  protected void addCspyDebugEventPropertyDescriptor(Object object)
  {
    itemPropertyDescriptors.add
      (createItemPropertyDescriptor
        (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
         getResourceLocator(),
         getString("_UI_RuntimeService_cspyDebugEvent_feature"),
         getString("_UI_PropertyDescriptor_description", "_UI_RuntimeService_cspyDebugEvent_feature", "_UI_RuntimeService_type"),
         RuntimeRPCPackage.Literals.RUNTIME_SERVICE__CSPY_DEBUG_EVENT,
         true,
         false,
         false,
         ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
         null,
         null));
  }

  /**
   * This adds a property descriptor for the Load Plugin feature.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   */
  protected void addLoadPluginPropertyDescriptor(Object object)
  {
    // This is the only feature shown with the boolean value image. Every other feature except
    // Notification uses the generic image.
    itemPropertyDescriptors.add
      (createItemPropertyDescriptor
        (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
         getResourceLocator(),
         getString("_UI_RuntimeService_loadPlugin_feature"),
         getString("_UI_PropertyDescriptor_description", "_UI_RuntimeService_loadPlugin_feature", "_UI_RuntimeService_type"),
         RuntimeRPCPackage.Literals.RUNTIME_SERVICE__LOAD_PLUGIN,
         true,
         false,
         false,
         ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE,
         null,
         null));
  }

  /**
   * This adds a property descriptor for the Callback Handler feature.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   */
  protected void addCallbackHandlerPropertyDescriptor(Object object)
  {
    itemPropertyDescriptors.add
      (createItemPropertyDescriptor
        (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
         getResourceLocator(),
         getString("_UI_RuntimeService_callbackHandler_feature"),
         getString("_UI_PropertyDescriptor_description", "_UI_RuntimeService_callbackHandler_feature", "_UI_RuntimeService_type"),
         RuntimeRPCPackage.Literals.RUNTIME_SERVICE__CALLBACK_HANDLER,
         true,
         false,
         false,
         ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
         null,
         null));
  }

  /**
   * This adds a property descriptor for the Notification feature.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   */
  protected void addNotificationPropertyDescriptor(Object object)
  {
    // Unlike the other features, this one has its choices sorted (third flag true) and no value
    // image.
    itemPropertyDescriptors.add
      (createItemPropertyDescriptor
        (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
         getResourceLocator(),
         getString("_UI_RuntimeService_notification_feature"),
         getString("_UI_PropertyDescriptor_description", "_UI_RuntimeService_notification_feature", "_UI_RuntimeService_type"),
         RuntimeRPCPackage.Literals.RUNTIME_SERVICE__NOTIFICATION,
         true,
         false,
         true,
         null,
         null,
         null));
  }

  /**
   * This adds a property descriptor for the Remote Object Reference Tracker feature.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   */
  protected void addRemoteObjectReferenceTrackerPropertyDescriptor(Object object)
  {
    itemPropertyDescriptors.add
      (createItemPropertyDescriptor
        (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
         getResourceLocator(),
         getString("_UI_RuntimeService_remoteObjectReferenceTracker_feature"),
         getString("_UI_PropertyDescriptor_description", "_UI_RuntimeService_remoteObjectReferenceTracker_feature", "_UI_RuntimeService_type"),
         RuntimeRPCPackage.Literals.RUNTIME_SERVICE__REMOTE_OBJECT_REFERENCE_TRACKER,
         true,
         false,
         false,
         ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
         null,
         null));
  }

  /**
   * This returns the RuntimeService image.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   */
  @Override
  public Object getImage(Object object)
  {
    // The base icon is passed through overlayImage, so any overlay the superclass applies is drawn
    // on top of it.
    return overlayImage(object, getResourceLocator().getImage("full/obj16/RuntimeService"));
  }

  /**
   * This returns the label text for the adapted class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   */
  @Override
  public String getText(Object object)
  {
    // A null or empty type name gives just the type label. For example, a type name of "Foo" gives
    // the type label, a space, and then "Foo".
    String label = ((RuntimeService)object).getTypeName();
    return label == null || label.length() == 0 ?
      getString("_UI_RuntimeService_type") :
      getString("_UI_RuntimeService_type") + " " + label;
  }

  /**
   * This handles model notifications by calling {@link #updateChildren} to update any cached
   * children and by creating a viewer notification, which it passes to {@link #fireNotifyChanged}.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   */
  @Override
  public void notifyChanged(Notification notification)
  {
    // The cached children are updated before any notification is fired, so listeners reacting to
    // it see the current child list.
    updateChildren(notification);

    // The listed features fire a viewer notification that refreshes the label only, without a
    // content refresh (false, true). RUNTIME_SERVICE__NOTIFICATION is not listed, so it falls
    // through to the superclass handling. The IDs are resolved against RuntimeService, so any
    // reordering of its features has to be mirrored in these cases.
    switch (notification.getFeatureID(RuntimeService.class))
    {
      case RuntimeRPCPackage.RUNTIME_SERVICE__SESSION:
      case RuntimeRPCPackage.RUNTIME_SERVICE__SERVICE_TYPE_ID:
      case RuntimeRPCPackage.RUNTIME_SERVICE__PROVIDER_ID:
      case RuntimeRPCPackage.RUNTIME_SERVICE__RPC_SERVICE:
      case RuntimeRPCPackage.RUNTIME_SERVICE__TYPE_NAME:
      case RuntimeRPCPackage.RUNTIME_SERVICE__CSPY_DEBUG_EVENT:
      case RuntimeRPCPackage.RUNTIME_SERVICE__LOAD_PLUGIN:
      case RuntimeRPCPackage.RUNTIME_SERVICE__CALLBACK_HANDLER:
      case RuntimeRPCPackage.RUNTIME_SERVICE__REMOTE_OBJECT_REFERENCE_TRACKER:
        fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
        return;
    }
    super.notifyChanged(notification);
  }

  /**
   * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
   * that can be created under this object.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   */
  @Override
  protected void collectNewChildDescriptors(Collection<Object> newChildDescriptors, Object object)
  {
    // No child descriptors are added here beyond those the superclass supplies.
    super.collectNewChildDescriptors(newChildDescriptors, object);
  }

  /**
   * Return the resource locator for this item provider's resources.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   */
  public ResourceLocator getResourceLocator()
  {
    // All getString keys and image paths in this class are resolved through this locator. A key it
    // does not hold cannot be found here.
    return RuntimerpcEditPlugin.INSTANCE;
  }

}
