/*
 * Supplies AutoAnswerCategoryMapper objects for Dagger. The mapper needs no dependencies, so one
 * lazily built factory instance serves every create call, and each get or newInstance call
 * constructs a separate mapper.
 */
package com.selmetec.youla.autoanswers.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AutoAnswerCategoryMapper_Factory implements Factory<AutoAnswerCategoryMapper> {
  @Override
  public AutoAnswerCategoryMapper get() {
    return newInstance();
  }

  public static AutoAnswerCategoryMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AutoAnswerCategoryMapper newInstance() {
    return new AutoAnswerCategoryMapper();
  }

  /**
   * Initialized by the JVM on first access to INSTANCE, which happens only inside create.
   */
  private static final class InstanceHolder {
    static final AutoAnswerCategoryMapper_Factory INSTANCE = new AutoAnswerCategoryMapper_Factory();
  }
}
