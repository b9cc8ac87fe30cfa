/*
 * Dagger factory that assembles SettingsPermissionsManagerFactory from four collaborators: a
 * PermissionsDataFactory, device and notification permission interactors, and a
 * PermissionsManager. create stores the four providers, get resolves each one and passes the
 * results to newInstance, and newInstance calls the constructor. The binding is unscoped, so each
 * get yields a new object.
 */
package com.selmetec.youla.utils;

import com.selmetec.youla.base.device.domain.DevicePermissionInteractor;
import com.selmetec.youla.notification.permission.NotificationPermissionInteractor;
import com.selmetec.youla.utils.permission.PermissionsManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SettingsPermissionsManagerFactory_Factory implements Factory<SettingsPermissionsManagerFactory> {
  /**
   * This value comes from PermissionsDataFactory_Factory, which is unscoped, so each resolution
   * here can build a fresh one.
   */
  private final Provider<PermissionsDataFactory> permissionsDataFactoryProvider;

  private final Provider<DevicePermissionInteractor> devicePermissionInteractorProvider;

  private final Provider<NotificationPermissionInteractor> notificationPermissionInteractorProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  /**
   * Holds the providers without calling them, so no dependency is created until get runs.
   */
  public SettingsPermissionsManagerFactory_Factory(
      Provider<PermissionsDataFactory> permissionsDataFactoryProvider,
      Provider<DevicePermissionInteractor> devicePermissionInteractorProvider,
      Provider<NotificationPermissionInteractor> notificationPermissionInteractorProvider,
      Provider<PermissionsManager> permissionsManagerProvider) {
    this.permissionsDataFactoryProvider = permissionsDataFactoryProvider;
    this.devicePermissionInteractorProvider = devicePermissionInteractorProvider;
    this.notificationPermissionInteractorProvider = notificationPermissionInteractorProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
  }

  @Override
  public SettingsPermissionsManagerFactory get() {
    // The four providers are called in constructor order on every call; a provider that throws
    // stops construction before the constructor runs.
    return newInstance(permissionsDataFactoryProvider.get(), devicePermissionInteractorProvider.get(), notificationPermissionInteractorProvider.get(), permissionsManagerProvider.get());
  }

  public static SettingsPermissionsManagerFactory_Factory create(
      Provider<PermissionsDataFactory> permissionsDataFactoryProvider,
      Provider<DevicePermissionInteractor> devicePermissionInteractorProvider,
      Provider<NotificationPermissionInteractor> notificationPermissionInteractorProvider,
      Provider<PermissionsManager> permissionsManagerProvider) {
    return new SettingsPermissionsManagerFactory_Factory(permissionsDataFactoryProvider, devicePermissionInteractorProvider, notificationPermissionInteractorProvider, permissionsManagerProvider);
  }

  /**
   * Takes already-resolved dependencies, so tests or manual wiring can build the object without
   * any Provider.
   */
  public static SettingsPermissionsManagerFactory newInstance(
      PermissionsDataFactory permissionsDataFactory,
      DevicePermissionInteractor devicePermissionInteractor,
      NotificationPermissionInteractor notificationPermissionInteractor,
      PermissionsManager permissionsManager) {
    return new SettingsPermissionsManagerFactory(permissionsDataFactory, devicePermissionInteractor, notificationPermissionInteractor, permissionsManager);
  }
}
