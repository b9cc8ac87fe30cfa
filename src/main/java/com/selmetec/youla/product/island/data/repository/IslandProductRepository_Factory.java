/*
 * Builds IslandProductRepository objects from three parts, a ProductBlockApi and the section and
 * widget mappers, each drawn from its own provider. get resolves the three providers in declared
 * order: API first, then section mapper, then widget mapper. It passes them to newInstance, which
 * calls the constructor in that same order. Each get call produces a new repository, and this
 * factory holds no built instance between calls.
 */
package com.selmetec.youla.product.island.data.repository;

import com.selmetec.youla.product.island.data.api.ProductBlockApi;
import com.selmetec.youla.product.island.data.mapper.ProductSectionMapper;
import com.selmetec.youla.product.island.data.mapper.ProductWidgetMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IslandProductRepository_Factory implements Factory<IslandProductRepository> {
  // Held as providers rather than values, so no dependency is created until get is called.
  private final Provider<ProductBlockApi> productBlockApiProvider;

  private final Provider<ProductSectionMapper> productSectionMapperProvider;

  private final Provider<ProductWidgetMapper> productWidgetMapperProvider;

  private IslandProductRepository_Factory(Provider<ProductBlockApi> productBlockApiProvider,
      Provider<ProductSectionMapper> productSectionMapperProvider,
      Provider<ProductWidgetMapper> productWidgetMapperProvider) {
    this.productBlockApiProvider = productBlockApiProvider;
    this.productSectionMapperProvider = productSectionMapperProvider;
    this.productWidgetMapperProvider = productWidgetMapperProvider;
  }

  @Override
  public IslandProductRepository get() {
    return newInstance(productBlockApiProvider.get(), productSectionMapperProvider.get(), productWidgetMapperProvider.get());
  }

  public static IslandProductRepository_Factory create(
      Provider<ProductBlockApi> productBlockApiProvider,
      Provider<ProductSectionMapper> productSectionMapperProvider,
      Provider<ProductWidgetMapper> productWidgetMapperProvider) {
    return new IslandProductRepository_Factory(productBlockApiProvider, productSectionMapperProvider, productWidgetMapperProvider);
  }

  // Parameter order must match IslandProductRepository's constructor. The three types differ, so a
  // mismatch fails to compile rather than wiring the wrong object.
  public static IslandProductRepository newInstance(ProductBlockApi productBlockApi,
      ProductSectionMapper productSectionMapper, ProductWidgetMapper productWidgetMapper) {
    return new IslandProductRepository(productBlockApi, productSectionMapper, productWidgetMapper);
  }
}
