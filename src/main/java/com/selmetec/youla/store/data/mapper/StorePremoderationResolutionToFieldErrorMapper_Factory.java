/*
 * Produces StorePremoderationResolutionToFieldErrorMapper from a single resource provider; this
 * mapper is the dependency that the premoderate-data factory above requests. create stores the
 * provider, get() resolves it on each call and newInstance invokes the constructor with the
 * result.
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
public final class StorePremoderationResolutionToFieldErrorMapper_Factory implements Factory<StorePremoderationResolutionToFieldErrorMapper> {
  /**
   * Held as a provider so the resource lookup waits until get().
   */
  private final Provider<ResourceProvider> resourceProvider;

  private StorePremoderationResolutionToFieldErrorMapper_Factory(Provider<ResourceProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public StorePremoderationResolutionToFieldErrorMapper get() {
    // Returns a new mapper object every time, even when the resource provider yields the same
    // instance.
    return newInstance(resourceProvider.get());
  }

  public static StorePremoderationResolutionToFieldErrorMapper_Factory create(Provider<ResourceProvider> resourceProvider) {
    return new StorePremoderationResolutionToFieldErrorMapper_Factory(resourceProvider);
  }

  public static StorePremoderationResolutionToFieldErrorMapper newInstance(ResourceProvider resourceProvider) {
    return new StorePremoderationResolutionToFieldErrorMapper(resourceProvider);
  }
}
