/*
 * Static setters assign each dependency of SubscriptionsGroupFragment directly to its matching
 * package-visible field: two view-model factories, a filter manager, an image loader, a settings
 * provider and executors. Each setter only assigns, with no checks, so the caller must run them
 * before the fragment reads those fields.
 */
package com.selmetec.youla.fragments.catalog;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.feed.contract.SettingsProvider;
import com.selmetec.youla.filters.api.data.RxFilterManager;
import com.selmetec.youla.providers.ImageLoaderProvider;
import com.selmetec.youla.utils.YExecutors;
import com.selmetec.youla.vm.CountersVm;
import com.selmetec.youla.vm.SubscriptionsGroupViewModel;

public final class SubscriptionsGroupFragment_MembersInjector {
  /**
   * This factory is typed to SubscriptionsGroupViewModel; the counters factory below is a separate
   * parameter typed to CountersVm.
   */
  public static void injectSubscriptionVmFactory(SubscriptionsGroupFragment instance,
      ViewModelFactory<SubscriptionsGroupViewModel> subscriptionVmFactory) {
    instance.subscriptionVmFactory = subscriptionVmFactory;
  }

  public static void injectCounterVmFactory(SubscriptionsGroupFragment instance,
      ViewModelFactory<CountersVm> counterVmFactory) {
    instance.counterVmFactory = counterVmFactory;
  }

  public static void injectRxFilterManager(SubscriptionsGroupFragment instance,
      RxFilterManager rxFilterManager) {
    instance.rxFilterManager = rxFilterManager;
  }

  public static void injectImageLoader(SubscriptionsGroupFragment instance,
      ImageLoaderProvider imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectSettingsProvider(SubscriptionsGroupFragment instance,
      SettingsProvider settingsProvider) {
    instance.settingsProvider = settingsProvider;
  }

  /**
   * Passing null leaves the executors field null, since nothing here checks the argument.
   */
  public static void injectExecutors(SubscriptionsGroupFragment instance, YExecutors executors) {
    instance.executors = executors;
  }
}
