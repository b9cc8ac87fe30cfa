/*
 * Produces DailyBonusDelegate objects by resolving five dependencies from providers each time
 * get() runs: account manager, daily-bonus interactor, schedulers factory, analytics and user
 * service. The providers are stored unchanged at construction, and none is consulted until get().
 * newInstance takes the same five values, already resolved, in the same order as the
 * DailyBonusDelegate constructor.
 */
package com.selmetec.youla.bonuses;

import com.selmetec.youla.analitycs.DailyBonusAnalytics;
import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.services.UserService;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailyBonusDelegate_Factory implements Factory<DailyBonusDelegate> {
  private final Provider<YAccountManager> accountManagerProvider;

  private final Provider<LoadDailyBonusDataInteractor> dailyBonusInteractorProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<DailyBonusAnalytics> analyticProvider;

  private final Provider<UserService> userServiceProvider;

  public DailyBonusDelegate_Factory(Provider<YAccountManager> accountManagerProvider,
      Provider<LoadDailyBonusDataInteractor> dailyBonusInteractorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<DailyBonusAnalytics> analyticProvider, Provider<UserService> userServiceProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.dailyBonusInteractorProvider = dailyBonusInteractorProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.analyticProvider = analyticProvider;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public DailyBonusDelegate get() {
    // Each get() invokes all five providers in the listed order and returns a fresh delegate.
    // Whether the dependencies themselves are shared depends on the bindings behind the providers.
    return newInstance(accountManagerProvider.get(), dailyBonusInteractorProvider.get(),
        schedulersFactoryProvider.get(), analyticProvider.get(), userServiceProvider.get());
  }

  /**
   * Static counterpart of the constructor. The five providers are forwarded by position, so the
   * parameter order must match the constructor, get() and newInstance.
   */
  public static DailyBonusDelegate_Factory create(Provider<YAccountManager> accountManagerProvider,
      Provider<LoadDailyBonusDataInteractor> dailyBonusInteractorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<DailyBonusAnalytics> analyticProvider, Provider<UserService> userServiceProvider) {
    return new DailyBonusDelegate_Factory(accountManagerProvider, dailyBonusInteractorProvider, schedulersFactoryProvider, analyticProvider, userServiceProvider);
  }

  public static DailyBonusDelegate newInstance(YAccountManager accountManager,
      LoadDailyBonusDataInteractor dailyBonusInteractor, SchedulersFactory schedulersFactory,
      DailyBonusAnalytics analytic, UserService userService) {
    return new DailyBonusDelegate(accountManager, dailyBonusInteractor, schedulersFactory, analytic, userService);
  }
}
