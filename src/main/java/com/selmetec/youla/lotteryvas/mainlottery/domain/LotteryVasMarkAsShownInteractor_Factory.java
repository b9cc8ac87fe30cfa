/*
 * Supplies LotteryVasMarkAsShownInteractor instances backed by LotteryVasStorage, the same storage
 * type that LotteryVasStorage_Factory builds from SharedPreferences.
 */
package com.selmetec.youla.lotteryvas.mainlottery.domain;

import com.selmetec.youla.lotteryvas.mainlottery.data.LotteryVasStorage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LotteryVasMarkAsShownInteractor_Factory implements Factory<LotteryVasMarkAsShownInteractor> {
  private final Provider<LotteryVasStorage> storageProvider;

  public LotteryVasMarkAsShownInteractor_Factory(Provider<LotteryVasStorage> storageProvider) {
    this.storageProvider = storageProvider;
  }

  /**
   * Resolves the storage provider on every call; whether interactors share one storage depends on
   * how that provider is bound, not on this class.
   */
  @Override
  public LotteryVasMarkAsShownInteractor get() {
    return newInstance(storageProvider.get());
  }

  public static LotteryVasMarkAsShownInteractor_Factory create(
      Provider<LotteryVasStorage> storageProvider) {
    return new LotteryVasMarkAsShownInteractor_Factory(storageProvider);
  }

  public static LotteryVasMarkAsShownInteractor newInstance(LotteryVasStorage storage) {
    return new LotteryVasMarkAsShownInteractor(storage);
  }
}
