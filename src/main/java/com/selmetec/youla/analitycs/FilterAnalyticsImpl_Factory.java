/*
 * Dagger factory for FilterAnalyticsImpl. Its one dependency, an AnalyticsHolder, is obtained from
 * the stored provider when get() runs, and the factory keeps no other state.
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
public final class FilterAnalyticsImpl_Factory implements Factory<FilterAnalyticsImpl> {
  private final Provider<AnalyticsHolder> holderProvider;

  public FilterAnalyticsImpl_Factory(Provider<AnalyticsHolder> holderProvider) {
    this.holderProvider = holderProvider;
  }

  @Override
  public FilterAnalyticsImpl get() {
    return newInstance(holderProvider.get());
  }

  public static FilterAnalyticsImpl_Factory create(Provider<AnalyticsHolder> holderProvider) {
    return new FilterAnalyticsImpl_Factory(holderProvider);
  }

  // Static entry point that needs no provider. get() also uses it, so both routes construct the
  // object identically.
  public static FilterAnalyticsImpl newInstance(AnalyticsHolder holder) {
    return new FilterAnalyticsImpl(holder);
  }
}
