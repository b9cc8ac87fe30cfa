/*
 * Assigns the supplied CashbackBannerViewModel factory to a CashbackDialog's viewModelFactory
 * field by direct write, replacing whatever the field held before.
 */
package com.selmetec.youla.views.dialog;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.vm.CashbackBannerViewModel;

public final class CashbackDialog_MembersInjector {
  public static void injectViewModelFactory(CashbackDialog instance,
      ViewModelFactory<CashbackBannerViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
