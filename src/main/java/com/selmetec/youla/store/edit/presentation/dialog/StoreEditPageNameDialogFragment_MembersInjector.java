/*
 * Fills the three injectable fields of StoreEditPageNameDialogFragment from Dagger providers. The
 * graph builds the injector once through create, which keeps the providers. Each later
 * injectMembers call then takes one value from each provider and passes it to the matching static
 * setter. The setters write the fields directly, so those fields cannot be private to the
 * fragment.
 */
package com.selmetec.youla.store.edit.presentation.dialog;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.store.common.presentation.mapper.RuleEntityToInputFilterMapper;
import com.selmetec.youla.store.edit.presentation.view_model.StoreEditPageNameViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class StoreEditPageNameDialogFragment_MembersInjector implements MembersInjector<StoreEditPageNameDialogFragment> {
  /**
   * Kept as a provider rather than a value, so every injectMembers call asks the graph again.
   * Whether that returns the same factory object each time depends on the binding's scope, not on
   * this class.
   */
  private final Provider<ViewModelFactory<StoreEditPageNameViewModel>> viewModelFactoryProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<RuleEntityToInputFilterMapper> rulesMapperProvider;

  /**
   * Private, so create is the only way to build the injector. The providers are stored without
   * checks, so a null one fails only when injectMembers calls get on it.
   */
  private StoreEditPageNameDialogFragment_MembersInjector(
      Provider<ViewModelFactory<StoreEditPageNameViewModel>> viewModelFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<RuleEntityToInputFilterMapper> rulesMapperProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.rulesMapperProvider = rulesMapperProvider;
  }

  public static MembersInjector<StoreEditPageNameDialogFragment> create(
      Provider<ViewModelFactory<StoreEditPageNameViewModel>> viewModelFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<RuleEntityToInputFilterMapper> rulesMapperProvider) {
    return new StoreEditPageNameDialogFragment_MembersInjector(viewModelFactoryProvider, schedulersFactoryProvider, rulesMapperProvider);
  }

  /**
   * Each provider is asked right before its own assignment, in the order view model factory,
   * schedulers, rules mapper. If a later provider throws, the fields already written stay set. A
   * null instance throws NullPointerException at the first assignment, after the first provider
   * has already been called.
   */
  @Override
  public void injectMembers(StoreEditPageNameDialogFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectRulesMapper(instance, rulesMapperProvider.get());
  }

  /**
   * Public and static so a caller can set just this field without building providers, for example
   * in a test. The annotation records the exact field this setter writes.
   */
  @InjectedFieldSignature("com.selmetec.youla.store.edit.presentation.dialog.StoreEditPageNameDialogFragment.viewModelFactory")
  public static void injectViewModelFactory(StoreEditPageNameDialogFragment instance,
      ViewModelFactory<StoreEditPageNameViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.store.edit.presentation.dialog.StoreEditPageNameDialogFragment.schedulersFactory")
  public static void injectSchedulersFactory(StoreEditPageNameDialogFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  /**
   * The value is stored as given; a null mapper is written as null, with no check.
   */
  @InjectedFieldSignature("com.selmetec.youla.store.edit.presentation.dialog.StoreEditPageNameDialogFragment.rulesMapper")
  public static void injectRulesMapper(StoreEditPageNameDialogFragment instance,
      RuleEntityToInputFilterMapper rulesMapper) {
    instance.rulesMapper = rulesMapper;
  }
}
