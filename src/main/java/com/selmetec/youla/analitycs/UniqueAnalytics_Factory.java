/*
 * Lets Dagger construct UniqueAnalytics: it stores an AnalyticsHolder provider and, on each get(),
 * resolves a holder and passes it to the @Inject constructor, producing a new object each time
 * since the binding carries no scope.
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
public final class UniqueAnalytics_Factory implements Factory<UniqueAnalytics> {
  private final Provider<AnalyticsHolder> holderProvider;

  public UniqueAnalytics_Factory(Provider<AnalyticsHolder> holderProvider) {
    this.holderProvider = holderProvider;
  }

  @Override
  public UniqueAnalytics get() {
    return newInstance(holderProvider.get());
  }

  public static UniqueAnalytics_Factory create(Provider<AnalyticsHolder> holderProvider) {
    return new UniqueAnalytics_Factory(holderProvider);
  }

  // Bypasses the provider entirely; the caller supplies the holder.
  public static UniqueAnalytics newInstance(AnalyticsHolder holder) {
    return new UniqueAnalytics(holder);
  }
}
