/*
 * Supplies AutoAnswersRouter objects, which take no dependencies, and records the binding as
 * activity-scoped in its scope metadata.
 */
package com.selmetec.youla.autoanswers.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.selmetec.youla.di.qualifier.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class AutoAnswersRouter_Factory implements Factory<AutoAnswersRouter> {
  private static final AutoAnswersRouter_Factory INSTANCE = new AutoAnswersRouter_Factory();

  @Override
  public AutoAnswersRouter get() {
    // This factory builds a new router on each call. Holding one router per activity is left to
    // whatever wraps the factory.
    return newInstance();
  }

  public static AutoAnswersRouter_Factory create() {
    return INSTANCE;
  }

  public static AutoAnswersRouter newInstance() {
    return new AutoAnswersRouter();
  }
}
