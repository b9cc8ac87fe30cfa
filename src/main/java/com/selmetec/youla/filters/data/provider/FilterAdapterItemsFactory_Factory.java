/*
 * Dagger factory that builds a FilterAdapterItemsFactory from four dependencies: a
 * ResourceProvider, FilterResources, an AddressMapper and an AbConfigProvider. Each is read from
 * its own stored provider. The constructor and create() only keep the providers. Each get() reads
 * all four in constructor order and calls newInstance, which runs the FilterAdapterItemsFactory
 * constructor, so every get() returns a new instance.
 */
package com.selmetec.youla.filters.data.provider;

import com.selmetec.youla.filters.domain.model.FilterResources;
import com.selmetec.youla.geo.domain.mapper.AddressMapper;
import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.utils.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FilterAdapterItemsFactory_Factory implements Factory<FilterAdapterItemsFactory> {
  /**
   * Holds a Provider of ResourceProvider; the name drops the Provider suffix the other fields use.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<FilterResources> filterResourcesProvider;

  private final Provider<AddressMapper> addressMapperProvider;

  /**
   * Likewise a Provider of AbConfigProvider, named without the extra suffix.
   */
  private final Provider<AbConfigProvider> abConfigProvider;

  public FilterAdapterItemsFactory_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<FilterResources> filterResourcesProvider,
      Provider<AddressMapper> addressMapperProvider,
      Provider<AbConfigProvider> abConfigProvider) {
    this.resourceProvider = resourceProvider;
    this.filterResourcesProvider = filterResourcesProvider;
    this.addressMapperProvider = addressMapperProvider;
    this.abConfigProvider = abConfigProvider;
  }

  @Override
  public FilterAdapterItemsFactory get() {
    // All four providers are read on every call, in the order of the constructor's parameters;
    // sharing depends on how each provider is scoped.
    return newInstance(resourceProvider.get(), filterResourcesProvider.get(), addressMapperProvider.get(), abConfigProvider.get());
  }

  /**
   * Static helper equal to calling the constructor; every call returns a new factory.
   */
  public static FilterAdapterItemsFactory_Factory create(
      Provider<ResourceProvider> resourceProvider, Provider<FilterResources> filterResourcesProvider,
      Provider<AddressMapper> addressMapperProvider,
      Provider<AbConfigProvider> abConfigProvider) {
    return new FilterAdapterItemsFactory_Factory(resourceProvider, filterResourcesProvider, addressMapperProvider, abConfigProvider);
  }

  /**
   * Builds the items factory directly from ready instances, for callers that already hold them.
   */
  public static FilterAdapterItemsFactory newInstance(ResourceProvider resourceProvider,
      FilterResources filterResources, AddressMapper addressMapper,
      AbConfigProvider abConfigProvider) {
    return new FilterAdapterItemsFactory(resourceProvider, filterResources, addressMapper, abConfigProvider);
  }
}
