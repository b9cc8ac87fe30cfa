/*
 * Produces the NativeAdManager qualified as ProductNativeAdManager by passing a
 * NativeAdManagerFactoryProvider to ProductModule.provideNativeAdManager. The qualifier separates
 * it from the similar-products manager bound by a sibling factory for the same type. Instances
 * come only from create. Each get call first resolves the provider dependency and then invokes the
 * module, and no result is held.
 */
package com.selmetec.youla.features.product.details.di;

import com.selmetec.youla.adverts.api.domain.NativeAdManager;
import com.selmetec.youla.adverts.api.domain.NativeAdManagerFactoryProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("com.selmetec.youla.product.di.qualifier.ProductNativeAdManager")
@ScopeMetadata("com.selmetec.youla.di.qualifier.ActivityScope")
public final class ProductModule_ProvideNativeAdManagerFactory implements Factory<NativeAdManager> {
  private final ProductModule module;

  private final Provider<NativeAdManagerFactoryProvider> provider;

  private ProductModule_ProvideNativeAdManagerFactory(ProductModule module,
      Provider<NativeAdManagerFactoryProvider> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public NativeAdManager get() {
    // The dependency is resolved before the module call; an exception from either propagates
    // unchanged.
    return provideNativeAdManager(module, provider.get());
  }

  public static ProductModule_ProvideNativeAdManagerFactory create(ProductModule module,
      Provider<NativeAdManagerFactoryProvider> provider) {
    return new ProductModule_ProvideNativeAdManagerFactory(module, provider);
  }

  public static NativeAdManager provideNativeAdManager(ProductModule instance,
      NativeAdManagerFactoryProvider provider) {
    // A null return from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideNativeAdManager(provider));
  }
}
