/*
 * Supplies ProductDeliverySettingsItemMapper instances, which depend on a
 * DeliveryDescriptionTextMapper and a ResourceProvider. Each get call resolves both providers,
 * text mapper first, and passes them to newInstance.
 */
package com.selmetec.youla.product.island.presentation.mapper;

import com.selmetec.youla.domain.provider.ResourceProvider;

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
public final class ProductDeliverySettingsItemMapper_Factory implements Factory<ProductDeliverySettingsItemMapper> {
  // Resolved anew on each get, so if the provider given to create builds a fresh
  // DeliveryDescriptionTextMapper per call, each settings mapper gets its own text mapper, while a
  // scoped provider gives them a shared one.
  private final Provider<DeliveryDescriptionTextMapper> deliveryDescriptionTextMapperProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private ProductDeliverySettingsItemMapper_Factory(
      Provider<DeliveryDescriptionTextMapper> deliveryDescriptionTextMapperProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.deliveryDescriptionTextMapperProvider = deliveryDescriptionTextMapperProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public ProductDeliverySettingsItemMapper get() {
    return newInstance(deliveryDescriptionTextMapperProvider.get(), resourceProvider.get());
  }

  // Only wraps the two providers; neither is called until get, so creating the factory never
  // builds a text mapper or a ResourceProvider.
  public static ProductDeliverySettingsItemMapper_Factory create(
      Provider<DeliveryDescriptionTextMapper> deliveryDescriptionTextMapperProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new ProductDeliverySettingsItemMapper_Factory(deliveryDescriptionTextMapperProvider, resourceProvider);
  }

  public static ProductDeliverySettingsItemMapper newInstance(
      DeliveryDescriptionTextMapper deliveryDescriptionTextMapper,
      ResourceProvider resourceProvider) {
    return new ProductDeliverySettingsItemMapper(deliveryDescriptionTextMapper, resourceProvider);
  }
}
