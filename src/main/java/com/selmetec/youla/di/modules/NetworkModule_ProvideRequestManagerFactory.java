/*
 * Supplies the RequestManager for injection by gathering eight dependencies from providers and
 * passing them to the module's provideRequestManager. get resolves seven of them right away, in
 * the order of the module method's parameters. The OkHttpClient is handed over as its Provider, so
 * the client is not requested at this point, and the module decides when it is fetched. create
 * stores the providers without resolving any. The static provide method turns a null result into a
 * NullPointerException.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.location.RxLocationManager;
import com.selmetec.youla.network.RequestManager;
import com.selmetec.youla.network.providers.AdvertisingIdProvider;
import com.selmetec.youla.network.providers.AppIdProvider;
import com.selmetec.youla.network.providers.AuthTokenProvider;
import com.selmetec.youla.network.providers.DeviceIdProvider;
import com.selmetec.youla.network.providers.UserAgentProvider;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideRequestManagerFactory implements Factory<RequestManager> {
  private final NetworkModule module;

  private final Provider<AdvertisingIdProvider> advertisingIdProvider;

  private final Provider<AppIdProvider> appIdProvider;

  private final Provider<AuthTokenProvider> authTokenProvider;

  private final Provider<DeviceIdProvider> deviceIdProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Unlike every other provider field here, this one is forwarded unresolved, so building the
   * OkHttpClient is left to the code that receives it.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Supplies an RxLocationManager; its resolved value follows the OkHttpClient provider in the
   * module call.
   */
  private final Provider<RxLocationManager> locationManagerProvider;

  private final Provider<UserAgentProvider> userAgentProvider;

  public NetworkModule_ProvideRequestManagerFactory(
      NetworkModule module,
      Provider<AdvertisingIdProvider> advertisingIdProvider,
      Provider<AppIdProvider> appIdProvider,
      Provider<AuthTokenProvider> authTokenProvider,
      Provider<DeviceIdProvider> deviceIdProvider,
      Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<RxLocationManager> locationManagerProvider,
      Provider<UserAgentProvider> userAgentProvider) {
    this.module = module;
    this.advertisingIdProvider = advertisingIdProvider;
    this.appIdProvider = appIdProvider;
    this.authTokenProvider = authTokenProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.userAgentProvider = userAgentProvider;
  }

  @Override
  public RequestManager get() {
    // Seven get calls run left to right each time a RequestManager is requested.
    // okHttpClientProvider is passed without get, so the module receives the Provider itself
    // rather than a client.
    return provideRequestManager(module, advertisingIdProvider.get(), appIdProvider.get(), authTokenProvider.get(), deviceIdProvider.get(), gsonProvider.get(), okHttpClientProvider, locationManagerProvider.get(), userAgentProvider.get());
  }

  public static NetworkModule_ProvideRequestManagerFactory create(NetworkModule module,
      Provider<AdvertisingIdProvider> advertisingIdProvider,
      Provider<AppIdProvider> appIdProvider,
      Provider<AuthTokenProvider> authTokenProvider,
      Provider<DeviceIdProvider> deviceIdProvider,
      Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<RxLocationManager> locationManagerProvider,
      Provider<UserAgentProvider> userAgentProvider) {
    // Only stores references: no provider is queried when the factory is created.
    return new NetworkModule_ProvideRequestManagerFactory(module, advertisingIdProvider, appIdProvider, authTokenProvider, deviceIdProvider, gsonProvider, okHttpClientProvider, locationManagerProvider, userAgentProvider);
  }

  /**
   * Takes already-resolved values plus the raw OkHttpClient provider, so it can also be called
   * directly with hand-built arguments outside get.
   */
  public static RequestManager provideRequestManager(NetworkModule instance,
      AdvertisingIdProvider advertisingIdProvider, AppIdProvider appIdProvider,
      AuthTokenProvider authTokenProvider, DeviceIdProvider deviceIdProvider, Gson gson,
      Provider<OkHttpClient> okHttpClientProvider, RxLocationManager locationManager,
      UserAgentProvider userAgentProvider) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // instead of passing null on.
    return Preconditions.checkNotNull(instance.provideRequestManager(advertisingIdProvider, appIdProvider, authTokenProvider, deviceIdProvider, gson, okHttpClientProvider, locationManager, userAgentProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
