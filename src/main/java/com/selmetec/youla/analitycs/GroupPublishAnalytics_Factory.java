/*
 * Dagger factory for GroupPublishAnalytics. The only state it keeps is the AnalyticsHolder
 * provider passed to create() or to the constructor.
 */
package com.selmetec.youla.analitycs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GroupPublishAnalytics_Factory implements Factory<GroupPublishAnalytics> {
  private final Provider<AnalyticsHolder> holderProvider;

  public GroupPublishAnalytics_Factory(Provider<AnalyticsHolder> holderProvider) {
    this.holderProvider = holderProvider;
  }

  @Override
  public GroupPublishAnalytics get() {
    // Calls the provider and then newInstance, producing a new GroupPublishAnalytics each time
    // get() runs.
    return newInstance(holderProvider.get());
  }

  public static GroupPublishAnalytics_Factory create(Provider<AnalyticsHolder> holderProvider) {
    return new GroupPublishAnalytics_Factory(holderProvider);
  }

  public static GroupPublishAnalytics newInstance(AnalyticsHolder holder) {
    return new GroupPublishAnalytics(holder);
  }
}
