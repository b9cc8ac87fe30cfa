/*
 * Creates AddReviewViewModel instances for Dagger, passing six dependencies taken from providers
 * stored at construction. get() asks every provider for a value at the moment of the call and
 * hands the values to the constructor. newInstance instead takes values the caller already holds,
 * and create is the static entry point that wires the providers in.
 */
package com.selmetec.youla.review.presentation;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.review.AddReviewAnalyticsImpl;
import com.selmetec.youla.review.data.api.ReviewApi;
import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddReviewViewModel_Factory implements Factory<AddReviewViewModel> {
  private final Provider<ReviewApi> reviewApiProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  // Typed to the concrete analytics class rather than an abstraction, so the graph must bind
  // AddReviewAnalyticsImpl itself.
  private final Provider<AddReviewAnalyticsImpl> addReviewAnalyticsImplProvider;

  private final Provider<ReviewValidator> reviewValidatorProvider;

  private final Provider<Gson> gsonProvider;

  private AddReviewViewModel_Factory(
      Provider<ReviewApi> reviewApiProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<AddReviewAnalyticsImpl> addReviewAnalyticsImplProvider,
      Provider<ReviewValidator> reviewValidatorProvider,
      Provider<Gson> gsonProvider) {
    this.reviewApiProvider = reviewApiProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.addReviewAnalyticsImplProvider = addReviewAnalyticsImplProvider;
    this.reviewValidatorProvider = reviewValidatorProvider;
    this.gsonProvider = gsonProvider;
  }

  // Holds no cache, so every call constructs a new view model and calls get() on all six
  // providers. Whether the dependencies themselves are shared between view models depends on those
  // providers.
  @Override
  public AddReviewViewModel get() {
    return new AddReviewViewModel(
        reviewApiProvider.get(), 
        schedulersFactoryProvider.get(), 
        resourceProviderProvider.get(), 
        addReviewAnalyticsImplProvider.get(), 
        reviewValidatorProvider.get(), 
        gsonProvider.get());
  }

  // Only stores the providers; none of them is asked for a value until get() runs.
  public static AddReviewViewModel_Factory create(
      Provider<ReviewApi> reviewApiProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<AddReviewAnalyticsImpl> addReviewAnalyticsImplProvider,
      Provider<ReviewValidator> reviewValidatorProvider,
      Provider<Gson> gsonProvider) {
    return new AddReviewViewModel_Factory(reviewApiProvider, schedulersFactoryProvider, resourceProviderProvider, addReviewAnalyticsImplProvider, reviewValidatorProvider, gsonProvider);
  }

  // Makes the same constructor call as get(), with caller-supplied values, for code that already
  // holds the dependencies.
  public static AddReviewViewModel newInstance(ReviewApi reviewApi,
      SchedulersFactory schedulersFactory, ResourceProvider resourceProvider,
      AddReviewAnalyticsImpl addReviewAnalytics, ReviewValidator reviewValidator, Gson gson) {
    return new AddReviewViewModel(reviewApi, schedulersFactory, resourceProvider, addReviewAnalytics, reviewValidator, gson);
  }
}
