/*
 * Produces ForbidContactWithProductOwnerChecker objects from an A/B config provider and the
 * current user info provider, both supplied as Providers. get resolves both, A/B config first and
 * user info second, and hands them to newInstance, which builds a new checker on every call. The
 * factory keeps no state beyond the two stored providers.
 */
package com.selmetec.youla.interactor;

import com.selmetec.youla.network.AbConfigProvider;
import com.selmetec.youla.providers.CurrentUserInfoProvider;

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
public final class ForbidContactWithProductOwnerChecker_Factory implements Factory<ForbidContactWithProductOwnerChecker> {
  // Both fields stay as Providers, so each get call asks them afresh instead of reusing a value
  // captured at construction.
  private final Provider<AbConfigProvider> abConfigProvider;

  private final Provider<CurrentUserInfoProvider> currentUserInfoProvider;

  public ForbidContactWithProductOwnerChecker_Factory(
      Provider<AbConfigProvider> abConfigProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider) {
    this.abConfigProvider = abConfigProvider;
    this.currentUserInfoProvider = currentUserInfoProvider;
  }

  @Override
  public ForbidContactWithProductOwnerChecker get() {
    // If the A/B config provider throws, the user info provider is never called, because arguments
    // are evaluated left to right.
    return newInstance(abConfigProvider.get(), currentUserInfoProvider.get());
  }

  public static ForbidContactWithProductOwnerChecker_Factory create(
      Provider<AbConfigProvider> abConfigProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider) {
    return new ForbidContactWithProductOwnerChecker_Factory(abConfigProvider, currentUserInfoProvider);
  }

  // Lets a caller that already holds both dependencies build a checker without going through any
  // Provider.
  public static ForbidContactWithProductOwnerChecker newInstance(
      AbConfigProvider abConfigProvider, CurrentUserInfoProvider currentUserInfoProvider) {
    return new ForbidContactWithProductOwnerChecker(abConfigProvider, currentUserInfoProvider);
  }
}
