/*
 * Produces ProductPublishStrategyRepository for dependency injection by combining the ProductsApi
 * with a TariffActionTypeMapper and a TariffInfoDtoToAnalyticsParamsMapper. Providers are captured
 * when the factory is created and resolved together on each get(). get() hands them to newInstance
 * in the order the repository constructor declares them. No instance is kept between calls and no
 * scope is recorded, so each request yields a fresh repository.
 */
package com.selmetec.youla.features.product.add_product.domain;

import com.selmetec.youla.features.product.add_product.presentation.mapper.TariffInfoDtoToAnalyticsParamsMapper;
import com.selmetec.youla.features.product.common.data.ProductsApi;
import com.selmetec.youla.payment_services.data.mapper.TariffActionTypeMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductPublishStrategyRepository_Factory implements Factory<ProductPublishStrategyRepository> {
  /**
   * These are the providers for the API and the two mappers. All three are final and are assigned
   * only in the private constructor.
   */
  private final Provider<ProductsApi> productsApiProvider;

  private final Provider<TariffActionTypeMapper> tariffActionTypeMapperProvider;

  private final Provider<TariffInfoDtoToAnalyticsParamsMapper> tariffInfoDtoToAnalyticsParamsMapperProvider;

  private ProductPublishStrategyRepository_Factory(Provider<ProductsApi> productsApiProvider,
      Provider<TariffActionTypeMapper> tariffActionTypeMapperProvider,
      Provider<TariffInfoDtoToAnalyticsParamsMapper> tariffInfoDtoToAnalyticsParamsMapperProvider) {
    this.productsApiProvider = productsApiProvider;
    this.tariffActionTypeMapperProvider = tariffActionTypeMapperProvider;
    this.tariffInfoDtoToAnalyticsParamsMapperProvider = tariffInfoDtoToAnalyticsParamsMapperProvider;
  }

  @Override
  public ProductPublishStrategyRepository get() {
    // The API is resolved first, then the action type mapper, then the analytics params mapper. An
    // exception from any provider aborts the call before the repository is built.
    return newInstance(productsApiProvider.get(), tariffActionTypeMapperProvider.get(), tariffInfoDtoToAnalyticsParamsMapperProvider.get());
  }

  public static ProductPublishStrategyRepository_Factory create(
      Provider<ProductsApi> productsApiProvider,
      Provider<TariffActionTypeMapper> tariffActionTypeMapperProvider,
      Provider<TariffInfoDtoToAnalyticsParamsMapper> tariffInfoDtoToAnalyticsParamsMapperProvider) {
    return new ProductPublishStrategyRepository_Factory(productsApiProvider, tariffActionTypeMapperProvider, tariffInfoDtoToAnalyticsParamsMapperProvider);
  }

  public static ProductPublishStrategyRepository newInstance(ProductsApi productsApi,
      TariffActionTypeMapper tariffActionTypeMapper,
      TariffInfoDtoToAnalyticsParamsMapper tariffInfoDtoToAnalyticsParamsMapper) {
    return new ProductPublishStrategyRepository(productsApi, tariffActionTypeMapper, tariffInfoDtoToAnalyticsParamsMapper);
  }
}
