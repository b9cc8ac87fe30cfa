/*
 * Wires SocialAccountsInteractor into Dagger's graph from seven dependency providers, covering
 * analytics, the auth API, configuration, device identity and VK Connect. create captures the
 * providers once. get resolves all seven on each call and feeds them to newInstance in the
 * constructor's exact order. The binding is unscoped and nothing is cached here, so every get call
 * builds a new interactor. Whether the dependencies themselves are shared is decided by their own
 * bindings.
 */
package com.selmetec.youla.auth.data.interactor.social;

import com.selmetec.youla.auth.data.analytics.AuthAnalytics;
import com.selmetec.youla.auth.data.api.AuthApi;
import com.selmetec.youla.auth.data.repository.social.VkConnectRepository;
import com.selmetec.youla.auth.model.VkConnectInitializer;
import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.data.network.providers.DeviceIdProvider;
import com.selmetec.youla.domain.interactor.InstalledAppsChecker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SocialAccountsInteractor_Factory implements Factory<SocialAccountsInteractor> {
  private final Provider<AuthAnalytics> analyticsProvider;

  private final Provider<AuthApi> authApiProvider;

  private final Provider<AbConfigProvider> abConfigProviderProvider;

  /**
   * Holds a Provider of DeviceIdProvider. Unlike the other fields, its name drops the doubled
   * "Provider" suffix.
   */
  private final Provider<DeviceIdProvider> deviceIdProvider;

  private final Provider<VkConnectRepository> vkConnectRepositoryProvider;

  private final Provider<InstalledAppsChecker> installedAppsCheckerProvider;

  private final Provider<VkConnectInitializer> vkConnectInitializerProvider;

  /**
   * The constructor is private, so instances come only from create. Its seven parameters follow
   * the constructor's order, which get relies on when it forwards the resolved values.
   */
  private SocialAccountsInteractor_Factory(Provider<AuthAnalytics> analyticsProvider,
      Provider<AuthApi> authApiProvider, Provider<AbConfigProvider> abConfigProviderProvider,
      Provider<DeviceIdProvider> deviceIdProvider,
      Provider<VkConnectRepository> vkConnectRepositoryProvider,
      Provider<InstalledAppsChecker> installedAppsCheckerProvider,
      Provider<VkConnectInitializer> vkConnectInitializerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.authApiProvider = authApiProvider;
    this.abConfigProviderProvider = abConfigProviderProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.vkConnectRepositoryProvider = vkConnectRepositoryProvider;
    this.installedAppsCheckerProvider = installedAppsCheckerProvider;
    this.vkConnectInitializerProvider = vkConnectInitializerProvider;
  }

  @Override
  public SocialAccountsInteractor get() {
    // All seven providers are resolved eagerly on every call, so if any one dependency cannot be
    // built, the whole get call fails.
    return newInstance(analyticsProvider.get(), authApiProvider.get(), abConfigProviderProvider.get(), deviceIdProvider.get(), vkConnectRepositoryProvider.get(), installedAppsCheckerProvider.get(), vkConnectInitializerProvider.get());
  }

  public static SocialAccountsInteractor_Factory create(
      Provider<AuthAnalytics> analyticsProvider, Provider<AuthApi> authApiProvider,
      Provider<AbConfigProvider> abConfigProviderProvider,
      Provider<DeviceIdProvider> deviceIdProvider,
      Provider<VkConnectRepository> vkConnectRepositoryProvider,
      Provider<InstalledAppsChecker> installedAppsCheckerProvider,
      Provider<VkConnectInitializer> vkConnectInitializerProvider) {
    return new SocialAccountsInteractor_Factory(analyticsProvider, authApiProvider, abConfigProviderProvider, deviceIdProvider, vkConnectRepositoryProvider, installedAppsCheckerProvider, vkConnectInitializerProvider);
  }

  /**
   * Builds the interactor directly from ready values without going through any provider. get
   * delegates here, so both paths share one constructor call.
   */
  public static SocialAccountsInteractor newInstance(AuthAnalytics analytics, AuthApi authApi,
      AbConfigProvider abConfigProvider, DeviceIdProvider deviceIdProvider,
      VkConnectRepository vkConnectRepository, InstalledAppsChecker installedAppsChecker,
      VkConnectInitializer vkConnectInitializer) {
    return new SocialAccountsInteractor(analytics, authApi, abConfigProvider, deviceIdProvider, vkConnectRepository, installedAppsChecker, vkConnectInitializer);
  }
}
