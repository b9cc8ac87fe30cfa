/*
 * Builds TariffCheckMapper objects from a resource provider, a TariffPreviewButtonTextMapper and a
 * cost formatter, the same three dependencies in the same order as
 * TariffAdditionDataMapper_Factory. create stores the providers. Each get resolves them from left
 * to right, and newInstance passes them to the mapper's constructor, so every call produces a new
 * mapper.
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
public final class TariffCheckMapper_Factory implements Factory<TariffCheckMapper> {
  private final Provider<ResourceProvider> resourceProvider;

  // The button-text mapper is supplied lazily: it is obtained only when get runs, once for each
  // TariffCheckMapper built.
  private final Provider<TariffPreviewButtonTextMapper> previewButtonTextMapperProvider;

  private final Provider<CostFormatter> costFormatterProvider;

  private TariffCheckMapper_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<TariffPreviewButtonTextMapper> previewButtonTextMapperProvider,
      Provider<CostFormatter> costFormatterProvider) {
    this.resourceProvider = resourceProvider;
    this.previewButtonTextMapperProvider = previewButtonTextMapperProvider;
    this.costFormatterProvider = costFormatterProvider;
  }

  @Override
  public TariffCheckMapper get() {
    return newInstance(resourceProvider.get(), previewButtonTextMapperProvider.get(), costFormatterProvider.get());
  }

  public static TariffCheckMapper_Factory create(
      Provider<ResourceProvider> resourceProvider,
      Provider<TariffPreviewButtonTextMapper> previewButtonTextMapperProvider,
      Provider<CostFormatter> costFormatterProvider) {
    return new TariffCheckMapper_Factory(resourceProvider, previewButtonTextMapperProvider, costFormatterProvider);
  }

  // Code can call this without the factory; the arguments go straight to the constructor in the
  // same order that get supplies them.
  public static TariffCheckMapper newInstance(ResourceProvider resourceProvider,
      TariffPreviewButtonTextMapper previewButtonTextMapper, CostFormatter costFormatter) {
    return new TariffCheckMapper(resourceProvider, previewButtonTextMapper, costFormatter);
  }
}
