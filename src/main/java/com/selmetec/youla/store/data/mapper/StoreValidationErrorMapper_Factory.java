/*
 * Creates StoreValidationErrorMapper with a resource provider as its only dependency. create
 * captures the provider. get() resolves it and newInstance calls the mapper's constructor, giving
 * a separate mapper per call.
 */
package com.selmetec.youla.store.data.mapper;

import com.selmetec.youla.domain.provider.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class StoreValidationErrorMapper_Factory implements Factory<StoreValidationErrorMapper> {
  private final Provider<ResourceProvider> resourceProvider;

  /**
   * Private constructor; create is the public route to a factory.
   */
  private StoreValidationErrorMapper_Factory(Provider<ResourceProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public StoreValidationErrorMapper get() {
    // The provider is asked once per call, and its result goes straight to newInstance.
    return newInstance(resourceProvider.get());
  }

  public static StoreValidationErrorMapper_Factory create(Provider<ResourceProvider> resourceProvider) {
    return new StoreValidationErrorMapper_Factory(resourceProvider);
  }

  public static StoreValidationErrorMapper newInstance(ResourceProvider resourceProvider) {
    return new StoreValidationErrorMapper(resourceProvider);
  }
}
