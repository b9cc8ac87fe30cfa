/*
 * Supplies IslandProductReducer objects, which need no dependencies. create always returns one
 * shared factory held in InstanceHolder, while get and newInstance build a fresh reducer on each
 * call.
 */
package com.selmetec.youla.product.island.presentation.mvi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class IslandProductReducer_Factory implements Factory<IslandProductReducer> {
  @Override
  public IslandProductReducer get() {
    return newInstance();
  }

  public static IslandProductReducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IslandProductReducer newInstance() {
    return new IslandProductReducer();
  }

  /**
   * The JVM initializes this holder once, on first access from create, so the shared factory is
   * built lazily.
   */
  private static final class InstanceHolder {
    private static final IslandProductReducer_Factory INSTANCE = new IslandProductReducer_Factory();
  }
}
