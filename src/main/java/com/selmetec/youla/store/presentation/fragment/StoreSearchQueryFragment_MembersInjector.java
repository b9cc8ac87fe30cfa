/*
 * Writes the view-model factory, work executor and schedulers factory into the matching fields of
 * a StoreSearchQueryFragment. The three static methods share no state and may be called in any
 * order, and each one replaces the field's current value with its argument, null included.
 */
package com.selmetec.youla.store.presentation.fragment;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.store.presentation.view_model.StoreSearchQueryViewModel;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import java.util.concurrent.Executor;

public final class StoreSearchQueryFragment_MembersInjector {
  public static void injectViewModelFactory(StoreSearchQueryFragment instance,
      ViewModelFactory<StoreSearchQueryViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectWorkExecutor(StoreSearchQueryFragment instance, Executor workExecutor) {
    instance.workExecutor = workExecutor;
  }

  public static void injectSchedulersFactory(StoreSearchQueryFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }
}
