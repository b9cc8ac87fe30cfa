/*
 * Supplies a ViewedProductsFilter by resolving a ViewedProductCheckInteractor and passing it to
 * FeedModule.provideViewedProductsFilter. It has the same shape as the ViewedProductChecker
 * factory: the same input, a different module method and a different return type. create stores
 * the provider, and each get repeats the lookup and the module call.
 */
package com.selmetec.youla.features.feed.di;

import com.selmetec.youla.viewedproduct.data.ViewedProductsFilter;
import com.selmetec.youla.viewedproduct.domain.ViewedProductCheckInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier list is empty, so consumers receive this filter by asking for its type with no
 * qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FeedModule_ProvideViewedProductsFilterFactory
    implements Factory<ViewedProductsFilter> {
  private final FeedModule module;

  /**
   * The interactor is looked up on each get. Sharing across calls depends on how the interactor's
   * own binding is scoped.
   */
  private final Provider<ViewedProductCheckInteractor> viewedProductCheckInteractorProvider;

  private FeedModule_ProvideViewedProductsFilterFactory(
      FeedModule module,
      Provider<ViewedProductCheckInteractor> viewedProductCheckInteractorProvider) {
    this.module = module;
    this.viewedProductCheckInteractorProvider = viewedProductCheckInteractorProvider;
  }

  @Override
  public ViewedProductsFilter get() {
    // Resolves the interactor and delegates to the static method, so the null check below applies.
    return provideViewedProductsFilter(module, viewedProductCheckInteractorProvider.get());
  }

  public static FeedModule_ProvideViewedProductsFilterFactory create(
      FeedModule module,
      Provider<ViewedProductCheckInteractor> viewedProductCheckInteractorProvider) {
    return new FeedModule_ProvideViewedProductsFilterFactory(
        module, viewedProductCheckInteractorProvider);
  }

  public static ViewedProductsFilter provideViewedProductsFilter(
      FeedModule instance, ViewedProductCheckInteractor viewedProductCheckInteractor) {
    // A null from the module causes NullPointerException instead of entering the graph.
    return Preconditions.checkNotNullFromProvides(
        instance.provideViewedProductsFilter(viewedProductCheckInteractor));
  }
}
