/*
 * Supplies an OkHttpClient for injection, derived by the module's provideSecureOkHttpClient from a
 * base OkHttpClient and the Application. get resolves the base client first and the application
 * second, then calls the module through the static helper. That helper rejects a null result.
 */
package com.selmetec.youla.di.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideSecureOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  /**
   * Base client source; its value is the first argument to the module method.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Application source; it is resolved after the base client on each get.
   */
  private final Provider<Application> appProvider;

  public NetworkModule_ProvideSecureOkHttpClientFactory(
      NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Application> appProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.appProvider = appProvider;
  }

  @Override
  public OkHttpClient get() {
    // Both inputs are fetched on every call, and no client is kept by this factory.
    return provideSecureOkHttpClient(module, okHttpClientProvider.get(), appProvider.get());
  }

  public static NetworkModule_ProvideSecureOkHttpClientFactory create(
      NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Application> appProvider) {
    return new NetworkModule_ProvideSecureOkHttpClientFactory(module, okHttpClientProvider, appProvider);
  }

  public static OkHttpClient provideSecureOkHttpClient(NetworkModule instance,
      OkHttpClient okHttpClient, Application app) {
    // A null return from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSecureOkHttpClient(okHttpClient, app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
