/*
 * Supplies LotteryActionFactory objects to Dagger. Unlike a plain factory, it hands over the
 * LotteryLoadInteractor provider itself, not a resolved interactor.
 */
package com.selmetec.youla.lotteryvas.appaction;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LotteryActionFactory_Factory implements Factory<LotteryActionFactory> {
  private final Provider<LotteryLoadInteractor> lotteryLoadInteractorProvider;

  public LotteryActionFactory_Factory(
      Provider<LotteryLoadInteractor> lotteryLoadInteractorProvider) {
    this.lotteryLoadInteractorProvider = lotteryLoadInteractorProvider;
  }

  @Override
  public LotteryActionFactory get() {
    // The provider is passed without being called, so building the action factory creates no
    // interactor. Resolution is deferred until LotteryActionFactory calls the provider.
    return newInstance(lotteryLoadInteractorProvider);
  }

  public static LotteryActionFactory_Factory create(
      Provider<LotteryLoadInteractor> lotteryLoadInteractorProvider) {
    return new LotteryActionFactory_Factory(lotteryLoadInteractorProvider);
  }

  public static LotteryActionFactory newInstance(
      Provider<LotteryLoadInteractor> lotteryLoadInteractorProvider) {
    return new LotteryActionFactory(lotteryLoadInteractorProvider);
  }
}
