/*
 * Assembles AppInitializingStateManager from nine dependencies, including two SharedPreferences
 * and the Application. create() captures the nine providers in a fixed order, and get() resolves
 * all of them. newInstance() then forwards them positionally to the constructor, and it can also
 * be called directly when the objects are already at hand.
 */
package com.selmetec.youla.main;

import android.app.Application;
import android.content.SharedPreferences;

import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.domain.provider.AuthStatusProvider;
import com.selmetec.youla.features.auth.presentation.LoginIntentFactory;
import com.selmetec.youla.features.feed.domain.SFullTracker;
import com.selmetec.youla.features.notification.permission.NotificationPermissionInteractor;
import com.selmetec.youla.location.RxLocationManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope is recorded as metadata only: nothing in this factory caches the result, and
 * each get() builds a new manager.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "com.selmetec.youla.di.qualifier.VersionSharedPreferences",
    "com.selmetec.youla.di.qualifier.DefaultSharedPreferences"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppInitializingStateManager_Factory implements Factory<AppInitializingStateManager> {
  private final Provider<RxLocationManager> rxLocationManagerProvider;

  private final Provider<AbConfigProvider> abConfigProvider;

  private final Provider<AuthStatusProvider> authStatusProvider;

  private final Provider<SFullTracker> sFullTrackerProvider;

  private final Provider<LoginIntentFactory> loginIntentFactoryProvider;

  private final Provider<NotificationPermissionInteractor> notificationPermissionInteractorProvider;

  // The version and default preferences have the same type, so the compiler cannot catch them
  // being swapped. Keep every argument list in this class in the same order as these fields:
  // version seventh, default eighth.
  private final Provider<SharedPreferences> versionSharedPreferencesProvider;

  private final Provider<SharedPreferences> defaultSharedPreferencesProvider;

  private final Provider<Application> applicationProvider;

  private AppInitializingStateManager_Factory(
      Provider<RxLocationManager> rxLocationManagerProvider,
      Provider<AbConfigProvider> abConfigProvider,
      Provider<AuthStatusProvider> authStatusProvider, Provider<SFullTracker> sFullTrackerProvider,
      Provider<LoginIntentFactory> loginIntentFactoryProvider,
      Provider<NotificationPermissionInteractor> notificationPermissionInteractorProvider,
      Provider<SharedPreferences> versionSharedPreferencesProvider,
      Provider<SharedPreferences> defaultSharedPreferencesProvider,
      Provider<Application> applicationProvider) {
    this.rxLocationManagerProvider = rxLocationManagerProvider;
    this.abConfigProvider = abConfigProvider;
    this.authStatusProvider = authStatusProvider;
    this.sFullTrackerProvider = sFullTrackerProvider;
    this.loginIntentFactoryProvider = loginIntentFactoryProvider;
    this.notificationPermissionInteractorProvider = notificationPermissionInteractorProvider;
    this.versionSharedPreferencesProvider = versionSharedPreferencesProvider;
    this.defaultSharedPreferencesProvider = defaultSharedPreferencesProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppInitializingStateManager get() {
    // Resolves all nine providers on every call, left to right in field order. If any provider
    // throws, no manager is built, and providers earlier in the list have already been called.
    return newInstance(rxLocationManagerProvider.get(), abConfigProvider.get(), authStatusProvider.get(), sFullTrackerProvider.get(), loginIntentFactoryProvider.get(), notificationPermissionInteractorProvider.get(), versionSharedPreferencesProvider.get(), defaultSharedPreferencesProvider.get(), applicationProvider.get());
  }

  public static AppInitializingStateManager_Factory create(
      Provider<RxLocationManager> rxLocationManagerProvider,
      Provider<AbConfigProvider> abConfigProvider,
      Provider<AuthStatusProvider> authStatusProvider, Provider<SFullTracker> sFullTrackerProvider,
      Provider<LoginIntentFactory> loginIntentFactoryProvider,
      Provider<NotificationPermissionInteractor> notificationPermissionInteractorProvider,
      Provider<SharedPreferences> versionSharedPreferencesProvider,
      Provider<SharedPreferences> defaultSharedPreferencesProvider,
      Provider<Application> applicationProvider) {
    return new AppInitializingStateManager_Factory(rxLocationManagerProvider, abConfigProvider, authStatusProvider, sFullTrackerProvider, loginIntentFactoryProvider, notificationPermissionInteractorProvider, versionSharedPreferencesProvider, defaultSharedPreferencesProvider, applicationProvider);
  }

  // Arguments go unchanged and in the same order to the AppInitializingStateManager constructor.
  // Swapping the two SharedPreferences arguments would still compile but feed each one to the
  // wrong parameter.
  public static AppInitializingStateManager newInstance(RxLocationManager rxLocationManager,
      AbConfigProvider abConfigProvider, AuthStatusProvider authStatusProvider,
      SFullTracker sFullTracker, LoginIntentFactory loginIntentFactory,
      NotificationPermissionInteractor notificationPermissionInteractor,
      SharedPreferences versionSharedPreferences, SharedPreferences defaultSharedPreferences,
      Application application) {
    return new AppInitializingStateManager(rxLocationManager, abConfigProvider, authStatusProvider, sFullTracker, loginIntentFactory, notificationPermissionInteractor, versionSharedPreferences, defaultSharedPreferences, application);
  }
}
