/*
 * Builds ProductEntityToChooseProductItemMapper objects from a ResourceProvider and a
 * CostFormatter. get() resolves both stored providers, resources first, and forwards them to the
 * constructor via newInstance. No mapper is cached, so each call returns a new one.
 * ChooseProductViewModel_Factory takes a provider of this mapper type.
 */
package com.selmetec.youla.choose_product;

import com.selmetec.youla.utils.CostFormatter;
import com.selmetec.youla.utils.ResourceProvider;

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
    "rawtypes"
})
public final class ProductEntityToChooseProductItemMapper_Factory implements Factory<ProductEntityToChooseProductItemMapper> {
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<CostFormatter> costFormatterProvider;

  public ProductEntityToChooseProductItemMapper_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<CostFormatter> costFormatterProvider) {
    this.resourceProvider = resourceProvider;
    this.costFormatterProvider = costFormatterProvider;
  }

  @Override
  public ProductEntityToChooseProductItemMapper get() {
    // Both values are fetched at call time, so a mapper gets whatever the providers return when it
    // is built, not when the factory was created.
    return newInstance(resourceProvider.get(), costFormatterProvider.get());
  }

  public static ProductEntityToChooseProductItemMapper_Factory create(
      Provider<ResourceProvider> resourceProvider, Provider<CostFormatter> costFormatterProvider) {
    return new ProductEntityToChooseProductItemMapper_Factory(resourceProvider, costFormatterProvider);
  }

  public static ProductEntityToChooseProductItemMapper newInstance(ResourceProvider resourceProvider,
      CostFormatter costFormatter) {
    return new ProductEntityToChooseProductItemMapper(resourceProvider, costFormatter);
  }
}
