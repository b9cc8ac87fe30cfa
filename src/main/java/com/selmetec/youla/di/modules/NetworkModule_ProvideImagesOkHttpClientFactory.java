/*
 * Produces an OkHttpClient by passing an already available OkHttpClient and the Application to
 * NetworkModule.provideImagesOkHttpClient. The input client comes from whichever binding the graph
 * wires into okHttpClientProvider; this factory only forwards it.
 */
package com.selmetec.youla.di.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideImagesOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Application> appProvider;

  public NetworkModule_ProvideImagesOkHttpClientFactory(
      NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Application> appProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.appProvider = appProvider;
  }

  @Override
  public OkHttpClient get() {
    // The base client is resolved before the application, both on every call, and no result is
    // kept.
    return provideImagesOkHttpClient(module, okHttpClientProvider.get(), appProvider.get());
  }

  public static NetworkModule_ProvideImagesOkHttpClientFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Application> appProvider) {
    return new NetworkModule_ProvideImagesOkHttpClientFactory(module, okHttpClientProvider, appProvider);
  }

  public static OkHttpClient provideImagesOkHttpClient(NetworkModule instance,
      OkHttpClient okHttpClient, Application app) {
    // A null client from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideImagesOkHttpClient(okHttpClient, app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
