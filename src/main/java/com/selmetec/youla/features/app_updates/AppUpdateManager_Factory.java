/*
 * Builds AppUpdateManager objects and hands over their three dependencies as providers, not
 * instances. get passes the stored providers straight to newInstance without calling them.
 * AbConfigProvider, VkConnectInitializer and AppUpdater are therefore resolved only when
 * AppUpdateManager itself asks for them, possibly more than once.
 */
package com.selmetec.youla.features.app_updates;

import com.selmetec.youla.app_updates.AppUpdater;
import com.selmetec.youla.auth.model.VkConnectInitializer;
import com.selmetec.youla.config.api.AbConfigProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppUpdateManager_Factory implements Factory<AppUpdateManager> {
  private final Provider<AbConfigProvider> abConfigProvider;

  private final Provider<VkConnectInitializer> vkConnectInitializerProvider;

  private final Provider<AppUpdater> appUpdaterProvider;

  private AppUpdateManager_Factory(Provider<AbConfigProvider> abConfigProvider,
      Provider<VkConnectInitializer> vkConnectInitializerProvider,
      Provider<AppUpdater> appUpdaterProvider) {
    this.abConfigProvider = abConfigProvider;
    this.vkConnectInitializerProvider = vkConnectInitializerProvider;
    this.appUpdaterProvider = appUpdaterProvider;
  }

  @Override
  public AppUpdateManager get() {
    // No get call on the providers here: the providers themselves are the constructor arguments,
    // so building the manager triggers no dependency creation.
    return newInstance(abConfigProvider, vkConnectInitializerProvider, appUpdaterProvider);
  }

  public static AppUpdateManager_Factory create(Provider<AbConfigProvider> abConfigProvider,
      Provider<VkConnectInitializer> vkConnectInitializerProvider,
      Provider<AppUpdater> appUpdaterProvider) {
    return new AppUpdateManager_Factory(abConfigProvider, vkConnectInitializerProvider, appUpdaterProvider);
  }

  // Parameters are typed as javax.inject.Provider. The dagger.internal.Provider fields passed in
  // from get fit because they are subtypes of it, and other callers may supply any
  // javax.inject.Provider.
  public static AppUpdateManager newInstance(javax.inject.Provider<AbConfigProvider> abConfigProvider,
      javax.inject.Provider<VkConnectInitializer> vkConnectInitializerProvider,
      javax.inject.Provider<AppUpdater> appUpdaterProvider) {
    return new AppUpdateManager(abConfigProvider, vkConnectInitializerProvider, appUpdaterProvider);
  }
}
