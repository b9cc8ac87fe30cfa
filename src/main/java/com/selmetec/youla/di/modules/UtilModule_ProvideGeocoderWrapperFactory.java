/*
 * Supplies a GeoCoderWrapper built from the Application, an OkHttpClient and a ResourceProvider.
 * get resolves the three providers in that order, since Java evaluates arguments left to right,
 * and passes the values to UtilModule.provideGeocoderWrapper. Nothing is cached, so each get call
 * repeats the lookups and the module call.
 */
package com.selmetec.youla.di.modules;

import android.app.Application;

import com.selmetec.youla.location.GeoCoderWrapper;
import com.selmetec.youla.utils.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class UtilModule_ProvideGeocoderWrapperFactory
    implements Factory<GeoCoderWrapper> {
  private final UtilModule module;

  private final Provider<Application> appProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Holds a Provider of ResourceProvider, not a ResourceProvider itself; the static
   * provideGeocoderWrapper uses the same parameter name for the already resolved value.
   */
  private final Provider<ResourceProvider> resourceProvider;

  public UtilModule_ProvideGeocoderWrapperFactory(
      UtilModule module,
      Provider<Application> appProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public GeoCoderWrapper get() {
    return provideGeocoderWrapper(
        module, appProvider.get(), okHttpClientProvider.get(), resourceProvider.get());
  }

  public static UtilModule_ProvideGeocoderWrapperFactory create(
      UtilModule module,
      Provider<Application> appProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new UtilModule_ProvideGeocoderWrapperFactory(
        module, appProvider, okHttpClientProvider, resourceProvider);
  }

  public static GeoCoderWrapper provideGeocoderWrapper(
      UtilModule instance,
      Application app,
      OkHttpClient okHttpClient,
      ResourceProvider resourceProvider) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message, so get never hands out null.
    return Preconditions.checkNotNull(
        instance.provideGeocoderWrapper(app, okHttpClient, resourceProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
