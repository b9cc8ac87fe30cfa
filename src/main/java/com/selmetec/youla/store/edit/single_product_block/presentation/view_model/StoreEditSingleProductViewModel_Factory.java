/*
 * Creates StoreEditSingleProductViewModel for dependency injection from eleven dependencies:
 * interactors for blocks, product search, product selection and field rules, a
 * product-to-selected-item mapper, a change notifier, schedulers, an empty-item factory, a filter
 * manager, a String and a field delegate. create only stores the eleven providers, and nothing is
 * resolved until get. get asks each provider once, in constructor order, and forwards the results
 * to newInstance. Because get resolves every provider anew, each call builds a new view model from
 * whatever each binding returns at that time.
 */
package com.selmetec.youla.store.edit.single_product_block.presentation.view_model;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.filters.api.data.RxFilterManager;
import com.selmetec.youla.store.common.delegate.field_error.StoreBlockFieldDelegate;
import com.selmetec.youla.store.common.domain.interactor.StoreBlockFieldRuleInteractor;
import com.selmetec.youla.store.common.domain.interactor.StoreBlocksInteractor;
import com.selmetec.youla.store.common.presentation.factory.StoreEmptyItemFactory;
import com.selmetec.youla.store.edit.add_address.presentation.delegate.StoreChangesBlockNotifier;
import com.selmetec.youla.store.edit.product_search.domain.interactor.StoreEditBlockProductsSearchInteractor;
import com.selmetec.youla.store.edit.product_select.domain.interactor.StoreEditProductSelectInteractor;
import com.selmetec.youla.store.edit.single_product_block.domain.mapper.StoreEditSingleBlockProductEntityToSelectedItemMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier metadata records that the view model's injected parameters use StoreEditQualifier.
 * The component must offer a binding with that same qualifier for the qualified parameter, or the
 * dependency graph will not resolve.
 */
@DaggerGenerated
@QualifierMetadata("com.selmetec.youla.di.qualifier.StoreEditQualifier")
@ScopeMetadata
public final class StoreEditSingleProductViewModel_Factory implements Factory<StoreEditSingleProductViewModel> {
  private final Provider<StoreBlocksInteractor> blocksInteractorProvider;

  private final Provider<StoreEditSingleBlockProductEntityToSelectedItemMapper> blockMapperProvider;

  private final Provider<StoreEditBlockProductsSearchInteractor> productSearchInteractorProvider;

  private final Provider<StoreEditProductSelectInteractor> productSelectInteractorProvider;

  private final Provider<StoreBlockFieldRuleInteractor> fieldRuleInteractorProvider;

  private final Provider<StoreChangesBlockNotifier> changesNotifierProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<StoreEmptyItemFactory> emptyItemFactoryProvider;

  private final Provider<RxFilterManager> filterManagerProvider;

  /**
   * Supplies the single String argument. This class does not say what the String holds, so its
   * meaning comes from the binding that feeds it and from how the view model uses it.
   */
  private final Provider<String> stringValueProvider;

  private final Provider<StoreBlockFieldDelegate> fieldDelegateProvider;

  /**
   * The constructor is private, so instances come only from create, which keeps the provider
   * wiring in one place.
   */
  private StoreEditSingleProductViewModel_Factory(
      Provider<StoreBlocksInteractor> blocksInteractorProvider,
      Provider<StoreEditSingleBlockProductEntityToSelectedItemMapper> blockMapperProvider,
      Provider<StoreEditBlockProductsSearchInteractor> productSearchInteractorProvider,
      Provider<StoreEditProductSelectInteractor> productSelectInteractorProvider,
      Provider<StoreBlockFieldRuleInteractor> fieldRuleInteractorProvider,
      Provider<StoreChangesBlockNotifier> changesNotifierProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<StoreEmptyItemFactory> emptyItemFactoryProvider,
      Provider<RxFilterManager> filterManagerProvider, Provider<String> stringValueProvider,
      Provider<StoreBlockFieldDelegate> fieldDelegateProvider) {
    this.blocksInteractorProvider = blocksInteractorProvider;
    this.blockMapperProvider = blockMapperProvider;
    this.productSearchInteractorProvider = productSearchInteractorProvider;
    this.productSelectInteractorProvider = productSelectInteractorProvider;
    this.fieldRuleInteractorProvider = fieldRuleInteractorProvider;
    this.changesNotifierProvider = changesNotifierProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.emptyItemFactoryProvider = emptyItemFactoryProvider;
    this.filterManagerProvider = filterManagerProvider;
    this.stringValueProvider = stringValueProvider;
    this.fieldDelegateProvider = fieldDelegateProvider;
  }

  @Override
  public StoreEditSingleProductViewModel get() {
    // Each get call reads all eleven providers in the same order as the constructor's parameters.
    // If the view model's constructor changes, this call, create and newInstance must all change
    // together.
    return newInstance(blocksInteractorProvider.get(), blockMapperProvider.get(), productSearchInteractorProvider.get(), productSelectInteractorProvider.get(), fieldRuleInteractorProvider.get(), changesNotifierProvider.get(), schedulersFactoryProvider.get(), emptyItemFactoryProvider.get(), filterManagerProvider.get(), stringValueProvider.get(), fieldDelegateProvider.get());
  }

  /**
   * Holds the providers without calling them, so building the factory constructs no dependency;
   * that work is deferred to get.
   */
  public static StoreEditSingleProductViewModel_Factory create(
      Provider<StoreBlocksInteractor> blocksInteractorProvider,
      Provider<StoreEditSingleBlockProductEntityToSelectedItemMapper> blockMapperProvider,
      Provider<StoreEditBlockProductsSearchInteractor> productSearchInteractorProvider,
      Provider<StoreEditProductSelectInteractor> productSelectInteractorProvider,
      Provider<StoreBlockFieldRuleInteractor> fieldRuleInteractorProvider,
      Provider<StoreChangesBlockNotifier> changesNotifierProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<StoreEmptyItemFactory> emptyItemFactoryProvider,
      Provider<RxFilterManager> filterManagerProvider, Provider<String> stringValueProvider,
      Provider<StoreBlockFieldDelegate> fieldDelegateProvider) {
    return new StoreEditSingleProductViewModel_Factory(blocksInteractorProvider, blockMapperProvider, productSearchInteractorProvider, productSelectInteractorProvider, fieldRuleInteractorProvider, changesNotifierProvider, schedulersFactoryProvider, emptyItemFactoryProvider, filterManagerProvider, stringValueProvider, fieldDelegateProvider);
  }

  /**
   * Lets code that already holds the eleven dependencies build the view model directly, with no
   * providers. The arguments are passed through unchanged and unchecked.
   */
  public static StoreEditSingleProductViewModel newInstance(
      StoreBlocksInteractor blocksInteractor, StoreEditSingleBlockProductEntityToSelectedItemMapper blockMapper,
      StoreEditBlockProductsSearchInteractor productSearchInteractor,
      StoreEditProductSelectInteractor productSelectInteractor,
      StoreBlockFieldRuleInteractor fieldRuleInteractor, StoreChangesBlockNotifier changesNotifier,
      SchedulersFactory schedulersFactory, StoreEmptyItemFactory emptyItemFactory,
      RxFilterManager filterManager, String stringValue, StoreBlockFieldDelegate fieldDelegate) {
    return new StoreEditSingleProductViewModel(blocksInteractor, blockMapper, productSearchInteractor, productSelectInteractor, fieldRuleInteractor, changesNotifier, schedulersFactory, emptyItemFactory, filterManager, stringValue, fieldDelegate);
  }
}
