/*
 * Creates ProductDefaultSideEffect objects for Dagger from four providers: abuse analytics,
 * product page analytics, support helper and auth status. create() stores the providers, get()
 * resolves them in field order, and newInstance() passes the four values to the constructor. Each
 * get() call yields a separate object, because nothing is cached here.
 */
package com.selmetec.youla.features.product.details.domain.side_effect;

import com.selmetec.youla.analytics.AbuseAnalytics;
import com.selmetec.youla.domain.provider.AuthStatusProvider;
import com.selmetec.youla.features.product.details.domain.analytics.ProductPageAnalytics;
import com.selmetec.youla.support.api.SupportHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * ActivityScope is only named in metadata here. The factory itself does not reuse instances.
 */
@ScopeMetadata("com.selmetec.youla.di.qualifier.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class ProductDefaultSideEffect_Factory implements Factory<ProductDefaultSideEffect> {
  private final Provider<AbuseAnalytics> abuseAnalyticsProvider;

  private final Provider<ProductPageAnalytics> productPageAnalyticsProvider;

  private final Provider<SupportHelper> supportHelperProvider;

  /**
   * The field is a Dagger Provider whose value is an AuthStatusProvider. get() on it returns that
   * object, which is passed on as the last constructor argument.
   */
  private final Provider<AuthStatusProvider> authStatusProvider;

  /**
   * The constructor is private and only stores the providers. It calls none of them, so creating
   * the factory has no side effects on the dependencies.
   */
  private ProductDefaultSideEffect_Factory(Provider<AbuseAnalytics> abuseAnalyticsProvider,
      Provider<ProductPageAnalytics> productPageAnalyticsProvider,
      Provider<SupportHelper> supportHelperProvider,
      Provider<AuthStatusProvider> authStatusProvider) {
    this.abuseAnalyticsProvider = abuseAnalyticsProvider;
    this.productPageAnalyticsProvider = productPageAnalyticsProvider;
    this.supportHelperProvider = supportHelperProvider;
    this.authStatusProvider = authStatusProvider;
  }

  @Override
  public ProductDefaultSideEffect get() {
    // The four providers are read in this order, which is also the constructor's order. A provider
    // that throws aborts construction of this side effect.
    return newInstance(abuseAnalyticsProvider.get(), productPageAnalyticsProvider.get(), supportHelperProvider.get(), authStatusProvider.get());
  }

  /**
   * create() forwards the providers unchanged to the private constructor.
   */
  public static ProductDefaultSideEffect_Factory create(
      Provider<AbuseAnalytics> abuseAnalyticsProvider,
      Provider<ProductPageAnalytics> productPageAnalyticsProvider,
      Provider<SupportHelper> supportHelperProvider,
      Provider<AuthStatusProvider> authStatusProvider) {
    return new ProductDefaultSideEffect_Factory(abuseAnalyticsProvider, productPageAnalyticsProvider, supportHelperProvider, authStatusProvider);
  }

  /**
   * newInstance() lets a caller build the side effect from ready values without any Provider. It
   * does not validate its arguments.
   */
  public static ProductDefaultSideEffect newInstance(AbuseAnalytics abuseAnalytics,
      ProductPageAnalytics productPageAnalytics, SupportHelper supportHelper,
      AuthStatusProvider authStatusProvider) {
    return new ProductDefaultSideEffect(abuseAnalytics, productPageAnalytics, supportHelper, authStatusProvider);
  }
}
