/*
 * Dagger factory that creates FavoriteAnalytics from a provided AnalyticsHolder through
 * newInstance.
 */
package com.selmetec.youla.analitycs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The javax.inject.Singleton scope is recorded here only as metadata. The factory's own get()
 * still constructs a new FavoriteAnalytics on every call, so single-instance behaviour depends on
 * how the generated component wraps this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FavoriteAnalytics_Factory implements Factory<FavoriteAnalytics> {
  private final Provider<AnalyticsHolder> holderProvider;

  public FavoriteAnalytics_Factory(Provider<AnalyticsHolder> holderProvider) {
    this.holderProvider = holderProvider;
  }

  @Override
  public FavoriteAnalytics get() {
    return newInstance(holderProvider.get());
  }

  public static FavoriteAnalytics_Factory create(Provider<AnalyticsHolder> holderProvider) {
    return new FavoriteAnalytics_Factory(holderProvider);
  }

  public static FavoriteAnalytics newInstance(AnalyticsHolder holder) {
    return new FavoriteAnalytics(holder);
  }
}
