/*
 * Fills the dependency fields of a StoreActivity by plain field assignment: four view-model
 * factories for the parts of the store screen, a bundle factory, a sharer provider and a router.
 * Every method is static and independent of the others, so they can run in any order. None of them
 * checks its argument, so a null is stored as is and a repeated call overwrites the earlier value.
 * Because the fields are written from outside StoreActivity, they cannot be private.
 */
package com.selmetec.youla.store.presentation;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.providers.SystemSharerProvider;
import com.selmetec.youla.store.domain.router.StoreRouter;
import com.selmetec.youla.store.presentation.view_model.StoreSearchProductsViewModel;
import com.selmetec.youla.store.presentation.view_model.StoreSearchQueryViewModel;
import com.selmetec.youla.store.presentation.view_model.StoreShowCaseViewModel;
import com.selmetec.youla.store.presentation.view_model.StoreViewModel;
import com.selmetec.youla.utils.BundleFactory;

public final class StoreActivity_MembersInjector {
  public static void injectStoreViewModelFactory(StoreActivity instance,
      ViewModelFactory<StoreViewModel> storeViewModelFactory) {
    instance.storeViewModelFactory = storeViewModelFactory;
  }

  public static void injectSuggestViewModelFactory(StoreActivity instance,
      ViewModelFactory<StoreSearchQueryViewModel> suggestViewModelFactory) {
    instance.suggestViewModelFactory = suggestViewModelFactory;
  }

  public static void injectProductsViewModelFactory(StoreActivity instance,
      ViewModelFactory<StoreSearchProductsViewModel> productsViewModelFactory) {
    instance.productsViewModelFactory = productsViewModelFactory;
  }

  public static void injectViewModelFactory(StoreActivity instance,
      ViewModelFactory<StoreShowCaseViewModel> viewModelFactory) {
    // The field named viewModelFactory holds the factory for StoreShowCaseViewModel, not for
    // StoreViewModel, which goes into storeViewModelFactory instead.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectBundleFactory(StoreActivity instance, BundleFactory bundleFactory) {
    instance.bundleFactory = bundleFactory;
  }

  public static void injectSharerProvider(StoreActivity instance,
      SystemSharerProvider sharerProvider) {
    instance.sharerProvider = sharerProvider;
  }

  public static void injectRouter(StoreActivity instance, StoreRouter router) {
    instance.router = router;
  }
}
