/*
 * Supplies StoreEmptyItemFactory objects to dependency injection from two injected providers.
 * create only stores the providers; each get() resolves both of them and passes the results to
 * newInstance, which calls the constructor, so every get() returns a new StoreEmptyItemFactory.
 */
package com.selmetec.youla.store.common.presentation.factory;

import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.presentation.adapters.YAdapterItemFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StoreEmptyItemFactory_Factory implements Factory<StoreEmptyItemFactory> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<YAdapterItemFactory> adapterItemFactoryProvider;

  private StoreEmptyItemFactory_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<YAdapterItemFactory> adapterItemFactoryProvider) {
    this.resourceProvider = resourceProvider;
    this.adapterItemFactoryProvider = adapterItemFactoryProvider;
  }

  @Override
  public StoreEmptyItemFactory get() {
    // Both providers are asked again on every call, resource provider first, matching the
    // constructor's parameter order.
    return newInstance(resourceProvider.get(), adapterItemFactoryProvider.get());
  }

  public static StoreEmptyItemFactory_Factory create(
      Provider<ResourceProvider> resourceProvider,
      Provider<YAdapterItemFactory> adapterItemFactoryProvider) {
    return new StoreEmptyItemFactory_Factory(resourceProvider, adapterItemFactoryProvider);
  }

  /**
   * Builds the object straight from dependencies that are already resolved, without going through
   * the stored providers.
   */
  public static StoreEmptyItemFactory newInstance(ResourceProvider resourceProvider,
      YAdapterItemFactory adapterItemFactory) {
    return new StoreEmptyItemFactory(resourceProvider, adapterItemFactory);
  }
}
