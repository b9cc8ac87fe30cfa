/*
 * Dagger factory that supplies FilterPickCategoryAnalyticsImpl. get() reads an AnalyticsHolder
 * from its provider and builds a new instance with it through newInstance, and create() is the
 * static way to obtain the factory.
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
public final class FilterPickCategoryAnalyticsImpl_Factory implements Factory<FilterPickCategoryAnalyticsImpl> {
  private final Provider<AnalyticsHolder> holderProvider;

  public FilterPickCategoryAnalyticsImpl_Factory(Provider<AnalyticsHolder> holderProvider) {
    this.holderProvider = holderProvider;
  }

  @Override
  public FilterPickCategoryAnalyticsImpl get() {
    // The provider lookup happens here on each call rather than once at construction, so the
    // factory itself never keeps a holder.
    return newInstance(holderProvider.get());
  }

  public static FilterPickCategoryAnalyticsImpl_Factory create(
      Provider<AnalyticsHolder> holderProvider) {
    return new FilterPickCategoryAnalyticsImpl_Factory(holderProvider);
  }

  public static FilterPickCategoryAnalyticsImpl newInstance(AnalyticsHolder holder) {
    return new FilterPickCategoryAnalyticsImpl(holder);
  }
}
