/*
 * Supplies CategoryToContentValuesMapper instances, which need no dependencies. create returns one
 * shared factory, held lazily through class initialization, yet get still builds a new mapper on
 * each call.
 */
package com.selmetec.youla.models.category;

import dagger.internal.Factory;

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

  private static final class InstanceHolder {
    private static final CategoryToContentValuesMapper_Factory INSTANCE = new CategoryToContentValuesMapper_Factory();
  }
}
