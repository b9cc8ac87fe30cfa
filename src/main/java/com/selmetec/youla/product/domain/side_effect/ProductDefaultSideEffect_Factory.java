/*
 * Builds ProductDefaultSideEffect from four dependencies: AbuseAnalytics, ProductPageAnalytics,
 * SupportHelper and AuthStatusProvider. Its providers are captured once at construction, get()
 * resolves them in declaration order each time it runs, and newInstance performs the actual
 * construction, which is also usable without any providers.
 */
package com.selmetec.youla.product.domain.side_effect;

import com.selmetec.youla.analitycs.AbuseAnalytics;
import com.selmetec.youla.analitycs.ProductPageAnalytics;
import com.selmetec.youla.domain.provider.AuthStatusProvider;
import com.selmetec.youla.utils.SupportHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.selmetec.youla.di.qualifier.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class ProductDefaultSideEffect_Factory implements Factory<ProductDefaultSideEffect> {
  private final Provider<AbuseAnalytics> abuseAnalyticsProvider;

  private final Provider<ProductPageAnalytics> productPageAnalyticsProvider;

  private final Provider<SupportHelper> supportHelperProvider;

  /**
   * Though its type argument is named AuthStatusProvider, the field holds a javax.inject Provider
   * wrapping that type; get() unwraps it once per call.
   */
  private final Provider<AuthStatusProvider> authStatusProvider;

  public ProductDefaultSideEffect_Factory(Provider<AbuseAnalytics> abuseAnalyticsProvider,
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
    // Each call returns a newly constructed object; despite the activity scope recorded on the
    // class, reuse within one activity is not enforced by this method.
    return newInstance(abuseAnalyticsProvider.get(), productPageAnalyticsProvider.get(), supportHelperProvider.get(), authStatusProvider.get());
  }

  public static ProductDefaultSideEffect_Factory create(
      Provider<AbuseAnalytics> abuseAnalyticsProvider,
      Provider<ProductPageAnalytics> productPageAnalyticsProvider,
      Provider<SupportHelper> supportHelperProvider,
      Provider<AuthStatusProvider> authStatusProvider) {
    return new ProductDefaultSideEffect_Factory(abuseAnalyticsProvider, productPageAnalyticsProvider, supportHelperProvider, authStatusProvider);
  }

  /**
   * No lookup occurs here, so manual wiring can pass prepared objects straight to the constructor.
   */
  public static ProductDefaultSideEffect newInstance(AbuseAnalytics abuseAnalytics,
      ProductPageAnalytics productPageAnalytics, SupportHelper supportHelper,
      AuthStatusProvider authStatusProvider) {
    return new ProductDefaultSideEffect(abuseAnalytics, productPageAnalytics, supportHelper, authStatusProvider);
  }
}
