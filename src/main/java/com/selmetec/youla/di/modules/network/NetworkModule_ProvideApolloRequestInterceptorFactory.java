/*
 * Builds the request Interceptor qualified as ApolloRequestInterceptor. It hands ten dependencies
 * to NetworkModule.provideApolloRequestInterceptor: an AB config provider, advertising, app,
 * auth-token and device ID providers, a user-agent provider, a location provider, a header JSON
 * provider, a SchedulersFactory and a DateTimeFormatter. create stores the module and the ten
 * providers without resolving any of them. Each get() resolves every provider in parameter order
 * and passes the values to the static method, which rejects a null result. The binding is
 * unscoped, so every get() produces a separately built interceptor.
 */
package com.selmetec.youla.di.modules.network;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.data.network.providers.AdvertisingIdProvider;
import com.selmetec.youla.data.network.providers.AppIdProvider;
import com.selmetec.youla.data.network.providers.AuthTokenProvider;
import com.selmetec.youla.data.network.providers.DeviceIdProvider;
import com.selmetec.youla.data.network.providers.HeaderJsonProvider;
import com.selmetec.youla.data.network.providers.LocationProvider;
import com.selmetec.youla.data.network.providers.UserAgentProvider;
import com.selmetec.youla.utils.DateTimeFormatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.Interceptor;

/**
 * The ApolloRequestInterceptor qualifier separates this Interceptor from any other Interceptor
 * binding. It is the same qualifier the Apollo OkHttpClient factory records for its interceptor
 * input.
 */
@DaggerGenerated
@QualifierMetadata("com.selmetec.youla.network.di.dualifier.ApolloRequestInterceptor")
@ScopeMetadata
public final class NetworkModule_ProvideApolloRequestInterceptorFactory implements Factory<Interceptor> {
  private final NetworkModule module;

  private final Provider<AbConfigProvider> abConfigProvider;

  private final Provider<AdvertisingIdProvider> advertisingIdProvider;

  private final Provider<AppIdProvider> appIdProvider;

  private final Provider<AuthTokenProvider> authTokenProvider;

  private final Provider<DeviceIdProvider> deviceIdProvider;

  private final Provider<UserAgentProvider> userAgentProvider;

  private final Provider<LocationProvider> locationProvider;

  private final Provider<HeaderJsonProvider> headerJsonProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<DateTimeFormatter> dateTimeFormatterProvider;

  /**
   * The constructor only stores the module and providers, so building this factory never touches
   * account, location or config state.
   */
  private NetworkModule_ProvideApolloRequestInterceptorFactory(NetworkModule module,
      Provider<AbConfigProvider> abConfigProvider,
      Provider<AdvertisingIdProvider> advertisingIdProvider, Provider<AppIdProvider> appIdProvider,
      Provider<AuthTokenProvider> authTokenProvider, Provider<DeviceIdProvider> deviceIdProvider,
      Provider<UserAgentProvider> userAgentProvider, Provider<LocationProvider> locationProvider,
      Provider<HeaderJsonProvider> headerJsonProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider) {
    this.module = module;
    this.abConfigProvider = abConfigProvider;
    this.advertisingIdProvider = advertisingIdProvider;
    this.appIdProvider = appIdProvider;
    this.authTokenProvider = authTokenProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.userAgentProvider = userAgentProvider;
    this.locationProvider = locationProvider;
    this.headerJsonProvider = headerJsonProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.dateTimeFormatterProvider = dateTimeFormatterProvider;
  }

  @Override
  public Interceptor get() {
    // All ten providers are resolved on every call, in argument order. A slow or failing provider,
    // for example one that reads the auth token or location, delays or fails the creation of the
    // interceptor itself, not just a single request.
    return provideApolloRequestInterceptor(module, abConfigProvider.get(), advertisingIdProvider.get(), appIdProvider.get(), authTokenProvider.get(), deviceIdProvider.get(), userAgentProvider.get(), locationProvider.get(), headerJsonProvider.get(), schedulersFactoryProvider.get(), dateTimeFormatterProvider.get());
  }

  public static NetworkModule_ProvideApolloRequestInterceptorFactory create(NetworkModule module,
      Provider<AbConfigProvider> abConfigProvider,
      Provider<AdvertisingIdProvider> advertisingIdProvider, Provider<AppIdProvider> appIdProvider,
      Provider<AuthTokenProvider> authTokenProvider, Provider<DeviceIdProvider> deviceIdProvider,
      Provider<UserAgentProvider> userAgentProvider, Provider<LocationProvider> locationProvider,
      Provider<HeaderJsonProvider> headerJsonProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider) {
    return new NetworkModule_ProvideApolloRequestInterceptorFactory(module, abConfigProvider, advertisingIdProvider, appIdProvider, authTokenProvider, deviceIdProvider, userAgentProvider, locationProvider, headerJsonProvider, schedulersFactoryProvider, dateTimeFormatterProvider);
  }

  public static Interceptor provideApolloRequestInterceptor(NetworkModule instance,
      AbConfigProvider abConfigProvider, AdvertisingIdProvider advertisingIdProvider,
      AppIdProvider appIdProvider, AuthTokenProvider authTokenProvider,
      DeviceIdProvider deviceIdProvider, UserAgentProvider userAgentProvider,
      LocationProvider locationProvider, HeaderJsonProvider headerJsonProvider,
      SchedulersFactory schedulersFactory, DateTimeFormatter dateTimeFormatter) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // consumers of this qualified Interceptor can rely on a non-null value.
    return Preconditions.checkNotNullFromProvides(instance.provideApolloRequestInterceptor(abConfigProvider, advertisingIdProvider, appIdProvider, authTokenProvider, deviceIdProvider, userAgentProvider, locationProvider, headerJsonProvider, schedulersFactory, dateTimeFormatter));
  }
}
