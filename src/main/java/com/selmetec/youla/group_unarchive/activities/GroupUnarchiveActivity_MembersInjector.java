/*
 * Static setters that write a ViewModelFactory, a SchedulersFactory and an ImageLoaderProvider
 * directly into fields of a GroupUnarchiveActivity. Each call overwrites the field with no null
 * check. The fields must therefore be visible from this package.
 */
package com.selmetec.youla.group_unarchive.activities;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.group_unarchive.view_models.GroupUnarchiveViewModel;
import com.selmetec.youla.providers.ImageLoaderProvider;
import com.selmetec.youla.utils.rx.SchedulersFactory;

public final class GroupUnarchiveActivity_MembersInjector {
  public static void injectViewModelFactory(GroupUnarchiveActivity instance,
      ViewModelFactory<GroupUnarchiveViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSchedulersFactory(GroupUnarchiveActivity instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  public static void injectImageLoader(GroupUnarchiveActivity instance, ImageLoaderProvider imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
