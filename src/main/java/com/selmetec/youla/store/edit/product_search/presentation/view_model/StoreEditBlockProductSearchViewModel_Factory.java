/*
 * Dagger factory for StoreEditBlockProductSearchViewModel. create() keeps nine providers, and
 * every get() pulls one value from each and hands them, in a fixed order, to the view model
 * constructor through newInstance. The inputs are three interactors (search, field rule and
 * product select), a mapper from single-block product entities to selected items, schedulers, an
 * empty-item factory, the filter manager, a String and a product select notifier. Nothing is
 * cached, so every get() yields a new view model.
 */
package com.selmetec.youla.store.edit.product_search.presentation.view_model;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.filters.api.data.RxFilterManager;
import com.selmetec.youla.store.common.domain.interactor.StoreBlockFieldRuleInteractor;
import com.selmetec.youla.store.common.presentation.factory.StoreEmptyItemFactory;
import com.selmetec.youla.store.edit.product_search.domain.interactor.StoreEditBlockProductsSearchInteractor;
import com.selmetec.youla.store.edit.product_select.domain.interactor.StoreEditProductSelectInteractor;
import com.selmetec.youla.store.edit.product_select.presentation.delegate.StoreEditProductSelectNotifier;
import com.selmetec.youla.store.edit.single_product_block.domain.mapper.StoreEditSingleBlockProductEntityToSelectedItemMapper;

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
public final class StoreEditBlockProductSearchViewModel_Factory implements Factory<StoreEditBlockProductSearchViewModel> {
  /**
   * What this returns per call depends on the interactor's own binding, not on this factory.
   */
  private final Provider<StoreEditBlockProductsSearchInteractor> interactorProvider;

  private final Provider<StoreBlockFieldRuleInteractor> fieldRuleInteractorProvider;

  private final Provider<StoreEditProductSelectInteractor> productSelectInteractorProvider;

  /**
   * Maps single-block product entities to selected items. This is a different mapper type from the
   * one the multiple-products factory receives.
   */
  private final Provider<StoreEditSingleBlockProductEntityToSelectedItemMapper> mapperProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<StoreEmptyItemFactory> emptyItemFactoryProvider;

  private final Provider<RxFilterManager> filterManagerProvider;

  /**
   * The only plain-typed dependency. The constructor receives it as its eighth argument, named
   * string in newInstance.
   */
  private final Provider<String> stringProvider;

  /**
   * Specific to this single-block variant. The multiple-products view model factory takes a
   * ResourceProvider in its place.
   */
  private final Provider<StoreEditProductSelectNotifier> notifierProvider;

  private StoreEditBlockProductSearchViewModel_Factory(
      Provider<StoreEditBlockProductsSearchInteractor> interactorProvider,
      Provider<StoreBlockFieldRuleInteractor> fieldRuleInteractorProvider,
      Provider<StoreEditProductSelectInteractor> productSelectInteractorProvider,
      Provider<StoreEditSingleBlockProductEntityToSelectedItemMapper> mapperProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<StoreEmptyItemFactory> emptyItemFactoryProvider,
      Provider<RxFilterManager> filterManagerProvider, Provider<String> stringProvider,
      Provider<StoreEditProductSelectNotifier> notifierProvider) {
    this.interactorProvider = interactorProvider;
    this.fieldRuleInteractorProvider = fieldRuleInteractorProvider;
    this.productSelectInteractorProvider = productSelectInteractorProvider;
    this.mapperProvider = mapperProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.emptyItemFactoryProvider = emptyItemFactoryProvider;
    this.filterManagerProvider = filterManagerProvider;
    this.stringProvider = stringProvider;
    this.notifierProvider = notifierProvider;
  }

  @Override
  public StoreEditBlockProductSearchViewModel get() {
    // Arguments are evaluated left to right, so the interactor provider is asked first and the
    // notifier provider last. A provider that throws stops construction before any later provider
    // is touched.
    return newInstance(interactorProvider.get(), fieldRuleInteractorProvider.get(), productSelectInteractorProvider.get(), mapperProvider.get(), schedulersFactoryProvider.get(), emptyItemFactoryProvider.get(), filterManagerProvider.get(), stringProvider.get(), notifierProvider.get());
  }

  /**
   * Only stores the providers; none is called until get() runs.
   */
  public static StoreEditBlockProductSearchViewModel_Factory create(
      Provider<StoreEditBlockProductsSearchInteractor> interactorProvider,
      Provider<StoreBlockFieldRuleInteractor> fieldRuleInteractorProvider,
      Provider<StoreEditProductSelectInteractor> productSelectInteractorProvider,
      Provider<StoreEditSingleBlockProductEntityToSelectedItemMapper> mapperProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<StoreEmptyItemFactory> emptyItemFactoryProvider,
      Provider<RxFilterManager> filterManagerProvider, Provider<String> stringProvider,
      Provider<StoreEditProductSelectNotifier> notifierProvider) {
    return new StoreEditBlockProductSearchViewModel_Factory(interactorProvider, fieldRuleInteractorProvider, productSelectInteractorProvider, mapperProvider, schedulersFactoryProvider, emptyItemFactoryProvider, filterManagerProvider, stringProvider, notifierProvider);
  }

  /**
   * Positional wiring: a change to the constructor's parameter order must be repeated here and in
   * get(). Every parameter type here is distinct, so a mismatch fails to compile rather than
   * silently swapping values.
   */
  public static StoreEditBlockProductSearchViewModel newInstance(
      StoreEditBlockProductsSearchInteractor interactor,
      StoreBlockFieldRuleInteractor fieldRuleInteractor,
      StoreEditProductSelectInteractor productSelectInteractor,
      StoreEditSingleBlockProductEntityToSelectedItemMapper mapper,
      SchedulersFactory schedulersFactory, StoreEmptyItemFactory emptyItemFactory,
      RxFilterManager filterManager, String string, StoreEditProductSelectNotifier notifier) {
    return new StoreEditBlockProductSearchViewModel(interactor, fieldRuleInteractor, productSelectInteractor, mapper, schedulersFactory, emptyItemFactory, filterManager, string, notifier);
  }
}
