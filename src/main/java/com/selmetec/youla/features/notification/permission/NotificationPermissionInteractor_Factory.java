/*
 * Supplies NotificationPermissionInteractor instances from a PermissionsManager and a
 * SharedPreferences. The metadata records the Singleton scope and the DefaultSharedPreferences
 * qualifier on this binding. The factory itself keeps no instance: get resolves both providers and
 * passes them to newInstance. Any single-instance behaviour therefore has to come from whatever
 * wraps this factory.
 */
package com.selmetec.youla.features.notification.permission;

import android.content.SharedPreferences;

import com.selmetec.youla.presentation.utils.permission.PermissionsManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.selmetec.youla.di.qualifier.DefaultSharedPreferences")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationPermissionInteractor_Factory implements Factory<NotificationPermissionInteractor> {
  private final Provider<PermissionsManager> permissionsManagerProvider;

  // Provides the SharedPreferences bound under the DefaultSharedPreferences qualifier named in the
  // metadata above.
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private NotificationPermissionInteractor_Factory(
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public NotificationPermissionInteractor get() {
    // Arguments resolve left to right, permissions manager first, which matches the constructor's
    // parameter order; every call yields a new interactor.
    return newInstance(permissionsManagerProvider.get(), sharedPreferencesProvider.get());
  }

  public static NotificationPermissionInteractor_Factory create(
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new NotificationPermissionInteractor_Factory(permissionsManagerProvider, sharedPreferencesProvider);
  }

  // Lets callers build the interactor directly from ready objects, without going through
  // providers.
  public static NotificationPermissionInteractor newInstance(PermissionsManager permissionsManager,
      SharedPreferences sharedPreferences) {
    return new NotificationPermissionInteractor(permissionsManager, sharedPreferences);
  }
}
