/*
 * Creates VkCrosspostingMapper for Dagger from a single ResourceProvider dependency.
 */
package com.selmetec.youla.crossposting.domain.mappers;

import com.selmetec.youla.domain.provider.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VkCrosspostingMapper_Factory implements Factory<VkCrosspostingMapper> {
  private final Provider<ResourceProvider> resourceProvider;

  private VkCrosspostingMapper_Factory(Provider<ResourceProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public VkCrosspostingMapper get() {
    // Each call resolves the ResourceProvider and constructs a new mapper; the factory stores no
    // instance.
    return newInstance(resourceProvider.get());
  }

  /**
   * Only wraps the provider; nothing is resolved until get is called.
   */
  public static VkCrosspostingMapper_Factory create(Provider<ResourceProvider> resourceProvider) {
    return new VkCrosspostingMapper_Factory(resourceProvider);
  }

  /**
   * Direct construction path for code that already holds the resolved dependency.
   */
  public static VkCrosspostingMapper newInstance(ResourceProvider resourceProvider) {
    return new VkCrosspostingMapper(resourceProvider);
  }
}
