/*
 * Builds AnalyticsUserIdProviderImpl objects from one CurrentUserInfoProvider dependency. create
 * stores the dependency's provider, get resolves it and passes the result to newInstance, and
 * newInstance calls the constructor directly, so every get returns a new object.
 */
package com.selmetec.youla.providers;

import com.selmetec.youla.domain.provider.CurrentUserInfoProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AnalyticsUserIdProviderImpl_Factory implements Factory<AnalyticsUserIdProviderImpl> {
  private final Provider<CurrentUserInfoProvider> currentUserInfoProvider;

  private AnalyticsUserIdProviderImpl_Factory(
      Provider<CurrentUserInfoProvider> currentUserInfoProvider) {
    this.currentUserInfoProvider = currentUserInfoProvider;
  }

  @Override
  public AnalyticsUserIdProviderImpl get() {
    // The dependency is resolved on each call, not when the factory is built, so the factory can
    // exist before CurrentUserInfoProvider is ready.
    return newInstance(currentUserInfoProvider.get());
  }

  public static AnalyticsUserIdProviderImpl_Factory create(
      Provider<CurrentUserInfoProvider> currentUserInfoProvider) {
    return new AnalyticsUserIdProviderImpl_Factory(currentUserInfoProvider);
  }

  public static AnalyticsUserIdProviderImpl newInstance(
      CurrentUserInfoProvider currentUserInfoProvider) {
    return new AnalyticsUserIdProviderImpl(currentUserInfoProvider);
  }
}
