/*
 * Assigns dependencies into a RecommendedProductsActivity one field at a time, with one static
 * method per field. Direct assignment works because the activity shares this package and the
 * fields are not private. No method checks for null or reads another method's field, so the order
 * of the calls does not change the stored values.
 */
package com.selmetec.youla.recommended_list.presentation;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.providers.ImageLoaderProvider;
import com.selmetec.youla.recommended_list.domain.RecommendedProductsInteractor;
import com.selmetec.youla.recommended_list.presentation.view_models.RecommendedProductsViewModel;
import com.selmetec.youla.utils.rx.SchedulersFactory;

public final class RecommendedProductsActivity_MembersInjector {
  public static void injectSchedulersFactory(RecommendedProductsActivity instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  public static void injectImageLoader(RecommendedProductsActivity instance,
      ImageLoaderProvider imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectInteractor(RecommendedProductsActivity instance,
      RecommendedProductsInteractor interactor) {
    instance.interactor = interactor;
  }

  public static void injectViewModelFactory(RecommendedProductsActivity instance,
      ViewModelFactory<RecommendedProductsViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
