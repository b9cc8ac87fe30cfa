/*
 * Builds ProfileDeleteViewModel objects from four providers. get() resolves the analytics object
 * eagerly and wraps the auth interactor, phone validator and logout in DoubleCheck.lazy. Those
 * three are built only when the view model first reads them. create stores the providers, and
 * newInstance takes the already-resolved or lazy values and calls the constructor in the same
 * argument order as get().
 */
package com.selmetec.youla.profile_delete;

import com.selmetec.youla.auth.data.interactor.AuthInteractor;
import com.selmetec.youla.presentation.interfaces.YLogout;
import com.selmetec.youla.presentation.utils.YPhoneValidator;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProfileDeleteViewModel_Factory implements Factory<ProfileDeleteViewModel> {
  private final Provider<AuthInteractor> authInteractorProvider;

  private final Provider<YPhoneValidator> phoneValidatorProvider;

  /**
   * Unlike the other three providers, this one is read with get() while the view model is being
   * built, so the analytics object exists before the constructor runs.
   */
  private final Provider<ProfileDeleteAnalyticsImpl> profileDeleteAnalyticsImplProvider;

  private final Provider<YLogout> logoutProvider;

  private ProfileDeleteViewModel_Factory(Provider<AuthInteractor> authInteractorProvider,
      Provider<YPhoneValidator> phoneValidatorProvider,
      Provider<ProfileDeleteAnalyticsImpl> profileDeleteAnalyticsImplProvider,
      Provider<YLogout> logoutProvider) {
    this.authInteractorProvider = authInteractorProvider;
    this.phoneValidatorProvider = phoneValidatorProvider;
    this.profileDeleteAnalyticsImplProvider = profileDeleteAnalyticsImplProvider;
    this.logoutProvider = logoutProvider;
  }

  @Override
  public ProfileDeleteViewModel get() {
    // Positional order is auth interactor, phone validator, analytics, logout, matching
    // newInstance. The three Lazy wrappers are new on each call, so any value they cache belongs
    // to that one view model.
    return newInstance(DoubleCheck.lazy(authInteractorProvider), DoubleCheck.lazy(phoneValidatorProvider), profileDeleteAnalyticsImplProvider.get(), DoubleCheck.lazy(logoutProvider));
  }

  public static ProfileDeleteViewModel_Factory create(
      Provider<AuthInteractor> authInteractorProvider,
      Provider<YPhoneValidator> phoneValidatorProvider,
      Provider<ProfileDeleteAnalyticsImpl> profileDeleteAnalyticsImplProvider,
      Provider<YLogout> logoutProvider) {
    return new ProfileDeleteViewModel_Factory(authInteractorProvider, phoneValidatorProvider, profileDeleteAnalyticsImplProvider, logoutProvider);
  }

  /**
   * Static, so a caller that already holds the analytics object and the lazy handles can build a
   * view model without this factory's providers.
   */
  public static ProfileDeleteViewModel newInstance(Lazy<AuthInteractor> authInteractorProvider,
      Lazy<YPhoneValidator> phoneValidatorProvider,
      ProfileDeleteAnalyticsImpl profileDeleteAnalyticsImpl, Lazy<YLogout> logoutProvider) {
    return new ProfileDeleteViewModel(authInteractorProvider, phoneValidatorProvider, profileDeleteAnalyticsImpl, logoutProvider);
  }
}
