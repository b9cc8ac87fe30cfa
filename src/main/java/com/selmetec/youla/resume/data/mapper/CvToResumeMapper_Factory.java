/*
 * Dagger factory for CvToResumeMapper, which has no dependencies. create() hands out one lazily
 * built shared factory, and every get() or newInstance() call returns a separate, unscoped mapper.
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
public final class CvToResumeMapper_Factory implements Factory<CvToResumeMapper> {
  @Override
  public CvToResumeMapper get() {
    return newInstance();
  }

  public static CvToResumeMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CvToResumeMapper newInstance() {
    return new CvToResumeMapper();
  }

  // Loaded only on the first create() call, so the singleton factory costs nothing until Dagger
  // asks for it.
  private static final class InstanceHolder {
    static final CvToResumeMapper_Factory INSTANCE = new CvToResumeMapper_Factory();
  }
}
