/*
 * Supplies FilterItemsMapperImpl to Dagger from a FastFiltersItemGeneratorImpl and an
 * AbConfigProvider. create() stores both providers, get() resolves them and passes them to
 * newInstance, and each call builds a new mapper.
 */
package com.selmetec.youla.impl.internal.domain.mapper;

import com.selmetec.youla.config.api.AbConfigProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FilterItemsMapperImpl_Factory implements Factory<FilterItemsMapperImpl> {
  /**
   * Depends on the concrete generator class, the same type that the store fast-filter mapper
   * factories in this package request.
   */
  private final Provider<FastFiltersItemGeneratorImpl> fastFiltersItemGeneratorProvider;

  private final Provider<AbConfigProvider> abConfigProvider;

  private FilterItemsMapperImpl_Factory(
      Provider<FastFiltersItemGeneratorImpl> fastFiltersItemGeneratorProvider,
      Provider<AbConfigProvider> abConfigProvider) {
    this.fastFiltersItemGeneratorProvider = fastFiltersItemGeneratorProvider;
    this.abConfigProvider = abConfigProvider;
  }

  @Override
  public FilterItemsMapperImpl get() {
    // Both dependencies are resolved eagerly here, unlike in FilterItemsMapperFactory_Factory,
    // which wraps its own provider of this mapper in a lazy handle.
    return newInstance(fastFiltersItemGeneratorProvider.get(), abConfigProvider.get());
  }

  public static FilterItemsMapperImpl_Factory create(
      Provider<FastFiltersItemGeneratorImpl> fastFiltersItemGeneratorProvider,
      Provider<AbConfigProvider> abConfigProvider) {
    return new FilterItemsMapperImpl_Factory(fastFiltersItemGeneratorProvider, abConfigProvider);
  }

  public static FilterItemsMapperImpl newInstance(
      FastFiltersItemGeneratorImpl fastFiltersItemGenerator, AbConfigProvider abConfigProvider) {
    return new FilterItemsMapperImpl(fastFiltersItemGenerator, abConfigProvider);
  }
}
