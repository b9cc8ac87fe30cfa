/*
 * Hands out RbAdvertisementMapperImpl objects through one shared factory; since the mapper takes
 * no dependencies, each get() constructs a fresh instance.
 */
package com.selmetec.youla.adverts.impl.internal.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RbAdvertisementMapperImpl_Factory implements Factory<RbAdvertisementMapperImpl> {
  @Override
  public RbAdvertisementMapperImpl get() {
    return newInstance();
  }

  public static RbAdvertisementMapperImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RbAdvertisementMapperImpl newInstance() {
    return new RbAdvertisementMapperImpl();
  }

  /**
   * Nested holder keeps the shared factory unbuilt until create() first touches INSTANCE, then the
   * JVM initialises it once.
   */
  private static final class InstanceHolder {
    static final RbAdvertisementMapperImpl_Factory INSTANCE = new RbAdvertisementMapperImpl_Factory();
  }
}
