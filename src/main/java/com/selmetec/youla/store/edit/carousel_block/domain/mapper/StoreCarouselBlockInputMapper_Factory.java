/*
 * Supplies StoreCarouselBlockInputMapper objects, which need no dependencies: create() returns one
 * shared factory, while each get() builds a new mapper.
 */
package com.selmetec.youla.store.edit.carousel_block.domain.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class StoreCarouselBlockInputMapper_Factory implements Factory<StoreCarouselBlockInputMapper> {
  @Override
  public StoreCarouselBlockInputMapper get() {
    return newInstance();
  }

  public static StoreCarouselBlockInputMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StoreCarouselBlockInputMapper newInstance() {
    return new StoreCarouselBlockInputMapper();
  }

  /**
   * INSTANCE is built when this holder class is first initialised, on the first create() call, and
   * class initialisation runs once, so every caller receives the same factory object.
   */
  private static final class InstanceHolder {
    static final StoreCarouselBlockInputMapper_Factory INSTANCE = new StoreCarouselBlockInputMapper_Factory();
  }
}
