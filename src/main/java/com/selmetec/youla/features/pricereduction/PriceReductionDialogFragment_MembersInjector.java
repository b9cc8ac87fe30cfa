/*
 * Fills the viewModelFactory field of a PriceReductionDialogFragment that already exists, instead
 * of passing it through a constructor. create stores a Provider, and injectMembers asks that
 * Provider for a factory on each call. It then passes the result to the static
 * injectViewModelFactory, which writes the field directly.
 */
package com.selmetec.youla.features.pricereduction;

import com.selmetec.youla.di.factory.ViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PriceReductionDialogFragment_MembersInjector implements MembersInjector<PriceReductionDialogFragment> {
  private final Provider<ViewModelFactory<PriceReductionViewModel>> viewModelFactoryProvider;

  private PriceReductionDialogFragment_MembersInjector(
      Provider<ViewModelFactory<PriceReductionViewModel>> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  // Returns the interface type, so callers see only injectMembers and not the concrete injector.
  public static MembersInjector<PriceReductionDialogFragment> create(
      Provider<ViewModelFactory<PriceReductionViewModel>> viewModelFactoryProvider) {
    return new PriceReductionDialogFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PriceReductionDialogFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // The field is assigned directly from this package, so it must stay non-private under this exact
  // name; renaming it or making it private breaks this assignment.
  @InjectedFieldSignature("com.selmetec.youla.features.pricereduction.PriceReductionDialogFragment.viewModelFactory")
  public static void injectViewModelFactory(PriceReductionDialogFragment instance,
      ViewModelFactory<PriceReductionViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
