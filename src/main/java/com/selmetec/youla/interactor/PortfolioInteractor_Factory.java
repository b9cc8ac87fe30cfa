/*
 * Dagger factory that builds a PortfolioInteractor from a schedulers factory, a portfolio
 * repository, portfolio analytics and the Application. The constructor only stores the four
 * providers; get resolves each one on every call, in parameter order, and passes them to
 * newInstance, which calls the constructor. Each get therefore returns a new interactor, while
 * whether its dependencies are shared depends on how the providers are scoped, since nothing is
 * cached here.
 */
package com.selmetec.youla.interactor;

import android.app.Application;

import com.selmetec.youla.analitycs.PortfolioAnalytics;
import com.selmetec.youla.repository.PortfolioRepository;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PortfolioInteractor_Factory implements Factory<PortfolioInteractor> {
  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<PortfolioRepository> portfolioRepositoryProvider;

  private final Provider<PortfolioAnalytics> portfolioAnalyticsProvider;

  /**
   * Application is a Context, so this gives the interactor an app-wide context rather than one
   * tied to a screen.
   */
  private final Provider<Application> applicationProvider;

  public PortfolioInteractor_Factory(Provider<SchedulersFactory> schedulersFactoryProvider, Provider<PortfolioRepository> portfolioRepositoryProvider, Provider<PortfolioAnalytics> portfolioAnalyticsProvider, Provider<Application> applicationProvider) {
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.portfolioRepositoryProvider = portfolioRepositoryProvider;
    this.portfolioAnalyticsProvider = portfolioAnalyticsProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PortfolioInteractor get() {
    // All four types differ, so passing them in a wrong order fails to compile.
    return newInstance(schedulersFactoryProvider.get(), portfolioRepositoryProvider.get(), portfolioAnalyticsProvider.get(), applicationProvider.get());
  }

  public static PortfolioInteractor_Factory create(Provider<SchedulersFactory> schedulersFactoryProvider, Provider<PortfolioRepository> portfolioRepositoryProvider, Provider<PortfolioAnalytics> portfolioAnalyticsProvider, Provider<Application> applicationProvider) {
    return new PortfolioInteractor_Factory(schedulersFactoryProvider, portfolioRepositoryProvider, portfolioAnalyticsProvider, applicationProvider);
  }

  /**
   * Usable without Dagger when the caller already holds all four dependencies.
   */
  public static PortfolioInteractor newInstance(SchedulersFactory schedulersFactory, PortfolioRepository portfolioRepository, PortfolioAnalytics portfolioAnalytics, Application application) {
    return new PortfolioInteractor(schedulersFactory, portfolioRepository, portfolioAnalytics, application);
  }
}
