/*
 * Supplies a Picasso instance by passing an Application and an OkHttpClient, both read from
 * providers, to ImageLoaderModule.providePicasso. create wraps the module and providers, and get
 * builds the value whenever it is requested. The static providePicasso runs the same call with
 * arguments the caller already holds, and both paths reject a null result.
 */
package com.selmetec.youla.di.modules;

import android.app.Application;

import com.squareup.picasso.Picasso;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

/**
 * The metadata records one qualifier name and the Singleton scope; the class itself keeps no
 * cached Picasso, so each get call invokes the module again.
 */
@DaggerGenerated
@QualifierMetadata("com.selmetec.youla.network.di.dualifier.ImagesOkHttpClient")
@ScopeMetadata("javax.inject.Singleton")
public final class ImageLoaderModule_ProvidePicassoFactory implements Factory<Picasso> {
  private final ImageLoaderModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<OkHttpClient> clientProvider;

  private ImageLoaderModule_ProvidePicassoFactory(
      ImageLoaderModule module, Provider<Application> applicationProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Picasso get() {
    // Java evaluates arguments left to right, so the Application is fetched before the client; if
    // either provider throws, the module method is never reached.
    return Preconditions.checkNotNullFromProvides(
        module.providePicasso(applicationProvider.get(), clientProvider.get()));
  }

  public static ImageLoaderModule_ProvidePicassoFactory create(
      ImageLoaderModule module, Provider<Application> applicationProvider,
      Provider<OkHttpClient> clientProvider) {
    return new ImageLoaderModule_ProvidePicassoFactory(
        module, applicationProvider, clientProvider);
  }

  /** Proxies {@link ImageLoaderModule#providePicasso(Application, OkHttpClient)}. */
  public static Picasso providePicasso(
      ImageLoaderModule instance, Application application, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(
        instance.providePicasso(application, okHttpClient));
  }
}
