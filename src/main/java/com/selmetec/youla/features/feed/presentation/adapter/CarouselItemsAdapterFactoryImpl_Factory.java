/*
 * Supplies CarouselItemsAdapterFactoryImpl, which has no dependencies. create always returns one
 * shared factory, while each get builds a new implementation instance.
 */
package com.selmetec.youla.features.feed.presentation.adapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CarouselItemsAdapterFactoryImpl_Factory implements Factory<CarouselItemsAdapterFactoryImpl> {
  @Override
  public CarouselItemsAdapterFactoryImpl get() {
    return newInstance();
  }

  public static CarouselItemsAdapterFactoryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CarouselItemsAdapterFactoryImpl newInstance() {
    return new CarouselItemsAdapterFactoryImpl();
  }

  /**
   * The holder class is initialised on first access to INSTANCE, and JVM class initialisation
   * creates it once, even under concurrent calls.
   */
  private static final class InstanceHolder {
    static final CarouselItemsAdapterFactoryImpl_Factory INSTANCE = new CarouselItemsAdapterFactoryImpl_Factory();
  }
}
