/*
 * Creates ActiveSellerTopCategoriesInteractorImpl by wrapping a TopCategoryInteractor supplied
 * through a provider. get() resolves that provider and passes the result to newInstance, and no
 * result is cached between calls.
 */
package com.selmetec.youla.activeseller;

import com.selmetec.youla.interactor.category.TopCategoryInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActiveSellerTopCategoriesInteractorImpl_Factory implements Factory<ActiveSellerTopCategoriesInteractorImpl> {
  /**
   * Held as a provider so resolution is deferred until get() runs, not fixed when the factory is
   * built.
   */
  private final Provider<TopCategoryInteractor> interactorProvider;

  public ActiveSellerTopCategoriesInteractorImpl_Factory(
      Provider<TopCategoryInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ActiveSellerTopCategoriesInteractorImpl get() {
    // Each call resolves the provider again, so whether instances share one TopCategoryInteractor
    // depends on that provider's binding.
    return newInstance(interactorProvider.get());
  }

  public static ActiveSellerTopCategoriesInteractorImpl_Factory create(
      Provider<TopCategoryInteractor> interactorProvider) {
    return new ActiveSellerTopCategoriesInteractorImpl_Factory(interactorProvider);
  }

  public static ActiveSellerTopCategoriesInteractorImpl newInstance(
      TopCategoryInteractor interactor) {
    // Direct construction path for callers that already have an interactor.
    return new ActiveSellerTopCategoriesInteractorImpl(interactor);
  }
}
