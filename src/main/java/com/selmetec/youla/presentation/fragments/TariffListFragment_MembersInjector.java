package com.selmetec.youla.presentation.fragments;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.presentation.viewmodels.TariffViewModel;
import com.selmetec.youla.providers.ImageLoaderProvider;
import com.selmetec.youla.utils.rx.SchedulersFactory;

/**
 * Static helpers that each assign one dependency to a TariffListFragment field: image loading, the
 * TariffViewModel factory, and schedulers. They are independent, so any order works, and none
 * checks for null. Because these helpers assign the fields from outside, the fragment cannot keep
 * them private.
 */
public final class TariffListFragment_MembersInjector {
  public static void injectImageLoaderProvider(TariffListFragment instance,
      ImageLoaderProvider imageLoaderProvider) {
    instance.imageLoaderProvider = imageLoaderProvider;
  }

  public static void injectViewModelFactory(TariffListFragment instance,
      ViewModelFactory<TariffViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSchedulersFactory(TariffListFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }
}
