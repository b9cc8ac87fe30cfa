/*
 * Supplies AttributeItemMapper instances: create stores a ResourceProvider provider, and get
 * resolves it and hands the result to newInstance, which calls the mapper constructor directly.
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
public final class AttributeItemMapper_Factory implements Factory<AttributeItemMapper> {
  private final Provider<ResourceProvider> resourceProvider;

  private AttributeItemMapper_Factory(Provider<ResourceProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  // Returns a new mapper on every call, since nothing is cached here, and the ResourceProvider is
  // fetched from its provider at call time rather than when the factory is built.
  @Override
  public AttributeItemMapper get() {
    return newInstance(resourceProvider.get());
  }

  public static AttributeItemMapper_Factory create(
      Provider<ResourceProvider> resourceProvider) {
    return new AttributeItemMapper_Factory(resourceProvider);
  }

  public static AttributeItemMapper newInstance(ResourceProvider resourceProvider) {
    return new AttributeItemMapper(resourceProvider);
  }
}
