/*
 * Supplies a SplashBrandingInteractor by resolving a MiscApi, a SplashGenerator, a
 * ResourceProvider and a PixelEngine, then calling
 * SplashBrandingModule.provideSplashBrandingInteractor. Unlike the factories above, this one is
 * tied to SplashBrandingModule rather than ServicesModule. It holds providers only, resolves them
 * on each get and routes through the static method, which rejects null.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.SplashGenerator;
import com.selmetec.youla.analitycs.api.pixel.PixelEngine;
import com.selmetec.youla.api.MiscApi;
import com.selmetec.youla.interactor.SplashBrandingInteractor;
import com.selmetec.youla.utils.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashBrandingModule_ProvideSplashBrandingInteractorFactory implements Factory<SplashBrandingInteractor> {
  /**
   * The SplashBrandingModule whose method does the construction; the same reference is used on
   * every get.
   */
  private final SplashBrandingModule module;

  private final Provider<MiscApi> miscApiProvider;

  private final Provider<SplashGenerator> splashGeneratorProvider;

  /**
   * Supplies ResourceProvider instances; despite the name, this field is the Provider wrapper, not
   * a ResourceProvider.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<PixelEngine> pixelEngineProvider;

  public SplashBrandingModule_ProvideSplashBrandingInteractorFactory(
      SplashBrandingModule module,
      Provider<MiscApi> miscApiProvider,
      Provider<SplashGenerator> splashGeneratorProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<PixelEngine> pixelEngineProvider) {
    this.module = module;
    this.miscApiProvider = miscApiProvider;
    this.splashGeneratorProvider = splashGeneratorProvider;
    this.resourceProvider = resourceProvider;
    this.pixelEngineProvider = pixelEngineProvider;
  }

  @Override
  public SplashBrandingInteractor get() {
    // All four providers are read on each call in the order API, generator, resources, pixel
    // engine, matching the module method's parameters; the interactor is not stored.
    return provideSplashBrandingInteractor(module, miscApiProvider.get(), splashGeneratorProvider.get(), resourceProvider.get(), pixelEngineProvider.get());
  }

  public static SplashBrandingModule_ProvideSplashBrandingInteractorFactory create(
      SplashBrandingModule module,
      Provider<MiscApi> miscApiProvider,
      Provider<SplashGenerator> splashGeneratorProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<PixelEngine> pixelEngineProvider) {
    // Static shortcut for the constructor with the same five arguments in the same order.
    return new SplashBrandingModule_ProvideSplashBrandingInteractorFactory(module, miscApiProvider, splashGeneratorProvider, resourceProvider, pixelEngineProvider);
  }

  /**
   * Lets callers pass ready instances directly; the m-prefixed parameters are forwarded to the
   * module unchanged and in the same order.
   */
  public static SplashBrandingInteractor provideSplashBrandingInteractor(
      SplashBrandingModule instance,
      MiscApi mMiscApi,
      SplashGenerator mSplashGenerator,
      ResourceProvider mResourceProvider,
      PixelEngine mPixelEngine) {
    // A null from the module method makes checkNotNull throw NullPointerException with this
    // message instead of returning null.
    return Preconditions.checkNotNull(
        instance.provideSplashBrandingInteractor(mMiscApi, mSplashGenerator, mResourceProvider, mPixelEngine), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
