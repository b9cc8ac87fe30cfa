/*
 * Provides ProductNativeAdSideEffect objects for Dagger from a native ad manager, its analytics
 * delegate and a schedulers factory. create() stores the three providers, and get() pulls one
 * value from each and passes them to newInstance(). newInstance() calls the constructor. The ad
 * manager and delegate bindings are selected by qualifiers rather than by type alone.
 */
package com.selmetec.youla.features.product.details.domain.side_effect;

import com.selmetec.youla.adverts.api.domain.NativeAdAnalyticDelegate;
import com.selmetec.youla.adverts.api.domain.NativeAdManager;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The two qualifier names recorded here mean the binding graph must offer a NativeAdManager and a
 * NativeAdAnalyticDelegate under those qualifiers. An unqualified binding of either type would not
 * be used for this constructor.
 */
@ScopeMetadata("com.selmetec.youla.di.qualifier.ActivityScope")
@QualifierMetadata({
    "com.selmetec.youla.product.di.qualifier.ProductNativeAdManager",
    "com.selmetec.youla.product.di.qualifier.ProductNativeAdAnalyticsDelegate"
})
@DaggerGenerated
public final class ProductNativeAdSideEffect_Factory implements Factory<ProductNativeAdSideEffect> {
  // This provider is expected to be the qualified native ad manager binding. Whatever object its
  // get() returns is passed on as the first constructor argument.
  private final Provider<NativeAdManager> nativeAdManagerProvider;

  private final Provider<NativeAdAnalyticDelegate> nativeAdAnalyticDelegateProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private ProductNativeAdSideEffect_Factory(Provider<NativeAdManager> nativeAdManagerProvider,
      Provider<NativeAdAnalyticDelegate> nativeAdAnalyticDelegateProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.nativeAdManagerProvider = nativeAdManagerProvider;
    this.nativeAdAnalyticDelegateProvider = nativeAdAnalyticDelegateProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  @Override
  public ProductNativeAdSideEffect get() {
    // Each call resolves the manager, the delegate and the schedulers in that order and builds a
    // new side effect. Nothing is reused between calls.
    return newInstance(nativeAdManagerProvider.get(), nativeAdAnalyticDelegateProvider.get(), schedulersFactoryProvider.get());
  }

  public static ProductNativeAdSideEffect_Factory create(
      Provider<NativeAdManager> nativeAdManagerProvider,
      Provider<NativeAdAnalyticDelegate> nativeAdAnalyticDelegateProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new ProductNativeAdSideEffect_Factory(nativeAdManagerProvider, nativeAdAnalyticDelegateProvider, schedulersFactoryProvider);
  }

  // newInstance() bypasses Dagger entirely, so the caller must pass the manager and delegate that
  // the qualifiers would otherwise select.
  public static ProductNativeAdSideEffect newInstance(NativeAdManager nativeAdManager,
      NativeAdAnalyticDelegate nativeAdAnalyticDelegate, SchedulersFactory schedulersFactory) {
    return new ProductNativeAdSideEffect(nativeAdManager, nativeAdAnalyticDelegate, schedulersFactory);
  }
}
