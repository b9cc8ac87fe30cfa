/*
 * Supplies the NativeAdManager registered under the ProductSimilarNativeAdManager qualifier by
 * passing a NativeAdManagerFactory, read from its provider, into
 * ProductModule.provideSimilarNativeAdManager. It has the same create, get and static-method
 * structure as the analytic delegate factory before it.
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
@QualifierMetadata("com.selmetec.youla.product.di.qualifier.ProductSimilarNativeAdManager")
@DaggerGenerated
public final class ProductModule_ProvideSimilarNativeAdManagerFactory implements Factory<NativeAdManager> {
  private final ProductModule module;

  private final Provider<NativeAdManagerFactory> nativeAdManagerFactoryProvider;

  public ProductModule_ProvideSimilarNativeAdManagerFactory(ProductModule module,
      Provider<NativeAdManagerFactory> nativeAdManagerFactoryProvider) {
    this.module = module;
    this.nativeAdManagerFactoryProvider = nativeAdManagerFactoryProvider;
  }

  @Override
  public NativeAdManager get() {
    // The provider is read and the module called on every get, with no cached result kept in this
    // class.
    return provideSimilarNativeAdManager(module, nativeAdManagerFactoryProvider.get());
  }

  public static ProductModule_ProvideSimilarNativeAdManagerFactory create(ProductModule module,
      Provider<NativeAdManagerFactory> nativeAdManagerFactoryProvider) {
    return new ProductModule_ProvideSimilarNativeAdManagerFactory(module, nativeAdManagerFactoryProvider);
  }

  public static NativeAdManager provideSimilarNativeAdManager(ProductModule instance,
      NativeAdManagerFactory nativeAdManagerFactory) {
    // A null result from the module becomes a NullPointerException here instead of reaching
    // callers.
    return Preconditions.checkNotNullFromProvides(instance.provideSimilarNativeAdManager
        (nativeAdManagerFactory));
  }
}
