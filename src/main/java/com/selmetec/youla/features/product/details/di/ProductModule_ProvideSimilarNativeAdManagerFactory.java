/*
 * Produces the NativeAdManager qualified as ProductSimilarNativeAdManager by passing a
 * NativeAdManagerFactoryProvider to ProductModule.provideSimilarNativeAdManager. Its qualifier
 * lives in a different package from the ProductNativeAdManager qualifier. That qualifier is what
 * keeps the two managers of the same type separate. Instances come only from create, and each get
 * call repeats the lookup and the module call.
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
@QualifierMetadata("com.selmetec.youla.product.island.di.qualifier.ProductSimilarNativeAdManager")
@ScopeMetadata("com.selmetec.youla.di.qualifier.ActivityScope")
public final class ProductModule_ProvideSimilarNativeAdManagerFactory implements Factory<NativeAdManager> {
  private final ProductModule module;

  /**
   * Dependency resolved on every get call and handed straight to the module.
   */
  private final Provider<NativeAdManagerFactoryProvider> provider;

  private ProductModule_ProvideSimilarNativeAdManagerFactory(ProductModule module,
      Provider<NativeAdManagerFactoryProvider> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public NativeAdManager get() {
    // The provider is consulted first, then the module builds the manager.
    return provideSimilarNativeAdManager(module, provider.get());
  }

  public static ProductModule_ProvideSimilarNativeAdManagerFactory create(ProductModule module,
      Provider<NativeAdManagerFactoryProvider> provider) {
    return new ProductModule_ProvideSimilarNativeAdManagerFactory(module, provider);
  }

  public static NativeAdManager provideSimilarNativeAdManager(ProductModule instance,
      NativeAdManagerFactoryProvider provider) {
    // A null manager from the module causes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideSimilarNativeAdManager(provider));
  }
}
