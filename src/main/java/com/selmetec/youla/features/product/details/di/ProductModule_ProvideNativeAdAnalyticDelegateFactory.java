/*
 * Builds the NativeAdAnalyticDelegate bound under the ProductNativeAdAnalyticsDelegate qualifier.
 * It does this by handing a NativeAdAnalyticDelegateFactory from its provider to
 * ProductModule.provideNativeAdAnalyticDelegate. The qualifier keeps this binding apart from the
 * similar-products delegate factory in this package, which yields the same type. Instances come
 * only from create. Each get call resolves the factory first and then calls the module, keeping
 * nothing between calls.
 */
package com.selmetec.youla.features.product.details.di;

import com.selmetec.youla.adverts.api.domain.NativeAdAnalyticDelegate;
import com.selmetec.youla.adverts.api.domain.NativeAdAnalyticDelegateFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("com.selmetec.youla.product.di.qualifier.ProductNativeAdAnalyticsDelegate")
@ScopeMetadata("com.selmetec.youla.di.qualifier.ActivityScope")
public final class ProductModule_ProvideNativeAdAnalyticDelegateFactory implements Factory<NativeAdAnalyticDelegate> {
  private final ProductModule module;

  private final Provider<NativeAdAnalyticDelegateFactory> factoryProvider;

  private ProductModule_ProvideNativeAdAnalyticDelegateFactory(ProductModule module,
      Provider<NativeAdAnalyticDelegateFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public NativeAdAnalyticDelegate get() {
    // The delegate factory is fetched fresh on every call, so any reuse depends on how that
    // provider is bound.
    return provideNativeAdAnalyticDelegate(module, factoryProvider.get());
  }

  public static ProductModule_ProvideNativeAdAnalyticDelegateFactory create(ProductModule module,
      Provider<NativeAdAnalyticDelegateFactory> factoryProvider) {
    return new ProductModule_ProvideNativeAdAnalyticDelegateFactory(module, factoryProvider);
  }

  public static NativeAdAnalyticDelegate provideNativeAdAnalyticDelegate(ProductModule instance,
      NativeAdAnalyticDelegateFactory factory) {
    // A null from the module method becomes a NullPointerException here, so consumers never
    // receive a null delegate.
    return Preconditions.checkNotNullFromProvides(instance.provideNativeAdAnalyticDelegate(factory));
  }
}
