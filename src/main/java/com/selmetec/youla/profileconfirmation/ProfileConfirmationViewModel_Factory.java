/*
 * Builds ProfileConfirmationViewModel from a state checker, a current user info provider and an
 * analytics object. create keeps the three providers. Each get resolves them and calls
 * newInstance, which runs the view model constructor. The empty scope annotation marks no scope,
 * and no instance is cached in this class.
 */
package com.selmetec.youla.profileconfirmation;

import com.selmetec.youla.domain.provider.CurrentUserInfoProvider;
import com.selmetec.youla.profileconfirmation.analytics.ProfileConfirmationAnalytics;
import com.selmetec.youla.profileconfirmation.domain.interactor.ProfileConfirmationStateChecker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProfileConfirmationViewModel_Factory implements Factory<ProfileConfirmationViewModel> {
  private final Provider<ProfileConfirmationStateChecker> stateCheckerProvider;

  private final Provider<CurrentUserInfoProvider> currentUserInfoProviderProvider;

  private final Provider<ProfileConfirmationAnalytics> analyticsProvider;

  /**
   * The three providers are stored as given; a null one surfaces as NullPointerException on the
   * first get.
   */
  private ProfileConfirmationViewModel_Factory(
      Provider<ProfileConfirmationStateChecker> stateCheckerProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProviderProvider,
      Provider<ProfileConfirmationAnalytics> analyticsProvider) {
    this.stateCheckerProvider = stateCheckerProvider;
    this.currentUserInfoProviderProvider = currentUserInfoProviderProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Every call yields a new view model, so any reuse across calls has to come from whoever holds
   * the result.
   */
  @Override
  public ProfileConfirmationViewModel get() {
    return newInstance(stateCheckerProvider.get(), currentUserInfoProviderProvider.get(), analyticsProvider.get());
  }

  public static ProfileConfirmationViewModel_Factory create(
      Provider<ProfileConfirmationStateChecker> stateCheckerProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProviderProvider,
      Provider<ProfileConfirmationAnalytics> analyticsProvider) {
    return new ProfileConfirmationViewModel_Factory(stateCheckerProvider, currentUserInfoProviderProvider, analyticsProvider);
  }

  /**
   * The argument order mirrors the constructor: state checker, current user info provider, then
   * analytics.
   */
  public static ProfileConfirmationViewModel newInstance(
      ProfileConfirmationStateChecker stateChecker,
      CurrentUserInfoProvider currentUserInfoProvider, ProfileConfirmationAnalytics analytics) {
    return new ProfileConfirmationViewModel(stateChecker, currentUserInfoProvider, analytics);
  }
}
