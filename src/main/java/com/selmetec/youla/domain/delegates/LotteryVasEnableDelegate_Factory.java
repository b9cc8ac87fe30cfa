/*
 * Builds LotteryVasEnableDelegate objects for dependency injection: the factory holds a provider
 * of AbConfigProvider, and on each get() it asks that provider for an instance and constructs a
 * fresh delegate around it.
 */
package com.selmetec.youla.domain.delegates;

import com.selmetec.youla.network.AbConfigProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LotteryVasEnableDelegate_Factory implements Factory<LotteryVasEnableDelegate> {
  private final Provider<AbConfigProvider> abConfigProvider;

  public LotteryVasEnableDelegate_Factory(Provider<AbConfigProvider> abConfigProvider) {
    this.abConfigProvider = abConfigProvider;
  }

  @Override
  public LotteryVasEnableDelegate get() {
    // The dependency is resolved at call time, so two get() calls yield two distinct delegates.
    return newInstance(abConfigProvider.get());
  }

  public static LotteryVasEnableDelegate_Factory create(
      Provider<AbConfigProvider> abConfigProvider) {
    return new LotteryVasEnableDelegate_Factory(abConfigProvider);
  }

  public static LotteryVasEnableDelegate newInstance(AbConfigProvider abConfigProvider) {
    return new LotteryVasEnableDelegate(abConfigProvider);
  }
}
