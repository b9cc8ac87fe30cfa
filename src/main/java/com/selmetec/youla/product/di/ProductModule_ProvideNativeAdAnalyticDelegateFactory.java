/*
 * Supplies the NativeAdAnalyticDelegate bound under the ProductNativeAdAnalyticsDelegate
 * qualifier. get resolves a NativeAdAnalyticDelegateFactory and passes it to
 * provideNativeAdAnalyticDelegate on the ProductModule instance held here. The scope metadata
 * names ActivityScope, yet this class keeps no instance, so every get call asks the module again.
 * Any reuse within that scope must come from whatever wraps this factory.
 */
package com.selmetec.youla.product.di;

import com.selmetec.youla.nativead.NativeAdAnalyticDelegate;
import com.selmetec.youla.nativead.NativeAdAnalyticDelegateFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.selmetec.youla.di.qualifier.ActivityScope")
@QualifierMetadata("com.selmetec.youla.product.di.qualifier.ProductNativeAdAnalyticsDelegate")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductModule_ProvideNativeAdAnalyticDelegateFactory implements Factory<NativeAdAnalyticDelegate> {
  // Module instance supplied at construction; its provide method is called on every get.
  private final ProductModule module;

  private final Provider<NativeAdAnalyticDelegateFactory> factoryProvider;

  public ProductModule_ProvideNativeAdAnalyticDelegateFactory(ProductModule module,
      Provider<NativeAdAnalyticDelegateFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public NativeAdAnalyticDelegate get() {
    return provideNativeAdAnalyticDelegate(module, factoryProvider.get());
  }

  public static ProductModule_ProvideNativeAdAnalyticDelegateFactory create(ProductModule module,
      Provider<NativeAdAnalyticDelegateFactory> factoryProvider) {
    return new ProductModule_ProvideNativeAdAnalyticDelegateFactory(module, factoryProvider);
  }

  public static NativeAdAnalyticDelegate provideNativeAdAnalyticDelegate(ProductModule instance,
      NativeAdAnalyticDelegateFactory factory) {
    // checkNotNullFromProvides throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideNativeAdAnalyticDelegate(factory));
  }
}
