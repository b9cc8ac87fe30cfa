/*
 * Builds ProductShareSideEffect objects for the dependency graph from a page-manager provider and
 * a sharing-analytics provider. create wraps the two providers, and get reads one value from each
 * on every call and hands them to newInstance, which runs the constructor. Callers that already
 * hold both dependencies can call newInstance directly. Although ActivityScope is recorded in the
 * scope metadata, the class keeps no instance, so each get call builds a fresh object.
 */
package com.selmetec.youla.features.product.details.domain.side_effect;

import com.selmetec.youla.analytics.SharingAnalytics;
import com.selmetec.youla.features.product.details.presentation.ProductPageManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.selmetec.youla.di.qualifier.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class ProductShareSideEffect_Factory implements Factory<ProductShareSideEffect> {
  private final Provider<ProductPageManager> pageManagerProvider;

  private final Provider<SharingAnalytics> sharingAnalyticsProvider;

  private ProductShareSideEffect_Factory(Provider<ProductPageManager> pageManagerProvider,
      Provider<SharingAnalytics> sharingAnalyticsProvider) {
    this.pageManagerProvider = pageManagerProvider;
    this.sharingAnalyticsProvider = sharingAnalyticsProvider;
  }

  @Override
  public ProductShareSideEffect get() {
    // Providers are read in constructor-argument order, page manager first.
    return newInstance(pageManagerProvider.get(), sharingAnalyticsProvider.get());
  }

  public static ProductShareSideEffect_Factory create(
      Provider<ProductPageManager> pageManagerProvider,
      Provider<SharingAnalytics> sharingAnalyticsProvider) {
    return new ProductShareSideEffect_Factory(pageManagerProvider, sharingAnalyticsProvider);
  }

  public static ProductShareSideEffect newInstance(ProductPageManager pageManager,
      SharingAnalytics sharingAnalytics) {
    return new ProductShareSideEffect(pageManager, sharingAnalytics);
  }
}
