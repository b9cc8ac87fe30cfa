/*
 * Supplies ProductAutoBoostItemMapper instances built from a ResourceProvider and a
 * DateTimeFormatter, each fetched from its own provider on every get call and handed to
 * newInstance.
 */
package com.selmetec.youla.product.island.presentation.mapper;

import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.utils.DateTimeFormatter;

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
public final class ProductAutoBoostItemMapper_Factory implements Factory<ProductAutoBoostItemMapper> {
  private final Provider<ResourceProvider> resourceProvider;

  // Position matters: newInstance and the mapper constructor take the ResourceProvider first and
  // the DateTimeFormatter second, the opposite of the auto renewal mapper factory.
  private final Provider<DateTimeFormatter> dateTimeFormatterProvider;

  private ProductAutoBoostItemMapper_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider) {
    this.resourceProvider = resourceProvider;
    this.dateTimeFormatterProvider = dateTimeFormatterProvider;
  }

  @Override
  public ProductAutoBoostItemMapper get() {
    return newInstance(resourceProvider.get(), dateTimeFormatterProvider.get());
  }

  // Stores the two providers without calling them, so neither dependency is created until get.
  public static ProductAutoBoostItemMapper_Factory create(
      Provider<ResourceProvider> resourceProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider) {
    return new ProductAutoBoostItemMapper_Factory(resourceProvider, dateTimeFormatterProvider);
  }

  public static ProductAutoBoostItemMapper newInstance(ResourceProvider resourceProvider,
      DateTimeFormatter dateTimeFormatter) {
    return new ProductAutoBoostItemMapper(resourceProvider, dateTimeFormatter);
  }
}
