/*
 * Builds ProductUserSuspectCheckInteractorImpl objects from two Dagger providers, one for the
 * pager activity and one for the user suspect check interactor. The private constructor only
 * stores the providers, so create is the one way to get a factory. Each call to get asks both
 * providers again, activity first, and passes the results to newInstance, which calls the
 * constructor in that same order. This factory keeps no instance between calls, so whether the
 * activity or interactor is shared comes from the bindings behind the providers.
 */
package com.selmetec.youla.features.product.details.presentation;

import com.selmetec.youla.features.user.domain.UserSuspectCheckInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ProductUserSuspectCheckInteractorImpl_Factory
    implements Factory<ProductUserSuspectCheckInteractorImpl> {
  private final Provider<ProductPagerActivity> activityProvider;

  private final Provider<UserSuspectCheckInteractor> interactorProvider;

  private ProductUserSuspectCheckInteractorImpl_Factory(
      Provider<ProductPagerActivity> activityProvider,
      Provider<UserSuspectCheckInteractor> interactorProvider) {
    this.activityProvider = activityProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ProductUserSuspectCheckInteractorImpl get() {
    return newInstance(activityProvider.get(), interactorProvider.get());
  }

  public static ProductUserSuspectCheckInteractorImpl_Factory create(
      Provider<ProductPagerActivity> activityProvider,
      Provider<UserSuspectCheckInteractor> interactorProvider) {
    return new ProductUserSuspectCheckInteractorImpl_Factory(activityProvider, interactorProvider);
  }

  public static ProductUserSuspectCheckInteractorImpl newInstance(
      ProductPagerActivity activity, UserSuspectCheckInteractor interactor) {
    return new ProductUserSuspectCheckInteractorImpl(activity, interactor);
  }
}
