/*
 * Builds StoreOwnerShowCaseViewModel instances from nine providers, one per constructor argument.
 * create captures the providers once, and every get() asks each of them for a value, in
 * constructor order, and hands the values to newInstance, which calls the constructor. Because
 * newInstance uses new and the factory keeps no instance, each get() returns a fresh view model.
 * Whether the dependencies inside that view model are shared between calls depends on how each
 * provider is bound.
 */
package com.selmetec.youla.store.info.show_case.presentation.view_model;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.store.common.delegate.StorePreloadDataDelegate;
import com.selmetec.youla.store.common.domain.StoreUpdateNotifier;
import com.selmetec.youla.store.common.domain.interactor.StorePageFieldRuleInteractor;
import com.selmetec.youla.store.info.show_case.domain.interactor.StoreInteractor;
import com.selmetec.youla.store.info.show_case.presentation.delegate.StoreHeaderDelegate;
import com.selmetec.youla.store.info.show_case.presentation.delegate.StoreShowCaseDelegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope metadata names no scope, which matches get() keeping no instance between calls.
 */
@ScopeMetadata
@QualifierMetadata("com.selmetec.youla.di.qualifier.StoreQualifier")
@DaggerGenerated
public final class StoreOwnerShowCaseViewModel_Factory implements Factory<StoreOwnerShowCaseViewModel> {
  /**
   * The store id arrives as a provider like every other dependency, so it is read again on each
   * get() rather than fixed when the factory is built.
   */
  private final Provider<String> storeIdProvider;

  private final Provider<StoreInteractor> storeInteractorProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<StoreHeaderDelegate> storeHeaderDelegateProvider;

  private final Provider<StorePageFieldRuleInteractor> storePageFieldRuleInteractorProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<StoreUpdateNotifier> storeUpdateNotifierProvider;

  private final Provider<StorePreloadDataDelegate> storePreloadDataDelegateProvider;

  private final Provider<StoreShowCaseDelegate> storeShowCaseDelegateProvider;

  /**
   * Only stores the providers, resolving none, so constructing the factory builds no dependency.
   */
  private StoreOwnerShowCaseViewModel_Factory(Provider<String> storeIdProvider,
      Provider<StoreInteractor> storeInteractorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<StoreHeaderDelegate> storeHeaderDelegateProvider,
      Provider<StorePageFieldRuleInteractor> storePageFieldRuleInteractorProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<StoreUpdateNotifier> storeUpdateNotifierProvider,
      Provider<StorePreloadDataDelegate> storePreloadDataDelegateProvider,
      Provider<StoreShowCaseDelegate> storeShowCaseDelegateProvider) {
    this.storeIdProvider = storeIdProvider;
    this.storeInteractorProvider = storeInteractorProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.storeHeaderDelegateProvider = storeHeaderDelegateProvider;
    this.storePageFieldRuleInteractorProvider = storePageFieldRuleInteractorProvider;
    this.resourceProvider = resourceProvider;
    this.storeUpdateNotifierProvider = storeUpdateNotifierProvider;
    this.storePreloadDataDelegateProvider = storePreloadDataDelegateProvider;
    this.storeShowCaseDelegateProvider = storeShowCaseDelegateProvider;
  }

  /**
   * The constructor is private, so this is the only way to obtain a factory; it keeps the
   * providers and resolves none of them.
   */
  public static StoreOwnerShowCaseViewModel_Factory create(Provider<String> storeIdProvider,
      Provider<StoreInteractor> storeInteractorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<StoreHeaderDelegate> storeHeaderDelegateProvider,
      Provider<StorePageFieldRuleInteractor> storePageFieldRuleInteractorProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<StoreUpdateNotifier> storeUpdateNotifierProvider,
      Provider<StorePreloadDataDelegate> storePreloadDataDelegateProvider,
      Provider<StoreShowCaseDelegate> storeShowCaseDelegateProvider) {
    return new StoreOwnerShowCaseViewModel_Factory(storeIdProvider, storeInteractorProvider, schedulersFactoryProvider, storeHeaderDelegateProvider, storePageFieldRuleInteractorProvider, resourceProvider, storeUpdateNotifierProvider, storePreloadDataDelegateProvider, storeShowCaseDelegateProvider);
  }

  /**
   * Builds a view model from values already in hand, bypassing the providers; the arguments go to
   * the constructor in the order they arrive, so callers must keep that order.
   */
  public static StoreOwnerShowCaseViewModel newInstance(String storeId,
      StoreInteractor storeInteractor, SchedulersFactory schedulersFactory,
      StoreHeaderDelegate storeHeaderDelegate,
      StorePageFieldRuleInteractor storePageFieldRuleInteractor, ResourceProvider resourceProvider,
      StoreUpdateNotifier storeUpdateNotifier, StorePreloadDataDelegate storePreloadDataDelegate,
      StoreShowCaseDelegate storeShowCaseDelegate) {
    return new StoreOwnerShowCaseViewModel(storeId, storeInteractor, schedulersFactory, storeHeaderDelegate, storePageFieldRuleInteractor, resourceProvider, storeUpdateNotifier, storePreloadDataDelegate, storeShowCaseDelegate);
  }

  @Override
  public StoreOwnerShowCaseViewModel get() {
    // Calls the nine providers left to right, in the order of the constructor's parameters; if one
    // throws, the later ones are not called and no view model is made, and null values are passed
    // on without a check.
    return newInstance(storeIdProvider.get(), storeInteractorProvider.get(), schedulersFactoryProvider.get(), storeHeaderDelegateProvider.get(), storePageFieldRuleInteractorProvider.get(), resourceProvider.get(), storeUpdateNotifierProvider.get(), storePreloadDataDelegateProvider.get(), storeShowCaseDelegateProvider.get());
  }
}
