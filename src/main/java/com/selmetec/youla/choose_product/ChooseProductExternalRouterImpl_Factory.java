/*
 * Builds ChooseProductExternalRouterImpl objects, which need no constructor arguments. create()
 * returns one shared factory held in InstanceHolder, and each get() still constructs a fresh
 * router.
 */
package com.selmetec.youla.choose_product;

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
public final class ChooseProductExternalRouterImpl_Factory implements Factory<ChooseProductExternalRouterImpl> {
  @Override
  public ChooseProductExternalRouterImpl get() {
    return newInstance();
  }

  public static ChooseProductExternalRouterImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChooseProductExternalRouterImpl newInstance() {
    return new ChooseProductExternalRouterImpl();
  }

  // The JVM initializes this nested holder on first access, so the shared factory is created once,
  // when create() is first called.
  private static final class InstanceHolder {
    private static final ChooseProductExternalRouterImpl_Factory INSTANCE = new ChooseProductExternalRouterImpl_Factory();
  }
}
