/*
 * Builds VkCrosspostingRepository for Dagger by resolving a VkCrosspostingApi and a
 * ResourceProvider and passing both to the constructor.
 */
package com.selmetec.youla.crossposting.data.repository;

import com.selmetec.youla.crossposting.data.api.VkCrosspostingApi;
import com.selmetec.youla.domain.provider.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope is recorded here only as metadata; the factory builds a new repository on
 * every get, so single-instance reuse depends on the component caching what it returns.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class VkCrosspostingRepository_Factory implements Factory<VkCrosspostingRepository> {
  private final Provider<VkCrosspostingApi> apiProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private VkCrosspostingRepository_Factory(Provider<VkCrosspostingApi> apiProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.apiProvider = apiProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public VkCrosspostingRepository get() {
    // Dependencies are resolved in constructor order, the API first and the resource provider
    // second.
    return newInstance(apiProvider.get(), resourceProvider.get());
  }

  public static VkCrosspostingRepository_Factory create(Provider<VkCrosspostingApi> apiProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new VkCrosspostingRepository_Factory(apiProvider, resourceProvider);
  }

  /**
   * Static form for callers that already hold both resolved dependencies.
   */
  public static VkCrosspostingRepository newInstance(VkCrosspostingApi api,
      ResourceProvider resourceProvider) {
    return new VkCrosspostingRepository(api, resourceProvider);
  }
}
