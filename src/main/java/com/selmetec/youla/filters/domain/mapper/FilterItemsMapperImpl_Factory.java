/*
 * Dagger Factory that builds a new FilterItemsMapperImpl on each get() from a
 * FastFiltersItemGenerator and an AbConfigProvider, both resolved from their Providers at that
 * call.
 */
package com.selmetec.youla.filters.domain.mapper;

import com.selmetec.youla.network.AbConfigProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterItemsMapperImpl_Factory
    implements Factory<FilterItemsMapperImpl> {
  private final Provider<FastFiltersItemGenerator> generatorProvider;

  private final Provider<AbConfigProvider> abConfigProvider;

  public FilterItemsMapperImpl_Factory(Provider<FastFiltersItemGenerator> generatorProvider,
      Provider<AbConfigProvider> abConfigProvider) {
    this.generatorProvider = generatorProvider;
    this.abConfigProvider = abConfigProvider;
  }

  @Override
  public FilterItemsMapperImpl get() {
    return newInstance(generatorProvider.get(), abConfigProvider.get());
  }

  /**
   * create only stores the Providers; no dependency is resolved until get().
   */
  public static FilterItemsMapperImpl_Factory create(
      Provider<FastFiltersItemGenerator> generatorProvider,
      Provider<AbConfigProvider> abConfigProvider) {
    return new FilterItemsMapperImpl_Factory(generatorProvider, abConfigProvider);
  }

  public static FilterItemsMapperImpl newInstance(FastFiltersItemGenerator generator,
      AbConfigProvider abConfigProvider) {
    return new FilterItemsMapperImpl(generator, abConfigProvider);
  }
}
