/*
 * Supplies FaceStatusMapper objects to Dagger. The mapper has no dependencies, so the factory
 * holds no state and create always returns the one shared factory instance.
 */
package com.selmetec.youla.faceverification.domain.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FaceStatusMapper_Factory implements Factory<FaceStatusMapper> {
  @Override
  public FaceStatusMapper get() {
    return newInstance();
  }

  public static FaceStatusMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FaceStatusMapper newInstance() {
    return new FaceStatusMapper();
  }

  /**
   * The holder class defers building the shared factory until create() first touches it, and class
   * initialization ensures the factory is built only once.
   */
  private static final class InstanceHolder {
    private static final FaceStatusMapper_Factory INSTANCE = new FaceStatusMapper_Factory();
  }
}
