/*
 * Builds PortfoliosViewModel instances for the Dagger graph from five javax.inject providers. The
 * constructor and create only store the providers and never call them. Each get() resolves every
 * provider once and hands the results to newInstance, which calls the view model constructor
 * directly. Nothing is cached here, so whether two view models share a repository or account
 * manager depends only on how the supplied providers are scoped.
 */
package com.selmetec.youla.vm;

import com.selmetec.youla.bottom_sheets.BottomSheetActionsFactory;
import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.repository.PortfolioRepository;
import com.selmetec.youla.utils.ResourceProvider;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PortfoliosViewModel_Factory implements Factory<PortfoliosViewModel> {
  /**
   * Providers are held instead of values so that dependencies are resolved on each get() call, not
   * when the factory itself is built.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<PortfolioRepository> repositoryProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<YAccountManager> accountManagerProvider;

  private final Provider<BottomSheetActionsFactory> bottomSheetActionsFactoryProvider;

  public PortfoliosViewModel_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<PortfolioRepository> repositoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<YAccountManager> accountManagerProvider,
      Provider<BottomSheetActionsFactory> bottomSheetActionsFactoryProvider) {
    this.resourceProvider = resourceProvider;
    this.repositoryProvider = repositoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.bottomSheetActionsFactoryProvider = bottomSheetActionsFactoryProvider;
  }

  @Override
  public PortfoliosViewModel get() {
    // Java evaluates arguments left to right, so the providers are called in this order:
    // resources, repository, schedulers, account manager, then bottom-sheet actions. A provider
    // that throws stops construction before any later provider runs.
    return newInstance(resourceProvider.get(), repositoryProvider.get(), schedulersFactoryProvider.get(), accountManagerProvider.get(), bottomSheetActionsFactoryProvider.get());
  }

  public static PortfoliosViewModel_Factory create(
      Provider<ResourceProvider> resourceProvider, Provider<PortfolioRepository> repositoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<YAccountManager> accountManagerProvider,
      Provider<BottomSheetActionsFactory> bottomSheetActionsFactoryProvider) {
    return new PortfoliosViewModel_Factory(resourceProvider, repositoryProvider, schedulersFactoryProvider, accountManagerProvider, bottomSheetActionsFactoryProvider);
  }

  /**
   * Callable without providers because it only forwards the five ready objects by position to the
   * constructor. Its argument order must match that constructor's parameter order.
   */
  public static PortfoliosViewModel newInstance(ResourceProvider resourceProvider,
      PortfolioRepository repository, SchedulersFactory schedulersFactory,
      YAccountManager accountManager, BottomSheetActionsFactory bottomSheetActionsFactory) {
    return new PortfoliosViewModel(resourceProvider, repository, schedulersFactory, accountManager, bottomSheetActionsFactory);
  }
}
