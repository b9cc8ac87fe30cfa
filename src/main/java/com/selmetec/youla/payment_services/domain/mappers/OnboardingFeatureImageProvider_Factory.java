/*
 * Hands out OnboardingFeatureImageProvider objects, which need no dependencies. create always
 * returns one shared stateless factory, and get and newInstance build a new provider object on
 * every call.
 */
package com.selmetec.youla.payment_services.domain.mappers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OnboardingFeatureImageProvider_Factory implements Factory<OnboardingFeatureImageProvider> {
  @Override
  public OnboardingFeatureImageProvider get() {
    // Builds a separate provider each call, even though the factory is shared.
    return newInstance();
  }

  public static OnboardingFeatureImageProvider_Factory create() {
    // Every caller gets the same factory object.
    return InstanceHolder.INSTANCE;
  }

  public static OnboardingFeatureImageProvider newInstance() {
    return new OnboardingFeatureImageProvider();
  }

  /**
   * The holder class is initialized on first access to INSTANCE and only once, so the shared
   * factory is created lazily.
   */
  private static final class InstanceHolder {
    static final OnboardingFeatureImageProvider_Factory INSTANCE = new OnboardingFeatureImageProvider_Factory();
  }
}
