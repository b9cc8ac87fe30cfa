/*
 * Provides BaseAnalytics instances, each wrapping the AnalyticsHolder that analyticsHolderProvider
 * returns when get() runs. newInstance calls the constructor directly and needs no provider.
 * create() and the public constructor both just store the provider for later get() calls.
 */
package com.selmetec.youla.analitycs;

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
public final class BaseAnalytics_Factory implements Factory<BaseAnalytics> {
  private final Provider<AnalyticsHolder> analyticsHolderProvider;

  public BaseAnalytics_Factory(Provider<AnalyticsHolder> analyticsHolderProvider) {
    this.analyticsHolderProvider = analyticsHolderProvider;
  }

  @Override
  public BaseAnalytics get() {
    return newInstance(analyticsHolderProvider.get());
  }

  public static BaseAnalytics_Factory create(Provider<AnalyticsHolder> analyticsHolderProvider) {
    return new BaseAnalytics_Factory(analyticsHolderProvider);
  }

  public static BaseAnalytics newInstance(AnalyticsHolder analyticsHolder) {
    return new BaseAnalytics(analyticsHolder);
  }
}
