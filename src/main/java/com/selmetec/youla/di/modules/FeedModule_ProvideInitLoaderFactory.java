/*
 * Produces an AppInitInteractor by collecting eleven dependencies from their providers and passing
 * them to FeedModule.provideInitLoader. get() resolves all eleven providers on each call and
 * forwards them to the static provideInitLoader, which checks the module's result for null.
 * create() is a static shorthand for the constructor. Nothing is cached, so repeated get() calls
 * run the module method again.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.AppInitializingStateManager;
import com.selmetec.youla.YAppRouter;
import com.selmetec.youla.app_alert.AppAlertManager;
import com.selmetec.youla.category.YCategoryManager;
import com.selmetec.youla.feed.contract.FeedDIContainer;
import com.selmetec.youla.filters.RxFilterManager;
import com.selmetec.youla.loader.AppInitInteractor;
import com.selmetec.youla.network.AbConfigProvider;
import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.performance.PerformanceManager;
import com.selmetec.youla.repository.text.TextRepository;
import com.selmetec.youla.utils.FilterAuthActionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedModule_ProvideInitLoaderFactory implements Factory<AppInitInteractor> {
  /**
   * The module whose provideInitLoader does the actual construction; it is set once in the
   * constructor and reused by every get() call.
   */
  private final FeedModule module;

  /**
   * Each dependency is held as a Provider, so its value is obtained only when get() runs; the
   * field order matches the parameter order of provideInitLoader.
   */
  private final Provider<FeedDIContainer> feedDIContainerProvider;

  private final Provider<AbConfigProvider> configProvider;

  private final Provider<AppAlertManager> alertManagerProvider;

  private final Provider<RxFilterManager> rxFilterManagerProvider;

  private final Provider<YCategoryManager> categoryManagerProvider;

  private final Provider<AppInitializingStateManager> appInitializingStateManagerProvider;

  private final Provider<YAppRouter> appRouterProvider;

  private final Provider<YAccountManager> accountManagerProvider;

  private final Provider<TextRepository> textsRepositoryProvider;

  private final Provider<PerformanceManager> performanceManagerProvider;

  private final Provider<FilterAuthActionManager> filterAuthActionManagerProvider;

  /**
   * Stores the module and the eleven providers without calling any of them, so building the
   * factory does not yet create or touch the dependencies.
   */
  public FeedModule_ProvideInitLoaderFactory(FeedModule module,
      Provider<FeedDIContainer> feedDIContainerProvider,
      Provider<AbConfigProvider> configProvider, Provider<AppAlertManager> alertManagerProvider,
      Provider<RxFilterManager> rxFilterManagerProvider,
      Provider<YCategoryManager> categoryManagerProvider,
      Provider<AppInitializingStateManager> appInitializingStateManagerProvider,
      Provider<YAppRouter> appRouterProvider, Provider<YAccountManager> accountManagerProvider,
      Provider<TextRepository> textsRepositoryProvider,
      Provider<PerformanceManager> performanceManagerProvider,
      Provider<FilterAuthActionManager> filterAuthActionManagerProvider) {
    this.module = module;
    this.feedDIContainerProvider = feedDIContainerProvider;
    this.configProvider = configProvider;
    this.alertManagerProvider = alertManagerProvider;
    this.rxFilterManagerProvider = rxFilterManagerProvider;
    this.categoryManagerProvider = categoryManagerProvider;
    this.appInitializingStateManagerProvider = appInitializingStateManagerProvider;
    this.appRouterProvider = appRouterProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.textsRepositoryProvider = textsRepositoryProvider;
    this.performanceManagerProvider = performanceManagerProvider;
    this.filterAuthActionManagerProvider = filterAuthActionManagerProvider;
  }

  /**
   * Arguments are evaluated left to right, so feedDIContainerProvider is asked first and
   * filterAuthActionManagerProvider last; an exception from any provider ends the call before the
   * module method runs.
   */
  @Override
  public AppInitInteractor get() {
    return provideInitLoader(module, feedDIContainerProvider.get(), configProvider.get(), alertManagerProvider.get(), rxFilterManagerProvider.get(), categoryManagerProvider.get(), appInitializingStateManagerProvider.get(), appRouterProvider.get(), accountManagerProvider.get(), textsRepositoryProvider.get(), performanceManagerProvider.get(), filterAuthActionManagerProvider.get());
  }

  /**
   * Static shorthand for the constructor, taking the same twelve arguments in the same order.
   */
  public static FeedModule_ProvideInitLoaderFactory create(FeedModule module,
      Provider<FeedDIContainer> feedDIContainerProvider,
      Provider<AbConfigProvider> configProvider, Provider<AppAlertManager> alertManagerProvider,
      Provider<RxFilterManager> rxFilterManagerProvider,
      Provider<YCategoryManager> categoryManagerProvider,
      Provider<AppInitializingStateManager> appInitializingStateManagerProvider,
      Provider<YAppRouter> appRouterProvider, Provider<YAccountManager> accountManagerProvider,
      Provider<TextRepository> textsRepositoryProvider,
      Provider<PerformanceManager> performanceManagerProvider,
      Provider<FilterAuthActionManager> filterAuthActionManagerProvider) {
    return new FeedModule_ProvideInitLoaderFactory(module, feedDIContainerProvider, configProvider, alertManagerProvider, rxFilterManagerProvider, categoryManagerProvider, appInitializingStateManagerProvider, appRouterProvider, accountManagerProvider, textsRepositoryProvider, performanceManagerProvider, filterAuthActionManagerProvider);
  }

  /**
   * Lets a caller that already holds the eleven values build the interactor without providers; the
   * values go to the module unchanged, and a null result becomes a NullPointerException with the
   * given message.
   */
  public static AppInitInteractor provideInitLoader(FeedModule instance, FeedDIContainer feedDIContainer,
      AbConfigProvider config, AppAlertManager alertManager, RxFilterManager rxFilterManager,
      YCategoryManager categoryManager,
      AppInitializingStateManager appInitializingStateManager, YAppRouter appRouter,
      YAccountManager accountManager, TextRepository textsRepository,
      PerformanceManager performanceManager, FilterAuthActionManager filterAuthActionManager) {
    return Preconditions.checkNotNull(instance.provideInitLoader(feedDIContainer, config, alertManager, rxFilterManager, categoryManager, appInitializingStateManager, appRouter, accountManager, textsRepository, performanceManager, filterAuthActionManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
