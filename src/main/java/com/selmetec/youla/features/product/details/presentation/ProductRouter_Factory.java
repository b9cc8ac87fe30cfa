/*
 * Builds ProductRouter instances. Each get() pulls one value from each of five providers, one of
 * which supplies the hosting ProductPagerActivity, and passes them to the router's constructor in
 * a fixed order. create stores providers for wiring into the dependency graph, while newInstance
 * builds a router directly from ready values.
 */
package com.selmetec.youla.features.product.details.presentation;

import com.selmetec.youla.presentation.router.AppRouter;
import com.selmetec.youla.presentation.utils.BrowserHelper;
import com.selmetec.youla.support.api.SupportHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Does no caching itself, so every get() constructs a new router unless the caller wraps this
 * factory in a scoped holder.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductRouter_Factory implements Factory<ProductRouter> {
  private final Provider<AppRouter> appRouterProvider;

  private final Provider<BrowserHelper> browserHelperProvider;

  private final Provider<ProductPageManager> productPageManagerProvider;

  /**
   * Supplies the activity instance that each new router receives in its constructor.
   */
  private final Provider<ProductPagerActivity> productPagerActivityProvider;

  private final Provider<SupportHelper> supportHelperProvider;

  private ProductRouter_Factory(Provider<AppRouter> appRouterProvider,
      Provider<BrowserHelper> browserHelperProvider,
      Provider<ProductPageManager> productPageManagerProvider,
      Provider<ProductPagerActivity> productPagerActivityProvider,
      Provider<SupportHelper> supportHelperProvider) {
    this.appRouterProvider = appRouterProvider;
    this.browserHelperProvider = browserHelperProvider;
    this.productPageManagerProvider = productPageManagerProvider;
    this.productPagerActivityProvider = productPagerActivityProvider;
    this.supportHelperProvider = supportHelperProvider;
  }

  @Override
  public ProductRouter get() {
    // Calls the providers in constructor-parameter order on every invocation.
    return newInstance(appRouterProvider.get(), browserHelperProvider.get(), productPageManagerProvider.get(), productPagerActivityProvider.get(), supportHelperProvider.get());
  }

  public static ProductRouter_Factory create(Provider<AppRouter> appRouterProvider,
      Provider<BrowserHelper> browserHelperProvider,
      Provider<ProductPageManager> productPageManagerProvider,
      Provider<ProductPagerActivity> productPagerActivityProvider,
      Provider<SupportHelper> supportHelperProvider) {
    return new ProductRouter_Factory(appRouterProvider, browserHelperProvider, productPageManagerProvider, productPagerActivityProvider, supportHelperProvider);
  }

  public static ProductRouter newInstance(AppRouter appRouter, BrowserHelper browserHelper,
      ProductPageManager productPageManager, ProductPagerActivity productPagerActivity,
      SupportHelper supportHelper) {
    // The argument order must match ProductRouter's constructor, and each type differs, so a
    // mismatch fails to compile.
    return new ProductRouter(appRouter, browserHelper, productPageManager, productPagerActivity, supportHelper);
  }
}
