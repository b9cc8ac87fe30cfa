/*
 * Sets the fragment's two @Inject fields, the view model factory and the image loader, by direct
 * assignment; both must be in place before initVm and selectDeliveryPoint use them.
 */
package com.selmetec.youla.fragments.payment;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.providers.ImageLoaderProvider;
import com.selmetec.youla.vm.DeliveryPointViewModel;

public final class MapDeliveryPointFragment_MembersInjector {
  public static void injectViewModelFactory(MapDeliveryPointFragment instance,
      ViewModelFactory<DeliveryPointViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectImageLoader(MapDeliveryPointFragment instance,
      ImageLoaderProvider imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
