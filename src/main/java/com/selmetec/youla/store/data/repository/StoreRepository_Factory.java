/*
 * Builds StoreRepository objects for Dagger from nine providers: the api, Android
 * SharedPreferences, a resource provider, the cache, error analytics and four mappers. The
 * constructor and create only store the providers. get resolves all nine in parameter order and
 * passes them to newInstance, which calls the StoreRepository constructor. The annotations record
 * a scope name and a qualifier name, but the factory itself holds no instance, so each get call
 * constructs a new repository.
 */
package com.selmetec.youla.store.data.repository;

import android.content.SharedPreferences;

import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.store.common.data.mapper.StorePageToStorePageEntityMapper;
import com.selmetec.youla.store.common.domain.mapper.StoreEditBlockTypeToAvailableBlockTypeMapper;
import com.selmetec.youla.store.data.api.StoreApi;
import com.selmetec.youla.store.data.cache.StoreCache;
import com.selmetec.youla.store.data.mapper.StoreBlocksMapper;
import com.selmetec.youla.store.data.mapper.StoreValidationErrorMapper;
import com.selmetec.youla.store.domain.analytics.StoreErrorsAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Records the scope that StoreRepository is bound in. Any caching a scope implies is not done by
 * this class, whose get always builds a new object.
 */
@ScopeMetadata("com.selmetec.youla.di.scope.payments.StoreScope")
@QualifierMetadata("com.selmetec.youla.di.qualifier.DefaultSharedPreferences")
@DaggerGenerated
public final class StoreRepository_Factory implements Factory<StoreRepository> {
  private final Provider<StoreApi> apiProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<StoreCache> cacheProvider;

  private final Provider<StoreErrorsAnalytics> errorsAnalyticsProvider;

  private final Provider<StoreEditBlockTypeToAvailableBlockTypeMapper> editBlockTypeMapperProvider;

  private final Provider<StoreValidationErrorMapper> validationErrorMapperProvider;

  private final Provider<StoreBlocksMapper> blocksMapperProvider;

  private final Provider<StorePageToStorePageEntityMapper> pageEntityMapperProvider;

  private StoreRepository_Factory(Provider<StoreApi> apiProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<ResourceProvider> resourceProviderProvider, Provider<StoreCache> cacheProvider,
      Provider<StoreErrorsAnalytics> errorsAnalyticsProvider,
      Provider<StoreEditBlockTypeToAvailableBlockTypeMapper> editBlockTypeMapperProvider,
      Provider<StoreValidationErrorMapper> validationErrorMapperProvider,
      Provider<StoreBlocksMapper> blocksMapperProvider,
      Provider<StorePageToStorePageEntityMapper> pageEntityMapperProvider) {
    this.apiProvider = apiProvider;
    this.preferencesProvider = preferencesProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.cacheProvider = cacheProvider;
    this.errorsAnalyticsProvider = errorsAnalyticsProvider;
    this.editBlockTypeMapperProvider = editBlockTypeMapperProvider;
    this.validationErrorMapperProvider = validationErrorMapperProvider;
    this.blocksMapperProvider = blocksMapperProvider;
    this.pageEntityMapperProvider = pageEntityMapperProvider;
  }

  @Override
  public StoreRepository get() {
    // Arguments are evaluated left to right, so the providers run in their declared order. An
    // exception from any one of them stops construction, and the providers after it are never
    // called.
    return newInstance(apiProvider.get(), preferencesProvider.get(), resourceProviderProvider.get(), cacheProvider.get(), errorsAnalyticsProvider.get(), editBlockTypeMapperProvider.get(), validationErrorMapperProvider.get(), blocksMapperProvider.get(), pageEntityMapperProvider.get());
  }

  /**
   * Only stores the nine providers; creating the dependencies is put off until get is called.
   */
  public static StoreRepository_Factory create(Provider<StoreApi> apiProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<ResourceProvider> resourceProviderProvider, Provider<StoreCache> cacheProvider,
      Provider<StoreErrorsAnalytics> errorsAnalyticsProvider,
      Provider<StoreEditBlockTypeToAvailableBlockTypeMapper> editBlockTypeMapperProvider,
      Provider<StoreValidationErrorMapper> validationErrorMapperProvider,
      Provider<StoreBlocksMapper> blocksMapperProvider,
      Provider<StorePageToStorePageEntityMapper> pageEntityMapperProvider) {
    return new StoreRepository_Factory(apiProvider, preferencesProvider, resourceProviderProvider, cacheProvider, errorsAnalyticsProvider, editBlockTypeMapperProvider, validationErrorMapperProvider, blocksMapperProvider, pageEntityMapperProvider);
  }

  /**
   * Direct construction path, used by get and by callers that already hold all nine dependencies.
   * The argument order must match the StoreRepository constructor exactly.
   */
  public static StoreRepository newInstance(StoreApi api, SharedPreferences preferences,
      ResourceProvider resourceProvider, StoreCache cache,
      StoreErrorsAnalytics errorsAnalytics,
      StoreEditBlockTypeToAvailableBlockTypeMapper editBlockTypeMapper,
      StoreValidationErrorMapper validationErrorMapper, StoreBlocksMapper blocksMapper,
      StorePageToStorePageEntityMapper pageEntityMapper) {
    return new StoreRepository(api, preferences, resourceProvider, cache, errorsAnalytics, editBlockTypeMapper, validationErrorMapper, blocksMapper, pageEntityMapper);
  }
}
