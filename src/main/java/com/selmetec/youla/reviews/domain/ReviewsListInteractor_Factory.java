/*
 * Creates ReviewsListInteractor objects whose single dependency is a ReviewsListApi, resolved
 * through a provider stored at construction.
 */
package com.selmetec.youla.reviews.domain;

import com.selmetec.youla.reviews.api.ReviewsListApi;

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
public final class ReviewsListInteractor_Factory implements Factory<ReviewsListInteractor> {
  // Resolved on each get() call, so each interactor receives whatever ReviewsListApi the provider
  // returns at that moment, which may be a new object per call.
  private final Provider<ReviewsListApi> reviewsListApiProvider;

  private ReviewsListInteractor_Factory(Provider<ReviewsListApi> reviewsListApiProvider) {
    this.reviewsListApiProvider = reviewsListApiProvider;
  }

  @Override
  public ReviewsListInteractor get() {
    return new ReviewsListInteractor(reviewsListApiProvider.get());
  }

  public static ReviewsListInteractor_Factory create(
      Provider<ReviewsListApi> reviewsListApiProvider) {
    return new ReviewsListInteractor_Factory(reviewsListApiProvider);
  }

  // Builds an interactor from an api object the caller supplies, without going through the
  // provider.
  public static ReviewsListInteractor newInstance(ReviewsListApi reviewsListApi) {
    return new ReviewsListInteractor(reviewsListApi);
  }
}
