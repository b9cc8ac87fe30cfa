/*
 * Dagger factory that assembles UserSuspectCheckInteractor from a restrictions interactor, a
 * contact-forbid checker and a current-user-info provider. The constructor and create() only keep
 * the three providers. get() resolves them and hands the results to newInstance, which calls the
 * interactor's constructor. No scope is recorded in the metadata, and get() builds a new
 * interactor on every call.
 */
package com.selmetec.youla.interactor.user;

import com.selmetec.youla.dome.domain.interactor.UserRestrictionsInteractor;
import com.selmetec.youla.interactor.ForbidContactWithProductOwnerChecker;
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
public final class UserSuspectCheckInteractor_Factory implements Factory<UserSuspectCheckInteractor> {
  private final Provider<UserRestrictionsInteractor> restrictionsInteractorProvider;

  private final Provider<ForbidContactWithProductOwnerChecker> checkerProvider;

  private final Provider<CurrentUserInfoProvider> currentUserInfoProvider;

  public UserSuspectCheckInteractor_Factory(
      Provider<UserRestrictionsInteractor> restrictionsInteractorProvider,
      Provider<ForbidContactWithProductOwnerChecker> checkerProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider) {
    this.restrictionsInteractorProvider = restrictionsInteractorProvider;
    this.checkerProvider = checkerProvider;
    this.currentUserInfoProvider = currentUserInfoProvider;
  }

  @Override
  public UserSuspectCheckInteractor get() {
    // Java evaluates these arguments left to right, so the providers are queried in constructor
    // order. If one throws, the later ones are never asked and no interactor is built.
    return newInstance(
        restrictionsInteractorProvider.get(),
        checkerProvider.get(),
        currentUserInfoProvider.get());
  }

  public static UserSuspectCheckInteractor_Factory create(
      Provider<UserRestrictionsInteractor> restrictionsInteractorProvider,
      Provider<ForbidContactWithProductOwnerChecker> checkerProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider) {
    return new UserSuspectCheckInteractor_Factory(
        restrictionsInteractorProvider,
        checkerProvider,
        currentUserInfoProvider);
  }

  // Argument order must match the interactor's constructor, since all three values are passed
  // straight through.
  public static UserSuspectCheckInteractor newInstance(
      UserRestrictionsInteractor restrictionsInteractor,
      ForbidContactWithProductOwnerChecker checker, CurrentUserInfoProvider currentUserInfo) {
    return new UserSuspectCheckInteractor(restrictionsInteractor, checker, currentUserInfo);
  }
}
