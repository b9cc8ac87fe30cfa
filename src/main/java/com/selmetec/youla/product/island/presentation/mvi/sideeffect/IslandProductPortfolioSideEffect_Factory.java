/*
 * Hands out IslandProductPortfolioSideEffect, which has a no-argument constructor, through a
 * single shared factory. create() returns the holder's instance each time, while get() and
 * newInstance() build a new side effect on every call.
 */
package com.selmetec.youla.product.island.presentation.mvi.sideeffect;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IslandProductPortfolioSideEffect_Factory implements Factory<IslandProductPortfolioSideEffect> {
  @Override
  public IslandProductPortfolioSideEffect get() {
    return newInstance();
  }

  public static IslandProductPortfolioSideEffect_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IslandProductPortfolioSideEffect newInstance() {
    return new IslandProductPortfolioSideEffect();
  }

  /**
   * The JVM loads this holder on first access from create(), so the factory object exists once and
   * only after it is first requested.
   */
  private static final class InstanceHolder {
    private static final IslandProductPortfolioSideEffect_Factory INSTANCE = new IslandProductPortfolioSideEffect_Factory();
  }
}
