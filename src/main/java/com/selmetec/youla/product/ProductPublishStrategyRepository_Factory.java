/*
 * Assembles ProductPublishStrategyRepository objects for Dagger from three inputs: the products
 * API and two mappers for tariff data. The constructor stores the providers, and get() resolves
 * them in declaration order and forwards the values to newInstance. newInstance then calls the
 * repository constructor with the same three arguments in the same order. A new repository is
 * built on every get() call.
 */
package com.selmetec.youla.product;

import com.selmetec.youla.api.ProductsApi;
import com.selmetec.youla.payment_services.data.mapper.TariffActionTypeMapper;
import com.selmetec.youla.product.presentation.add_product.mapper.TariffInfoDtoToAnalyticsParamsMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal"
})
public final class ProductPublishStrategyRepository_Factory implements Factory<ProductPublishStrategyRepository> {
  private final Provider<ProductsApi> productsApiProvider;

  private final Provider<TariffActionTypeMapper> tariffActionTypeMapperProvider;

  private final Provider<TariffInfoDtoToAnalyticsParamsMapper> tariffInfoDtoToAnalyticsParamsMapperProvider;

  public ProductPublishStrategyRepository_Factory(Provider<ProductsApi> productsApiProvider,
      Provider<TariffActionTypeMapper> tariffActionTypeMapperProvider,
      Provider<TariffInfoDtoToAnalyticsParamsMapper> tariffInfoDtoToAnalyticsParamsMapperProvider) {
    this.productsApiProvider = productsApiProvider;
    this.tariffActionTypeMapperProvider = tariffActionTypeMapperProvider;
    this.tariffInfoDtoToAnalyticsParamsMapperProvider = tariffInfoDtoToAnalyticsParamsMapperProvider;
  }

  @Override
  public ProductPublishStrategyRepository get() {
    // Each provider is asked for its value on every get() call. A failure in an earlier provider
    // stops the later ones from being resolved, and no repository is returned.
    return newInstance(productsApiProvider.get(), tariffActionTypeMapperProvider.get(), tariffInfoDtoToAnalyticsParamsMapperProvider.get());
  }

  public static ProductPublishStrategyRepository_Factory create(
      Provider<ProductsApi> productsApiProvider,
      Provider<TariffActionTypeMapper> tariffActionTypeMapperProvider,
      Provider<TariffInfoDtoToAnalyticsParamsMapper> tariffInfoDtoToAnalyticsParamsMapperProvider) {
    return new ProductPublishStrategyRepository_Factory(productsApiProvider, tariffActionTypeMapperProvider, tariffInfoDtoToAnalyticsParamsMapperProvider);
  }

  // The argument order matches the repository constructor: the API, then the action-type mapper,
  // then the analytics-params mapper. The two mapper arguments have different types, so swapping
  // them would not compile.
  public static ProductPublishStrategyRepository newInstance(ProductsApi productsApi,
      TariffActionTypeMapper tariffActionTypeMapper,
      TariffInfoDtoToAnalyticsParamsMapper tariffInfoDtoToAnalyticsParamsMapper) {
    return new ProductPublishStrategyRepository(productsApi, tariffActionTypeMapper, tariffInfoDtoToAnalyticsParamsMapper);
  }
}
