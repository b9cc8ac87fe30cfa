/*
 * Builds TariffPreviewButtonTextMapper objects that need a ResourceProvider and a CostFormatter.
 * create() captures a provider for each. Every get() fetches both values anew and forwards them to
 * newInstance, which calls the constructor, so each get() returns a distinct mapper.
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
public final class TariffPreviewButtonTextMapper_Factory implements Factory<TariffPreviewButtonTextMapper> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<CostFormatter> costFormatterProvider;

  // Private, so a factory exists only through create().
  private TariffPreviewButtonTextMapper_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<CostFormatter> costFormatterProvider) {
    this.resourceProvider = resourceProvider;
    this.costFormatterProvider = costFormatterProvider;
  }

  @Override
  public TariffPreviewButtonTextMapper get() {
    // Left-to-right evaluation asks the resource provider before the cost formatter provider. An
    // exception from either aborts construction.
    return newInstance(resourceProvider.get(), costFormatterProvider.get());
  }

  public static TariffPreviewButtonTextMapper_Factory create(
      Provider<ResourceProvider> resourceProvider, Provider<CostFormatter> costFormatterProvider) {
    return new TariffPreviewButtonTextMapper_Factory(resourceProvider, costFormatterProvider);
  }

  // Provider-free path for building the mapper from dependencies the caller already has.
  public static TariffPreviewButtonTextMapper newInstance(ResourceProvider resourceProvider,
      CostFormatter costFormatter) {
    return new TariffPreviewButtonTextMapper(resourceProvider, costFormatter);
  }
}
