/*
 * Dagger factory for AppUpdateManager that passes its three Providers straight to the constructor
 * without resolving them. The manager can then obtain the AbConfigProvider, the
 * VkConnectInitializer and the AppUpdater itself, at the moment it needs each one.
 */
package com.selmetec.youla.app_updates;

import com.selmetec.youla.auth.model.VkConnectInitializer;
import com.selmetec.youla.network.AbConfigProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AppUpdateManager_Factory implements Factory<AppUpdateManager> {
  private final Provider<AbConfigProvider> abConfigProvider;

  private final Provider<VkConnectInitializer> vkConnectInitializerProvider;

  private final Provider<AppUpdater> appUpdaterProvider;

  /**
   * Only stores the three providers, so no dependency is created while the factory is built.
   */
  public AppUpdateManager_Factory(Provider<AbConfigProvider> abConfigProvider,
      Provider<VkConnectInitializer> vkConnectInitializerProvider,
      Provider<AppUpdater> appUpdaterProvider) {
    this.abConfigProvider = abConfigProvider;
    this.vkConnectInitializerProvider = vkConnectInitializerProvider;
    this.appUpdaterProvider = appUpdaterProvider;
  }

  @Override
  public AppUpdateManager get() {
    // No provider is resolved here. Each call builds a new AppUpdateManager around the same three
    // Provider objects.
    return newInstance(abConfigProvider, vkConnectInitializerProvider, appUpdaterProvider);
  }

  public static AppUpdateManager_Factory create(Provider<AbConfigProvider> abConfigProvider,
      Provider<VkConnectInitializer> vkConnectInitializerProvider,
      Provider<AppUpdater> appUpdaterProvider) {
    return new AppUpdateManager_Factory(abConfigProvider, vkConnectInitializerProvider, appUpdaterProvider);
  }

  public static AppUpdateManager newInstance(Provider<AbConfigProvider> abConfigProvider,
      Provider<VkConnectInitializer> vkConnectInitializerProvider,
      Provider<AppUpdater> appUpdaterProvider) {
    // The parameter order abConfigProvider, vkConnectInitializerProvider, appUpdaterProvider must
    // match the AppUpdateManager constructor.
    return new AppUpdateManager(abConfigProvider, vkConnectInitializerProvider, appUpdaterProvider);
  }
}
