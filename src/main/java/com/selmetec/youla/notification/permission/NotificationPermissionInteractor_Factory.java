/*
 * Builds NotificationPermissionInteractor from a PermissionsManager and a SharedPreferences
 * instance. The component stores both providers here and calls get to resolve them and pass them
 * in that order. The binding is recorded as singleton, yet no instance is held in this class.
 */
package com.selmetec.youla.notification.permission;

import android.content.SharedPreferences;

import com.selmetec.youla.utils.permission.PermissionsManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.selmetec.youla.di.qualifier.DefaultSharedPreferences")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationPermissionInteractor_Factory implements Factory<NotificationPermissionInteractor> {
  private final Provider<PermissionsManager> permissionsManagerProvider;

  // Must be the provider for the qualified default preferences. Passing a different
  // SharedPreferences provider would point the interactor at other storage.
  private final Provider<SharedPreferences> preferencesProvider;

  public NotificationPermissionInteractor_Factory(
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public NotificationPermissionInteractor get() {
    // Both dependencies are resolved on each call, so a stored singleton comes only from a wrapper
    // around this factory.
    return newInstance(permissionsManagerProvider.get(), preferencesProvider.get());
  }

  public static NotificationPermissionInteractor_Factory create(
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new NotificationPermissionInteractor_Factory(permissionsManagerProvider, preferencesProvider);
  }

  public static NotificationPermissionInteractor newInstance(
      PermissionsManager permissionsManager, SharedPreferences preferences) {
    return new NotificationPermissionInteractor(permissionsManager, preferences);
  }
}
