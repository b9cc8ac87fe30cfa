/*
 * Builds TariffBannerChangeOnboardingDataMapper objects from a TariffBannerChoicesMapper, an
 * action type mapper and a resource provider. create wraps the three providers in a new factory.
 * Each get takes one value from each provider, in that order, and newInstance passes them to the
 * mapper's constructor, giving a new mapper per call.
 */
package com.selmetec.youla.tariff.domain.mappers;

import com.selmetec.youla.domain.provider.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TariffBannerChangeOnboardingDataMapper_Factory implements Factory<TariffBannerChangeOnboardingDataMapper> {
  private final Provider<TariffBannerChoicesMapper> choicesMapperProvider;

  // The name is fully qualified because this action type mapper comes from the payment_services
  // data mapper package. It is not the TariffActionTypeMapper declared in this package, which
  // shares the simple name.
  private final Provider<com.selmetec.youla.payment_services.data.mapper.TariffActionTypeMapper> actionTypeMapperProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private TariffBannerChangeOnboardingDataMapper_Factory(
      Provider<TariffBannerChoicesMapper> choicesMapperProvider,
      Provider<com.selmetec.youla.payment_services.data.mapper.TariffActionTypeMapper> actionTypeMapperProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.choicesMapperProvider = choicesMapperProvider;
    this.actionTypeMapperProvider = actionTypeMapperProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public TariffBannerChangeOnboardingDataMapper get() {
    return newInstance(choicesMapperProvider.get(), actionTypeMapperProvider.get(), resourceProvider.get());
  }

  public static TariffBannerChangeOnboardingDataMapper_Factory create(
      Provider<TariffBannerChoicesMapper> choicesMapperProvider,
      Provider<com.selmetec.youla.payment_services.data.mapper.TariffActionTypeMapper> actionTypeMapperProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new TariffBannerChangeOnboardingDataMapper_Factory(choicesMapperProvider, actionTypeMapperProvider, resourceProvider);
  }

  // The two TariffActionTypeMapper classes are distinct types, so only the payment_services one
  // can be passed here.
  public static TariffBannerChangeOnboardingDataMapper newInstance(
      TariffBannerChoicesMapper choicesMapper,
      com.selmetec.youla.payment_services.data.mapper.TariffActionTypeMapper actionTypeMapper,
      ResourceProvider resourceProvider) {
    return new TariffBannerChangeOnboardingDataMapper(choicesMapper, actionTypeMapper, resourceProvider);
  }
}
