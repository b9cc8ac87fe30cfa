/*
 * Dagger factory for FeedBundlesItemAdapterItemMapper, which needs a ResourceProvider, a Gson
 * instance and an RbAdvertisementMapper. create() keeps a provider for each one. get() resolves
 * all three and builds a new mapper, so one get() may also trigger creation of any unscoped
 * dependency. No scope is declared and nothing is cached here.
 */
package com.selmetec.youla.features.feed.domain.mapper;

import com.selmetec.youla.adverts.api.data.RbAdvertisementMapper;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FeedBundlesItemAdapterItemMapper_Factory implements Factory<FeedBundlesItemAdapterItemMapper> {
  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<RbAdvertisementMapper> rbAdvertisementMapperProvider;

  private FeedBundlesItemAdapterItemMapper_Factory(
      Provider<ResourceProvider> resourceProviderProvider, Provider<Gson> gsonProvider,
      Provider<RbAdvertisementMapper> rbAdvertisementMapperProvider) {
    this.resourceProviderProvider = resourceProviderProvider;
    this.gsonProvider = gsonProvider;
    this.rbAdvertisementMapperProvider = rbAdvertisementMapperProvider;
  }

  @Override
  public FeedBundlesItemAdapterItemMapper get() {
    // Java evaluates these arguments left to right: resource provider, then Gson, then
    // advertisement mapper, matching the newInstance parameter order. A failure in an earlier
    // provider stops the later ones from being resolved.
    return newInstance(resourceProviderProvider.get(), gsonProvider.get(), rbAdvertisementMapperProvider.get());
  }

  public static FeedBundlesItemAdapterItemMapper_Factory create(
      Provider<ResourceProvider> resourceProviderProvider, Provider<Gson> gsonProvider,
      Provider<RbAdvertisementMapper> rbAdvertisementMapperProvider) {
    return new FeedBundlesItemAdapterItemMapper_Factory(resourceProviderProvider, gsonProvider, rbAdvertisementMapperProvider);
  }

  /**
   * Builds the mapper from already resolved values, skipping the provider fields.
   */
  public static FeedBundlesItemAdapterItemMapper newInstance(ResourceProvider resourceProvider,
      Gson gson, RbAdvertisementMapper rbAdvertisementMapper) {
    return new FeedBundlesItemAdapterItemMapper(resourceProvider, gson, rbAdvertisementMapper);
  }
}
