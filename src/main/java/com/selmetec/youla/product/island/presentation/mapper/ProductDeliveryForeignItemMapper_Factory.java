/*
 * Supplies ProductDeliveryForeignItemMapper instances with no dependencies, so every create call
 * returns one factory object and each get builds a new mapper.
 */
package com.selmetec.youla.product.island.presentation.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductDeliveryForeignItemMapper_Factory implements Factory<ProductDeliveryForeignItemMapper> {
  @Override
  public ProductDeliveryForeignItemMapper get() {
    return newInstance();
  }

  public static ProductDeliveryForeignItemMapper_Factory create() {
    return DeliveryForeignFactoryInstanceHolder.INSTANCE;
  }

  public static ProductDeliveryForeignItemMapper newInstance() {
    return new ProductDeliveryForeignItemMapper();
  }

  // Loaded only when create first reads INSTANCE, so the factory object is made on first demand
  // and is shared by every later create call.
  private static final class DeliveryForeignFactoryInstanceHolder {
    static final ProductDeliveryForeignItemMapper_Factory INSTANCE = new ProductDeliveryForeignItemMapper_Factory();
  }
}
