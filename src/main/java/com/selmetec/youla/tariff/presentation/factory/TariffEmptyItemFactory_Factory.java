/*
 * Builds TariffEmptyItemFactory objects on demand from two providers: create wraps the providers
 * once, and each get call pulls a ResourceProvider and a YAdapterItemFactory from them and passes
 * both to newInstance, which runs the constructor.
 */
package com.selmetec.youla.tariff.presentation.factory;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TariffEmptyItemFactory_Factory implements Factory<TariffEmptyItemFactory> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<YAdapterItemFactory> adapterItemFactory;

  private TariffEmptyItemFactory_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<YAdapterItemFactory> adapterItemFactory) {
    this.resourceProvider = resourceProvider;
    this.adapterItemFactory = adapterItemFactory;
  }

  @Override
  public TariffEmptyItemFactory get() {
    // Both providers are queried in constructor-argument order, and whether each call yields a
    // fresh or a shared object depends on how those providers were bound.
    return newInstance(resourceProvider.get(), adapterItemFactory.get());
  }

  public static TariffEmptyItemFactory_Factory create(
      Provider<ResourceProvider> resourceProvider, Provider<YAdapterItemFactory> adapterItemFactory) {
    return new TariffEmptyItemFactory_Factory(resourceProvider, adapterItemFactory);
  }

  // Lets callers that already hold both dependencies build the object without going through
  // providers.
  public static TariffEmptyItemFactory newInstance(ResourceProvider resourceProvider,
      YAdapterItemFactory adapterItemFactory) {
    return new TariffEmptyItemFactory(resourceProvider, adapterItemFactory);
  }
}
