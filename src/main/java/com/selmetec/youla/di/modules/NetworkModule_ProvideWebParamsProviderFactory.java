/*
 * Supplies a WebParamsProvider by holding the NetworkModule and eight dependency providers, then,
 * on each get(), resolving all eight and passing them to NetworkModule.provideWebParamsProvider.
 * The static provideWebParamsProvider is the one place where the module call and its null check
 * happen, so get() and any caller that already holds the dependencies go through the same path.
 * Nothing is cached here. Every get() resolves the dependencies again and asks the module again,
 * so any reuse of a single instance has to come from the module or from whatever wraps this
 * factory.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.location.RxLocationManager;
import com.selmetec.youla.network.AbConfigProvider;
import com.selmetec.youla.network.WebParamsProvider;
import com.selmetec.youla.network.providers.AdvertisingIdProvider;
import com.selmetec.youla.network.providers.AppIdProvider;
import com.selmetec.youla.network.providers.AuthTokenProvider;
import com.selmetec.youla.network.providers.DeviceIdProvider;
import com.selmetec.youla.network.providers.UserAgentProvider;
import com.selmetec.youla.providers.ApiUrlProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideWebParamsProviderFactory implements Factory<WebParamsProvider> {
  private final NetworkModule module;

  private final Provider<AbConfigProvider> abConfigProvider;

  private final Provider<AdvertisingIdProvider> advertisingIdProvider;

  private final Provider<AppIdProvider> appIdProvider;

  private final Provider<AuthTokenProvider> authTokenProvider;

  private final Provider<DeviceIdProvider> deviceIdProvider;

  private final Provider<UserAgentProvider> userAgentProvider;

  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<RxLocationManager> locationManagerProvider;

  /**
   * Stores the module and the eight providers as given without calling any of them, so no
   * dependency is resolved until get() runs.
   */
  public NetworkModule_ProvideWebParamsProviderFactory(NetworkModule module,
      Provider<AbConfigProvider> abConfigProvider,
      Provider<AdvertisingIdProvider> advertisingIdProvider,
      Provider<AppIdProvider> appIdProvider, Provider<AuthTokenProvider> authTokenProvider,
      Provider<DeviceIdProvider> deviceIdProvider,
      Provider<UserAgentProvider> userAgentProvider, Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RxLocationManager> locationManagerProvider) {
    this.module = module;
    this.abConfigProvider = abConfigProvider;
    this.advertisingIdProvider = advertisingIdProvider;
    this.appIdProvider = appIdProvider;
    this.authTokenProvider = authTokenProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.userAgentProvider = userAgentProvider;
    this.apiUrlProvider = apiUrlProvider;
    this.locationManagerProvider = locationManagerProvider;
  }

  @Override
  public WebParamsProvider get() {
    // Java evaluates arguments left to right, so dependencies resolve in the order abConfig,
    // advertisingId, appId, authToken, deviceId, userAgent, apiUrl, location. If one provider
    // throws, the later ones are never asked and the module is not called.
    return provideWebParamsProvider(module, abConfigProvider.get(), advertisingIdProvider.get(), appIdProvider.get(), authTokenProvider.get(), deviceIdProvider.get(), userAgentProvider.get(), apiUrlProvider.get(), locationManagerProvider.get());
  }

  /**
   * Static creation path that does exactly what the constructor does; callers may use either.
   */
  public static NetworkModule_ProvideWebParamsProviderFactory create(NetworkModule module,
      Provider<AbConfigProvider> abConfigProvider,
      Provider<AdvertisingIdProvider> advertisingIdProvider,
      Provider<AppIdProvider> appIdProvider, Provider<AuthTokenProvider> authTokenProvider,
      Provider<DeviceIdProvider> deviceIdProvider,
      Provider<UserAgentProvider> userAgentProvider, Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RxLocationManager> locationManagerProvider) {
    return new NetworkModule_ProvideWebParamsProviderFactory(module, abConfigProvider, advertisingIdProvider, appIdProvider, authTokenProvider, deviceIdProvider, userAgentProvider, apiUrlProvider, locationManagerProvider);
  }

  public static WebParamsProvider provideWebParamsProvider(NetworkModule module,
      AbConfigProvider abConfigProvider, AdvertisingIdProvider advertisingIdProvider,
      AppIdProvider appIdProvider, AuthTokenProvider authTokenProvider,
      DeviceIdProvider deviceIdProvider, UserAgentProvider userAgentProvider,
      ApiUrlProvider apiUrlProvider, RxLocationManager locationManager) {
    WebParamsProvider webParamsProvider = module.provideWebParamsProvider(abConfigProvider, advertisingIdProvider, appIdProvider, authTokenProvider, deviceIdProvider, userAgentProvider, apiUrlProvider, locationManager);
    // A null from the module becomes a NullPointerException carrying this message instead of being
    // handed to consumers that expect a value.
    return Preconditions.checkNotNull(webParamsProvider, "Cannot return null from a non-@Nullable @Provides method");
  }
}
