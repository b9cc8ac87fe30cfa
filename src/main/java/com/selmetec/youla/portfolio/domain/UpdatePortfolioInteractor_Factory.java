/*
 * Builds UpdatePortfolioInteractor objects from a repository, a schedulers factory and an
 * analytics provider. create() captures the three providers. get() resolves each of them and
 * passes the results to newInstance, which calls the interactor's constructor. The factory holds
 * no built interactor, so repeated get() calls yield separate objects.
 */
package com.selmetec.youla.portfolio.domain;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.portfolio.data.PortfolioRepository;
import com.selmetec.youla.portfolio.domain.provider.PortfolioAnalyticsProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * ActivityScope is only named as metadata here; this class itself does no caching of the
 * interactor.
 */
@ScopeMetadata("com.selmetec.youla.di.qualifier.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class UpdatePortfolioInteractor_Factory implements Factory<UpdatePortfolioInteractor> {
  private final Provider<PortfolioRepository> portfolioRepositoryProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<PortfolioAnalyticsProvider> portfolioAnalyticsProvider;

  private UpdatePortfolioInteractor_Factory(
      Provider<PortfolioRepository> portfolioRepositoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<PortfolioAnalyticsProvider> portfolioAnalyticsProvider) {
    this.portfolioRepositoryProvider = portfolioRepositoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.portfolioAnalyticsProvider = portfolioAnalyticsProvider;
  }

  @Override
  public UpdatePortfolioInteractor get() {
    // Arguments are evaluated left to right, so the repository provider is resolved before the
    // schedulers and analytics providers; an exception from one stops the later ones from being
    // queried.
    return newInstance(portfolioRepositoryProvider.get(), schedulersFactoryProvider.get(), portfolioAnalyticsProvider.get());
  }

  public static UpdatePortfolioInteractor_Factory create(
      Provider<PortfolioRepository> portfolioRepositoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<PortfolioAnalyticsProvider> portfolioAnalyticsProvider) {
    return new UpdatePortfolioInteractor_Factory(portfolioRepositoryProvider, schedulersFactoryProvider, portfolioAnalyticsProvider);
  }

  /**
   * Parameter order matches the constructor: repository, schedulers factory, then analytics
   * provider.
   */
  public static UpdatePortfolioInteractor newInstance(PortfolioRepository portfolioRepository,
      SchedulersFactory schedulersFactory, PortfolioAnalyticsProvider portfolioAnalyticsProvider) {
    return new UpdatePortfolioInteractor(portfolioRepository, schedulersFactory, portfolioAnalyticsProvider);
  }
}
