/*
 * Supplies LotteryVasStorage instances to Dagger: get() pulls a SharedPreferences from the held
 * provider and passes it to newInstance, which calls the storage constructor directly.
 */
package com.selmetec.youla.lotteryvas.mainlottery.data;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope metadata records the Singleton scope, but this class keeps no instance itself; each
 * get() builds a new storage, so any single-instance guarantee must come from whatever wraps this
 * factory.
 */
@DaggerGenerated
@QualifierMetadata("com.selmetec.youla.di.qualifier.DefaultSharedPreferences")
@ScopeMetadata("javax.inject.Singleton")
public final class LotteryVasStorage_Factory implements Factory<LotteryVasStorage> {
  private final Provider<SharedPreferences> preferencesProvider;

  public LotteryVasStorage_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public LotteryVasStorage get() {
    return newInstance(preferencesProvider.get());
  }

  public static LotteryVasStorage_Factory create(Provider<SharedPreferences> preferencesProvider) {
    return new LotteryVasStorage_Factory(preferencesProvider);
  }

  public static LotteryVasStorage newInstance(SharedPreferences preferences) {
    return new LotteryVasStorage(preferences);
  }
}
