/*
 * Builds ActiveSellerAlertChecker instances for Dagger by holding one Provider for each
 * constructor dependency. The component obtains the factory through create, and each get call
 * resolves all three providers at that moment. It then hands the results to newInstance, which
 * calls the constructor in the fixed order AB config, current user info, storage.
 */
package com.selmetec.youla.activeseller.landing.domain;

import com.selmetec.youla.activeseller.landing.data.ActiveSellerStorage;
import com.selmetec.youla.network.AbConfigProvider;
import com.selmetec.youla.providers.CurrentUserInfoProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ActiveSellerAlertChecker_Factory implements Factory<ActiveSellerAlertChecker> {
  private final Provider<AbConfigProvider> abConfigProvider;

  private final Provider<CurrentUserInfoProvider> userInfoProvider;

  private final Provider<ActiveSellerStorage> activeSellerStorageProvider;

  public ActiveSellerAlertChecker_Factory(Provider<AbConfigProvider> abConfigProvider,
      Provider<CurrentUserInfoProvider> userInfoProvider,
      Provider<ActiveSellerStorage> activeSellerStorageProvider) {
    this.abConfigProvider = abConfigProvider;
    this.userInfoProvider = userInfoProvider;
    this.activeSellerStorageProvider = activeSellerStorageProvider;
  }

  @Override
  public ActiveSellerAlertChecker get() {
    // Nothing is cached here: every call asks each provider again. Whether the checker or its
    // dependencies are shared therefore depends only on the providers passed in.
    return newInstance(abConfigProvider.get(), userInfoProvider.get(), activeSellerStorageProvider.get());
  }

  public static ActiveSellerAlertChecker_Factory create(Provider<AbConfigProvider> abConfigProvider,
      Provider<CurrentUserInfoProvider> userInfoProvider,
      Provider<ActiveSellerStorage> activeSellerStorageProvider) {
    return new ActiveSellerAlertChecker_Factory(abConfigProvider, userInfoProvider, activeSellerStorageProvider);
  }

  /**
   * Static, so a checker can be built from dependencies that are already resolved, without going
   * through the providers.
   */
  public static ActiveSellerAlertChecker newInstance(AbConfigProvider abConfigProvider,
      CurrentUserInfoProvider userInfoProvider, ActiveSellerStorage activeSellerStorage) {
    return new ActiveSellerAlertChecker(abConfigProvider, userInfoProvider, activeSellerStorage);
  }
}
