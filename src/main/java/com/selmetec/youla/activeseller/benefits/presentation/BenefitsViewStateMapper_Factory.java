/*
 * Builds a BenefitsViewStateMapper from a resource provider and an adapter item factory. A factory
 * object keeps a provider for each, and on get it obtains both and passes them to the mapper's
 * constructor.
 */
package com.selmetec.youla.activeseller.benefits.presentation;

import com.selmetec.youla.models.YAdapterItemFactory;
import com.selmetec.youla.utils.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class BenefitsViewStateMapper_Factory implements Factory<BenefitsViewStateMapper> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<YAdapterItemFactory> adapterItemFactoryProvider;

  public BenefitsViewStateMapper_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<YAdapterItemFactory> adapterItemFactoryProvider) {
    this.resourceProvider = resourceProvider;
    this.adapterItemFactoryProvider = adapterItemFactoryProvider;
  }

  @Override
  public BenefitsViewStateMapper get() {
    // Both providers are asked on every call and nothing is kept, so each get returns a new
    // mapper.
    return newInstance(resourceProvider.get(), adapterItemFactoryProvider.get());
  }

  public static BenefitsViewStateMapper_Factory create(
      Provider<ResourceProvider> resourceProvider,
      Provider<YAdapterItemFactory> adapterItemFactoryProvider) {
    return new BenefitsViewStateMapper_Factory(resourceProvider, adapterItemFactoryProvider);
  }

  /**
   * Builds the mapper directly from ready objects, with the resource provider first.
   */
  public static BenefitsViewStateMapper newInstance(ResourceProvider resourceProvider,
      YAdapterItemFactory adapterItemFactory) {
    return new BenefitsViewStateMapper(resourceProvider, adapterItemFactory);
  }
}
