/*
 * Static helpers that write one dependency each into a PhotoStoryContentFragment's fields. The
 * fields must be non-private for these assignments to compile. Each setter stores its argument
 * unchecked, null included, and none reads another field, so call order does not matter.
 */
package com.selmetec.youla.stories.content;

import com.selmetec.youla.providers.ImageLoaderProvider;
import com.selmetec.youla.utils.rx.SchedulersFactory;

public final class PhotoStoryContentFragment_MembersInjector {
  public static void injectSchedulersFactory(PhotoStoryContentFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  public static void injectImageLoader(PhotoStoryContentFragment instance,
      ImageLoaderProvider imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectLoadingParamsProvider(PhotoStoryContentFragment instance,
      StoryContentLoadingParamsProvider loadingParamsProvider) {
    // The only setter here for the loading-params field. The other fragment injectors in this
    // package do not set it.
    instance.loadingParamsProvider = loadingParamsProvider;
  }
}
