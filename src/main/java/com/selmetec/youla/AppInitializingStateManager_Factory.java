/*
 * Dagger factory that builds AppInitializingStateManager from seven providers. create and the
 * constructor only store the providers; each get() call asks every provider for a value and passes
 * them to newInstance, which calls the manager's constructor in a fixed argument order. No manager
 * is cached here, so each get() returns a new one.
 */
package com.selmetec.youla;

import android.app.Application;
import android.content.SharedPreferences;

import com.selmetec.youla.location.RxLocationManager;
import com.selmetec.youla.network.AbConfigProvider;
import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.performance.SFullTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppInitializingStateManager_Factory implements Factory<AppInitializingStateManager> {
  private final Provider<RxLocationManager> locationManagerProvider;

  private final Provider<AbConfigProvider> abConfigProvider;

  private final Provider<YAccountManager> accountManagerProvider;

  private final Provider<SFullTracker> sFullTrackerProvider;

  /**
   * Two providers share the SharedPreferences type, so only their position tells them apart;
   * swapping them here, in get() or in newInstance would still compile but hand the manager the
   * wrong preferences.
   */
  private final Provider<SharedPreferences> versionSharedPreferencesProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Application> applicationProvider;

  public AppInitializingStateManager_Factory(
      Provider<RxLocationManager> locationManagerProvider,
      Provider<AbConfigProvider> abConfigProvider,
      Provider<YAccountManager> accountManagerProvider,
      Provider<SFullTracker> sFullTrackerProvider,
      Provider<SharedPreferences> versionSharedPreferencesProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Application> applicationProvider) {
    this.locationManagerProvider = locationManagerProvider;
    this.abConfigProvider = abConfigProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.sFullTrackerProvider = sFullTrackerProvider;
    this.versionSharedPreferencesProvider = versionSharedPreferencesProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppInitializingStateManager get() {
    // The providers are queried at this point, not at construction, and again on every call; an
    // exception thrown by any provider propagates out of get() and no manager is built.
    return newInstance(
        locationManagerProvider.get(),
        abConfigProvider.get(),
        accountManagerProvider.get(),
        sFullTrackerProvider.get(),
        versionSharedPreferencesProvider.get(),
        sharedPreferencesProvider.get(),
        applicationProvider.get());
  }

  /**
   * Only captures the providers; nothing is resolved until get() is called.
   */
  public static AppInitializingStateManager_Factory create(
      Provider<RxLocationManager> locationManagerProvider,
      Provider<AbConfigProvider> abConfigProvider,
      Provider<YAccountManager> accountManagerProvider,
      Provider<SFullTracker> sFullTrackerProvider,
      Provider<SharedPreferences> versionSharedPreferencesProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Application> applicationProvider) {
    return new AppInitializingStateManager_Factory(
        locationManagerProvider,
        abConfigProvider,
        accountManagerProvider,
        sFullTrackerProvider,
        versionSharedPreferencesProvider,
        sharedPreferencesProvider,
        applicationProvider);
  }

  /**
   * Builds the manager directly from ready values with no providers involved; the argument order
   * must match the constructor's.
   */
  public static AppInitializingStateManager newInstance(RxLocationManager locationManager,
      AbConfigProvider abConfigProvider, YAccountManager accountManager,
      SFullTracker sFullTracker, SharedPreferences versionSharedPreferences,
      SharedPreferences sharedPreferences, Application application) {
    return new AppInitializingStateManager(locationManager, abConfigProvider, accountManager, sFullTracker, versionSharedPreferences, sharedPreferences, application);
  }
}
