/*
 * Provides UserProfileAnalytics instances to the dependency graph by pulling an AnalyticsHolder
 * from the wrapped provider and passing it to the constructor.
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
public final class UserProfileAnalytics_Factory implements Factory<UserProfileAnalytics> {
  // Kept as a provider rather than a holder so resolution happens at get() time, not when the
  // factory is built.
  private final Provider<AnalyticsHolder> holderProvider;

  public UserProfileAnalytics_Factory(Provider<AnalyticsHolder> holderProvider) {
    this.holderProvider = holderProvider;
  }

  @Override
  public UserProfileAnalytics get() {
    // Each call builds a separate object.
    return newInstance(holderProvider.get());
  }

  public static UserProfileAnalytics_Factory create(Provider<AnalyticsHolder> holderProvider) {
    return new UserProfileAnalytics_Factory(holderProvider);
  }

  public static UserProfileAnalytics newInstance(AnalyticsHolder holder) {
    return new UserProfileAnalytics(holder);
  }
}
