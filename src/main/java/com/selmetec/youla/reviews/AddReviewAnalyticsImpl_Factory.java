/*
 * Creates AddReviewAnalyticsImpl from an AnalyticsHolder provider. The create method wraps the
 * provider in a new factory, and get resolves the holder and passes it to newInstance, which
 * constructs the analytics object.
 */
package com.selmetec.youla.reviews;

import com.selmetec.youla.analitycs.AnalyticsHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddReviewAnalyticsImpl_Factory implements Factory<AddReviewAnalyticsImpl> {
  private final Provider<AnalyticsHolder> analyticsHolderProvider;

  public AddReviewAnalyticsImpl_Factory(Provider<AnalyticsHolder> analyticsHolderProvider) {
    this.analyticsHolderProvider = analyticsHolderProvider;
  }

  @Override
  public AddReviewAnalyticsImpl get() {
    // The holder is resolved at call time, not when the factory is made. Each call yields a new
    // AddReviewAnalyticsImpl, even when the provider hands back the same holder.
    return newInstance(analyticsHolderProvider.get());
  }

  public static AddReviewAnalyticsImpl_Factory create(
      Provider<AnalyticsHolder> analyticsHolderProvider) {
    return new AddReviewAnalyticsImpl_Factory(analyticsHolderProvider);
  }

  public static AddReviewAnalyticsImpl newInstance(AnalyticsHolder analyticsHolder) {
    return new AddReviewAnalyticsImpl(analyticsHolder);
  }
}
