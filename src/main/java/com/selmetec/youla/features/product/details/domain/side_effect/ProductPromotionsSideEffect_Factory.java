/*
 * Builds ProductPromotionsSideEffect objects for Dagger from a Locale, schedulers, VAS
 * auto-renewal analytics, a VAS id-to-type mapper and the VAS repository. create() stores the five
 * providers, and get() resolves them in field order and passes the results to newInstance().
 * newInstance() calls the constructor. A new side effect is created on every get() call.
 */
package com.selmetec.youla.features.product.details.domain.side_effect;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.domain.mappers.VasIdToVasTypeMapper;
import com.selmetec.youla.payment_services.presentation.analytics.VasAutoRenewalAnalytics;
import com.selmetec.youla.repository.VasRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Locale;

/**
 * Only the scope name is recorded here. This factory itself does no caching.
 */
@ScopeMetadata("com.selmetec.youla.di.qualifier.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class ProductPromotionsSideEffect_Factory implements Factory<ProductPromotionsSideEffect> {
  /**
   * The Locale is resolved again on each get() call. A side effect built after the bound Locale
   * changes receives the new value, while one built earlier keeps the Locale it was given.
   */
  private final Provider<Locale> localeProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<VasAutoRenewalAnalytics> vasAutoRenewalAnalyticsProvider;

  private final Provider<VasIdToVasTypeMapper> vasIdToVasTypeMapperProvider;

  private final Provider<VasRepository> vasRepositoryProvider;

  /**
   * The private constructor only stores the providers. None of them is invoked until get().
   */
  private ProductPromotionsSideEffect_Factory(Provider<Locale> localeProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<VasAutoRenewalAnalytics> vasAutoRenewalAnalyticsProvider,
      Provider<VasIdToVasTypeMapper> vasIdToVasTypeMapperProvider,
      Provider<VasRepository> vasRepositoryProvider) {
    this.localeProvider = localeProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.vasAutoRenewalAnalyticsProvider = vasAutoRenewalAnalyticsProvider;
    this.vasIdToVasTypeMapperProvider = vasIdToVasTypeMapperProvider;
    this.vasRepositoryProvider = vasRepositoryProvider;
  }

  @Override
  public ProductPromotionsSideEffect get() {
    // Values are pulled in this order (locale, schedulers, analytics, mapper, repository), the
    // same order the constructor declares. A throwing provider stops the build.
    return newInstance(localeProvider.get(), schedulersFactoryProvider.get(), vasAutoRenewalAnalyticsProvider.get(), vasIdToVasTypeMapperProvider.get(), vasRepositoryProvider.get());
  }

  /**
   * create() hands the five providers to the private constructor in the same order.
   */
  public static ProductPromotionsSideEffect_Factory create(Provider<Locale> localeProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<VasAutoRenewalAnalytics> vasAutoRenewalAnalyticsProvider,
      Provider<VasIdToVasTypeMapper> vasIdToVasTypeMapperProvider,
      Provider<VasRepository> vasRepositoryProvider) {
    return new ProductPromotionsSideEffect_Factory(localeProvider, schedulersFactoryProvider, vasAutoRenewalAnalyticsProvider, vasIdToVasTypeMapperProvider, vasRepositoryProvider);
  }

  /**
   * newInstance() lets callers supply a specific Locale and other collaborators directly, without
   * providers. It performs no checks.
   */
  public static ProductPromotionsSideEffect newInstance(Locale locale,
      SchedulersFactory schedulersFactory, VasAutoRenewalAnalytics vasAutoRenewalAnalytics,
      VasIdToVasTypeMapper vasIdToVasTypeMapper, VasRepository vasRepository) {
    return new ProductPromotionsSideEffect(locale, schedulersFactory, vasAutoRenewalAnalytics, vasIdToVasTypeMapper, vasRepository);
  }
}
