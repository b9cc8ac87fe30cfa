/*
 * Supplies AutoAnswerWeekDayMapper objects for Dagger. create returns one shared factory, while
 * get and newInstance each construct a new mapper through the no-argument constructor, keeping no
 * state between calls.
 */
package com.selmetec.youla.autoanswers.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AutoAnswerWeekDayMapper_Factory implements Factory<AutoAnswerWeekDayMapper> {
  @Override
  public AutoAnswerWeekDayMapper get() {
    return newInstance();
  }

  public static AutoAnswerWeekDayMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AutoAnswerWeekDayMapper newInstance() {
    return new AutoAnswerWeekDayMapper();
  }

  /**
   * The JVM initializes INSTANCE lazily, the first time create reads it.
   */
  private static final class InstanceHolder {
    static final AutoAnswerWeekDayMapper_Factory INSTANCE = new AutoAnswerWeekDayMapper_Factory();
  }
}
