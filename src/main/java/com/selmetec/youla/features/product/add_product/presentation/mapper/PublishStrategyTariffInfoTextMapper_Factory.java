/*
 * Supplies PublishStrategyTariffInfoTextMapper instances to Dagger: the factory keeps a
 * ResourceProvider provider, and on each get() it pulls a ResourceProvider from it and passes it
 * to the mapper constructor through newInstance.
 */
package com.selmetec.youla.features.product.add_product.presentation.mapper;

import com.selmetec.youla.domain.provider.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PublishStrategyTariffInfoTextMapper_Factory implements Factory<PublishStrategyTariffInfoTextMapper> {
  private final Provider<ResourceProvider> resourceProvider;

  private PublishStrategyTariffInfoTextMapper_Factory(Provider<ResourceProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public PublishStrategyTariffInfoTextMapper get() {
    // Nothing is cached here, so every get() call builds a new mapper; whether the
    // ResourceProvider is shared depends on the provider that was supplied.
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
