/*
 * Supplies DeliveryPointMarkerMapper instances for Dagger. The mapper needs no dependencies, so
 * one shared factory serves every caller, and each get builds a fresh mapper.
 */
package com.selmetec.youla.delivery.impl.internal.presentation.point;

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
public final class DeliveryPointMarkerMapper_Factory implements Factory<DeliveryPointMarkerMapper> {
  @Override
  public DeliveryPointMarkerMapper get() {
    return newInstance();
  }

  public static DeliveryPointMarkerMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeliveryPointMarkerMapper newInstance() {
    return new DeliveryPointMarkerMapper();
  }

  // Holds the single factory instance. The JVM initialises this nested class on first access, so
  // create allocates the factory lazily and only once.
  private static final class InstanceHolder {
    static final DeliveryPointMarkerMapper_Factory INSTANCE = new DeliveryPointMarkerMapper_Factory();
  }
}
