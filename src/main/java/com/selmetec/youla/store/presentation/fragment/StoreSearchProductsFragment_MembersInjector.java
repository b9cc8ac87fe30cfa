/*
 * Assigns the four dependencies of a StoreSearchProductsFragment directly to its fields: its
 * view-model factory, image loader provider, work executor and schedulers factory. Each static
 * method is independent of the others, stores its argument without a null check and overwrites any
 * value already there.
 */
package com.selmetec.youla.store.presentation.fragment;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.providers.ImageLoaderProvider;
import com.selmetec.youla.store.presentation.view_model.StoreSearchProductsViewModel;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import java.util.concurrent.Executor;

public final class StoreSearchProductsFragment_MembersInjector {
  public static void injectViewModelFactory(StoreSearchProductsFragment instance,
      ViewModelFactory<StoreSearchProductsViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectImageLoaderProvider(StoreSearchProductsFragment instance,
      ImageLoaderProvider imageLoaderProvider) {
    instance.imageLoaderProvider = imageLoaderProvider;
  }

  public static void injectWorkExecutor(StoreSearchProductsFragment instance,
      Executor workExecutor) {
    // The Executor is stored as given, and this class never runs tasks on it.
    instance.workExecutor = workExecutor;
  }

  public static void injectSchedulersFactory(StoreSearchProductsFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }
}
