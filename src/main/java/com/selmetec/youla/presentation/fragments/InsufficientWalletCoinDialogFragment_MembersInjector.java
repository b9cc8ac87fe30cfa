/*
 * Writes the given ViewModelFactory straight into the fragment's viewModelFactory field, which
 * must be visible from this package for the assignment to compile.
 */
package com.selmetec.youla.presentation.fragments;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.presentation.viewmodels.InsufficientWalletCoinViewModel;

public final class InsufficientWalletCoinDialogFragment_MembersInjector {
  public static void injectViewModelFactory(
      InsufficientWalletCoinDialogFragment instance,
      ViewModelFactory<InsufficientWalletCoinViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
