/*
 * Creates ReviewsListAnalyticsImpl from an AnalyticsHolder provider. The static create method
 * builds the factory, and get resolves the holder and delegates construction to newInstance.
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
public final class ReviewsListAnalyticsImpl_Factory implements Factory<ReviewsListAnalyticsImpl> {
  private final Provider<AnalyticsHolder> analyticsHolderProvider;

  public ReviewsListAnalyticsImpl_Factory(Provider<AnalyticsHolder> analyticsHolderProvider) {
    this.analyticsHolderProvider = analyticsHolderProvider;
  }

  @Override
  public ReviewsListAnalyticsImpl get() {
    // Nothing is cached in this factory. Every get asks the provider for a holder and constructs a
    // separate ReviewsListAnalyticsImpl, so any sharing of the holder comes from the provider
    // alone.
    return newInstance(analyticsHolderProvider.get());
  }

  public static ReviewsListAnalyticsImpl_Factory create(
      Provider<AnalyticsHolder> analyticsHolderProvider) {
    return new ReviewsListAnalyticsImpl_Factory(analyticsHolderProvider);
  }

  public static ReviewsListAnalyticsImpl newInstance(AnalyticsHolder analyticsHolder) {
    return new ReviewsListAnalyticsImpl(analyticsHolder);
  }
}
