/*
 * Supplies ChooseCategoryExternalRouterImpl objects, which need no dependencies. One shared
 * factory serves every create() call, while each get() still builds a new router.
 */
package com.selmetec.youla.features.categories;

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
public final class ChooseCategoryExternalRouterImpl_Factory implements Factory<ChooseCategoryExternalRouterImpl> {
  @Override
  public ChooseCategoryExternalRouterImpl get() {
    return newInstance();
  }

  public static ChooseCategoryExternalRouterImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChooseCategoryExternalRouterImpl newInstance() {
    return new ChooseCategoryExternalRouterImpl();
  }

  // INSTANCE is built when this nested class is first initialised, on the first create() call, and
  // class initialisation guarantees it is created only once.
  private static final class InstanceHolder {
    static final ChooseCategoryExternalRouterImpl_Factory INSTANCE = new ChooseCategoryExternalRouterImpl_Factory();
  }
}
