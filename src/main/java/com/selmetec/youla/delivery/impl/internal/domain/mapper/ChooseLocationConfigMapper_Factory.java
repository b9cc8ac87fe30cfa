/*
 * Builds ChooseLocationConfigMapper instances for dependency injection. create stores a
 * ResourceProvider provider, each get call pulls a ResourceProvider from it, and newInstance
 * passes that value to the mapper's constructor.
 */
package com.selmetec.youla.delivery.impl.internal.domain.mapper;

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
public final class ChooseLocationConfigMapper_Factory implements Factory<ChooseLocationConfigMapper> {
  private final Provider<ResourceProvider> resourceProvider;

  private ChooseLocationConfigMapper_Factory(Provider<ResourceProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public ChooseLocationConfigMapper get() {
    // The provider is queried on every call and no mapper is cached here, so each get returns a
    // new mapper. Whether the ResourceProvider inside it is shared depends on that provider's own
    // scoping.
    return newInstance(resourceProvider.get());
  }

  public static ChooseLocationConfigMapper_Factory create(
      Provider<ResourceProvider> resourceProvider) {
    return new ChooseLocationConfigMapper_Factory(resourceProvider);
  }

  public static ChooseLocationConfigMapper newInstance(ResourceProvider resourceProvider) {
    return new ChooseLocationConfigMapper(resourceProvider);
  }
}
