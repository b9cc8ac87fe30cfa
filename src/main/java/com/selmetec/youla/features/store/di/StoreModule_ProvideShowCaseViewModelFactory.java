/*
 * Supplies the store show-case view model, typed as BaseVm over StoreShowCaseViewState and marked
 * with StoreQualifier. A container builds this factory through create() with three providers. Each
 * get() reads the Boolean flag at once but passes the store and owner view model providers on
 * unresolved to StoreModule.INSTANCE, so the module method decides what to build. The module's
 * result is checked for null before it is returned.
 */
package com.selmetec.youla.features.store.di;

import com.selmetec.youla.presentation.viewmodel.BaseVm;
import com.selmetec.youla.store.info.show_case.presentation.view_model.StoreOwnerShowCaseViewModel;
import com.selmetec.youla.store.info.show_case.presentation.view_model.StoreShowCaseViewModel;
import com.selmetec.youla.store.info.show_case.presentation.view_model.StoreShowCaseViewState;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.selmetec.youla.di.qualifier.StoreQualifier")
@DaggerGenerated
public final class StoreModule_ProvideShowCaseViewModelFactory implements Factory<BaseVm<StoreShowCaseViewState>> {
  /**
   * Read on every get(); a null Boolean would throw NullPointerException when unboxed into the
   * primitive parameter.
   */
  private final Provider<Boolean> flagProvider;

  private final Provider<StoreShowCaseViewModel> storeViewModelProvider;

  private final Provider<StoreOwnerShowCaseViewModel> ownerViewModelProvider;

  private StoreModule_ProvideShowCaseViewModelFactory(Provider<Boolean> flagProvider,
      Provider<StoreShowCaseViewModel> storeViewModelProvider,
      Provider<StoreOwnerShowCaseViewModel> ownerViewModelProvider) {
    this.flagProvider = flagProvider;
    this.storeViewModelProvider = storeViewModelProvider;
    this.ownerViewModelProvider = ownerViewModelProvider;
  }

  @Override
  public BaseVm<StoreShowCaseViewState> get() {
    // Both view model providers are passed through unresolved, so no view model is built here.
    // Nothing is cached, so each call reaches the module again.
    return provideShowCaseViewModel(flagProvider.get(), storeViewModelProvider, ownerViewModelProvider);
  }

  public static StoreModule_ProvideShowCaseViewModelFactory create(
      Provider<Boolean> flagProvider, Provider<StoreShowCaseViewModel> storeViewModelProvider,
      Provider<StoreOwnerShowCaseViewModel> ownerViewModelProvider) {
    return new StoreModule_ProvideShowCaseViewModelFactory(flagProvider, storeViewModelProvider, ownerViewModelProvider);
  }

  /**
   * Takes javax.inject.Provider, so it can be called with any provider outside the container. A
   * null result from the module throws NullPointerException instead of being returned.
   */
  public static BaseVm<StoreShowCaseViewState> provideShowCaseViewModel(boolean flag,
      javax.inject.Provider<StoreShowCaseViewModel> storeViewModelProvider,
      javax.inject.Provider<StoreOwnerShowCaseViewModel> ownerViewModelProvider) {
    return Preconditions.checkNotNullFromProvides(StoreModule.INSTANCE.provideShowCaseViewModel(flag, storeViewModelProvider, ownerViewModelProvider));
  }
}
