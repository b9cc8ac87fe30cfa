/*
 * Writes the TariffViewModel factory straight into an EditTariffAlertFragment field, with no null
 * check, so that field cannot be private.
 */
package com.selmetec.youla.presentation.fragments;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.presentation.viewmodels.TariffViewModel;

public final class EditTariffAlertFragment_MembersInjector {
  public static void injectViewModelFactory(EditTariffAlertFragment instance,
      ViewModelFactory<TariffViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
