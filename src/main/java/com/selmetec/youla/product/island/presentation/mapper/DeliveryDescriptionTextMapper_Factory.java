/*
 * Supplies DeliveryDescriptionTextMapper instances from a single ResourceProvider dependency,
 * which get pulls from its provider and passes to newInstance.
 */
package com.selmetec.youla.product.island.presentation.mapper;

import com.selmetec.youla.domain.provider.ResourceProvider;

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
public final class DeliveryDescriptionTextMapper_Factory implements Factory<DeliveryDescriptionTextMapper> {
  private final Provider<ResourceProvider> resourceProvider;

  // Private so that create is the only way to obtain a factory from outside, and the provider
  // stays unresolved until get runs.
  private DeliveryDescriptionTextMapper_Factory(Provider<ResourceProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public DeliveryDescriptionTextMapper get() {
    return newInstance(resourceProvider.get());
  }

  public static DeliveryDescriptionTextMapper_Factory create(
      Provider<ResourceProvider> resourceProvider) {
    return new DeliveryDescriptionTextMapper_Factory(resourceProvider);
  }

  // Direct construction path that skips providers, for callers that already hold a
  // ResourceProvider.
  public static DeliveryDescriptionTextMapper newInstance(ResourceProvider resourceProvider) {
    return new DeliveryDescriptionTextMapper(resourceProvider);
  }
}
