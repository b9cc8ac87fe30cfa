/*
 * Builds ProductPromotionsSideEffect objects from five injected providers: a Locale, a
 * SchedulersFactory, VAS auto-renewal analytics, a VAS id-to-type mapper and a VasRepository. The
 * constructor or create only stores the providers. get resolves each one and passes the results to
 * newInstance, which calls the side effect's constructor in the same argument order. The factory
 * keeps no built instance, so each get call yields a new side effect.
 */
package com.selmetec.youla.product.domain.side_effect;

import com.selmetec.youla.domain.mappers.VasIdToVasTypeMapper;
import com.selmetec.youla.payment_services.presentation.analytics.VasAutoRenewalAnalytics;
import com.selmetec.youla.repository.VasRepository;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Locale;

import javax.inject.Provider;

/**
 * ActivityScope is only recorded here as metadata; nothing in this class reuses a side effect
 * between get calls.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.selmetec.youla.di.qualifier.ActivityScope")
public final class ProductPromotionsSideEffect_Factory implements Factory<ProductPromotionsSideEffect> {
  private final Provider<Locale> localeProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<VasAutoRenewalAnalytics> vasAutoRenewalAnalyticsProvider;

  private final Provider<VasIdToVasTypeMapper> vasIdToVasTypeMapperProvider;

  private final Provider<VasRepository> vasRepositoryProvider;

  public ProductPromotionsSideEffect_Factory(Provider<Locale> localeProvider, Provider<SchedulersFactory> schedulersFactoryProvider, Provider<VasAutoRenewalAnalytics> vasAutoRenewalAnalyticsProvider, Provider<VasIdToVasTypeMapper> vasIdToVasTypeMapperProvider, Provider<VasRepository> vasRepositoryProvider) {
    this.localeProvider = localeProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.vasAutoRenewalAnalyticsProvider = vasAutoRenewalAnalyticsProvider;
    this.vasIdToVasTypeMapperProvider = vasIdToVasTypeMapperProvider;
    this.vasRepositoryProvider = vasRepositoryProvider;
  }

  @Override
  public ProductPromotionsSideEffect get() {
    // Java evaluates the arguments left to right, so the providers are asked in parameter order.
    // If one throws, the later ones are never asked and no side effect is built. A null from any
    // provider is passed on unchecked.
    return newInstance(localeProvider.get(), schedulersFactoryProvider.get(), vasAutoRenewalAnalyticsProvider.get(), vasIdToVasTypeMapperProvider.get(), vasRepositoryProvider.get());
  }

  public static ProductPromotionsSideEffect_Factory create(
      Provider<Locale> localeProvider, Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<VasAutoRenewalAnalytics> vasAutoRenewalAnalyticsProvider,
      Provider<VasIdToVasTypeMapper> vasIdToVasTypeMapperProvider,
      Provider<VasRepository> vasRepositoryProvider) {
    return new ProductPromotionsSideEffect_Factory(localeProvider, schedulersFactoryProvider, vasAutoRenewalAnalyticsProvider, vasIdToVasTypeMapperProvider, vasRepositoryProvider);
  }

  /**
   * Takes already resolved dependencies, so a caller or test can build the side effect without any
   * providers. Keep the argument order in step with the ProductPromotionsSideEffect constructor.
   */
  public static ProductPromotionsSideEffect newInstance(Locale locale,
      SchedulersFactory schedulersFactory, VasAutoRenewalAnalytics vasAutoRenewalAnalytics,
      VasIdToVasTypeMapper vasIdToVasTypeMapper, VasRepository vasRepository) {
    return new ProductPromotionsSideEffect(locale, schedulersFactory, vasAutoRenewalAnalytics, vasIdToVasTypeMapper, vasRepository);
  }
}
