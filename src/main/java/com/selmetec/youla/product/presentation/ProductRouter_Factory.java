/*
 * Builds ProductRouter objects from five providers: the app router, a browser helper, the product
 * page manager, the ProductPagerActivity and a support helper. create and the constructor only
 * store these providers, so nothing is resolved until get() runs. get() then resolves them in that
 * order and passes them to newInstance, which calls the ProductRouter constructor with the same
 * order.
 */
package com.selmetec.youla.product.presentation;

import com.selmetec.youla.activities.product.ProductPageManager;
import com.selmetec.youla.activities.product.ProductPagerActivity;
import com.selmetec.youla.providers.AppRouter;
import com.selmetec.youla.utils.BrowserHelper;
import com.selmetec.youla.utils.SupportHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductRouter_Factory implements Factory<ProductRouter> {
  private final Provider<AppRouter> appRouterProvider;

  private final Provider<BrowserHelper> browserHelperProvider;

  private final Provider<ProductPageManager> productPageManagerProvider;

  /**
   * Supplies the same activity type that PortfolioProductViewModelFactory_Factory and
   * ProductUserSuspectCheckInteractor_Factory take, so the router and those objects receive
   * whatever that binding returns.
   */
  private final Provider<ProductPagerActivity> productPagerActivityProvider;

  private final Provider<SupportHelper> supportHelperProvider;

  public ProductRouter_Factory(Provider<AppRouter> appRouterProvider,
      Provider<BrowserHelper> browserHelperProvider,
      Provider<ProductPageManager> productPageManagerProvider,
      Provider<ProductPagerActivity> productPagerActivityProvider,
      Provider<SupportHelper> supportHelperProvider) {
    // The providers are stored without a check, so a null one throws NullPointerException only
    // once get() calls it.
    this.appRouterProvider = appRouterProvider;
    this.browserHelperProvider = browserHelperProvider;
    this.productPageManagerProvider = productPageManagerProvider;
    this.productPagerActivityProvider = productPagerActivityProvider;
    this.supportHelperProvider = supportHelperProvider;
  }

  @Override
  public ProductRouter get() {
    // Evaluated left to right, with appRouterProvider first and supportHelperProvider last. A
    // failure in an earlier provider skips the rest, and no router is built.
    return newInstance(appRouterProvider.get(), browserHelperProvider.get(), productPageManagerProvider.get(), productPagerActivityProvider.get(), supportHelperProvider.get());
  }

  public static ProductRouter_Factory create(Provider<AppRouter> appRouterProvider,
      Provider<BrowserHelper> browserHelperProvider,
      Provider<ProductPageManager> productPageManagerProvider,
      Provider<ProductPagerActivity> productPagerActivityProvider,
      Provider<SupportHelper> supportHelperProvider) {
    return new ProductRouter_Factory(appRouterProvider, browserHelperProvider, productPageManagerProvider, productPagerActivityProvider, supportHelperProvider);
  }

  /**
   * Skips the providers and builds from ready objects in the same argument order.
   */
  public static ProductRouter newInstance(AppRouter appRouter, BrowserHelper browserHelper,
      ProductPageManager productPageManager, ProductPagerActivity productPagerActivity,
      SupportHelper supportHelper) {
    return new ProductRouter(appRouter, browserHelper, productPageManager, productPagerActivity, supportHelper);
  }
}
