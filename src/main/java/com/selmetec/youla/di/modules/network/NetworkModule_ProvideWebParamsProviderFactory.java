/*
 * Builds the WebParamsProvider binding through NetworkModule.provideWebParamsProvider. It feeds
 * the module the A/B config, the advertising, app, device and auth identifiers, the user agent,
 * the API URL, the header JSON and the location manager. create stores the module and nine
 * providers; get() resolves all nine eagerly in declaration order and forwards them to the static
 * method, which throws if the module returns null. The Singleton scope is declared only as
 * metadata, and this class keeps no instance between calls.
 */
package com.selmetec.youla.di.modules.network;

import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.data.network.providers.AdvertisingIdProvider;
import com.selmetec.youla.data.network.providers.AppIdProvider;
import com.selmetec.youla.data.network.providers.AuthTokenProvider;
import com.selmetec.youla.data.network.providers.DeviceIdProvider;
import com.selmetec.youla.data.network.providers.HeaderJsonProvider;
import com.selmetec.youla.data.network.providers.UserAgentProvider;
import com.selmetec.youla.location.RxLocationManager;
import com.selmetec.youla.network.ApiUrlProvider;
import com.selmetec.youla.webview.domain.WebParamsProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideWebParamsProviderFactory implements Factory<WebParamsProvider> {
  private final NetworkModule networkModule;

  // Together with apiUrlProvider, this is what this factory needs and the RequestManager factory
  // does not. The two factories otherwise share the identity, header and location providers, while
  // no Gson or OkHttpClient is taken here.
  private final Provider<AbConfigProvider> abConfigProvider;

  private final Provider<AdvertisingIdProvider> advertisingIdProvider;

  private final Provider<AppIdProvider> appIdProvider;

  private final Provider<AuthTokenProvider> authTokenProvider;

  private final Provider<DeviceIdProvider> deviceIdProvider;

  private final Provider<UserAgentProvider> userAgentProvider;

  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<HeaderJsonProvider> headerJsonProvider;

  // Declared last, so get() resolves the location manager after every other dependency, and only
  // if all earlier providers returned without throwing.
  private final Provider<RxLocationManager> rxLocationManagerProvider;

  // Only assigns fields; nothing is resolved until get(), so building this factory never calls a
  // dependency.
  private NetworkModule_ProvideWebParamsProviderFactory(NetworkModule networkModule,
      Provider<AbConfigProvider> abConfigProvider,
      Provider<AdvertisingIdProvider> advertisingIdProvider, Provider<AppIdProvider> appIdProvider,
      Provider<AuthTokenProvider> authTokenProvider, Provider<DeviceIdProvider> deviceIdProvider,
      Provider<UserAgentProvider> userAgentProvider, Provider<ApiUrlProvider> apiUrlProvider,
      Provider<HeaderJsonProvider> headerJsonProvider,
      Provider<RxLocationManager> rxLocationManagerProvider) {
    this.networkModule = networkModule;
    this.abConfigProvider = abConfigProvider;
    this.advertisingIdProvider = advertisingIdProvider;
    this.appIdProvider = appIdProvider;
    this.authTokenProvider = authTokenProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.userAgentProvider = userAgentProvider;
    this.apiUrlProvider = apiUrlProvider;
    this.headerJsonProvider = headerJsonProvider;
    this.rxLocationManagerProvider = rxLocationManagerProvider;
  }

  @Override
  public WebParamsProvider get() {
    // Every dependency provider is called again on each call. Whether the same instances come back
    // depends on how each provider was built, not on this factory.
    return provideWebParamsProvider(networkModule, abConfigProvider.get(), advertisingIdProvider.get(), appIdProvider.get(), authTokenProvider.get(), deviceIdProvider.get(), userAgentProvider.get(), apiUrlProvider.get(), headerJsonProvider.get(), rxLocationManagerProvider.get());
  }

  public static NetworkModule_ProvideWebParamsProviderFactory create(NetworkModule networkModule,
      Provider<AbConfigProvider> abConfigProvider,
      Provider<AdvertisingIdProvider> advertisingIdProvider, Provider<AppIdProvider> appIdProvider,
      Provider<AuthTokenProvider> authTokenProvider, Provider<DeviceIdProvider> deviceIdProvider,
      Provider<UserAgentProvider> userAgentProvider, Provider<ApiUrlProvider> apiUrlProvider,
      Provider<HeaderJsonProvider> headerJsonProvider,
      Provider<RxLocationManager> rxLocationManagerProvider) {
    return new NetworkModule_ProvideWebParamsProviderFactory(networkModule, abConfigProvider, advertisingIdProvider, appIdProvider, authTokenProvider, deviceIdProvider, userAgentProvider, apiUrlProvider, headerJsonProvider, rxLocationManagerProvider);
  }

  // Also callable without a factory instance; checkNotNullFromProvides raises a
  // NullPointerException when the module returns null, so callers never receive a null
  // WebParamsProvider.
  public static WebParamsProvider provideWebParamsProvider(NetworkModule instance,
      AbConfigProvider abConfigProvider, AdvertisingIdProvider advertisingIdProvider,
      AppIdProvider appIdProvider, AuthTokenProvider authTokenProvider,
      DeviceIdProvider deviceIdProvider, UserAgentProvider userAgentProvider,
      ApiUrlProvider apiUrlProvider, HeaderJsonProvider headerJsonProvider,
      RxLocationManager rxLocationManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideWebParamsProvider(abConfigProvider, advertisingIdProvider, appIdProvider, authTokenProvider, deviceIdProvider, userAgentProvider, apiUrlProvider, headerJsonProvider, rxLocationManager));
  }
}
