/*
 * Creates LotteryStatusToStateMapper instances from a ResourceProvider obtained from the held
 * provider on each get() call.
 */
package com.selmetec.youla.lotteryvas.mainlottery.domain.mapper;

import com.selmetec.youla.utils.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LotteryStatusToStateMapper_Factory implements Factory<LotteryStatusToStateMapper> {
  private final Provider<ResourceProvider> resourceProvider;

  public LotteryStatusToStateMapper_Factory(Provider<ResourceProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  /**
   * No caching: every call resolves the ResourceProvider again and returns a new mapper, so
   * LotteryReducer_Factory gets a fresh mapper whenever it resolves a provider backed by this
   * factory.
   */
  @Override
  public LotteryStatusToStateMapper get() {
    return newInstance(resourceProvider.get());
  }

  public static LotteryStatusToStateMapper_Factory create(
      Provider<ResourceProvider> resourceProvider) {
    return new LotteryStatusToStateMapper_Factory(resourceProvider);
  }

  public static LotteryStatusToStateMapper newInstance(ResourceProvider resourceProvider) {
    return new LotteryStatusToStateMapper(resourceProvider);
  }
}
