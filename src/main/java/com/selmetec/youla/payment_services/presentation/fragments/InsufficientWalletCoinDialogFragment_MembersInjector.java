/*
 * Sets the viewModelFactory field of an InsufficientWalletCoinDialogFragment that already exists,
 * for Dagger. create stores a Provider of ViewModelFactory<InsufficientWalletCoinViewModel>.
 * injectMembers resolves that provider once per call and hands the result to the static
 * injectViewModelFactory, which writes the field. The fragment is not created here, so
 * injectMembers has to run on an existing instance before that instance reads viewModelFactory.
 */
package com.selmetec.youla.payment_services.presentation.fragments;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.payment_services.presentation.viewmodels.InsufficientWalletCoinViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class InsufficientWalletCoinDialogFragment_MembersInjector implements MembersInjector<InsufficientWalletCoinDialogFragment> {
  private final Provider<ViewModelFactory<InsufficientWalletCoinViewModel>> viewModelFactoryProvider;

  public InsufficientWalletCoinDialogFragment_MembersInjector(
      Provider<ViewModelFactory<InsufficientWalletCoinViewModel>> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<InsufficientWalletCoinDialogFragment> create(
      Provider<ViewModelFactory<InsufficientWalletCoinViewModel>> viewModelFactoryProvider) {
    return new InsufficientWalletCoinDialogFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(InsufficientWalletCoinDialogFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Assigns the field directly rather than through a setter, so the field must stay accessible
   * from this package; the annotation names the target field.
   */
  @InjectedFieldSignature("com.selmetec.youla.payment_services.presentation.fragments.InsufficientWalletCoinDialogFragment.viewModelFactory")
  public static void injectViewModelFactory(InsufficientWalletCoinDialogFragment instance,
      ViewModelFactory<InsufficientWalletCoinViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
