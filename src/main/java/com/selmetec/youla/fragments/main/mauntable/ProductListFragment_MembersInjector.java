/*
 * Assigns a ProductListVm factory, an image loader, a settings provider and an RxFilterManager to
 * fields of a ProductListFragment. Each static method writes exactly one field without checks, so
 * the methods are independent, their order has no effect, and a null argument leaves the field
 * null.
 */
package com.selmetec.youla.fragments.main.mauntable;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.feed.contract.SettingsProvider;
import com.selmetec.youla.filters.api.data.RxFilterManager;
import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.vm.ProductListVm;

public final class ProductListFragment_MembersInjector {
  public static void injectVmFactory(ProductListFragment instance,
      ViewModelFactory<ProductListVm> vmFactory) {
    instance.vmFactory = vmFactory;
  }

  public static void injectImageLoader(ProductListFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectSettingsProvider(ProductListFragment instance,
      SettingsProvider settingsProvider) {
    instance.settingsProvider = settingsProvider;
  }

  public static void injectRxFilterManager(ProductListFragment instance,
      RxFilterManager rxFilterManager) {
    instance.rxFilterManager = rxFilterManager;
  }
}
