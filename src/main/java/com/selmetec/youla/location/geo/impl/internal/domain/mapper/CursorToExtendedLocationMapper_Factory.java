/*
 * Supplies CursorToExtendedLocationMapper objects, which take no constructor arguments; one shared
 * factory returns a new mapper from each get().
 */
package com.selmetec.youla.location.geo.impl.internal.domain.mapper;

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
public final class CursorToExtendedLocationMapper_Factory implements Factory<CursorToExtendedLocationMapper> {
  @Override
  public CursorToExtendedLocationMapper get() {
    return newInstance();
  }

  public static CursorToExtendedLocationMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CursorToExtendedLocationMapper newInstance() {
    return new CursorToExtendedLocationMapper();
  }

  // Lazy holder: the JVM creates INSTANCE the first time create() touches this class, and never
  // again.
  private static final class InstanceHolder {
    private static final CursorToExtendedLocationMapper_Factory INSTANCE = new CursorToExtendedLocationMapper_Factory();
  }
}
