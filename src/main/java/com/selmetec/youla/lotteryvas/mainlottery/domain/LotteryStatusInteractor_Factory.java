/*
 * Produces LotteryStatusInteractor instances wired to a LotteryApi and an AbConfigProvider, both
 * taken from held providers when get() runs. The checker factory later in this document takes a
 * provider of this interactor.
 */
package com.selmetec.youla.lotteryvas.mainlottery.domain;

import com.selmetec.youla.lotteryvas.mainlottery.data.api.LotteryApi;
import com.selmetec.youla.network.AbConfigProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LotteryStatusInteractor_Factory implements Factory<LotteryStatusInteractor> {
  private final Provider<LotteryApi> lotteryApiProvider;

  private final Provider<AbConfigProvider> abConfigProvider;

  public LotteryStatusInteractor_Factory(Provider<LotteryApi> lotteryApiProvider,
      Provider<AbConfigProvider> abConfigProvider) {
    this.lotteryApiProvider = lotteryApiProvider;
    this.abConfigProvider = abConfigProvider;
  }

  /**
   * Each call resolves the API provider before the config provider and constructs a new
   * interactor; nothing is memoised here.
   */
  @Override
  public LotteryStatusInteractor get() {
    return newInstance(lotteryApiProvider.get(), abConfigProvider.get());
  }

  public static LotteryStatusInteractor_Factory create(Provider<LotteryApi> lotteryApiProvider,
      Provider<AbConfigProvider> abConfigProvider) {
    return new LotteryStatusInteractor_Factory(lotteryApiProvider, abConfigProvider);
  }

  /**
   * Used by get() and callable directly with ready objects; parameters mirror the constructor
   * order, API first, config second.
   */
  public static LotteryStatusInteractor newInstance(LotteryApi lotteryApi,
      AbConfigProvider abConfigProvider) {
    return new LotteryStatusInteractor(lotteryApi, abConfigProvider);
  }
}
