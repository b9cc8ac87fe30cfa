/*
 * Builds the SubscriptionsGroupPaginationDelegate from a SettingsProvider and a
 * CarouselRequestParamsDelegate by calling the companion of ExternalSubscriptionsModule. create()
 * stores the two providers. get() resolves settings first, then the carousel params delegate, and
 * passes both to the companion method, whose result must not be null. With no scope or cache,
 * every get() returns the module's answer anew.
 */
package com.selmetec.youla.features.subscriptions.di;

import com.selmetec.youla.data.provider.CarouselRequestParamsDelegate;
import com.selmetec.youla.feed.contract.SettingsProvider;
import com.selmetec.youla.subscriptions.impl.internal.data.SubscriptionsGroupPaginationDelegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ExternalSubscriptionsModule_Companion_ProvideSubscriptionsGroupPaginationFactory implements Factory<SubscriptionsGroupPaginationDelegate> {
  /**
   * A provider whose values are SettingsProvider instances; the field name follows that type and
   * does not mean a nested provider of providers.
   */
  private final Provider<SettingsProvider> settingsProvider;

  private final Provider<CarouselRequestParamsDelegate> carouselParamsDelegateProvider;

  private ExternalSubscriptionsModule_Companion_ProvideSubscriptionsGroupPaginationFactory(
      Provider<SettingsProvider> settingsProvider,
      Provider<CarouselRequestParamsDelegate> carouselParamsDelegateProvider) {
    this.settingsProvider = settingsProvider;
    this.carouselParamsDelegateProvider = carouselParamsDelegateProvider;
  }

  @Override
  public SubscriptionsGroupPaginationDelegate get() {
    return provideSubscriptionsGroupPagination(settingsProvider.get(), carouselParamsDelegateProvider.get());
  }

  public static ExternalSubscriptionsModule_Companion_ProvideSubscriptionsGroupPaginationFactory create(
      Provider<SettingsProvider> settingsProvider,
      Provider<CarouselRequestParamsDelegate> carouselParamsDelegateProvider) {
    return new ExternalSubscriptionsModule_Companion_ProvideSubscriptionsGroupPaginationFactory(settingsProvider, carouselParamsDelegateProvider);
  }

  /**
   * Works on plain instances, so it can be called without providers; a null delegate from the
   * companion throws NullPointerException.
   */
  public static SubscriptionsGroupPaginationDelegate provideSubscriptionsGroupPagination(
      SettingsProvider settingsProvider,
      CarouselRequestParamsDelegate carouselParamsDelegate) {
    return Preconditions.checkNotNullFromProvides(ExternalSubscriptionsModule.Companion.provideSubscriptionsGroupPagination(settingsProvider, carouselParamsDelegate));
  }
}
