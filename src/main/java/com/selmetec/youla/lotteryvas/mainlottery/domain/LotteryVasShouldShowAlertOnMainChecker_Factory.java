/*
 * Builds LotteryVasShouldShowAlertOnMainChecker instances from four dependencies: a
 * CurrentUserInfoProvider, an AbConfigProvider, a LotteryVasStorage and a LotteryStatusInteractor.
 * get() resolves the four providers in field order and passes them to newInstance, whose parameter
 * order must match the checker constructor. Through the interactor it reaches LotteryApi, and
 * through the storage it reaches SharedPreferences, so a single get() can set off several nested
 * factories.
 */
package com.selmetec.youla.lotteryvas.mainlottery.domain;

import com.selmetec.youla.lotteryvas.mainlottery.data.LotteryVasStorage;
import com.selmetec.youla.network.AbConfigProvider;
import com.selmetec.youla.providers.CurrentUserInfoProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LotteryVasShouldShowAlertOnMainChecker_Factory implements Factory<LotteryVasShouldShowAlertOnMainChecker> {
  private final Provider<CurrentUserInfoProvider> currentUserInfoProvider;

  private final Provider<AbConfigProvider> abConfigProvider;

  private final Provider<LotteryVasStorage> storageProvider;

  /**
   * Resolving this provider may construct a new LotteryStatusInteractor, which resolves its own
   * LotteryApi and AbConfigProvider; that config object is separate from the one held in
   * abConfigProvider unless the binding is shared.
   */
  private final Provider<LotteryStatusInteractor> interactorProvider;

  public LotteryVasShouldShowAlertOnMainChecker_Factory(
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<AbConfigProvider> abConfigProvider, Provider<LotteryVasStorage> storageProvider,
      Provider<LotteryStatusInteractor> interactorProvider) {
    this.currentUserInfoProvider = currentUserInfoProvider;
    this.abConfigProvider = abConfigProvider;
    this.storageProvider = storageProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public LotteryVasShouldShowAlertOnMainChecker get() {
    return newInstance(currentUserInfoProvider.get(), abConfigProvider.get(), storageProvider.get(), interactorProvider.get());
  }

  /**
   * Only stores the four providers; no dependency is resolved until get() is called.
   */
  public static LotteryVasShouldShowAlertOnMainChecker_Factory create(
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<AbConfigProvider> abConfigProvider, Provider<LotteryVasStorage> storageProvider,
      Provider<LotteryStatusInteractor> interactorProvider) {
    return new LotteryVasShouldShowAlertOnMainChecker_Factory(currentUserInfoProvider, abConfigProvider, storageProvider, interactorProvider);
  }

  public static LotteryVasShouldShowAlertOnMainChecker newInstance(
      CurrentUserInfoProvider currentUserInfoProvider, AbConfigProvider abConfigProvider,
      LotteryVasStorage storage, LotteryStatusInteractor interactor) {
    return new LotteryVasShouldShowAlertOnMainChecker(currentUserInfoProvider, abConfigProvider, storage, interactor);
  }
}
