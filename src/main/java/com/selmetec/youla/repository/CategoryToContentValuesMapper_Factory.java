/*
 * Supplies CategoryToContentValuesMapper objects through a Dagger Factory that needs no
 * dependencies; get() and newInstance() both build a fresh mapper on every call.
 */
package com.selmetec.youla.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CategoryToContentValuesMapper_Factory implements Factory<CategoryToContentValuesMapper> {
  @Override
  public CategoryToContentValuesMapper get() {
    return newInstance();
  }

  public static CategoryToContentValuesMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CategoryToContentValuesMapper newInstance() {
    return new CategoryToContentValuesMapper();
  }

  /**
   * This holder defers creating the shared factory until create() first touches the class, and JVM
   * class initialisation makes that creation happen once.
   */
  private static final class InstanceHolder {
    private static final CategoryToContentValuesMapper_Factory INSTANCE = new CategoryToContentValuesMapper_Factory();
  }
}
