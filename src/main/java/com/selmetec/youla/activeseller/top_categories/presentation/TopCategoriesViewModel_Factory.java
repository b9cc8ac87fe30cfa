/*
 * Builds a TopCategoriesViewModel from an interactor, a category list mapper, a schedulers factory
 * and an adapter item factory. The four providers are stored at construction, and get resolves
 * them in that order on every call. It passes the values to newInstance, so each get produces a
 * separate view model rather than reusing one. newInstance can be called directly when the four
 * dependencies are already at hand.
 */
package com.selmetec.youla.activeseller.top_categories.presentation;

import com.selmetec.youla.activeseller.top_categories.domain.ActiveSellerTopCategoriesInteractor;
import com.selmetec.youla.mapper.category.CategoryListToCategoryItemListMapper;
import com.selmetec.youla.models.YAdapterItemFactory;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TopCategoriesViewModel_Factory implements Factory<TopCategoriesViewModel> {
  private final Provider<ActiveSellerTopCategoriesInteractor> interactorProvider;

  private final Provider<CategoryListToCategoryItemListMapper> mapperProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<YAdapterItemFactory> adapterItemFactoryProvider;

  /**
   * Providers are stored without null checks, so a missing one surfaces as a NullPointerException
   * only when get runs.
   */
  public TopCategoriesViewModel_Factory(
      Provider<ActiveSellerTopCategoriesInteractor> interactorProvider,
      Provider<CategoryListToCategoryItemListMapper> mapperProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<YAdapterItemFactory> adapterItemFactoryProvider) {
    this.interactorProvider = interactorProvider;
    this.mapperProvider = mapperProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.adapterItemFactoryProvider = adapterItemFactoryProvider;
  }

  /**
   * Nothing is cached here; every call builds a fresh view model from whatever the providers
   * return at that moment.
   */
  @Override
  public TopCategoriesViewModel get() {
    return newInstance(interactorProvider.get(), mapperProvider.get(), schedulersFactoryProvider.get(), adapterItemFactoryProvider.get());
  }

  public static TopCategoriesViewModel_Factory create(
      Provider<ActiveSellerTopCategoriesInteractor> interactorProvider,
      Provider<CategoryListToCategoryItemListMapper> mapperProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<YAdapterItemFactory> adapterItemFactoryProvider) {
    return new TopCategoriesViewModel_Factory(interactorProvider, mapperProvider, schedulersFactoryProvider, adapterItemFactoryProvider);
  }

  /**
   * Argument order must match the TopCategoriesViewModel constructor, and get relies on the same
   * order: interactor, mapper, schedulers, adapter item factory.
   */
  public static TopCategoriesViewModel newInstance(ActiveSellerTopCategoriesInteractor interactor,
      CategoryListToCategoryItemListMapper mapper, SchedulersFactory schedulersFactory,
      YAdapterItemFactory adapterItemFactory) {
    return new TopCategoriesViewModel(interactor, mapper, schedulersFactory, adapterItemFactory);
  }
}
