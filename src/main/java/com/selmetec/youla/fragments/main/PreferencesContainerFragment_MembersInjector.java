/*
 * Writes four dependencies into package-visible fields of a PreferencesContainerFragment, using
 * one static method per field. No method reads another field or checks its argument, so the calls
 * may run in any order, and a null argument simply leaves that field null.
 */
package com.selmetec.youla.fragments.main;

import com.selmetec.youla.analitycs.SubscriptionsAnalytics;
import com.selmetec.youla.analitycs.holder.SearchIdHolder;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.network.AbConfigProvider;
import com.selmetec.youla.vm.CountersVm;

public final class PreferencesContainerFragment_MembersInjector {
  public static void injectSearchIdHolder(PreferencesContainerFragment instance,
      SearchIdHolder searchIdHolder) {
    instance.searchIdHolder = searchIdHolder;
  }

  public static void injectAbConfigProvider(PreferencesContainerFragment instance,
      AbConfigProvider abConfigProvider) {
    instance.abConfigProvider = abConfigProvider;
  }

  /**
   * The factory parameter is typed to CountersVm, so a factory for any other view model type will
   * not compile here.
   */
  public static void injectViewModelFactory(PreferencesContainerFragment instance,
      ViewModelFactory<CountersVm> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSubscriptionsAnalytics(PreferencesContainerFragment instance,
      SubscriptionsAnalytics subscriptionsAnalytics) {
    instance.subscriptionsAnalytics = subscriptionsAnalytics;
  }
}
