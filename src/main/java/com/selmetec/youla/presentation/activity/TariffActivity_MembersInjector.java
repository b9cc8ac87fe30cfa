/*
 * Static helpers that each write one dependency straight into a TariffActivity field. They do not
 * check for null or enforce an order, and nothing here reads the fields. Because a separate class
 * assigns them, those fields cannot be private in the activity.
 */
package com.selmetec.youla.presentation.activity;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.presentation.viewmodels.TariffViewModel;
import com.selmetec.youla.providers.ImageLoaderProvider;
import com.selmetec.youla.utils.rx.SchedulersFactory;

public final class TariffActivity_MembersInjector {
  public static void injectImageLoaderProvider(TariffActivity instance,
      ImageLoaderProvider imageLoaderProvider) {
    instance.imageLoaderProvider = imageLoaderProvider;
  }

  public static void injectViewModelFactory(TariffActivity instance,
      ViewModelFactory<TariffViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSchedulersFactory(TariffActivity instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }
}
