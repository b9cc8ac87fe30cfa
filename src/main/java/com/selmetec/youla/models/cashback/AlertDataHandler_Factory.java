/*
 * Factory that builds an AlertDataHandler from five dependencies: the account manager, the AB
 * config, the image loader, the daily bonus delegate and a view model factory for the cashback
 * banner. The constructor and create only store the providers. Nothing is resolved until get runs.
 */
package com.selmetec.youla.models.cashback;

import com.selmetec.youla.bonuses.DailyBonusDelegate;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.providers.ImageLoaderProvider;
import com.selmetec.youla.network.AbConfigProvider;
import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.vm.CashbackBannerViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class AlertDataHandler_Factory implements Factory<AlertDataHandler> {
  private final Provider<YAccountManager> accountManagerProvider;
  private final Provider<AbConfigProvider> abConfigProvider;
  private final Provider<ImageLoaderProvider> imageLoaderProvider;
  private final Provider<DailyBonusDelegate> dailyBonusDelegateProvider;
  private final Provider<ViewModelFactory<CashbackBannerViewModel>> viewModelFactoryProvider;

  public AlertDataHandler_Factory(Provider<YAccountManager> accountManagerProvider, Provider<AbConfigProvider> abConfigProvider, Provider<ImageLoaderProvider> imageLoaderProvider, Provider<DailyBonusDelegate> dailyBonusDelegateProvider, Provider<ViewModelFactory<CashbackBannerViewModel>> viewModelFactoryProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.abConfigProvider = abConfigProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.dailyBonusDelegateProvider = dailyBonusDelegateProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public AlertDataHandler get() {
    // Resolves all five providers on every call, in constructor order, and passes them
    // positionally, so the argument order must match the AlertDataHandler constructor.
    return newInstance(accountManagerProvider.get(), abConfigProvider.get(), imageLoaderProvider.get(), dailyBonusDelegateProvider.get(), viewModelFactoryProvider.get());
  }

  public static AlertDataHandler_Factory create(Provider<YAccountManager> accountManagerProvider, Provider<AbConfigProvider> abConfigProvider, Provider<ImageLoaderProvider> imageLoaderProvider, Provider<DailyBonusDelegate> dailyBonusDelegateProvider, Provider<ViewModelFactory<CashbackBannerViewModel>> viewModelFactoryProvider) {
    return new AlertDataHandler_Factory(accountManagerProvider, abConfigProvider, imageLoaderProvider, dailyBonusDelegateProvider, viewModelFactoryProvider);
  }

  /**
   * Bypasses the providers for callers that already hold the dependencies.
   */
  public static AlertDataHandler newInstance(YAccountManager accountManager, AbConfigProvider abConfig, ImageLoaderProvider imageLoader, DailyBonusDelegate dailyBonusDelegate, ViewModelFactory<CashbackBannerViewModel> viewModelFactory) {
    return new AlertDataHandler(accountManager, abConfig, imageLoader, dailyBonusDelegate, viewModelFactory);
  }
}
