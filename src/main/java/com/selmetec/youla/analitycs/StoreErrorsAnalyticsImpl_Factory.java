/*
 * Supplies StoreErrorsAnalyticsImpl objects by fetching an AnalyticsHolder from the stored
 * provider and handing it to the constructor; nothing is cached, so each get() call yields a new
 * instance.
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
public final class StoreErrorsAnalyticsImpl_Factory implements Factory<StoreErrorsAnalyticsImpl> {
  private final Provider<AnalyticsHolder> holderProvider;

  public StoreErrorsAnalyticsImpl_Factory(Provider<AnalyticsHolder> holderProvider) {
    this.holderProvider = holderProvider;
  }

  @Override
  public StoreErrorsAnalyticsImpl get() {
    // The provider is queried on every call, so the holder used is whatever the provider returns
    // at that moment.
    return newInstance(holderProvider.get());
  }

  public static StoreErrorsAnalyticsImpl_Factory create(
      Provider<AnalyticsHolder> holderProvider) {
    return new StoreErrorsAnalyticsImpl_Factory(holderProvider);
  }

  public static StoreErrorsAnalyticsImpl newInstance(AnalyticsHolder holder) {
    return new StoreErrorsAnalyticsImpl(holder);
  }
}
