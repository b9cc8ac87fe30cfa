/*
 * Supplies IslandProductDeliverySideEffect, which needs no dependencies, through one shared
 * factory object. create() returns the holder's instance every time, while get() and newInstance()
 * each construct a new side effect.
 */
package com.selmetec.youla.product.island.presentation.mvi.sideeffect;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IslandProductDeliverySideEffect_Factory implements Factory<IslandProductDeliverySideEffect> {
  @Override
  public IslandProductDeliverySideEffect get() {
    return newInstance();
  }

  public static IslandProductDeliverySideEffect_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IslandProductDeliverySideEffect newInstance() {
    return new IslandProductDeliverySideEffect();
  }

  /**
   * The JVM initializes this nested class only when create() first reads INSTANCE, so the shared
   * factory is built once, on first request.
   */
  private static final class InstanceHolder {
    private static final IslandProductDeliverySideEffect_Factory INSTANCE = new IslandProductDeliverySideEffect_Factory();
  }
}
