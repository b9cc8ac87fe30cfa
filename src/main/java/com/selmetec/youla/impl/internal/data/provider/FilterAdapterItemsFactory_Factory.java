/*
 * Supplies FilterAdapterItemsFactory instances for Dagger from four dependencies: resources,
 * filter resources, an address mapper and an AB config provider. The static create method stores
 * one provider per dependency. Each get call resolves all four in a fixed order and forwards them
 * to newInstance, which calls the constructor directly. No instance is cached, so each request for
 * the binding yields a new object.
 */
package com.selmetec.youla.impl.internal.data.provider;

import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.impl.internal.domain.model.FilterResources;
import com.selmetec.youla.location.geo.api.domain.AddressMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FilterAdapterItemsFactory_Factory implements Factory<FilterAdapterItemsFactory> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<FilterResources> filterResourcesProvider;

  private final Provider<AddressMapper> addressMapperProvider;

  private final Provider<AbConfigProvider> abConfigProvider;

  private FilterAdapterItemsFactory_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<FilterResources> filterResourcesProvider,
      Provider<AddressMapper> addressMapperProvider, Provider<AbConfigProvider> abConfigProvider) {
    this.resourceProvider = resourceProvider;
    this.filterResourcesProvider = filterResourcesProvider;
    this.addressMapperProvider = addressMapperProvider;
    this.abConfigProvider = abConfigProvider;
  }

  @Override
  public FilterAdapterItemsFactory get() {
    // Resolution happens eagerly on each call, so any dependency that throws while being created
    // stops construction before the constructor runs.
    return newInstance(resourceProvider.get(), filterResourcesProvider.get(), addressMapperProvider.get(), abConfigProvider.get());
  }

  /**
   * Parameter order here, in the private constructor, in get and in newInstance has to stay
   * identical, because the two provider types that share a shape are easy to swap by position.
   */
  public static FilterAdapterItemsFactory_Factory create(
      Provider<ResourceProvider> resourceProvider, Provider<FilterResources> filterResourcesProvider,
      Provider<AddressMapper> addressMapperProvider,
      Provider<AbConfigProvider> abConfigProvider) {
    return new FilterAdapterItemsFactory_Factory(resourceProvider, filterResourcesProvider, addressMapperProvider, abConfigProvider);
  }

  /**
   * Usable without Dagger when all four dependencies are already in hand.
   */
  public static FilterAdapterItemsFactory newInstance(ResourceProvider resourceProvider,
      FilterResources filterResources, AddressMapper addressMapper,
      AbConfigProvider abConfigProvider) {
    return new FilterAdapterItemsFactory(resourceProvider, filterResources, addressMapper, abConfigProvider);
  }
}
