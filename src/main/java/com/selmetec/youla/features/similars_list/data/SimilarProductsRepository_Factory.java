/*
 * Builds SimilarProductsRepository from an API client, a dao and a PixelEngine. create stores the
 * three providers. get resolves them on each call and passes them to newInstance. Whether the
 * repository receives a shared or a new dao is decided by the dao provider supplied to create, not
 * here.
 */
package com.selmetec.youla.features.similars_list.data;

import com.selmetec.youla.analitycs.api.pixel.PixelEngine;
import com.selmetec.youla.features.similars_list.data.api.SimilarProductsApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SimilarProductsRepository_Factory implements Factory<SimilarProductsRepository> {
  private final Provider<SimilarProductsApi> apiProvider;

  private final Provider<SimilarProductsDao> daoProvider;

  private final Provider<PixelEngine> pixelEngineProvider;

  private SimilarProductsRepository_Factory(Provider<SimilarProductsApi> apiProvider,
      Provider<SimilarProductsDao> daoProvider, Provider<PixelEngine> pixelEngineProvider) {
    this.apiProvider = apiProvider;
    this.daoProvider = daoProvider;
    this.pixelEngineProvider = pixelEngineProvider;
  }

  @Override
  public SimilarProductsRepository get() {
    // Each call constructs a new repository; repeated calls do not return the same object.
    return newInstance(apiProvider.get(), daoProvider.get(), pixelEngineProvider.get());
  }

  public static SimilarProductsRepository_Factory create(Provider<SimilarProductsApi> apiProvider,
      Provider<SimilarProductsDao> daoProvider, Provider<PixelEngine> pixelEngineProvider) {
    return new SimilarProductsRepository_Factory(apiProvider, daoProvider, pixelEngineProvider);
  }

  /**
   * Argument order api, dao, pixelEngine matches the repository constructor.
   */
  public static SimilarProductsRepository newInstance(SimilarProductsApi api, SimilarProductsDao dao,
      PixelEngine pixelEngine) {
    return new SimilarProductsRepository(api, dao, pixelEngine);
  }
}
