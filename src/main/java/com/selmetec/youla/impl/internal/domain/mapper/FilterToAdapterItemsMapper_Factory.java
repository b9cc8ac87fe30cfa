/*
 * Builds FilterToAdapterItemsMapper for Dagger from a ResourceProvider, FilterResources and a
 * FilterAdapterItemsFactory. create() stores each of the three as a provider, and get() alone
 * resolves them and hands the values to newInstance and so to the constructor. Nothing is cached
 * here, so each get() yields a new mapper and asks every provider again.
 */
package com.selmetec.youla.impl.internal.domain.mapper;

import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.impl.internal.data.provider.FilterAdapterItemsFactory;
import com.selmetec.youla.impl.internal.domain.model.FilterResources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FilterToAdapterItemsMapper_Factory implements Factory<FilterToAdapterItemsMapper> {
  private final Provider<ResourceProvider> resourceProvider;

  /**
   * FastFiltersItemGeneratorImpl_Factory also requests this type, so a change to how
   * FilterResources is provided affects both.
   */
  private final Provider<FilterResources> filterResourcesProvider;

  private final Provider<FilterAdapterItemsFactory> filterAdapterItemsFactoryProvider;

  private FilterToAdapterItemsMapper_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<FilterResources> filterResourcesProvider,
      Provider<FilterAdapterItemsFactory> filterAdapterItemsFactoryProvider) {
    this.resourceProvider = resourceProvider;
    this.filterResourcesProvider = filterResourcesProvider;
    this.filterAdapterItemsFactoryProvider = filterAdapterItemsFactoryProvider;
  }

  @Override
  public FilterToAdapterItemsMapper get() {
    // Providers are called in constructor order: resources, filter resources, then the adapter
    // items factory.
    return newInstance(resourceProvider.get(), filterResourcesProvider.get(), filterAdapterItemsFactoryProvider.get());
  }

  public static FilterToAdapterItemsMapper_Factory create(
      Provider<ResourceProvider> resourceProvider,
      Provider<FilterResources> filterResourcesProvider,
      Provider<FilterAdapterItemsFactory> filterAdapterItemsFactoryProvider) {
    return new FilterToAdapterItemsMapper_Factory(resourceProvider, filterResourcesProvider, filterAdapterItemsFactoryProvider);
  }

  public static FilterToAdapterItemsMapper newInstance(ResourceProvider resourceProvider,
      FilterResources filterResources,
      FilterAdapterItemsFactory filterAdapterItemsFactory) {
    return new FilterToAdapterItemsMapper(resourceProvider, filterResources, filterAdapterItemsFactory);
  }
}
