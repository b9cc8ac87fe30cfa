/*
 * Builds the unqualified ViewedProductsFilter binding from a ViewedProductCheckInteractor. The
 * FeedModule and the interactor provider are fixed at construction. get() resolves the interactor,
 * and the static provide method then asks the module for the filter and null-checks it.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.viewedproduct.data.ViewedProductsFilter;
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
public final class FeedModule_ProvideViewedProductsFilterFactory implements Factory<ViewedProductsFilter> {
  private final FeedModule module;

  private final Provider<ViewedProductCheckInteractor> viewedProductCheckInteractorProvider;

  public FeedModule_ProvideViewedProductsFilterFactory(FeedModule module,
      Provider<ViewedProductCheckInteractor> viewedProductCheckInteractorProvider) {
    this.module = module;
    this.viewedProductCheckInteractorProvider = viewedProductCheckInteractorProvider;
  }

  @Override
  public ViewedProductsFilter get() {
    // The interactor is fetched on every call, so whether repeated calls share one interactor
    // depends on how its provider is scoped, not on this class.
    return provideViewedProductsFilter(module, viewedProductCheckInteractorProvider.get());
  }

  public static FeedModule_ProvideViewedProductsFilterFactory create(FeedModule module,
      Provider<ViewedProductCheckInteractor> viewedProductCheckInteractorProvider) {
    return new FeedModule_ProvideViewedProductsFilterFactory(module, viewedProductCheckInteractorProvider);
  }

  public static ViewedProductsFilter provideViewedProductsFilter(FeedModule instance,
      ViewedProductCheckInteractor viewedProductCheckInteractor) {
    return Preconditions.checkNotNullFromProvides(instance.provideViewedProductsFilter(viewedProductCheckInteractor));
  }
}
