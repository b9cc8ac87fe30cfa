/*
 * Dagger Factory that builds a new FilterItemsMapperFactory on each get(). It pairs a
 * FilterItemsMapperImpl with a StoreFastFilterItemMapper, both resolved from their Providers at
 * that call.
 */
package com.selmetec.youla.filters.domain.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterItemsMapperFactory_Factory
    implements Factory<FilterItemsMapperFactory> {
  private final Provider<FilterItemsMapperImpl> implProvider;

  private final Provider<StoreFastFilterItemMapper> mapperProvider;

  public FilterItemsMapperFactory_Factory(Provider<FilterItemsMapperImpl> implProvider,
      Provider<StoreFastFilterItemMapper> mapperProvider) {
    this.implProvider = implProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public FilterItemsMapperFactory get() {
    // Each get() asks both Providers again, so whether the mappers are shared between instances
    // depends on how those Providers are scoped.
    return newInstance(implProvider.get(), mapperProvider.get());
  }

  public static FilterItemsMapperFactory_Factory create(
      Provider<FilterItemsMapperImpl> implProvider,
      Provider<StoreFastFilterItemMapper> mapperProvider) {
    return new FilterItemsMapperFactory_Factory(implProvider, mapperProvider);
  }

  public static FilterItemsMapperFactory newInstance(FilterItemsMapperImpl impl,
      StoreFastFilterItemMapper mapper) {
    return new FilterItemsMapperFactory(impl, mapper);
  }
}
