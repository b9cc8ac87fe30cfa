/*
 * Builds StoreBlockRepository objects for Dagger from six providers: the cache, the api, a
 * StoreRepository and three mappers. The private constructor only keeps the providers, so nothing
 * is resolved until get is called. get then asks each provider once and hands the results to
 * newInstance, which invokes the repository constructor with the same argument order. The fields,
 * the create parameters and the newInstance arguments must all stay in that one order.
 */
package com.selmetec.youla.store.data.repository;

import com.selmetec.youla.store.data.api.StoreApi;
import com.selmetec.youla.store.data.cache.StoreCache;
import com.selmetec.youla.store.data.mapper.StoreBlocksMapper;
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
public final class StoreBlockRepository_Factory implements Factory<StoreBlockRepository> {
  private final Provider<StoreCache> cacheProvider;

  private final Provider<StoreApi> apiProvider;

  /**
   * The block repository depends on a StoreRepository instance, which is obtained through this
   * provider only when get runs.
   */
  private final Provider<StoreRepository> repositoryProvider;

  private final Provider<StorePremoderateDataMapper> premoderateDataMapperProvider;

  private final Provider<StoreValidationErrorMapper> validationErrorMapperProvider;

  private final Provider<StoreBlocksMapper> blocksMapperProvider;

  private StoreBlockRepository_Factory(Provider<StoreCache> cacheProvider,
      Provider<StoreApi> apiProvider, Provider<StoreRepository> repositoryProvider,
      Provider<StorePremoderateDataMapper> premoderateDataMapperProvider,
      Provider<StoreValidationErrorMapper> validationErrorMapperProvider,
      Provider<StoreBlocksMapper> blocksMapperProvider) {
    this.cacheProvider = cacheProvider;
    this.apiProvider = apiProvider;
    this.repositoryProvider = repositoryProvider;
    this.premoderateDataMapperProvider = premoderateDataMapperProvider;
    this.validationErrorMapperProvider = validationErrorMapperProvider;
    this.blocksMapperProvider = blocksMapperProvider;
  }

  @Override
  public StoreBlockRepository get() {
    // Each call pulls fresh values from all six providers in parameter order and returns a new
    // StoreBlockRepository; this class caches nothing, so whether dependencies are shared depends
    // on what the providers return.
    return newInstance(cacheProvider.get(), apiProvider.get(), repositoryProvider.get(), premoderateDataMapperProvider.get(), validationErrorMapperProvider.get(), blocksMapperProvider.get());
  }

  public static StoreBlockRepository_Factory create(Provider<StoreCache> cacheProvider,
      Provider<StoreApi> apiProvider, Provider<StoreRepository> repositoryProvider,
      Provider<StorePremoderateDataMapper> premoderateDataMapperProvider,
      Provider<StoreValidationErrorMapper> validationErrorMapperProvider,
      Provider<StoreBlocksMapper> blocksMapperProvider) {
    return new StoreBlockRepository_Factory(cacheProvider, apiProvider, repositoryProvider, premoderateDataMapperProvider, validationErrorMapperProvider, blocksMapperProvider);
  }

  /**
   * Builds the repository directly from ready instances without providers; get routes through
   * here, so both paths share one constructor call.
   */
  public static StoreBlockRepository newInstance(StoreCache cache, StoreApi api,
      StoreRepository repository, StorePremoderateDataMapper premoderateDataMapper,
      StoreValidationErrorMapper validationErrorMapper, StoreBlocksMapper blocksMapper) {
    return new StoreBlockRepository(cache, api, repository, premoderateDataMapper, validationErrorMapper, blocksMapper);
  }
}
