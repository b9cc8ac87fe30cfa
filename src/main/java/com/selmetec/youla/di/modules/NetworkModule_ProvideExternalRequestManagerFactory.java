/*
 * Builds a RequestManager from a Gson instance and a source of OkHttpClient via
 * NetworkModule.provideExternalRequestManager. Unlike Gson, the client is handed over as its
 * Provider rather than as a resolved value. When a client is obtained, and how often, is therefore
 * up to the module method.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.network.RequestManager;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideExternalRequestManagerFactory implements Factory<RequestManager> {
  private final NetworkModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideExternalRequestManagerFactory(
      NetworkModule module,
      Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public RequestManager get() {
    // Gson is resolved here, eagerly, while okHttpClientProvider is passed unresolved. Calling
    // get() on it at this point would move client creation into this factory's call.
    return provideExternalRequestManager(module, gsonProvider.get(), okHttpClientProvider);
  }

  public static NetworkModule_ProvideExternalRequestManagerFactory create(NetworkModule module,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideExternalRequestManagerFactory(module, gsonProvider, okHttpClientProvider);
  }

  public static RequestManager provideExternalRequestManager(NetworkModule instance, Gson gson,
      Provider<OkHttpClient> okHttpClientProvider) {
    return Preconditions.checkNotNull(instance.provideExternalRequestManager(gson, okHttpClientProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
