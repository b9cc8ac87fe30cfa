/*
 * Static setters that write each dependency into the matching package-visible field of a
 * CategoryActivity. Suggestions can be requested from onCreate, so categoryApi, schedulersFactory
 * and categoryInteractor must be set before onCreate runs.
 */
package com.selmetec.youla.activities.fields;

import com.selmetec.youla.api.CategoryApi;
import com.selmetec.youla.interactor.CategoryInteractor;
import com.selmetec.youla.utils.rx.SchedulersFactory;

public final class CategoryActivity_MembersInjector {
  public static void injectCategoryApi(CategoryActivity instance, CategoryApi categoryApi) {
    instance.categoryApi = categoryApi;
  }

  public static void injectSchedulersFactory(CategoryActivity instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  public static void injectCategoryInteractor(CategoryActivity instance,
      CategoryInteractor categoryInteractor) {
    instance.categoryInteractor = categoryInteractor;
  }
}
