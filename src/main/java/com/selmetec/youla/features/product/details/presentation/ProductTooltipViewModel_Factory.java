/*
 * Builds ProductTooltipViewModel instances from five dependencies: current user info, product page
 * analytics, the app alert manager, the text repository and the scheduler factory. create only
 * records the providers. Each get() then asks every provider for a value and hands the five
 * results to newInstance, which calls the view model's constructor. Because nothing is cached
 * here, repeated get() calls produce separate view models unless the factory is wrapped in a
 * scoped holder.
 */
package com.selmetec.youla.features.product.details.presentation;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider;
import com.selmetec.youla.features.app_alert.AppAlertManager;
import com.selmetec.youla.features.product.details.domain.analytics.ProductPageAnalytics;
import com.selmetec.youla.texts.api.data.TextRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope and qualifier metadata annotations are empty, so the factory declares no scope and no
 * qualifiers.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductTooltipViewModel_Factory implements Factory<ProductTooltipViewModel> {
  /**
   * Supplies the current user's info, and is read only when get() builds a view model.
   */
  private final Provider<CurrentUserInfoProvider> currentUserInfoProvider;

  private final Provider<ProductPageAnalytics> productPageAnalyticsProvider;

  private final Provider<AppAlertManager> appAlertManagerProvider;

  private final Provider<TextRepository> textRepositoryProvider;

  /**
   * Passed straight through to the view model, which receives the same scheduler factory type that
   * the activity uses for its main-thread subscriptions.
   */
  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  /**
   * The constructor is private, so callers go through create. The five providers are stored
   * unchanged.
   */
  private ProductTooltipViewModel_Factory(
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<ProductPageAnalytics> productPageAnalyticsProvider,
      Provider<AppAlertManager> appAlertManagerProvider,
      Provider<TextRepository> textRepositoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.currentUserInfoProvider = currentUserInfoProvider;
    this.productPageAnalyticsProvider = productPageAnalyticsProvider;
    this.appAlertManagerProvider = appAlertManagerProvider;
    this.textRepositoryProvider = textRepositoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  @Override
  public ProductTooltipViewModel get() {
    // Resolves all five dependencies on every call, so a failure in any provider surfaces here
    // rather than at create time.
    return newInstance(currentUserInfoProvider.get(), productPageAnalyticsProvider.get(), appAlertManagerProvider.get(), textRepositoryProvider.get(), schedulersFactoryProvider.get());
  }

  public static ProductTooltipViewModel_Factory create(
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<ProductPageAnalytics> productPageAnalyticsProvider,
      Provider<AppAlertManager> appAlertManagerProvider,
      Provider<TextRepository> textRepositoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new ProductTooltipViewModel_Factory(currentUserInfoProvider, productPageAnalyticsProvider, appAlertManagerProvider, textRepositoryProvider, schedulersFactoryProvider);
  }

  /**
   * Lets callers that already hold the dependencies build a view model without providers. The
   * order follows the view model's constructor.
   */
  public static ProductTooltipViewModel newInstance(CurrentUserInfoProvider currentUserInfoProvider,
      ProductPageAnalytics productPageAnalytics, AppAlertManager appAlertManager,
      TextRepository textRepository, SchedulersFactory schedulersFactory) {
    return new ProductTooltipViewModel(currentUserInfoProvider, productPageAnalytics, appAlertManager, textRepository, schedulersFactory);
  }
}
