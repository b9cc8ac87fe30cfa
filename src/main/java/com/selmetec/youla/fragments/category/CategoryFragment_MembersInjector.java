/*
 * Static setters that assign each injected dependency to the matching package-private field of a
 * CategoryFragment. All five must be set before onActivityCreated, which uses the interactors,
 * scheduler factory and image loader there; the cursor mapper is used in onCreateLoader.
 */
package com.selmetec.youla.fragments.category;

import com.selmetec.youla.interactor.CategoryInteractor;
import com.selmetec.youla.interactor.ChooseCategoryInteractor;
import com.selmetec.youla.models.category.CursorToCategoryMapper;
import com.selmetec.youla.providers.ImageLoaderProvider;
import com.selmetec.youla.utils.rx.SchedulersFactory;

public final class CategoryFragment_MembersInjector {
  public static void injectChooseCategoryInteractor(CategoryFragment instance,
      ChooseCategoryInteractor chooseCategoryInteractor) {
    instance.chooseCategoryInteractor = chooseCategoryInteractor;
  }

  public static void injectCursorToCategoryMapper(CategoryFragment instance,
      CursorToCategoryMapper cursorToCategoryMapper) {
    instance.cursorToCategoryMapper = cursorToCategoryMapper;
  }

  public static void injectImageLoader(CategoryFragment instance, ImageLoaderProvider imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectCategoryInteractor(CategoryFragment instance,
      CategoryInteractor categoryInteractor) {
    instance.categoryInteractor = categoryInteractor;
  }

  public static void injectSchedulersFactory(CategoryFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }
}
