/*
 * Builds TariffBannerMapper objects, the only mapper here with five dependencies: a resource
 * provider, a TariffBannerChangeOnboardingDataMapper, a TariffBannerChoicesMapper, an
 * OnboardingFeatureLabelBackgroundProvider and an action type mapper. create keeps one provider
 * per dependency in a new factory. Each get asks all five providers, in that fixed order, and
 * newInstance hands the results to the mapper's constructor, so every call returns a new mapper.
 */
package com.selmetec.youla.tariff.domain.mappers;

import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.payment_services.domain.provider.OnboardingFeatureLabelBackgroundProvider;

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
public final class TariffBannerMapper_Factory implements Factory<TariffBannerMapper> {
  private final Provider<ResourceProvider> resourceProvider;

  // The change-onboarding mapper itself takes a choices mapper, so choices mappers reach the
  // banner mapper both directly and inside this dependency. Whether they are the same object
  // depends on the providers supplied to create.
  private final Provider<TariffBannerChangeOnboardingDataMapper> changeOnboardingDataMapperProvider;

  private final Provider<TariffBannerChoicesMapper> choicesMapperProvider;

  private final Provider<OnboardingFeatureLabelBackgroundProvider> labelBackgroundProvider;

  // The name is fully qualified because this is the payment_services data mapper type, distinct
  // from the TariffActionTypeMapper in this package.
  private final Provider<com.selmetec.youla.payment_services.data.mapper.TariffActionTypeMapper> actionTypeMapperProvider;

  private TariffBannerMapper_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<TariffBannerChangeOnboardingDataMapper> changeOnboardingDataMapperProvider,
      Provider<TariffBannerChoicesMapper> choicesMapperProvider,
      Provider<OnboardingFeatureLabelBackgroundProvider> labelBackgroundProvider,
      Provider<com.selmetec.youla.payment_services.data.mapper.TariffActionTypeMapper> actionTypeMapperProvider) {
    this.resourceProvider = resourceProvider;
    this.changeOnboardingDataMapperProvider = changeOnboardingDataMapperProvider;
    this.choicesMapperProvider = choicesMapperProvider;
    this.labelBackgroundProvider = labelBackgroundProvider;
    this.actionTypeMapperProvider = actionTypeMapperProvider;
  }

  @Override
  public TariffBannerMapper get() {
    // All five providers are read on every call, from left to right. If any provider throws, the
    // exception propagates and no mapper is built.
    return newInstance(resourceProvider.get(), changeOnboardingDataMapperProvider.get(), choicesMapperProvider.get(), labelBackgroundProvider.get(), actionTypeMapperProvider.get());
  }

  public static TariffBannerMapper_Factory create(Provider<ResourceProvider> resourceProvider,
      Provider<TariffBannerChangeOnboardingDataMapper> changeOnboardingDataMapperProvider,
      Provider<TariffBannerChoicesMapper> choicesMapperProvider,
      Provider<OnboardingFeatureLabelBackgroundProvider> labelBackgroundProvider,
      Provider<com.selmetec.youla.payment_services.data.mapper.TariffActionTypeMapper> actionTypeMapperProvider) {
    return new TariffBannerMapper_Factory(resourceProvider, changeOnboardingDataMapperProvider, choicesMapperProvider, labelBackgroundProvider, actionTypeMapperProvider);
  }

  public static TariffBannerMapper newInstance(ResourceProvider resourceProvider,
      TariffBannerChangeOnboardingDataMapper changeOnboardingDataMapper,
      TariffBannerChoicesMapper choicesMapper,
      OnboardingFeatureLabelBackgroundProvider labelBackgroundProvider,
      com.selmetec.youla.payment_services.data.mapper.TariffActionTypeMapper actionTypeMapper) {
    return new TariffBannerMapper(resourceProvider, changeOnboardingDataMapper, choicesMapper, labelBackgroundProvider, actionTypeMapper);
  }
}
