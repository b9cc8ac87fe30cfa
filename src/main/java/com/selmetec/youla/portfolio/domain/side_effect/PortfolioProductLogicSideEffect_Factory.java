/*
 * Creates PortfolioProductLogicSideEffect instances for Dagger. Create stores providers for the
 * repository, current-user info, the A/B config provider, the schedulers factory and analytics.
 * Each get resolves them in that order and feeds them to newInstance, which calls the matching
 * constructor. No instance is cached, so every get yields a new side effect.
 */
package com.selmetec.youla.portfolio.domain.side_effect;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider;
import com.selmetec.youla.portfolio.data.PortfolioRepository;
import com.selmetec.youla.portfolio.domain.provider.PortfolioAnalyticsProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PortfolioProductLogicSideEffect_Factory implements Factory<PortfolioProductLogicSideEffect> {
  private final Provider<PortfolioRepository> repositoryProvider;

  private final Provider<CurrentUserInfoProvider> currentUserInfoProvider;

  /**
   * The only dependency this factory has that the plain logic side effect factory lacks is the A/B
   * config provider. The logic factory instead takes an update interactor.
   */
  private final Provider<AbConfigProvider> abConfigProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<PortfolioAnalyticsProvider> analyticsProvider;

  private PortfolioProductLogicSideEffect_Factory(Provider<PortfolioRepository> repositoryProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<AbConfigProvider> abConfigProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<PortfolioAnalyticsProvider> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.currentUserInfoProvider = currentUserInfoProvider;
    this.abConfigProvider = abConfigProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PortfolioProductLogicSideEffect get() {
    // The five providers are resolved strictly in the order of the constructor parameters. If one
    // of them throws, the providers after it are never called.
    return newInstance(repositoryProvider.get(), currentUserInfoProvider.get(), abConfigProvider.get(), schedulersFactoryProvider.get(), analyticsProvider.get());
  }

  public static PortfolioProductLogicSideEffect_Factory create(
      Provider<PortfolioRepository> repositoryProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<AbConfigProvider> abConfigProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<PortfolioAnalyticsProvider> analyticsProvider) {
    return new PortfolioProductLogicSideEffect_Factory(repositoryProvider, currentUserInfoProvider, abConfigProvider, schedulersFactoryProvider, analyticsProvider);
  }

  /**
   * In this signature the schedulers factory precedes analytics. Arguments are positional and two
   * of them share no type, so swapping them fails to compile rather than silently misbinding.
   */
  public static PortfolioProductLogicSideEffect newInstance(PortfolioRepository repository,
      CurrentUserInfoProvider currentUserInfoProvider, AbConfigProvider abConfigProvider,
      SchedulersFactory schedulersFactory, PortfolioAnalyticsProvider analyticsProvider) {
    return new PortfolioProductLogicSideEffect(repository, currentUserInfoProvider, abConfigProvider, schedulersFactory, analyticsProvider);
  }
}
