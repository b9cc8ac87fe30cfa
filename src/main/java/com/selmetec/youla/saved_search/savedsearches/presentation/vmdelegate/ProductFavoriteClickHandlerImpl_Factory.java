/*
 * Dagger factory that creates ProductFavoriteClickHandlerImpl from a
 * MainFavoriteInteractorProvider. create() and the constructor only keep the supplied Provider.
 * get() resolves it and delegates to newInstance(), the only place where the handler's constructor
 * is invoked.
 */
package com.selmetec.youla.saved_search.savedsearches.presentation.vmdelegate;

import com.selmetec.youla.domain.provider.MainFavoriteInteractorProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductFavoriteClickHandlerImpl_Factory implements Factory<ProductFavoriteClickHandlerImpl> {
  /**
   * Held as a Provider rather than a resolved value, so the lookup happens only when get() runs,
   * not when the factory is created.
   */
  private final Provider<MainFavoriteInteractorProvider> interactorProvider;

  public ProductFavoriteClickHandlerImpl_Factory(Provider<MainFavoriteInteractorProvider> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ProductFavoriteClickHandlerImpl get() {
    // Every call produces a separate ProductFavoriteClickHandlerImpl. Whether they share one
    // MainFavoriteInteractorProvider depends on interactorProvider.
    return newInstance(interactorProvider.get());
  }

  public static ProductFavoriteClickHandlerImpl_Factory create(
      Provider<MainFavoriteInteractorProvider> interactorProvider) {
    return new ProductFavoriteClickHandlerImpl_Factory(interactorProvider);
  }

  public static ProductFavoriteClickHandlerImpl newInstance(MainFavoriteInteractorProvider interactor) {
    return new ProductFavoriteClickHandlerImpl(interactor);
  }
}
