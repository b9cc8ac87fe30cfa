/*
 * Supplies LotteryLoadInteractor objects to Dagger from one LotteryStatusInteractor provider.
 * create stores the provider, get resolves it, and newInstance passes the status interactor to the
 * constructor.
 */
package com.selmetec.youla.lotteryvas.appaction;

import com.selmetec.youla.lotteryvas.mainlottery.domain.LotteryStatusInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LotteryLoadInteractor_Factory implements Factory<LotteryLoadInteractor> {
  private final Provider<LotteryStatusInteractor> lotteryStatusInteractorProvider;

  public LotteryLoadInteractor_Factory(
      Provider<LotteryStatusInteractor> lotteryStatusInteractorProvider) {
    this.lotteryStatusInteractorProvider = lotteryStatusInteractorProvider;
  }

  @Override
  public LotteryLoadInteractor get() {
    // The status interactor is resolved eagerly on every call and a new LotteryLoadInteractor is
    // built each time; this class keeps no instance between calls.
    return newInstance(lotteryStatusInteractorProvider.get());
  }

  public static LotteryLoadInteractor_Factory create(
      Provider<LotteryStatusInteractor> lotteryStatusInteractorProvider) {
    return new LotteryLoadInteractor_Factory(lotteryStatusInteractorProvider);
  }

  public static LotteryLoadInteractor newInstance(LotteryStatusInteractor lotteryStatusInteractor) {
    return new LotteryLoadInteractor(lotteryStatusInteractor);
  }
}
