/*
 * Sets the two injectable fields of a ChooseProductActivity, the ChooseProductViewModel factory
 * and the image loader, each by direct assignment to the instance.
 */
package com.selmetec.youla.chooseproduct;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.providers.ImageLoaderProvider;

public final class ChooseProductActivity_MembersInjector {
  public static void injectViewModelFactory(ChooseProductActivity instance,
      ViewModelFactory<ChooseProductViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectImageLoader(ChooseProductActivity instance, ImageLoaderProvider imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
