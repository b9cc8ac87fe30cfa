/*
 * Supplies StoreEditProductSearchFastFilterItemMapper to Dagger from a single
 * FastFiltersItemGeneratorImpl provider; get() resolves it and builds a new mapper through
 * newInstance.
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
public final class StoreEditProductSearchFastFilterItemMapper_Factory implements Factory<StoreEditProductSearchFastFilterItemMapper> {
  private final Provider<FastFiltersItemGeneratorImpl> fastFiltersItemGeneratorProvider;

  private StoreEditProductSearchFastFilterItemMapper_Factory(
      Provider<FastFiltersItemGeneratorImpl> fastFiltersItemGeneratorProvider) {
    // Kept unresolved until get(), so creating the factory does not create a generator.
    this.fastFiltersItemGeneratorProvider = fastFiltersItemGeneratorProvider;
  }

  @Override
  public StoreEditProductSearchFastFilterItemMapper get() {
    // If this factory is the provider that FilterItemsMapperFactory_Factory wraps in
    // DoubleCheck.lazy, this method runs only on the first get() of that Lazy.
    return newInstance(fastFiltersItemGeneratorProvider.get());
  }

  public static StoreEditProductSearchFastFilterItemMapper_Factory create(
      Provider<FastFiltersItemGeneratorImpl> fastFiltersItemGeneratorProvider) {
    return new StoreEditProductSearchFastFilterItemMapper_Factory(fastFiltersItemGeneratorProvider);
  }

  public static StoreEditProductSearchFastFilterItemMapper newInstance(
      FastFiltersItemGeneratorImpl fastFiltersItemGenerator) {
    return new StoreEditProductSearchFastFilterItemMapper(fastFiltersItemGenerator);
  }
}
