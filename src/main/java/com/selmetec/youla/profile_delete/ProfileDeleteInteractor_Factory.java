/*
 * Builds ProfileDeleteInteractor objects whose two dependencies, the AB config provider and the
 * profile-delete analytics, are both handed over as lazy handles. get() wraps each stored provider
 * in DoubleCheck.lazy before calling newInstance, so neither dependency is created when the
 * interactor is. Each dependency is resolved only when the interactor first calls get() on its
 * handle.
 */
package com.selmetec.youla.profile_delete;

import com.selmetec.youla.config.api.AbConfigProvider;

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
public final class ProfileDeleteInteractor_Factory implements Factory<ProfileDeleteInteractor> {
  private final Provider<AbConfigProvider> abConfigProvider;

  private final Provider<ProfileDeleteAnalyticsImpl> profileDeleteAnalyticsImplProvider;

  private ProfileDeleteInteractor_Factory(Provider<AbConfigProvider> abConfigProvider,
      Provider<ProfileDeleteAnalyticsImpl> profileDeleteAnalyticsImplProvider) {
    this.abConfigProvider = abConfigProvider;
    this.profileDeleteAnalyticsImplProvider = profileDeleteAnalyticsImplProvider;
  }

  @Override
  public ProfileDeleteInteractor get() {
    // Each call makes a fresh pair of Lazy wrappers, so the value a wrapper caches belongs to that
    // one interactor.
    return newInstance(DoubleCheck.lazy(abConfigProvider), DoubleCheck.lazy(profileDeleteAnalyticsImplProvider));
  }

  public static ProfileDeleteInteractor_Factory create(
      Provider<AbConfigProvider> abConfigProvider,
      Provider<ProfileDeleteAnalyticsImpl> profileDeleteAnalyticsImplProvider) {
    return new ProfileDeleteInteractor_Factory(abConfigProvider, profileDeleteAnalyticsImplProvider);
  }

  /**
   * The parameters are named Provider but have type Lazy, so callers must pass Lazy handles and
   * not raw providers.
   */
  public static ProfileDeleteInteractor newInstance(Lazy<AbConfigProvider> abConfigProvider,
      Lazy<ProfileDeleteAnalyticsImpl> profileDeleteAnalyticsImplProvider) {
    return new ProfileDeleteInteractor(abConfigProvider, profileDeleteAnalyticsImplProvider);
  }
}
