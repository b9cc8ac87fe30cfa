/*
 * Builds ProductNativeAdSideEffect from a native-ad manager, an analytics delegate and a
 * schedulers factory. Unlike the other factories here it records two qualifier names, matching the
 * manager and analytics delegate, so those two come from qualified bindings rather than plain type
 * bindings. Each get() resolves all three providers and constructs a new side effect via
 * newInstance.
 */
package com.selmetec.youla.product.domain.side_effect;

import com.selmetec.youla.nativead.NativeAdAnalyticDelegate;
import com.selmetec.youla.nativead.manager.NativeAdManager;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.selmetec.youla.di.qualifier.ActivityScope")
@QualifierMetadata({
    "com.selmetec.youla.product.di.qualifier.ProductNativeAdManager",
    "com.selmetec.youla.product.di.qualifier.ProductNativeAdAnalyticsDelegate"
})
@DaggerGenerated
public final class ProductNativeAdSideEffect_Factory implements Factory<ProductNativeAdSideEffect> {
  // Stored as providers rather than instances, so nothing is fetched until get() runs.
  private final Provider<NativeAdManager> nativeAdManagerProvider;

  private final Provider<NativeAdAnalyticDelegate> nativeAdAnalyticDelegateProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  public ProductNativeAdSideEffect_Factory(
      Provider<NativeAdManager> nativeAdManagerProvider,
      Provider<NativeAdAnalyticDelegate> nativeAdAnalyticDelegateProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.nativeAdManagerProvider = nativeAdManagerProvider;
    this.nativeAdAnalyticDelegateProvider = nativeAdAnalyticDelegateProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  @Override
  public ProductNativeAdSideEffect get() {
    // Lookups run manager, delegate, schedulers; a failure in the manager provider means neither
    // of the others is requested.
    return newInstance(nativeAdManagerProvider.get(), nativeAdAnalyticDelegateProvider.get(), schedulersFactoryProvider.get());
  }

  public static ProductNativeAdSideEffect_Factory create(
      Provider<NativeAdManager> nativeAdManagerProvider,
      Provider<NativeAdAnalyticDelegate> nativeAdAnalyticDelegateProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new ProductNativeAdSideEffect_Factory(nativeAdManagerProvider, nativeAdAnalyticDelegateProvider, schedulersFactoryProvider);
  }

  // The manager and delegate passed here are used as given; no qualifier selection or lookup
  // happens in this method.
  public static ProductNativeAdSideEffect newInstance(NativeAdManager nativeAdManager,
      NativeAdAnalyticDelegate nativeAdAnalyticDelegate, SchedulersFactory schedulersFactory) {
    return new ProductNativeAdSideEffect(nativeAdManager, nativeAdAnalyticDelegate, schedulersFactory);
  }
}
