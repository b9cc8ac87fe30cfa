/*
 * Builds MainAlertDelegateFactory for Dagger from four dependencies: the current user info, a
 * schedulers factory, the main screen router and the app alert manager. create stores one provider
 * per dependency. get resolves all four at call time and hands them to newInstance, which passes
 * them to the constructor in that same order.
 */
package com.selmetec.youla.activities.main;

import com.selmetec.youla.app_alert.AppAlertManager;
import com.selmetec.youla.providers.CurrentUserInfoProvider;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class MainAlertDelegateFactory_Factory implements Factory<MainAlertDelegateFactory> {
  private final Provider<CurrentUserInfoProvider> currentUserInfoProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<MainScreenRouter> mainScreenRouterProvider;

  private final Provider<AppAlertManager> appAlertManagerProvider;

  public MainAlertDelegateFactory_Factory(
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<MainScreenRouter> mainScreenRouterProvider,
      Provider<AppAlertManager> appAlertManagerProvider) {
    this.currentUserInfoProvider = currentUserInfoProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.mainScreenRouterProvider = mainScreenRouterProvider;
    this.appAlertManagerProvider = appAlertManagerProvider;
  }

  @Override
  public MainAlertDelegateFactory get() {
    // No instance is cached, so each call yields a new delegate factory. Java evaluates the
    // arguments left to right, so the four providers are asked in the order written here.
    return newInstance(currentUserInfoProvider.get(), schedulersFactoryProvider.get(), mainScreenRouterProvider.get(), appAlertManagerProvider.get());
  }

  public static MainAlertDelegateFactory_Factory create(
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<MainScreenRouter> mainScreenRouterProvider,
      Provider<AppAlertManager> appAlertManagerProvider) {
    return new MainAlertDelegateFactory_Factory(currentUserInfoProvider, schedulersFactoryProvider, mainScreenRouterProvider, appAlertManagerProvider);
  }

  /**
   * Static entry point for building the delegate factory from dependencies that are already
   * resolved, bypassing the providers.
   */
  public static MainAlertDelegateFactory newInstance(CurrentUserInfoProvider currentUserInfoProvider,
      SchedulersFactory schedulersFactory, MainScreenRouter mainScreenRouter,
      AppAlertManager appAlertManager) {
    return new MainAlertDelegateFactory(currentUserInfoProvider, schedulersFactory, mainScreenRouter, appAlertManager);
  }
}
