/*
 * Assigns ChargedServicesListFragment's injected fields: a ViewModelFactory typed to
 * ChargedServicesViewModel, a ResourceProvider and a SchedulersFactory. Each method is an
 * independent plain assignment without checks, so calling one twice replaces the earlier value,
 * and the methods can run in any order.
 */
package com.selmetec.youla.tariff.presentation.fragments;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.tariff.presentation.viewmodels.ChargedServicesViewModel;
import com.selmetec.youla.utils.ResourceProvider;
import com.selmetec.youla.utils.rx.SchedulersFactory;

public final class ChargedServicesListFragment_MembersInjector {
  /**
   * The generic type ties the factory to ChargedServicesViewModel, so a factory for another view
   * model cannot be passed.
   */
  public static void injectViewModelFactory(ChargedServicesListFragment instance,
      ViewModelFactory<ChargedServicesViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectResourceProvider(ChargedServicesListFragment instance,
      ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectSchedulersFactory(ChargedServicesListFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }
}
