/*
 * Builds a YRequestManager through ManagerModule.provideRequestManager from a Gson, an
 * OkHttpClient, a YAccountManager, an RxLocationManager and five id, token and user-agent
 * providers. Eight of the nine inputs are fetched from their providers when get() runs; only the
 * OkHttpClient is passed as a Lazy, so no client is obtained until the request manager first reads
 * it. Each get() makes a new module call and a new Lazy, and no instance is kept here.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.location.RxLocationManager;
import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.network.YRequestManager;
import com.selmetec.youla.network.providers.AdvertisingIdProvider;
import com.selmetec.youla.network.providers.AppIdProvider;
import com.selmetec.youla.network.providers.AuthTokenProvider;
import com.selmetec.youla.network.providers.DeviceIdProvider;
import com.selmetec.youla.network.providers.UserAgentProvider;
import com.google.gson.Gson;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ManagerModule_ProvideRequestManagerFactory implements Factory<YRequestManager> {
  private final ManagerModule module;

  private final Provider<Gson> gsonProvider;

  /**
   * Only ever wrapped by DoubleCheck.lazy in get(), never asked directly there.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<YAccountManager> accountManagerProvider;

  private final Provider<RxLocationManager> locationManagerProvider;

  /**
   * Several fields wrap types that already end in Provider: advertisingIdProvider, for example,
   * holds a Provider of AdvertisingIdProvider, and get() unwraps it once so the module receives
   * the AdvertisingIdProvider object itself.
   */
  private final Provider<AdvertisingIdProvider> advertisingIdProvider;

  private final Provider<AppIdProvider> appIdProvider;

  private final Provider<AuthTokenProvider> authTokenProvider;

  private final Provider<DeviceIdProvider> deviceIdProvider;

  private final Provider<UserAgentProvider> userAgentProvider;

  public ManagerModule_ProvideRequestManagerFactory(ManagerModule module,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<YAccountManager> accountManagerProvider,
      Provider<RxLocationManager> locationManagerProvider,
      Provider<AdvertisingIdProvider> advertisingIdProvider, Provider<AppIdProvider> appIdProvider,
      Provider<AuthTokenProvider> authTokenProvider, Provider<DeviceIdProvider> deviceIdProvider,
      Provider<UserAgentProvider> userAgentProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.advertisingIdProvider = advertisingIdProvider;
    this.appIdProvider = appIdProvider;
    this.authTokenProvider = authTokenProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.userAgentProvider = userAgentProvider;
  }

  @Override
  public YRequestManager get() {
    // DoubleCheck.lazy yields a Lazy that calls okHttpClientProvider.get() on its first get() and
    // returns that same client on later calls through the same Lazy; the other arguments are
    // resolved eagerly, left to right, and a failure in any of them stops the call before the
    // module runs.
    return provideRequestManager(module, gsonProvider.get(), DoubleCheck.lazy(okHttpClientProvider), accountManagerProvider.get(), locationManagerProvider.get(), advertisingIdProvider.get(), appIdProvider.get(), authTokenProvider.get(), deviceIdProvider.get(), userAgentProvider.get());
  }

  public static ManagerModule_ProvideRequestManagerFactory create(ManagerModule module,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<YAccountManager> accountManagerProvider,
      Provider<RxLocationManager> locationManagerProvider,
      Provider<AdvertisingIdProvider> advertisingIdProvider, Provider<AppIdProvider> appIdProvider,
      Provider<AuthTokenProvider> authTokenProvider, Provider<DeviceIdProvider> deviceIdProvider,
      Provider<UserAgentProvider> userAgentProvider) {
    return new ManagerModule_ProvideRequestManagerFactory(module, gsonProvider, okHttpClientProvider, accountManagerProvider, locationManagerProvider, advertisingIdProvider, appIdProvider, authTokenProvider, deviceIdProvider, userAgentProvider);
  }

  /**
   * The last parameter is named agentProvider rather than userAgentProvider, but it receives the
   * UserAgentProvider taken from the field of that name.
   */
  public static YRequestManager provideRequestManager(ManagerModule instance, Gson gson,
      Lazy<OkHttpClient> okHttpClientLazy, YAccountManager accountManager,
      RxLocationManager locationManager, AdvertisingIdProvider advertisingIdProvider,
      AppIdProvider appIdProvider, AuthTokenProvider authTokenProvider,
      DeviceIdProvider deviceIdProvider, UserAgentProvider agentProvider) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideRequestManager(gson, okHttpClientLazy, accountManager, locationManager, advertisingIdProvider, appIdProvider, authTokenProvider, deviceIdProvider, agentProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
