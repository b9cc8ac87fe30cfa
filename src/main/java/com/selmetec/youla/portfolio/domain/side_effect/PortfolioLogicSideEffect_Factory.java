/*
 * Creates PortfolioLogicSideEffect instances from five injected dependencies: the repository,
 * current-user info, the update interactor, analytics and the schedulers factory. Create captures
 * one provider per dependency. Get resolves them all in a fixed order and forwards the values to
 * newInstance, which passes them unchanged to the constructor. The factory keeps only the
 * providers, so it holds no per-call state between gets.
 */
package com.selmetec.youla.portfolio.domain.side_effect;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider;
import com.selmetec.youla.portfolio.data.PortfolioRepository;
import com.selmetec.youla.portfolio.domain.UpdatePortfolioInteractor;
import com.selmetec.youla.portfolio.domain.provider.PortfolioAnalyticsProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PortfolioLogicSideEffect_Factory implements Factory<PortfolioLogicSideEffect> {
  /**
   * Each field is a provider, not a resolved value. Dependencies are therefore looked up anew on
   * every get, and each provider decides whether that yields a shared or a fresh object.
   */
  private final Provider<PortfolioRepository> repositoryProvider;

  private final Provider<CurrentUserInfoProvider> currentUserInfoProvider;

  private final Provider<UpdatePortfolioInteractor> updatePortfolioInteractorProvider;

  private final Provider<PortfolioAnalyticsProvider> analyticsProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private PortfolioLogicSideEffect_Factory(Provider<PortfolioRepository> repositoryProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<UpdatePortfolioInteractor> updatePortfolioInteractorProvider,
      Provider<PortfolioAnalyticsProvider> analyticsProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.currentUserInfoProvider = currentUserInfoProvider;
    this.updatePortfolioInteractorProvider = updatePortfolioInteractorProvider;
    this.analyticsProvider = analyticsProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  @Override
  public PortfolioLogicSideEffect get() {
    // The providers are queried left to right in constructor order. A failure in any get, for
    // example the schedulers provider throwing, stops creation before the side effect's
    // constructor runs.
    return newInstance(repositoryProvider.get(), currentUserInfoProvider.get(), updatePortfolioInteractorProvider.get(), analyticsProvider.get(), schedulersFactoryProvider.get());
  }

  public static PortfolioLogicSideEffect_Factory create(
      Provider<PortfolioRepository> repositoryProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<UpdatePortfolioInteractor> updatePortfolioInteractorProvider,
      Provider<PortfolioAnalyticsProvider> analyticsProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new PortfolioLogicSideEffect_Factory(repositoryProvider, currentUserInfoProvider, updatePortfolioInteractorProvider, analyticsProvider, schedulersFactoryProvider);
  }

  /**
   * Analytics comes before the schedulers factory here. The product-logic factory uses the
   * opposite order, so when editing a call site, check the order against this signature rather
   * than copying from the other factory.
   */
  public static PortfolioLogicSideEffect newInstance(PortfolioRepository repository,
      CurrentUserInfoProvider currentUserInfoProvider,
      UpdatePortfolioInteractor updatePortfolioInteractor,
      PortfolioAnalyticsProvider analyticsProvider, SchedulersFactory schedulersFactory) {
    return new PortfolioLogicSideEffect(repository, currentUserInfoProvider, updatePortfolioInteractor, analyticsProvider, schedulersFactory);
  }
}
