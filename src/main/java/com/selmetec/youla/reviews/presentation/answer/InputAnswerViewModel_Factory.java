/*
 * Builds an InputAnswerViewModel from four dependencies: create stores one provider per
 * dependency, get pulls a value from each and passes them to newInstance, which calls the
 * constructor. Because newInstance is static, code that already holds the four objects can build
 * the view model without any providers.
 */
package com.selmetec.youla.reviews.presentation.answer;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.reviews.ReviewsListAnalytics;
import com.selmetec.youla.reviews.api.SendAnswerApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InputAnswerViewModel_Factory implements Factory<InputAnswerViewModel> {
  private final Provider<SendAnswerApi> sendAnswerApiProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<ReviewsListAnalytics> reviewsListAnalyticsProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  private InputAnswerViewModel_Factory(Provider<SendAnswerApi> sendAnswerApiProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ReviewsListAnalytics> reviewsListAnalyticsProvider,
      Provider<ResourceProvider> resourceProviderProvider) {
    this.sendAnswerApiProvider = sendAnswerApiProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.reviewsListAnalyticsProvider = reviewsListAnalyticsProvider;
    this.resourceProviderProvider = resourceProviderProvider;
  }

  @Override
  public InputAnswerViewModel get() {
    // Each call resolves all four providers and constructs through new, so two get calls never
    // return the same view model; whether the dependencies inside are shared depends only on what
    // the providers return.
    return newInstance(sendAnswerApiProvider.get(), schedulersFactoryProvider.get(), reviewsListAnalyticsProvider.get(), resourceProviderProvider.get());
  }

  public static InputAnswerViewModel_Factory create(
      Provider<SendAnswerApi> sendAnswerApiProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ReviewsListAnalytics> reviewsListAnalyticsProvider,
      Provider<ResourceProvider> resourceProviderProvider) {
    return new InputAnswerViewModel_Factory(sendAnswerApiProvider, schedulersFactoryProvider, reviewsListAnalyticsProvider, resourceProviderProvider);
  }

  /**
   * Arguments go to the constructor in this same order; adding a constructor parameter means
   * adding a field, a create and constructor parameter, and a lookup in get as well as a parameter
   * here.
   */
  public static InputAnswerViewModel newInstance(SendAnswerApi sendAnswerApi,
      SchedulersFactory schedulersFactory, ReviewsListAnalytics reviewsListAnalytics,
      ResourceProvider resourceProvider) {
    return new InputAnswerViewModel(sendAnswerApi, schedulersFactory, reviewsListAnalytics, resourceProvider);
  }
}
