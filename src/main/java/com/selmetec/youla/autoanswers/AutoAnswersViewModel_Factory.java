/*
 * Supplies AutoAnswersViewModel objects for Dagger. get delegates to newInstance, which calls the
 * no-argument constructor, so each call yields a new view model, while create returns one shared
 * factory.
 */
package com.selmetec.youla.autoanswers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AutoAnswersViewModel_Factory implements Factory<AutoAnswersViewModel> {
  @Override
  public AutoAnswersViewModel get() {
    return newInstance();
  }

  public static AutoAnswersViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AutoAnswersViewModel newInstance() {
    return new AutoAnswersViewModel();
  }

  /**
   * Holder idiom: the JVM builds INSTANCE only when create first reads it.
   */
  private static final class InstanceHolder {
    static final AutoAnswersViewModel_Factory INSTANCE = new AutoAnswersViewModel_Factory();
  }
}
