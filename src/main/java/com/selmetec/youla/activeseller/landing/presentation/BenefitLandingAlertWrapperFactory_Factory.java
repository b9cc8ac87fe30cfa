/*
 * Supplies BenefitLandingAlertWrapperFactory, which has no dependencies, so one stateless factory
 * instance is shared through a holder class.
 */
package com.selmetec.youla.activeseller.landing.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class BenefitLandingAlertWrapperFactory_Factory implements Factory<BenefitLandingAlertWrapperFactory> {
  @Override
  public BenefitLandingAlertWrapperFactory get() {
    // Returns a new object on each call; only this factory itself is a single shared instance.
    return newInstance();
  }

  public static BenefitLandingAlertWrapperFactory_Factory create() {
    // InstanceHolder is loaded only on first access, so the single factory is created lazily and
    // only once.
    return InstanceHolder.INSTANCE;
  }

  public static BenefitLandingAlertWrapperFactory newInstance() {
    return new BenefitLandingAlertWrapperFactory();
  }

  private static final class InstanceHolder {
    private static final BenefitLandingAlertWrapperFactory_Factory INSTANCE = new BenefitLandingAlertWrapperFactory_Factory();
  }
}
