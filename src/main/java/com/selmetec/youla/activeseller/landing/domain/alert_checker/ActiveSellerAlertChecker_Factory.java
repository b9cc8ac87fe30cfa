/*
 * Builds an ActiveSellerAlertChecker from an AbConfigProvider, current-user info, active-seller
 * storage and an ActiveSellerStatusChecker. The four providers are stored at construction, and
 * each is asked once per get. The resulting values go to newInstance, which calls the checker's
 * constructor. Direct callers can use newInstance with values they already hold and skip the
 * providers.
 */
package com.selmetec.youla.activeseller.landing.domain.alert_checker;

import com.selmetec.youla.activeseller.landing.data.ActiveSellerStorage;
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
public final class ActiveSellerAlertChecker_Factory implements Factory<ActiveSellerAlertChecker> {
  private final Provider<AbConfigProvider> abConfigProvider;

  private final Provider<CurrentUserInfoProvider> currentUserInfoProvider;

  private final Provider<ActiveSellerStorage> storageProvider;

  /**
   * The status checker is requested on each get like the other dependencies, and this class keeps
   * no copy of it. Any sharing of one status checker across alert checkers depends on how this
   * provider is bound.
   */
  private final Provider<ActiveSellerStatusChecker> statusCheckerProvider;

  public ActiveSellerAlertChecker_Factory(Provider<AbConfigProvider> abConfigProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<ActiveSellerStorage> storageProvider,
      Provider<ActiveSellerStatusChecker> statusCheckerProvider) {
    this.abConfigProvider = abConfigProvider;
    this.currentUserInfoProvider = currentUserInfoProvider;
    this.storageProvider = storageProvider;
    this.statusCheckerProvider = statusCheckerProvider;
  }

  @Override
  public ActiveSellerAlertChecker get() {
    // Each call returns a new checker. The provider order here fixes which constructor argument
    // each value fills.
    return newInstance(abConfigProvider.get(), currentUserInfoProvider.get(), storageProvider.get(), statusCheckerProvider.get());
  }

  public static ActiveSellerAlertChecker_Factory create(
      Provider<AbConfigProvider> abConfigProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<ActiveSellerStorage> storageProvider,
      Provider<ActiveSellerStatusChecker> statusCheckerProvider) {
    return new ActiveSellerAlertChecker_Factory(abConfigProvider, currentUserInfoProvider, storageProvider, statusCheckerProvider);
  }

  /**
   * Takes the four dependencies in the same order as the ActiveSellerAlertChecker constructor and
   * forwards them unchanged.
   */
  public static ActiveSellerAlertChecker newInstance(AbConfigProvider abConfigProvider,
      CurrentUserInfoProvider currentUserInfoProvider, ActiveSellerStorage storage,
      ActiveSellerStatusChecker statusChecker) {
    return new ActiveSellerAlertChecker(abConfigProvider, currentUserInfoProvider, storage, statusChecker);
  }
}
