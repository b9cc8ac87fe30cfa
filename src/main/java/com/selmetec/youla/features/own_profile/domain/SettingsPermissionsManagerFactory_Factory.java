/*
 * Dagger factory that assembles a SettingsPermissionsManagerFactory from four collaborators: a
 * PermissionsDataFactory, the device and notification permission interactors, and a
 * PermissionsManager. The container calls create once with their providers, which the factory
 * keeps. Each get call then resolves all four and constructs a fresh object. newInstance offers
 * the same construction for code that already holds resolved values and skips the providers
 * entirely. Calls share no state other than the stored providers.
 */
package com.selmetec.youla.features.own_profile.domain;

import com.selmetec.youla.base.device.domain.DevicePermissionInteractor;
import com.selmetec.youla.features.notification.permission.NotificationPermissionInteractor;
import com.selmetec.youla.presentation.utils.permission.PermissionsManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class SettingsPermissionsManagerFactory_Factory implements Factory<SettingsPermissionsManagerFactory> {
  private final Provider<PermissionsDataFactory> permissionsDataFactoryProvider;

  private final Provider<DevicePermissionInteractor> devicePermissionInteractorProvider;

  private final Provider<NotificationPermissionInteractor> notificationPermissionInteractorProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  /**
   * Private so that create is the only way in; the providers are stored as given and are not
   * resolved until get.
   */
  private SettingsPermissionsManagerFactory_Factory(
      Provider<PermissionsDataFactory> permissionsDataFactoryProvider,
      Provider<DevicePermissionInteractor> devicePermissionInteractorProvider,
      Provider<NotificationPermissionInteractor> notificationPermissionInteractorProvider,
      Provider<PermissionsManager> permissionsManagerProvider) {
    this.permissionsDataFactoryProvider = permissionsDataFactoryProvider;
    this.devicePermissionInteractorProvider = devicePermissionInteractorProvider;
    this.notificationPermissionInteractorProvider = notificationPermissionInteractorProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
  }

  /**
   * Resolves the four providers in constructor parameter order and returns a new instance each
   * time, since the type declares no scope. An exception from any provider stops construction
   * before the later providers are called.
   */
  @Override
  public SettingsPermissionsManagerFactory get() {
    return new SettingsPermissionsManagerFactory(
        permissionsDataFactoryProvider.get(),
        devicePermissionInteractorProvider.get(),
        notificationPermissionInteractorProvider.get(),
        permissionsManagerProvider.get());
  }

  public static SettingsPermissionsManagerFactory_Factory create(
      Provider<PermissionsDataFactory> permissionsDataFactoryProvider,
      Provider<DevicePermissionInteractor> devicePermissionInteractorProvider,
      Provider<NotificationPermissionInteractor> notificationPermissionInteractorProvider,
      Provider<PermissionsManager> permissionsManagerProvider) {
    return new SettingsPermissionsManagerFactory_Factory(
        permissionsDataFactoryProvider,
        devicePermissionInteractorProvider,
        notificationPermissionInteractorProvider,
        permissionsManagerProvider);
  }

  /**
   * Arguments go in the order the constructor expects; all four types differ, so a mix-up fails to
   * compile.
   */
  public static SettingsPermissionsManagerFactory newInstance(
      PermissionsDataFactory permissionsDataFactory,
      DevicePermissionInteractor devicePermissionInteractor,
      NotificationPermissionInteractor notificationPermissionInteractor,
      PermissionsManager permissionsManager) {
    return new SettingsPermissionsManagerFactory(
        permissionsDataFactory,
        devicePermissionInteractor,
        notificationPermissionInteractor,
        permissionsManager);
  }
}
