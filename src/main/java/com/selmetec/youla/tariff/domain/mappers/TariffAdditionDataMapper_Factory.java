/*
 * Builds TariffAdditionDataMapper objects from three dependencies: a resource provider, a
 * TariffPreviewButtonTextMapper and a cost formatter. create stores the three providers in a new
 * factory. Each get then asks every provider for a value, in the order resources, button-text
 * mapper, formatter, and hands them to newInstance, which calls the mapper's constructor. Every
 * get therefore yields a new mapper, while each dependency is whatever its provider returns at
 * that moment.
 */
package com.selmetec.youla.tariff.domain.mappers;

import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.utils.CostFormatter;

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
public final class TariffAdditionDataMapper_Factory implements Factory<TariffAdditionDataMapper> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<TariffPreviewButtonTextMapper> previewButtonTextMapperProvider;

  private final Provider<CostFormatter> costFormatterProvider;

  // The constructor is private, so factories are made only through create.
  private TariffAdditionDataMapper_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<TariffPreviewButtonTextMapper> previewButtonTextMapperProvider,
      Provider<CostFormatter> costFormatterProvider) {
    this.resourceProvider = resourceProvider;
    this.previewButtonTextMapperProvider = previewButtonTextMapperProvider;
    this.costFormatterProvider = costFormatterProvider;
  }

  @Override
  public TariffAdditionDataMapper get() {
    return newInstance(resourceProvider.get(), previewButtonTextMapperProvider.get(), costFormatterProvider.get());
  }

  public static TariffAdditionDataMapper_Factory create(
      Provider<ResourceProvider> resourceProvider,
      Provider<TariffPreviewButtonTextMapper> previewButtonTextMapperProvider,
      Provider<CostFormatter> costFormatterProvider) {
    return new TariffAdditionDataMapper_Factory(resourceProvider, previewButtonTextMapperProvider, costFormatterProvider);
  }

  // The argument order must match the mapper's constructor, because get relies on it when it
  // forwards the three provider values.
  public static TariffAdditionDataMapper newInstance(ResourceProvider resourceProvider,
      TariffPreviewButtonTextMapper previewButtonTextMapper, CostFormatter costFormatter) {
    return new TariffAdditionDataMapper(resourceProvider, previewButtonTextMapper, costFormatter);
  }
}
