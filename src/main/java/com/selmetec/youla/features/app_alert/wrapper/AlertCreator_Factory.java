/*
 * Builds AlertCreator objects whose four dependencies arrive as Lazy handles rather than as ready
 * objects: the services dialog provider and three alert wrapper factories. The caller wires the
 * factory once through create with four providers. Each get then wraps every provider in
 * DoubleCheck.lazy and passes the handles to newInstance. As a result, none of the dependencies is
 * created while the AlertCreator itself is being built.
 */
package com.selmetec.youla.features.app_alert.wrapper;

import com.selmetec.youla.base.device.presentation.app_alert.wrapper.DeviceAlertWrapperFactory;
import com.selmetec.youla.features.notification.permission.NotificationPermissionAlertWrapperFactory;
import com.selmetec.youla.infoblock.api.InfoBlockAlertWrapperFactory;
import com.selmetec.youla.market.interfaces.availability.ServicesDialogProvider;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings("nullness")
public final class AlertCreator_Factory implements Factory<AlertCreator> {
  /**
   * Providers are stored unresolved. Nothing is fetched from them until get runs, and even then
   * only when a Lazy handle is first read.
   */
  private final Provider<ServicesDialogProvider> servicesDialogProvider;

  private final Provider<DeviceAlertWrapperFactory> deviceAlertWrapperFactoryProvider;

  private final Provider<NotificationPermissionAlertWrapperFactory> notificationPermissionAlertWrapperFactoryProvider;

  private final Provider<InfoBlockAlertWrapperFactory> infoBlockAlertWrapperFactoryProvider;

  private AlertCreator_Factory(Provider<ServicesDialogProvider> servicesDialogProvider,
      Provider<DeviceAlertWrapperFactory> deviceAlertWrapperFactoryProvider,
      Provider<NotificationPermissionAlertWrapperFactory> notificationPermissionAlertWrapperFactoryProvider,
      Provider<InfoBlockAlertWrapperFactory> infoBlockAlertWrapperFactoryProvider) {
    this.servicesDialogProvider = servicesDialogProvider;
    this.deviceAlertWrapperFactoryProvider = deviceAlertWrapperFactoryProvider;
    this.notificationPermissionAlertWrapperFactoryProvider = notificationPermissionAlertWrapperFactoryProvider;
    this.infoBlockAlertWrapperFactoryProvider = infoBlockAlertWrapperFactoryProvider;
  }

  @Override
  public AlertCreator get() {
    // Each call makes new Lazy wrappers, so two AlertCreators never share a cached value through
    // them. Within one AlertCreator, DoubleCheck.lazy calls the provider at most once and returns
    // the same object on later reads.
    return newInstance(DoubleCheck.lazy(servicesDialogProvider), DoubleCheck.lazy(deviceAlertWrapperFactoryProvider), DoubleCheck.lazy(notificationPermissionAlertWrapperFactoryProvider), DoubleCheck.lazy(infoBlockAlertWrapperFactoryProvider));
  }

  public static AlertCreator_Factory create(Provider<ServicesDialogProvider> servicesDialogProvider,
      Provider<DeviceAlertWrapperFactory> deviceAlertWrapperFactoryProvider,
      Provider<NotificationPermissionAlertWrapperFactory> notificationPermissionAlertWrapperFactoryProvider,
      Provider<InfoBlockAlertWrapperFactory> infoBlockAlertWrapperFactoryProvider) {
    return new AlertCreator_Factory(servicesDialogProvider, deviceAlertWrapperFactoryProvider, notificationPermissionAlertWrapperFactoryProvider, infoBlockAlertWrapperFactoryProvider);
  }

  /**
   * Takes Lazy handles directly, so a caller holding its own Lazy values can build an AlertCreator
   * without going through providers. Arguments go to the constructor unchanged and in the same
   * order.
   */
  public static AlertCreator newInstance(
      Lazy<ServicesDialogProvider> servicesDialogProvider,
      Lazy<DeviceAlertWrapperFactory> deviceAlertWrapperFactoryProvider,
      Lazy<NotificationPermissionAlertWrapperFactory> notificationPermissionAlertWrapperFactoryProvider,
      Lazy<InfoBlockAlertWrapperFactory> infoBlockAlertWrapperFactoryProvider) {
    return new AlertCreator(servicesDialogProvider, deviceAlertWrapperFactoryProvider, notificationPermissionAlertWrapperFactoryProvider, infoBlockAlertWrapperFactoryProvider);
  }
}
