/*
 * Dagger Factory that builds a new FastFiltersItemGenerator on each get() from a ResourceProvider,
 * the FilterResources and a CostFormatter. create() only stores the three Providers. get()
 * resolves each of them at call time and forwards them through newInstance, which calls the
 * constructor directly.
 */
package com.selmetec.youla.filters.domain.mapper;

import com.selmetec.youla.filters.domain.model.FilterResources;
import com.selmetec.youla.utils.CostFormatter;
import com.selmetec.youla.utils.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FastFiltersItemGenerator_Factory
    implements Factory<FastFiltersItemGenerator> {
  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<FilterResources> filterResourcesProvider;

  private final Provider<CostFormatter> costFormatterProvider;

  public FastFiltersItemGenerator_Factory(Provider<ResourceProvider> resourceProviderProvider,
      Provider<FilterResources> filterResourcesProvider,
      Provider<CostFormatter> costFormatterProvider) {
    this.resourceProviderProvider = resourceProviderProvider;
    this.filterResourcesProvider = filterResourcesProvider;
    this.costFormatterProvider = costFormatterProvider;
  }

  @Override
  public FastFiltersItemGenerator get() {
    // Arguments go in the constructor's order, resource provider, filter resources, cost
    // formatter; this call must keep the same order as newInstance's parameters.
    return newInstance(resourceProviderProvider.get(), filterResourcesProvider.get(), costFormatterProvider.get());
  }

  public static FastFiltersItemGenerator_Factory create(
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<FilterResources> filterResourcesProvider,
      Provider<CostFormatter> costFormatterProvider) {
    return new FastFiltersItemGenerator_Factory(resourceProviderProvider, filterResourcesProvider, costFormatterProvider);
  }

  /**
   * Static path for callers that already hold the three dependencies.
   */
  public static FastFiltersItemGenerator newInstance(ResourceProvider resourceProvider,
      FilterResources filterResources, CostFormatter costFormatter) {
    return new FastFiltersItemGenerator(resourceProvider, filterResources, costFormatter);
  }
}
