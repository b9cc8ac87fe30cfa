/*
 * Builds SuggestionPriceMapper from a ResourceProvider and a CostFormatter. create captures one
 * Provider for each, get resolves both on every call, and newInstance passes them to the
 * constructor in that order.
 */
package com.selmetec.youla.features.pricereduction;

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
public final class SuggestionPriceMapper_Factory implements Factory<SuggestionPriceMapper> {
  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<CostFormatter> costFormatterProvider;

  private SuggestionPriceMapper_Factory(Provider<ResourceProvider> resourceProviderProvider,
      Provider<CostFormatter> costFormatterProvider) {
    this.resourceProviderProvider = resourceProviderProvider;
    this.costFormatterProvider = costFormatterProvider;
  }

  /**
   * Nothing is cached here: two get calls produce two mappers, each holding whatever its providers
   * returned at that moment.
   */
  @Override
  public SuggestionPriceMapper get() {
    return newInstance(resourceProviderProvider.get(), costFormatterProvider.get());
  }

  public static SuggestionPriceMapper_Factory create(
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<CostFormatter> costFormatterProvider) {
    return new SuggestionPriceMapper_Factory(resourceProviderProvider, costFormatterProvider);
  }

  /**
   * Can be called directly when both dependencies are already in hand, without using the
   * providers.
   */
  public static SuggestionPriceMapper newInstance(ResourceProvider resourceProvider,
      CostFormatter costFormatter) {
    return new SuggestionPriceMapper(resourceProvider, costFormatter);
  }
}
