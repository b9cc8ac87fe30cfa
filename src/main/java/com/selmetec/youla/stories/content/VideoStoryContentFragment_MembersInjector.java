/*
 * Static setters that fill three fields of a VideoStoryContentFragment: a view-model factory, a
 * SchedulersFactory and an image loader. Each assignment is independent and unchecked.
 */
package com.selmetec.youla.stories.content;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.stories.content.viewmodel.VideoStoryViewModel;
import com.selmetec.youla.utils.rx.SchedulersFactory;

public final class VideoStoryContentFragment_MembersInjector {
  /**
   * The type argument pins the factory to VideoStoryViewModel, so a factory for another view model
   * type will not compile here.
   */
  public static void injectViewModelFactory(VideoStoryContentFragment instance,
      ViewModelFactory<VideoStoryViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSchedulersFactory(VideoStoryContentFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  /**
   * Takes the base ImageLoader interface, whereas the photo and upload fragment injectors pass an
   * ImageLoaderProvider.
   */
  public static void injectImageLoader(VideoStoryContentFragment instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
