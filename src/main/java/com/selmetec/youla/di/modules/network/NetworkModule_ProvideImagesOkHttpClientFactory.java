/*
 * Derives the OkHttpClient for images from a client bound under the DefaultOkHttpClient qualifier,
 * together with the Application, an ApiUrlProvider and a CompositeNetworkTimeOutConfig, all handed
 * to NetworkModule.provideImagesOkHttpClient. The qualifier metadata lists ImagesOkHttpClient for
 * the result and DefaultOkHttpClient for the injected base client. This factory resolves the base
 * client immediately in get(), and with no scope recorded, each call asks the module for a new
 * result.
 */
package com.selmetec.youla.di.modules.network;

import android.app.Application;

import com.selmetec.youla.network.ApiUrlProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

@DaggerGenerated
@QualifierMetadata({"com.selmetec.youla.network.di.dualifier.ImagesOkHttpClient",
    "com.selmetec.youla.network.di.dualifier.DefaultOkHttpClient"})
@ScopeMetadata
public final class NetworkModule_ProvideImagesOkHttpClientFactory
    implements Factory<OkHttpClient> {
  private final NetworkModule module;

  // Supplies the default-qualified client that the module method receives as its base.
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<CompositeNetworkTimeOutConfig> compositeNetworkTimeOutConfigProvider;

  private NetworkModule_ProvideImagesOkHttpClientFactory(
      NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Application> applicationProvider,
      Provider<ApiUrlProvider> apiUrlProvider,
      Provider<CompositeNetworkTimeOutConfig> compositeNetworkTimeOutConfigProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.applicationProvider = applicationProvider;
    this.apiUrlProvider = apiUrlProvider;
    this.compositeNetworkTimeOutConfigProvider = compositeNetworkTimeOutConfigProvider;
  }

  @Override
  public OkHttpClient get() {
    // Resolving the default client here runs its own binding first, so a failure there surfaces
    // before the module method is called.
    return provideImagesOkHttpClient(
        module,
        okHttpClientProvider.get(),
        applicationProvider.get(),
        apiUrlProvider.get(),
        compositeNetworkTimeOutConfigProvider.get());
  }

  public static NetworkModule_ProvideImagesOkHttpClientFactory create(
      NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Application> applicationProvider,
      Provider<ApiUrlProvider> apiUrlProvider,
      Provider<CompositeNetworkTimeOutConfig> compositeNetworkTimeOutConfigProvider) {
    return new NetworkModule_ProvideImagesOkHttpClientFactory(
        module,
        okHttpClientProvider,
        applicationProvider,
        apiUrlProvider,
        compositeNetworkTimeOutConfigProvider);
  }

  // The base client arrives already built; the parameter name defaultOkHttpClient matches the
  // DefaultOkHttpClient qualifier on it.
  public static OkHttpClient provideImagesOkHttpClient(
      NetworkModule instance,
      OkHttpClient defaultOkHttpClient,
      Application context,
      ApiUrlProvider apiUrlProvider,
      CompositeNetworkTimeOutConfig compositeNetworkTimeOutConfig) {
    // Rejects a null module result with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.provideImagesOkHttpClient(
            defaultOkHttpClient, context, apiUrlProvider, compositeNetworkTimeOutConfig));
  }
}
