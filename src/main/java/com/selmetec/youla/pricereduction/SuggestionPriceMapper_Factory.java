/*
 * Creates SuggestionPriceMapper objects from a resource provider and a cost formatter, each
 * supplied through a provider. get resolves both providers on every call and passes the results to
 * newInstance, which forwards them to the mapper's constructor in the same order. create builds
 * the factory itself.
 */
package com.selmetec.youla.pricereduction;

import com.selmetec.youla.utils.CostFormatter;
import com.selmetec.youla.utils.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SuggestionPriceMapper_Factory implements Factory<SuggestionPriceMapper> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<CostFormatter> costFormatterProvider;

  public SuggestionPriceMapper_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<CostFormatter> costFormatterProvider) {
    this.resourceProvider = resourceProvider;
    this.costFormatterProvider = costFormatterProvider;
  }

  @Override
  public SuggestionPriceMapper get() {
    // The resource provider is resolved before the cost formatter, matching the constructor's
    // parameter order.
    return newInstance(resourceProvider.get(), costFormatterProvider.get());
  }

  public static SuggestionPriceMapper_Factory create(Provider<ResourceProvider> resourceProvider,
      Provider<CostFormatter> costFormatterProvider) {
    return new SuggestionPriceMapper_Factory(resourceProvider, costFormatterProvider);
  }

  public static SuggestionPriceMapper newInstance(ResourceProvider resourceProvider,
      CostFormatter costFormatter) {
    return new SuggestionPriceMapper(resourceProvider, costFormatter);
  }
}
