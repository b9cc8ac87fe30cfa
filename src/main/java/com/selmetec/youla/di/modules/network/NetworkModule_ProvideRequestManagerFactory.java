/*
 * Builds the RequestManager binding by handing NetworkModule's provideRequestManager the identity,
 * auth, header, JSON and location collaborators it needs. The create method builds the factory
 * from providers for every dependency. Each later get() resolves eight of them eagerly, passes the
 * OkHttpClient provider itself unresolved, and delegates to the static provideRequestManager,
 * which rejects a null result. The Singleton scope is only recorded as metadata here: get() itself
 * caches nothing, so a second call runs the module method again.
 */
package com.selmetec.youla.di.modules.network;

import com.selmetec.youla.data.network.providers.AdvertisingIdProvider;
import com.selmetec.youla.data.network.providers.AppIdProvider;
import com.selmetec.youla.data.network.providers.AuthTokenProvider;
import com.selmetec.youla.data.network.providers.DeviceIdProvider;
import com.selmetec.youla.data.network.providers.HeaderJsonProvider;
import com.selmetec.youla.data.network.providers.UserAgentProvider;
import com.selmetec.youla.location.RxLocationManager;
import com.selmetec.youla.network.RequestManager;
import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.selmetec.youla.network.di.dualifier.ApiOkHttpClient")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideRequestManagerFactory implements Factory<RequestManager> {
  // Module instance whose provideRequestManager does the real construction; every get() call on
  // this factory uses this same instance.
  private final NetworkModule networkModule;

  private final Provider<AdvertisingIdProvider> advertisingIdProvider;

  private final Provider<AppIdProvider> appIdProvider;

  private final Provider<AuthTokenProvider> authTokenProvider;

  private final Provider<DeviceIdProvider> deviceIdProvider;

  private final Provider<Gson> gsonProvider;

  // Kept as a provider rather than an instance and forwarded that way, as the
  // javax.inject.Provider the module method expects, so the OkHttpClient is only built if and when
  // the module's code asks for it.
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<RxLocationManager> rxLocationManagerProvider;

  private final Provider<UserAgentProvider> userAgentProvider;

  private final Provider<HeaderJsonProvider> headerJsonProvider;

  // Private, so instances come only through create; it stores the providers without calling any of
  // them, so no dependency is built when the factory is made.
  private NetworkModule_ProvideRequestManagerFactory(NetworkModule networkModule,
      Provider<AdvertisingIdProvider> advertisingIdProvider, Provider<AppIdProvider> appIdProvider,
      Provider<AuthTokenProvider> authTokenProvider, Provider<DeviceIdProvider> deviceIdProvider,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<RxLocationManager> rxLocationManagerProvider,
      Provider<UserAgentProvider> userAgentProvider,
      Provider<HeaderJsonProvider> headerJsonProvider) {
    this.networkModule = networkModule;
    this.advertisingIdProvider = advertisingIdProvider;
    this.appIdProvider = appIdProvider;
    this.authTokenProvider = authTokenProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.rxLocationManagerProvider = rxLocationManagerProvider;
    this.userAgentProvider = userAgentProvider;
    this.headerJsonProvider = headerJsonProvider;
  }

  @Override
  public RequestManager get() {
    // Arguments are evaluated left to right, so the advertising id provider is resolved first and
    // the header JSON provider last. If one provider throws, the later ones are never called and
    // no RequestManager is made.
    return provideRequestManager(networkModule, advertisingIdProvider.get(), appIdProvider.get(), authTokenProvider.get(), deviceIdProvider.get(), gsonProvider.get(), okHttpClientProvider, rxLocationManagerProvider.get(), userAgentProvider.get(), headerJsonProvider.get());
  }

  public static NetworkModule_ProvideRequestManagerFactory create(NetworkModule networkModule,
      Provider<AdvertisingIdProvider> advertisingIdProvider, Provider<AppIdProvider> appIdProvider,
      Provider<AuthTokenProvider> authTokenProvider, Provider<DeviceIdProvider> deviceIdProvider,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<RxLocationManager> rxLocationManagerProvider,
      Provider<UserAgentProvider> userAgentProvider,
      Provider<HeaderJsonProvider> headerJsonProvider) {
    return new NetworkModule_ProvideRequestManagerFactory(networkModule, advertisingIdProvider, appIdProvider, authTokenProvider, deviceIdProvider, gsonProvider, okHttpClientProvider, rxLocationManagerProvider, userAgentProvider, headerJsonProvider);
  }

  // Static entry used by get() and callable directly with already resolved values.
  // checkNotNullFromProvides throws a NullPointerException if the module returns null, so callers
  // always get a non-null RequestManager.
  public static RequestManager provideRequestManager(NetworkModule instance,
      AdvertisingIdProvider advertisingIdProvider, AppIdProvider appIdProvider,
      AuthTokenProvider authTokenProvider, DeviceIdProvider deviceIdProvider, Gson gson,
      javax.inject.Provider<OkHttpClient> okHttpClientProvider,
      RxLocationManager rxLocationManager, UserAgentProvider userAgentProvider,
      HeaderJsonProvider headerJsonProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideRequestManager(advertisingIdProvider, appIdProvider, authTokenProvider, deviceIdProvider, gson, okHttpClientProvider, rxLocationManager, userAgentProvider, headerJsonProvider));
  }
}
