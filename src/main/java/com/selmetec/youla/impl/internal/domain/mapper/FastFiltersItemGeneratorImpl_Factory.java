/*
 * Builds FastFiltersItemGeneratorImpl for Dagger from a ResourceProvider, FilterResources and a
 * CostFormatter. create() stores the three providers, and they are read only when get() runs,
 * which passes the resolved values through newInstance to the constructor and gives a new
 * generator on every call. Three other factories in this package, for FilterItemsMapperImpl,
 * StoreFastFilterItemMapper and StoreEditProductSearchFastFilterItemMapper, ask for this
 * generator.
 */
package com.selmetec.youla.impl.internal.domain.mapper;

import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.impl.internal.domain.model.FilterResources;
import com.selmetec.youla.utils.CostFormatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FastFiltersItemGeneratorImpl_Factory implements Factory<FastFiltersItemGeneratorImpl> {
  private final Provider<ResourceProvider> resourceProvider;

  /**
   * FilterResources is resolved as a dependency like the others, so the graph must supply a
   * binding for it too.
   */
  private final Provider<FilterResources> filterResourcesProvider;

  private final Provider<CostFormatter> costFormatterProvider;

  private FastFiltersItemGeneratorImpl_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<FilterResources> filterResourcesProvider,
      Provider<CostFormatter> costFormatterProvider) {
    this.resourceProvider = resourceProvider;
    this.filterResourcesProvider = filterResourcesProvider;
    this.costFormatterProvider = costFormatterProvider;
  }

  @Override
  public FastFiltersItemGeneratorImpl get() {
    // Constructor order is resources, filter resources, then cost formatter, and the providers are
    // called in that same order.
    return newInstance(resourceProvider.get(), filterResourcesProvider.get(), costFormatterProvider.get());
  }

  public static FastFiltersItemGeneratorImpl_Factory create(
      Provider<ResourceProvider> resourceProvider,
      Provider<FilterResources> filterResourcesProvider,
      Provider<CostFormatter> costFormatterProvider) {
    return new FastFiltersItemGeneratorImpl_Factory(resourceProvider, filterResourcesProvider, costFormatterProvider);
  }

  public static FastFiltersItemGeneratorImpl newInstance(ResourceProvider resourceProvider,
      FilterResources filterResources, CostFormatter costFormatter) {
    return new FastFiltersItemGeneratorImpl(resourceProvider, filterResources, costFormatter);
  }
}
