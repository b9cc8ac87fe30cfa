/*
 * Builds ForbidContactWithProductOwnerChecker objects for Dagger from an AbConfigProvider and a
 * CurrentUserInfoProvider. create() only stores the two providers, so nothing is resolved when the
 * factory is built. get() resolves both when it is called, the AbConfigProvider first, and hands
 * them to the checker's constructor. newInstance() skips providers entirely, for callers that
 * already hold both objects.
 */
package com.selmetec.youla.features.user.domain;

import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ForbidContactWithProductOwnerChecker_Factory implements Factory<ForbidContactWithProductOwnerChecker> {
  private final Provider<AbConfigProvider> abConfigProvider;

  private final Provider<CurrentUserInfoProvider> currentUserInfoProvider;

  private ForbidContactWithProductOwnerChecker_Factory(
      Provider<AbConfigProvider> abConfigProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider) {
    this.abConfigProvider = abConfigProvider;
    this.currentUserInfoProvider = currentUserInfoProvider;
  }

  @Override
  public ForbidContactWithProductOwnerChecker get() {
    // Each call makes a new checker; the providers decide whether the two dependencies are shared
    // or fresh.
    return new ForbidContactWithProductOwnerChecker(abConfigProvider.get(), currentUserInfoProvider.get());
  }

  public static ForbidContactWithProductOwnerChecker_Factory create(
      Provider<AbConfigProvider> abConfigProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider) {
    return new ForbidContactWithProductOwnerChecker_Factory(abConfigProvider, currentUserInfoProvider);
  }

  public static ForbidContactWithProductOwnerChecker newInstance(
      AbConfigProvider abConfigProvider, CurrentUserInfoProvider currentUserInfoProvider) {
    return new ForbidContactWithProductOwnerChecker(abConfigProvider, currentUserInfoProvider);
  }
}
