/*
 * Produces FilterToAdapterItemsMapper objects from a ResourceProvider, FilterResources and a
 * FilterAdapterItemsFactory. The three providers are captured once. Every get call resolves all
 * three and hands the results to newInstance, so each mapper gets whatever instances its providers
 * return at that moment. Apart from the providers, no state is kept.
 */
package com.selmetec.youla.filters.domain.mapper;

import com.selmetec.youla.filters.data.provider.FilterAdapterItemsFactory;
import com.selmetec.youla.filters.domain.model.FilterResources;
import com.selmetec.youla.utils.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FilterToAdapterItemsMapper_Factory implements Factory<FilterToAdapterItemsMapper> {
  /**
   * Fields are final and set only in the constructor, so a given factory always resolves from the
   * same three providers.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<FilterResources> filterResourcesProvider;

  private final Provider<FilterAdapterItemsFactory> filterAdapterItemsFactoryProvider;

  public FilterToAdapterItemsMapper_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<FilterResources> filterResourcesProvider,
      Provider<FilterAdapterItemsFactory> filterAdapterItemsFactoryProvider) {
    this.resourceProvider = resourceProvider;
    this.filterResourcesProvider = filterResourcesProvider;
    this.filterAdapterItemsFactoryProvider = filterAdapterItemsFactoryProvider;
  }

  @Override
  public FilterToAdapterItemsMapper get() {
    // Resolution order is resources, filter resources, then the adapter items factory, matching
    // the mapper's constructor parameters.
    return newInstance(resourceProvider.get(), filterResourcesProvider.get(), filterAdapterItemsFactoryProvider.get());
  }

  public static FilterToAdapterItemsMapper_Factory create(
      Provider<ResourceProvider> resourceProvider,
      Provider<FilterResources> filterResourcesProvider,
      Provider<FilterAdapterItemsFactory> filterAdapterItemsFactoryProvider) {
    return new FilterToAdapterItemsMapper_Factory(resourceProvider, filterResourcesProvider, filterAdapterItemsFactoryProvider);
  }

  /**
   * Usable without Dagger when all three dependencies are already at hand.
   */
  public static FilterToAdapterItemsMapper newInstance(ResourceProvider resourceProvider,
      FilterResources filterResources, FilterAdapterItemsFactory filterAdapterItemsFactory) {
    return new FilterToAdapterItemsMapper(resourceProvider, filterResources, filterAdapterItemsFactory);
  }
}
