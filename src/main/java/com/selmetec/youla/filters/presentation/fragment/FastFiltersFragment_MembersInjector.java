/*
 * Assigns the router and the view model factory to a FastFiltersFragment's package-visible fields.
 * The two setters are independent and must finish before the fragment uses either field.
 */
package com.selmetec.youla.filters.presentation.fragment;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.filters.domain.router.FastFiltersRouter;
import com.selmetec.youla.filters.presentation.view_model.FastFiltersViewModel;

public final class FastFiltersFragment_MembersInjector {
  public static void injectRouter(FastFiltersFragment instance, FastFiltersRouter router) {
    instance.router = router;
  }

  public static void injectVmFactory(FastFiltersFragment instance,
      ViewModelFactory<FastFiltersViewModel> vmFactory) {
    // The factory is typed to FastFiltersViewModel, so only that view model can be built from it.
    instance.vmFactory = vmFactory;
  }
}
