/*
 * Builds StorePageRepository objects for Dagger from providers of the api, the cache and two
 * mappers, one for premoderate data and one for validation errors. create wraps the providers
 * without calling them. get resolves each provider and passes the values to newInstance, which
 * calls the repository constructor.
 */
package com.selmetec.youla.store.data.repository;

import com.selmetec.youla.store.data.api.StoreApi;
import com.selmetec.youla.store.data.cache.StoreCache;
import com.selmetec.youla.store.data.mapper.StorePremoderateDataMapper;
import com.selmetec.youla.store.data.mapper.StoreValidationErrorMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StorePageRepository_Factory implements Factory<StorePageRepository> {
  /**
   * Here the api comes before the cache, the reverse of the block repository factories. The order
   * of the fields, the create parameters and the newInstance arguments must all match the
   * StorePageRepository constructor.
   */
  private final Provider<StoreApi> apiProvider;

  private final Provider<StoreCache> cacheProvider;

  private final Provider<StorePremoderateDataMapper> premoderateDataMapperProvider;

  private final Provider<StoreValidationErrorMapper> validationErrorMapperProvider;

  private StorePageRepository_Factory(Provider<StoreApi> apiProvider,
      Provider<StoreCache> cacheProvider,
      Provider<StorePremoderateDataMapper> premoderateDataMapperProvider,
      Provider<StoreValidationErrorMapper> validationErrorMapperProvider) {
    this.apiProvider = apiProvider;
    this.cacheProvider = cacheProvider;
    this.premoderateDataMapperProvider = premoderateDataMapperProvider;
    this.validationErrorMapperProvider = validationErrorMapperProvider;
  }

  @Override
  public StorePageRepository get() {
    // Every call yields a new repository, and no instance is kept between calls. The providers are
    // asked in the order api, cache, premoderate mapper, validation mapper.
    return newInstance(apiProvider.get(), cacheProvider.get(), premoderateDataMapperProvider.get(), validationErrorMapperProvider.get());
  }

  public static StorePageRepository_Factory create(Provider<StoreApi> apiProvider,
      Provider<StoreCache> cacheProvider,
      Provider<StorePremoderateDataMapper> premoderateDataMapperProvider,
      Provider<StoreValidationErrorMapper> validationErrorMapperProvider) {
    return new StorePageRepository_Factory(apiProvider, cacheProvider, premoderateDataMapperProvider, validationErrorMapperProvider);
  }

  public static StorePageRepository newInstance(StoreApi api, StoreCache cache,
      StorePremoderateDataMapper premoderateDataMapper,
      StoreValidationErrorMapper validationErrorMapper) {
    return new StorePageRepository(api, cache, premoderateDataMapper, validationErrorMapper);
  }
}
