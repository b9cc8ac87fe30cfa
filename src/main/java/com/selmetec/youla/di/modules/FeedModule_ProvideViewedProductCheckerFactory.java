/*
 * Builds the unqualified ViewedProductChecker binding from a ViewedProductCheckInteractor. On each
 * call, get() resolves the interactor through its provider and passes it with the stored
 * FeedModule to the static provide method, which returns the module's result after a null check.
 * create() is the entry a component uses to wire the factory to its module and interactor
 * provider.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.viewedproduct.data.ViewedProductChecker;
import com.selmetec.youla.viewedproduct.domain.ViewedProductCheckInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FeedModule_ProvideViewedProductCheckerFactory implements Factory<ViewedProductChecker> {
  private final FeedModule module;

  private final Provider<ViewedProductCheckInteractor> viewedProductCheckInteractorProvider;

  public FeedModule_ProvideViewedProductCheckerFactory(FeedModule module,
      Provider<ViewedProductCheckInteractor> viewedProductCheckInteractorProvider) {
    this.module = module;
    this.viewedProductCheckInteractorProvider = viewedProductCheckInteractorProvider;
  }

  @Override
  public ViewedProductChecker get() {
    return provideViewedProductChecker(module, viewedProductCheckInteractorProvider.get());
  }

  public static FeedModule_ProvideViewedProductCheckerFactory create(FeedModule module,
      Provider<ViewedProductCheckInteractor> viewedProductCheckInteractorProvider) {
    return new FeedModule_ProvideViewedProductCheckerFactory(module, viewedProductCheckInteractorProvider);
  }

  public static ViewedProductChecker provideViewedProductChecker(FeedModule instance,
      ViewedProductCheckInteractor viewedProductCheckInteractor) {
    // A null from the module surfaces here as a NullPointerException rather than later at the
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideViewedProductChecker(viewedProductCheckInteractor));
  }
}
