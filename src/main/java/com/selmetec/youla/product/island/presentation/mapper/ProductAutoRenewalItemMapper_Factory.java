/*
 * Supplies ProductAutoRenewalItemMapper instances from a DateTimeFormatter and a ResourceProvider,
 * both resolved from their providers on each get call and passed to newInstance, which calls the
 * mapper constructor.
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
public final class ProductAutoRenewalItemMapper_Factory implements Factory<ProductAutoRenewalItemMapper> {
  // Argument order here is DateTimeFormatter then ResourceProvider, matching the mapper
  // constructor and reversed relative to the auto boost factory; because the two types differ, a
  // swap fails to compile rather than misbehaving.
  private final Provider<DateTimeFormatter> dateTimeFormatterProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private ProductAutoRenewalItemMapper_Factory(
      Provider<DateTimeFormatter> dateTimeFormatterProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.dateTimeFormatterProvider = dateTimeFormatterProvider;
    this.resourceProvider = resourceProvider;
  }

  // Resolves the formatter before the resource provider on each call and returns a new mapper
  // every time.
  @Override
  public ProductAutoRenewalItemMapper get() {
    return newInstance(dateTimeFormatterProvider.get(), resourceProvider.get());
  }

  public static ProductAutoRenewalItemMapper_Factory create(
      Provider<DateTimeFormatter> dateTimeFormatterProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new ProductAutoRenewalItemMapper_Factory(dateTimeFormatterProvider, resourceProvider);
  }

  public static ProductAutoRenewalItemMapper newInstance(DateTimeFormatter dateTimeFormatter,
      ResourceProvider resourceProvider) {
    return new ProductAutoRenewalItemMapper(dateTimeFormatter, resourceProvider);
  }
}
