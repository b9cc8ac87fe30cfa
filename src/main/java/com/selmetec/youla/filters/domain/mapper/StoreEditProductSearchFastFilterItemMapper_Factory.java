/*
 * Builds StoreEditProductSearchFastFilterItemMapper around one FastFiltersItemGenerator, which is
 * resolved from its provider on each get call. create and the constructor only keep the provider.
 * newInstance is the single place that calls the mapper's constructor.
 */
package com.selmetec.youla.filters.domain.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StoreEditProductSearchFastFilterItemMapper_Factory implements Factory<StoreEditProductSearchFastFilterItemMapper> {
  private final Provider<FastFiltersItemGenerator> fastFiltersItemGeneratorProvider;

  public StoreEditProductSearchFastFilterItemMapper_Factory(
      Provider<FastFiltersItemGenerator> fastFiltersItemGeneratorProvider) {
    this.fastFiltersItemGeneratorProvider = fastFiltersItemGeneratorProvider;
  }

  @Override
  public StoreEditProductSearchFastFilterItemMapper get() {
    // A new mapper is built on every call, and whether the generator is shared depends on how its
    // provider is bound.
    return newInstance(fastFiltersItemGeneratorProvider.get());
  }

  public static StoreEditProductSearchFastFilterItemMapper_Factory create(
      Provider<FastFiltersItemGenerator> fastFiltersItemGeneratorProvider) {
    return new StoreEditProductSearchFastFilterItemMapper_Factory(fastFiltersItemGeneratorProvider);
  }

  public static StoreEditProductSearchFastFilterItemMapper newInstance(
      FastFiltersItemGenerator fastFiltersItemGenerator) {
    return new StoreEditProductSearchFastFilterItemMapper(fastFiltersItemGenerator);
  }
}
