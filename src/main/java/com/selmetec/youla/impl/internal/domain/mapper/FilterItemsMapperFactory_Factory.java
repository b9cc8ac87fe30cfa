/*
 * Builds FilterItemsMapperFactory for Dagger from three mapper dependencies:
 * FilterItemsMapperImpl, StoreFastFilterItemMapper and StoreEditProductSearchFastFilterItemMapper.
 * Unlike the other factories here, get() does not resolve its providers. It wraps each one with
 * DoubleCheck.lazy and hands the resulting Lazy objects to the constructor. A mapper is therefore
 * built only when the FilterItemsMapperFactory first calls get() on its Lazy, and that Lazy then
 * reuses it, so mappers that are never asked for are never created.
 */
package com.selmetec.youla.impl.internal.domain.mapper;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FilterItemsMapperFactory_Factory implements Factory<FilterItemsMapperFactory> {
  private final Provider<FilterItemsMapperImpl> filterItemsMapperImplProvider;

  private final Provider<StoreFastFilterItemMapper> storeFastFilterItemMapperProvider;

  private final Provider<StoreEditProductSearchFastFilterItemMapper> storeEditProductSearchFastFilterItemMapperProvider;

  private FilterItemsMapperFactory_Factory(
      Provider<FilterItemsMapperImpl> filterItemsMapperImplProvider,
      Provider<StoreFastFilterItemMapper> storeFastFilterItemMapperProvider,
      Provider<StoreEditProductSearchFastFilterItemMapper> storeEditProductSearchFastFilterItemMapperProvider) {
    this.filterItemsMapperImplProvider = filterItemsMapperImplProvider;
    this.storeFastFilterItemMapperProvider = storeFastFilterItemMapperProvider;
    this.storeEditProductSearchFastFilterItemMapperProvider = storeEditProductSearchFastFilterItemMapperProvider;
  }

  @Override
  public FilterItemsMapperFactory get() {
    // Each get() makes three new Lazy wrappers, so two FilterItemsMapperFactory instances do not
    // share mapper objects unless the underlying providers return shared ones.
    return newInstance(DoubleCheck.lazy(filterItemsMapperImplProvider), DoubleCheck.lazy(storeFastFilterItemMapperProvider), DoubleCheck.lazy(storeEditProductSearchFastFilterItemMapperProvider));
  }

  public static FilterItemsMapperFactory_Factory create(
      Provider<FilterItemsMapperImpl> filterItemsMapperImplProvider,
      Provider<StoreFastFilterItemMapper> storeFastFilterItemMapperProvider,
      Provider<StoreEditProductSearchFastFilterItemMapper> storeEditProductSearchFastFilterItemMapperProvider) {
    return new FilterItemsMapperFactory_Factory(filterItemsMapperImplProvider, storeFastFilterItemMapperProvider, storeEditProductSearchFastFilterItemMapperProvider);
  }

  /**
   * The parameters are Lazy even though they are named like providers; the constructor receives
   * deferred handles, not built mappers.
   */
  public static FilterItemsMapperFactory newInstance(
      Lazy<FilterItemsMapperImpl> filterItemsMapperImplProvider,
      Lazy<StoreFastFilterItemMapper> storeFastFilterItemMapperProvider,
      Lazy<StoreEditProductSearchFastFilterItemMapper> storeEditProductSearchFastFilterItemMapperProvider) {
    return new FilterItemsMapperFactory(filterItemsMapperImplProvider, storeFastFilterItemMapperProvider, storeEditProductSearchFastFilterItemMapperProvider);
  }
}
