/*
 * Builds TariffPlansListViewStateMapper objects from two providers: a features mapper and a
 * resource provider. create captures both providers. Each get call then pulls one value from each
 * and passes them in that order to newInstance, which calls the constructor.
 */
package com.selmetec.youla.tariff.plans.presentation.mapper;

import com.selmetec.youla.domain.provider.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TariffPlansListViewStateMapper_Factory implements Factory<TariffPlansListViewStateMapper> {
  private final Provider<TariffPlanFeaturesMapper> featuresMapperProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  private TariffPlansListViewStateMapper_Factory(
      Provider<TariffPlanFeaturesMapper> featuresMapperProvider,
      Provider<ResourceProvider> resourceProviderProvider) {
    this.featuresMapperProvider = featuresMapperProvider;
    this.resourceProviderProvider = resourceProviderProvider;
  }

  @Override
  public TariffPlansListViewStateMapper get() {
    // The providers are asked at get time, not at create time, so both dependencies are resolved
    // only when a mapper is actually requested.
    return newInstance(featuresMapperProvider.get(), resourceProviderProvider.get());
  }

  public static TariffPlansListViewStateMapper_Factory create(
      Provider<TariffPlanFeaturesMapper> featuresMapperProvider,
      Provider<ResourceProvider> resourceProviderProvider) {
    return new TariffPlansListViewStateMapper_Factory(featuresMapperProvider, resourceProviderProvider);
  }

  /**
   * This static entry point skips the providers, for callers that already hold both dependencies.
   */
  public static TariffPlansListViewStateMapper newInstance(
      TariffPlanFeaturesMapper featuresMapper, ResourceProvider resourceProvider) {
    return new TariffPlansListViewStateMapper(featuresMapper, resourceProvider);
  }
}
