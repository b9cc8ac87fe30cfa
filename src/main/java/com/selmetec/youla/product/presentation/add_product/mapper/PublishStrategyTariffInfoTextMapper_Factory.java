/*
 * Supplies PublishStrategyTariffInfoTextMapper objects to Dagger. The factory keeps a Provider of
 * ResourceProvider, and each get() call resolves that provider and hands the value to newInstance,
 * which calls the mapper's constructor. create only wraps a provider in a new factory, while
 * newInstance builds a mapper straight from a ResourceProvider the caller already has.
 */
package com.selmetec.youla.product.presentation.add_product.mapper;

import com.selmetec.youla.utils.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PublishStrategyTariffInfoTextMapper_Factory implements Factory<PublishStrategyTariffInfoTextMapper> {
  private final Provider<ResourceProvider> resourceProvider;

  public PublishStrategyTariffInfoTextMapper_Factory(Provider<ResourceProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public PublishStrategyTariffInfoTextMapper get() {
    // Nothing is cached here, so every call resolves the provider again and returns a new mapper;
    // any reuse has to come from whoever wraps this factory.
    return newInstance(resourceProvider.get());
  }

  public static PublishStrategyTariffInfoTextMapper_Factory create(
      Provider<ResourceProvider> resourceProvider) {
    return new PublishStrategyTariffInfoTextMapper_Factory(resourceProvider);
  }

  public static PublishStrategyTariffInfoTextMapper newInstance(ResourceProvider resourceProvider) {
    return new PublishStrategyTariffInfoTextMapper(resourceProvider);
  }
}
