/*
 * Supplies RuleEntityToInputFilterMapper objects, which take no dependencies. create hands out one
 * shared factory, while each get() builds a fresh mapper through newInstance, so callers share the
 * factory but never the mappers.
 */
package com.selmetec.youla.store.common.presentation.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RuleEntityToInputFilterMapper_Factory implements Factory<RuleEntityToInputFilterMapper> {
  @Override
  public RuleEntityToInputFilterMapper get() {
    return newInstance();
  }

  public static RuleEntityToInputFilterMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RuleEntityToInputFilterMapper newInstance() {
    return new RuleEntityToInputFilterMapper();
  }

  /**
   * The JVM initializes this nested class only on first access, so INSTANCE is built once, on the
   * first create() call.
   */
  private static final class InstanceHolder {
    private static final RuleEntityToInputFilterMapper_Factory INSTANCE = new RuleEntityToInputFilterMapper_Factory();
  }
}
