/*
 * Builds ActiveSellerAnalyticsImpl for Dagger: get() pulls an AnalyticsHolder from the injected
 * provider and passes it to the constructor through newInstance. The factory caches nothing, so
 * every get() call constructs a new object.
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
public final class ActiveSellerAnalyticsImpl_Factory implements Factory<ActiveSellerAnalyticsImpl> {
  private final Provider<AnalyticsHolder> analyticsHolderProvider;

  public ActiveSellerAnalyticsImpl_Factory(Provider<AnalyticsHolder> analyticsHolderProvider) {
    this.analyticsHolderProvider = analyticsHolderProvider;
  }

  @Override
  public ActiveSellerAnalyticsImpl get() {
    // The provider is resolved here rather than in the constructor, so the holder is looked up
    // only when an instance is actually requested.
    return newInstance(analyticsHolderProvider.get());
  }

  public static ActiveSellerAnalyticsImpl_Factory create(
      Provider<AnalyticsHolder> analyticsHolderProvider) {
    return new ActiveSellerAnalyticsImpl_Factory(analyticsHolderProvider);
  }

  /**
   * Lets callers that already hold an AnalyticsHolder build the object directly, without a
   * provider.
   */
  public static ActiveSellerAnalyticsImpl newInstance(AnalyticsHolder analyticsHolder) {
    return new ActiveSellerAnalyticsImpl(analyticsHolder);
  }
}
