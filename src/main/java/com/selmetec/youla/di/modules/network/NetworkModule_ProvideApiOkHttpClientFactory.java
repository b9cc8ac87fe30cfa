/*
 * Produces the API OkHttpClient. It feeds a base OkHttpClient, the Application, an ApiUrlProvider
 * and a RequestInterceptor into NetworkModule.provideApiOkHttpClient. create stores the module and
 * the four providers. Each get() resolves all four in parameter order and passes them to the
 * static method, which turns a null result into a NullPointerException. Keeping a single client
 * under the Singleton scope metadata is left to whatever wraps this factory, because get() calls
 * the module method again each time.
 */
package com.selmetec.youla.di.modules.network;

import android.app.Application;

import com.selmetec.youla.features.network.RequestInterceptor;
import com.selmetec.youla.network.ApiUrlProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

/**
 * Both the returned client and its base-client input are of type OkHttpClient. The two recorded
 * qualifiers, ApiOkHttpClient and DefaultOkHttpClient, are what keep those bindings apart.
 */
@DaggerGenerated
@QualifierMetadata({"com.selmetec.youla.network.di.dualifier.ApiOkHttpClient","com.selmetec.youla.network.di.dualifier.DefaultOkHttpClient"})
@ScopeMetadata("javax.inject.Singleton")
public final class NetworkModule_ProvideApiOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<RequestInterceptor> requestInterceptorProvider;

  private NetworkModule_ProvideApiOkHttpClientFactory(NetworkModule module,
      Provider<OkHttpClient> clientProvider, Provider<Application> applicationProvider,
      Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestInterceptor> requestInterceptorProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.applicationProvider = applicationProvider;
    this.apiUrlProvider = apiUrlProvider;
    this.requestInterceptorProvider = requestInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Each provider is called once per get(), so the base client and interceptor are whatever
    // those bindings hand out at that moment.
    return provideApiOkHttpClient(module, clientProvider.get(), applicationProvider.get(), apiUrlProvider.get(), requestInterceptorProvider.get());
  }

  public static NetworkModule_ProvideApiOkHttpClientFactory create(NetworkModule module,
      Provider<OkHttpClient> clientProvider, Provider<Application> applicationProvider,
      Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestInterceptor> requestInterceptorProvider) {
    return new NetworkModule_ProvideApiOkHttpClientFactory(module, clientProvider, applicationProvider, apiUrlProvider, requestInterceptorProvider);
  }

  public static OkHttpClient provideApiOkHttpClient(NetworkModule instance, OkHttpClient client,
      Application application, ApiUrlProvider apiUrlProvider,
      RequestInterceptor requestInterceptor) {
    // A null from provideApiOkHttpClient fails here with a NullPointerException rather than
    // surfacing later at the first network call.
    return Preconditions.checkNotNullFromProvides(instance.provideApiOkHttpClient(client, application, apiUrlProvider, requestInterceptor));
  }
}
