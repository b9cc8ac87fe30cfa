/*
 * Supplies VasOffertItemMapper, built from a single ResourceProvider. create stores the provider,
 * and get resolves it each time and passes it to newInstance to make a new mapper.
 */
package com.selmetec.youla.domain.mappers;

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
public final class VasOffertItemMapper_Factory implements Factory<VasOffertItemMapper> {
  // Read only inside get, so the resource provider is looked up once for each mapper built.
  private final Provider<ResourceProvider> resourceProvider;

  private VasOffertItemMapper_Factory(Provider<ResourceProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public VasOffertItemMapper get() {
    return newInstance(resourceProvider.get());
  }

  public static VasOffertItemMapper_Factory create(Provider<ResourceProvider> resourceProvider) {
    return new VasOffertItemMapper_Factory(resourceProvider);
  }

  // Direct construction path that skips the provider.
  public static VasOffertItemMapper newInstance(ResourceProvider resourceProvider) {
    return new VasOffertItemMapper(resourceProvider);
  }
}
