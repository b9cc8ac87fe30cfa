/*
 * Builds StoreEditCarouselViewModel objects from eight providers: schedulers, block and field-rule
 * interactors, two change notifiers, a String and a field delegate. create() stores the providers,
 * and each get() resolves all of them in constructor order and passes the values to newInstance(),
 * which invokes the view model's constructor. Because the providers are re-queried on every get(),
 * each view model receives whatever its bindings supply at that moment. The factory holds no other
 * state.
 */
package com.selmetec.youla.store.edit.carousel_block.presentation.view_model;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.store.common.delegate.field_error.StoreBlockFieldDelegate;
import com.selmetec.youla.store.common.domain.interactor.StoreBlockFieldRuleInteractor;
import com.selmetec.youla.store.common.domain.interactor.StoreBlocksInteractor;
import com.selmetec.youla.store.common.domain.interactor.StorePremoderateBlockFieldInteractor;
import com.selmetec.youla.store.edit.add_address.presentation.delegate.StoreChangesBlockNotifier;
import com.selmetec.youla.store.edit.product_select.presentation.delegate.StoreEditProductSelectNotifier;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * StoreEditQualifier in the qualifier metadata means the qualified dependency is looked up under
 * that qualifier, not as a plain binding of the same type.
 */
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata("com.selmetec.youla.di.qualifier.StoreEditQualifier")
public final class StoreEditCarouselViewModel_Factory implements Factory<StoreEditCarouselViewModel> {
  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<StoreBlocksInteractor> blocksInteractorProvider;

  private final Provider<StoreBlockFieldRuleInteractor> blockFieldRuleInteractorProvider;

  private final Provider<StorePremoderateBlockFieldInteractor> premoderateBlockFieldInteractorProvider;

  private final Provider<StoreChangesBlockNotifier> changesBlockNotifierProvider;

  private final Provider<StoreEditProductSelectNotifier> productSelectNotifierProvider;

  /**
   * The lone String dependency, matched to the view model's String parameter only by its position
   * in newInstance().
   */
  private final Provider<String> stringProvider;

  /**
   * Last in every parameter list here; moving it in one list and not the others would not compile,
   * since the neighbouring types differ.
   */
  private final Provider<StoreBlockFieldDelegate> blockFieldDelegateProvider;

  /**
   * Private; create() is the only route to an instance, and the parameter order fixes the order in
   * which get() resolves the providers.
   */
  private StoreEditCarouselViewModel_Factory(Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<StoreBlocksInteractor> blocksInteractorProvider,
      Provider<StoreBlockFieldRuleInteractor> blockFieldRuleInteractorProvider,
      Provider<StorePremoderateBlockFieldInteractor> premoderateBlockFieldInteractorProvider,
      Provider<StoreChangesBlockNotifier> changesBlockNotifierProvider,
      Provider<StoreEditProductSelectNotifier> productSelectNotifierProvider,
      Provider<String> stringProvider,
      Provider<StoreBlockFieldDelegate> blockFieldDelegateProvider) {
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.blocksInteractorProvider = blocksInteractorProvider;
    this.blockFieldRuleInteractorProvider = blockFieldRuleInteractorProvider;
    this.premoderateBlockFieldInteractorProvider = premoderateBlockFieldInteractorProvider;
    this.changesBlockNotifierProvider = changesBlockNotifierProvider;
    this.productSelectNotifierProvider = productSelectNotifierProvider;
    this.stringProvider = stringProvider;
    this.blockFieldDelegateProvider = blockFieldDelegateProvider;
  }

  /**
   * Each provider's get() runs exactly once per call, left to right, so if one provider throws,
   * the providers after it are not consulted and no view model is returned.
   */
  @Override
  public StoreEditCarouselViewModel get() {
    return newInstance(schedulersFactoryProvider.get(), blocksInteractorProvider.get(), blockFieldRuleInteractorProvider.get(), premoderateBlockFieldInteractorProvider.get(), changesBlockNotifierProvider.get(), productSelectNotifierProvider.get(), stringProvider.get(), blockFieldDelegateProvider.get());
  }

  /**
   * Stores the providers without invoking them, so an unresolved binding surfaces only at the
   * first get().
   */
  public static StoreEditCarouselViewModel_Factory create(
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<StoreBlocksInteractor> blocksInteractorProvider,
      Provider<StoreBlockFieldRuleInteractor> blockFieldRuleInteractorProvider,
      Provider<StorePremoderateBlockFieldInteractor> premoderateBlockFieldInteractorProvider,
      Provider<StoreChangesBlockNotifier> changesBlockNotifierProvider,
      Provider<StoreEditProductSelectNotifier> productSelectNotifierProvider,
      Provider<String> stringProvider,
      Provider<StoreBlockFieldDelegate> blockFieldDelegateProvider) {
    return new StoreEditCarouselViewModel_Factory(schedulersFactoryProvider, blocksInteractorProvider, blockFieldRuleInteractorProvider, premoderateBlockFieldInteractorProvider, changesBlockNotifierProvider, productSelectNotifierProvider, stringProvider, blockFieldDelegateProvider);
  }

  /**
   * A direct constructor call that bypasses the providers; the arguments must line up positionally
   * with StoreEditCarouselViewModel's constructor.
   */
  public static StoreEditCarouselViewModel newInstance(SchedulersFactory schedulersFactory,
      StoreBlocksInteractor blocksInteractor,
      StoreBlockFieldRuleInteractor blockFieldRuleInteractor,
      StorePremoderateBlockFieldInteractor premoderateBlockFieldInteractor,
      StoreChangesBlockNotifier changesBlockNotifier,
      StoreEditProductSelectNotifier productSelectNotifier, String string,
      StoreBlockFieldDelegate blockFieldDelegate) {
    return new StoreEditCarouselViewModel(schedulersFactory, blocksInteractor, blockFieldRuleInteractor, premoderateBlockFieldInteractor, changesBlockNotifier, productSelectNotifier, string, blockFieldDelegate);
  }
}
