/*
 * Builds ReviewsListExternalRouterImpl around an AppRouter taken from a provider. The create
 * method wraps the provider, and get resolves the router and passes it to newInstance for
 * construction.
 */
package com.selmetec.youla.reviews;

import com.selmetec.youla.providers.AppRouter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReviewsListExternalRouterImpl_Factory implements Factory<ReviewsListExternalRouterImpl> {
  private final Provider<AppRouter> appRouterProvider;

  public ReviewsListExternalRouterImpl_Factory(Provider<AppRouter> appRouterProvider) {
    this.appRouterProvider = appRouterProvider;
  }

  @Override
  public ReviewsListExternalRouterImpl get() {
    // The AppRouter is looked up on every call rather than captured when the factory is made. A
    // new external router object results each time.
    return newInstance(appRouterProvider.get());
  }

  public static ReviewsListExternalRouterImpl_Factory create(
      Provider<AppRouter> appRouterProvider) {
    return new ReviewsListExternalRouterImpl_Factory(appRouterProvider);
  }

  public static ReviewsListExternalRouterImpl newInstance(AppRouter appRouter) {
    return new ReviewsListExternalRouterImpl(appRouter);
  }
}
