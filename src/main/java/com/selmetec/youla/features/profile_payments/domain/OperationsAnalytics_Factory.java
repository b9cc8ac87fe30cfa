/*
 * Builds OperationsAnalytics objects around a YTracker; the single stored provider is read once
 * per get() and its value goes straight to the constructor, so each call gives a new
 * OperationsAnalytics. Both activity injectors in this package take a
 * Provider<OperationsAnalytics>, the type this factory supplies.
 */
package com.selmetec.youla.features.profile_payments.domain;

import com.selmetec.youla.analitycs.api.YTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OperationsAnalytics_Factory implements Factory<OperationsAnalytics> {
  private final Provider<YTracker> yTrackerProvider;

  private OperationsAnalytics_Factory(Provider<YTracker> yTrackerProvider) {
    this.yTrackerProvider = yTrackerProvider;
  }

  @Override
  public OperationsAnalytics get() {
    return newInstance(yTrackerProvider.get());
  }

  public static OperationsAnalytics_Factory create(Provider<YTracker> yTrackerProvider) {
    return new OperationsAnalytics_Factory(yTrackerProvider);
  }

  public static OperationsAnalytics newInstance(YTracker yTracker) {
    return new OperationsAnalytics(yTracker);
  }
}
