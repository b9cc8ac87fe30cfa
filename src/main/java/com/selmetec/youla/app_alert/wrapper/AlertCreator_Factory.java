/*
 * Dagger factory for AlertCreator that holds five Providers, one for each alert-related
 * dependency. Unlike factories that resolve dependencies up front, get hands the Provider objects
 * themselves to the constructor, so AlertCreator decides when, and whether, each dependency is
 * obtained. create wires the providers once, and newInstance is the static path that builds the
 * object directly from the same providers.
 */
package com.selmetec.youla.app_alert.wrapper;

import com.selmetec.youla.activeseller.landing.presentation.ActiveSellerAlertWrapperFactory;
import com.selmetec.youla.base.device.presentation.app_alert.wrapper.DeviceAlertWrapperFactory;
import com.selmetec.youla.lotteryvas.mainlottery.presentation.LotteryVasAlertWrapperFactory;
import com.selmetec.youla.market.interfaces.availability.ServicesDialogProvider;
import com.selmetec.youla.notification.permission.NotificationPermissionAlertWrapperFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AlertCreator_Factory implements Factory<AlertCreator> {
  /**
   * This provider and the four below are passed through unresolved, and this factory never calls
   * get on any of them.
   */
  private final Provider<ServicesDialogProvider> servicesDialogProvider;

  private final Provider<DeviceAlertWrapperFactory> deviceAlertWrapperFactoryProvider;

  private final Provider<LotteryVasAlertWrapperFactory> lotteryVasAlertWrapperFactoryProvider;

  private final Provider<ActiveSellerAlertWrapperFactory> activeSellerAlertWrapperFactoryProvider;

  private final Provider<NotificationPermissionAlertWrapperFactory> notificationPermissionAlertWrapperFactoryProvider;

  /**
   * Only stores references, so no dependency object is created while the factory itself is built.
   */
  public AlertCreator_Factory(
      Provider<ServicesDialogProvider> servicesDialogProvider,
      Provider<DeviceAlertWrapperFactory> deviceAlertWrapperFactoryProvider,
      Provider<LotteryVasAlertWrapperFactory> lotteryVasAlertWrapperFactoryProvider,
      Provider<ActiveSellerAlertWrapperFactory> activeSellerAlertWrapperFactoryProvider,
      Provider<NotificationPermissionAlertWrapperFactory> notificationPermissionAlertWrapperFactoryProvider) {
    this.servicesDialogProvider = servicesDialogProvider;
    this.deviceAlertWrapperFactoryProvider = deviceAlertWrapperFactoryProvider;
    this.lotteryVasAlertWrapperFactoryProvider = lotteryVasAlertWrapperFactoryProvider;
    this.activeSellerAlertWrapperFactoryProvider = activeSellerAlertWrapperFactoryProvider;
    this.notificationPermissionAlertWrapperFactoryProvider = notificationPermissionAlertWrapperFactoryProvider;
  }

  @Override
  public AlertCreator get() {
    // Each call creates a new AlertCreator, but every creator receives the same five Provider
    // objects. Whether the creators end up sharing dependency instances therefore depends on how
    // those providers are scoped.
    return newInstance(servicesDialogProvider, deviceAlertWrapperFactoryProvider, lotteryVasAlertWrapperFactoryProvider, activeSellerAlertWrapperFactoryProvider, notificationPermissionAlertWrapperFactoryProvider);
  }

  public static AlertCreator_Factory create(
      Provider<ServicesDialogProvider> servicesDialogProvider,
      Provider<DeviceAlertWrapperFactory> deviceAlertWrapperFactoryProvider,
      Provider<LotteryVasAlertWrapperFactory> lotteryVasAlertWrapperFactoryProvider,
      Provider<ActiveSellerAlertWrapperFactory> activeSellerAlertWrapperFactoryProvider,
      Provider<NotificationPermissionAlertWrapperFactory> notificationPermissionAlertWrapperFactoryProvider) {
    // Each parameter has a distinct Provider type, so passing them in the wrong order fails to
    // compile instead of silently miswiring the factory.
    return new AlertCreator_Factory(servicesDialogProvider, deviceAlertWrapperFactoryProvider, lotteryVasAlertWrapperFactoryProvider, activeSellerAlertWrapperFactoryProvider, notificationPermissionAlertWrapperFactoryProvider);
  }

  /**
   * Takes Providers rather than resolved values, mirroring the AlertCreator constructor. A caller
   * outside Dagger must therefore wrap each dependency in a Provider before calling this.
   */
  public static AlertCreator newInstance(
      Provider<ServicesDialogProvider> servicesDialogProvider,
      Provider<DeviceAlertWrapperFactory> deviceAlertWrapperFactoryProvider,
      Provider<LotteryVasAlertWrapperFactory> lotteryVasAlertWrapperFactoryProvider,
      Provider<ActiveSellerAlertWrapperFactory> activeSellerAlertWrapperFactoryProvider,
      Provider<NotificationPermissionAlertWrapperFactory> notificationPermissionAlertWrapperFactoryProvider) {
    // The argument order must match the AlertCreator constructor: services dialog, device, lottery
    // VAS, active seller, then notification permission.
    return new AlertCreator(servicesDialogProvider, deviceAlertWrapperFactoryProvider, lotteryVasAlertWrapperFactoryProvider, activeSellerAlertWrapperFactoryProvider, notificationPermissionAlertWrapperFactoryProvider);
  }
}
