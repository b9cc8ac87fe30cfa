/*
 * Supplies the NativeAdManager bound under the ProductNativeAdManager qualifier. It resolves a
 * NativeAdManagerFactory and passes it to provideNativeAdManager on the held ProductModule.
 * Although the scope metadata names ActivityScope, nothing is stored here, so each get call
 * invokes the module method again.
 */
package com.selmetec.youla.product.di;

import com.selmetec.youla.nativead.manager.NativeAdManager;
import com.selmetec.youla.nativead.manager.NativeAdManagerFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.selmetec.youla.di.qualifier.ActivityScope")
@QualifierMetadata("com.selmetec.youla.product.di.qualifier.ProductNativeAdManager")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductModule_ProvideNativeAdManagerFactory implements Factory<NativeAdManager> {
  private final ProductModule module;

  private final Provider<NativeAdManagerFactory> factoryProvider;

  public ProductModule_ProvideNativeAdManagerFactory(ProductModule module,
      Provider<NativeAdManagerFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public NativeAdManager get() {
    // The factory provider is resolved on each call, before the module method runs.
    return provideNativeAdManager(module, factoryProvider.get());
  }

  public static ProductModule_ProvideNativeAdManagerFactory create(ProductModule module,
      Provider<NativeAdManagerFactory> factoryProvider) {
    return new ProductModule_ProvideNativeAdManagerFactory(module, factoryProvider);
  }

  public static NativeAdManager provideNativeAdManager(ProductModule instance,
      NativeAdManagerFactory factory) {
    // A null from the module method becomes an exception instead of reaching consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideNativeAdManager(factory));
  }
}
