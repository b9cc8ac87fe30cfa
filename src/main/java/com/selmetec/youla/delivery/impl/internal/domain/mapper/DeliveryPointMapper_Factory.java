/*
 * Supplies DeliveryPointMapper instances, which need no dependencies. create hands back one shared
 * factory, and each get builds a new mapper through newInstance.
 */
package com.selmetec.youla.delivery.impl.internal.domain.mapper;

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
public final class DeliveryPointMapper_Factory implements Factory<DeliveryPointMapper> {
  @Override
  public DeliveryPointMapper get() {
    return newInstance();
  }

  public static DeliveryPointMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeliveryPointMapper newInstance() {
    return new DeliveryPointMapper();
  }

  // This holder class defers building the single factory until create first reads INSTANCE. It
  // relies on the JVM initializing a nested class only on first use.
  private static final class InstanceHolder {
    static final DeliveryPointMapper_Factory INSTANCE = new DeliveryPointMapper_Factory();
  }
}
