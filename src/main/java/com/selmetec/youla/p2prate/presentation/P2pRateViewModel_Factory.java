/*
 * Assembles P2pRateViewModel instances from five dependencies: analytics, resource access, a text
 * repository, schedulers and the texts-to-options mapper. The factory keeps one Provider per
 * dependency. On get(), it resolves each one and passes the results to newInstance, which calls
 * the view model constructor. Nothing is cached, so every get() yields a new view model with
 * freshly resolved dependencies.
 */
package com.selmetec.youla.p2prate.presentation;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.p2prate.analytics.P2pRateAnalyticsImpl;
import com.selmetec.youla.texts.api.data.TextRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class P2pRateViewModel_Factory implements Factory<P2pRateViewModel> {
  private final Provider<P2pRateAnalyticsImpl> analyticsProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<TextRepository> textRepositoryProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<P2pRateTextsToP2pRateOptionsStateMapper> mapperProvider;

  /**
   * Providers are stored as given, without checks, so a null provider would only fail later, when
   * get() dereferences it.
   */
  private P2pRateViewModel_Factory(Provider<P2pRateAnalyticsImpl> analyticsProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<TextRepository> textRepositoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<P2pRateTextsToP2pRateOptionsStateMapper> mapperProvider) {
    this.analyticsProvider = analyticsProvider;
    this.resourceProvider = resourceProvider;
    this.textRepositoryProvider = textRepositoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public P2pRateViewModel get() {
    // Arguments are positional, so this order must match newInstance's parameter list. All five
    // providers are resolved on every call.
    return newInstance(analyticsProvider.get(), resourceProvider.get(), textRepositoryProvider.get(), schedulersFactoryProvider.get(), mapperProvider.get());
  }

  public static P2pRateViewModel_Factory create(
      Provider<P2pRateAnalyticsImpl> analyticsProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<TextRepository> textRepositoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<P2pRateTextsToP2pRateOptionsStateMapper> mapperProvider) {
    return new P2pRateViewModel_Factory(analyticsProvider, resourceProvider, textRepositoryProvider, schedulersFactoryProvider, mapperProvider);
  }

  /**
   * Lets callers build the view model directly from already resolved objects, bypassing the
   * providers.
   */
  public static P2pRateViewModel newInstance(P2pRateAnalyticsImpl analytics,
      ResourceProvider resourceProvider, TextRepository textRepository,
      SchedulersFactory schedulersFactory, P2pRateTextsToP2pRateOptionsStateMapper mapper) {
    return new P2pRateViewModel(analytics, resourceProvider, textRepository, schedulersFactory, mapper);
  }
}
