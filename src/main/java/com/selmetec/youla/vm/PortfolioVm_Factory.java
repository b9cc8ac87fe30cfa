/*
 * Builds PortfolioVm objects for Dagger from six providers: schedulers, resources, the portfolio
 * interactor, the account manager, portfolio analytics and a bottom sheet actions factory. The
 * constructor and the static create method store the providers unchanged. The get method resolves
 * all six in constructor order and passes them to newInstance, which invokes the PortfolioVm
 * constructor.
 */
package com.selmetec.youla.vm;

import com.selmetec.youla.analitycs.PortfolioAnalytics;
import com.selmetec.youla.bottom_sheets.BottomSheetActionsFactory;
import com.selmetec.youla.interactor.PortfolioInteractor;
import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.utils.ResourceProvider;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PortfolioVm_Factory implements Factory<PortfolioVm> {
  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<PortfolioInteractor> interactorProvider;

  private final Provider<YAccountManager> accountManagerProvider;

  /**
   * Stored as portfolioAnalyticsProvider, but newInstance receives its value under the parameter
   * name analytics. The two names refer to the same PortfolioAnalytics dependency.
   */
  private final Provider<PortfolioAnalytics> portfolioAnalyticsProvider;

  private final Provider<BottomSheetActionsFactory> bottomSheetActionsFactoryProvider;

  public PortfolioVm_Factory(Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<PortfolioInteractor> interactorProvider,
      Provider<YAccountManager> accountManagerProvider,
      Provider<PortfolioAnalytics> portfolioAnalyticsProvider,
      Provider<BottomSheetActionsFactory> bottomSheetActionsFactoryProvider) {
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.resourceProvider = resourceProvider;
    this.interactorProvider = interactorProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.portfolioAnalyticsProvider = portfolioAnalyticsProvider;
    this.bottomSheetActionsFactoryProvider = bottomSheetActionsFactoryProvider;
  }

  @Override
  public PortfolioVm get() {
    // Every call resolves the six providers again, starting with the scheduler factory, and
    // constructs a separate PortfolioVm. The factory caches nothing between calls.
    return newInstance(schedulersFactoryProvider.get(), resourceProvider.get(), interactorProvider.get(), accountManagerProvider.get(), portfolioAnalyticsProvider.get(), bottomSheetActionsFactoryProvider.get());
  }

  public static PortfolioVm_Factory create(
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<PortfolioInteractor> interactorProvider,
      Provider<YAccountManager> accountManagerProvider,
      Provider<PortfolioAnalytics> portfolioAnalyticsProvider,
      Provider<BottomSheetActionsFactory> bottomSheetActionsFactoryProvider) {
    return new PortfolioVm_Factory(schedulersFactoryProvider, resourceProvider, interactorProvider, accountManagerProvider, portfolioAnalyticsProvider, bottomSheetActionsFactoryProvider);
  }

  /**
   * Lets code that already holds the concrete dependencies build a PortfolioVm directly. Because
   * every parameter has its own type, the argument order is checked by the compiler.
   */
  public static PortfolioVm newInstance(SchedulersFactory schedulersFactory,
      ResourceProvider resourceProvider, PortfolioInteractor interactor,
      YAccountManager accountManager, PortfolioAnalytics analytics,
      BottomSheetActionsFactory bottomSheetActionsFactory) {
    return new PortfolioVm(schedulersFactory, resourceProvider, interactor, accountManager, analytics, bottomSheetActionsFactory);
  }
}
