/*
 * Static setters that place a category interactor factory and a schedulers factory into a
 * FilterCategoryActivity. Both must be set before its onCreate, which uses them to build the
 * interactor and pick threads.
 */
package com.selmetec.youla.activities;

import com.selmetec.youla.interactor.CategoryInteractorFactory;
import com.selmetec.youla.utils.rx.SchedulersFactory;

public final class FilterCategoryActivity_MembersInjector {
  public static void injectCategoryInteractorFactory(
      FilterCategoryActivity instance, CategoryInteractorFactory categoryInteractorFactory) {
    instance.categoryInteractorFactory = categoryInteractorFactory;
  }

  public static void injectSchedulersFactory(
      FilterCategoryActivity instance, SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }
}
