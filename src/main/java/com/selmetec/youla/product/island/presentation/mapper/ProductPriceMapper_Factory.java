/*
 * Supplies ProductPriceMapper instances from one CostFormatter dependency, fetched from its
 * provider each time get is called.
 */
package com.selmetec.youla.product.island.presentation.mapper;

import com.selmetec.youla.utils.CostFormatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductPriceMapper_Factory implements Factory<ProductPriceMapper> {
  // Kept unresolved until get, so building this factory does not create a CostFormatter.
  private final Provider<CostFormatter> costFormatterProvider;

  private ProductPriceMapper_Factory(Provider<CostFormatter> costFormatterProvider) {
    this.costFormatterProvider = costFormatterProvider;
  }

  @Override
  public ProductPriceMapper get() {
    return newInstance(costFormatterProvider.get());
  }

  public static ProductPriceMapper_Factory create(
      Provider<CostFormatter> costFormatterProvider) {
    return new ProductPriceMapper_Factory(costFormatterProvider);
  }

  // Direct constructor call for callers that already have a CostFormatter, skipping the provider.
  public static ProductPriceMapper newInstance(CostFormatter costFormatter) {
    return new ProductPriceMapper(costFormatter);
  }
}
