/*
 * Produces an OkHttp Interceptor from eleven collaborators: AbConfigProvider,
 * AdvertisingIdProvider, AppIdProvider, AuthTokenProvider, DeviceIdProvider, UserAgentProvider,
 * AuthStatusProvider, LocationProvider, SchedulersFactory, YLogout and DateTimeFormatter. Each
 * collaborator comes from its own Provider, and get() resolves all eleven in parameter order
 * before passing them to NetworkModule.provideApolloRequestInterceptor. The factory holds no state
 * beyond the module and these providers, so every get() repeats the whole resolution and the
 * module call. The static method lets code that already holds the eleven objects reach the same
 * module method and the same null check without going through providers.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.interfaces.YLogout;
import com.selmetec.youla.network.AbConfigProvider;
import com.selmetec.youla.domain.provider.AuthStatusProvider;
import com.selmetec.youla.network.providers.AdvertisingIdProvider;
import com.selmetec.youla.network.providers.AppIdProvider;
import com.selmetec.youla.network.providers.AuthTokenProvider;
import com.selmetec.youla.network.providers.DeviceIdProvider;
import com.selmetec.youla.network.providers.LocationProvider;
import com.selmetec.youla.network.providers.UserAgentProvider;
import com.selmetec.youla.utils.DateTimeFormatter;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class NetworkModule_ProvideApolloRequestInterceptorFactory implements Factory<Interceptor> {
  private final NetworkModule module;

  private final Provider<AbConfigProvider> abConfigProvider;

  private final Provider<AdvertisingIdProvider> advertisingIdProvider;

  private final Provider<AppIdProvider> appIdProvider;

  private final Provider<AuthTokenProvider> authTokenProvider;

  private final Provider<DeviceIdProvider> deviceIdProvider;

  private final Provider<UserAgentProvider> userAgentProvider;

  private final Provider<AuthStatusProvider> authStatusProvider;

  private final Provider<LocationProvider> locationProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<YLogout> logoutProvider;

  private final Provider<DateTimeFormatter> dateFormatterProvider;

  /**
   * Every parameter has a distinct generic type, so a misplaced argument here or in create fails
   * to compile rather than wiring one provider into another's slot.
   */
  public NetworkModule_ProvideApolloRequestInterceptorFactory(
      NetworkModule module,
      Provider<AbConfigProvider> abConfigProvider,
      Provider<AdvertisingIdProvider> advertisingIdProvider,
      Provider<AppIdProvider> appIdProvider,
      Provider<AuthTokenProvider> authTokenProvider,
      Provider<DeviceIdProvider> deviceIdProvider,
      Provider<UserAgentProvider> userAgentProvider,
      Provider<AuthStatusProvider> authStatusProvider,
      Provider<LocationProvider> locationProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<YLogout> logoutProvider,
      Provider<DateTimeFormatter> dateFormatterProvider) {
    this.module = module;
    this.abConfigProvider = abConfigProvider;
    this.advertisingIdProvider = advertisingIdProvider;
    this.appIdProvider = appIdProvider;
    this.authTokenProvider = authTokenProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.userAgentProvider = userAgentProvider;
    this.authStatusProvider = authStatusProvider;
    this.locationProvider = locationProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.logoutProvider = logoutProvider;
    this.dateFormatterProvider = dateFormatterProvider;
  }

  @Override
  public Interceptor get() {
    // All eleven providers are queried before provideApolloRequestInterceptor runs. If any of them
    // throws, the call aborts before the module is reached, so no interceptor is built from a
    // partial set of collaborators.
    return provideApolloRequestInterceptor(module, abConfigProvider.get(), advertisingIdProvider.get(), appIdProvider.get(), authTokenProvider.get(), deviceIdProvider.get(), userAgentProvider.get(), authStatusProvider.get(), locationProvider.get(), schedulersFactoryProvider.get(), logoutProvider.get(), dateFormatterProvider.get());
  }

  /**
   * Returns a new factory on each call, wired exactly as the constructor would wire it; no
   * instance is shared or cached here.
   */
  public static NetworkModule_ProvideApolloRequestInterceptorFactory create(NetworkModule module,
      Provider<AbConfigProvider> abConfigProvider,
      Provider<AdvertisingIdProvider> advertisingIdProvider,
      Provider<AppIdProvider> appIdProvider,
      Provider<AuthTokenProvider> authTokenProvider,
      Provider<DeviceIdProvider> deviceIdProvider,
      Provider<UserAgentProvider> userAgentProvider,
      Provider<AuthStatusProvider> authStatusProvider,
      Provider<LocationProvider> locationProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider, Provider<YLogout> logoutProvider,
      Provider<DateTimeFormatter> dateFormatterProvider) {
    return new NetworkModule_ProvideApolloRequestInterceptorFactory(module, abConfigProvider, advertisingIdProvider, appIdProvider, authTokenProvider, deviceIdProvider, userAgentProvider, authStatusProvider, locationProvider, schedulersFactoryProvider, logoutProvider, dateFormatterProvider);
  }

  public static Interceptor provideApolloRequestInterceptor(NetworkModule instance,
      AbConfigProvider abConfigProvider, AdvertisingIdProvider advertisingIdProvider,
      AppIdProvider appIdProvider, AuthTokenProvider authTokenProvider,
      DeviceIdProvider deviceIdProvider, UserAgentProvider userAgentProvider,
      AuthStatusProvider authStatusProvider, LocationProvider locationProvider,
      SchedulersFactory schedulersFactory, YLogout logout, DateTimeFormatter dateFormatter) {
    // The module's return value is checked before it leaves. A null result throws a
    // NullPointerException with the message below instead of reaching whoever asked for an
    // Interceptor.
    return Preconditions.checkNotNull(
        instance.provideApolloRequestInterceptor(abConfigProvider, advertisingIdProvider, appIdProvider, authTokenProvider, deviceIdProvider, userAgentProvider, authStatusProvider, locationProvider, schedulersFactory, logout, dateFormatter), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
