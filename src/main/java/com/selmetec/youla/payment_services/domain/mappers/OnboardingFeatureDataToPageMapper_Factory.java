/*
 * Builds OnboardingFeatureDataToPageMapper objects from three suppliers: a ResourceProvider, an
 * OnboardingFeatureImageProvider and an OnboardingFeatureLabelBackgroundProvider. The graph calls
 * create once with all three. Each get then resolves them in that order and passes them to
 * newInstance, which runs the constructor. The image supplier type matches
 * OnboardingFeatureImageProvider_Factory. This factory in turn fits the supplier expected by
 * OnboardingFeatureDataToOnboardingPagesMapper_Factory, placing it in the middle of that chain.
 */
package com.selmetec.youla.payment_services.domain.mappers;

import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.payment_services.domain.provider.OnboardingFeatureLabelBackgroundProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OnboardingFeatureDataToPageMapper_Factory implements Factory<OnboardingFeatureDataToPageMapper> {
  /**
   * First constructor argument, resolved first.
   */
  private final Provider<ResourceProvider> resourceProvider;

  /**
   * Second constructor argument.
   */
  private final Provider<OnboardingFeatureImageProvider> onboardingFeatureImageProvider;

  /**
   * Third constructor argument, resolved last.
   */
  private final Provider<OnboardingFeatureLabelBackgroundProvider> onboardingFeatureLabelBackgroundProvider;

  private OnboardingFeatureDataToPageMapper_Factory(Provider<ResourceProvider> resourceProvider,
      Provider<OnboardingFeatureImageProvider> onboardingFeatureImageProvider,
      Provider<OnboardingFeatureLabelBackgroundProvider> onboardingFeatureLabelBackgroundProvider) {
    this.resourceProvider = resourceProvider;
    this.onboardingFeatureImageProvider = onboardingFeatureImageProvider;
    this.onboardingFeatureLabelBackgroundProvider = onboardingFeatureLabelBackgroundProvider;
  }

  @Override
  public OnboardingFeatureDataToPageMapper get() {
    // All three suppliers are called once per get, left to right, and a new mapper is returned
    // each time.
    return newInstance(resourceProvider.get(), onboardingFeatureImageProvider.get(), onboardingFeatureLabelBackgroundProvider.get());
  }

  /**
   * The order of the three suppliers must match the private constructor, which assigns each one to
   * its field.
   */
  public static OnboardingFeatureDataToPageMapper_Factory create(
      Provider<ResourceProvider> resourceProvider,
      Provider<OnboardingFeatureImageProvider> onboardingFeatureImageProvider,
      Provider<OnboardingFeatureLabelBackgroundProvider> onboardingFeatureLabelBackgroundProvider) {
    return new OnboardingFeatureDataToPageMapper_Factory(resourceProvider, onboardingFeatureImageProvider, onboardingFeatureLabelBackgroundProvider);
  }

  /**
   * Parameter order follows the mapper's constructor: resources first, then images, then label
   * backgrounds.
   */
  public static OnboardingFeatureDataToPageMapper newInstance(ResourceProvider resourceProvider,
      OnboardingFeatureImageProvider featureImageProvider,
      OnboardingFeatureLabelBackgroundProvider labelBackgroundProvider) {
    return new OnboardingFeatureDataToPageMapper(resourceProvider, featureImageProvider, labelBackgroundProvider);
  }
}
