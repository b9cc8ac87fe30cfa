/*
 * Supplies a ViewedProductChecker by resolving a ViewedProductCheckInteractor and passing it to
 * FeedModule.provideViewedProductChecker. The same interactor type also feeds the
 * ViewedProductsFilter factory in this package. create stores the module and the provider, and
 * each get resolves the interactor and calls the module again.
 */
package com.selmetec.youla.features.feed.di;

import com.selmetec.youla.viewedproduct.data.ViewedProductChecker;
import com.selmetec.youla.viewedproduct.domain.ViewedProductCheckInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No qualifiers are recorded, so this binding is matched on the ViewedProductChecker type alone.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FeedModule_ProvideViewedProductCheckerFactory
    implements Factory<ViewedProductChecker> {
  private final FeedModule module;

  /**
   * The interactor is resolved on every get, so whatever binding backs it decides whether calls
   * share one instance.
   */
  private final Provider<ViewedProductCheckInteractor> viewedProductCheckInteractorProvider;

  private FeedModule_ProvideViewedProductCheckerFactory(
      FeedModule module,
      Provider<ViewedProductCheckInteractor> viewedProductCheckInteractorProvider) {
    this.module = module;
    this.viewedProductCheckInteractorProvider = viewedProductCheckInteractorProvider;
  }

  @Override
  public ViewedProductChecker get() {
    // Resolves the interactor, then delegates to the static method, which performs the null check.
    return provideViewedProductChecker(module, viewedProductCheckInteractorProvider.get());
  }

  public static FeedModule_ProvideViewedProductCheckerFactory create(
      FeedModule module,
      Provider<ViewedProductCheckInteractor> viewedProductCheckInteractorProvider) {
    return new FeedModule_ProvideViewedProductCheckerFactory(
        module, viewedProductCheckInteractorProvider);
  }

  public static ViewedProductChecker provideViewedProductChecker(
      FeedModule instance, ViewedProductCheckInteractor viewedProductCheckInteractor) {
    // Throws NullPointerException if the module returns a null checker.
    return Preconditions.checkNotNullFromProvides(
        instance.provideViewedProductChecker(viewedProductCheckInteractor));
  }
}
