/*
 * Constructs ProductTooltipViewModel objects from six dependencies: account manager, product page
 * analytics, app alert manager, A/B config provider, text repository and executors. Each
 * dependency is resolved through its javax.inject provider at the moment get() is called. The
 * constructor and create only capture the providers, and newInstance does the actual construction.
 * Every get() therefore yields a new view model, while the dependencies' lifetimes are decided by
 * the providers' own scoping.
 */
package com.selmetec.youla.vm;

import com.selmetec.youla.analitycs.ProductPageAnalytics;
import com.selmetec.youla.app_alert.AppAlertManager;
import com.selmetec.youla.network.AbConfigProvider;
import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.repository.text.TextRepository;
import com.selmetec.youla.utils.YExecutors;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductTooltipViewModel_Factory implements Factory<ProductTooltipViewModel> {
  private final Provider<YAccountManager> accountManagerProvider;

  private final Provider<ProductPageAnalytics> productPageAnalyticsProvider;

  private final Provider<AppAlertManager> appAlertManagerProvider;

  private final Provider<AbConfigProvider> abConfigProvider;

  private final Provider<TextRepository> textsRepositoryProvider;

  private final Provider<YExecutors> executorsProvider;

  public ProductTooltipViewModel_Factory(Provider<YAccountManager> accountManagerProvider,
      Provider<ProductPageAnalytics> productPageAnalyticsProvider,
      Provider<AppAlertManager> appAlertManagerProvider,
      Provider<AbConfigProvider> abConfigProvider,
      Provider<TextRepository> textsRepositoryProvider,
      Provider<YExecutors> executorsProvider) {
    // The fields are final and set once, so one factory can serve any number of get() calls.
    this.accountManagerProvider = accountManagerProvider;
    this.productPageAnalyticsProvider = productPageAnalyticsProvider;
    this.appAlertManagerProvider = appAlertManagerProvider;
    this.abConfigProvider = abConfigProvider;
    this.textsRepositoryProvider = textsRepositoryProvider;
    this.executorsProvider = executorsProvider;
  }

  @Override
  public ProductTooltipViewModel get() {
    // Six provider lookups run left to right, in field order, before the constructor is entered.
    // If any lookup throws, no view model is created.
    return newInstance(accountManagerProvider.get(), productPageAnalyticsProvider.get(), appAlertManagerProvider.get(), abConfigProvider.get(), textsRepositoryProvider.get(), executorsProvider.get());
  }

  /**
   * Has the same effect as calling the constructor, offered as a static method so callers need not
   * reference the constructor.
   */
  public static ProductTooltipViewModel_Factory create(
      Provider<YAccountManager> accountManagerProvider,
      Provider<ProductPageAnalytics> productPageAnalyticsProvider,
      Provider<AppAlertManager> appAlertManagerProvider,
      Provider<AbConfigProvider> abConfigProvider,
      Provider<TextRepository> textsRepositoryProvider,
      Provider<YExecutors> executorsProvider) {
    return new ProductTooltipViewModel_Factory(accountManagerProvider, productPageAnalyticsProvider, appAlertManagerProvider, abConfigProvider, textsRepositoryProvider, executorsProvider);
  }

  /**
   * The argument order here mirrors the ProductTooltipViewModel constructor and must stay aligned
   * with it whenever either changes.
   */
  public static ProductTooltipViewModel newInstance(YAccountManager accountManager,
      ProductPageAnalytics productPageAnalytics, AppAlertManager appAlertManager,
      AbConfigProvider abConfigProvider, TextRepository textsRepository, YExecutors executors) {
    return new ProductTooltipViewModel(accountManager, productPageAnalytics, appAlertManager, abConfigProvider, textsRepository, executors);
  }
}
