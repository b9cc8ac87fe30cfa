/*
 * Writes the bundle factory and the view model factory into DisputeHistoryActivity's @Inject
 * fields. Both must be set before onCreate, which uses them to get the view model and build the
 * Init bundle.
 */
package com.selmetec.youla.activities.dispute_history;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.utils.BundleFactory;

public final class DisputeHistoryActivity_MembersInjector {

  public static void injectBundleFactory(DisputeHistoryActivity instance,
      BundleFactory bundleFactory) {
    instance.bundleFactory = bundleFactory;
  }

  public static void injectViewModelFactory(DisputeHistoryActivity instance,
      ViewModelFactory<DisputeHistoryViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
