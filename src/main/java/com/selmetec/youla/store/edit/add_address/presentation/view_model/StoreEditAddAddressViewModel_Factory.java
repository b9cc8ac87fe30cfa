/*
 * Builds StoreEditAddAddressViewModel objects on demand from eight dependency providers held by
 * the factory. create() captures the providers once, and each get() then pulls a value from every
 * provider and passes them, in constructor order, to newInstance(), which calls the view model's
 * constructor. newInstance() can also be called directly with values already in hand, with no
 * providers involved. The factory keeps no state besides the providers, so each get() yields a
 * distinct view model.
 */
package com.selmetec.youla.store.edit.add_address.presentation.view_model;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.presentation.utils.YPhoneValidator;
import com.selmetec.youla.store.common.domain.interactor.StoreBlockFieldRuleInteractor;
import com.selmetec.youla.store.common.domain.interactor.StorePremoderateBlockFieldInteractor;
import com.selmetec.youla.store.common.provider.StoreEditActionsListProvider;
import com.selmetec.youla.store.edit.add_address.presentation.delegate.StoreEditAddressResultNotifier;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier metadata lists StoreEditQualifier, so the dependency it qualifies must be bound
 * under that qualifier for the graph to resolve it.
 */
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata("com.selmetec.youla.di.qualifier.StoreEditQualifier")
public final class StoreEditAddAddressViewModel_Factory implements Factory<StoreEditAddAddressViewModel> {
  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<StoreBlockFieldRuleInteractor> blockFieldRuleInteractorProvider;

  private final Provider<StorePremoderateBlockFieldInteractor> premoderateBlockFieldInteractorProvider;

  private final Provider<YPhoneValidator> phoneValidatorProvider;

  private final Provider<StoreEditAddressResultNotifier> addressResultNotifierProvider;

  private final Provider<StoreEditActionsListProvider> actionsListProvider;

  /**
   * Nothing but its position in newInstance() ties this value to the view model's String
   * parameter, so moving it would go unnoticed by the type checker as long as another String slot
   * existed.
   */
  private final Provider<String> stringProvider;

  private final Provider<ResourceProvider> resourceProvider;

  /**
   * Private, so instances come only through create(); the parameter order here is the order in
   * which get() reads the providers.
   */
  private StoreEditAddAddressViewModel_Factory(
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<StoreBlockFieldRuleInteractor> blockFieldRuleInteractorProvider,
      Provider<StorePremoderateBlockFieldInteractor> premoderateBlockFieldInteractorProvider,
      Provider<YPhoneValidator> phoneValidatorProvider,
      Provider<StoreEditAddressResultNotifier> addressResultNotifierProvider,
      Provider<StoreEditActionsListProvider> actionsListProvider,
      Provider<String> stringProvider, Provider<ResourceProvider> resourceProvider) {
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.blockFieldRuleInteractorProvider = blockFieldRuleInteractorProvider;
    this.premoderateBlockFieldInteractorProvider = premoderateBlockFieldInteractorProvider;
    this.phoneValidatorProvider = phoneValidatorProvider;
    this.addressResultNotifierProvider = addressResultNotifierProvider;
    this.actionsListProvider = actionsListProvider;
    this.stringProvider = stringProvider;
    this.resourceProvider = resourceProvider;
  }

  /**
   * Calls get() on all eight providers on every invocation, so whatever each provider returns at
   * that moment, a shared or a fresh object depending on its binding, goes into a new view model.
   */
  @Override
  public StoreEditAddAddressViewModel get() {
    return newInstance(schedulersFactoryProvider.get(), blockFieldRuleInteractorProvider.get(), premoderateBlockFieldInteractorProvider.get(), phoneValidatorProvider.get(), addressResultNotifierProvider.get(), actionsListProvider.get(), stringProvider.get(), resourceProvider.get());
  }

  /**
   * Only wraps the providers; no dependency is resolved until get() is called.
   */
  public static StoreEditAddAddressViewModel_Factory create(
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<StoreBlockFieldRuleInteractor> blockFieldRuleInteractorProvider,
      Provider<StorePremoderateBlockFieldInteractor> premoderateBlockFieldInteractorProvider,
      Provider<YPhoneValidator> phoneValidatorProvider,
      Provider<StoreEditAddressResultNotifier> addressResultNotifierProvider,
      Provider<StoreEditActionsListProvider> actionsListProvider,
      Provider<String> stringProvider, Provider<ResourceProvider> resourceProvider) {
    return new StoreEditAddAddressViewModel_Factory(schedulersFactoryProvider, blockFieldRuleInteractorProvider, premoderateBlockFieldInteractorProvider, phoneValidatorProvider, addressResultNotifierProvider, actionsListProvider, stringProvider, resourceProvider);
  }

  /**
   * A plain constructor call with no provider indirection; arguments are matched to
   * StoreEditAddAddressViewModel's constructor purely by position, so the order must stay in step
   * with it.
   */
  public static StoreEditAddAddressViewModel newInstance(SchedulersFactory schedulersFactory,
      StoreBlockFieldRuleInteractor blockFieldRuleInteractor,
      StorePremoderateBlockFieldInteractor premoderateBlockFieldInteractor,
      YPhoneValidator phoneValidator, StoreEditAddressResultNotifier addressResultNotifier,
      StoreEditActionsListProvider actionsListProvider, String string,
      ResourceProvider resourceProvider) {
    return new StoreEditAddAddressViewModel(schedulersFactory, blockFieldRuleInteractor, premoderateBlockFieldInteractor, phoneValidator, addressResultNotifier, actionsListProvider, string, resourceProvider);
  }
}
