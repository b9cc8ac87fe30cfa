/*
 * Creates VasAnalytics objects from an AnalyticsHolder provider: create() wraps the provider,
 * get() resolves it and calls newInstance(), and newInstance() invokes the one-argument
 * constructor.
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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class VasAnalytics_Factory implements Factory<VasAnalytics> {
  private final Provider<AnalyticsHolder> holderProvider;

  public VasAnalytics_Factory(Provider<AnalyticsHolder> holderProvider) {
    this.holderProvider = holderProvider;
  }

  @Override
  public VasAnalytics get() {
    // No result is cached, so repeated calls return distinct VasAnalytics objects.
    return newInstance(holderProvider.get());
  }

  public static VasAnalytics_Factory create(Provider<AnalyticsHolder> holderProvider) {
    return new VasAnalytics_Factory(holderProvider);
  }

  // Static so callers with a ready holder can skip the provider.
  public static VasAnalytics newInstance(AnalyticsHolder holder) {
    return new VasAnalytics(holder);
  }
}
