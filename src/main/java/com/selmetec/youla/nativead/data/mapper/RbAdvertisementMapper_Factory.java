/*
 * Supplies RbAdvertisementMapper objects, which take no constructor arguments.
 */
package com.selmetec.youla.nativead.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class RbAdvertisementMapper_Factory implements Factory<RbAdvertisementMapper> {
  @Override
  public RbAdvertisementMapper get() {
    return newInstance();
  }

  /**
   * Always returns the same factory held in InstanceHolder, since a factory with no dependencies
   * has no per-binding state.
   */
  public static RbAdvertisementMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Each call builds a separate mapper, and nothing here reuses instances.
   */
  public static RbAdvertisementMapper newInstance() {
    return new RbAdvertisementMapper();
  }

  private static final class InstanceHolder {
    private static final RbAdvertisementMapper_Factory INSTANCE = new RbAdvertisementMapper_Factory();
  }
}
