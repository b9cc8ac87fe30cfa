/*
 * Produces the OkHttpClient used for Apollo requests. It passes an Interceptor, a base
 * OkHttpClient, the Application and an ApiUrlProvider to NetworkModule.provideApolloOkHttpClient.
 * create stores the module and four providers. Each get() resolves them in parameter order and
 * hands them to the static method, which turns a null result into a NullPointerException. The
 * Singleton scope metadata relies on the component wrapping this factory, since get() calls the
 * module each time.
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

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Three qualifiers are recorded. They distinguish the Apollo client this binding returns, the
 * interceptor it takes, and the default base client. Two of these share the OkHttpClient type and
 * could not be told apart by type.
 */
@DaggerGenerated
@QualifierMetadata({"com.selmetec.youla.network.di.dualifier.ApolloOkHttpClient","com.selmetec.youla.network.di.dualifier.ApolloRequestInterceptor","com.selmetec.youla.network.di.dualifier.DefaultOkHttpClient"})
@ScopeMetadata("javax.inject.Singleton")
public final class NetworkModule_ProvideApolloOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Interceptor> interceptorProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ApiUrlProvider> apiUrlProvider;

  private NetworkModule_ProvideApolloOkHttpClientFactory(NetworkModule module,
      Provider<Interceptor> interceptorProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<Application> applicationProvider, Provider<ApiUrlProvider> apiUrlProvider) {
    this.module = module;
    this.interceptorProvider = interceptorProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.applicationProvider = applicationProvider;
    this.apiUrlProvider = apiUrlProvider;
  }

  @Override
  public OkHttpClient get() {
    // The interceptor is resolved before the base client. It comes from an unscoped binding, so
    // each call of this get() receives a fresh interceptor.
    return provideApolloOkHttpClient(module, interceptorProvider.get(), okHttpClientProvider.get(), applicationProvider.get(), apiUrlProvider.get());
  }

  public static NetworkModule_ProvideApolloOkHttpClientFactory create(NetworkModule module,
      Provider<Interceptor> interceptorProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<Application> applicationProvider, Provider<ApiUrlProvider> apiUrlProvider) {
    return new NetworkModule_ProvideApolloOkHttpClientFactory(module, interceptorProvider, okHttpClientProvider, applicationProvider, apiUrlProvider);
  }

  public static OkHttpClient provideApolloOkHttpClient(NetworkModule instance,
      Interceptor interceptor, OkHttpClient okHttpClient, Application application,
      ApiUrlProvider apiUrlProvider) {
    // A null from the module becomes a NullPointerException here instead of a failed request
    // later.
    return Preconditions.checkNotNullFromProvides(instance.provideApolloOkHttpClient(interceptor, okHttpClient, application, apiUrlProvider));
  }
}
