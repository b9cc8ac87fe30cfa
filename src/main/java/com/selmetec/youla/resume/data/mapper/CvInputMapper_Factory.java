/*
 * Dagger factory that supplies CvInputMapper objects through the Factory interface. The mapper
 * needs no dependencies, so create() always returns one shared factory object, while each get()
 * builds a new mapper.
 */
package com.selmetec.youla.resume.data.mapper;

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
public final class CvInputMapper_Factory implements Factory<CvInputMapper> {
  @Override
  public CvInputMapper get() {
    return newInstance();
  }

  public static CvInputMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CvInputMapper newInstance() {
    return new CvInputMapper();
  }

  // Holder idiom: Java initializes INSTANCE only when create() first touches this class, and the
  // class-loading rules make that step thread-safe.
  private static final class InstanceHolder {
    static final CvInputMapper_Factory INSTANCE = new CvInputMapper_Factory();
  }
}
