/*
 * Builds BenefitsReducer objects, which take no dependencies: create returns one shared factory,
 * and each get makes a new reducer.
 */
package com.selmetec.youla.activeseller.benefits.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class BenefitsReducer_Factory implements Factory<BenefitsReducer> {
  @Override
  public BenefitsReducer get() {
    return newInstance();
  }

  public static BenefitsReducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BenefitsReducer newInstance() {
    return new BenefitsReducer();
  }

  /**
   * The holder defers making the shared factory until create first loads it.
   */
  private static final class InstanceHolder {
    private static final BenefitsReducer_Factory INSTANCE = new BenefitsReducer_Factory();
  }
}
