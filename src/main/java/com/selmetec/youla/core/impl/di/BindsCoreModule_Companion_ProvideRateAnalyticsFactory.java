/*
 * Exposes the companion's provideRateAnalytics method as a Dagger Factory. get() takes a YTracker
 * from the stored provider and passes it to that module method, and the method's result is
 * null-checked before it is returned.
 */
package com.selmetec.youla.core.impl.di;

import com.selmetec.youla.analitycs.api.YTracker;
import com.selmetec.youla.analytics.RateAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope is only recorded here; this class caches nothing itself, so get() runs the
 * module method on every call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class BindsCoreModule_Companion_ProvideRateAnalyticsFactory implements Factory<RateAnalytics> {
  private final Provider<YTracker> trackerProvider;

  private BindsCoreModule_Companion_ProvideRateAnalyticsFactory(Provider<YTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public RateAnalytics get() {
    return provideRateAnalytics(trackerProvider.get());
  }

  public static BindsCoreModule_Companion_ProvideRateAnalyticsFactory create(
      Provider<YTracker> trackerProvider) {
    return new BindsCoreModule_Companion_ProvideRateAnalyticsFactory(trackerProvider);
  }

  public static RateAnalytics provideRateAnalytics(YTracker tracker) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null RateAnalytics fails here instead of at the injection site.
    return Preconditions.checkNotNullFromProvides(BindsCoreModule.Companion.provideRateAnalytics(tracker));
  }
}
