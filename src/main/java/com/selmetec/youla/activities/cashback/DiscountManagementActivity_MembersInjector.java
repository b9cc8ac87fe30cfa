/*
 * Sets the three injected fields of DiscountManagementActivity, which are the view model factory,
 * the schedulers factory and the image loader, each through its own static method. Each method
 * only assigns the given value, so all three must run before the activity uses those fields.
 */
package com.selmetec.youla.activities.cashback;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.providers.ImageLoaderProvider;
import com.selmetec.youla.utils.rx.SchedulersFactory;
import com.selmetec.youla.vm.DiscountInfoVm;

public final class DiscountManagementActivity_MembersInjector {

  public static void injectViewModelFactory(DiscountManagementActivity instance,
      ViewModelFactory<DiscountInfoVm> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSchedulersFactory(DiscountManagementActivity instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  public static void injectImageLoader(DiscountManagementActivity instance,
      ImageLoaderProvider imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
