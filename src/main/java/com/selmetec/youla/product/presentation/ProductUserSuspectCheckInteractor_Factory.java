/*
 * Builds ProductUserSuspectCheckInteractor objects by pairing the ProductPagerActivity with a
 * UserSuspectCheckInteractor from another package. get() resolves both providers and passes them
 * to newInstance, which calls the constructor with the activity first, so every call returns a new
 * instance.
 */
package com.selmetec.youla.product.presentation;

import com.selmetec.youla.activities.product.ProductPagerActivity;
import com.selmetec.youla.interactor.user.UserSuspectCheckInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductUserSuspectCheckInteractor_Factory implements Factory<ProductUserSuspectCheckInteractor> {
  private final Provider<ProductPagerActivity> productPagerActivityProvider;

  /**
   * The interactor this supplies is handed to the constructor as its second argument.
   */
  private final Provider<UserSuspectCheckInteractor> interactorProvider;

  public ProductUserSuspectCheckInteractor_Factory(
      Provider<ProductPagerActivity> productPagerActivityProvider,
      Provider<UserSuspectCheckInteractor> interactorProvider) {
    this.productPagerActivityProvider = productPagerActivityProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ProductUserSuspectCheckInteractor get() {
    // The activity provider runs before the interactor provider, so if it throws, the interactor
    // provider is never called.
    return newInstance(productPagerActivityProvider.get(), interactorProvider.get());
  }

  public static ProductUserSuspectCheckInteractor_Factory create(
      Provider<ProductPagerActivity> productPagerActivityProvider,
      Provider<UserSuspectCheckInteractor> interactorProvider) {
    return new ProductUserSuspectCheckInteractor_Factory(productPagerActivityProvider, interactorProvider);
  }

  /**
   * Builds from ready objects without touching the providers.
   */
  public static ProductUserSuspectCheckInteractor newInstance(
      ProductPagerActivity productPagerActivity, UserSuspectCheckInteractor interactor) {
    return new ProductUserSuspectCheckInteractor(productPagerActivity, interactor);
  }
}
