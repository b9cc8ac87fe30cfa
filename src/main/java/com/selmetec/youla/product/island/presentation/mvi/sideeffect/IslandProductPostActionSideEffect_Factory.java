/*
 * Supplies IslandProductPostActionSideEffect, which takes no dependencies. Every create() call
 * returns one shared factory from InstanceHolder, yet get() still constructs a new side effect
 * each time.
 */
package com.selmetec.youla.product.island.presentation.mvi.sideeffect;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IslandProductPostActionSideEffect_Factory implements Factory<IslandProductPostActionSideEffect> {
  @Override
  public IslandProductPostActionSideEffect get() {
    return newInstance();
  }

  public static IslandProductPostActionSideEffect_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IslandProductPostActionSideEffect newInstance() {
    return new IslandProductPostActionSideEffect();
  }

  /**
   * Class initialization runs once, on the first create() call, and that is when INSTANCE is
   * built.
   */
  private static final class InstanceHolder {
    private static final IslandProductPostActionSideEffect_Factory INSTANCE = new IslandProductPostActionSideEffect_Factory();
  }
}
