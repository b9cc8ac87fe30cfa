/*
 * Creates StoreFastFilterItemMapper objects for Dagger around one FastFiltersItemGeneratorImpl,
 * taken from a provider that create() stores and get() resolves on every call.
 */
package com.selmetec.youla.impl.internal.domain.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StoreFastFilterItemMapper_Factory implements Factory<StoreFastFilterItemMapper> {
  private final Provider<FastFiltersItemGeneratorImpl> fastFiltersItemGeneratorProvider;

  private StoreFastFilterItemMapper_Factory(
      Provider<FastFiltersItemGeneratorImpl> fastFiltersItemGeneratorProvider) {
    this.fastFiltersItemGeneratorProvider = fastFiltersItemGeneratorProvider;
  }

  @Override
  public StoreFastFilterItemMapper get() {
    // Returns a new mapper each time; the generator it receives may or may not be shared,
    // depending on how its provider is bound.
    return newInstance(fastFiltersItemGeneratorProvider.get());
  }

  public static StoreFastFilterItemMapper_Factory create(
      Provider<FastFiltersItemGeneratorImpl> fastFiltersItemGeneratorProvider) {
    return new StoreFastFilterItemMapper_Factory(fastFiltersItemGeneratorProvider);
  }

  /**
   * Same construction path as get(), for callers that already hold a generator.
   */
  public static StoreFastFilterItemMapper newInstance(
      FastFiltersItemGeneratorImpl fastFiltersItemGenerator) {
    return new StoreFastFilterItemMapper(fastFiltersItemGenerator);
  }
}
