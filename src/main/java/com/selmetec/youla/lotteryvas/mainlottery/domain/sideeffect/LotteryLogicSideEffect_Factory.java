/*
 * Builds LotteryLogicSideEffect objects for Dagger from eight dependencies held as javax.inject
 * Providers. The constructor and create() only store the providers, and nothing is resolved until
 * get() runs. get() asks each provider once, in a fixed order, and hands the results to
 * newInstance(), the single place that calls the LotteryLogicSideEffect constructor. Every get()
 * therefore returns a new object, and whether its dependencies are shared with other callers
 * depends only on how each provider is bound. The empty @ScopeMetadata marks the binding as
 * unscoped, so no caching is added here.
 */
package com.selmetec.youla.lotteryvas.mainlottery.domain.sideeffect;

import com.selmetec.youla.domain.channels.ChannelManager;
import com.selmetec.youla.lotteryvas.analytics.LotteryVasAnalytics;
import com.selmetec.youla.lotteryvas.mainlottery.domain.LotteryPlayInteractor;
import com.selmetec.youla.lotteryvas.mainlottery.domain.LotteryStatusInteractor;
import com.selmetec.youla.lotteryvas.mainlottery.domain.LotteryVasMarkAsShownInteractor;
import com.selmetec.youla.lotteryvas.mainlottery.domain.mapper.CentrifugeMessageMapper;
import com.selmetec.youla.utils.ResourceProvider;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LotteryLogicSideEffect_Factory implements Factory<LotteryLogicSideEffect> {
  // Storing providers instead of values keeps building this factory cheap and defers each
  // dependency until a LotteryLogicSideEffect is actually requested.
  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<LotteryPlayInteractor> lotteryPlayInteractorProvider;

  private final Provider<ChannelManager> channelManagerProvider;

  private final Provider<CentrifugeMessageMapper> centrifugeMessageMapperProvider;

  private final Provider<LotteryStatusInteractor> lotteryStatusInteractorProvider;

  private final Provider<LotteryVasMarkAsShownInteractor> lotteryVasMarkAsShownInteractorProvider;

  private final Provider<LotteryVasAnalytics> lotteryVasAnalyticsProvider;

  // Despite its name this field is a Provider of ResourceProvider, unwrapped with get() like the
  // other seven.
  private final Provider<ResourceProvider> resourceProvider;

  public LotteryLogicSideEffect_Factory(Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<LotteryPlayInteractor> lotteryPlayInteractorProvider,
      Provider<ChannelManager> channelManagerProvider,
      Provider<CentrifugeMessageMapper> centrifugeMessageMapperProvider,
      Provider<LotteryStatusInteractor> lotteryStatusInteractorProvider,
      Provider<LotteryVasMarkAsShownInteractor> lotteryVasMarkAsShownInteractorProvider,
      Provider<LotteryVasAnalytics> lotteryVasAnalyticsProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.lotteryPlayInteractorProvider = lotteryPlayInteractorProvider;
    this.channelManagerProvider = channelManagerProvider;
    this.centrifugeMessageMapperProvider = centrifugeMessageMapperProvider;
    this.lotteryStatusInteractorProvider = lotteryStatusInteractorProvider;
    this.lotteryVasMarkAsShownInteractorProvider = lotteryVasMarkAsShownInteractorProvider;
    this.lotteryVasAnalyticsProvider = lotteryVasAnalyticsProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public LotteryLogicSideEffect get() {
    // Calls each provider's get() in the same order as the constructor parameters. If any provider
    // throws, no LotteryLogicSideEffect is built and the exception reaches the caller.
    return newInstance(schedulersFactoryProvider.get(), lotteryPlayInteractorProvider.get(), channelManagerProvider.get(), centrifugeMessageMapperProvider.get(), lotteryStatusInteractorProvider.get(), lotteryVasMarkAsShownInteractorProvider.get(), lotteryVasAnalyticsProvider.get(), resourceProvider.get());
  }

  // Static entry point equivalent to the constructor. It returns a new factory on every call,
  // wrapping the same eight providers.
  public static LotteryLogicSideEffect_Factory create(Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<LotteryPlayInteractor> lotteryPlayInteractorProvider,
      Provider<ChannelManager> channelManagerProvider,
      Provider<CentrifugeMessageMapper> centrifugeMessageMapperProvider,
      Provider<LotteryStatusInteractor> lotteryStatusInteractorProvider,
      Provider<LotteryVasMarkAsShownInteractor> lotteryVasMarkAsShownInteractorProvider,
      Provider<LotteryVasAnalytics> lotteryVasAnalyticsProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new LotteryLogicSideEffect_Factory(schedulersFactoryProvider, lotteryPlayInteractorProvider, channelManagerProvider, centrifugeMessageMapperProvider, lotteryStatusInteractorProvider, lotteryVasMarkAsShownInteractorProvider, lotteryVasAnalyticsProvider, resourceProvider);
  }

  // Builds the object directly from ready instances, so code that already holds the eight
  // dependencies can skip the providers entirely.
  public static LotteryLogicSideEffect newInstance(SchedulersFactory schedulersFactory,
      LotteryPlayInteractor lotteryPlayInteractor, ChannelManager channelManager,
      CentrifugeMessageMapper centrifugeMessageMapper,
      LotteryStatusInteractor lotteryStatusInteractor,
      LotteryVasMarkAsShownInteractor lotteryVasMarkAsShownInteractor,
      LotteryVasAnalytics lotteryVasAnalytics, ResourceProvider resourceProvider) {
    return new LotteryLogicSideEffect(schedulersFactory, lotteryPlayInteractor, channelManager, centrifugeMessageMapper, lotteryStatusInteractor, lotteryVasMarkAsShownInteractor, lotteryVasAnalytics, resourceProvider);
  }
}
