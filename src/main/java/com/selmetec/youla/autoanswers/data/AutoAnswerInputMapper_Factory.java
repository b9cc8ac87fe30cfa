/*
 * Supplies AutoAnswerInputMapper objects for Dagger. The shared factory comes from create; get and
 * newInstance each build a new mapper with its no-argument constructor, and the factory keeps no
 * mapper between calls.
 */
package com.selmetec.youla.autoanswers.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AutoAnswerInputMapper_Factory implements Factory<AutoAnswerInputMapper> {
  @Override
  public AutoAnswerInputMapper get() {
    return newInstance();
  }

  public static AutoAnswerInputMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AutoAnswerInputMapper newInstance() {
    return new AutoAnswerInputMapper();
  }

  /**
   * The JVM builds the singleton factory when INSTANCE is first read.
   */
  private static final class InstanceHolder {
    static final AutoAnswerInputMapper_Factory INSTANCE = new AutoAnswerInputMapper_Factory();
  }
}
