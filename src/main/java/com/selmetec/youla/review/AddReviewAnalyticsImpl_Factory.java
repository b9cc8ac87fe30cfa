/*
 * Supplies AddReviewAnalyticsImpl instances to Dagger, each built around the AnalyticsTracker
 * taken from the provider passed to create.
 */
package com.selmetec.youla.review;

import com.selmetec.youla.analitycs.api.AnalyticsTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AddReviewAnalyticsImpl_Factory implements Factory<AddReviewAnalyticsImpl> {
  private final Provider<AnalyticsTracker> trackerProvider;

  private AddReviewAnalyticsImpl_Factory(Provider<AnalyticsTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public AddReviewAnalyticsImpl get() {
    // Nothing is cached here: every get constructs a new AddReviewAnalyticsImpl, though the
    // tracker inside may be shared if its provider is scoped.
    return newInstance(trackerProvider.get());
  }

  public static AddReviewAnalyticsImpl_Factory create(Provider<AnalyticsTracker> trackerProvider) {
    return new AddReviewAnalyticsImpl_Factory(trackerProvider);
  }

  // Bypasses providers so that a caller already holding a tracker can build the object directly.
  public static AddReviewAnalyticsImpl newInstance(AnalyticsTracker tracker) {
    return new AddReviewAnalyticsImpl(tracker);
  }
}
