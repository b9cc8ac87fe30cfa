/*
 * Supplies NativeAdAnalyticDelegateFactory objects to a Dagger graph. The component calls create
 * once with a Provider of AnalyticsHolder, and each get call then resolves that provider and
 * builds a fresh delegate factory through newInstance.
 */
package com.selmetec.youla.nativead;

import com.selmetec.youla.analitycs.AnalyticsHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class NativeAdAnalyticDelegateFactory_Factory implements Factory<NativeAdAnalyticDelegateFactory> {
  private final Provider<AnalyticsHolder> analyticsHolderProvider;

  public NativeAdAnalyticDelegateFactory_Factory(Provider<AnalyticsHolder> analyticsHolderProvider) {
    this.analyticsHolderProvider = analyticsHolderProvider;
  }

  @Override
  public NativeAdAnalyticDelegateFactory get() {
    // Nothing is cached here, so two get calls give two distinct objects. Any sharing comes from
    // the scope the component applies around this factory.
    return newInstance(analyticsHolderProvider.get());
  }

  public static NativeAdAnalyticDelegateFactory_Factory create(
      Provider<AnalyticsHolder> analyticsHolderProvider) {
    return new NativeAdAnalyticDelegateFactory_Factory(analyticsHolderProvider);
  }

  public static NativeAdAnalyticDelegateFactory newInstance(AnalyticsHolder analyticsHolder) {
    return new NativeAdAnalyticDelegateFactory(analyticsHolder);
  }
}
