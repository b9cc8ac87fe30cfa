/*
 * Supplies ProductBlockMapper objects, which need no dependencies, so one factory instance serves
 * every caller.
 */
package com.selmetec.youla.product.island.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductBlockMapper_Factory implements Factory<ProductBlockMapper> {
  @Override
  public ProductBlockMapper get() {
    return newInstance();
  }

  // Returns the one factory held by InstanceHolder. It is created on first use of that class, and
  // the JVM's class initialization makes this creation lazy and run once, even with concurrent
  // callers.
  public static ProductBlockMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProductBlockMapper newInstance() {
    return new ProductBlockMapper();
  }

  private static final class InstanceHolder {
    static final ProductBlockMapper_Factory INSTANCE = new ProductBlockMapper_Factory();
  }
}
