/*
 * Static helpers that write the router, the bundle factory and the edit view-model factory into a
 * StoreEditActivity's fields. Each helper only assigns its own field, so calls can come in any
 * order, and a field that is never set keeps its earlier value.
 */
package com.selmetec.youla.store.presentation;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.store.domain.router.StoreEditRouter;
import com.selmetec.youla.store.presentation.view_model.StoreEditViewModel;
import com.selmetec.youla.utils.BundleFactory;

public final class StoreEditActivity_MembersInjector {
  public static void injectRouter(StoreEditActivity instance, StoreEditRouter router) {
    instance.router = router;
  }

  public static void injectBundleFactory(StoreEditActivity instance, BundleFactory bundleFactory) {
    instance.bundleFactory = bundleFactory;
  }

  public static void injectEditViewModelFactory(StoreEditActivity instance,
      ViewModelFactory<StoreEditViewModel> editViewModelFactory) {
    instance.editViewModelFactory = editViewModelFactory;
  }
}
