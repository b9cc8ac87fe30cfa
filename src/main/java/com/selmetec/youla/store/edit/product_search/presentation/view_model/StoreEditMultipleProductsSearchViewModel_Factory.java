/*
 * Dagger factory for StoreEditMultipleProductsSearchViewModel. create() keeps nine providers, and
 * each get() pulls one value from every provider and passes them to the constructor via
 * newInstance. It shares most inputs with the single-block search view model factory, including
 * the same search interactor type. It takes a ResourceProvider instead of a notifier, and a
 * StoreEditProductEntityToSelectedProductItemMapper as its mapper. Every get() builds a new view
 * model, since nothing is cached.
 */
package com.selmetec.youla.store.edit.product_search.presentation.view_model;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.filters.api.data.RxFilterManager;
import com.selmetec.youla.store.common.domain.interactor.StoreBlockFieldRuleInteractor;
import com.selmetec.youla.store.common.presentation.factory.StoreEmptyItemFactory;
import com.selmetec.youla.store.edit.product_search.domain.interactor.StoreEditBlockProductsSearchInteractor;
import com.selmetec.youla.store.edit.product_select.domain.interactor.StoreEditProductSelectInteractor;
import com.selmetec.youla.store.edit.product_select.domain.mapper.StoreEditProductEntityToSelectedProductItemMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty scope metadata leaves the binding unscoped. StoreEditQualifier is recorded as a qualifier
 * carried by one of the requested dependencies.
 */
@ScopeMetadata
@QualifierMetadata("com.selmetec.youla.di.qualifier.StoreEditQualifier")
@DaggerGenerated
public final class StoreEditMultipleProductsSearchViewModel_Factory implements Factory<StoreEditMultipleProductsSearchViewModel> {
  /**
   * Schedulers come first here, whereas the single-block factory takes them fifth. The two
   * factories' argument lists therefore cannot be swapped for each other.
   */
  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<StoreBlockFieldRuleInteractor> fieldRuleInteractorProvider;

  /**
   * Same interactor type the single-block factory receives. Whether both view models get the same
   * instance depends on that interactor's binding.
   */
  private final Provider<StoreEditBlockProductsSearchInteractor> searchInteractorProvider;

  private final Provider<StoreEditProductSelectInteractor> productSelectInteractorProvider;

  /**
   * Turns product entities into selected product items, unlike the single-entity mapper used by
   * the single-block factory.
   */
  private final Provider<StoreEditProductEntityToSelectedProductItemMapper> mapperProvider;

  private final Provider<StoreEmptyItemFactory> emptyItemFactoryProvider;

  private final Provider<RxFilterManager> filterManagerProvider;

  /**
   * Plain String input. newInstance passes it as the last constructor argument.
   */
  private final Provider<String> stringProvider;

  private StoreEditMultipleProductsSearchViewModel_Factory(
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<StoreBlockFieldRuleInteractor> fieldRuleInteractorProvider,
      Provider<StoreEditBlockProductsSearchInteractor> searchInteractorProvider,
      Provider<StoreEditProductSelectInteractor> productSelectInteractorProvider,
      Provider<StoreEditProductEntityToSelectedProductItemMapper> mapperProvider,
      Provider<StoreEmptyItemFactory> emptyItemFactoryProvider,
      Provider<RxFilterManager> filterManagerProvider, Provider<String> stringProvider) {
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.fieldRuleInteractorProvider = fieldRuleInteractorProvider;
    this.searchInteractorProvider = searchInteractorProvider;
    this.productSelectInteractorProvider = productSelectInteractorProvider;
    this.mapperProvider = mapperProvider;
    this.emptyItemFactoryProvider = emptyItemFactoryProvider;
    this.filterManagerProvider = filterManagerProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public StoreEditMultipleProductsSearchViewModel get() {
    // Providers are resolved left to right, from schedulers through to the String. If one throws,
    // no view model is built and later providers are not asked.
    return newInstance(schedulersFactoryProvider.get(), resourceProviderProvider.get(), fieldRuleInteractorProvider.get(), searchInteractorProvider.get(), productSelectInteractorProvider.get(), mapperProvider.get(), emptyItemFactoryProvider.get(), filterManagerProvider.get(), stringProvider.get());
  }

  /**
   * Only stores the providers; none is called until get() runs.
   */
  public static StoreEditMultipleProductsSearchViewModel_Factory create(
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<StoreBlockFieldRuleInteractor> fieldRuleInteractorProvider,
      Provider<StoreEditBlockProductsSearchInteractor> searchInteractorProvider,
      Provider<StoreEditProductSelectInteractor> productSelectInteractorProvider,
      Provider<StoreEditProductEntityToSelectedProductItemMapper> mapperProvider,
      Provider<StoreEmptyItemFactory> emptyItemFactoryProvider,
      Provider<RxFilterManager> filterManagerProvider, Provider<String> stringProvider) {
    return new StoreEditMultipleProductsSearchViewModel_Factory(schedulersFactoryProvider, resourceProviderProvider, fieldRuleInteractorProvider, searchInteractorProvider, productSelectInteractorProvider, mapperProvider, emptyItemFactoryProvider, filterManagerProvider, stringProvider);
  }

  /**
   * Builds the view model from ready instances. The parameter types are all distinct, so a
   * reordering of the constructor that is not mirrored here fails to compile.
   */
  public static StoreEditMultipleProductsSearchViewModel newInstance(
      SchedulersFactory schedulersFactory, ResourceProvider resourceProvider,
      StoreBlockFieldRuleInteractor fieldRuleInteractor,
      StoreEditBlockProductsSearchInteractor searchInteractor,
      StoreEditProductSelectInteractor productSelectInteractor,
      StoreEditProductEntityToSelectedProductItemMapper mapper,
      StoreEmptyItemFactory emptyItemFactory, RxFilterManager filterManager, String string) {
    return new StoreEditMultipleProductsSearchViewModel(schedulersFactory, resourceProvider, fieldRuleInteractor, searchInteractor, productSelectInteractor, mapper, emptyItemFactory, filterManager, string);
  }
}
