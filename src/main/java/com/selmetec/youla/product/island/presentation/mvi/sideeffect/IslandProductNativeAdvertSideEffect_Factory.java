/*
 * Builds IslandProductNativeAdvertSideEffect from a native ad manager and a native ad analytics
 * delegate. The QualifierMetadata lists the ProductNativeAdManager and
 * ProductNativeAdAnalyticsDelegate qualifiers, so the component has to bind these types under
 * those qualifiers rather than through plain bindings. get() resolves both providers on each call
 * and hands them to newInstance(), which constructs a new side effect every time.
 */
package com.selmetec.youla.product.island.presentation.mvi.sideeffect;

import com.selmetec.youla.adverts.api.domain.NativeAdAnalyticDelegate;
import com.selmetec.youla.adverts.api.domain.NativeAdManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Records the qualifier annotations on the injected dependencies; changing a qualifier on the side
 * effect's constructor means the component bindings must change to match.
 */
@ScopeMetadata
@QualifierMetadata({
    "com.selmetec.youla.product.di.qualifier.ProductNativeAdManager",
    "com.selmetec.youla.product.di.qualifier.ProductNativeAdAnalyticsDelegate"
})
@DaggerGenerated
public final class IslandProductNativeAdvertSideEffect_Factory implements Factory<IslandProductNativeAdvertSideEffect> {
  private final Provider<NativeAdManager> nativeAdManagerProvider;

  private final Provider<NativeAdAnalyticDelegate> nativeAdAnalyticDelegateProvider;

  private IslandProductNativeAdvertSideEffect_Factory(
      Provider<NativeAdManager> nativeAdManagerProvider,
      Provider<NativeAdAnalyticDelegate> nativeAdAnalyticDelegateProvider) {
    this.nativeAdManagerProvider = nativeAdManagerProvider;
    this.nativeAdAnalyticDelegateProvider = nativeAdAnalyticDelegateProvider;
  }

  @Override
  public IslandProductNativeAdvertSideEffect get() {
    // The ad manager is resolved before the analytics delegate, and neither value is kept after
    // the call returns.
    return newInstance(nativeAdManagerProvider.get(), nativeAdAnalyticDelegateProvider.get());
  }

  public static IslandProductNativeAdvertSideEffect_Factory create(
      Provider<NativeAdManager> nativeAdManagerProvider,
      Provider<NativeAdAnalyticDelegate> nativeAdAnalyticDelegateProvider) {
    return new IslandProductNativeAdvertSideEffect_Factory(nativeAdManagerProvider, nativeAdAnalyticDelegateProvider);
  }

  public static IslandProductNativeAdvertSideEffect newInstance(NativeAdManager nativeAdManager,
      NativeAdAnalyticDelegate nativeAdAnalyticDelegate) {
    return new IslandProductNativeAdvertSideEffect(nativeAdManager, nativeAdAnalyticDelegate);
  }
}
