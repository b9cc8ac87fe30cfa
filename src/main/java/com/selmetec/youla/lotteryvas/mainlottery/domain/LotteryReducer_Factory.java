/*
 * Assembles LotteryReducer objects from three dependencies: a ResourceProvider, a
 * LotteryStatusToStateMapper and a LotteryVasAnalytics. get() resolves each provider and passes
 * the results by position to newInstance, which forwards them to the reducer constructor.
 */
package com.selmetec.youla.lotteryvas.mainlottery.domain;

import com.selmetec.youla.lotteryvas.analytics.LotteryVasAnalytics;
import com.selmetec.youla.lotteryvas.mainlottery.domain.mapper.LotteryStatusToStateMapper;
import com.selmetec.youla.utils.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LotteryReducer_Factory implements Factory<LotteryReducer> {
  private final Provider<ResourceProvider> resourceProvider;

  /**
   * Resolved on each get() call; when backed by LotteryStatusToStateMapper_Factory, that
   * resolution also pulls a ResourceProvider, so the reducer and its mapper each receive one.
   */
  private final Provider<LotteryStatusToStateMapper> stateMapperProvider;

  private final Provider<LotteryVasAnalytics> analyticsProvider;

  public LotteryReducer_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<LotteryStatusToStateMapper> stateMapperProvider,
      Provider<LotteryVasAnalytics> analyticsProvider) {
    this.resourceProvider = resourceProvider;
    this.stateMapperProvider = stateMapperProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Providers are read in field order (resource, mapper, analytics) on every call, and no result
   * is kept, so two calls give two separate reducers.
   */
  @Override
  public LotteryReducer get() {
    return newInstance(resourceProvider.get(), stateMapperProvider.get(), analyticsProvider.get());
  }

  public static LotteryReducer_Factory create(Provider<ResourceProvider> resourceProvider,
      Provider<LotteryStatusToStateMapper> stateMapperProvider,
      Provider<LotteryVasAnalytics> analyticsProvider) {
    return new LotteryReducer_Factory(resourceProvider, stateMapperProvider, analyticsProvider);
  }

  public static LotteryReducer newInstance(ResourceProvider resourceProvider,
      LotteryStatusToStateMapper stateMapper, LotteryVasAnalytics analytics) {
    return new LotteryReducer(resourceProvider, stateMapper, analytics);
  }
}
