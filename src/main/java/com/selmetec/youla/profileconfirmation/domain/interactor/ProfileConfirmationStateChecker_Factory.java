/*
 * Builds ProfileConfirmationStateChecker objects from a CurrentUserInfoProvider. create stores a
 * provider of that dependency, and each get call resolves it and passes it to newInstance, which
 * calls the constructor. Since the class has no scope metadata, each get returns a new checker.
 */
package com.selmetec.youla.profileconfirmation.domain.interactor;

import com.selmetec.youla.domain.provider.CurrentUserInfoProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProfileConfirmationStateChecker_Factory implements Factory<ProfileConfirmationStateChecker> {
  /**
   * This holds a Dagger provider that wraps the user-info dependency; it is not a
   * CurrentUserInfoProvider itself.
   */
  private final Provider<CurrentUserInfoProvider> currentUserInfoProvider;

  private ProfileConfirmationStateChecker_Factory(
      Provider<CurrentUserInfoProvider> currentUserInfoProvider) {
    this.currentUserInfoProvider = currentUserInfoProvider;
  }

  @Override
  public ProfileConfirmationStateChecker get() {
    // The provider is read on every call rather than once in the constructor, so each checker
    // receives whatever instance the provider's binding returns at that moment.
    return newInstance(currentUserInfoProvider.get());
  }

  public static ProfileConfirmationStateChecker_Factory create(
      Provider<CurrentUserInfoProvider> currentUserInfoProvider) {
    return new ProfileConfirmationStateChecker_Factory(currentUserInfoProvider);
  }

  public static ProfileConfirmationStateChecker newInstance(
      CurrentUserInfoProvider currentUserInfoProvider) {
    return new ProfileConfirmationStateChecker(currentUserInfoProvider);
  }
}
