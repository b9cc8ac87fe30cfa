/*
 * Builds CashbackBannerViewModel objects for Dagger by keeping one javax.inject Provider for each
 * constructor dependency. The static create method wraps the four providers in a new factory. Each
 * get call pulls one value from every provider and passes them to newInstance, which calls the
 * constructor directly. The providers are stored as given, and the factory holds no other state,
 * so it can serve any number of get calls.
 */
package com.selmetec.youla.vm;

import com.selmetec.youla.analitycs.helper.CashbackAnalytics;
import com.selmetec.youla.services.DiscountsService;
import com.selmetec.youla.services.PopupDialogService;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class CashbackBannerViewModel_Factory implements Factory<CashbackBannerViewModel> {
  private final Provider<DiscountsService> discountsServiceProvider;

  private final Provider<PopupDialogService> cashbackDialogServiceProvider;

  private final Provider<Executor> workExecutorProvider;

  private final Provider<CashbackAnalytics> analyticsProvider;

  public CashbackBannerViewModel_Factory(
      Provider<DiscountsService> discountsServiceProvider,
      Provider<PopupDialogService> cashbackDialogServiceProvider,
      Provider<Executor> workExecutorProvider,
      Provider<CashbackAnalytics> analyticsProvider) {
    this.discountsServiceProvider = discountsServiceProvider;
    this.cashbackDialogServiceProvider = cashbackDialogServiceProvider;
    this.workExecutorProvider = workExecutorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public CashbackBannerViewModel get() {
    // Every call asks all four providers again, in constructor order (discounts, dialog, executor,
    // analytics), and builds a new view model. Whether those dependencies are shared between view
    // models depends on how each provider is bound.
    return newInstance(discountsServiceProvider.get(), cashbackDialogServiceProvider.get(), workExecutorProvider.get(), analyticsProvider.get());
  }

  public static CashbackBannerViewModel_Factory create(
      Provider<DiscountsService> discountsServiceProvider,
      Provider<PopupDialogService> cashbackDialogServiceProvider,
      Provider<Executor> workExecutorProvider,
      Provider<CashbackAnalytics> analyticsProvider) {
    return new CashbackBannerViewModel_Factory(discountsServiceProvider, cashbackDialogServiceProvider, workExecutorProvider, analyticsProvider);
  }

  public static CashbackBannerViewModel newInstance(DiscountsService discountsService,
      PopupDialogService cashbackDialogService, Executor workExecutor,
      CashbackAnalytics analytics) {
    return new CashbackBannerViewModel(discountsService, cashbackDialogService, workExecutor, analytics);
  }
}
