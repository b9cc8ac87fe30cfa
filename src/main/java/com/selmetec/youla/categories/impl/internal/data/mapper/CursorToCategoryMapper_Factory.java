/*
 * Supplies CursorToCategoryMapper to Dagger. With no dependencies to inject, create() always
 * returns one shared factory, and each get() call still builds a fresh mapper via newInstance.
 */
package com.selmetec.youla.categories.impl.internal.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CursorToCategoryMapper_Factory implements Factory<CursorToCategoryMapper> {
  @Override
  public CursorToCategoryMapper get() {
    return newInstance();
  }

  public static CursorToCategoryMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CursorToCategoryMapper newInstance() {
    return new CursorToCategoryMapper();
  }

  /**
   * Lazy holder: the shared factory is built once, on first access to INSTANCE.
   */
  private static final class InstanceHolder {
    static final CursorToCategoryMapper_Factory INSTANCE = new CursorToCategoryMapper_Factory();
  }
}
