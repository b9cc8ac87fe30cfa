/*
 * Supplies SelectRadiusViewModel objects, which take no dependencies, so the factory holds no
 * state and one shared factory object serves every caller.
 */
package com.selmetec.youla.choose_location.presentation.view_model.delegates;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SelectRadiusViewModel_Factory implements Factory<SelectRadiusViewModel> {
  @Override
  public SelectRadiusViewModel get() {
    return newInstance();
  }

  public static SelectRadiusViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SelectRadiusViewModel newInstance() {
    return new SelectRadiusViewModel();
  }

  /**
   * The JVM initializes this holder class once, on the first create() call, so every create()
   * returns the same factory.
   */
  private static final class InstanceHolder {
    static final SelectRadiusViewModel_Factory INSTANCE = new SelectRadiusViewModel_Factory();
  }
}
