/*
 * Builds a ReviewsListViewModel from six dependencies, among them the list interactor, the
 * current-user id provider and a ReviewMapper. create stores one provider per dependency; get
 * resolves all six and passes them to newInstance, which calls the constructor in the same
 * argument order. The ReviewMapper provider can be a ReviewMapper_Factory, since that class is
 * itself a provider of ReviewMapper, and in that case each view model receives its own newly built
 * mapper.
 */
package com.selmetec.youla.reviews.presentation.reviews_list;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.domain.provider.MyUserIdProvider;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.reviews.ReviewsListAnalytics;
import com.selmetec.youla.reviews.domain.ReviewsListInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReviewsListViewModel_Factory implements Factory<ReviewsListViewModel> {
  private final Provider<ReviewsListInteractor> reviewsListInteractorProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<MyUserIdProvider> myUserIdProviderProvider;

  private final Provider<ReviewsListAnalytics> reviewsListAnalyticsProvider;

  private final Provider<ReviewMapper> reviewMapperProvider;

  private ReviewsListViewModel_Factory(
      Provider<ReviewsListInteractor> reviewsListInteractorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<MyUserIdProvider> myUserIdProviderProvider,
      Provider<ReviewsListAnalytics> reviewsListAnalyticsProvider,
      Provider<ReviewMapper> reviewMapperProvider) {
    this.reviewsListInteractorProvider = reviewsListInteractorProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.myUserIdProviderProvider = myUserIdProviderProvider;
    this.reviewsListAnalyticsProvider = reviewsListAnalyticsProvider;
    this.reviewMapperProvider = reviewMapperProvider;
  }

  @Override
  public ReviewsListViewModel get() {
    // Six provider lookups happen on every call and newInstance always constructs with new, so
    // each get yields a separate view model; the dependencies passed in are shared only if their
    // providers return shared objects.
    return newInstance(reviewsListInteractorProvider.get(), schedulersFactoryProvider.get(), resourceProviderProvider.get(), myUserIdProviderProvider.get(), reviewsListAnalyticsProvider.get(), reviewMapperProvider.get());
  }

  public static ReviewsListViewModel_Factory create(
      Provider<ReviewsListInteractor> reviewsListInteractorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<MyUserIdProvider> myUserIdProviderProvider,
      Provider<ReviewsListAnalytics> reviewsListAnalyticsProvider,
      Provider<ReviewMapper> reviewMapperProvider) {
    return new ReviewsListViewModel_Factory(reviewsListInteractorProvider, schedulersFactoryProvider, resourceProviderProvider, myUserIdProviderProvider, reviewsListAnalyticsProvider, reviewMapperProvider);
  }

  /**
   * Static so that code already holding the six objects can build the view model without
   * providers; adding a constructor parameter means a new field, a new create and constructor
   * parameter, and a new lookup in get as well.
   */
  public static ReviewsListViewModel newInstance(ReviewsListInteractor reviewsListInteractor,
      SchedulersFactory schedulersFactory, ResourceProvider resourceProvider,
      MyUserIdProvider myUserIdProvider, ReviewsListAnalytics reviewsListAnalytics,
      ReviewMapper reviewMapper) {
    return new ReviewsListViewModel(reviewsListInteractor, schedulersFactory, resourceProvider, myUserIdProvider, reviewsListAnalytics, reviewMapper);
  }
}
