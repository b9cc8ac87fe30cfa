/*
 * Builds IslandProductPromotionsSideEffect for Dagger from a schedulers factory, VAS auto-renewal
 * analytics, a VAS repository and a Locale. create() takes one provider for each. get() reads all
 * four in that order and passes them to newInstance(), which calls the constructor. The
 * ScopeMetadata names ActivityScope, but this factory keeps no instance, so a single instance per
 * activity would have to come from the component wrapping it, not from get().
 */
package com.selmetec.youla.product.island.presentation.mvi.sideeffect;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.payment_services.presentation.analytics.VasAutoRenewalAnalytics;
import com.selmetec.youla.repository.VasRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Locale;

@ScopeMetadata("com.selmetec.youla.di.qualifier.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class IslandProductPromotionsSideEffect_Factory implements Factory<IslandProductPromotionsSideEffect> {
  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<VasAutoRenewalAnalytics> vasAutoRenewalAnalyticsProvider;

  private final Provider<VasRepository> vasRepositoryProvider;

  /**
   * The locale is injected like any other dependency, so each get() takes whatever Locale the
   * binding returns at that moment, not one fixed when the factory was created.
   */
  private final Provider<Locale> localeProvider;

  private IslandProductPromotionsSideEffect_Factory(
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<VasAutoRenewalAnalytics> vasAutoRenewalAnalyticsProvider,
      Provider<VasRepository> vasRepositoryProvider, Provider<Locale> localeProvider) {
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.vasAutoRenewalAnalyticsProvider = vasAutoRenewalAnalyticsProvider;
    this.vasRepositoryProvider = vasRepositoryProvider;
    this.localeProvider = localeProvider;
  }

  @Override
  public IslandProductPromotionsSideEffect get() {
    // The calls run in this order: schedulers, auto-renewal analytics, repository, then locale.
    return newInstance(schedulersFactoryProvider.get(), vasAutoRenewalAnalyticsProvider.get(), vasRepositoryProvider.get(), localeProvider.get());
  }

  public static IslandProductPromotionsSideEffect_Factory create(
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<VasAutoRenewalAnalytics> vasAutoRenewalAnalyticsProvider,
      Provider<VasRepository> vasRepositoryProvider, Provider<Locale> localeProvider) {
    return new IslandProductPromotionsSideEffect_Factory(schedulersFactoryProvider, vasAutoRenewalAnalyticsProvider, vasRepositoryProvider, localeProvider);
  }

  public static IslandProductPromotionsSideEffect newInstance(SchedulersFactory schedulersFactory,
      VasAutoRenewalAnalytics vasAutoRenewalAnalytics, VasRepository vasRepository, Locale locale) {
    return new IslandProductPromotionsSideEffect(schedulersFactory, vasAutoRenewalAnalytics, vasRepository, locale);
  }
}
