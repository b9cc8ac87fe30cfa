/*
 * Supplies StorePromoRepository objects, each wired to a StorePromoApi and a
 * TariffActionTypeMapper. create() wraps the two providers, and get() asks each provider for a
 * value in argument order, API first. It then hands both values to newInstance(), which calls the
 * constructor. Nothing is kept between calls, so whether instances are shared depends only on what
 * the providers return.
 */
package com.selmetec.youla.store.store_promo.data.repository;

import com.selmetec.youla.payment_services.data.mapper.TariffActionTypeMapper;
import com.selmetec.youla.store.store_promo.data.api.StorePromoApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class StorePromoRepository_Factory implements Factory<StorePromoRepository> {
  private final Provider<StorePromoApi> storePromoApiProvider;

  private final Provider<TariffActionTypeMapper> tariffActionTypeMapperProvider;

  private StorePromoRepository_Factory(Provider<StorePromoApi> storePromoApiProvider,
      Provider<TariffActionTypeMapper> tariffActionTypeMapperProvider) {
    this.storePromoApiProvider = storePromoApiProvider;
    this.tariffActionTypeMapperProvider = tariffActionTypeMapperProvider;
  }

  @Override
  public StorePromoRepository get() {
    return newInstance(storePromoApiProvider.get(), tariffActionTypeMapperProvider.get());
  }

  public static StorePromoRepository_Factory create(Provider<StorePromoApi> storePromoApiProvider,
      Provider<TariffActionTypeMapper> tariffActionTypeMapperProvider) {
    return new StorePromoRepository_Factory(storePromoApiProvider, tariffActionTypeMapperProvider);
  }

  /**
   * Lets a component or a test build the repository from instances it already holds, skipping the
   * providers.
   */
  public static StorePromoRepository newInstance(StorePromoApi storePromoApi,
      TariffActionTypeMapper tariffActionTypeMapper) {
    return new StorePromoRepository(storePromoApi, tariffActionTypeMapper);
  }
}
