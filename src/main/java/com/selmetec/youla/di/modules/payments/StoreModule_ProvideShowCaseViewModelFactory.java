/*
 * Supplies the StoreQualifier-qualified BaseVm<StoreShowCaseViewState> by passing
 * StoreModule.provideShowCaseViewModel a resolved boolean together with two unresolved view-model
 * providers, one for StoreShowCaseViewModel and one for StoreOwnerShowCaseViewModel. Only the
 * boolean is fetched in get. The module method decides which provider, if either, is asked for an
 * instance. The binding is unscoped, so each get repeats the whole call.
 */
package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.store.info.show_case.presentation.view_model.StoreOwnerShowCaseViewModel;
import com.selmetec.youla.store.info.show_case.presentation.view_model.StoreShowCaseViewModel;
import com.selmetec.youla.store.info.show_case.presentation.view_model.StoreShowCaseViewState;
import com.selmetec.youla.presentation.viewmodel.BaseVm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("com.selmetec.youla.di.qualifier.StoreQualifier")
@DaggerGenerated
public final class StoreModule_ProvideShowCaseViewModelFactory implements Factory<BaseVm<StoreShowCaseViewState>> {
  private final StoreModule module;

  /**
   * Source of the boolean that is handed to the module together with the two view-model providers.
   */
  private final Provider<Boolean> booleanProvider;

  /**
   * Passed through as a provider rather than an instance, so neither view model is built before
   * the module method runs.
   */
  private final Provider<StoreShowCaseViewModel> showCaseViewModelProvider;

  private final Provider<StoreOwnerShowCaseViewModel> ownerShowCaseViewModelProvider;

  public StoreModule_ProvideShowCaseViewModelFactory(StoreModule module,
      Provider<Boolean> booleanProvider,
      Provider<StoreShowCaseViewModel> showCaseViewModelProvider,
      Provider<StoreOwnerShowCaseViewModel> ownerShowCaseViewModelProvider) {
    this.module = module;
    this.booleanProvider = booleanProvider;
    this.showCaseViewModelProvider = showCaseViewModelProvider;
    this.ownerShowCaseViewModelProvider = ownerShowCaseViewModelProvider;
  }

  @Override
  public BaseVm<StoreShowCaseViewState> get() {
    // booleanValue unboxes the provider's result, so a null Boolean would throw
    // NullPointerException before the module is called. For example, a Boolean true reaches
    // provideShowCaseViewModel as the primitive true, with both providers passed on unchanged.
    return provideShowCaseViewModel(module, booleanProvider.get().booleanValue(), showCaseViewModelProvider, ownerShowCaseViewModelProvider);
  }

  public static StoreModule_ProvideShowCaseViewModelFactory create(StoreModule module,
      Provider<Boolean> booleanProvider,
      Provider<StoreShowCaseViewModel> showCaseViewModelProvider,
      Provider<StoreOwnerShowCaseViewModel> ownerShowCaseViewModelProvider) {
    return new StoreModule_ProvideShowCaseViewModelFactory(module, booleanProvider, showCaseViewModelProvider, ownerShowCaseViewModelProvider);
  }

  public static BaseVm<StoreShowCaseViewState> provideShowCaseViewModel(StoreModule instance,
      boolean boolean_,
      Provider<StoreShowCaseViewModel> showCaseViewModelProvider,
      Provider<StoreOwnerShowCaseViewModel> ownerShowCaseViewModelProvider) {
    // A null view model from the module is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideShowCaseViewModel(boolean_, showCaseViewModelProvider, ownerShowCaseViewModelProvider));
  }
}
