/*
 * Builds ProductShareSideEffect objects from providers of product page analytics, the
 * ProductPageManager and sharing analytics. The providers are stored by the constructor or create.
 * get resolves them and passes them through newInstance to the side effect's constructor. A new
 * side effect is made on every get call, because the factory holds no instance of its own.
 */
package com.selmetec.youla.product.domain.side_effect;

import com.selmetec.youla.activities.product.ProductPageManager;
import com.selmetec.youla.analitycs.ProductPageAnalytics;
import com.selmetec.youla.analytics.SharingAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.selmetec.youla.di.qualifier.ActivityScope")
public final class ProductShareSideEffect_Factory implements Factory<ProductShareSideEffect> {
  private final Provider<ProductPageAnalytics> productPageAnalyticsProvider;

  private final Provider<ProductPageManager> productPageManagerProvider;

  private final Provider<SharingAnalytics> sharingAnalyticsProvider;

  public ProductShareSideEffect_Factory(Provider<ProductPageAnalytics> productPageAnalyticsProvider,
      Provider<ProductPageManager> productPageManagerProvider,
      Provider<SharingAnalytics> sharingAnalyticsProvider) {
    this.productPageAnalyticsProvider = productPageAnalyticsProvider;
    this.productPageManagerProvider = productPageManagerProvider;
    this.sharingAnalyticsProvider = sharingAnalyticsProvider;
  }

  @Override
  public ProductShareSideEffect get() {
    // Providers are asked in the order page analytics, page manager, sharing analytics. A failure
    // in one stops the rest, and null values are not checked here.
    return newInstance(productPageAnalyticsProvider.get(), productPageManagerProvider.get(), sharingAnalyticsProvider.get());
  }

  public static ProductShareSideEffect_Factory create(
      Provider<ProductPageAnalytics> productPageAnalyticsProvider,
      Provider<ProductPageManager> productPageManagerProvider,
      Provider<SharingAnalytics> sharingAnalyticsProvider) {
    return new ProductShareSideEffect_Factory(productPageAnalyticsProvider, productPageManagerProvider, sharingAnalyticsProvider);
  }

  /**
   * Builds the side effect straight from resolved dependencies. Keep the parameter order aligned
   * with the ProductShareSideEffect constructor.
   */
  public static ProductShareSideEffect newInstance(ProductPageAnalytics productPageAnalytics,
      ProductPageManager productPageManager, SharingAnalytics sharingAnalytics) {
    return new ProductShareSideEffect(productPageAnalytics, productPageManager, sharingAnalytics);
  }
}
