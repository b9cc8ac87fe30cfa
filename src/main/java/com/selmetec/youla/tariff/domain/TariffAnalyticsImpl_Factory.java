/*
 * Builds TariffAnalyticsImpl objects around an AnalyticsTracker. create() captures the tracker
 * provider, and get() asks it for a tracker on every call and constructs a new TariffAnalyticsImpl
 * through newInstance(). The factory keeps no state beyond the provider, so two get() calls return
 * two distinct objects.
 */
package com.selmetec.youla.tariff.domain;

import com.selmetec.youla.analitycs.api.AnalyticsTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TariffAnalyticsImpl_Factory implements Factory<TariffAnalyticsImpl> {
  private final Provider<AnalyticsTracker> trackerProvider;

  private TariffAnalyticsImpl_Factory(Provider<AnalyticsTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public TariffAnalyticsImpl get() {
    return newInstance(trackerProvider.get());
  }

  public static TariffAnalyticsImpl_Factory create(Provider<AnalyticsTracker> trackerProvider) {
    return new TariffAnalyticsImpl_Factory(trackerProvider);
  }

  public static TariffAnalyticsImpl newInstance(AnalyticsTracker tracker) {
    return new TariffAnalyticsImpl(tracker);
  }
}
