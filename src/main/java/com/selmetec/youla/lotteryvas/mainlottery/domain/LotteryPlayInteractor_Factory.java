/*
 * Creates LotteryPlayInteractor instances whose single dependency, a LotteryApi, is fetched from
 * the held provider each time get() is called.
 */
package com.selmetec.youla.lotteryvas.mainlottery.domain;

import com.selmetec.youla.lotteryvas.mainlottery.data.api.LotteryApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LotteryPlayInteractor_Factory implements Factory<LotteryPlayInteractor> {
  private final Provider<LotteryApi> lotteryApiProvider;

  public LotteryPlayInteractor_Factory(Provider<LotteryApi> lotteryApiProvider) {
    this.lotteryApiProvider = lotteryApiProvider;
  }

  @Override
  public LotteryPlayInteractor get() {
    return newInstance(lotteryApiProvider.get());
  }

  /**
   * create only wraps the provider; the LotteryApi provider is not touched until get() runs, and
   * each get() yields a new interactor.
   */
  public static LotteryPlayInteractor_Factory create(Provider<LotteryApi> lotteryApiProvider) {
    return new LotteryPlayInteractor_Factory(lotteryApiProvider);
  }

  public static LotteryPlayInteractor newInstance(LotteryApi lotteryApi) {
    return new LotteryPlayInteractor(lotteryApi);
  }
}
