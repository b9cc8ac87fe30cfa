/*
 * Supplies AutoAnswerItemValuesMapper objects, which need no dependencies, through one shared
 * factory instance.
 */
package com.selmetec.youla.autoanswers.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AutoAnswerItemValuesMapper_Factory implements Factory<AutoAnswerItemValuesMapper> {
  private static final AutoAnswerItemValuesMapper_Factory INSTANCE = new AutoAnswerItemValuesMapper_Factory();

  @Override
  public AutoAnswerItemValuesMapper get() {
    return newInstance();
  }

  public static AutoAnswerItemValuesMapper_Factory create() {
    // create always returns the same static INSTANCE, while get and newInstance build a new mapper
    // on every call.
    return INSTANCE;
  }

  public static AutoAnswerItemValuesMapper newInstance() {
    return new AutoAnswerItemValuesMapper();
  }
}
