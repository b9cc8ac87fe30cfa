/*
 * Builds FeedPopularCategoryGqMapper objects from two providers, a Gson instance and an
 * RbAdvertisementMapper. It resolves both on every get() and passes them to the constructor
 * through newInstance. The scope metadata is empty, and this class keeps no instance, so each
 * get() returns a new mapper.
 */
package com.selmetec.youla.feed.popular_category;

import com.selmetec.youla.adverts.api.data.RbAdvertisementMapper;
import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FeedPopularCategoryGqMapper_Factory implements Factory<FeedPopularCategoryGqMapper> {
  private final Provider<Gson> gson;

  private final Provider<RbAdvertisementMapper> rbAdvertisementMapper;

  private FeedPopularCategoryGqMapper_Factory(Provider<Gson> gson,
      Provider<RbAdvertisementMapper> rbAdvertisementMapper) {
    this.gson = gson;
    this.rbAdvertisementMapper = rbAdvertisementMapper;
  }

  @Override
  public FeedPopularCategoryGqMapper get() {  
    // Gson is resolved before RbAdvertisementMapper, matching the constructor's parameter order.
    return newInstance(
        gson.get(),
        rbAdvertisementMapper.get());
  }

  public static FeedPopularCategoryGqMapper_Factory create(Provider<Gson> gson,
      Provider<RbAdvertisementMapper> rbAdvertisementMapper) {  
    return new FeedPopularCategoryGqMapper_Factory(gson, rbAdvertisementMapper);
  }

  /** Proxies {@link FeedPopularCategoryGqMapper#FeedPopularCategoryGqMapper(Gson, RbAdvertisementMapper)}. */
  public static FeedPopularCategoryGqMapper newInstance(Gson gson,
      RbAdvertisementMapper rbAdvertisementMapper) {  
    return new FeedPopularCategoryGqMapper(gson, rbAdvertisementMapper);
  }
}
