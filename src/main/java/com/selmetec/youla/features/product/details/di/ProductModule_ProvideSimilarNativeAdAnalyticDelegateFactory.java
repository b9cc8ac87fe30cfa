/*
 * Provides the NativeAdAnalyticDelegate qualified as ProductSimilarNativeAdAnalyticsDelegate by
 * passing a NativeAdAnalyticDelegateFactory from its provider to
 * ProductModule.provideSimilarNativeAdAnalyticDelegate. It shares its type and dependency with the
 * ProductNativeAdAnalyticsDelegate binding, and only the qualifier tells the two apart at
 * injection sites. Instances come only from create. Each get call resolves the factory, then calls
 * the module, keeping nothing.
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
@QualifierMetadata("com.selmetec.youla.features.product.details.di.ProductSimilarNativeAdAnalyticsDelegate")
@ScopeMetadata("com.selmetec.youla.di.qualifier.ActivityScope")
public final class ProductModule_ProvideSimilarNativeAdAnalyticDelegateFactory implements Factory<NativeAdAnalyticDelegate> {
  private final ProductModule module;

  /**
   * The same dependency type as the non-similar delegate factory, resolved here on each get call.
   */
  private final Provider<NativeAdAnalyticDelegateFactory> factoryProvider;

  private ProductModule_ProvideSimilarNativeAdAnalyticDelegateFactory(ProductModule module,
      Provider<NativeAdAnalyticDelegateFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public NativeAdAnalyticDelegate get() {
    // The dependency is looked up before the module method is invoked.
    return provideSimilarNativeAdAnalyticDelegate(module, factoryProvider.get());
  }

  public static ProductModule_ProvideSimilarNativeAdAnalyticDelegateFactory create(
      ProductModule module, Provider<NativeAdAnalyticDelegateFactory> factoryProvider) {
    return new ProductModule_ProvideSimilarNativeAdAnalyticDelegateFactory(module, factoryProvider);
  }

  public static NativeAdAnalyticDelegate provideSimilarNativeAdAnalyticDelegate(
      ProductModule instance, NativeAdAnalyticDelegateFactory factory) {
    // A null delegate from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSimilarNativeAdAnalyticDelegate(factory));
  }
}
