/*
 * Builds UserSuspectCheckInteractor objects from a UserRestrictionsInteractor, a
 * ForbidContactWithProductOwnerChecker and the current user info provider. create() captures the
 * three providers without resolving them. get() resolves them on each call in that fixed order and
 * passes them positionally to the constructor. newInstance() offers the same construction for
 * callers that hold resolved objects.
 */
package com.selmetec.youla.features.user.domain;

import com.selmetec.youla.domain.provider.CurrentUserInfoProvider;
import com.selmetec.youla.dome.domain.interactor.UserRestrictionsInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UserSuspectCheckInteractor_Factory implements Factory<UserSuspectCheckInteractor> {
  private final Provider<UserRestrictionsInteractor> userRestrictionsInteractorProvider;

  /**
   * ForbidContactWithProductOwnerChecker_Factory, shown above, builds this type from its own
   * CurrentUserInfoProvider. When that factory backs this provider, a single get() here asks for
   * current user info twice, and both calls receive the same object only if that binding is
   * shared.
   */
  private final Provider<ForbidContactWithProductOwnerChecker> forbidContactWithProductOwnerCheckerProvider;

  private final Provider<CurrentUserInfoProvider> currentUserInfoProvider;

  private UserSuspectCheckInteractor_Factory(
      Provider<UserRestrictionsInteractor> userRestrictionsInteractorProvider,
      Provider<ForbidContactWithProductOwnerChecker> forbidContactWithProductOwnerCheckerProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider) {
    this.userRestrictionsInteractorProvider = userRestrictionsInteractorProvider;
    this.forbidContactWithProductOwnerCheckerProvider = forbidContactWithProductOwnerCheckerProvider;
    this.currentUserInfoProvider = currentUserInfoProvider;
  }

  @Override
  public UserSuspectCheckInteractor get() {
    // Arguments follow the constructor's parameter order, so a change to that order needs matching
    // changes here and in newInstance().
    return new UserSuspectCheckInteractor(userRestrictionsInteractorProvider.get(), forbidContactWithProductOwnerCheckerProvider.get(), currentUserInfoProvider.get());
  }

  public static UserSuspectCheckInteractor_Factory create(
      Provider<UserRestrictionsInteractor> userRestrictionsInteractorProvider,
      Provider<ForbidContactWithProductOwnerChecker> forbidContactWithProductOwnerCheckerProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider) {
    return new UserSuspectCheckInteractor_Factory(userRestrictionsInteractorProvider, forbidContactWithProductOwnerCheckerProvider, currentUserInfoProvider);
  }

  public static UserSuspectCheckInteractor newInstance(
      UserRestrictionsInteractor userRestrictionsInteractor,
      ForbidContactWithProductOwnerChecker forbidContactWithProductOwnerChecker,
      CurrentUserInfoProvider currentUserInfoProvider) {
    return new UserSuspectCheckInteractor(userRestrictionsInteractor, forbidContactWithProductOwnerChecker, currentUserInfoProvider);
  }
}
