/*
 * Supplies OnboardingFeatureLabelBackgroundProvider objects to Dagger with no dependencies. One
 * shared factory, reached through create(), builds a fresh provider object on every get().
 */
package com.selmetec.youla.payment_services.domain.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OnboardingFeatureLabelBackgroundProvider_Factory implements Factory<OnboardingFeatureLabelBackgroundProvider> {
  @Override
  public OnboardingFeatureLabelBackgroundProvider get() {
    return newInstance();
  }

  public static OnboardingFeatureLabelBackgroundProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OnboardingFeatureLabelBackgroundProvider newInstance() {
    return new OnboardingFeatureLabelBackgroundProvider();
  }

  /**
   * The JVM loads this holder class, and so builds INSTANCE, only on the first create() call. JVM
   * class initialization makes that one-time setup thread-safe.
   */
  private static final class InstanceHolder {
    static final OnboardingFeatureLabelBackgroundProvider_Factory INSTANCE = new OnboardingFeatureLabelBackgroundProvider_Factory();
  }
}
