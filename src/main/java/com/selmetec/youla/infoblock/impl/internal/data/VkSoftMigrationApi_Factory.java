/*
 * Supplies VkSoftMigrationApi objects to Dagger from an ApiUrlProvider and a RequestManager, with
 * the same shape as the InfoBlockApi factory. create stores the two providers, get resolves them
 * in constructor order and delegates to newInstance, and newInstance calls the constructor.
 */
package com.selmetec.youla.infoblock.impl.internal.data;

import com.selmetec.youla.network.ApiUrlProvider;
import com.selmetec.youla.network.RequestManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty scope metadata marks the binding as unscoped, so Dagger calls get each time a
 * VkSoftMigrationApi is needed instead of caching one.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VkSoftMigrationApi_Factory implements Factory<VkSoftMigrationApi> {
  private final Provider<ApiUrlProvider> apiUrlProvider;

  private final Provider<RequestManager> requestManagerProvider;

  private VkSoftMigrationApi_Factory(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    this.apiUrlProvider = apiUrlProvider;
    this.requestManagerProvider = requestManagerProvider;
  }

  @Override
  public VkSoftMigrationApi get() {
    return newInstance(apiUrlProvider.get(), requestManagerProvider.get());
  }

  public static VkSoftMigrationApi_Factory create(Provider<ApiUrlProvider> apiUrlProvider,
      Provider<RequestManager> requestManagerProvider) {
    return new VkSoftMigrationApi_Factory(apiUrlProvider, requestManagerProvider);
  }

  public static VkSoftMigrationApi newInstance(ApiUrlProvider apiUrlProvider,
      RequestManager requestManager) {
    return new VkSoftMigrationApi(apiUrlProvider, requestManager);
  }
}
