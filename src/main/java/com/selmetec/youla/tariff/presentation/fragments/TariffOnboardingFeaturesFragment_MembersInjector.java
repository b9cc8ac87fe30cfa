/*
 * Fills TariffOnboardingFeaturesFragment's non-private fields with a BundleFactory, a
 * ViewModelFactory for TariffOnboardingFeaturesViewModel and a YExecutors instance. The setters do
 * not depend on each other and perform plain assignments, so they may run in any order before the
 * fragment uses the fields.
 */
package com.selmetec.youla.tariff.presentation.fragments;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.tariff.presentation.viewmodels.TariffOnboardingFeaturesViewModel;
import com.selmetec.youla.utils.BundleFactory;
import com.selmetec.youla.utils.YExecutors;

public final class TariffOnboardingFeaturesFragment_MembersInjector {
  public static void injectBundleFactory(TariffOnboardingFeaturesFragment instance,
      BundleFactory bundleFactory) {
    instance.bundleFactory = bundleFactory;
  }

  /**
   * The view model type is fixed by the generic parameter, so only a matching factory compiles
   * here.
   */
  public static void injectViewModelFactory(TariffOnboardingFeaturesFragment instance,
      ViewModelFactory<TariffOnboardingFeaturesViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectExecutors(TariffOnboardingFeaturesFragment instance,
      YExecutors executors) {
    instance.executors = executors;
  }
}
