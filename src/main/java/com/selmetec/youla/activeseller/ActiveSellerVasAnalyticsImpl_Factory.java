/*
 * Builds ActiveSellerVasAnalyticsImpl for Dagger: get() resolves an AnalyticsHolder from the
 * stored provider and hands it to the constructor through newInstance. Nothing is cached, so every
 * get() yields a new analytics object.
 */
package com.selmetec.youla.activeseller;

import com.selmetec.youla.analitycs.AnalyticsHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActiveSellerVasAnalyticsImpl_Factory implements Factory<ActiveSellerVasAnalyticsImpl> {
  private final Provider<AnalyticsHolder> analyticsHolderProvider;

  public ActiveSellerVasAnalyticsImpl_Factory(Provider<AnalyticsHolder> analyticsHolderProvider) {
    this.analyticsHolderProvider = analyticsHolderProvider;
  }

  @Override
  public ActiveSellerVasAnalyticsImpl get() {
    // Resolving here instead of in the constructor delays the holder lookup until an instance is
    // actually requested.
    return newInstance(analyticsHolderProvider.get());
  }

  public static ActiveSellerVasAnalyticsImpl_Factory create(
      Provider<AnalyticsHolder> analyticsHolderProvider) {
    return new ActiveSellerVasAnalyticsImpl_Factory(analyticsHolderProvider);
  }

  public static ActiveSellerVasAnalyticsImpl newInstance(AnalyticsHolder analyticsHolder) {
    // Static path that builds the object from an already resolved holder, skipping the provider.
    return new ActiveSellerVasAnalyticsImpl(analyticsHolder);
  }
}
