/*
 * Dagger factory, unscoped, that produces a new SearchAnalyticsImpl per get() call from the
 * AnalyticsHolder its provider yields.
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
public final class SearchAnalyticsImpl_Factory implements Factory<SearchAnalyticsImpl> {
  private final Provider<AnalyticsHolder> analyticsHolderProvider;

  public SearchAnalyticsImpl_Factory(Provider<AnalyticsHolder> analyticsHolderProvider) {
    this.analyticsHolderProvider = analyticsHolderProvider;
  }

  @Override
  public SearchAnalyticsImpl get() {
    // The holder is fetched on each call rather than stored, so this factory keeps no instance.
    return newInstance(analyticsHolderProvider.get());
  }

  public static SearchAnalyticsImpl_Factory create(
      Provider<AnalyticsHolder> analyticsHolderProvider) {
    // Creates a separate factory each time, holding only the provider.
    return new SearchAnalyticsImpl_Factory(analyticsHolderProvider);
  }

  public static SearchAnalyticsImpl newInstance(AnalyticsHolder analyticsHolder) {
    return new SearchAnalyticsImpl(analyticsHolder);
  }
}
