/*
 * Writes the dependencies PacketsListFragment needs into its non-private fields: an
 * ImageLoaderProvider, a ViewModelFactory for PacketsViewModel and a SchedulersFactory. Each
 * setter is a bare assignment with no validation, so a null argument is stored as is.
 */
package com.selmetec.youla.tariff.presentation.fragments;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.providers.ImageLoaderProvider;
import com.selmetec.youla.tariff.presentation.viewmodels.PacketsViewModel;
import com.selmetec.youla.utils.rx.SchedulersFactory;

public final class PacketsListFragment_MembersInjector {
  public static void injectImageLoaderProvider(PacketsListFragment instance,
      ImageLoaderProvider imageLoaderProvider) {
    instance.imageLoaderProvider = imageLoaderProvider;
  }

  /**
   * The factory is typed to PacketsViewModel, so only a factory for that view model fits this
   * field.
   */
  public static void injectViewModelFactory(PacketsListFragment instance,
      ViewModelFactory<PacketsViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSchedulersFactory(PacketsListFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }
}
