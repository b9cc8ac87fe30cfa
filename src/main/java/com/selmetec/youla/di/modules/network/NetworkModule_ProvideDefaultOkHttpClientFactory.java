/*
 * Builds the default OkHttpClient by handing an OkHttpConfigurator, the performance event listener
 * factory, a CompositeNetworkTimeOutConfig and an SslConnectionInterceptor to
 * NetworkModule.provideDefaultOkHttpClient. Three of these are resolved before the call, but the
 * listener factory is forwarded as an unresolved provider, so the module method decides whether
 * and when to obtain it. The metadata tags the result with the DefaultOkHttpClient qualifier and
 * Singleton scope, yet this class keeps no client of its own and calls the module again on every
 * get().
 */
package com.selmetec.youla.di.modules.network;

import com.selmetec.youla.base.performance.PerformanceOkhttpEventListenerFactory;
import com.selmetec.youla.features.network.ssl.SslConnectionInterceptor;
import com.selmetec.youla.network.dependencies.OkHttpConfigurator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

@DaggerGenerated
@QualifierMetadata("com.selmetec.youla.network.di.dualifier.DefaultOkHttpClient")
@ScopeMetadata("javax.inject.Singleton")
public final class NetworkModule_ProvideDefaultOkHttpClientFactory
    implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<OkHttpConfigurator> okHttpConfiguratorProvider;

  /**
   * Held as a provider and never resolved by this class; get() forwards it whole.
   */
  private final Provider<PerformanceOkhttpEventListenerFactory>
      performanceOkhttpEventListenerFactoryProvider;

  private final Provider<CompositeNetworkTimeOutConfig> compositeNetworkTimeOutConfigProvider;

  private final Provider<SslConnectionInterceptor> sslConnectionInterceptorProvider;

  private NetworkModule_ProvideDefaultOkHttpClientFactory(
      NetworkModule module,
      Provider<OkHttpConfigurator> okHttpConfiguratorProvider,
      Provider<PerformanceOkhttpEventListenerFactory> performanceOkhttpEventListenerFactoryProvider,
      Provider<CompositeNetworkTimeOutConfig> compositeNetworkTimeOutConfigProvider,
      Provider<SslConnectionInterceptor> sslConnectionInterceptorProvider) {
    this.module = module;
    this.okHttpConfiguratorProvider = okHttpConfiguratorProvider;
    this.performanceOkhttpEventListenerFactoryProvider =
        performanceOkhttpEventListenerFactoryProvider;
    this.compositeNetworkTimeOutConfigProvider = compositeNetworkTimeOutConfigProvider;
    this.sslConnectionInterceptorProvider = sslConnectionInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Arguments evaluate left to right: configurator, then timeout config, then interceptor. The
    // listener factory is not touched here, so a failure building it can surface only if the
    // module method asks for it.
    return provideDefaultOkHttpClient(
        module,
        okHttpConfiguratorProvider.get(),
        performanceOkhttpEventListenerFactoryProvider,
        compositeNetworkTimeOutConfigProvider.get(),
        sslConnectionInterceptorProvider.get());
  }

  public static NetworkModule_ProvideDefaultOkHttpClientFactory create(
      NetworkModule module,
      Provider<OkHttpConfigurator> okHttpConfiguratorProvider,
      Provider<PerformanceOkhttpEventListenerFactory> performanceOkhttpEventListenerFactoryProvider,
      Provider<CompositeNetworkTimeOutConfig> compositeNetworkTimeOutConfigProvider,
      Provider<SslConnectionInterceptor> sslConnectionInterceptorProvider) {
    return new NetworkModule_ProvideDefaultOkHttpClientFactory(
        module,
        okHttpConfiguratorProvider,
        performanceOkhttpEventListenerFactoryProvider,
        compositeNetworkTimeOutConfigProvider,
        sslConnectionInterceptorProvider);
  }

  /**
   * The listener-factory parameter is typed as javax.inject.Provider; get() passes the
   * dagger.internal.Provider field into it, so a direct caller may supply any
   * javax.inject.Provider.
   */
  public static OkHttpClient provideDefaultOkHttpClient(
      NetworkModule instance,
      OkHttpConfigurator okHttpConfigurator,
      javax.inject.Provider<PerformanceOkhttpEventListenerFactory>
          performanceOkhttpEventListenerFactory,
      CompositeNetworkTimeOutConfig compositeNetworkTimeOutConfig,
      SslConnectionInterceptor sslConnectionInterceptor) {
    // Throws NullPointerException if the module returns null instead of a client.
    return Preconditions.checkNotNullFromProvides(
        instance.provideDefaultOkHttpClient(
            okHttpConfigurator,
            performanceOkhttpEventListenerFactory,
            compositeNetworkTimeOutConfig,
            sslConnectionInterceptor));
  }
}
