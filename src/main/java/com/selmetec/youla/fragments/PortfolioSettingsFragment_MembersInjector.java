/*
 * Static setters that place an ImageLoaderProvider, a ViewModelFactory typed to PortfolioVm and a
 * SchedulersFactory into PortfolioSettingsFragment's fields. Each setter assigns its argument to
 * the field of the same name without any checks.
 */
package com.selmetec.youla.fragments;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.providers.ImageLoaderProvider;
import com.selmetec.youla.utils.rx.SchedulersFactory;
import com.selmetec.youla.vm.PortfolioVm;

public final class PortfolioSettingsFragment_MembersInjector {
  public static void injectImageLoader(PortfolioSettingsFragment instance,
      ImageLoaderProvider imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectViewModelFactory(PortfolioSettingsFragment instance,
      ViewModelFactory<PortfolioVm> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSchedulersFactory(PortfolioSettingsFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }
}
