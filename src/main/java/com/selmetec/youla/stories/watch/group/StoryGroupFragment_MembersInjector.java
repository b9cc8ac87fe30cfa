/*
 * Sets StoryGroupFragment's viewModelFactory and imageLoader by plain field assignment, so those
 * fields cannot be private, and they stay null until these methods have run.
 */
package com.selmetec.youla.stories.watch.group;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.base.image_loader.api.ImageLoader;

public final class StoryGroupFragment_MembersInjector {
  public static void injectViewModelFactory(StoryGroupFragment instance,
      ViewModelFactory<StoryGroupViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectImageLoader(StoryGroupFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
