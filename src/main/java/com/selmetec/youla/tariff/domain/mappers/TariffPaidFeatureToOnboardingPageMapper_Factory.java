/*
 * Supplies TariffPaidFeatureToOnboardingPageMapper objects, which take no constructor arguments.
 * As a result the factory holds no state, and create can return a single shared instance.
 */
package com.selmetec.youla.tariff.domain.mappers;

import dagger.internal.Factory;

public final class TariffPaidFeatureToOnboardingPageMapper_Factory implements Factory<TariffPaidFeatureToOnboardingPageMapper> {
  @Override
  public TariffPaidFeatureToOnboardingPageMapper get() {
    return newInstance();
  }

  public static TariffPaidFeatureToOnboardingPageMapper_Factory create() {
    // Every call returns the same factory, which is built on first use through the holder's static
    // initializer.
    return InstanceHolder.INSTANCE;
  }

  public static TariffPaidFeatureToOnboardingPageMapper newInstance() {
    return new TariffPaidFeatureToOnboardingPageMapper();
  }

  private static final class InstanceHolder {
    private static final TariffPaidFeatureToOnboardingPageMapper_Factory INSTANCE = new TariffPaidFeatureToOnboardingPageMapper_Factory();
  }
}
