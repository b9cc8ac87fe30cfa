/*
 * Builds TariffFeatureEntitiesToAdapterItemsMapper objects for injection, handing each one the
 * OnboardingFeatureImageProvider taken from the stored provider.
 */
package com.selmetec.youla.tariff.tariff_features.mapper;

import com.selmetec.youla.payment_services.domain.mappers.OnboardingFeatureImageProvider;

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
public final class TariffFeatureEntitiesToAdapterItemsMapper_Factory implements Factory<TariffFeatureEntitiesToAdapterItemsMapper> {
  // Asked once per get() call, so whether several mappers share one image provider depends on how
  // this provider scopes its value.
  private final Provider<OnboardingFeatureImageProvider> imageProvider;

  private TariffFeatureEntitiesToAdapterItemsMapper_Factory(
      Provider<OnboardingFeatureImageProvider> imageProvider) {
    this.imageProvider = imageProvider;
  }

  @Override
  public TariffFeatureEntitiesToAdapterItemsMapper get() {
    // Returns a new mapper on every call; nothing in this factory caches the result.
    return newInstance(imageProvider.get());
  }

  public static TariffFeatureEntitiesToAdapterItemsMapper_Factory create(
      Provider<OnboardingFeatureImageProvider> imageProvider) {
    return new TariffFeatureEntitiesToAdapterItemsMapper_Factory(imageProvider);
  }

  // Lets a caller build the mapper from an already resolved image provider without going through a
  // Provider.
  public static TariffFeatureEntitiesToAdapterItemsMapper newInstance(
      OnboardingFeatureImageProvider imageProvider) {
    return new TariffFeatureEntitiesToAdapterItemsMapper(imageProvider);
  }
}
