/*
 * Supplies AutoAnswerTimeFormatMapper objects, which take no constructor arguments, through a
 * single shared factory.
 */
package com.selmetec.youla.autoanswers.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AutoAnswerTimeFormatMapper_Factory implements Factory<AutoAnswerTimeFormatMapper> {
  private static final AutoAnswerTimeFormatMapper_Factory INSTANCE = new AutoAnswerTimeFormatMapper_Factory();

  @Override
  public AutoAnswerTimeFormatMapper get() {
    // Nothing is cached here: every get call constructs a new mapper, even though create hands out
    // one static factory.
    return newInstance();
  }

  public static AutoAnswerTimeFormatMapper_Factory create() {
    return INSTANCE;
  }

  public static AutoAnswerTimeFormatMapper newInstance() {
    return new AutoAnswerTimeFormatMapper();
  }
}
