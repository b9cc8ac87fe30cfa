/*
 * Builds StoreEditContactInfoBlockViewModel objects from ten providers: schedulers, resources,
 * field-rule, block and premoderation interactors, address-result and block-change notifiers, an
 * actions list provider, a String and a field delegate. create stores the providers, and each get
 * reads all ten once, in constructor order, and passes the values to newInstance, which calls the
 * view model's constructor. Nothing is cached, so every get yields a new view model. The String
 * provider supplies the constructor argument that newInstance names screenType.
 */
package com.selmetec.youla.store.edit.contact_info_block.presentation.view_model;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.store.common.delegate.field_error.StoreBlockFieldDelegate;
import com.selmetec.youla.store.common.domain.interactor.StoreBlockFieldRuleInteractor;
import com.selmetec.youla.store.common.domain.interactor.StoreBlocksInteractor;
import com.selmetec.youla.store.common.domain.interactor.StorePremoderateBlockFieldInteractor;
import com.selmetec.youla.store.common.provider.StoreEditActionsListProvider;
import com.selmetec.youla.store.edit.add_address.presentation.delegate.StoreChangesBlockNotifier;
import com.selmetec.youla.store.edit.add_address.presentation.delegate.StoreEditAddressResultNotifier;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.selmetec.youla.di.qualifier.StoreEditQualifier")
@DaggerGenerated
public final class StoreEditContactInfoBlockViewModel_Factory implements Factory<StoreEditContactInfoBlockViewModel> {
  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<StoreBlockFieldRuleInteractor> ruleInteractorProvider;

  private final Provider<StoreBlocksInteractor> blocksInteractorProvider;

  private final Provider<StorePremoderateBlockFieldInteractor> premoderateInteractorProvider;

  private final Provider<StoreEditAddressResultNotifier> addressResultNotifierProvider;

  private final Provider<StoreChangesBlockNotifier> changesBlockNotifierProvider;

  private final Provider<StoreEditActionsListProvider> actionsListProviderProvider;

  /**
   * A plain String, so its value depends entirely on the binding that supplies it; it reaches the
   * view model as screenType.
   */
  private final Provider<String> stringProvider;

  private final Provider<StoreBlockFieldDelegate> fieldDelegateProvider;

  /**
   * Private; create is the only route from outside, and it passes the ten providers through in the
   * same order.
   */
  private StoreEditContactInfoBlockViewModel_Factory(
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<StoreBlockFieldRuleInteractor> ruleInteractorProvider,
      Provider<StoreBlocksInteractor> blocksInteractorProvider,
      Provider<StorePremoderateBlockFieldInteractor> premoderateInteractorProvider,
      Provider<StoreEditAddressResultNotifier> addressResultNotifierProvider,
      Provider<StoreChangesBlockNotifier> changesBlockNotifierProvider,
      Provider<StoreEditActionsListProvider> actionsListProviderProvider,
      Provider<String> stringProvider, Provider<StoreBlockFieldDelegate> fieldDelegateProvider) {
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.ruleInteractorProvider = ruleInteractorProvider;
    this.blocksInteractorProvider = blocksInteractorProvider;
    this.premoderateInteractorProvider = premoderateInteractorProvider;
    this.addressResultNotifierProvider = addressResultNotifierProvider;
    this.changesBlockNotifierProvider = changesBlockNotifierProvider;
    this.actionsListProviderProvider = actionsListProviderProvider;
    this.stringProvider = stringProvider;
    this.fieldDelegateProvider = fieldDelegateProvider;
  }

  @Override
  public StoreEditContactInfoBlockViewModel get() {
    // Each provider is read once per call, left to right in declaration order; if one throws, the
    // view model is never built and the values already read from earlier providers are discarded.
    return newInstance(schedulersFactoryProvider.get(), resourceProviderProvider.get(), ruleInteractorProvider.get(), blocksInteractorProvider.get(), premoderateInteractorProvider.get(), addressResultNotifierProvider.get(), changesBlockNotifierProvider.get(), actionsListProviderProvider.get(), stringProvider.get(), fieldDelegateProvider.get());
  }

  /**
   * Only wraps the providers; nothing is resolved until get is called.
   */
  public static StoreEditContactInfoBlockViewModel_Factory create(
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ResourceProvider> resourceProviderProvider,
      Provider<StoreBlockFieldRuleInteractor> ruleInteractorProvider,
      Provider<StoreBlocksInteractor> blocksInteractorProvider,
      Provider<StorePremoderateBlockFieldInteractor> premoderateInteractorProvider,
      Provider<StoreEditAddressResultNotifier> addressResultNotifierProvider,
      Provider<StoreChangesBlockNotifier> changesBlockNotifierProvider,
      Provider<StoreEditActionsListProvider> actionsListProviderProvider,
      Provider<String> stringProvider, Provider<StoreBlockFieldDelegate> fieldDelegateProvider) {
    return new StoreEditContactInfoBlockViewModel_Factory(schedulersFactoryProvider, resourceProviderProvider, ruleInteractorProvider, blocksInteractorProvider, premoderateInteractorProvider, addressResultNotifierProvider, changesBlockNotifierProvider, actionsListProviderProvider, stringProvider, fieldDelegateProvider);
  }

  /**
   * Takes resolved values, so code that holds them can build the view model without any providers;
   * nothing is checked for null before the constructor runs.
   */
  public static StoreEditContactInfoBlockViewModel newInstance(
      SchedulersFactory schedulersFactory, ResourceProvider resourceProvider,
      StoreBlockFieldRuleInteractor ruleInteractor, StoreBlocksInteractor blocksInteractor,
      StorePremoderateBlockFieldInteractor premoderateInteractor,
      StoreEditAddressResultNotifier addressResultNotifier,
      StoreChangesBlockNotifier changesBlockNotifier,
      StoreEditActionsListProvider actionsListProvider, String screenType,
      StoreBlockFieldDelegate fieldDelegate) {
    // Each of the ten parameters has a different type, and screenType is the only String, so the
    // arguments are matched by position with no two values able to trade places.
    return new StoreEditContactInfoBlockViewModel(schedulersFactory, resourceProvider, ruleInteractor, blocksInteractor, premoderateInteractor, addressResultNotifier, changesBlockNotifier, actionsListProvider, screenType, fieldDelegate);
  }
}
