/*
 * Supplies SimilarProductsRepository instances from providers of the similar-products API, the DAO
 * and a PixelEngine. get() resolves the three providers in that order and passes the results to
 * newInstance(), which calls the repository constructor. With no scope, each get() yields a
 * separate repository. The DAO it receives comes from daoProvider, so whether repositories share
 * one DAO depends on how that binding is scoped.
 */
package com.selmetec.youla.similars_list.data;

import com.selmetec.youla.analitycs.api.pixel.PixelEngine;
import com.selmetec.youla.similars_list.data.api.SimilarProductsApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SimilarProductsRepository_Factory implements Factory<SimilarProductsRepository> {
  private final Provider<SimilarProductsApi> apiProvider;

  private final Provider<SimilarProductsDao> daoProvider;

  private final Provider<PixelEngine> pixelEngineProvider;

  public SimilarProductsRepository_Factory(Provider<SimilarProductsApi> apiProvider,
      Provider<SimilarProductsDao> daoProvider, Provider<PixelEngine> pixelEngineProvider) {
    this.apiProvider = apiProvider;
    this.daoProvider = daoProvider;
    this.pixelEngineProvider = pixelEngineProvider;
  }

  @Override
  public SimilarProductsRepository get() {
    return newInstance(apiProvider.get(), daoProvider.get(), pixelEngineProvider.get());
  }

  /**
   * Each call wraps the given providers in a new factory; unlike the no-argument sharer factories,
   * no shared instance is handed out.
   */
  public static SimilarProductsRepository_Factory create(Provider<SimilarProductsApi> apiProvider,
      Provider<SimilarProductsDao> daoProvider, Provider<PixelEngine> pixelEngineProvider) {
    return new SimilarProductsRepository_Factory(apiProvider, daoProvider, pixelEngineProvider);
  }

  public static SimilarProductsRepository newInstance(SimilarProductsApi api,
      SimilarProductsDao dao, PixelEngine pixelEngine) {
    return new SimilarProductsRepository(api, dao, pixelEngine);
  }
}
