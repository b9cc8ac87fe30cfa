/*
 * Builds OnboardingFeatureDataToOnboardingPagesMapper objects on top of a per-page mapper. create
 * stores a supplier of OnboardingFeatureDataToPageMapper. get fetches one page mapper and passes
 * it to newInstance. OnboardingFeatureDataToPageMapper_Factory fits that supplier type, so a
 * request here also triggers construction of the page mapper and its own three dependencies.
 */
package com.selmetec.youla.payment_services.domain.mappers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OnboardingFeatureDataToOnboardingPagesMapper_Factory implements Factory<OnboardingFeatureDataToOnboardingPagesMapper> {
  /**
   * Queried on every get. No page mapper is cached in this factory.
   */
  private final Provider<OnboardingFeatureDataToPageMapper> onboardingFeatureDataToPageMapperProvider;

  private OnboardingFeatureDataToOnboardingPagesMapper_Factory(
      Provider<OnboardingFeatureDataToPageMapper> onboardingFeatureDataToPageMapperProvider) {
    this.onboardingFeatureDataToPageMapperProvider = onboardingFeatureDataToPageMapperProvider;
  }

  @Override
  public OnboardingFeatureDataToOnboardingPagesMapper get() {
    // Each call yields a new pages mapper, wrapping whatever page mapper the supplier returns.
    return newInstance(onboardingFeatureDataToPageMapperProvider.get());
  }

  /**
   * Stores the supplier without calling it.
   */
  public static OnboardingFeatureDataToOnboardingPagesMapper_Factory create(
      Provider<OnboardingFeatureDataToPageMapper> onboardingFeatureDataToPageMapperProvider) {
    return new OnboardingFeatureDataToOnboardingPagesMapper_Factory(onboardingFeatureDataToPageMapperProvider);
  }

  /**
   * Takes the page mapper directly, for callers outside the graph.
   */
  public static OnboardingFeatureDataToOnboardingPagesMapper newInstance(
      OnboardingFeatureDataToPageMapper featureMapper) {
    return new OnboardingFeatureDataToOnboardingPagesMapper(featureMapper);
  }
}
