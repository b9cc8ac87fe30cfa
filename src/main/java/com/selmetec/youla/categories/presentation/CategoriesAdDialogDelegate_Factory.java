/*
 * Builds CategoriesAdDialogDelegate objects, which take no constructor arguments. create() hands
 * out one shared factory, and get() still builds a new delegate on every call.
 */
package com.selmetec.youla.categories.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CategoriesAdDialogDelegate_Factory implements Factory<CategoriesAdDialogDelegate> {
  @Override
  public CategoriesAdDialogDelegate get() {
    return newInstance();
  }

  public static CategoriesAdDialogDelegate_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CategoriesAdDialogDelegate newInstance() {
    return new CategoriesAdDialogDelegate();
  }

  // The JVM initializes this holder class on first access, so the shared factory is created once,
  // when create() first reads INSTANCE.
  private static final class InstanceHolder {
    private static final CategoriesAdDialogDelegate_Factory INSTANCE = new CategoriesAdDialogDelegate_Factory();
  }
}
