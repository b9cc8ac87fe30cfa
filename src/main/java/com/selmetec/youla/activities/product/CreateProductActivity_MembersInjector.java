/*
 * Static setters that write each injected dependency straight into a CreateProductActivity, one
 * method per field.
 */
package com.selmetec.youla.activities.product;

import com.selmetec.youla.interactor.CategoryInteractor;
import com.selmetec.youla.interactor.CreateProductInteractor;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.Lazy;

import ru.am.entry.AM;

/**
 * Setting the fields directly from another class works because those fields are package-private
 * and this class shares their package.
 */
public final class CreateProductActivity_MembersInjector {
  public static void injectCreateProductInteractor(CreateProductActivity instance,
      CreateProductInteractor createProductInteractor) {
    instance.createProductInteractor = createProductInteractor;
  }

  public static void injectCategoryInteractor(CreateProductActivity instance,
      CategoryInteractor categoryInteractor) {
    instance.categoryInteractor = categoryInteractor;
  }

  public static void injectSchedulersFactory(CreateProductActivity instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  /**
   * The Lazy wrapper is stored as is, so AM is still obtained only on get().
   */
  public static void injectLazyAM(CreateProductActivity instance, Lazy<AM> lazyAM) {
    instance.lazyAM = lazyAM;
  }
}
