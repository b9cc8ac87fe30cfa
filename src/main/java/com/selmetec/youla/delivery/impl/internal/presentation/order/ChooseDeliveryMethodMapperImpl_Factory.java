/*
 * Builds ChooseDeliveryMethodMapperImpl objects for Dagger, keeping a Provider of ResourceProvider
 * rather than a resolved instance. Each get() asks that provider again and passes the result to
 * newInstance, so whether mappers share a ResourceProvider depends on how that binding is scoped.
 */
package com.selmetec.youla.delivery.impl.internal.presentation.order;

import com.selmetec.youla.domain.provider.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChooseDeliveryMethodMapperImpl_Factory implements Factory<ChooseDeliveryMethodMapperImpl> {
  private final Provider<ResourceProvider> resourceProvider;

  private ChooseDeliveryMethodMapperImpl_Factory(Provider<ResourceProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public ChooseDeliveryMethodMapperImpl get() {
    return newInstance(resourceProvider.get());
  }

  /**
   * Returns a new factory on each call, bound to the given provider; no shared instance is kept,
   * because the factory carries a dependency.
   */
  public static ChooseDeliveryMethodMapperImpl_Factory create(
      Provider<ResourceProvider> resourceProvider) {
    return new ChooseDeliveryMethodMapperImpl_Factory(resourceProvider);
  }

  public static ChooseDeliveryMethodMapperImpl newInstance(ResourceProvider resourceProvider) {
    return new ChooseDeliveryMethodMapperImpl(resourceProvider);
  }
}
