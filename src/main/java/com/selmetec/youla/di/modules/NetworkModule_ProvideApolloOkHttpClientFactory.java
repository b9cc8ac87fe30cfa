/*
 * Supplies an OkHttpClient to the injection graph by resolving an Interceptor, an existing
 * OkHttpClient and the Application from their providers, then handing all three to
 * NetworkModule.provideApolloOkHttpClient. Construction only stores the providers, and nothing is
 * resolved until get() runs. Each get() resolves them again and calls the module method again,
 * keeping no result.
 */
package com.selmetec.youla.di.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideApolloOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Interceptor> interceptorProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Application> applicationProvider;

  public NetworkModule_ProvideApolloOkHttpClientFactory(
      NetworkModule module,
      Provider<Interceptor> interceptorProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.interceptorProvider = interceptorProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OkHttpClient get() {
    // Java evaluates arguments left to right, so the interceptor is resolved before the base
    // client and the application. A provider that throws stops the call before the module is
    // reached.
    return provideApolloOkHttpClient(module, interceptorProvider.get(), okHttpClientProvider.get(), applicationProvider.get());
  }

  public static NetworkModule_ProvideApolloOkHttpClientFactory create(NetworkModule module,
      Provider<Interceptor> interceptorProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Application> applicationProvider) {
    return new NetworkModule_ProvideApolloOkHttpClientFactory(module, interceptorProvider, okHttpClientProvider, applicationProvider);
  }

  public static OkHttpClient provideApolloOkHttpClient(NetworkModule instance,
      Interceptor interceptor, OkHttpClient okHttpClient, Application application) {
    // A null from the module becomes a NullPointerException carrying this message, so no null ever
    // reaches the caller.
    return Preconditions.checkNotNull(instance.provideApolloOkHttpClient(interceptor, okHttpClient, application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
