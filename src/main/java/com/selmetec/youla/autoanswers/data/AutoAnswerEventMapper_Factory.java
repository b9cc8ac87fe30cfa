/*
 * Supplies AutoAnswerEventMapper objects for Dagger. create hands out one shared factory, while
 * get and newInstance each construct a new mapper through its no-argument constructor, so nothing
 * here caches mappers.
 */
package com.selmetec.youla.autoanswers.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AutoAnswerEventMapper_Factory implements Factory<AutoAnswerEventMapper> {
  @Override
  public AutoAnswerEventMapper get() {
    return newInstance();
  }

  public static AutoAnswerEventMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AutoAnswerEventMapper newInstance() {
    return new AutoAnswerEventMapper();
  }

  /**
   * The JVM builds INSTANCE the first time create reads it.
   */
  private static final class InstanceHolder {
    static final AutoAnswerEventMapper_Factory INSTANCE = new AutoAnswerEventMapper_Factory();
  }
}
