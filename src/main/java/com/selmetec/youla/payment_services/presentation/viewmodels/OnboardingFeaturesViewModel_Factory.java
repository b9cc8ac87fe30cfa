/*
 * Creates OnboardingFeaturesViewModel instances from three providers: a mapper from feature data
 * to onboarding pages, an onboarding interactor factory, and onboarding analytics. create stores
 * the providers. Each get call reads all three and forwards them to newInstance, which invokes the
 * view model constructor.
 */
package com.selmetec.youla.payment_services.presentation.viewmodels;

import com.selmetec.youla.payment_services.domain.interactors.OnbordingInteractorFactory;
import com.selmetec.youla.payment_services.domain.mappers.OnboardingFeatureDataToOnboardingPagesMapper;
import com.selmetec.youla.payment_services.presentation.analytics.OnboardingAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * get caches nothing, so every call produces a separate view model with its own freshly fetched
 * dependencies.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnboardingFeaturesViewModel_Factory implements Factory<OnboardingFeaturesViewModel> {
  private final Provider<OnboardingFeatureDataToOnboardingPagesMapper> mapperProvider;

  // The interactor factory type is spelled Onbording, while this field uses the spelling
  // onboarding. Search for both spellings when tracing it.
  private final Provider<OnbordingInteractorFactory> onboardingInteractorFactoryProvider;

  private final Provider<OnboardingAnalytics> analyticsProvider;

  private OnboardingFeaturesViewModel_Factory(
      Provider<OnboardingFeatureDataToOnboardingPagesMapper> mapperProvider,
      Provider<OnbordingInteractorFactory> onboardingInteractorFactoryProvider,
      Provider<OnboardingAnalytics> analyticsProvider) {
    this.mapperProvider = mapperProvider;
    this.onboardingInteractorFactoryProvider = onboardingInteractorFactoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public OnboardingFeaturesViewModel get() {
    // Values are fetched in the order mapper, interactor factory, analytics, which matches the
    // constructor's parameter order. Changing that constructor's signature requires changing this
    // call and newInstance together.
    return newInstance(mapperProvider.get(), onboardingInteractorFactoryProvider.get(), analyticsProvider.get());
  }

  public static OnboardingFeaturesViewModel_Factory create(
      Provider<OnboardingFeatureDataToOnboardingPagesMapper> mapperProvider,
      Provider<OnbordingInteractorFactory> onboardingInteractorFactoryProvider,
      Provider<OnboardingAnalytics> analyticsProvider) {
    return new OnboardingFeaturesViewModel_Factory(mapperProvider, onboardingInteractorFactoryProvider, analyticsProvider);
  }

  // Builds the view model directly from values the caller supplies.
  public static OnboardingFeaturesViewModel newInstance(
      OnboardingFeatureDataToOnboardingPagesMapper mapper,
      OnbordingInteractorFactory onboardingInteractorFactory, OnboardingAnalytics analytics) {
    return new OnboardingFeaturesViewModel(mapper, onboardingInteractorFactory, analytics);
  }
}
